/*
 * Shows a user's personal page in a two-column staggered list, loading pages through
 * PersonalController for the user id passed as the USER_ID extra. onSaveState reads that id, wires
 * the toolbar, refresh and load-more listeners, then starts the first load. loadPersonal and
 * loadMore report back through success and error callbacks that update the adapter and then call
 * updateRefreshState. updateRefreshState ends the refresh or load-more indicator and sets which
 * gestures stay enabled. onResume pushes the stored user body into the adapter when the page
 * belongs to the signed-in user.
 */
package cn.daltefen.ipshanghai.ui.personal

import app.analytics.AnalyticsHelper
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.databinding.ActivityPersonalBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.home.helper.ShareHelper
import cn.daltefen.ipshanghai.ui.personal.adpater.PersonalAdapter
import cn.daltefen.ipshanghai.ui.personal.controller.PersonalController
import com.gyf.immersionbar.ImmersionBar

class PersonalActivity : VBSwipeCompatActivity<ActivityPersonalBinding>(){

    /**
     * Both helpers are created on first use; the controller receives this activity's lifecycle.
     */
    private val controllerLazy = lazy { PersonalController(this.lifecycle) }
    private val controller get() = controllerLazy.value
    private val homeHelperLazy = lazy { ShareHelper() }
    private val homeHelper get() = homeHelperLazy.value

    /**
     * Stays -1 when the intent has no USER_ID extra, and that value is still passed to the
     * controller.
     */
    private var userId: Long = -1
    /**
     * Kept from the last first-page load so onResume can copy it onto the stored user body, which
     * is applied to the adapter.
     */
    private var ipPlace: String? = null
    private var personalBody: PersonalBody? = null
    private var adapter: PersonalAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_personal

    override fun onSaveState(savedInstanceState: Bundle?) {
        userId = intent?.getLongExtra("USER_ID", -1) ?: -1
        setupViews()
        loadPersonal()
    }

    override fun onResume() {
        super.onResume()
        // Runs only for a signed-in user viewing their own page. The stored user body gets this
        // page's ipPlace set on it before the adapter is updated.
        if (AppSettingsDataStore.hasUserToken() && AppSettingsDataStore.isCurrentUser(userId)) {
            val userBody = UserBodyDataStore.getUserBody()
            val userInfo = userBody?.apply {
                ipPlace = this@PersonalActivity.ipPlace
            }
            adapter?.updateUserInfo(userInfo)
        }
        AnalyticsHelper.trackSimpleEvent("6")
    }

    override fun getGenericClass(): Class<ActivityPersonalBinding> = ActivityPersonalBinding::class.java

    /**
     * isParent true marks the initial or retry load, which drives the stateSwitch view. false
     * marks a pull-to-refresh, which shows a toast for an error message instead.
     */
    private fun loadPersonal(isParent: Boolean = true) {
        if (isParent) {
            binding2?.stateSwitch?.q()
        }
        controller.loadFirstPage(
            userId,
            {
                // isUserInfoMissing returns false only when the body and its userInfo are both
                // non-null, so the it!! below holds.
                if (isUserInfoMissing(it)) {
                    if (isParent) {
                        binding2?.stateSwitch?.p()
                    }
                } else {
                    if (isParent) {
                        binding2?.stateSwitch?.o()
                    }
                    showPersonalBody(it!!)
                }
                // Updated on every success, so a body without userInfo resets ipPlace to null.
                ipPlace = it?.userInfo?.ipPlace
                updateRefreshState(true, true)
            },
            {
                if (isParent) {
                    binding2?.stateSwitch?.r()
                } else {
                    it?.message?.let { msg ->
                        ToastUtils.show(msg)
                    }
                }
                updateRefreshState(true, false)
            }
        )
    }

    private fun setupViews() {
        binding2?.apply {
            // StatusBar
            ImmersionBar.with(this@PersonalActivity, false).run {
                titleBar(toolbar.llToolbar)
                statusBarDarkFont(true)
                init()
            }
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            toolbar.ivShare.setOnClickListener {
                personalBody?.shareInfo?.let { share ->
                    homeHelper.shareUser(
                        share,
                        supportFragmentManager
                    )
                }
            }
            // Load-more is switched off while refreshing, and refresh is switched off while
            // loading more. updateRefreshState switches both back on when the request ends.
            smartRefresh.setOnRefreshListener {
                loadPersonal(false)
                smartRefresh.setEnableLoadMore(false)
            }
            smartRefresh.setOnLoadMoreListener {
                smartRefresh.setEnableRefresh(false)
                loadMore()
            }
            stateSwitch.setErrorClickListener {
                loadPersonal()
            }
        }
    }

    /**
     * A null next page appends nothing but still finishes the load-more indicator.
     */
    private fun loadMore() {
        controller.loadNextPage({
            it?.let { personalBody ->
                adapter!!.appendPage(personalBody)
            }
            updateRefreshState(false, true)
        }
        ) {
            it?.message?.let { error ->
                ToastUtils.show(error)
            }
            updateRefreshState(false, false)
        }
    }

    /**
     * isParent chooses between finishing a refresh and finishing a load-more. Load-more stays
     * enabled only while the controller reports another page.
     */
    private fun updateRefreshState(isParent: Boolean, isSuccess: Boolean) {
        binding2?.apply {
            if (isParent) {
                smartRefresh.finishRefresh(isSuccess)
            } else {
                smartRefresh.finishLoadMore(isSuccess)
            }
            smartRefresh.setEnableRefresh(true)
            smartRefresh.setEnableLoadMore(controller.hasNextPage())
        }
    }

    /**
     * The first body creates the adapter; later bodies, for example from pull-to-refresh, reload
     * the existing adapter in place.
     */
    private fun showPersonalBody(personalBody: PersonalBody) {
        this.personalBody = personalBody
        if (adapter == null) {
            createAdapter(personalBody)
        } else {
            adapter!!.reload(personalBody)
        }
    }

    private fun createAdapter(personalBody: PersonalBody) {
        adapter = PersonalAdapter(personalBody)
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding2?.apply {
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
        }
    }

    private fun isUserInfoMissing(it: PersonalBody?): Boolean {
        return it?.userInfo == null
    }
}
