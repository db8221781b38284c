/*
 * Runs the search screen. onSaveState wires the pager, the tabs and the input, then shows the
 * history. search trims the word, stores it, switches from the history panel to the result panel
 * and sends the word to each result page. Clearing the input or the history switches back through
 * showHistory. The two panels are swapped by visibility only, and the history is redrawn from
 * SearchWordDataStore on each call.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivitySearchBinding
import cn.daltefen.ipshanghai.store.SearchWordDataStore
import com.google.android.material.tabs.TabLayoutMediator
import app.display.ScreenUtils

/**
 * 搜索：输入框、搜索历史，以及按 searchType 分类的结果页（SearchResultFragment）。
 */
class SearchActivity : VBCompatActivity<ActivitySearchBinding>() {

    /**
     * Tab titles and the searchType each result page sends; the order is the tab order.
     */
    private val tabTitles = arrayOf("综合", "视频", "图片", "音频")
    /**
     * Parallel to tabTitles by index: page 2 is titled 图片 and sends type 2.
     */
    private val searchTypes = intArrayOf(0, 1, 2, 3)

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
     * default. After recreation the restored pages are therefore reused and only missing ones are
     * built. The same list serves both the adapter and search.
     */
    private val fragments by lazy {
        searchTypes.mapIndexed { position, type ->
            supportFragmentManager.findFragmentByTag("f$position") as? SearchResultFragment
                ?: SearchResultFragment.newInstance(type)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activitySearch

    override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.apply {
            viewPager.adapter = object : FragmentStateAdapter(this@SearchActivity) {
                override fun createFragment(position: Int): Fragment = fragments[position]

                override fun getItemCount(): Int = fragments.size
            }
            // The two true arguments make the mediator rebuild the tabs when the adapter's data
            // changes and scroll smoothly when a tab is tapped.
            TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to their default handling.
            editSearchWord.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editSearchWord.text?.toString())
                    true
                } else {
                    false
                }
            }
            // Runs on every edit, including setText from the clear icon and from history taps.
            // Only an empty result hides the icon and returns to the history.
            editSearchWord.doAfterTextChanged {
                inputCleanImage.isVisible = !it.isNullOrEmpty()
                // Clearing the word goes back to the history.
                if (it.isNullOrEmpty()) showHistory()
            }
            inputCleanImage.setOnClickListener { editSearchWord.setText("") }
            searchText.setOnClickListener { search(editSearchWord.text?.toString()) }
            cancelText.setOnClickListener { finish() }
            deleteImage.setOnClickListener {
                SearchWordDataStore.removeAll()
                showHistory()
            }
        }
        showHistory()
    }

    /**
     * An empty word is refused; any other word enters the history and goes to every result page.
     */
    fun search(word: String?) {
        // A null word and a word of only spaces both become "" and are refused.
        val searchWord = word?.trim() ?: ""
        if (TextUtils.isEmpty(searchWord)) {
            ToastUtils.show("请输入搜索内容")
            return
        }
        SearchWordDataStore.putSearchWord(searchWord)
        binding?.apply {
            searchContainer.isVisible = false
            searchResultContainer.isVisible = true
        }
        fragments.forEach { it.search(searchWord, false) }
    }

    private fun showHistory() {
        binding?.apply {
            searchResultContainer.isVisible = false
            searchContainer.isVisible = true
            // The chips are rebuilt from scratch, so repeated calls never duplicate them.
            flexBox.removeAllViews()
            // Newest word first.
            val words = SearchWordDataStore.getSearchWord().orEmpty().reversed()
            flexBoxContainer.isVisible = words.isNotEmpty()
            val padding = ScreenUtils.dpToPx(8f, this@SearchActivity)
            words.forEach { word ->
                flexBox.addView(AppCompatTextView(this@SearchActivity).apply {
                    text = word
                    // Example: 8dp at density 2 gives 16px of padding at the sides and 8px above
                    // and below.
                    setPadding(padding, padding / 2, padding, padding / 2)
                    setOnClickListener {
                        editSearchWord.setText(word)
                        search(word)
                    }
                })
            }
        }
    }
}
