/*
 * Lists Wi-Fi entries by name and passes the tapped SetWIFI to funItemClick. Each bind reads one
 * entry, ties the row's click to that entry and decides whether the status label is shown. The
 * list is fixed at construction, since mItems is a val and this adapter has no setter.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.databinding.ItemSetWifiBinding
import com.telvanex.xplorao2o.model.sample.SetWIFI
import java.util.ArrayList

class SetWifiListAdapter(
    private val mContext: Context,
    private val mItems: ArrayList<SetWIFI>, private val funItemClick: (SetWIFI) -> Unit
) : RecyclerView.Adapter<SetWifiListAdapter.ViewHolder>() {

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The entry object is captured rather than the position, so a click delivers exactly the
        // object this row was bound to.
        val setWIFI = mItems[position]
        vh.itemView.setOnClickListener {
            onWifiClick(setWIFI)
        }
        vh.binding.tvWifiName.text = setWIFI.name
        // Only the exact string "local" hides the label; any other state, including a different
        // case such as "Local", keeps it visible.
        vh.binding.tvWifiSatus.visibility =
            if (setWIFI.state == "local") View.GONE else View.VISIBLE
    }

    private fun onWifiClick(setWIFI: SetWIFI) {
        funItemClick(setWIFI)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = ItemSetWifiBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    class ViewHolder(var binding: ItemSetWifiBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
