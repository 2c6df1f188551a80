package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Sends a sign-up mutation where the response type doubles as the result type, so no mapping step
 * sits between them. Email, phone number, country phone code and name are always required. First
 * name, last name and email consent are Input wrappers, so each can be left out of the request
 * rather than sent as null. Email consent goes out as an Int but comes back as a String in the
 * response.
 */
class SignUpWithEmailAndPhoneV2Mutation(
        private val emailAddress: String,
        private val firstName:Input<String>,
        private val lastName:Input<String>,
        private val phoneNumber: String,
        private val countryPhoneCode: String,
        private val name: String,
        private val emailConsent: Input<Int>
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {




    /**
     * The user record returned by the sign-up. Every field except __typename is nullable, so
     * callers must handle a response that omits any of them. __typename defaults to "User", so a
     * locally built instance that does not set it still matches one parsed from the server.
     */
    data class SignUpWithEmailAndPhoneV2(
        val __typename: String = "User",
        val address1: String?,
        val address2: String?,
        /** avatar情報 */
        val avatar: Avatar?,
        val birth: Int?,
        /** 生年月日 */
        val birthStr: String?,
        val changePasswordDate: Int?,
        /** 子供の情報 */
        val children: List<Child?>?,
        val city: String?,
        /** 連絡先情報 */
        val contacts: List<Contact2?>?,
        /** 国コード */
        val countryCode: String?,
        val countryPhoneCode: String?,
        val create: Int?,
        val currentStep: Int?,
        val description: String?,
        /** Eメールアドレス */
        val emailAddress: String?,
        val emailConfirm: YesOrNo?,
        val emailConsent: String?,
        val extra: Any?,
        val faxNumber: String?,
        /** ファイルなど */
        val file: File6?,
        val firstName: String?,
        /** 性別 */
        val gender: Gender?,
        /** 身長 */
        val height: String?,
        val id: String?,
        /** 最終ログイン日付 */
        val lastLoginDate: Int?,
        val lastName: String?,
        val loginFailCount: Int?,
        /** 携帯 */
        val mobilePhoneNumber: String?,
        val mobilePhoneNumberInternational: String?,
        /** 国内用携帯番号 */
        val mobilePhoneNumberNational: String?,
        val name: String?,
        val nickname: String?,
        /** 電話番号 */
        val phoneNumber: String?,
        val premiumFlags: PremiumFlags5?,
        val roles: List<Role4?>?,
        val status: FullStatus?,
        val stepsInfo: StepsInfo4?,
        val totalStep: Int?,
        val update: Int?,
        val userId: String?,
        /** 体重 */
        val weight: String?,
        val xcoin: Int?,
        val zipCode: String?
    ) {
        /**
         * The text includes the email address, phone numbers and names in full, so anything that
         * logs this object records that contact data.
         */
        override fun toString(): String = "SignUpWithEmailAndPhoneV2(__typename=$__typename, address1=$address1, address2=$address2, avatar=$avatar, birth=$birth, birthStr=$birthStr, changePasswordDate=$changePasswordDate, children=$children, city=$city, contacts=$contacts, countryCode=$countryCode, countryPhoneCode=$countryPhoneCode, create=$create, currentStep=$currentStep, description=$description, emailAddress=$emailAddress, emailConfirm=$emailConfirm, emailConsent=$emailConsent, extra=$extra, faxNumber=$faxNumber, file=$file, firstName=$firstName, gender=$gender, height=$height, id=$id, lastLoginDate=$lastLoginDate, lastName=$lastName, loginFailCount=$loginFailCount, mobilePhoneNumber=$mobilePhoneNumber, mobilePhoneNumberInternational=$mobilePhoneNumberInternational, mobilePhoneNumberNational=$mobilePhoneNumberNational, name=$name, nickname=$nickname, phoneNumber=$phoneNumber, premiumFlags=$premiumFlags, roles=$roles, status=$status, stepsInfo=$stepsInfo, totalStep=$totalStep, update=$update, userId=$userId, weight=$weight, xcoin=$xcoin, zipCode=$zipCode)"

        /**
         * Compares every constructor property and nothing else. The data class still generates
         * hashCode from these same properties, so equal instances hash alike. Adding a property
         * means adding it here as well, or two records that differ only in that property will
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A data class is final, so this check also rejects null and any other type before
            // fields are read.
            if (other !is SignUpWithEmailAndPhoneV2) return false

            if (__typename != other.__typename) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (avatar != other.avatar) return false
            if (birth != other.birth) return false
            if (birthStr != other.birthStr) return false
            if (changePasswordDate != other.changePasswordDate) return false
            // List equality compares elements in order, so the same children in a different order
            // are not equal.
            if (children != other.children) return false
            if (city != other.city) return false
            if (contacts != other.contacts) return false
            if (countryCode != other.countryCode) return false
            if (countryPhoneCode != other.countryPhoneCode) return false
            if (create != other.create) return false
            if (currentStep != other.currentStep) return false
            if (description != other.description) return false
            if (emailAddress != other.emailAddress) return false
            if (emailConfirm != other.emailConfirm) return false
            if (emailConsent != other.emailConsent) return false
            // extra is typed Any?, so this falls back to whatever equals the runtime value
            // provides.
            if (extra != other.extra) return false
            if (faxNumber != other.faxNumber) return false
            if (file != other.file) return false
            if (firstName != other.firstName) return false
            if (gender != other.gender) return false
            if (height != other.height) return false
            if (id != other.id) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (lastName != other.lastName) return false
            if (loginFailCount != other.loginFailCount) return false
            if (mobilePhoneNumber != other.mobilePhoneNumber) return false
            if (mobilePhoneNumberInternational != other.mobilePhoneNumberInternational) return false
            if (mobilePhoneNumberNational != other.mobilePhoneNumberNational) return false
            if (name != other.name) return false
            if (nickname != other.nickname) return false
            if (phoneNumber != other.phoneNumber) return false
            if (premiumFlags != other.premiumFlags) return false
            if (roles != other.roles) return false
            if (status != other.status) return false
            if (stepsInfo != other.stepsInfo) return false
            if (totalStep != other.totalStep) return false
            if (update != other.update) return false
            if (userId != other.userId) return false
            if (weight != other.weight) return false
            if (xcoin != other.xcoin) return false
            if (zipCode != other.zipCode) return false

            return true
        }
    }
}
