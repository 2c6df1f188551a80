/*
 * A RecyclerView adapter that shows a checkable list of contacts with initial-letter headers, a
 * name search and A-Z fast-scroll sections. setData sets the displayed list and setSearchList sets
 * the source list. filter rebuilds the displayed list from the source list, reruns checkHeader and
 * then notifies. Each bound row shows its header letter when isHeader is set, a formatted phone
 * number and the contact's photo, and reports checkbox changes through funContactClick.
 * getSections fills mSectionPositions, which getPositionForSection reads, so getSections has to
 * run before any section lookup.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

open class ContactListAdapter(private var mContext: Context,
                         private var mItems: ArrayList<Contact>,
                         private val funContactClick: (Contact, Boolean) -> Unit)
    : RecyclerView.Adapter<ContactListAdapter.ViewHolder>(), SectionIndexer {

    companion object {
        private val Log = AppLog.getInstance()
        private const val TAG = "ContactListAdapter"
    }

    /**
     * Source list that filter copies matches from. It is empty until setSearchList is called, so
     * filtering before that leaves the display empty.
     */
    private var searchedList = arrayListOf<Contact>()

    /** This is used for the scroll fast section with A-Z  */
    private var mSectionPositions: ArrayList<Int> = ArrayList()

    /**
     * Rebinds every part of the row, including margin, checkbox, header and photo, because holders
     * are reused and would otherwise show values left from an earlier item.
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(vh: ViewHolder, po: Int) {
        val position : Int = po
        Log.v(TAG, "onBindViewHolder:po[${po}] name[${mItems[po].name}] isChecked[${mItems[po].isChecked}]")
        Log.v(TAG, "onBindViewHolder:position[${position}] name[${mItems[position].name}] isChecked[${mItems[position].isChecked}]")
        Log.v(TAG, "-------------------------------------------------")

        val params = vh.rvContactItemLayout.layoutParams as RecyclerView.LayoutParams
        // Only the last row gets the 300-pixel bottom margin. Other rows are reset to 0 so a
        // recycled former last row loses it.
        if (position == mItems.lastIndex){
            params.bottomMargin = 300
        }else{
            params.bottomMargin = 0
        }
        vh.rvContactItemLayout.layoutParams = params

        // A tap on the row only toggles the checkbox, and that fires the listener below, so row
        // taps and checkbox taps both reach funContactClick.
        vh.itemView.setOnClickListener {

            vh.cbSelect.isChecked = !vh.cbSelect.isChecked
        }
        // The old listener is removed before isChecked is restored from the model, so restoring
        // state on a recycled holder does not report a change.
        vh.cbSelect.setOnCheckedChangeListener(null)
        vh.cbSelect.isChecked = mItems[position].isChecked
        // Passes the item at the bound position with the new state. The model's isChecked is not
        // written here, so the callback's owner must store it for the next bind.
        vh.cbSelect.setOnCheckedChangeListener{ _,isChecked ->
            funContactClick(mItems[position], isChecked)

        }

        // Only rows marked by checkHeader or getSections show the letter. Other rows hide it and
        // take no space.
        if (mItems[position].isHeader){
            vh.tvInitial.text = mItems[position].initialLetter
            vh.tvInitial.visibility = View.VISIBLE
        }else{
            vh.tvInitial.visibility = View.GONE
        }
        // For example, code "82" and number "1012345678" give "+82 1012345678".
        val phoneNumber = "+" + mItems[position].countryPhoneNumberCode + " " + mItems[position].phoneNumber
        vh.tvName.text =  mItems[position].name
        vh.tvPhoneNumber.text = phoneNumber

        // The photo is decoded during the bind call, and Glide receives the ready Bitmap to crop
        // into a circle.
        val img: Bitmap = getContactProfilePhoto(mContext, mItems[position].contactId)

        Glide.with(vh.itemView)
            .load(img)
            .circleCrop()
            .into(vh.ivContactProfile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_contact_checkable, parent, false)

        return ViewHolder(view)
    }

    /**
     * Starts from the default profile drawable. It keeps that drawable when contactId is 0, when
     * the contact has no photo stream, or when decoding returns null. Any exception is printed and
     * the default is returned.
     */
    private fun getContactProfilePhoto(context: Context, contactId: Long): Bitmap {
        var bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_default_profile1)
        if (contactId != 0L) {
            try {
                val inputStream: InputStream? = ContactsContract.Contacts.openContactPhotoInputStream(
                        context.contentResolver,
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId))
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(inputStream) ?: bitmap
                }
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap!!
    }

    /**
     * Marks the first item of each uppercase initial as a header, in list order. Later items with
     * the same initial are marked as not being headers.
     */
    fun checkHeader(item : ArrayList<Contact>){
        // Initials already seen in this pass. Only the first item with each initial, in list
        // order, becomes a header.
        val collectedKeys: ArrayList<Char> = ArrayList()
        val itemSize = item.size
        for (i in 0 until itemSize){
            val name = item[i].name.uppercase()
            // The name is uppercased before getInitial, so names that differ only in case share
            // one header.
            val initial = TelvanexUtil.getInitial(name)[0] //get first char
            if (!collectedKeys.contains(initial)){
                collectedKeys.add(initial)
                item[i].isHeader = true
                item[i].initialLetter = initial.toString()
            }else{
                item[i].isHeader = false
            }
        }
    }

    /**
     * Matching is case-insensitive on the name only. mItems is cleared and then refilled from
     * searchedList, so the two must be different list objects.
     */
    fun filter(searchText: String) {
        val search = searchText.lowercase()
        mItems.clear()
        if (search.isEmpty()){
            Log.v(TAG, "searchText is empty, show full list")
            mItems.addAll(searchedList)
        }else {
            for (contact in searchedList) {
                if (contact.name.contains(search, ignoreCase = true)) {
                    mItems.add(contact)
                }
            }
            Log.v(TAG, "searchText is $search, filtered item is ${mItems.size}")
        }
        // Headers are recomputed because filtering can remove the first item of a letter. The next
        // remaining item with that letter must then show it.
        checkHeader(mItems)
        notifyDataSetChanged()
    }

    /** Return the size of your mItems (invoked by the layout manager)  */
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Walks mItems in order. Each new getInitial string becomes a section, its index is recorded
     * in mSectionPositions and that item is marked as a header. This method only sets isHeader to
     * true and never clears it.
     */
    override fun getSections(): Array<String> {
        var sum = 0
        for (contact in mItems){
            if (contact.isHeader) sum++
        }

        val uniqueSections: MutableList<String> = ArrayList()
        var position = 0

        // sum, the current header count, serves only as the starting capacity. The list is
        // replaced on every call.
        mSectionPositions = ArrayList(sum)
        for (contact in mItems) {
            val name: String = contact.name.uppercase().toString()

            val alphabet = TelvanexUtil.getInitial(name)
            Log.v(TAG, "DEBUG=$alphabet")
            if (!uniqueSections.contains(alphabet)) {
                uniqueSections.add(alphabet)
                mSectionPositions.add(position)

                contact.isHeader = true
                contact.initialLetter = alphabet
            }
            position++
        }

        return uniqueSections.toTypedArray()
    }

    /**
     * sectionIndex must be smaller than the section count from the last getSections call.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    /**
     * Holds the views of a checkable contact item.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInitial: TextView = v.findViewById(R.id.tvInitial)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPhoneNumber: TextView = v.findViewById(R.id.tvPhoneNumber)
        var ivContactProfile: ImageView = v.findViewById(R.id.ivContactProfile)
        /**
         * Its layout params are cast to RecyclerView.LayoutParams during binding, so this view
         * must be the root of the inflated item.
         */
        var rvContactItemLayout: ViewGroup = v.findViewById(R.id.rvContactItemLayout)
        var cbSelect: CheckBox = v.findViewById(R.id.cbSelect)
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh. Later
     * filter calls clear and refill this same list.
     */
    fun setData(newItems: ArrayList<Contact>){
        mItems = newItems
    }

    /**
     * Stored by reference. filter reads it on every call.
     */
    fun setSearchList(newSearchList : ArrayList<Contact>){
        searchedList = newSearchList
    }
}
