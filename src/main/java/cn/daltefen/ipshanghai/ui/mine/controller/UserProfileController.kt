/*
 * Runs the profile actions of the mine screen: single-field user updates, logout and head-image
 * upload, each reporting through caller-supplied consumers. Every field update sends a one-pair
 * request, and its callback writes the returned userInfo into UserBodyDataStore before passing it
 * on. A head-image upload first copies and, if large, compresses the picked image while it fetches
 * an OSS token. It then uploads the file and feeds the resulting URL back into updateHeadImg. So
 * one upload ends in a second API call, and the caller's result consumer fires only after that
 * update succeeds.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import android.net.Uri
import android.text.TextUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.FileUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.NumberUtils
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.utils.OssUploader
import cn.daltefen.ipshanghai.utils.UriFileUtils
import r0.Consumer1
import r0.Consumer2
import app.api.ContentApi
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import k0.RequestParams

class UserProfileController {

    /**
     * Rounds the size-limit ratio to two decimals before it becomes a JPEG quality.
     */
    private val decimalFormat = DecimalFormat("0.00")

    fun updateContactInfo(
        contactInfo: String,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        updateUserField("contactInfo", contactInfo, result, error)
    }

    fun updateNickName(
        nikeName: String,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        updateUserField("nickName", nikeName, result, error)
    }

    fun updateProfile(
        profile: String,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        updateUserField("profile", profile, result, error)
    }

    fun updateHeadImg(
        value: String,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        updateUserField("headImg", value, result, error)
    }

    fun logout(
        result: Consumer1<Any>, consumer2: Consumer2<String, Boolean>
    ) {
        // The response body is ignored. Success alone clears the stored login and notifies the
        // caller.
        ContentApi.checkStatus().subscribe(LogoutCallback(consumer2, result))
    }

    fun uploadHeadImage(
        source: Uri?,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        // A null source does nothing, and neither consumer is ever called.
        if (source != null) {
            // zip waits for both the compressed file path and the token, then uploads on the io
            // scheduler. The callback runs on the main thread.
            Observable.zip(compressImage(source), fetchOssToken(), OssUploadKeyFunction.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UploadImageCallback(
                        error = error,
                        controller = this,
                        result = result
                    )
                )
        }
    }

    private fun updateUserField(
        field: String,
        fieldValue: String,
        result: Consumer1<UserBody>,
        error: Consumer2<String, Boolean>
    ) {
        // The key is the server field name passed by each public updater, such as nickName or
        // headImg.
        val requestBody = RequestParams.Builder()
            .add(field, fieldValue)
            .build()
        ContentApi.updateUser(requestBody).subscribe(UpdateUserCallback(error, result))
    }

    private fun fetchOssToken(): Observable<OssToken> {
        return ContentApi.fetchOssToken()
    }

    private fun compressImage(source: Uri): Observable<String> {
        return Observable.just(source)
            .map {
                var result: String = UriFileUtils.copyUriToFile(AppUtils.getApp(), source).path
                if (!TextUtils.isEmpty(result)) {
                    val fileSize = FileUtils.getFileSize(result)
                    // Example: a file twice the limit gives ratio 0.5, formatted "0.50", times 95
                    // = 47.5, truncated to quality 47. Files under the limit are uploaded as
                    // copied, uncompressed.
                    if (fileSize >= FileHelper.cacheSizeLimit) {
                        val compressor = Compressor(AppUtils.getApp())
                        val ratio = FileHelper.cacheSizeLimit.toFloat() / fileSize
                        val quality =
                            (NumberUtils.parseDecimal(decimalFormat.format(ratio)) * 95).toInt()
                        compressor.setQuality(quality)
                        result = compressor.compressToFile(File(result)).absolutePath
                    }
                }
                result
            }
    }

    class UpdateUserCallback(
        val error: Consumer2<String, Boolean>,
        val result:  Consumer1<UserBody>,
    ) : ObserverSubscriber<ResponseUserBody>() {
        override fun onFailure(throwable: HttpException) {
            error.accept(throwable.message, throwable.isApi)
        }

        override fun onSuccess(userBody: ResponseUserBody?) {
            // The store is updated before the caller is told, so code reacting to the result reads
            // the new user data.
            UserBodyDataStore.update(userBody?.userInfo)
            result.accept(userBody?.userInfo)
        }
    }

    class UploadImageCallback(
        val error: Consumer2<String, Boolean>,
        val controller: UserProfileController,
        val result: Consumer1<UserBody>
    ) : ObserverSubscriber<String>() {

        override fun onFailure(throwable: HttpException) {
            error.accept(throwable.message ?: "", throwable.isApi)
            Logger.e("onFailure , throwable" + throwable.message)
        }

        override fun onSuccess(url: String?) {
            // A null URL ends the chain silently, with no consumer called.
            url?.let {
                controller.updateHeadImg(it, result, error)
            }
        }
    }

    class LogoutCallback(
        val error: Consumer2<String, Boolean>,
        val result: Consumer1<Any>
    ) : ObserverSubscriber<Any>() {
        override fun onFailure(throwable: HttpException) {
            error.accept(throwable.message, throwable.isApi)
        }

        override fun onSuccess(t: Any?) {
            // Passing null clears the logged-in user. The caller receives a throwaway Any, since
            // no server value is forwarded.
            UserBodyDataStore.loginUpdate(null)
            result.accept(Any())
        }
    }

    /**
     * A single shared instance serves as the zip combiner. It configures the shared OssUploader
     * with the fresh token before each upload, and the !! turns a null upload result into a
     * NullPointerException inside the stream.
     */
    class OssUploadKeyFunction private constructor() : Function2<String, OssToken, String> {

        override fun invoke(p1: String, p2: OssToken): String {
            OssUploader.getInstanceLazy().initClient(p2)
            return OssUploader.getInstanceLazy().uploadFile(p1)!!
        }

        companion object {
            val instance = OssUploadKeyFunction()
        }
    }
}
