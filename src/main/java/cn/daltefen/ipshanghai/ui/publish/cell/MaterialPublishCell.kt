/*
 * Handles the licence agreement checkbox, the licence link and the submit button, and sends the
 * final publish request. The submit button only posts NextStep; the request is actually built and
 * sent in fillParams. fillParams finds the channel type from SelectCoverState, finds the channel
 * id from UploadConfigBody and the activity's "ext" extra, adds materialId and checks the price
 * first. On success the activity finishes with result code 10002. Request subscriptions are kept
 * in a CompositeDisposable that onHide clears.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import app.api.MaterialApi
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import app.ui.view.parseLongOrZero
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import event.PublishEvent
import request.RequestParams

class MaterialPublishCell(rootView: ActivityPublishBinding) : PublishCell {

    var binding: ActivityPublishBinding = rootView

    /**
     * Starts agreed; the icon and the agree text both flip it, and isChecked reports it.
     */
    private var checked = true

    private var materialId: Long? = null
    private val disposables = CompositeDisposable()

    /**
     * Adds the subscription to disposables so that onHide can dispose it.
     */
    private fun Disposable.bind(): Disposable {
        disposables.add(this)
        return this
    }

    // 切换勾选状态
    private fun toggleChecked() {
        // The icon is chosen from the value before the flip: if it was checked, p2 is shown,
        // otherwise a2.
        if (checked) {
            binding.permissionIcon.setImageResource(R.mipmap.p2)
        } else {
            binding.permissionIcon.setImageResource(R.mipmap.a2)
        }
        checked = !checked
        PublishCell.Companion.postEvent(PublishEvent.ClearAll)
    }

    // 判定频道id
    private fun resolveChannelId(type: Int, map: ArrayMap<String, Any>): Int? {
        // UploadConfigBody must already be in ModelStore, or the !! throws.
        val config = ModelStore.instance.get(UploadConfigBody::class.java)!!
        val activity = binding.root.context as? AppCompatActivity
        val ext = activity?.intent?.getStringExtra("ext")
        // A present but malformed "ext" string makes JSONObject throw.
        val extJson = ext?.let { JSONObject(it) }
        val aiPictureInfo = extJson?.optJSONObject("AIPictureInfo")

        return if (aiPictureInfo != null) {
            // The design channel is used only when the cover URL from the image cell equals
            // AIPictureInfo's originSrc. Any other cover falls back to the id for the type.
            if (map["coverUrl"] == aiPictureInfo.optString("originSrc")) {
                config.designChannelId
            } else {
                config.getChannelIdBy(type)
            }
        } else {
            config.getChannelIdBy(type)
        }
    }

    // 判定频道类型
    private fun resolveChannelType(): Int {
        // Gives 2 when either selectPicture or selectGroupPicture is true, and 1 otherwise.
        return if (PublishCell.Companion.hasState()) 2 else 1
    }

    private fun disableSubmit() {
        binding.submit.isEnabled = false
    }

    private fun bindClicks() {
        // 授权协议
        binding.tvLicence.setOnClickListener { onShowDialogClick(it) }
        binding.permissionIcon.setOnClickListener { onToggleClick(it) }
        binding.tvAgree.setOnClickListener { onToggleAltClick(it) }

        // 提交
        binding.submit.setOnClickListener { onNextClick(it) }
    }

    private fun onShowDialogClick(view: View) {
        AppRouter.openWebView("版权素材授权许可协议", "https://m.publisher.example/copyright_statement")
    }

    private fun onToggleClick(view: View) {
        toggleChecked()
    }

    private fun onToggleAltClick(view: View) {
        toggleChecked()
    }

    private fun onNextClick(view: View) {
        // ClickFilter drops repeated taps on the same view id.
        if (ClickFilter.isRapidClick(view.id)) return
        PublishCell.Companion.postEvent(PublishEvent.NextStep)
    }


    // PublishCell 接口
    override fun isChecked(): Boolean {
        return checked
    }

    override fun init() {
        disableSubmit()
        bindClicks()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        // The channel id depends on both the type and the coverUrl already present in the first
        // material entry, so the image cell's fillParams must run before this one.
        val channelType = resolveChannelType()
        val materialParams = PublishCell.Companion.extractMaterialParams(param)
        val channelId = resolveChannelId(channelType, materialParams)
        (materialParams as MutableMap<String, Any?>)["materialId"] = this.materialId
        param["type"] = channelType
        (param as MutableMap<String, Any?>)["channelId"] = channelId

        // 构建请求体
        val builder = RequestParams.Builder().apply {
            param.forEach { (key, value) -> add(key, value) }
        }

        val price = materialParams["empowerPrice"]
        // Blocks the request only for empowerType 2 with a String price below 100. For example,
        // "99" is rejected and "150" passes; a non-String price skips the check.
        if (materialParams.containsKey("empowerPrice") && materialParams.containsKey("empowerType") &&
            (materialParams.getValue("empowerType") as? Int) == 2 && price is String &&
            (price.parseLongOrZero() < 100)) {
            ToastUtils.show("定价需为100及以上整数")
            return
        }
        // 发起请求
        MaterialApi.fetchTokenByBody(builder.build()).doOnSubscribe { it.bind() }.subscribeWith(object : ObserverSubscriber<String?>() {
            override fun onFailure(throwable: HttpException) {
                ToastUtils.show(throwable.message ?: "提交失败请重试")
            }

            override fun onSuccess(data: String?) {
                ToastHelper.showCustomLayout(R.layout.r0, "提交成功")
                (binding.root.context as? Activity)?.apply {
                    setResult(10002)
                    finish()
                }
            }
        })
    }

    override fun bindMaterial(data: MaterialBody) {
        // Stays null until this is called, and is then sent as null.
        this.materialId = data.materialId
    }

    override fun onReceiveEvent(event: PublishEvent) {

    }

    override fun onShow() {

    }

    override fun onHide() {
        // clear disposes the tracked requests but leaves the container usable for the next ones.
        disposables.clear()
    }

}
