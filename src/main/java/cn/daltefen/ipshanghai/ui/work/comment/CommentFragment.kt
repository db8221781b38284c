/*
 * Shows the comments for one content id in a bottom sheet that is added into a container view and
 * removed again. A caller builds it with newInstance, may call setCommentTarget, then calls show.
 * Once the view exists, onAfterViewCreated builds the controller and adapter, wires the views and
 * loads the first page. Further pages load through the refresh layout's load-more callback. Hiding
 * the sheet, or tapping the close image, removes the fragment through dismiss. The EventBus
 * registration lasts from view creation until onDestroyView.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.ThreadUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.FragmentCommentBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.PendingCommentText
import cn.daltefen.ipshanghai.ui.comment.adapter.NormalCommentAdapter
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentFragment : VBCompatFragment<FragmentCommentBinding>() {

    /** 向外提供实例化此类的静态工厂方法，取代构造器的作用 */
    companion object {
        /**
         * The content id is stored in the arguments, so onAfterViewCreated can read it back when
         * the fragment is created again.
         */
        fun newInstance(contId: Long): CommentFragment {
            val bundle = Bundle()
            val fragment = CommentFragment()
            bundle.putLong("contId", contId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: NormalCommentAdapter
    private var contId = 0L
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * When true, a successful first load either replies to the target comment or opens the comment
     * input.
     */
    private var comment = false
    /**
     * The target comment; its id is sent with the first-page request, and its like state is copied
     * onto a matching first result.
     */
    private var commentBody: CommentBody? = null

    private lateinit var controller: CommentController
    private val adapterListener = PendingCommentText()
    /**
     * Read only when comment is false, to decide whether the delayed loadFirstPageAdapter call
     * runs.
     */
    var shouldScroll = true

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Logger.log("onStateChanged, newState：$newState")

            // Swiping the sheet fully down removes the whole fragment instead of leaving a hidden
            // sheet in place.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss() // 关闭底部弹出层
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.log("slideOffset：$slideOffset")
        }
    }

    /**
     * Stops the load-more indicator and enables further loading only while the controller reports
     * a next page. It also allows dragging again after loadMoreComments turned it off.
     */
    private fun refreshLoadState() {
        binding?.refreshLayout?.run {
            this.finishLoadMore()
            this.setEnableLoadMore(controller.hasNextPage)
            bottomSheetBehavior?.isDraggable = true
        }
    }

    private fun loadComments() {
        controller.loadFirstPage(
            contId,
            commentBody?.commentId ?: 0L,
            onSuccess = { pageBody: PageBody<CommentBody> ->
                binding?.stateView?.o()

                var reload = false

                if (pageBody.list.isNullOrEmpty().not() && commentBody != null) {
                    // Only the first item is compared with the target. This local shadows the
                    // field, so the field is reached through this@CommentFragment.
                    val commentBody = pageBody.list!![0]
                    if (this@CommentFragment.commentBody!!.commentId == commentBody.commentId) {
                        // 如果一样，复制点赞信息
                        commentBody.hasLike = this@CommentFragment.commentBody!!.hasLike
                        reload = true
                    }
                }

                mAdapter.showComments(pageBody.list, pageBody.hasNext)
                refreshLoadState()

                // 需要评论
                if (comment) {
                    if (reload) {
                        // Posting waits until the recycler has laid out the new rows, because
                        // refreshFirstContent reads the first child view.
                        binding?.recycler?.post { refreshFirstContent() }
                    } else {
                        mAdapter.openCommentInput()
                    }
                }

                // 不需要评论，并且需要滑动到第一个元素
                if (comment.not() && shouldScroll) {
                    // Runs 50 ms later, tied to this fragment, and calls loadFirstPageAdapter.
                    ThreadUtils.runOnMainThreadDelayed(this@CommentFragment, 50L) {
                        loadFirstPageAdapter()
                    }
                }
            },
            onError = { _, _ ->
                binding?.stateView?.r()
            })
    }

    private fun initView() {
        Logger.log("initView ,initView")

        binding?.run {
            closeImage.setOnClickListener {
                this@CommentFragment.dismiss()
            }

            bottomSheetBehavior = BottomSheetBehavior.from(container)
            bottomSheetBehavior?.run {
                isHideable = true // 支持隐藏
                isDraggable = true // 允许拖拽
                setBottomSheetCallback(bottomSheetCallback)
                // Expands right away rather than starting at the peek height.
                state = BottomSheetBehavior.STATE_EXPANDED // 直接展开
            }

            container.post {
                // Runs after layout, when the container has a real height. With the peek height
                // equal to that height, the collapsed state still shows the full panel.
                bottomSheetBehavior?.peekHeight = container.height
            }

            commentText.setOnClickListener {
                mAdapter.openCommentInput()
            }

            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = mAdapter

            refreshLayout.apply {
                this.setNestedScrollingEnabled(false)
                this.setNoMoreData(false)
                this.setEnableLoadMore(false)
                this.setOnLoadMoreListener {
                    // The sheet can't be dragged while the next page loads. refreshLoadState turns
                    // dragging back on after both success and error.
                    bottomSheetBehavior?.isDraggable = false
                    loadMoreComments()
                }
            }

            // Retry calls stateView.q() and then requests the first page again with the same
            // content id and target.
            stateView.setErrorClickListener {
                stateView.q()
                loadComments()
            }
        }
    }

    private fun loadMoreComments() {
        controller.loadNextPage(
            onSuccess = { pageBody: PageBody<CommentBody> ->
                mAdapter.appendComments(pageBody.list, pageBody.hasNext)
                refreshLoadState()
            },
            onError = { _, _ ->
                refreshLoadState()
            })
    }

    fun dismiss() {
        // Returns without a transaction when the fragment is not added, so the close button and
        // the hidden-state callback can both call it.
        if (!isAdded) return
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    override fun getLayoutResId() = R.layout.fragment_comment

    /**
     * Takes effect only if called before loadComments runs, or before a retry, since the values
     * are read when the first page arrives.
     */
    fun setCommentTarget(comment: Boolean, commentBody: CommentBody?) {
        this.comment = comment
        this.commentBody = commentBody
    }

    fun show(fragmentManger: FragmentManager, containerViewId: Int) {
        // Returns without a transaction when the fragment is already added.
        if (isAdded) return
        fragmentManger.beginTransaction()
            .add(containerViewId, this)
            .commit()
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the content id falls back to 0.
        contId = arguments?.getLong("contId") ?: 0L
        // A panel shown again gets a new lifecycle; the controller of the last one was disposed with it.
        controller = CommentController(lifecycle)

        mAdapter = NormalCommentAdapter(
            normalOnly = true,
            contId = contId
        ).apply {
            this.inputConfig = adapterListener
        }

        initView()
        loadComments()

        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Logger.log("initView ,onDestroyView")
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)

        // Paired with the register call in onAfterViewCreated, so each view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Rebinds every row after a login event.
        mAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()

        // If the sheet was left hidden or collapsed, it is expanded again each time the fragment
        // starts.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
            || bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun getGenericClass(): Class<FragmentCommentBinding> = FragmentCommentBinding::class.java

    private fun refreshFirstContent() {
        // Returns when no row is laid out, or when the first row is not a comment content row.
        val childAt = binding!!.recycler.getChildAt(0) ?: return
        val childViewHolder = binding!!.recycler.getChildViewHolder(childAt)
        if (childViewHolder !is CommentContentViewHolder) {
            return
        }

        childViewHolder.triggerReply()
    }

    private fun loadFirstPageAdapter() {
        mAdapter.showEmptyState()
    }
}
