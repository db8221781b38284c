package cn.bratetia.http.subscriber

import android.content.Context

/**
 * 该订阅者默认会检查网络，没有网络会直接返回
 */
abstract class ApiDisposableSubscriber<T> constructor(context: Context?) :
    BaseDisposableSubscriber<T>(context)
