/*
 * Shows device contacts as a checkable list grouped by initial, and acts as the SectionIndexer for
 * a fast-scroll control. getSections walks the list once, marks the first contact of each initial
 * as a header and records its index. onBindViewHolder later reads those header flags to show the
 * initial above that row. getPositionForSection reads the indexes stored by the last getSections
 * call, so getSections must run before it. Each bind restores the row's tick from the contact,
 * reports later ticks through itemChanged, and loads the contact's photo from the contacts
 * provider.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact.adapter

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.model.sample.Contact
import com.telvanex.xpushapi.common.AppLog

import java.io.InputStream
import java.util.ArrayList

class ContactListAdapter(private var mContext: Context, itemList: ArrayList<Contact>) :
        RecyclerView.Adapter<ContactListAdapter.ViewHolder>(), SectionIndexer {

    companion object {
        private const val TAG: String = "ContactListAdapter"
        private val Log: AppLog = AppLog.getInstance()
    }

    /**
     * The caller's Contact objects are changed in place: ticks and header flags are written
     * straight onto them.
     */
    var mItems: ArrayList<Contact> = itemList
    /**
     * Indexes into mItems of the first contact of each section, in section order; every
     * getSections call rebuilds this list from scratch.
     */
    private var mSectionPositions: ArrayList<Int> = arrayListOf()
    var itemClick: ItemClick? = null
    /**
     * When this is null, no checked listener is attached in onBindViewHolder, so a tick changes
     * only the checkbox and not the contact's isChecked.
     */
    var itemChanged: ItemCheckChange? = null

    interface ItemCheckChange {
        fun onChanged(view: View, position: Int, item: Contact, checked: Boolean)
    }

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun getSections(): Array<String> {
        val sections: ArrayList<String> = arrayListOf()

        // The header count only sets the starting capacity of the new position list; the positions
        // themselves are filled in by the loop below.
        val list: Array<String> = mItems.filter { item -> item.isHeader }.size.let { size ->
            mSectionPositions = ArrayList(size)
            mItems.forEachIndexed { i, contact ->

                val initial: String =
                        contact.name.uppercase().let { name -> TelvanexUtil.getInitial(name) }
                Log.v(TAG, "DEBUG=$initial")
                // A contact starts a section only if its initial has not been seen yet. For
                // example, initials A, A, B give sections [A, B] and mSectionPositions [0, 2], and
                // only items 0 and 2 are marked as headers.
                if (!sections.contains(initial)) {

                    sections.add(initial)
                    mSectionPositions.add(i)

                    mItems[i].isHeader = true
                    mItems[i].initialLetter = initial
                }
            }

            sections.toTypedArray()
        }
        return list
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(vh: ViewHolder, po: Int) {
        val position: Int = po

        // last item margin bottom
        val lp: ViewGroup.MarginLayoutParams =
                vh.rvContactItemLayout.layoutParams as RecyclerView.LayoutParams

        // Layout margins are in pixels, so the last row gets 300 px of space below it at any
        // screen density. Every other row is set back to 0 because holders are reused.
        lp.bottomMargin =
                if (position == mItems.lastIndex) 300 else 0
        vh.rvContactItemLayout.layoutParams = lp

        // A tap anywhere on the row flips the checkbox, which then runs the checked listener set
        // below if one is attached.
        vh.itemView.setOnClickListener {
            vh.cbSelect.let { it.isChecked = !it.isChecked }
        }

        // listener on checked
        // The old listener is removed first, so restoring this contact's stored tick does not
        // call back for the contact the holder showed before.
        vh.cbSelect.setOnCheckedChangeListener(null)
        vh.cbSelect.isChecked = mItems[position].isChecked
        if (itemChanged != null) {
            // The listener is only set while a callback is set; the tick is kept on the contact.
            vh.cbSelect.setOnCheckedChangeListener { view, isChecked ->
                mItems[position].isChecked = isChecked
                // The change is reported after the contact is updated, so item already carries the
                // new isChecked value.
                itemChanged?.onChanged(
                        view = view,
                        position = position,
                        item = mItems[position],
                        checked = isChecked
                )
            }
        }

        // when group header!!
        if (mItems[position].isHeader) {
            // getSections sets initialLetter on the contacts it marks as headers.
            vh.tvInitial.text = mItems[position].initialLetter
            vh.tvInitial.visibility = View.VISIBLE

        } else {
            // GONE rather than INVISIBLE, so rows that are not headers take no space for the
            // initial; setting it here also clears a header shown earlier by a reused holder.
            vh.tvInitial.visibility = View.GONE
        }

        // binding
        vh.tvName.text = mItems[position].name
        vh.tvPhoneNumber.text = mItems[position].phoneNumber
        // The bitmap is read from the contacts provider on the calling thread before Glide gets
        // it. Glide only crops it to a circle and ties the load to the row view.
        vh.itemView.let { context ->
            Glide.with(context)
                    .load(getContactProfilePhoto(mContext, mItems[position].contactId))
                    .circleCrop()
                    .into(vh.ivContactProfile)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater)

        val view: View = inflater.inflate(
                R.layout.item_contact_checkable,
                parent,
                false
        )

        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInitial: TextView = v.findViewById(R.id.tvInitial)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPhoneNumber: TextView = v.findViewById(R.id.tvPhoneNumber)
        var ivContactProfile: ImageView = v.findViewById(R.id.ivContactProfile)
        var rvContactItemLayout: ViewGroup = v.findViewById(R.id.rvContactItemLayout)
        var cbSelect: CheckBox = v.findViewById(R.id.cbSelect)
    }

    /**
     * Returns the contact's stored photo. It returns the default profile picture instead when
     * contactId is 0, no photo stream exists, the data cannot be decoded, or the lookup throws.
     * The context argument supplies the content resolver, while the default image comes from
     * mContext's resources.
     */
    private fun getContactProfilePhoto(context: Context, contactId: Long): Bitmap {
        var photo: Bitmap? =
                BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_default_profile1)
        // A contactId of 0 is treated as no contact, so the provider is not queried at all.
        if (contactId != 0L) {
            try {
                val uri: Uri =
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
                val input: InputStream? =
                        ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver,
                                                                              uri)

                // decodeStream can return null for unreadable data; the default picture is kept then.
                photo = if (input != null) BitmapFactory.decodeStream(input) ?: photo else photo

                input?.run {
                    close()
                }

            } catch (e: Exception) {
                // After any failure, photo still holds the default picture.
                e.printStackTrace()
            }
        }

        return photo!!
    }

    override fun getItemCount(): Int {
        return mItems.size

    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // sectionIndex must fall within the sections last returned by getSections; otherwise this
        // lookup throws.
        return mSectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        // Every position maps to section 0.
        return 0
    }
}
