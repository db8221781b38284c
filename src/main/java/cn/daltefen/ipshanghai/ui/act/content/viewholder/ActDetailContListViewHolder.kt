/*
 * Shows one node of an activity: its name as a clickable title, its materials in a two-column
 * staggered grid, and a see-more button. bind stores the node and activity id in fields. The click
 * listeners, set up once in init, read those fields, so both the title and see-more open the
 * column of the most recently bound node. Before the first bind they do nothing.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.NodeBody
import cn.daltefen.ipshanghai.databinding.ItemActDetailContListViewholderBinding
import cn.daltefen.ipshanghai.ui.act.content.adapter.NodeAdapter
import cn.daltefen.ipshanghai.ui.AppRouter

/**
 * 详情页数据列表
 */
class ActDetailContListViewHolder(itemView: View
) : ViewHolderViewBindingWrapper<ItemActDetailContListViewholderBinding, CardBody>(itemView) {
    /**
     * Stays 0 until bind sets it. Clicks cannot fire with this value because node is still null
     * then.
     */
    private var activityId=0L;
    private var node:NodeBody?=null
    init {
        getBinding()?.apply {
            // 给标题设置跳转点位
            titleText.setOnClickListener{onTitleClick(it)}
            // 给查看更多节点添加跳转
            seeMoreButton.setOnClickListener{onSeeMoreClick(it)}
        }

    }
    private fun onTitleClick(v: View) {
        node?.let {
            AppRouter.openColumn(it.nodeId,activityId)
        }
    }
    private fun onSeeMoreClick(v:View){
        node?.let {
            AppRouter.openColumn(it.nodeId,activityId)
        }
    }


    override fun getBindingClass(): Class<ItemActDetailContListViewholderBinding> {
        return ItemActDetailContListViewholderBinding::class.java
    }
    /**
     * Call again on each rebind. Both fields are overwritten and a new adapter replaces the old
     * one.
     */
    fun bind(node: NodeBody,activityId:Long){
        this.node=node
        this.activityId=activityId
        val viewBinding=getBinding()

        viewBinding?.let {
            it.titleText.text=node.nodeName
            // 初始化recycleview
            it.contentRecycler.apply {
                // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
                layoutManager = StaggeredGridLayoutManager(2,1)
                // A null material list becomes an empty list, so the grid shows nothing.
                adapter=NodeAdapter(node.materialList?: arrayListOf(),activityId)
            }
            // 根据节点的素材数量，判断是否需要显示查看更多
            val count=node.materialCount
            val materials=node.materialList
            // Examples: materialCount 25 with a loaded list shows the button; a count of 10 hides
            // it; a count of 25 with a null or empty list also hides it.
            if(materials==null||materials.isEmpty()||count<=10){
                it.seeMoreButton.visibility = View.GONE
            }else{
                it.seeMoreButton.visibility = View.VISIBLE
            }
        }
    }
}
