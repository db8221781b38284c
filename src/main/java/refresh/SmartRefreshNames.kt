package refresh

/* SmartRefreshLayout's interfaces under the names some files use. */

typealias RefreshEvent = com.scwang.smart.refresh.layout.api.RefreshLayout

typealias RefreshKernel = com.scwang.smart.refresh.layout.api.RefreshKernel

/** A refresh footer here (elsewhere the same name is a header). */
typealias StyleIdSourceExtended = com.scwang.smart.refresh.layout.api.RefreshFooter

typealias MaterialHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
