package cn.daltefen.android.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: onCreate hands the content to setupContent, which subclasses
 * override to set their views.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent(savedInstanceState)
    }

    open fun setupContent(savedInstanceState: Bundle?) {
    }
}
