/*
 * Calls ActDetailController.loadDetail directly, with no screen, against the class's local
 * BackendServer, and waits on the main looper for its callbacks. A seeded id must reach the
 * success callback with its title. An id never seeded must reach the error callback, with
 * BackendServer.WORK_OFFLINE as the code.
 */
package cn.daltefen.ipshanghai.ui.act

import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.ui.act.controller.ActDetailController
import cn.daltefen.ipshanghai.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The activity detail and its column list, each through its controller. */
@RunWith(RobolectricTestRunner::class)
class ActivityControllersTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun detailLoadsAndAnOfflineActivityReportsItsCode() {
        server.activityDetails[41L] = ActivityDetailBody().apply { activityId = 41L; activityTitle = "城市影像" }
        var title: String? = null
        ActDetailController().loadDetail(41L, { title = it?.activityTitle })
        awaitMain { title != null }
        assertEquals("城市影像", title)

        var error: HttpException? = null
        // Id 42 was never put into activityDetails, and the server is expected to answer it with
        // the offline code checked below.
        ActDetailController().loadDetail(42L, { }, { error = it })
        awaitMain { error != null }
        assertEquals(BackendServer.WORK_OFFLINE, error?.code)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
