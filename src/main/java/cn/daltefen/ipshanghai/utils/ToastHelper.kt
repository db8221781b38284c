package cn.daltefen.ipshanghai.utils

/**
 * The app's centred toasts are those of ToastUtils.
 */
typealias ToastHelper = ToastUtils
