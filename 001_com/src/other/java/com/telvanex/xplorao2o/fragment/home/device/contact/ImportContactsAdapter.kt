package com.telvanex.xplorao2o.fragment.home.device.contact

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.adapter.ContactListAdapter
import com.telvanex.xplorao2o.model.sample.Contact
import java.util.ArrayList

/**
 * This only passes its arguments to ContactListAdapter and adds no behaviour of its own.
 */
class ImportContactsAdapter constructor(context: Context, contacts: ArrayList<Contact>,
    listener: ContactSelectionCallback)
    : ContactListAdapter(context, contacts, listener)
