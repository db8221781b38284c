package cn.daltefen.ipshanghai.ui.dialog.base

/**
 * The chained setters of a one-button dialog are those of ActionDialog.
 */
typealias PositiveDialogOps = ActionDialog
