/*
 * Keeps a list of up to 10 tag names in a flow layout, where tapping a tag removes it and the tag
 * row opens an add-tag dialog. The dialog gets the current tags plus suggestion tags, which
 * fetchTags loads whenever a PublishEvent.TagSources event arrives. Chosen tags come back through
 * onTagsSelected, which bindMaterial also uses, and fillParams writes the list into the material
 * params. onHide cancels pending requests and empties the list.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import app.api.MaterialApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.dialog.AddTagDialogFragment
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import event.PublishEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SelectTagCell(var binding: ActivityPublishBinding) : PublishCell,
    AddTagDialogFragment.OnTagsSelectedListener {

    /**
     * Shared by reference with the adapter built in initTagFlow, so in-place edits show up after
     * notifyDataChanged.
     */
    private var tagNames = arrayListOf<String>()
    /**
     * Suggestions for the dialog; they stay empty until a fetch succeeds.
     */
    private var dialogTags = arrayListOf<String>()
    private val disposables = CompositeDisposable()
    private val contextLazy by lazy {
        binding.root.context
    }
    private var tagAdapter: TagAdapter<String>? = null


    /**
     * Registering through doOnSubscribe lets onHide's clear cancel a request that is still in
     * flight.
     */
    private fun Disposable.addDisposable(): Disposable {
        disposables.add(this)
        return this
    }

    private fun initTagFlow() {
        tagAdapter = object : TagAdapter<String>(tagNames) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tagView = View.inflate(contextLazy, R.layout.item_publish_tag, null)
                tagView.findViewById<TextView>(R.id.tag_text).text = t
                tagView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return tagView
            }
        }.also { newAdapter ->
            binding.tag.apply {
                adapter = newAdapter
                // Clicking a tag removes it.
                setOnTagClickListener { view, position, parent ->
                    tagNames.removeAt(position)
                    // With 4 tags, removing one leaves 3 and the label shows 10 - 3 = 7 remaining;
                    // removing the last one brings back the prompt text.
                    if (tagNames.isNotEmpty()) {
                        // At most 10 tags; shows how many can still be added.
                        binding.tagCount.text =
                            contextLazy.getString(R.string.tag_remaining_count, 10 - tagNames.size)
                    } else {
                        binding.tagCount.text = "添加标签获得更多曝光"
                    }
                    // The adapter reads tagNames directly, so after the removal it only needs a
                    // refresh.
                    tagAdapter?.notifyDataChanged()
                    true
                }
            }
        }
    }

    private fun bindAddTagClick() {
        binding.tagRoot.setOnClickListener {
            val fragmentManager = (contextLazy as AppCompatActivity).supportFragmentManager
            AddTagDialogFragment.newInstance(tagNames, dialogTags).setListener(this).show(fragmentManager)
        }
    }


    private fun fetchTags(list: List<String>) {
        // Failures and empty results both reset the suggestions to an empty list, so stale ones
        // from an earlier fetch are dropped.
        MaterialApi.fetchImageTokens(list).doOnSubscribe { it.addDisposable() }.subscribeWith(object : ObserverSubscriber<ArrayList<String>>() {

            override fun onError(throwable: HttpException) {
                dialogTags = arrayListOf()
            }

            override fun onSuccess(list: ArrayList<String>?) {
                dialogTags = if (list.isNullOrEmpty()) arrayListOf() else list
            }

        })
    }

    override fun init() {
        initTagFlow()
        bindAddTagClick()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        PublishCell.extractMaterialParams(param)["tagNames"] = tagNames
    }

    override fun isChecked(): Boolean {
        return true
    }

    override fun onShow() {
    }

    override fun onHide() {
        // clear, unlike dispose, leaves the composite usable for later fetches.
        disposables.clear()
        // This also empties the list the dialog handed in, since tagNames is that same object.
        tagNames.clear()
        tagAdapter = null
    }

    override fun onReceiveEvent(event: PublishEvent) {
        if (event is PublishEvent.TagSources) {
            fetchTags(event.sources())
        }
    }

    override fun onTagsSelected(tags: ArrayList<String>) {
        // initTagFlow must run again because the current adapter was built over the previous list
        // object.
        tagNames = tags
        initTagFlow()
        if (tags.isNotEmpty()) {
            binding.tagCount.text = contextLazy.getString(R.string.tag_remaining_count, 10 - tagNames.size)
        } else {
            binding.tagCount.text = "添加标签获得更多曝光"
        }
    }

    override fun bindMaterial(data: MaterialBody) {
        data.tagsItems?.let { items ->
            val tagList = items.map { item ->
                item.tagName ?: ""
            }
            onTagsSelected(ArrayList(tagList))
        }
    }

}
