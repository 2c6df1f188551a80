/*
 * Shows place search suggestions in a RecyclerView, with one row per XPPlaces showing its name and
 * address. A tapped row is reported to the funItemClick callback given at construction. setData
 * replaces the whole list and refreshes every row. Click handlers read the list at click time, so
 * they act on the current data.
 */
package com.telvanex.xplorao2o.fragment.home.device.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.databinding.ItemPlaceAutoSearchBinding
import com.telvanex.xplorao2o.model.XPPlaces

class PlaceAutoCompleteAdapter(private var adapterList: List<XPPlaces>, private val funItemClick: (XPPlaces) -> Unit) :
    RecyclerView.Adapter<PlaceAutoCompleteAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemPlaceAutoSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, not on each bind. It looks up the row
            // position only when clicked, so recycled holders need no new listener.
            binding.parentLayout.setOnClickListener(View.OnClickListener {
                onParentClick()
            })
        }

        private fun onParentClick() {
            // bindingAdapterPosition can be NO_POSITION (-1) if the item was removed before the
            // click is handled, so such a click is ignored.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val place = adapterList[position]
            funItemClick(place)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // RecyclerView passes a position within 0 until getItemCount, that is,
            // adapterList.size.
            val place = adapterList[position]
            address.text = place.address
            name.text = place.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself. The parent is
        // still passed so the root's layout params are resolved.
        val binding = ItemPlaceAutoSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    fun setData(adapterList: List<XPPlaces>) {
        this.adapterList = adapterList
        // No per-item changes are computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
