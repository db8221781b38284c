package cn.daltefen.ipshanghai.ui.publish

import android.app.Application
import android.net.Uri
import app.api.MaterialApi
import app.api.WorksApi
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.ui.accredit.AccreditRepository
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestParams

/** An author without a signed creator contract can't publish until the web signing is recorded. */
@RunWith(RobolectricTestRunner::class)
class CreatorAuthTest {

    @Test
    fun publishingWaitsUntilTheContractIsSigned() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        signIn("13900000102", signed = false)
        val repository = AccreditRepository()
        assertEquals(BackendServer.NOT_AUTHORIZED, submit())
        assertFalse(contractSigned(repository))

        var url: String? = null
        repository.requestSignAuth(2, 0, { url = it?.url }, {})
        await { url != null }
        // What the contract page sends when the author signs it.
        OkHttpClient().newCall(Request.Builder().url("${server.url}/h5/contract/sign")
            .post("contractId=${Uri.parse(url).getQueryParameter("contractId")}"
                .toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()

        assertTrue(contractSigned(repository))
        assertEquals(0, submit())
        // The accepted work is listed in my works.
        var titles: List<String>? = null
        WorksApi.fetchCards(RequestParams.Builder().put("pageNum", 1).build())
            .subscribe({ page -> titles = page.list.orEmpty().map { it.title } }, { titles = emptyList() })
        await { titles != null }
        assertEquals(listOf("外滩"), titles)
    }

    private fun contractSigned(repository: AccreditRepository): Boolean {
        var signed: Boolean? = null
        repository.checkContractSigned({ signed = it }, { signed = false })
        await { signed != null }
        return signed!!
    }

    /** Publishes a one-photo work; 0 when accepted, else the backend's code. */
    private fun submit(): Int {
        var code: Int? = null
        val work = mapOf("title" to "外滩", "coverUrl" to "ipshanghai/image/a.jpg", "empowerType" to 1)
        MaterialApi.fetchTokenByBody(RequestParams.Builder().put("type", 2)
            .put("materialSubmitList", listOf(work)).build())
            .subscribe(object : ObserverSubscriber<String>() {
                override fun onSuccess(t: String?) { code = 0 }
                override fun onError(throwable: HttpException) { code = throwable.code }
            })
        await { code != null }
        return code!!
    }
}
