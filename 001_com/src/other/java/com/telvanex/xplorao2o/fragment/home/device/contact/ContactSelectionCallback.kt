package com.telvanex.xplorao2o.fragment.home.device.contact

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.sample.Contact

/**
 * Selection callback for a contact row: keeps the fragment's selectedNumbers in step with the
 * checkbox and updates the add button to match.
 */
class ContactSelectionCallback(private val fragment: ImportContactsFragment) :
    (Contact, Boolean) -> Unit {
    override fun invoke(item: Contact, value: Boolean) {
        with(fragment) {
            if (value)
            {
                // Guard keeps each number in the list once, so count matches distinct numbers
                // selected.
                if (!selectedNumbers.contains(item.phoneNumber)) {
                    selectedNumbers.add(item.phoneNumber)
                }
            }
            else {
                selectedNumbers.remove(item.phoneNumber)
            }
            val count = selectedNumbers.count()
            // Read back from the list rather than using value, so the item reflects the list's
            // actual state.
            item.isChecked = selectedNumbers.contains(item.phoneNumber)

            binding.btnAdd.apply {
                // With nothing selected the button is disabled and shows the label without a
                // count.
                if (count > 0)
                {
                    text = String.format(
                        resources.getString(R.string.import_contacts_label_selected_count_data),
                        count
                    )
                    isEnabled = true
                }
                else {
                    text = resources.getString(R.string.import_contacts_label_selected_count)
                    isEnabled = false
                }
            }
        }
    }
}
