/*
 * Holds one mutable flag recording whether a cell is being modified.
 */
package app.editstate

data class ModifyCellState(var isModify: Boolean = false)
