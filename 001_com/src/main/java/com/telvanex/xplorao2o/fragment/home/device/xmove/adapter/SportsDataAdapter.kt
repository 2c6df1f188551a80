/*
 * Shows XmoveBloodOxygen readings as read-only bars. Each bar has its value, an HH:mm:ss time and
 * a color picked by value band. The list comes from the constructor or setData, and each row is
 * bound straight from its item.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemHeartRateBinding
import com.telvanex.xplorao2o.model.XmoveBloodOxygen
import com.telvanex.xpushapi.common.AppLog
import java.text.SimpleDateFormat
import java.util.Locale

open class SportsDataAdapter(
    private val context: Context,
    private var adapterList: ArrayList<XmoveBloodOxygen>
) : RecyclerView.Adapter<SportsDataAdapter.ViewHolder>() {
    private val TAG: String = "HeartRateAdapter"
    private val LOG: AppLog = AppLog.getInstance()

    class ViewHolder(val binding: ItemHeartRateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterList[position]

        // SeekBar clamps progress to its own range, so the bar can saturate while the text still
        // shows the exact value.
        holder.binding.seekBar.progress = data.blood
        holder.binding.bmbValue.text = data.blood.toString()
        // Formatted in the device's default locale and time zone; the date part is dropped.
        val tvDate = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        holder.binding.tvMessage.text = tvDate.format(data.dateTime)
        // Consume all touches so the bar is display-only
        holder.binding.seekBar.setOnTouchListener { _, _ -> true }
        // Bands by blood: below 100 green, 100 to 119 yellow, 120 to 139 orange, 140 and up red;
        // for example 125 gives orange.
        if (data.blood < 100) {
            holder.binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_green)
        } else if (data.blood < 120) {
            holder.binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_yellow)
        } else if (data.blood < 140) {
            holder.binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_orange)
        } else {
            holder.binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_red)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHeartRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    fun setData(newItems: ArrayList<XmoveBloodOxygen>) {
        // Swaps the list without notifying RecyclerView, so the caller has to refresh.
        adapterList = newItems
    }

}
