package cn.daltefen.ipshanghai.widget.snaphelper

/**
 * The served GravitySnapHelper, with the snap listener under the name the publish screens use.
 */
class GravitySnapHelper(gravity: Int) : com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(gravity) {

    fun interface OnSnapPositionListener {
        fun onSnapPosition(position: Int)
    }
}
