/*
 * Shows a list of XPContact entries, each with a profile image, a name and a country code joined
 * to the phone number. A tap hands the tapped contact to the funContactClick lambda. The image
 * comes from a URL built from the contact's file id, or from the default profile drawable when
 * that id is empty. setData swaps the whole list.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xpushapi.common.AppUtil

import java.util.ArrayList

open class XPContactsAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPContact>,
    private val funContactClick: (XPContact) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_contact_normal, parent, false)

        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, po: Int) {
        val holder: ContactViewHolder = vh as ContactViewHolder
        // Position is read at bind time for binding; the click handler reads the current index when clicked.
        val position: Int = po

        holder.itemView.setOnClickListener {
            // adapterPosition is NO_POSITION (-1) while the holder is being removed or its
            // position is pending, so such taps are ignored instead of indexing the list with -1.
            val clicked: Int = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                funContactClick.invoke(mItems[clicked])
            }
        }

        // data binding
        val item: XPContact = (mItems[position])
        val name: String = item.name
        // The result of checkPlus for the country code is joined to the local number with a single
        // space.
        val number: String = AppUtil.checkPlus(item.countryPhoneNumber).let { "$it ${item.phoneNumber}" };

        // Typed Any because Glide's load accepts either the built URL string or the drawable
        // resource id.
        val imageUrl: Any = item.file.id.let {
            // The URL is the format string with PROFILE_ID_KEY replaced by the file id.
            if (it.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(
                MainActivity.PROFILE_ID_KEY,
                it
            );
            else
                R.drawable.ic_default_profile1;
        }

        // The placeholder shows the default picture while a URL is still loading.
        Glide.with(holder.itemView)
            .load(imageUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile1)
            .into(holder.ivContactProfile)

        holder.tvContactName.text = name
        holder.tvContactPhoneNumber.text = number

        // Only the first row shows the tag. Every other row hides it, which also clears it on
        // reused holders.
        holder.lvTag.visibility = if(position == 0) View.VISIBLE else View.GONE
    }


    class ContactViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var lvGuardianContact: ViewGroup = v.findViewById(R.id.lvGuardianContact)

        var lvTag: ViewGroup = v.findViewById(R.id.lvTag)

        var ivContactProfile: ImageView = v.findViewById(R.id.ivContactProfile)
        var tvContactName: TextView = v.findViewById(R.id.tvContactName)
        var tvContactPhoneNumber: TextView = v.findViewById(R.id.tvContactPhoneNumber)
    }

    fun setData(newItems: ArrayList<XPContact>) {
        // Only the list reference is swapped, and no notify call is made here. Rows already on
        // screen keep their old data until the caller notifies the adapter, while click handlers
        // already read from the new list.
        mItems = newItems
    }
}
