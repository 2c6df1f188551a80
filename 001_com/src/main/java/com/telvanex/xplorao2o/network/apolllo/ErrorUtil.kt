/*
 * Turns Apollo GraphQL error lists into user-facing text or codes by reading each error's "code"
 * custom attribute. displayErrorMessage gets text from getMessage, which maps three codes to
 * string resources and otherwise falls back to getErrorMessage, then shows it in a non-cancelable
 * dialog.
 */
package com.telvanex.xplorao2o.network.apolllo

import android.content.Context
import com.apollographql.apollo.api.Error
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvanex.xplorao2o.R

object ErrorUtil {
    @JvmStatic
    fun onDialogClick(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()

    private fun getMessage(context: Context, errors: List<Error>?): String {
        // Only the first error's code is read; a null or empty list, or a missing attribute, gives
        // an empty code that matches no case below.
        val code = if (errors.isNullOrEmpty()) "" else errors.first().customAttributes["code"]?.toString() ?: ""
        when (code) {
            "E000026" -> return context.getString(R.string.email_already_exist)
            "E000025" -> return context.getString(R.string.login_details_are_incorrect)
            "E000009" -> return context.getString(R.string.email_not_valid)
        }
        return getErrorMessage(context, errors)
    }

    fun displayErrorMessage(context: Context, errors: List<Error>?) {
        val message = getMessage(context, errors)
        try {
            with(MaterialAlertDialogBuilder(context)) {
                setTitle("")
                setMessage(message)
                setCancelable(false)
                // The empty handler relies on the dialog's default dismiss on button press, the
                // only way to close it since it is not cancelable.
                setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
                show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun errorCode(errors: List<Error>?): String {
        if (null == errors) {
            return "NO_CODE"
        }
        // A null list gives NO_CODE; an empty list or a missing or empty code gives UNKNOWN_CODE.
        val code = errors.firstOrNull()?.customAttributes?.get("code") as String?
        if (code.isNullOrEmpty()) {
            return "UNKNOWN_CODE"
        }
        return code
    }

    fun getErrorMessage(context: Context, errors: List<Error>?): String {
        return if (null == errors) {
            context.getString(R.string.common_invalid_request)
        } else {
            if (errors.isEmpty() || errors.first().message.isEmpty()) {
                context.getString(R.string.common_invalid_request)
            } else {
                errors.first().message
            }
        }
    }

    /**
     * True when any error, not just the first, has a code equal to the given string; a null list
     * gives false.
     */
    fun hasError(errors: List<Error>?, code: String): Boolean {
        if (errors == null) {
            return false
        }
        for (error in errors) {
            if (error.customAttributes["code"] == code) {
                return true
            }
        }
        return false
    }
}
