/*
 * Shows one declaration record row. bind maps the record's applyStatus code to a status label, its
 * colours, an optional icon, and the set of visible action buttons (edit, upload, download, view).
 * The click listeners are attached once in init and read the holder's bean at click time, so a
 * recycled holder acts on whichever record it was last bound to. Every action button only opens
 * the holder's TipsDialog, which tells the user to do that step on the website from a computer and
 * offers the address as copyable text. The status label opens the same dialog with the audit
 * message, but only for rejected records.
 */
package cn.daltefen.ipshanghai.ui.declaration.adapter.holder

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import cn.bratetia.android.util.AppUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.databinding.ItemDeclarationRecordBinding
import cn.daltefen.ipshanghai.ui.dialog.TipsDialog
import cn.daltefen.ipshanghai.utils.click.ClickUtil

import density.DensityUtil

class DeclarationRecordVH(itemView: View) :
    ViewHolderViewBindingWrapper<ItemDeclarationRecordBinding, DeclarationBody?>(itemView) {
    /**
     * 2dp converted to pixels with the application context. It is computed on first use and then
     * kept as the gap between the rejected status text and its icon.
     */
    private val paddingPx by lazy {
        DensityUtil.dp2px(
            2f, AppUtil.getApp()
        )
    }

    /**
     * One dialog per holder, created on the first click and reused afterwards; the isVisible check
     * before each show keeps it from being shown while it is already up.
     */
    private val tipsDialog: TipsDialog by lazy { TipsDialog() }

    init {
        getBinding()?.run {
            tvEdit.setOnClickListener {
                // Each listener first drops rapid repeat clicks, keyed by the clicked view's id.
                // Unlike the other actions, edit does not require a bound bean, so it responds
                // even before bind has set one.
                if (ClickUtil.isFastClick(it.id)) return@setOnClickListener
                // The dialog needs a FragmentManager, so clicks do nothing when the row's context
                // is not an AppCompatActivity.
                if (itemView.context is AppCompatActivity) {
                    if (tipsDialog.isVisible) return@setOnClickListener
                    tipsDialog.showTips(((itemView.context) as AppCompatActivity).supportFragmentManager)
                    tipsDialog.setTitleText("提示")
                    tipsDialog.showCopyableDescription(
                        "https://www.demo-portal.example/",
                        StringBuilder().append("修改申报内容请在电脑端登录DEMO PORTAL网站（").append("https://www.demo-portal.example/").append("）进行操作，谢谢").toString()
                    )
                }
            }

            tvUpload.setOnClickListener {
                if (ClickUtil.isFastClick(it.id)) return@setOnClickListener
                // With no bound record, upload, download and view ignore the click.
                bean ?: return@setOnClickListener
                if (itemView.context is AppCompatActivity) {
                    if (tipsDialog.isVisible) return@setOnClickListener
                    tipsDialog.showTips(((itemView.context) as AppCompatActivity).supportFragmentManager)
                    tipsDialog.setTitleText("提示")
                    tipsDialog.showCopyableDescription(
                        "https://www.demo-portal.example/",
                        StringBuilder().append("上传报名表PDF请在电脑端登录DEMO PORTAL网站（").append("https://www.demo-portal.example/").append("）进行操作，谢谢").toString()
                    )
                }
            }

            tvDownload.setOnClickListener {
                if (ClickUtil.isFastClick(it.id)) return@setOnClickListener
                bean ?: return@setOnClickListener
                if (itemView.context is AppCompatActivity) {
                    if (tipsDialog.isVisible) return@setOnClickListener
                    tipsDialog.showTips(((itemView.context) as AppCompatActivity).supportFragmentManager)
                    tipsDialog.setTitleText("提示")
                    tipsDialog.showCopyableDescription(
                        "https://www.demo-portal.example/",
                        StringBuilder().append("下载报名表PDF请在电脑端登录DEMO PORTAL网站（").append("https://www.demo-portal.example/").append("）进行操作，谢谢").toString()
                    )
                }
            }

            tvView.setOnClickListener {
                if (ClickUtil.isFastClick(it.id)) return@setOnClickListener
                bean ?: return@setOnClickListener
                if (itemView.context is AppCompatActivity) {
                    if (tipsDialog.isVisible) return@setOnClickListener
                    tipsDialog.showTips(((itemView.context) as AppCompatActivity).supportFragmentManager)
                    tipsDialog.setTitleText("提示")
                    tipsDialog.showCopyableDescription(
                        "https://www.demo-portal.example/",
                        StringBuilder().append("查看报名表PDF请在电脑端登录DEMO PORTAL网站（").append("https://www.demo-portal.example/").append("）进行操作，谢谢").toString()
                    )
                }
            }

            // 审核不通过时点击状态显示审核意见
            tvStatus.setOnClickListener {
                if (ClickUtil.isFastClick(it.id)) return@setOnClickListener
                // Only status "5" (rejected) reacts. In that case the dialog shows the record's
                // auditMsg as plain description instead of the copyable website text.
                if (bean?.applyStatus == "5") {
                    if (itemView.context is AppCompatActivity) {
                        if (tipsDialog.isVisible) return@setOnClickListener
                        tipsDialog.showTips(((itemView.context) as AppCompatActivity).supportFragmentManager)
                        tipsDialog.setTitleText("审核不通过")
                        tipsDialog.setDescription(this@DeclarationRecordVH.bean?.auditMsg)
                    }
                }
            }
        }
    }

    override fun getBindingClass(): Class<ItemDeclarationRecordBinding> {
        return ItemDeclarationRecordBinding::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun bind(bean: DeclarationBody?, position: Int) {
        // super.bind runs even for a null bean; the early return that follows leaves every view
        // showing what the holder last displayed.
        super.bind(bean, position)
        val data = bean ?: return
        getBinding()?.run {
            val context = itemView.context

            tvApplyNo.text = StringBuilder().append("编号：").append(data.applyNo).toString()
            tvTitle.text = data.applyName

            // The label's visibility and icons are reset on each bind because holders are
            // recycled. Without this, a row last bound to a rejected record would keep the
            // rejected icon, and a row last bound to an unknown status would stay hidden.
            tvStatus.visibility = View.VISIBLE
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // The status codes map as follows: "1" draft shows edit only; "2" awaiting scanned
            // copy shows edit, upload and download; "3" pending and "4" passed show view only; "5"
            // rejected shows edit and adds an end icon.
            when (data.applyStatus) {
                "1" -> {
                    tvStatus.text = "草稿"
                    tvStatus.setBackgroundResource(R.drawable.bg_declaration_status_draft)
                    tvStatus.setTextColor(context.getColor(R.color.declaration_status_draft))

                    tvEdit.visibility = View.VISIBLE
                    tvUpload.visibility = View.GONE
                    tvDownload.visibility = View.GONE
                    tvView.visibility = View.GONE
                }

                "2" -> {
                    tvStatus.text = "待上传扫描件"
                    tvStatus.setBackgroundResource(R.drawable.bg_declaration_status_draft)
                    tvStatus.setTextColor(context.getColor(R.color.declaration_status_draft))

                    tvEdit.visibility = View.VISIBLE
                    tvUpload.visibility = View.VISIBLE
                    tvDownload.visibility = View.VISIBLE
                    tvView.visibility = View.GONE
                }

                "3" -> {
                    tvStatus.text = "待审核"
                    tvStatus.setBackgroundResource(R.drawable.bg_declaration_status_pending)
                    tvStatus.setTextColor(context.getColor(R.color.declaration_status_pending))

                    tvEdit.visibility = View.GONE
                    tvUpload.visibility = View.GONE
                    tvDownload.visibility = View.GONE
                    tvView.visibility = View.VISIBLE
                }

                "4" -> {
                    tvStatus.text = "审核通过"
                    tvStatus.setBackgroundResource(R.drawable.bg_declaration_status_passed)
                    tvStatus.setTextColor(context.getColor(R.color.declaration_status_passed))

                    tvEdit.visibility = View.GONE
                    tvUpload.visibility = View.GONE
                    tvDownload.visibility = View.GONE
                    tvView.visibility = View.VISIBLE
                }

                "5" -> {
                    tvStatus.text = "审核不通过"
                    tvStatus.setBackgroundResource(R.drawable.bg_declaration_status_rejected)
                    tvStatus.setTextColor(context.getColor(R.color.declaration_status_rejected))

                    tvEdit.visibility = View.VISIBLE
                    tvUpload.visibility = View.GONE
                    tvDownload.visibility = View.GONE
                    tvView.visibility = View.GONE

                    // The drawable may be null, and passing null simply leaves the label without
                    // an end icon.
                    ResourcesCompat.getDrawable(tvStatus.resources, R.mipmap.ic_declaration_status_rejected, null).apply {
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, this, null)
                    }
                    tvStatus.compoundDrawablePadding = paddingPx
                }

                else -> {
                    // For any other code, only the label is hidden; the action buttons keep
                    // whatever visibility this holder last set.
                    tvStatus.visibility = View.GONE
                }
            }
        }
    }
}
