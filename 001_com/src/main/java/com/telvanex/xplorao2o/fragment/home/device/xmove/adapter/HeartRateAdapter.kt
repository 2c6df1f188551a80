/*
 * Binds heart-rate readings to rows that show each rate on a read-only seek bar, as a number, and
 * as the time it was taken. onCreateViewHolder inflates each row, onBindViewHolder fills it from
 * adapterList at the given position, and getItemCount reports that list's size. setData swaps in a
 * new list and refreshes every row.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemHeartRateBinding
import com.telvanex.xplorao2o.model.XmoveHeartRate
import com.telvanex.xpushapi.common.AppLog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

open class HeartRateAdapter(
    private val context: Context,
    private var adapterList: ArrayList<XmoveHeartRate>
) :
    RecyclerView.Adapter<HeartRateAdapter.ViewHolder>() {

    private val TAG = "HeartRateAdapter"
    private val LOG = AppLog.getInstance()


    class ViewHolder(val binding: ItemHeartRateBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val rate = adapterList[position]

        holder.binding.apply {
            // The bar is display-only, so every touch is consumed
            seekBar.setOnTouchListener { _, _ -> true }
            seekBar.progress = rate.heart
            bmbValue.text = "${rate.heart}"
            // A new formatter is made on each bind, and only the time of day from dateTime is
            // shown, so the date is dropped.
            tvMessage.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(rate.dateTime)

            // The first matching branch wins, so the bands are below 100 green, 100 to 119 yellow,
            // 120 to 139 orange, and 140 and up red; 128, for example, gets orange.
            when {
                rate.heart < 100 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_green)
                }
                rate.heart < 120 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_yellow)

                }
                rate.heart < 140 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_orange)
                }
                else -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_red)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHeartRateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    fun setData(newItems: ArrayList<XmoveHeartRate>) {
        adapterList = newItems
        // The list is stored as passed, not copied, and this call redraws all rows because the old
        // ones no longer match.
        notifyDataSetChanged()
    }

}
