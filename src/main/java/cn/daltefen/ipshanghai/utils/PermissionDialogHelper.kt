/*
 * Shows and hides a banner explaining why a permission is needed, added directly on top of an
 * activity's content view instead of in a dialog window. A type code from "1" to "5" selects the
 * banner's title and description. `showPermissionDialog` and `dismissPermissionDialog` find the
 * banner through the same view id `s8`. Dismissing plays an exit animation, and
 * `RemoveViewOnAnimationEnd` detaches the view once that animation ends.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.collection.ArrayMap
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogPermissionBinding
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils

/**
 * 权限使用说明
 */
object PermissionDialogHelper {

  /**
   * The keys are the same type codes `getTitle` accepts; an unknown code leaves the description
   * null.
   */
  @JvmStatic
  val typeDescriptions = ArrayMap<String, String>().apply {
    put("1", "用于推荐本地新闻、展示本地天气、发表信息时展示位置信息等场景")
    put("2", "用于拍照、拍摄视频等场景")
    put("4", "用于拍摄视频时录制声音等场景")
    put("3", "用于保存图片、上传图片或视频等场景")
    put("5", "用于为您推送新闻或互动新息、确保服务运行的稳定性等")
  }

  @JvmStatic
  fun getTitle(@ValueType type: String): String {
    return when (type) {
      "1" -> "位置权限使用说明"
      "2" -> "相机权限使用说明"
      "3" -> "存储空间使用说明"
      "4" -> "麦克风权限使用说明"
      "5" -> "手机状态使用说明"
      else -> ""
    }
  }

  /**
   * A null activity does nothing, and any exception while building the banner is printed and
   * swallowed.
   */
  fun showPermissionDialog(activity: Activity?, @ValueType type: String) {
    activity?.let {
      try {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
          ?: (activity.window.decorView as? ViewGroup)
        contentView?.let {
          // 已经在显示时不再重复添加
          if (contentView.findViewById<View>(R.id.s8) != null) {
            return
          }
          val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          layoutParams.apply {
            // The top margin equals the status bar height so the banner sits just below it; the
            // sides are inset by 15 dp.
            topMargin = ImmersionBar.getStatusBarHeight(activity)
            leftMargin = ScreenUtils.dpToPx(15f, activity)
            rightMargin = ScreenUtils.dpToPx(15f, activity)
          }
          // Inflated with `attachToRoot` false so the margins set above apply when it is added
          // manually below.
          val dialogPermissionBinding = DialogPermissionBinding.inflate(
            LayoutInflater.from(activity), contentView, false
          )
          dialogPermissionBinding.root.layoutParams = layoutParams
          dialogPermissionBinding.permissionDesc.text = typeDescriptions[type]
          dialogPermissionBinding.permissionTitle.text = getTitle(type)

          contentView.addView(dialogPermissionBinding.root)

          val enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.g)
          dialogPermissionBinding.root.startAnimation(enterAnimation)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  class RemoveViewOnAnimationEnd(private val group: ViewGroup) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
      // Removal is posted so it runs after the animation callback returns rather than changing the
      // view tree during it.
      group.post {
        removeFromParent(group)
      }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    private fun removeFromParent(view: View) {
      (view.parent as? ViewGroup)?.removeView(view)
    }
  }

  fun dismissPermissionDialog(activity: Activity?) {
    activity?.let {
      try {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
          ?: (activity.window.decorView as? ViewGroup)
        contentView?.let {
          contentView.findViewById<ViewGroup>(R.id.s8)?.let {
            // Stops any enter animation still running before the exit animation starts.
            it.clearAnimation()
            val exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.h)
            it.startAnimation(exitAnimation)
            exitAnimation.setAnimationListener(RemoveViewOnAnimationEnd(it))
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
