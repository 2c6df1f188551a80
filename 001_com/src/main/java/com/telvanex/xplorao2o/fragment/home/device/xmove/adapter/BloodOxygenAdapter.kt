/*
 * Binds a list of blood oxygen readings to rows that show each value on a read-only seek bar, as
 * text, and as a time of day. onCreateViewHolder inflates a heart-rate row layout,
 * onBindViewHolder fills it from adapterList at the given position, and getItemCount reports that
 * list's size. setData swaps the list reference that the other methods read from.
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
import java.util.ArrayList
import java.util.Locale

open class BloodOxygenAdapter(private val context: Context, private var adapterList: ArrayList<XmoveBloodOxygen>) :
    RecyclerView.Adapter<BloodOxygenAdapter.ViewHolder>() {

    private val TAG = "HeartRateAdapter"
    private val LOG = AppLog.getInstance()


    class ViewHolder(val binding: ItemHeartRateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val oxygen = adapterList[position]

        holder.binding.apply {

            seekBar.progress = oxygen.blood
            bmbValue.text = "${oxygen.blood}"
            // Only the clock time is shown and the date part of dateTime is dropped, so readings
            // from different days look alike.
            tvMessage.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(oxygen.dateTime)
            // The bar is display-only, so every touch is consumed
            seekBar.setOnTouchListener { _, _ -> true }

            when {
                // Branches are checked in order, so each value gets the first band it falls under:
                // 95 is green, 110 yellow, 130 orange, and 140 or more red.
                oxygen.blood < 100 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_green)
                }
                oxygen.blood < 120 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_yellow)

                }
                oxygen.blood < 140 -> {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_orange)
                }
                else -> seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_red)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the list itself.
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

    fun setData(newItems: ArrayList<XmoveBloodOxygen>) {
        adapterList = newItems
    }

}
