/*
 * Shows blood pressure readings as rows with two read-only seek bars for the high and low values,
 * their numbers, and a time built from the reading's hour, minute and second fields.
 * onCreateViewHolder inflates the rows, and onBindViewHolder fills each one from adapterList at
 * its position. setData replaces that list and redraws every row.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.databinding.ItemBloodPressureBinding
import com.telvanex.xplorao2o.model.XmoveBloodPressure
import com.telvanex.xpushapi.common.AppLog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

open class BloodPressureAdapter(private val context: Context, private var adapterList: ArrayList<XmoveBloodPressure>) :
    RecyclerView.Adapter<BloodPressureAdapter.ViewHolder>() {

    private val TAG = "BloodPressureAdapter"
    private val LOG = AppLog.getInstance()


    class ViewHolder(val binding: ItemBloodPressureBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            // The bars are display-only, so every touch is consumed
            highSeekBar.setOnTouchListener { _, _ -> true }
            lowSeekBar.setOnTouchListener { _, _ -> true }

            val pressure = adapterList[position]
            highSeekBar.progress = pressure.high
            lowSeekBar.progress = pressure.low
            
            highValue.text = "${pressure.high}"
            lowValue.text = "${pressure.low}"

            // The calendar starts at the current moment, and then its hour, minute and second are
            // overwritten; the date stays today's but is not printed. For hour 7, minute 5 and
            // second 3 the row reads "07:05:03".
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = pressure.hour
            calendar[Calendar.MINUTE] = pressure.minute
            calendar[Calendar.SECOND] = pressure.second
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val time = dateFormat.format(calendar.time)

            tvMessage.text = time
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemBloodPressureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    fun setData(newItems: ArrayList<XmoveBloodPressure>) {
        adapterList = newItems
        // Redraws the whole list, since nothing compares the new items with the old ones.
        notifyDataSetChanged()
    }

}
