/*
 * Reads contact phone numbers and expands each into several Brazilian dialing formats, so a number
 * can be matched however it was written. getNormalizedPhoneList checks the contacts permission,
 * queries the phone rows, and passes the cursor to populateContacts, which strips formatting and
 * adds every variation to one shared set.
 */
package com.reactlibrary.contactmanager

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

class TechnosContactManager {
    private val phoneUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    private val projection: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    )

    fun getNormalizedPhoneList(context: Context): List<PhoneDto> {
        val permission = context.checkSelfPermission(android.Manifest.permission.READ_CONTACTS)
        if (permission != PackageManager.PERMISSION_GRANTED)
            return emptyList()

        val phoneDtoSet = mutableSetOf<PhoneDto>()
        // The newest-updated contacts come first. Adding a number already in the set keeps the
        // existing entry, so a number shared by two contacts keeps the name of the more recently
        // updated one.
        val sortBy = "${ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP} DESC"

        context.contentResolver.query(phoneUri, projection, null, null, sortBy).use { cursor ->
            cursor?.let { populateContacts(it, phoneDtoSet) }
        }

        return phoneDtoSet.toList()
    }

    private fun populateContacts(cursor: Cursor, phoneDtoSet: MutableSet<PhoneDto>) {
        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

        while (cursor.moveToNext()) {
            val name = cursor.getString(nameIndex)
            // Stripping can leave an empty string, such as a number written only with dashes, and
            // such rows are skipped.
            val number = cursor.getString(numberIndex)
                ?.let { normalizePhoneNumber(it) }
                ?.takeIf { it.isNullOrBlank().not() }

            number?.let { phoneDtoSet.addAll(generateNumberVariations(name, it)) }
        }
    }

    private fun normalizePhoneNumber(number: String): String {
        // Removes only whitespace, parentheses and hyphens, so "(11) 9888-8888" becomes
        // "1198888888" and a leading plus sign survives.
        val regex = Regex("[\\s()-]")
        return number.replace(regex, "")
    }

    /**
     * The three blocks are checked independently, so one number can match more than one. For
     * example, "11988888888" (11 characters) matches only the last block and yields
     * "+5511988888888", "011988888888" and "988888888" besides itself.
     */
    private fun generateNumberVariations(name: String, number: String): Set<PhoneDto> {
        val numbers = mutableSetOf<PhoneDto>()
        numbers.add(PhoneDto(name, number))

//      -------------------------------------------
//      ---- Exemplos de formatos de celular    ----
//      ---- no Brasil                          ----
//      -------------------------------------------
//      ||        (+55) 11 9 8888 8888            ||
//      ||           0 11 9 8888 8888             ||
//      ||             11 9 8888 8888             ||
//      ||                 9 8888 8888            ||
//      -------------------------------------------

//        BRAZIL
        if (number.startsWith("+55")) {
            numbers.add(PhoneDto(name, number.replaceFirst("+55", "")))
            numbers.add(PhoneDto(name, number.replaceFirst("+55", "0")))
            // Dropping five characters removes "+55" and the two-digit area code, so
            // "+5511988888888" gives "988888888".
            numbers.add(PhoneDto(name, number.drop(5)))
        }

//        BRAZIL
        if (number.startsWith("0") && (number.length == 12 || number.length == 11)) {
            numbers.add(PhoneDto(name, number.replaceFirst("0", "+55")))
            numbers.add(PhoneDto(name, number.drop(1)))
            // drop(3) removes the leading 0 and the area code, leaving the local number.
            numbers.add(PhoneDto(name, number.drop(3)))
        }

//        BRAZIL, NUMBER WITH DDD CODE AND NO PREFIX
        if (number.length == 11 || number.length == 10) {
            numbers.add(PhoneDto(name, "+55$number"))
            numbers.add(PhoneDto(name, "0$number"))
            numbers.add(PhoneDto(name, number.drop(2)))
        }

        return numbers
    }
}
