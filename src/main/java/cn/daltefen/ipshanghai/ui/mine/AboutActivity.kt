package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityAboutBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.utils.ChannelUtil
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import com.gyf.immersionbar.ImmersionBar
import viewholder.ItemViewHolder

class AboutActivity : VBSwipeCompatActivity<ActivityAboutBinding>() {

    /**
     * The controller is created on first use, through AboutControllerFactory.
     */
    private val controller by lazy(AboutControllerFactory)

    override fun getLayoutResId(): Int {
        return R.layout.a
    }

    override fun getGenericClass(): Class<ActivityAboutBinding> {
        return ActivityAboutBinding::class.java
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.apply {
            ItemViewHolder(actionBar.root).apply {
                setTitle(getString(R.string.k2))
                setBackClickListener {
                    finish()
                }
                setBackVisible(true)
            }
            // Lets the about text scroll inside its own TextView.
            txtAboutUs.movementMethod = ScrollingMovementMethod.getInstance()
            // Channels other than the preview channel show the plain version name; the preview
            // channel gets a fixed suffix appended.
            if (ChannelUtil.isNotPreviewChannel()) {
                txtAppVersion.text = "当前版本：${AppUtils.getAppVersionName()}"
            } else {
                txtAppVersion.text = "当前版本：${AppUtils.getAppVersionName()}.16"
            }
            stateLayout.setErrorClickListener {
                loadAboutInfo()
            }
            ImmersionBar.with(this@AboutActivity, false).run {
                fitsSystemWindows(true)
                statusBarColor(R.color.t)
                statusBarDarkFont(true)
                init()
            }
            loadAboutInfo()
        }
    }

    // 请求关于我们页内容
    private fun loadAboutInfo() {
        // Called before every request, including retries from the error view.
        binding?.stateLayout?.q()
        controller.fetchAboutUs({
            LayoutStateUtil.showEmptyState(binding?.stateLayout)
            binding?.apply {
                // A null response or null aboutUs shows as empty text instead of failing.
                txtAboutUs.text = HtmlCompat.fromHtml(it?.aboutUs ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvCopyright.text = it?.copyright
                tvIcp.text = it?.filing
                // The click reads filingLink from the same response that this success lambda
                // received.
                tvIcp.setOnClickListener { _ ->
                    AppRouter.openWeb(it?.filingLink)
                }
                // The filing icon is hidden when the response has no filing link.
                ivIcp.visibility = if (it?.filingLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        }, { _, _ ->
            binding?.stateLayout?.r()
        })
    }

    // 创建关于内容页对象
    private object AboutControllerFactory : () -> AccountController {
        /**
         * Passed to lazy as the initializer, so invoke runs once, on the first access to
         * controller.
         */
        override fun invoke(): AccountController {
            return AccountController()
        }
    }

}
