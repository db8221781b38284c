package cn.daltefen.ipshanghai.ui.work.helper

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.bratetia.android.util.TimeFormatUtil
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.DialogWorksDetailNormalBinding
import cn.daltefen.ipshanghai.databinding.LayoutWorksDetailTopContentBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment

class WorksDetailHelper(val context: AppCompatActivity) {

    fun bindTopContent(body: WorksDetailBody, binding: LayoutWorksDetailTopContentBinding) {
        //作者名
        binding.llAuthor.isVisible = !body.materialAuthor.isNullOrEmpty()
        // The name is formatted even when it is null or empty; the row is only hidden then.
        binding.tvAuthorName.text = context.getString(R.string.o, body.materialAuthor)

        //版权信息
        binding.ivCopyright.isVisible = body.empowerType == 1 || body.empowerType == 3
        // The icon shows for types 1 and 3 only. Type 2 uses priceText, so a null priceText yields
        // an empty tag, as does any unlisted type.
        val tag = when (body.empowerType) {
            1 -> context.getString(R.string.B1)
            2 -> body.priceText ?: ""
            3 -> context.getString(R.string.Q)
            else -> ""
        }
        binding.tvCopyright.text = context.getString(R.string.U, tag)

        //素材尺寸
        binding.tvSize.isGone = true
        body.pictureExtraInfo?.let {
            binding.tvSize.isVisible = true
            binding.tvSize.text = context.getString(R.string.q1, it.imageWidth, it.imageHeight)
        }
        body.videoExtraInfo?.let {
            binding.tvSize.isVisible = true
            binding.tvSize.text = context.getString(R.string.q1, it.width, it.height)
        }

        //拍摄/创建时间
        binding.tvCreationTime.isGone = body.materialTime <= 0
        if (body.materialTime > 0L) {
            binding.tvCreationTime.text = context.getString(
                R.string.V,
                TimeFormatUtil.format(body.materialTime)
            )
        }
    }

    fun showDetailDialog(activity: AppCompatActivity, body: WorksDetailBody) {
        // Only type 1 gets the fixed dialog; 2, 3 and any other value open the contact dialog.
        if (body.empowerType == 1) {
            showTitleDialog(activity)
        } else {
            showContactDialog(activity, body)
        }
    }

    private fun showTitleDialog(activity: AppCompatActivity) {
        if (activity.isDestroyed)
            return
        val binding = DialogWorksDetailNormalBinding.inflate(LayoutInflater.from(activity))
        binding.titleText.text = activity.getString(R.string.C1)

        val content = activity.getString(R.string.D1)
        val spannableString = SpannableStringBuilder(content)
        // The end index adds 1 so the closing bracket is inside the span. For "read 《X》" the span
        // runs from 5 to 8 and covers 《X》.
        spannableString.setSpan(
            TitleLinkSpan(activity),
            content.indexOf('《'),
            content.indexOf('》') + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without this movement method, taps never reach the ClickableSpan's onClick.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = spannableString

        val dialog = PositiveDialogFragment()
        dialog.withContentView(binding.root)
            .addAction(activity.getString(R.string.L0)) { dialog.dismiss() }
        // showNow commits the fragment transaction synchronously instead of queuing it.
        dialog.showNow(
            activity.supportFragmentManager,
            PositiveDialogFragment::class.java.simpleName
        )
    }

    /**
     * Draws its text in R.color.e without underline, and a tap opens the user policy.
     */
    private class TitleLinkSpan(val activity: AppCompatActivity) : ClickableSpan() {

        override fun onClick(widget: View) {
            AppRouter.openUserPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity, R.color.e)
            ds.isUnderlineText = false
        }

    }

    /**
     * The dialog is created before the loop so each replacement span can dismiss it when tapped.
     */
    fun showContactDialog(activity: AppCompatActivity, body: WorksDetailBody) {
        val binding = DialogWorksDetailNormalBinding.inflate(LayoutInflater.from(activity))
        binding.titleText.text = activity.getString(R.string.Q)

        val htmlString = Html.fromHtml(body.contactInfo)
        val spannableString = SpannableStringBuilder(htmlString)
        // The range 0 to the parsed length covers every link in the contact text.
        val urlSpans = spannableString.getSpans(0, htmlString.length, URLSpan::class.java)
        val dialog = PositiveDialogFragment()
        for (span in urlSpans) setLinkClickable(dialog, spannableString, span)

        binding.contentText.text = spannableString
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        dialog.withContentView(binding.root)
            .addAction(activity.getString(R.string.L0)) { dialog.dismiss() }
        dialog.showNow(
            activity.supportFragmentManager,
            PositiveDialogFragment::class.java.simpleName
        )
    }

    private fun setLinkClickable(
        dialog: PositiveDialogFragment?,
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan
    ) {
        // Start, end and flags are read before removal, because a removed span no longer reports
        // them; the replacement reuses all three.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val span: ClickableSpan = object : MyUrlSpan(urlSpan.url) {
            override fun onClick(view: View) {
                AppRouter.openWeb(url)
                dialog?.dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context,R.color.e)
                ds.isUnderlineText = false
            }
        }
        // The original URLSpan is removed so that its default click, which opens the href outside
        // the app, does not apply. Only the replacement handles taps: it opens the href in the
        // app's web page and closes the dialog.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(span, start, end, flags)
    }

    /**
     * Open so that setLinkClickable can override onClick and updateDrawState while keeping the
     * href in url.
     */
    open class MyUrlSpan(url: String) : URLSpan(url)
}
