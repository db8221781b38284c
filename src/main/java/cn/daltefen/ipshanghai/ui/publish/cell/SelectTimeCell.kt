/*
 * Shows a date in yyyy/MM/dd form, starting at today or at a material's time, and lets the user
 * change it with a date picker bound to the date row. The displayed text is the only state kept.
 * The picker callback writes it, and fillParams parses it back with the same format to produce the
 * materialTime value.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.utils.DateUtils
import com.bigkoo.pickerview.view.TimePickerView
import event.PublishEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectTimeCell(private val binding: ActivityPublishBinding) : PublishCell {

    private var pickerView: TimePickerView? = null
    /**
     * Used for both display and parsing, so the label and fillParams agree on one pattern.
     */
    private val dateFormat =
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private val contextLazy by lazy {
        binding.root.context
    }

    private fun bindDateClick() {
        binding.dateRoot.setOnClickListener {
            showPicker()
        }
    }

    private fun showCurrentTime() {
        val currentTimeMillis = System.currentTimeMillis()
        showTime(currentTimeMillis)
    }

    private fun showTime(timestamp: Long) {
        binding.date.text = DateUtils.formatTime(timestamp, dateFormat)
    }

    private fun showPicker() {
        // selectedDate is today, not the date currently in the label.
        val selectedDate = Calendar.getInstance()
        // Dates after today cannot be picked.
        val endDate = Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE))
        }
        // A pick only updates the label; fillParams reads the value back from it later.
        val builder = j2.b_2(contextLazy) { date, _ ->
            PublishCell.ensureState()
            binding.date.text = dateFormat.format(date)
        }.l(selectedDate).x(null, endDate).s(R.layout.layout_time_picker) { v ->
            val tvSubmit = v.findViewById<View>(R.id.picker_submit)
            val ivCancel = v.findViewById<View>(R.id.picker_cancel)
            tvSubmit.setOnClickListener {
                pickerView?.let {
                    it.H()
                    it.f()
                }
            }
            ivCancel.setOnClickListener {
                pickerView?.f()
            }
            v.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.k(18).J(
            booleanArrayOf(
                true, true, true, false, false, false
            )
        ).r("年", "月", "日", "时", "分", "秒").n(ContextCompat.getColor(contextLazy, R.color.picker_primary))
            .t(3f).B(Color.BLACK)
            .C(ContextCompat.getColor(contextLazy, R.color.picker_text))
            .D(0, 0, 0, 0, 0, 0)
            .d(false)
            .b()
        // Kept in a field so the submit and cancel buttons of the custom layout can reach it.
        pickerView = builder
        pickerView?.x()
    }

    /**
     * Fills the label first, so the row shows today before any pick.
     */
    override fun init() {
        showCurrentTime()
        bindDateClick()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        // Only the date part survives, because the label holds no time of day.
        val timestamp = DateUtils.parseTime(binding.date.text.toString(), dateFormat)
        PublishCell.extractMaterialParams(param)["materialTime"] = timestamp
    }

    override fun isChecked(): Boolean {
        return true
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }

    override fun bindMaterial(data: MaterialBody) {
        // A material without a time falls back to the current time, as init does.
        data.materialTime?.let {
            showTime(it)
        } ?: showTime(System.currentTimeMillis())
    }

}
