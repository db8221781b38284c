/*
 * Shows a full-height bottom sheet where the user builds a list of at most 10 tags. A tag can be
 * typed, picked from a search suggestion or tapped in the recommended list, and the final list
 * goes to a listener when the sheet is dismissed. The two starting lists arrive through fragment
 * arguments set by newInstance and are read by initViews. initViews must run before bindListeners
 * so the suggestion adapter exists when its click listener is attached. Every add path checks
 * checkTagLimit and skips duplicates, then refreshSelectedTags and refreshRecommendSelection
 * redraw the chips and highlights from the shared selectedTags list. Each input change starts a
 * MaterialApi search, whose subscription is cancelled by the next change or when the view is
 * destroyed.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.KeyboardUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.PublishAddTagDialogBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.adapter.TagConnectAdapter
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

import app.api.MaterialApi

import com.gyf.immersionbar.ImmersionBar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import io.reactivex.disposables.Disposable

class AddTagDialogFragment : BottomSheetDialogFragment<PublishAddTagDialogBinding>() {
    /**
     * Holds the subscription of the latest suggestion search so that a newer keystroke or
     * onDestroyView can cancel it.
     */
    private var disposable: Disposable? = null
    private var listener: OnTagsSelectedListener? = null
    private var selectedTagAdapter: TagAdapter<String>? = null
    private var recommendTagAdapter: TagAdapter<String>? = null
    private var tagAdapter: TagConnectAdapter? = null
    /**
     * The working list shared by all add and remove paths; readArguments replaces it, and it is
     * passed as it stands to the listener on dismiss.
     */
    private var selectedTags = arrayListOf<String>()
    /**
     * Positions in the recommend layout index into this list, so it must not change after its
     * adapter is built.
     */
    private var recommendTags = listOf<String>()

    companion object {
        // Both lists must be supplied, because readArguments unwraps them with !! and throws if
        // either key is missing.
        fun newInstance(
            selectedTags: ArrayList<String>,
            recommendTags: ArrayList<String>
        ): AddTagDialogFragment {
            val fragment = AddTagDialogFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("selectedTags", selectedTags)
            bundle.putStringArrayList("recommendTags", recommendTags)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.publish_add_tag_dialog
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGenericClass() = PublishAddTagDialogBinding::class.java

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .barColor(R.color.status_bar_bg)
            .init()
        initViews()
        bindListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle)
    }

    override fun onDestroyView() {
        // Cancelling here stops a late search result from writing to a binding that is being torn
        // down.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 关闭时将所选的标签全部通知出去
        listener?.onTagsSelected(selectedTags)
        // Clearing the listener means a later onDismiss call delivers nothing, so each attached
        // listener is notified at most once.
        listener = null
    }

    private fun initViews() {
        // This must run first, because the counter, the chips and the recommend layout all read
        // selectedTags and recommendTags.
        readArguments()
        updateCounter()
        setupInput()
        refreshSelectedTags()
        setupRecommendTags()
        initTagAdapter()
    }

    private fun readArguments() {
        // 已选择的标签
        selectedTags = requireArguments().getStringArrayList(
            "selectedTags"
        )!!
        // 推荐的标签
        recommendTags = requireArguments().getStringArrayList(
            "recommendTags"
        )!!.filter {
            // Example: with selected [a] and recommended [a, b, c], this leaves [b, c]; take(30)
            // then keeps at most the first 30 that remain.
            !selectedTags.contains(it)
        }.take(
            30
        )
    }


    private fun setupInput() {
        val binding = binding ?: return
        // The length filter caps typed text at 20 characters, the same maximum that updateCounter
        // displays.
        binding.inputEdit.filters = arrayOf(
            InputFilter.LengthFilter(20),
            EmojiFilter()
        )
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the field with setText("") after an add also lands here, so the counter
            // resets and searchTags("") hides the suggestions.
            override fun afterTextChanged(editable: Editable?) {
                updateCounter()
                searchTags(editable.toString()) // 搜索输入的关键字
            }
        })
        binding.inputEdit.isFocusable = true
        binding.inputEdit.requestFocus()
        // The keyboard request is posted to run 300 ms after focus is taken, instead of during
        // view creation.
        binding.inputEdit.postDelayed({
            KeyboardUtils.focusAndShowKeyboard(binding.inputEdit)
        }, 300)
    }

    private fun updateCounter() {
        val binding = binding ?: return
        // The add button is usable only while the field has text, so tapping it never adds an
        // empty tag.
        binding.addIcon.isEnabled = !binding.inputEdit.text.isEmpty()
        // 刷新字数计数显示
        binding.counterText.text = context?.getString(
            R.string.tag_input_count,
            binding.inputEdit.text.toString().length,
            20
        )
    }

    private fun bindListeners() {
        val binding = binding ?: return
        binding.cancelText.setOnClickListener {
            KeyboardUtils.hideKeyboardView(binding.inputEdit)
            dismiss()
        }
        // With text in the field, confirm adds it and closes when under the limit; at the limit it
        // shows the toast and leaves the sheet open. An empty field just closes.
        binding.confirmText.setOnClickListener {
            KeyboardUtils.hideKeyboardView(binding.inputEdit)
            if (binding.inputEdit.text.toString().isNotEmpty()) {
                if (checkTagLimit()) {
                    if (!selectedTags.contains(binding.inputEdit.text.toString())) {
                        selectedTags.add(binding.inputEdit.text.toString())
                    }
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        binding.addIcon.setOnClickListener {
            if (!checkTagLimit()) {
                return@setOnClickListener
            }
            // A duplicate is skipped, but the field is still cleared and the chips redrawn.
            if (!selectedTags.contains(binding.inputEdit.text.toString())) {
                selectedTags.add(binding.inputEdit.text.toString())
                refreshRecommendSelection()
            }
            binding.inputEdit.setText("")
            refreshSelectedTags()
        }
        // This attaches only if initTagAdapter has already run, which the call order in
        // onAfterViewCreated ensures.
        tagAdapter?.setOnItemClickListener { adapter, _, i ->
            if (!checkTagLimit()) {
                return@setOnItemClickListener
            }
            if (!selectedTags.contains(adapter.getItem(i))) {
                selectedTags.add(adapter.getItem(i).toString())
                refreshRecommendSelection()
            }
            binding.inputEdit.setText("")
            refreshSelectedTags()
        }
    }

    private fun searchTags(str: String) {
        // Disposing the previous request first means only the newest keyword's result can reach
        // the adapter.
        disposable?.dispose()
        if (str.isNotEmpty()) {
            // The tags already selected are sent along with the keyword.
            MaterialApi.searchWords(str, selectedTags)
                .doOnSubscribe { disposable = it }
                .subscribe(object : ObserverSubscriber<ArrayList<String>>() {
                    override fun onSuccess(t: ArrayList<String>?) {
                        tagAdapter?.setKeyword(str)
                        tagAdapter?.setNewData(t)
                        // The suggestion list is shown only when the response has at least one
                        // entry; a null or empty result hides it.
                        binding?.connectRecycler?.visibility =
                            if (t.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    override fun onFail(t: HttpException) {
                        tagAdapter?.setNewData(null)
                        binding?.connectRecycler?.visibility = View.GONE
                    }
                })
        } else {
            tagAdapter?.setNewData(null)
            binding?.connectRecycler?.visibility = View.GONE
        }
    }

    private fun initTagAdapter() {
        //初始话搜索适配器
        tagAdapter = TagConnectAdapter()
        tagAdapter?.bindToRecyclerView(binding?.connectRecycler)
        //标签输入的联想词
        tagAdapter?.setNewData(null)
    }

    // 要检查是否最多10个
    private fun checkTagLimit(): Boolean {
        // size > 9 means ten tags are already chosen. With 9 selected it returns true and a tenth
        // may be added; with 10 it shows the toast and returns false.
        return if (selectedTags.size > 9) {
            ToastUtils.showToast("最多只能添加10个标签")
            false
        } else {
            true
        }
    }

    private fun refreshSelectedTags() {
        val binding = binding ?: return
        binding.selectedTagContainer.visibility =
            if (selectedTags.size > 0) View.VISIBLE else View.GONE
        binding.stillHaveText.text =
            context?.getString(R.string.tag_remaining_count, 10 - selectedTags.size)
        // A new adapter is built on every refresh, so the flow layout redraws from the current
        // selectedTags.
        selectedTagAdapter = object : TagAdapter<String>(selectedTags) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: String?
            ): View {
                val view = View.inflate(
                    context,
                    R.layout.item_publish_tag,
                    null
                )
                view.findViewById<TextView>(R.id.tag_name).text = t
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return view
            }
        }
        binding.selectedTagLayout.adapter = selectedTagAdapter
        // Tapping a chip removes that tag by position, then the recommended highlights are redrawn
        // so a removed recommended tag turns back to normal.
        binding.selectedTagLayout.setOnTagClickListener { _, position, _ ->
            updateCounter()
            selectedTags.removeAt(position)
            refreshSelectedTags()
            refreshRecommendSelection()
            true
        }
    }

    private fun setupRecommendTags() {
        val binding = binding ?: return
        binding.recommendLayout.visibility =
            if (recommendTags.isNotEmpty()) View.VISIBLE else View.GONE
        // 更新推荐标签所选中的状态
        recommendTagAdapter = object : TagAdapter<String>(
            recommendTags
        ) {
            // The selected style is applied only when the tag really is in selectedTags, so the
            // layout's own toggle cannot highlight a tag that was not added.
            override fun onSelected(position: Int, view: View) {
                if (selectedTags.contains(recommendTags[position])) {
                    view.findViewById<TextView>(R.id.tag_name)
                        .apply {
                            setBackgroundResource(R.drawable.tag_selected_bg)
                            setTextColor(Color.WHITE)
                        }

                }
            }

            override fun unSelected(position: Int, view: View) {
                if (!selectedTags.contains(recommendTags[position])) {
                    view.findViewById<TextView>(R.id.tag_name)
                        .apply {
                            setBackgroundResource(R.drawable.tag_normal_bg)
                            setTextColor(Color.parseColor("#ff666666"))
                        }
                }
            }

            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: String?
            ): View {
                val view = View.inflate(
                    context,
                    R.layout.item_publish_tag,
                    null
                )
                val tv = view.findViewById<TextView>(R.id.tag_name)
                tv.text = t
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Compound drawables are cleared on recommended tags, while selected chips keep
                // whatever the item layout defines.
                tv.setCompoundDrawables(null, null, null, null)
                view.layoutParams = params
                return view
            }
        }
        binding.recommendTagLayout.adapter = recommendTagAdapter
        binding.recommendTagLayout.setOnTagClickListener { _, position, _ ->
            if (findSelectedIndexes().contains(position)) {
                return@setOnTagClickListener true
            }

            if (!checkTagLimit()) {
                return@setOnTagClickListener true
            }

            updateCounter()
            if (!selectedTags.contains(recommendTags[position])) {
                selectedTags.add(recommendTags[position])
                refreshSelectedTags()
            }
            // Refreshing after every accepted tap keeps the highlight matched to selectedTags
            // rather than to the layout's own toggle state.
            refreshRecommendSelection()
            true
        }
    }

    // 找到在推荐列表中已有的标签索引
    private fun findSelectedIndexes(): HashSet<Int> {
        // Example: recommended [a, b, c] with selected [c, x] gives {2}.
        val selected = HashSet<Int>()
        recommendTags.forEachIndexed { index, tag ->
            if (selectedTags.contains(tag)) {
                selected.add(index)
            }
        }
        return selected
    }

    private fun refreshRecommendSelection() {
        // The set is recomputed from selectedTags, then notifyDataChanged redraws the views so
        // that onSelected and unSelected apply the matching styles.
        recommendTagAdapter?.setSelectedList(findSelectedIndexes())
        recommendTagAdapter?.notifyDataChanged()
    }

    /**
     * Returns this so that the listener can be chained onto newInstance before show.
     */
    fun setListener(l: OnTagsSelectedListener): AddTagDialogFragment {
        this.listener = l
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits the transaction immediately and uses the class's simple name as the
        // fragment tag.
        showNow(manager, AddTagDialogFragment::class.java.simpleName)
    }

    interface OnTagsSelectedListener {
        fun onTagsSelected(tags: ArrayList<String>)
    }

}
