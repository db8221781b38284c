/*
 * Sets up an activity base that wraps each subclass's content inside a shared layout and holds a
 * status bar helper. onCreate runs the parent setup, then asks the subclass for its BarProxy, then
 * calls init, so init can already use sBarProxy.
 */
package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import android.view.View
import bar.BarProxy
import cn.daltefen.ipshanghai.databinding.LayoutImmersionBarIpshanghaiBaseActivityBinding

/**
 * @className ImmersionBarIPShanghaiBaseActivity
 * @description 支持沉浸式状态栏的基类
 */
abstract class ImmersionBarIPShanghaiBaseActivity : ImmersionIPShanghaiBaseActivity() {

    protected lateinit var baseBinging: LayoutImmersionBarIpshanghaiBaseActivityBinding

    /**
     * Assigned only after super.onCreate returns; because it is lateinit, reading it any earlier
     * throws.
     */
    protected lateinit var sBarProxy: BarProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sBarProxy = createBarProxy()
        init()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        baseBinging = LayoutImmersionBarIpshanghaiBaseActivityBinding.inflate(layoutInflater)
        setContentView(baseBinging.root)
        // 将传入的布局添加到根布局中
        baseBinging.actionContextContainer.addView(createContentView(savedInstanceState))
    }

    /**
     * 创建内容布局
     */
    abstract fun createContentView(savedInstanceState: Bundle?): View

    /**
     * 创建状态栏管理类(必须实现)
     */
    abstract fun createBarProxy(): BarProxy

    /**
     * 界面初始化
     */
    abstract fun init()
}
