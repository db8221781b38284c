/*
 * Manages the activity choice of a publish page. An activity id and name can come from the JSON
 * "ext" intent extra, from the selection sheet, from the upload config when the intent carries AI
 * picture info, or from an existing material. Each path ends in activityId and the activityName
 * label, and onActivitySelected posts PublishEvent.StateChanged. Row visibility and whether a
 * choice is required follow the UploadConfigBody in ModelStore, which the cell observes only
 * between onShow and onHide.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectActSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.pattern.ValueObserver
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SelectActivityCell(private val binding: ActivityPublishBinding) : PublishCell,
    ValueObserver<UploadConfigBody>, SelectActSheetDialogFragment.OnActivitySelectedListener {

    /**
     * Starts unset, so isChecked fails until something is chosen whenever selection is enabled.
     */
    private var activityId = -1L
    private val contextLazy by lazy {
        binding.root.context
    }

    private fun loadActivityFromIntent() {
        val ext = (contextLazy as Activity).intent?.getStringExtra("ext")
        val extJson = if (ext != null) {
            JSONObject(ext)
        } else null
        extJson?.let {
            // optLong yields 0 when the key is absent, so an ext without activityId counts as
            // "不参加" rather than unset.
            activityId = it.optLong("activityId")
        }
        extJson?.let {
            it.optString("activityName")?.let { name ->
                binding.activityName.text = name
            }
        }
    }

    private fun hasAiPictureInfo(): Boolean {
        // Parses the intent extra again on every call; true only when ext holds an AIPictureInfo
        // object.
        val ext = (binding.root.context as? AppCompatActivity)?.intent?.getStringExtra("ext")
        val extJson = if (ext != null) JSONObject(ext) else null
        val aiInfo = extJson?.optJSONObject("AIPictureInfo")
        return aiInfo != null
    }

    override fun init() {
        loadActivityFromIntent()
        binding.actRoot.setOnClickListener {
            PublishCell.ensureState()
            val fragmentManager = (contextLazy as AppCompatActivity).supportFragmentManager
            // The current id is passed to the sheet, and the result comes back through
            // onActivitySelected.
            SelectActSheetDialogFragment.newInstance(activityId)
                .setOnActivitySelectedListener(this@SelectActivityCell).show(fragmentManager)
        }
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        // 0 is the "不参加" choice and -1 means unset; both are left out of the params.
        if (activityId != 0L && activityId != -1L) {
            param["activityId"] = activityId
        }
    }

    override fun isChecked(): Boolean {
        // A selection is only required when the upload config enables it.
        val uploadConfig = ModelStore.instance.get(UploadConfigBody::class.java)
        // For example, with no config loaded this is true; with openUploadSelectActivity true and
        // activityId -1 it is false; choosing "不参加" (0) then makes it true.
        return uploadConfig == null || uploadConfig.openUploadSelectActivity != true || activityId != -1L
    }

    override fun onShow() {
        ModelStore.instance.getSubject(UploadConfigBody::class.java).addObserver(this)
    }

    override fun onHide() {
        // Must pair with onShow, otherwise config updates would keep reaching a hidden cell.
        ModelStore.instance.getSubject(UploadConfigBody::class.java).removeObserver(this)
    }

    override fun onChanged(value: UploadConfigBody?) {
        if (value?.openUploadSelectActivity == true) {
            binding.actRoot.visibility = View.VISIBLE
        } else {
            binding.actRoot.visibility = View.GONE
        }

        // With AI picture info the choice is overwritten by the config's AI activity, falling back
        // to 0 and "不参加" when the config or its fields are null.
        if (hasAiPictureInfo()) {
            val aiActivityId = value?.aiActivityId ?: 0L
            val aiActivityName = value?.aiActivityName ?: "不参加"
            onActivitySelected(ActivityBody(aiActivityId, aiActivityName))
        }

        EventBus.getDefault().post(PublishEvent.StateChanged)
    }

    override fun onReceiveEvent(event: PublishEvent) = Unit
    override fun onActivitySelected(activityInfo: ActivityBody) {
        activityId = activityInfo.activityId
        binding.activityName.text = activityInfo.activityShowName
        EventBus.getDefault().post(PublishEvent.StateChanged)
    }

    override fun bindMaterial(data: MaterialBody) {
        // An AI picture keeps the activity taken from the upload config instead of the material's.
        if (hasAiPictureInfo()) return
        val act = ActivityBody(
            data.activityId ?: 0L, data.activityTitle ?: "不参加"
        )
        onActivitySelected(act)
        // The activity of an existing material can no longer be changed.
        binding.actRoot.setOnClickListener(null)
        // The row's text and icons are greyed to show that it is locked.
        binding.actTitle.setTextColor(Color.parseColor("#999999"))
        binding.activityName.setTextColor(Color.parseColor("#999999"))
        binding.actLeftIcon.setColorFilter(Color.parseColor("#999999"))
        binding.actRightIcon.setColorFilter(Color.parseColor("#999999"))
    }

}
