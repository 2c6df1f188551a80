/*
 * Debounces search input: each new text goes into searchFor, and a coroutine on the main
 * dispatcher waits 250 ms, then searches only if searchFor still holds that text.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchTextWatcher(private val fragment: ImportContactsFragment) : TextWatcher {
    var searchFor = ""

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val searchText = s.toString()

        // Repeated callbacks with unchanged text start no new search.
        if (searchText == searchFor) {
            return
        }

        searchFor = searchText

        // For example, typing a then ab within 250 ms: the first coroutine finds searchFor is ab
        // and skips, so only ab is searched.
        CoroutineScope(Dispatchers.Main).launch {
            delay(250)

            // Only search if the text has not changed again during the delay
            if (searchText == searchFor) {
                fragment.searchContact(searchText)
            }
        }
    }
}
