/*
 * Shows a list of watch alarms in a RecyclerView, one ItemAlertBinding row per XPWatchAlarm.
 * onBindViewHolder turns the alarm's minute-of-day into a localized time and sets the on/off
 * switch and the seven weekday checkboxes from the weekRepeat string. It then picks either a
 * single-day label or the weekday strip, and setItemStatus colors the row by status. Row taps and
 * user switch toggles reach the caller through the two constructor lambdas, with the bound
 * position and alarm. setData only swaps the backing list reference.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemAlertBinding
import com.telvanex.xplorao2o.ext.WeekRepeat
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.type.NormalStatus
import java.util.ArrayList
import java.util.Calendar

/**
 * funItemClick gets the adapter position and alarm of a tapped row. funSwitchCheckChangeListener
 * also gets the new checked state, and only for toggles made by touch.
 */
class AlertListAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPWatchAlarm>,
    private val funItemClick: (Int, XPWatchAlarm) -> Unit,
    private val funSwitchCheckChangeListener: (Int, XPWatchAlarm, Boolean) -> Unit
) : RecyclerView.Adapter<AlertListAdapter.ViewHolder>() {
    private val TAG = AlertListAdapter::class.java.simpleName


    class ViewHolder(val binding: ItemAlertBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The checkboxes run from Sunday to Saturday, so index i matches character i of weekRepeat
         * in onBindViewHolder.
         */
        var days = arrayListOf(
            binding.cSun,
            binding.cMon,
            binding.cTue,
            binding.cWeb,
            binding.cThur,
            binding.cFri,
            binding.cSat
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAlertBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val item = mItems[position]
        // Rows are recycled, so the label is cleared first. Branches that show it without setting
        // text, such as All_DAY_OFF, then display it empty instead of showing a previous alarm's
        // "today" or "every day".
        vh.binding.tvSingleDay.text = ""
        vh.itemView.setOnClickListener {
            funItemClick(position, item)
        }

        vh.binding.tvTitle.text = item.name

        // occurMin counts minutes from midnight, so 545 gives hour 9 and min 5.
        val hour = item.occurMin / 60
        val min = item.occurMin % 60

        val time = TelvanexUtil.getLocalFormatTime(this.mContext, hour, min)
        vh.binding.tvTime.text = time

        Log.v(TAG,"DEBUG:status=${item.status}")
        vh.binding.swOnOff.isChecked = item.status == NormalStatus.ENABLE.toString()
        // Setting isChecked while binding can fire a listener left on a recycled switch. The
        // isPressed check passes only touch-driven changes to the callback.
        vh.binding.swOnOff.setOnCheckedChangeListener { _, isChecked ->
            if(vh.binding.swOnOff.isPressed) {
                funSwitchCheckChangeListener(position, item, isChecked)
            }
        }

        val weekSb = item.weekRepeat
        var index = 0
        // Each character marks one weekday, and only '1' checks its box. For example, "0111110"
        // checks Monday through Friday.
        for (char in weekSb) {
            vh.days[index++].isChecked = (char == '1')
        }

        // Equal start and end timestamps mark a one-time alarm, which gets a "today" or "tomorrow"
        // label instead of the weekday strip.
        if(item.start == item.end){
            //one day
            val alarmDate = Calendar.getInstance()
            // start is in seconds, and Calendar needs milliseconds.
            alarmDate.timeInMillis = item.start * 1000L

            val today = Calendar.getInstance()
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)

            vh.binding.tvSingleDay.visibility =View.VISIBLE
            vh.binding.cvDayZone.visibility = View.GONE

            // Both YEAR and DAY_OF_YEAR are compared, so the same day number in a different year
            // does not count as today.
            if(today[Calendar.YEAR] == alarmDate[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == alarmDate[Calendar.DAY_OF_YEAR]){
                vh.binding.tvSingleDay.text = this.mContext.getString(R.string.common_today)
            }else if(tomorrow[Calendar.YEAR] == alarmDate[Calendar.YEAR] && tomorrow[Calendar.DAY_OF_YEAR] == alarmDate[Calendar.DAY_OF_YEAR]){
                vh.binding.tvSingleDay.text = this.mContext.getString(R.string.common_tomorrow)
            }else {
                // A one-time alarm on any other date shows neither the label nor the weekday
                // strip.
                vh.binding.tvSingleDay.visibility = View.GONE
                vh.binding.cvDayZone.visibility = View.GONE
            }
        }else{

            // For repeating alarms, the all-on pattern shows "every day", the all-off pattern
            // shows the blank label, and any mixed pattern shows the checkbox strip.
            when (item.weekRepeat) {
                WeekRepeat.All_DAY_ON.rawValue -> {
                    vh.binding.tvSingleDay.visibility = View.VISIBLE
                    vh.binding.cvDayZone.visibility = View.GONE
                    vh.binding.tvSingleDay.text = this.mContext.getString(R.string.every_day)
                }
                WeekRepeat.All_DAY_OFF.rawValue -> {
                    vh.binding.tvSingleDay.visibility = View.VISIBLE
                    vh.binding.cvDayZone.visibility = View.GONE
                }
                else -> {
                    vh.binding.tvSingleDay.visibility = View.GONE
                    vh.binding.cvDayZone.visibility = View.VISIBLE
                }
            }



        }



        // This runs last, so the title and time colors and the background follow the same status
        // that set the switch.
        setItemStatus(vh, item.status)
    }

    private fun setItemStatus(vh: ViewHolder, status: String) {
        // status is a String, so it is compared with the enum's toString() form. Any other value,
        // including a different case, gets the gray disabled style.
        if (status == NormalStatus.ENABLE.toString()) {
            vh.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            vh.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            vh.binding.rvItem.setBackgroundResource(R.drawable.bg_white_clickable)
        } else {
            vh.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_878585))
            vh.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_878585))
            vh.binding.rvItem.setBackgroundResource(R.drawable.bg_gray_clickable)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * This replaces the list reference only. No notify call is made here.
     */
    fun setData(newItems: ArrayList<XPWatchAlarm>) {
        this.mItems = newItems
    }
}
