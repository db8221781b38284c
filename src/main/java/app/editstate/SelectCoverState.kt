/*
 * Holds three mutable cover-selection flags; hasAnySelection is true when at least one is set.
 */
package app.editstate

data class SelectCoverState(
    var selectPicture: Boolean = false,
    var selectVideo: Boolean = false,
    var selectGroupPicture: Boolean = false
) {
    fun hasAnySelection() = selectPicture || selectVideo || selectGroupPicture

}
