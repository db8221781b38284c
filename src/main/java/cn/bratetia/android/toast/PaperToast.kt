package cn.bratetia.android.toast

/** The same toast calls under the name some callers use. */
typealias PaperToast = ToastUtils
