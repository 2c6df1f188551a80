/*
 * Binds a list of EuiccProfile items to rows of a RecyclerView, one row per item. Each row shows
 * the profile's name, a status label, its provider and its ICCID. Tapping a row hands that profile
 * to the funItemClick callback. The adapter keeps the list it is given and reads it on each bind
 * and count, so the count always equals the list's current size.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.xplorao2o.R
import java.util.ArrayList

open class EsimProfileListAdapter(
    private val mContext: Context,
    private val mItems: ArrayList<EuiccProfile>,
    private val funItemClick: (EuiccProfile) -> Unit
) : RecyclerView.Adapter<EsimProfileListAdapter.ViewHolder>() {

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    /**
     * Looks up the row's four text views once per inflated row, so binding does not search the
     * view tree again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var tvContent1: TextView
        var tvContent2: TextView
        var tvContent3: TextView
        var tvContent4: TextView

        constructor(v: View) : super(v) {
            tvContent1 = v.findViewById(R.id.tvContent1)
            tvContent2 = v.findViewById(R.id.tvContent2)
            tvContent3 = v.findViewById(R.id.tvContent3)
            tvContent4 = v.findViewById(R.id.tvContent4)
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // Set again on every bind, replacing the listener left by the row's earlier item, and
        // reads the item at the position given to that bind.
        vh.itemView.setOnClickListener {
            funItemClick(mItems[position])
        }

        vh.tvContent1.text = mItems[position].name
        // Status 1 selects one label; any other status value selects the other.
        if (mItems[position].status == 1) {
            vh.tvContent2.text = mContext.getString(R.string.esim_management_25)
        } else {
            vh.tvContent2.text = mContext.getString(R.string.esim_management_26)
        }
        vh.tvContent3.text = mItems[position].provider
        vh.tvContent4.text = mItems[position].iccid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = inflater.inflate(R.layout.item_esim_profile, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

}
