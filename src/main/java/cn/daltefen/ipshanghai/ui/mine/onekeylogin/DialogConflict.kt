/*
 * Shows a prompt saying a phone number is already registered to a named account, with a close icon
 * and two buttons whose actions the caller supplies. The views are looked up in onCreate, so the
 * two setters and bindConflictMessage must run only after the dialog has been created, or the
 * lateinit fields throw.
 */
package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody

class DialogConflict : AppCompatDialog {

    private lateinit var contextText: TextView
    private lateinit var negativeButton: TextView
    private lateinit var positiveButton: TextView

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a0)

        // If the layout has no close icon, the ?. skips the listener instead of throwing.
        findViewById<ImageView>(R.id.C5)?.setOnClickListener { dismiss() }
        negativeButton = findViewById(R.id.v6)!!
        positiveButton = findViewById(R.id.A6)!!
        contextText = findViewById(R.id.g7)!!
    }

    fun setNegativeClickListener(click: View.OnClickListener?) {
        // A null click still installs a listener, which then does nothing.
        negativeButton.setOnClickListener {
            click?.onClick(it)
        }
    }

    fun setPositiveClickListener(click: View.OnClickListener?) {
        positiveButton.setOnClickListener {
            click?.onClick(it)
        }
    }

    fun bindConflictMessage(body: UserBody) {
        contextText.text = HtmlCompat.fromHtml(
            "<b>该手机号已注册账号「${body.nickName}」</b> " +
                    "<br />使用该手机号登录原账号<br />" +
                    "或<br />放弃原账号并将该手机号绑定当前账号？",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
