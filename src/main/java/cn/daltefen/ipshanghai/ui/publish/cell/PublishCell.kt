/*
 * Defines the lifecycle every publish-screen cell follows, from init and onShow through fillParams
 * to onHide, plus shared helpers in the companion. The helpers read the selection flags of the
 * single SelectCoverState in ModelStore and post PublishEvents on the default EventBus. Cells
 * share one parameter map in fillParams, and each writes into its first materialSubmitList entry.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import androidx.collection.ArrayMap
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import app.editstate.ModifyCellState
import app.editstate.SelectCoverState
import org.greenrobot.eventbus.EventBus
import event.PublishEvent

interface PublishCell {

    fun onShow()

    fun init()

    fun onReceiveEvent(event: PublishEvent)

    fun isChecked(): Boolean

    fun fillParams(param: ArrayMap<String, Any>)

    fun bindMaterial(data: MaterialBody)

    fun onHide()

    companion object {

        /** The photo group's cell on show; its tiles hand it their actions. */
        lateinit var helper: GroupPicturePublishCell

        // 取出 materialSubmitList 中的第一项素材参数
        fun extractMaterialParams(param: ArrayMap<String, Any>): ArrayMap<String, Any> {
            // Requires materialSubmitList to be a non-empty ArrayList whose first item is an
            // ArrayMap; otherwise the cast or index throws.
            val list = param["materialSubmitList"] as ArrayList<*>
            return list[0] as ArrayMap<String, Any>
        }

        fun getState() = ModelStore.instance.get(SelectCoverState::class.java)

        fun hasState(): Boolean {
            // True when either selection flag is set.
            return isSubmitting() || isCropVideoSelected()
        }

        fun isCropVideoSelected(): Boolean {
            // Reads selectGroupPicture, the same flag as isGroupImageSelected.
            return ModelStore.instance.get(SelectCoverState::class.java)?.selectGroupPicture == true
        }

        fun isSubmitting(): Boolean {
            // True only when a SelectCoverState is stored and its selectPicture flag is set.
            return ModelStore.instance.get(SelectCoverState::class.java)?.selectPicture == true
        }

        fun isGroupImageSelected(): Boolean {
            return ModelStore.instance.get(SelectCoverState::class.java)?.selectGroupPicture == true
        }

        fun ensureState() {
            // An existing ModifyCellState is kept; one is added only when none is stored.
            if (ModelStore.instance.get(ModifyCellState::class.java) == null) {
                ModelStore.instance.put(ModifyCellState(true))
            }
        }

        fun postEvent(event: PublishEvent) {
            EventBus.getDefault().post(event)
        }
    }

}
