/*
 * Shows a watch's alarms as RecyclerView rows, with the time, a day label, the highlighted
 * weekdays and an on/off switch for each alarm. Binding reads each alarm's repeat string, one '0'
 * or '1' per day starting Monday, through isEveryDay, isToday and the weekday loop. A user toggle
 * updates the alarm in mItems and reports it through the switch callback. When a BLE watch is
 * connected, the toggle also sends every alarm in mItems to it as one packed command.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemXmoveAlarmBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWatchAlarm
import com.telvanex.xpushapi.common.AppLog
import java.util.Calendar

/**
 * The two callbacks receive the adapter position and the alarm object for row taps and switch
 * toggles.
 */
class XmoveAlarmListAdapter(
    private val context: Context,
    private var mItems: ArrayList<XmoveWatchAlarm>,
    private val funItemClick: (Int, XmoveWatchAlarm) -> Unit,
    private val funSwitchCheckChangeListener: (Int, XmoveWatchAlarm) -> Unit,
    ) : RecyclerView.Adapter<XmoveAlarmListAdapter.ViewHolder>() {

        private val TAG = XmoveAlarmListAdapter::class.java.simpleName
        private val LOG = AppLog.getInstance()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XmoveAlarmListAdapter.ViewHolder {
            val binding =
                ItemXmoveAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)

        }
        override fun getItemCount(): Int  = mItems.size

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n", "DefaultLocale")override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]

        holder.itemView.setOnClickListener { funItemClick(position, item) }

        // Every-day takes priority. Otherwise, "Today" shows only for a single-day alarm whose day
        // is today, and every other case shows the weekday zone.
        if (isEveryDay(item)) {
            holder.binding.cvDayZone.visibility = View.GONE
            holder.binding.cvDayAdverb.visibility = View.VISIBLE
            holder.binding.cvDayAdverb.text = "Everyday"
        } else if (!isToday(item)) {
            holder.binding.cvDayZone.visibility = View.VISIBLE
            holder.binding.cvDayAdverb.visibility = View.GONE
        } else if (isToday(item)) {
            holder.binding.cvDayZone.visibility = View.GONE
            holder.binding.cvDayAdverb.visibility = View.VISIBLE
            holder.binding.cvDayAdverb.text = "Today"
        }


        // %02d pads each part to two digits, so hour 7 and minute 5 show as "07:05".
        holder.binding.tvTime.text = String.format("%02d:%02d",item.hour, item.minute)
        val timeAlarm = Calendar.getInstance()
        timeAlarm.set(Calendar.HOUR_OF_DAY, item.hour)
        timeAlarm.set(Calendar.MINUTE, item.minute)

        // Setting isChecked here can fire the listener left from a previous bind; the isPressed
        // check below ignores that call.
        holder.binding.swOnOff.isChecked = item.enable
        if (item.enable) {
            holder.binding.cardView.setCardBackgroundColor(context.getColor(R.color.white))
            holder.binding.tvTime.setTextColor(context.getColor(R.color.black))
        }
        else {
            holder.binding.cardView.setCardBackgroundColor(context.getColor(R.color.card_disable_color))
            holder.binding.tvTime.setTextColor(context.getColor(R.color.gray))
        }


        holder.binding.swOnOff.setOnCheckedChangeListener { _, isChecked ->
            // Only react to user taps, not to programmatic changes while binding
            if (holder.binding.swOnOff.isPressed) {
                item.enable = isChecked
                if (item.enable) {
                    holder.binding.cardView.setCardBackgroundColor(context.getColor(R.color.white))
                    holder.binding.tvTime.setTextColor(context.getColor(R.color.black))
                } else {
                    holder.binding.cardView.setCardBackgroundColor(context.getColor(R.color.card_disable_color))
                    holder.binding.tvTime.setTextColor(context.getColor(R.color.gray))
                }
                funSwitchCheckChangeListener(position, item)
                // Storing the item back keeps mItems current, so the list sent to the watch
                // includes this toggle.
                mItems[position] = item
                // A disconnected watch only gets a log entry. A connected watch that isn't BLE
                // gets nothing.
                if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {
                    if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
                        // Send the full alarm list to the watch
                        val list = ArrayList<Map<String, Any>>()
                        // Each alarm becomes a map with the keys enable, hour, minute, repeat and
                        // type, kept in list order.
                        for (index in 0 until mItems.size) {
                            val map = HashMap<String, Any>()
                            map["enable"] = mItems[index].enable
                            map["hour"] = mItems[index].hour
                            map["minute"] = mItems[index].minute
                            map["repeat"] = mItems[index].repeat
                            map["type"] = mItems[index].type
                            list.add(map)
                        }
                        val command = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(list)
                        // When packing returns null, nothing is sent.
                        if (command != null) {
                            KCTBluetoothManager.getInstance().sendCommand_a2d(command)
                        }
                    }
                } else {
                    Log.v(TAG, "Device Not connected")
                }
            }
        }

        // i walks the repeat string alongside days. For an 8-character string such as "10100000",
        // indices 0 to 6 colour Mon to Sun (Mon and Wed dark, the rest gray), and the last
        // character is never used.
        var i = 0
        item.repeat.forEach {
            if (i < item.repeat.length - 1) {
                if (it.equals('1')) {
                    holder.days[i].setTextColor(context.getColor(R.color.daysblackenable))
                } else {
                    holder.days[i].setTextColor(context.getColor(R.color.gray))
                }
            }
            i++
        }
    }

    /**
     * days is ordered Mon through Sun, so an index into the repeat string selects the matching
     * weekday view.
     */
    class ViewHolder(val binding: ItemXmoveAlarmBinding) : RecyclerView.ViewHolder(binding.root){
        var days = ArrayList<TextView>()
        init {
            days = arrayListOf(
                binding.cbMon,
                binding.cbTue,
                binding.cbWed,
                binding.cbThur,
                binding.cbFri,
                binding.cbSat,
                binding.cbSun
            )
        }
    }

    /**
     * Only the first seven characters count, so "11111110" is every day. substring throws if
     * repeat is shorter than seven characters.
     */
    fun isEveryDay(alarmData:XmoveWatchAlarm): Boolean {
        var youAreActivePerEveryDay=alarmData.repeat.substring(0,7)
        return !youAreActivePerEveryDay.contains("0")
    }

    /**
     * Counts the '1's across the whole string, then maps Calendar's Sunday=1 numbering to Monday=1
     * to Sunday=7. For example, on Wednesday DAY_OF_WEEK 4 becomes 3, which checks repeat[2]. The
     * result is true only with exactly one active day that is today.
     */
    fun isToday(alarmData: XmoveWatchAlarm): Boolean {
        var dayOnActive=0
        for (idx in alarmData.repeat.indices) {
            Character.valueOf(alarmData.repeat[idx]).let {
                if (it.equals('1'))
                    dayOnActive++
            }
        }
        var todayIntOf = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        todayIntOf = if (todayIntOf != 1) todayIntOf - 1 else 7
        var amIActiveToday = false
        if (dayOnActive == 1 && Character.valueOf(alarmData.repeat[todayIntOf-1]).equals(Character.valueOf('1'))){
            amIActiveToday = true
        }
        return amIActiveToday
    }

    /**
     * Only replaces the list reference; rows redraw after the caller triggers a notify call.
     */
    fun setData(newItems:ArrayList<XmoveWatchAlarm>){
        this.mItems=newItems
    }

}
