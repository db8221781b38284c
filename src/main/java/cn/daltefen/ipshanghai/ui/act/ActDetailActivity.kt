/*
 * Displays the detail page for one activity, identified by the "contId" intent extra, and its
 * bottom actions. Control runs from initView to loadData, whose success callback calls bindBody,
 * which fills the header and bottom bars and then calls setupTabs when the body has a tab list.
 * bindBody stores the loaded body in detailBody. The share, report and collect handlers read that
 * body, so before a successful load they do nothing or pass null. The pager adapter is built once;
 * later loads, such as retries, update it instead of replacing it.
 */
package cn.daltefen.ipshanghai.ui.act

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.TimeUtil
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.gson.GsonUtil
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.databinding.ActivityActDetailBinding
import cn.daltefen.ipshanghai.ui.WebNavigator
import cn.daltefen.ipshanghai.ui.act.adpater.ActDetailAdapter
import cn.daltefen.ipshanghai.ui.act.controller.ActDetailController
import cn.daltefen.ipshanghai.ui.act.helper.ActShareHelper
import cn.daltefen.ipshanghai.ui.dialog.TipsDialog
import cn.daltefen.ipshanghai.ui.mine.helper.ThreadHelper
import cn.daltefen.ipshanghai.utils.ActUtil
import cn.daltefen.ipshanghai.utils.ImageLoader

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

import stat.Tracker

/**
 * 活动详情页。
 */
class ActDetailActivity : VBSwipeCompatActivity<ActivityActDetailBinding>() {
    /**
     * Created lazily on first use, so loadData builds it only after initView has checked that
     * contId is not zero.
     */
    private val controller: ActDetailController by lazy { ActDetailController() }
    private val tipsDialog: TipsDialog by lazy { TipsDialog() }
    private val helper: ActShareHelper by lazy { ActShareHelper() }

    /**
     * Zero means no id was passed; initView closes the screen in that case before any loading.
     */
    private var contId: Long = 0L
    /**
     * Null until loadData succeeds; the click handlers use it as a guard.
     */
    private var detailBody: ActivityDetailBody? = null

    /**
     * Null until the first setupTabs call; being non-null tells setupTabs to update the existing
     * adapter rather than build a new one.
     */
    private var adapter: ActDetailAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_act_detail

    override fun onSaveState(savedInstanceState: Bundle?) {
        // getLongExtra returns the 0L default when the extra is missing.
        contId = intent.getLongExtra("contId", 0L)
        if (contId == 0L) {
            finish()
            return
        }
        // Listeners are attached only if the binding exists; loadData still runs either way.
        binding?.let { b ->
            b.toolbar.ivBack.setOnClickListener { onBackClick() }
            b.toolbar.ivShare.setOnClickListener { onShareClick() }

            b.stateView.setErrorClickListener { onErrorRetryClick() }

            b.bottomBar.btUpload.setOnClickListener { onReportClick() }
            b.bottomDeclaration.llDeclaration.setOnClickListener { onOpenRegisterClick() }
            b.bottomDeclaration.tvCollect.setOnClickListener { onCollectClick() }

            // The toolbar is registered as the title bar so it is placed below the white status
            // bar, and dark status-bar icons keep them visible on white.
            ImmersionBar.with(this, false)
                .apply {
                    titleBar(b.toolbar.clTopBar)
                    statusBarColor(R.color.white)
                    statusBarDarkFont(true)
                }.init()
        }
        loadData()
    }

    /**
     * 加载内容
     */
    private fun loadData() {
        // The state view is switched first, then the request starts; the callbacks below switch it
        // again to the state for each outcome.
        binding?.stateView?.q()
        // On success a null body takes the p branch; otherwise the body is bound before o is
        // called, so the content is filled in before o runs.
        controller.loadDetail(contId, {
            if (it.isNullBody()) {
                binding?.stateView?.p()
            } else {
                bindBody(it!!)
                binding?.stateView?.o()
            }
        }, { e ->
            if (e?.code ?: 0 == 10312) {
                // The check reads as (e?.code ?: 0) == 10312, so a null error or null code becomes
                // 0 and falls to the r branch; only the exact code 10312 inflates this separate
                // layout.
                val v = LayoutInflater.from(this).inflate(R.layout.layout_act_unavailable, null)
                v.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                    finish()
                }
                binding?.stateView?.o()
                // The inflated view is added on top of the page content, and its back button
                // closes the activity.
                binding?.parentContainer?.addView(v)
            } else {
                binding?.stateView?.r()
            }
            // Both failure branches log the error message, which prints "null" when the error is
            // null.
            Logger.log("accept, e${e?.message}")
        })
    }

    /**
     * 绑定展示活动详情数据。
     */
    @SuppressLint("SetTextI18n")
    private fun bindBody(body: ActivityDetailBody) {
        // Saved first so the click handlers see the newest body even if a later step fails.
        detailBody = body
        binding?.apply {
            val logoUrl = body.activityCover
            ImageLoader.loadWithOptions(logoUrl, ivCover, R.drawable.bg_cover_placeholder, R.drawable.bg_cover_error)
            tvTitle.text = body.activityTitle
            tvDesc.text = body.activitySubTitle
            tvDesc.visibility = if (body.activitySubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // With showDeadLine off, the whole deadline row is hidden and activityEnd is not shown
            // there.
            if (ActUtil.isTrue(body.showDeadLine)) {
                bottomBar.llDeadline.isVisible = true
                bottomBar.tvDeadlineTime.text = TimeUtil.formatTime(body.deadLineTime)
                bottomBar.tvDeadlineText.text = getString(
                    if (!body.activityEnd) {
                        R.string.act_deadline
                    } else {
                        R.string.act_ended
                    }
                )
            } else {
                bottomBar.llDeadline.isVisible = false
            }
            // 报名结束立即报名禁用
            val isShow = ActUtil.isTrue(body.openUpload)
            // activityEnd drives three states together: clickability, background and text color.
            // An ended activity gets a disabled-looking button that ignores taps.
            bottomBar.btUpload.isClickable = !body.activityEnd
            bottomBar.btUpload.setBackgroundResource(if (!body.activityEnd) {
                R.drawable.shape_btn_enabled
            } else {
                R.color.color_btn_disabled
            })
            bottomBar.btUpload.setTextColor(
                ContextCompat.getColor(this@ActDetailActivity, if (!body.activityEnd) {
                    R.color.white
                } else {
                    R.color.color_text_disabled
                })
            )
            // For tab type "5" the normal bottom bar is hidden and the declaration bar is shown
            // instead. Otherwise the normal bar shows only when openUpload is true.
            if (body.tabInfo?.tabType == "5") {
                bottomBar.llBottomContainer.isGone = true
                bottomDeclaration.llBottomDeclarationContainer.isVisible = true
                bottomDeclaration.tvDeclarationDeadline.text = "活动截止: ${body.tabInfo?.applyEndTime}"
                // A missing tabInfo or applyOff counts as false, so the declaration button stays
                // enabled.
                val applyOf = body.tabInfo?.applyOff ?: false
                bottomDeclaration.llDeclaration.isClickable = !applyOf
                bottomDeclaration.llDeclaration.setBackgroundResource(if (!applyOf) {
                    R.drawable.shape_btn_enabled
                } else {
                    R.color.color_btn_disabled
                })
                bottomDeclaration.tvDeclaration.setTextColor(ContextCompat.getColor(this@ActDetailActivity, if (!applyOf) {
                    R.color.white
                } else {
                    R.color.color_text_disabled
                }))
                bottomDeclaration.tvDeclarationDeadline.setTextColor(
                    ContextCompat.getColor(this@ActDetailActivity, if (!applyOf) {
                    R.color.white
                } else {
                    R.color.color_text_disabled
                })
                )
            } else {
                bottomBar.llBottomContainer.isVisible = isShow
            }
            // Without a tab list no tabs or adapter are set up, and adapter stays null.
            if (body.tabList != null) {
                setupTabs(body)
            }
        }
    }

    /**
     * 处理Tab逻辑，包括动态Tab数量决定模式。
     */
    private fun setupTabs(body: ActivityDetailBody) {
        binding?.apply {
            // Selecting a tab makes the first TextView in its view bold, and unselecting sets it
            // back to normal. The loops stop at the first TextView found.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        for (i in 0 until it.view.childCount) {
                            if (it.view[i] is TextView) {
                                (it.view[i] as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                break
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        for (i in 0 until it.view.childCount) {
                            if (it.view[i] is TextView) {
                                (it.view[i] as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                                break
                            }
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
            // On the first bind the adapter is created, attached and linked to the tabs. The tab
            // mode is computed only then, from that first tab list.
            if (adapter == null) {
                initAdapter(body)
                viewPager.adapter = adapter
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.tabMode = calcTabMode(body.tabList)
            } else {
                // Later binds pass the new body to the existing adapter, and the tab mode stays as
                // it was.
                adapter?.replaceBody(body)
            }

            // 遍历TabLayout的子View，并设置长按点击事件
            for (i in 0 until tabLayout.tabCount) {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                val tabView = tab?.view
                // Returning true consumes the long press, so the tab view's default long-click
                // handling does not run.
                tabView?.setOnLongClickListener {
                    true
                }
            }
        }
    }

    /**
     * 计算Tab的模式。
     *
     * 当Tab数量大于4时固定使用TabLayout.MODE_SCROLLABLE。
     * 当Tab数量等于4时考虑Tab标题长度决定模式。
     * 否则默认使用TabLayout.MODE_FIXED。
     */
    private fun calcTabMode(tabList: ArrayList<TabBody>?): Int {
        // Worked cases: null list gives FIXED; 3 tabs give FIXED; 5 tabs give SCROLLABLE; 4 tabs
        // give SCROLLABLE only if some title is longer than 4 characters.
        return tabList?.let {
            if (it.size > 4) {
                TabLayout.MODE_SCROLLABLE
            } else if (it.size == 4) {
                // A null title counts as length 0, so it never forces scrolling.
                val containsLongTitle = it.any { tabBody -> tabBody.tabTitle.orEmpty().length > 4 }
                if (containsLongTitle) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            } else {
                TabLayout.MODE_FIXED
            }
        } ?: TabLayout.MODE_FIXED
    }

    /**
     * 初始化适配器。
     */
    private fun initAdapter(body: ActivityDetailBody) {
        // Fragments are managed through the activity's support fragment manager.
        adapter = ActDetailAdapter(body, supportFragmentManager)
    }

    private fun ActivityDetailBody?.isNullBody(): Boolean {
        return this == null
    }

    /**
     * 返回按钮点击事件。
     */
    private fun onBackClick() {
        finish()
    }

    /**
     * 分享按钮点击事件。
     */
    private fun onShareClick() {
        // Does nothing until a body with shareInfo has loaded.
        detailBody?.shareInfo?.let { helper.share(it, supportFragmentManager) }
    }

    /**
     * 错误重试点击事件。
     */
    private fun onErrorRetryClick() {
        loadData()
    }

    /**
     * 点击报名事件。
     */
    private fun onReportClick() {
        // Builds a JSON map of the activity id and name and passes it to WebNavigator.openUrl on a
        // ThreadHelper task. It does nothing before a body has loaded.
        detailBody?.let {
            val params = hashMapOf(
                "activityId" to it.activityId,
                "activityName" to it.activityName
            )
            val link = GsonUtil.toJson(params)
            if (!link.isNullOrEmpty()) {
                ThreadHelper.instance.submit {
                    showMessage(link)
                }
            }
        }
    }

    private fun showMessage(link: String) {
        WebNavigator.openUrl(link)
    }

    /**
     * 打开注册事件。
     */
    private fun onOpenRegisterClick() {
        // Guards against stacking a second dialog while one is already visible on repeated taps.
        if (tipsDialog.isVisible) return
        tipsDialog.showTips(supportFragmentManager)
        val message = "为了更好的申报体验，请在电脑端登录DEMO PORTAL网站（https://www.portal.example/）进行申报填写，谢谢"
        tipsDialog.showCopyableDescription("https://www.portal.example/", message)
    }

    /**
     * 点击申报事件。
     */
    private fun onCollectClick() {
        // Passes null when no body has loaded yet.
        WebNavigator.collect(detailBody?.activityId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the event again.
        Tracker.track("17")
    }

    override fun getGenericClass(): Class<ActivityActDetailBinding> = ActivityActDetailBinding::class.java
}
