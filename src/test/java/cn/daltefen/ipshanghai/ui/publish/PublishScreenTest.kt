package cn.daltefen.ipshanghai.ui.publish

import androidx.activity.ComponentActivity
import backend.BackendServer
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The publish screen as the router opens it behind the creator gate. */
@RunWith(RobolectricTestRunner::class)
class PublishScreenTest {

    @Test
    fun reEditingAWorkShowsItsSavedTitle() {
        val userId = signIn("13900000103")
        server.materials[901L] = BackendServer.Material(userId, MaterialBody(materialId = 901L, title = "外滩夜景",
            coverUrl = "ipshanghai/image/a.jpg", empowerType = 1, type = 2))
        val activity = open("{\"materialId\":901}")
        await { activity.binding!!.title.text.toString() == "外滩夜景" }
    }

    /** Opens the screen through AppRouter.publish, past the creator gate. */
    private fun open(ext: String = "{}"): PublishActivity {
        // Publish is tapped on a screen of this app: the router starts from it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        AppRouter.publish(ext)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        await { intent != null || app.nextStartedActivity.also { intent = it } != null }
        assertEquals(PublishActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get()
    }
}
