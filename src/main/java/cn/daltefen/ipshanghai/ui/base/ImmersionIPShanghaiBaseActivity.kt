package cn.daltefen.ipshanghai.ui.base

import cn.daltefen.android.base.activity.swipe.SwipeImmersionActivity

/**
 * @className ImmersionIPShanghaiBaseActivity
 * @description 支持沉浸式的基类
 */
abstract class ImmersionIPShanghaiBaseActivity : SwipeImmersionActivity()
