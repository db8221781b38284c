package cn.daltefen.ipshanghai.ui.publish

import android.app.Activity
import android.view.View
import androidx.collection.ArrayMap
import app.api.MaterialApi
import app.editstate.ModifyCellState
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.cell.Availability
import cn.daltefen.ipshanghai.ui.publish.cell.GroupPicturePublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.ImagePublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.InputAuthorCell
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectActivityCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectGroupCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectTagCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectTimeCell
import cn.daltefen.ipshanghai.ui.publish.cell.video.SelectVideoCell
import cn.daltefen.ipshanghai.ui.publish.pattern.DefaultObjectProvider
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The publish screen's form: it builds the cells, holds the values they share (upload config,
 * cover state, edit state), loads the config and a material being edited, keeps the submit button
 * in step with the cells and, on NextStep, collects their params; MaterialPublishCell, filled last,
 * sends them. The store of the screen on show is [instance].
 */
class ModelStore(private val binding: ActivityPublishBinding) : DefaultObjectProvider() {

    init {
        instance = this
    }

    // MaterialPublishCell sends the request, so it fills last.
    private val cells: List<PublishCell> = listOf(
        ImagePublishCell(binding),
        SelectVideoCell(binding),
        SelectTagCell(binding),
        SelectActivityCell(binding),
        SelectGroupCell(binding),
        SelectTimeCell(binding),
        InputAuthorCell(binding),
        // After the cells that fill the first material, which it copies for each further photo.
        GroupPicturePublishCell(binding),
        MaterialPublishCell(binding)
    )

    /** 1 free licence, 2 paid licence (priced in inputPrice). */
    private var empowerType = 1

    fun init() {
        cells.forEach { it.init() }
        cells.forEach { it.onShow() }
        EventBus.getDefault().register(this)
        binding.tvFreeUse.setOnClickListener { selectEmpowerType(1) }
        binding.tvPayUse.setOnClickListener { selectEmpowerType(2) }
        selectEmpowerType(1)
        OssImageUploader.refreshToken()
        loadConfig()
        loadMaterial()
    }

    fun isEdited(): Boolean = get(ModifyCellState::class.java)?.isModify == true

    fun release() {
        EventBus.getDefault().unregister(this)
        cells.forEach { it.onHide() }
        OssImageUploader.clearListener()
        clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishEvent(event: PublishEvent) {
        cells.forEach { it.onReceiveEvent(event) }
        when (event) {
            PublishEvent.NextStep, PublishEvent.Dismiss -> submit()
            else -> binding.submit.isEnabled = cells.all { it.isChecked() }
        }
    }

    private fun selectEmpowerType(type: Int) {
        // The paid licence is offered only when the config opens trading.
        if (type == 2 && get(UploadConfigBody::class.java)?.openTrade != true) return
        empowerType = type
        binding.tvFreeUse.isSelected = type == 1
        binding.tvPayUse.isSelected = type == 2
        binding.clPay.visibility = if (type == 2) View.VISIBLE else View.GONE
    }

    private fun loadConfig() {
        MaterialApi.fetchUploadConfig().subscribe(object : ObserverSubscriber<UploadConfigBody>() {
            override fun onSuccess(t: UploadConfigBody?) {
                t ?: return
                getSubject(UploadConfigBody::class.java).update { t }
                binding.tvPayUse.visibility = if (t.openTrade == true) View.VISIBLE else View.GONE
            }

            override fun onError(t: HttpException) {
                (binding.root.context as? Activity)?.finish()
            }
        })
    }

    /**
     * An "ext" with a materialId re-opens that material for editing; one with an AIPictureInfo (an
     * AI drawing, already stored) puts that picture on the form.
     */
    private fun loadMaterial() {
        val ext = (binding.root.context as? Activity)?.intent?.getStringExtra("ext") ?: return
        JSONObject(ext).optJSONObject("AIPictureInfo")?.let { ai ->
            val src = ai.optString("originSrc")
            val picture = PictureExtraInfo(ai.optInt("imageWidth"), ai.optInt("imageHeight"), src, src)
            cells.forEach { it.bindMaterial(MaterialBody(type = 2, coverUrl = src, pictureExtraInfo = picture)) }
        }
        val materialId = JSONObject(ext).optLong("materialId")
        if (materialId == 0L) return
        MaterialApi.fetchMaterial(materialId).subscribe(object : ObserverSubscriber<MaterialBody>() {
            override fun onSuccess(t: MaterialBody?) {
                t ?: return
                binding.title.setText(t.title)
                binding.desc.setText(t.abstractInfo)
                selectEmpowerType(t.empowerType ?: 1)
                binding.inputPrice.setText(t.empowerPrice)
                cells.forEach { it.bindMaterial(t) }
            }
        })
    }

    private fun submit() {
        // A cell that is still busy (a video uploading) shows why and holds the submit back.
        if (cells.any { it is Availability && it.isBusy() }) return
        if (!cells.all { it.isChecked() }) return
        val param = ArrayMap<String, Any>()
        val material = ArrayMap<String, Any>()
        param["materialSubmitList"] = arrayListOf<Any>(material)
        material["title"] = binding.title.text.toString()
        material["abstractInfo"] = binding.desc.text.toString()
        material["empowerType"] = empowerType
        if (empowerType == 2) material["empowerPrice"] = binding.inputPrice.text.toString()
        cells.forEach { it.fillParams(param) }
    }

    companion object {
        lateinit var instance: ModelStore
    }
}
