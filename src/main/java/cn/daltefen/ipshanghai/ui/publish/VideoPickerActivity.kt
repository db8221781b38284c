/*
 * Hosts the video picker fragment. When the confirm control is tapped, it posts the first selected
 * video as a VideoPathEvent on the default EventBus and closes. As in the image picker, the close
 * and confirm listeners are attached inside a post on the fragment container, after the fragment
 * transaction has been committed.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.VideoPathEvent
import cn.daltefen.ipshanghai.ui.photo.VideoPickerFragment
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class VideoPickerActivity : AppCompatActivity() {

    private var pickerFragment: VideoPickerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.L)

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar
            .fitsSystemWindows(true)
            .statusBarColor(R.color.t)
            .statusBarDarkFont(true)
            .init()

        // Kept in a field so that the confirm listener can read the selection from its adapter.
        pickerFragment = VideoPickerFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.sc, pickerFragment!!)
            .commitAllowingStateLoss()

        findViewById<View>(R.id.sc).post {
            findViewById<View>(R.id.P0).setOnClickListener { finish() }

            findViewById<View>(R.id.X0).setOnClickListener { v: View? ->
                val result: ArrayList<VideoModule>? =
                    pickerFragment?.adapter?.selectedItems
                // If the selection is empty, the tap is ignored and the screen stays open.
                if (result?.size == 0) {
                    return@setOnClickListener
                }

                // Only the first selected video is sent, even when several are selected.
                EventBus.getDefault()
                    .post(VideoPathEvent(result!![0]))
                finish()
            }
        }
    }
}
