/*
 * Checks form input held in the custom edit-text widgets, returns whether it passes, and writes a
 * localized hint into each field's helpComment, using an empty string when the field is fine. Each
 * check first computes its boolean conditions and then assigns hints in order, so a later, more
 * specific message overwrites an earlier one and a field shows only one message. RegexUtil decides
 * password and email format. Phone checks only need a non-blank number and a country. Two string
 * helpers remove a single leading zero from a phone number.
 */
package com.telvanex.xplorao2o.handler

import android.content.Context
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.custom.TelvanexEditText
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText
import com.telvanex.xplorao2o.custom.TelvanexPhoneNumberEditText
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xpushapi.common.AppLog

object ValidationHandler {

    val TAG: String = "ValidationHandler"

    val log: AppLog = AppLog.getInstance()

    /**
     * With a minimum of 1, the trimmed-length check only rejects a number that is empty or all
     * whitespace.
     */
    private const val PHONE_NUMBER_MIN_LENGTH = 1

    /**
     * Six characters; changePasswordValidationCheck applies the same bound by writing length > 5.
     */
    private const val PASSWORD_MIN_LENGTH = 6

    fun phoneNumberPasswordValidationCheck(context: Context, phoneNumber: TelvanexPhoneNumberEditText, password: TelvanexPasswordEditText): Boolean {
        log.v(TAG, "phoneNumberPasswordValidationCheck()")

        // Phone Number Validation
        val phoneNumberCondition = phoneNumber.phoneNum.trim().count() >= ValidationHandler.PHONE_NUMBER_MIN_LENGTH
        // The password goes to the regex untrimmed here, while passwordConfirmValidationCheck
        // trims it first.
        val passwordCondition = RegexUtil.isValidPassword(password.password)
        // The country is not trimmed here, so a whitespace-only country passes, unlike in
        // phoneNumberValidationCheck.
        val countryCodeCondition = phoneNumber.country.count() > 0

        // setting password help comment
        password.helpComment = if (!passwordCondition) context.getString(R.string.alert_password_format) else ""

        // setting phone number help comment
        phoneNumber.helpComment = if (!phoneNumberCondition) context.getString(R.string.alert_phone_number_format) else ""

        // The country hint replaces the phone hint only when the number itself passed, so for
        // number "  " and country "" the field shows the format message, and for "123" with "" it
        // shows the country message.
        if(phoneNumberCondition) {
            // setting country code help comment
            phoneNumber.helpComment = if (!countryCodeCondition) context.getString(R.string.alert_country_code) else ""
        }

        return (phoneNumberCondition && countryCodeCondition && passwordCondition)
    }

    fun phoneNumberConfirmValidationCheck(context: Context, phoneNumber: TelvanexPhoneNumberEditText, confirmPhoneNumber: TelvanexPhoneNumberEditText): Boolean {
        log.v(TAG, "phoneNumberConfirmValidationCheck()")

        // Phone Number Validation
        val phoneNumberCondition = phoneNumber.phoneNum.trim().count() >= ValidationHandler.PHONE_NUMBER_MIN_LENGTH
        val confirmPhoneNumberCondition = confirmPhoneNumber.phoneNum.trim().count() >= PHONE_NUMBER_MIN_LENGTH
        val countryCodeCondition = phoneNumber.country.count() > 0
        // The match uses the untrimmed values while the length checks trim them, so "123 " and
        // "123" count as a mismatch.
        val phoneNumberMatchCondition = phoneNumber.phoneNum == confirmPhoneNumber.phoneNum

        // setting phone number help comment
        phoneNumber.helpComment = if (!phoneNumberCondition) context.getString(R.string.alert_phone_number_format) else ""
        confirmPhoneNumber.helpComment = if (!confirmPhoneNumberCondition) context.getString(R.string.alert_phone_number_format) else ""


        // The mismatch text goes on the confirm field, and only when the first number and its
        // country pass. For first "123" and a blank confirm, the format hint on the confirm field
        // is overwritten by the mismatch hint.
        if(phoneNumberCondition) {
            // setting country code or mismatch help comment
            if (!countryCodeCondition) {
                phoneNumber.helpComment = context.getString(R.string.alert_country_code)
            } else if (!phoneNumberMatchCondition) {
                confirmPhoneNumber.helpComment = context.getString(R.string.alert_phone_number_mismatch)
            }
        }

        return (phoneNumberCondition && confirmPhoneNumberCondition && countryCodeCondition && phoneNumberMatchCondition)
    }

    fun phoneNumberValidationCheck(context: Context, phoneNumber: TelvanexPhoneNumberEditText): Boolean {
        log.v(TAG, "phoneNumberValidationCheck()")

        val phoneNumberCondition = phoneNumber.phoneNum.trim().count() >= ValidationHandler.PHONE_NUMBER_MIN_LENGTH
        val countryCodeCondition = phoneNumber.country.trim().count() > 0

        // setting phone number help comment
        phoneNumber.helpComment = if (!phoneNumberCondition) context.getString(R.string.alert_phone_number_format) else ""
        if(phoneNumberCondition) {
            phoneNumber.helpComment = if (!countryCodeCondition) context.getString(R.string.alert_country_code) else ""
        }

        return (phoneNumberCondition && countryCodeCondition)
    }

    /**
     * The length checks return early, so the format and match checks run only when both raw
     * passwords have at least six characters. On the first return the confirm field's hint is left
     * as it was.
     */
    fun passwordConfirmValidationCheck(context: Context, password: TelvanexPasswordEditText, passwordConfirm: TelvanexPasswordEditText): Boolean {
        log.v(TAG, "passwordConfirmValidationCheck()")

        // password length validation
        if (password.password.length < PASSWORD_MIN_LENGTH) {
            password.helpComment = context.getString(R.string.alert_password_length)
            return false
        }

        // password confirm length validation
        if (passwordConfirm.password.length < PASSWORD_MIN_LENGTH) {
            // The first password passed its length check, so any earlier hint on it is cleared
            // before the failure is reported on the confirm field.
            password.helpComment = ""
            passwordConfirm.helpComment = context.getString(R.string.alert_password_length)
            return false
        }

        // The length is measured on the raw text but the format and match checks use trimmed text.
        val passwordCondition = RegexUtil.isValidPassword(password.password.trim())
        val passwordConfirmCondition= RegexUtil.isValidPassword(passwordConfirm.password.trim())
        val passwordMatchCondition = (password.password.trim() == passwordConfirm.password.trim())

        // setting password help comment
        password.helpComment = if (!passwordCondition) context.getString(R.string.alert_password_format) else ""
        passwordConfirm.helpComment = if (!passwordConfirmCondition) context.getString(R.string.alert_password_format) else ""

        // The mismatch message is shown only when both formats pass; otherwise the confirm field
        // keeps its format message.
        if(passwordConfirmCondition && passwordCondition ) {
            // setting password confirm help comment
            passwordConfirm.helpComment = if (!passwordMatchCondition) context.getString(R.string.alert_password_mismatch) else ""

        }

        return (passwordCondition && passwordConfirmCondition && passwordMatchCondition)
    }

    /**
     * The password argument is the expected current password and is compared with what was typed
     * into currentPassword; all three fields are checked and given hints before the combined
     * result is returned.
     */
    fun changePasswordValidationCheck(context: Context, password: String, currentPassword: TelvanexPasswordEditText, newPassword: TelvanexPasswordEditText, confirmNewPassword: TelvanexPasswordEditText): Boolean {
        log.v(TAG, "changePasswordValidationCheck()")

        // empty password check
        if (password == "") {
            log.e(TAG, "password is null!")
            return false
        }

        // current password validation check
        val currentPasswordCondition = password == currentPassword.password

        if (currentPasswordCondition) {
            currentPassword.helpComment = ""
        } else {
            currentPassword.helpComment = context.getString(R.string.alert_password_invalid)
        }

        // new password confirm check
        val passwordMatchCondition = (newPassword.password == confirmNewPassword.password)

        // new password length check
        val newPasswordLengthCondition = (newPassword.password.length > 5)
        val newPasswordFormatCondition = RegexUtil.isValidPassword(newPassword.password)

        // The length message takes priority over the format message, so "abc" shows the length
        // hint even if it also fails the format check.
        if (newPasswordLengthCondition) {
            if (newPasswordFormatCondition) {
                newPassword.helpComment = ""
            } else {
                newPassword.helpComment = context.getString(R.string.alert_password_format)
            }

        } else {
            newPassword.helpComment = context.getString(R.string.alert_password_length)
        }

        // confirm password length check
        val confirmPasswordLengthCondition = (confirmNewPassword.password.length > 5)
        val confirmPasswordFormatCondition = RegexUtil.isValidPassword(confirmNewPassword.password)

        if (confirmPasswordLengthCondition) {
            if (confirmPasswordFormatCondition) {
                confirmNewPassword.helpComment = ""
            } else {
                confirmNewPassword.helpComment = context.getString(R.string.alert_password_format)
            }

        } else {
            confirmNewPassword.helpComment = context.getString(R.string.alert_password_length)
        }

        // The mismatch text replaces both new-password hints only when both fields pass length and
        // format; otherwise their own hints stay.
        if(confirmPasswordLengthCondition && confirmPasswordFormatCondition &&
                newPasswordLengthCondition && newPasswordFormatCondition) {

            // setting help text
            if (passwordMatchCondition) {
                confirmNewPassword.helpComment = ""
                newPassword.helpComment = ""

            } else {
                confirmNewPassword.helpComment = context.getString(R.string.alert_password_mismatch)
                newPassword.helpComment = context.getString(R.string.alert_password_mismatch)
            }

        }

        return (currentPasswordCondition &&
                passwordMatchCondition &&
                newPasswordLengthCondition &&
                newPasswordFormatCondition &&
                confirmPasswordLengthCondition &&
                confirmPasswordFormatCondition)
    }

    fun emailValidationCheck(context: Context, email: TelvanexEditText): Boolean {
        log.v(TAG, "emailValidationCheck()")

        // The text is passed straight to RegexUtil without trimming.
        val emailCondition = RegexUtil.isValidEmail(email.text)

        email.helpComment = if (emailCondition) "" else context.getString(R.string.alert_email_format)

        return emailCondition
    }

    /**
     * This overload returns the same regex result for a plain string and sets no hint.
     */
    fun emailValidationCheck(email: String) = RegexUtil.isValidEmail(email)

    /**
     * Removes exactly one leading zero: "0101234" becomes "101234" and "00123" becomes "0123". A
     * string without a leading zero comes back unchanged.
     */
    fun removeFirstZero(phoneNumber: String): String {
        return try {
            if (isStartWithZero(phoneNumber)) {
                // replaceFirst removes the first "0" in the string; because isStartWithZero has
                // just confirmed the first character is '0', that is the leading one.
                phoneNumber.replaceFirst("0", "", false)
            } else {
                phoneNumber
            }
        } catch (e: Exception) {
            e.printStackTrace()
            phoneNumber
        }
    }

    fun isStartWithZero(str: String): Boolean {
        return try {
            // On an empty string, str[0] throws an index exception, which the catch below turns
            // into false.
            str[0] == '0'
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
