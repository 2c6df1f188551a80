/*
 * A RecyclerView adapter that lists silent-mode schedules, each with a time range, an on/off
 * switch and a row of weekday checkboxes. Binding turns the start and end minute counts into
 * localized times and sets the switch from the status. It ticks the weekday boxes from the
 * weekRepeat string and chooses between a single label and the day row. Row taps go to
 * funItemClick, and only switch flips made by the user go to funSwitchChangeListener. setData
 * swaps the list without notifying, so the caller must refresh.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemDoNotDisturbBinding
import com.telvanex.xplorao2o.ext.WeekRepeat
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.model.XPSilentMode
import com.telvanex.xplorao2o.type.NormalStatus

class DoNotDisturbListAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPSilentMode>,
    private val funItemClick: (Int, XPSilentMode) -> Unit,
    private val funSwitchChangeListener: (Int, XPSilentMode, Boolean) -> Unit,
) : RecyclerView.Adapter<DoNotDisturbListAdapter.ViewHolder>() {
    /**
     * The position and item used in both callbacks are fixed when the row is bound.
     */
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val silentMode = mItems[position]

        vh.itemView.setOnClickListener {
            funItemClick(position, silentMode)
        }

        // start and end count minutes since midnight. For example, 1350 gives hour 22 and minute
        // 30.
        val startHour = silentMode.start / 60
        val startMinute = silentMode.start % 60
        val endHour = silentMode.end / 60
        val endMinute = silentMode.end % 60

        val startTime = TelvanexUtil.getLocalFormatTime(mContext, startHour, startMinute)
        val endTime = TelvanexUtil.getLocalFormatTime(mContext, endHour, endMinute)

        // Joins the two times as "start : end".
        vh.binding.tvTime.text = "$startTime : $endTime"


        // SwitchButton
        vh.binding.swOnOff.isChecked = silentMode.status == NormalStatus.ENABLE.toString()

        // isPressed is true only during a user touch. Setting isChecked from code, including the
        // line above while an older listener is still attached, therefore never reaches the
        // callback.
        vh.binding.swOnOff.setOnCheckedChangeListener { _, isChecked ->
            if (vh.binding.swOnOff.isPressed) {
                funSwitchChangeListener(position, silentMode, isChecked)
            }
        }

        // Editable Day LayoutVisibility (Once / Repeat)
        for ((switch, day) in silentMode.weekRepeat.withIndex()) {
            // Character i of weekRepeat sets box i in days, which is ordered Sunday first. Only
            // '1' ticks a box, so "0111110" ticks Monday through Friday.
            vh.days[switch].isChecked = day == '1'
        }
        val weekRepeat = silentMode.weekRepeat
        // When every day is on, a single "every day" label replaces the day row. When every day is
        // off, the label is shown empty. Any other pattern shows the ticked day row.
        when (weekRepeat) {
            WeekRepeat.All_DAY_ON.rawValue -> {
                vh.binding.tvSingleDay.visibility = View.VISIBLE
                vh.binding.cvDayZoneSchool.root.visibility = View.GONE
                vh.binding.tvSingleDay.text = mContext.getString(R.string.every_day)
            }
            WeekRepeat.All_DAY_OFF.rawValue -> {
                vh.binding.tvSingleDay.visibility = View.VISIBLE
                vh.binding.cvDayZoneSchool.root.visibility = View.GONE
                vh.binding.tvSingleDay.text = ""
            }
            else -> {
                vh.binding.tvSingleDay.visibility = View.GONE
                vh.binding.cvDayZoneSchool.root.visibility = View.VISIBLE
            }
        }

        setItemStatus(vh, silentMode.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDoNotDisturbBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDoNotDisturbBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The order, Sunday through Saturday, must match the character positions in weekRepeat.
         */
        var days: ArrayList<AppCompatCheckBox> = arrayListOf(
            binding.cvDayZoneSchool.cbSun,
            binding.cvDayZoneSchool.cbMon,
            binding.cvDayZoneSchool.cbTue,
            binding.cvDayZoneSchool.cbWeb,
            binding.cvDayZoneSchool.cbThur,
            binding.cvDayZoneSchool.cbFri,
            binding.cvDayZoneSchool.cbSat,
        )
    }

    /**
     * If the item is disabled, it turns gray.
     * Otherwise, the time turns to colorAccent.
     */
    private fun setItemStatus(vh: ViewHolder, status: String) {
        // Any status string other than NormalStatus.ENABLE.toString() is styled as disabled.
        if (status == NormalStatus.ENABLE.toString()) {
            vh.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            vh.binding.rvSchoolItem.setBackgroundResource(R.drawable.bg_white_clickable)

        } else {
            vh.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_878585))
            vh.binding.rvSchoolItem.setBackgroundResource(R.drawable.bg_gray_clickable)
        }
    }

    /** Return the size of your mItems (invoked by the layout manager)  */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Only the reference changes. The caller must notify the adapter for rows to redraw.
     */
    fun setData(newItems: ArrayList<XPSilentMode>) {
        mItems = newItems
    }
}
