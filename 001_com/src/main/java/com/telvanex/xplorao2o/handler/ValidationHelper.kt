/*
 * Holds stateless helpers for sign-up style forms: masking an email address for display, trimming
 * one leading zero from a phone number, and checking the phone and password fields. The validate
 * functions both return a pass flag and write alert text into the custom fields' helpComment, so
 * each call updates what the user sees. The strings come from app resources through the supplied
 * Context or MainActivity.
 */
package com.telvanex.xplorao2o.handler

import android.content.Context

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText
import com.telvanex.xplorao2o.custom.TelvanexPhoneNumberEditText
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xpushapi.common.AppLog

object ValidationHelper {

    val appLog = AppLog.getInstance()
    val TAG = "ValidationHandler"

    /*
    * email 마스킹 처리
    * */
    fun maskEmail(email: String?): String? {

        // A null address passes through as null. A non-null address must contain exactly one '@',
        // or this throws IllegalArgumentException.
        if (email == null) return null

        val parts = email.split("@")
        if (parts.size != 2) {
            throw IllegalArgumentException("Invalid email format")
        }
        val localPart = parts[0]
        val domain = parts[1]

        val maskedLocalPart = if (localPart.length > 2) {
            val firstChar = localPart.first()
            val lastChar = localPart.last()
            val maskedRepeat = "*".repeat(localPart.length - 2)
            "$firstChar$maskedRepeat$lastChar"
        } else {
            // 길이가 2 이하일 경우 모두 마스킹
            "*".repeat(localPart.length)
        }

        return "$maskedLocalPart@$domain"
    }

    /**
     * 첫 글자가 '0'인지 확인
     * */
    fun hasLeadingZero(value: String): Boolean {
        // An empty string makes value[0] throw. The catch turns that into false, so callers get
        // false rather than an exception.
        return try {
            value[0] == '0'
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 파라미터 입력
     * phoneNumber : 사용자가 입력한 폰번호
     */
    fun validatePhoneNumber(
        context: Context, phoneNumber: TelvanexPhoneEditText,
    ): Boolean {
        appLog.v(TAG, "phoneNumberValidationCheck()")

        val isValidPhoneNumber = phoneNumber.phoneNum.trim().isNotEmpty()
        val isValidCountry = phoneNumber.country.trim().isNotEmpty()

        // The format alert appears when the number is blank after trimming. Once the number is
        // filled in, the next block replaces that message with the country alert or with an empty
        // string.
        phoneNumber.helpComment = if (!isValidPhoneNumber)
            context.getString(R.string.alert_phone_number_format)
        else
            ""

        if (isValidPhoneNumber) {
            phoneNumber.helpComment =
                if (!isValidCountry)
                    context.getString(R.string.alert_country_code)
                else
                    ""
        }

        // Passes only when both the number and the country are non-blank after trimming.
        return isValidPhoneNumber && isValidCountry
    }

    /**
     * Runs the same checks and messages as validatePhoneNumber, but takes a MainActivity for the
     * strings and a TelvanexPhoneNumberEditText field.
     */
    fun validatePhoneNumberForMain(
        mainActivity: MainActivity, phoneNumber: TelvanexPhoneNumberEditText,
    ): Boolean {
        appLog.v(TAG, "phoneNumberValidationCheck()")

        val isValidPhoneNumber = phoneNumber.phoneNum.trim().isNotEmpty()
        val isValidCountry = phoneNumber.country.trim().isNotEmpty()

        phoneNumber.helpComment = if (!isValidPhoneNumber)
            mainActivity.getString(R.string.alert_phone_number_format)
        else
            ""

        if (isValidPhoneNumber) {
            phoneNumber.helpComment =
                if (!isValidCountry)
                    mainActivity.getString(R.string.alert_country_code)
                else
                    ""
        }

        return isValidPhoneNumber && isValidCountry
    }

    /**
     * 사용자가 입력한 전화번호의 맨 앞 0을 제거해 주는 역할
     */
    fun normalizePhoneNumber(phoneNumber: String): String {
        return try {
            // Removes at most one zero. Example: "01012345678" becomes "1012345678", "00" becomes
            // "0", and an empty string stays empty.
            if (hasLeadingZero(phoneNumber)) phoneNumber.drop(1) else phoneNumber
        } catch (e: Exception) {
            e.printStackTrace()
            phoneNumber
        }
    }

    /**
     * 파라미터 입력
     * password : 사용자가 입력한 비밀번호
     * passwordConfirm : 사용자가 입력한 비밀번호 확인
     */
    fun validatePasswordConfirm(
        context: Context, password: TelvanexPasswordEditText,
        passwordConfirm: TelvanexPasswordEditText
    ): Boolean {
        appLog.v(TAG, "passwordConfirmValidationCheck()")

        var isPasswordChecked = false

        // The minimum length of 8 is checked on the untrimmed text. When it fails, only the
        // password field gets a message and the result is false.
        if (password.password.length >= 8) {

            if (passwordConfirm.password.isNotEmpty()) {
                // This comparison is on the raw strings, so inputs that differ only in surrounding
                // spaces count as a mismatch.
                if (password.password != passwordConfirm.password) {
                    passwordConfirm.helpComment = context.getString(R.string.password_not_watch)
                } else {
                    // Both entries are checked with RegexUtil.isValidPasswordNew on trimmed text,
                    // and each field shows the format help only for its own failure.
                    val isPasswordValid = RegexUtil.isValidPasswordNew(password.password.trim())
                    val isPassWordConfirmValid =
                        RegexUtil.isValidPasswordNew(passwordConfirm.password.trim())
                    val isPasswordEquality =
                        password.password.trim() == passwordConfirm.password.trim()

                    //유효성 체크
                    password.helpComment = if (!isPasswordValid)
                        context.getString(R.string.alert_password_format_help)
                    else
                        ""

                    passwordConfirm.helpComment = if (!isPassWordConfirmValid)
                        context.getString(R.string.alert_password_format_help)
                    else
                        ""

                    if (isPassWordConfirmValid && isPasswordValid) {
                        passwordConfirm.helpComment = ""
                    }
                    isPasswordChecked = isPasswordValid && isPassWordConfirmValid && isPasswordEquality
                }
            } else {
                passwordConfirm.helpComment = context.getString(R.string.alert_password_format_help)
            }
        } else {
            password.helpComment = context.getString(R.string.alert_password_format_help)
        }

        // True only when the length, confirmation, match and both format checks all pass. Every
        // other path returns false.
        return isPasswordChecked
    }


}
