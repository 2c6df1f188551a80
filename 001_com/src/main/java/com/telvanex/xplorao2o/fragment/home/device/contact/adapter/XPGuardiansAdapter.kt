/*
 * Shows guardian contacts as RecyclerView rows with a circular photo, a name and a phone number,
 * and hands the tapped contact to funContactClick. onCreateViewHolder only builds
 * GuardianViewHolder, so onBindViewHolder can cast its holder directly. Each bind chooses the
 * photo source and a ring colour from the contact's guardian type. setData swaps the list that
 * getItemCount, binding and the click handler all read.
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
import com.telvanex.xplorao2o.type.ContactGuardianType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil

class XPGuardiansAdapter (
    private val mContext : Context,
    private var mItems : ArrayList<XPContact>,
    private val funContactClick      : (XPContact) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = "XPGuardiansAdapter"
    val Log = AppLog.getInstance()

    class GuardianViewHolder(v : View) : RecyclerView.ViewHolder(v) {
        var lvTag : ViewGroup = v.findViewById(R.id.lvTag)

        var rvGuardian1 : ViewGroup = v.findViewById(R.id.rvGuardian1)
        var ivGuardianProfileBackground : ImageView = v.findViewById(R.id.ivGuardianProfileBackground)
        var ivGuardian1Profile : ImageView = v.findViewById(R.id.ivGuardian1Profile)
        var tvGuardian1Name : TextView = v.findViewById(R.id.tvGuardian1Name)
        var tvGuardian1PhoneNumber : TextView = v.findViewById(R.id.tvGuardian1PhoneNumber)
        var vUnderLine : View = v.findViewById(R.id.vUnderLine)

    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val adapterPosition = position
        // The cast holds because onCreateViewHolder never returns another holder type. Adding a
        // second view type without changing this would throw ClassCastException.
        val holder = vh as GuardianViewHolder

        // EVENT
        vh.itemView.setOnClickListener {
            // The contact is looked up in mItems at tap time, using the current position. After
            // setData, the callback therefore gets whatever sits at that index in the new list.
            // Taps on a holder with NO_POSITION are ignored.
            val clicked = vh.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) funContactClick(mItems[clicked])
        }

        // DATA
        val mItem = mItems[adapterPosition]

        val guardianName = mItem.name
        val guardianPhoneNumber = "${AppUtil.checkPlus(mItem.countryPhoneNumber)} ${mItem.phoneNumber}"

        holder.tvGuardian1Name.text = guardianName
        holder.tvGuardian1PhoneNumber.text = guardianPhoneNumber

        // The profile id is substituted for the key placeholder in the image URL format
        val profileImage = mItem.file.id.takeIf { it.isNotEmpty() }?.let { MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, it) } ?: R.drawable.ic_default_profile1
        Glide.with(holder.itemView)
            .load(profileImage)
            .placeholder(R.drawable.ic_default_profile1)
            .circleCrop()
            .into(holder.ivGuardian1Profile)

        // Compares the stored string with the enum's toString. A type stored as FIRST gets the red
        // ring, and any other value gets the green one.
        val isGuardian = mItem.guardianType == ContactGuardianType.FIRST.toString()

        Log.v(TAG, "isGuardian[${adapterPosition}]=${ isGuardian }")
        holder.ivGuardianProfileBackground.setImageResource(if (isGuardian) R.drawable.bg_red_circle_profile_2dp else R.drawable.bg_green_circle_profile)

        // Only the first row shows the tag. It is reset on every bind since rows are recycled.
        holder.lvTag.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_contact_guardians, parent, false)
        val vh = GuardianViewHolder(view)

        return vh
    }

    /**
     * Replaces the list reference only; this method makes no notify call.
     */
    fun setData(newItems: ArrayList<XPContact>) {
        this.mItems = newItems
    }

}
