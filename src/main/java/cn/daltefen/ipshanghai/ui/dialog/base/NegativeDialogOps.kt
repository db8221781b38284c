package cn.daltefen.ipshanghai.ui.dialog.base

/**
 * The chained setters of a two-button dialog are those of ExtendedActionDialog.
 */
typealias NegativeDialogOps = ExtendedActionDialog
