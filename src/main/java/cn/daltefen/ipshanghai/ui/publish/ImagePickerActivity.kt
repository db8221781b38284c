/*
 * Hosts the media picker fragment with its limit set to one image. When the confirm control is
 * tapped, it posts the chosen item as a PhotoPathEvent on the default EventBus and closes. The
 * close and confirm listeners are attached inside a post on the fragment container, so they are
 * set up after the current layout pass rather than during onCreate itself.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class ImagePickerActivity : AppCompatActivity() {

    private var pickerFragment: ImagePickerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.n)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.t)
            .statusBarDarkFont(true)
            .init()


        val bundle = Bundle()
        // With a limit of 1 at most one image can be selected, and only the first selected item is
        // ever posted.
        bundle.putInt(ImagePickerFragment.LIMIT_KEY, 1)
        pickerFragment = ImagePickerFragment.newInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.m0, pickerFragment!!)
            .commitAllowingStateLoss()

        findViewById<View>(R.id.m0).post {
            findViewById<View>(R.id.P0).setOnClickListener { view: View? ->
                finish()
            }

            findViewById<View>(R.id.X0).setOnClickListener { view: View? ->
                val result = pickerFragment!!.imageAdapter!!.selectedItems
                // If nothing is selected, the tap is ignored and the screen stays open.
                if (result.isEmpty()) return@setOnClickListener
                EventBus.getDefault().post(
                    PhotoPathEvent(
                        result[0]
                    )
                )
                finish()
            }
        }
    }
}
