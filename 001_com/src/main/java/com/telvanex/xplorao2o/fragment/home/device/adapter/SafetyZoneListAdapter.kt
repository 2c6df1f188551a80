/*
 * Shows safe zones as rows of name and address and passes the tapped row's zone to the
 * funItemClick callback. Rows are built through view binding in onCreateViewHolder and filled from
 * mItems in onBindViewHolder, so both read whatever list is held at that moment. setData only
 * replaces the list reference and sends no change notification itself, so the caller decides when
 * the rows redraw.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.databinding.ItemSafetyZoneBinding
import com.telvanex.xplorao2o.model.XPSafeZone
import java.util.ArrayList

class SafetyZoneListAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPSafeZone>,
    private val funItemClick: (XPSafeZone) -> Unit,
    private val funItemDeleteClick: (XPSafeZone) -> Unit
) : RecyclerView.Adapter<SafetyZoneListAdapter.ViewHolder>() {

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        vh.binding.tvTitle.text = mItems[position].name
        vh.binding.tvAddress.text = mItems[position].address
        // The lambda captures the position at bind time, so a tap reports whichever item held that
        // slot when the row was last bound.
        vh.binding.root.setOnClickListener { view -> onItemClick(position, view) }
    }

    private fun onItemClick(position: Int, view: View) {
        System.out.println("SafetyZoneListAdapter.onBindViewHolder")
        funItemClick(mItems[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSafetyZoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    class ViewHolder(val binding: ItemSafetyZoneBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(newItems: ArrayList<XPSafeZone>) {
        mItems = newItems
    }
}
