package layout

/** SmartRefreshLayout's RefreshLayout under the name some files use. */
typealias RefreshEvent = com.scwang.smart.refresh.layout.api.RefreshLayout
