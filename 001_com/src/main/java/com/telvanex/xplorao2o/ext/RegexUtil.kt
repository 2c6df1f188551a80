package com.telvanex.xplorao2o.ext

/** Input checks of the sign-up, sign-in and account screens (e-mail, mobile number, password rules). */
object RegexUtil {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val MOBILE = Regex("^\\+?[0-9]{6,13}$")

    fun isValidEmail(email: String): Boolean = EMAIL.matches(email.trim())

    fun isValidMobileNumber(number: String): Boolean = MOBILE.matches(number.trim().replace(" ", "").replace("-", ""))

    /** At least 8 characters with letters and digits. */
    fun isValidPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** At least 8 characters, a small and a capital letter, a digit and a special character. */
    fun isValidPasswordNew(password: String): Boolean =
        password.length >= 8 && hasLetterAndCapitalLetter(password) && hasSpecialCharAndNumber(password)

    fun hasLetterAndCapitalLetter(password: String): Boolean =
        password.any { it.isLowerCase() } && password.any { it.isUpperCase() }

    fun hasSpecialCharAndNumber(password: String): Boolean =
        password.any { it.isDigit() } && password.any { !it.isLetterOrDigit() && !it.isWhitespace() }
}
