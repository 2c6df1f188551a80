package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Apollo operation for sign-up by email and phone. The response and variable types are both Data,
 * and the variables type is the generic Operation.Variables. firstName, lastName and emailConsent
 * are Input wrappers, so each can be left unset as well as given a value. name, emailAddress,
 * phoneNumber and countryPhoneCode are plain non-null Strings and must always be supplied.
 */
class SignUpWithEmailAndPhoneV2Mutation(private val name: String,
                                        private val firstName: Input<String>,
                                        private val lastName: Input<String>,
                                        private val emailAddress: String,
                                        private val phoneNumber: String,
                                        private val countryPhoneCode: String,
                                        private val emailConsent: Input<Int>,
                                        ) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {


    /**
     * User object returned for the ward. Every field except __typename is nullable, matching the
     * optional flag in RESPONSE_FIELDS, so readers must handle an absent or null value for each
     * one. __typename defaults to "User" when the constructor is called without it.
     */
    data class Ward(
        val __typename: String = "User",
        val address1: String?,
        val address2: String?,
        val avatar: Avatar2?,
        val birth: Int?,
        val birthStr: String?,
        val changePasswordDate: Int?,
        val children: List<Child1>?,
        val city: String?,
        val contacts: List<Contact1>?,
        val countryCode: String?,
        val countryPhoneCode: String?,
        val create: Int?,
        val currentStep: Int?,
        val description: String?,
        val emailAddress: String?,
        val emailConfirm: YesOrNo?,
        val emailConsent: String?,
        val extra: Any?,
        val faxNumber: String?,
        val file: File2?,
        val firstName: String?,
        val gender: Gender?,
        val height: String?,
        val id: String?,
        val lastLoginDate: Int?,
        val lastName: String?,
        val loginFailCount: Int?,
        val mobilePhoneNumber: String?,
        val mobilePhoneNumberInternational: String?,
        val mobilePhoneNumberNational: String?,
        val name: String?,
        val nickname: String?,
        val phoneNumber: String?,
        val premiumFlags: PremiumFlags2?,
        val roles: List<Role1>?,
        val status: FullStatus?,
        val stepsInfo: StepsInfo1?,
        val totalStep: Int?,
        val update: Int?,
        val userId: String?,
        val weight: String?,
        val xcoin: Int?,
        val zipCode: String?
    ) {
        /**
         * Field descriptors used to map the response onto Ward. Each entry pairs a response name
         * with its field name, and the order follows the constructor parameters. Adding, removing
         * or reordering a property needs the same change here, or values land in the wrong slot.
         */
        companion object {
            /**
             * Only __typename is marked non-optional (false); every other entry passes true and
             * may come back null. extra is read through CustomType.JSON and id through
             * CustomType.ID, so their Kotlin types depend on the custom type adapters registered
             * with the client. That is why extra is typed as Any?.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forObject("avatar", "avatar", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("emailConsent", "emailConsent", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
                ResponseField.forString("height", "height", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                ResponseField.forString(
                    "mobilePhoneNumberInternational",
                    "mobilePhoneNumberInternational",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null)
            )

        }

        /**
         * Overrides the data class toString so the output lists every property in declaration
         * order. Nested objects and lists are printed through their own toString. The result
         * includes contact details such as emailAddress, phone numbers and address lines, so any
         * log that prints a Ward carries them as well.
         */
        override fun toString(): String {
            return "Ward(__typename=$__typename, address1=$address1, address2=$address2, avatar=$avatar, " +
                    "birth=$birth, birthStr=$birthStr, changePasswordDate=$changePasswordDate, " +
                    "children=$children, " +
                    "city=$city, " +
                    "contacts=$contacts, " +
                    "countryCode=$countryCode, " +
                    "countryPhoneCode=$countryPhoneCode, " +
                    "create=$create, " +
                    "currentStep=$currentStep, " +
                    "description=$description, " +
                    "emailAddress=$emailAddress, " +
                    "emailConfirm=$emailConfirm, " +
                    "emailConsent=$emailConsent, " +
                    "extra=$extra, " +
                    "faxNumber=$faxNumber, " +
                    "file=$file, " +
                    "firstName=$firstName, " +
                    "gender=$gender, " +
                    "height=$height, " +
                    "id=$id, " +
                    "lastLoginDate=$lastLoginDate, " +
                    "lastName=$lastName, " +
                    "loginFailCount=$loginFailCount, " +
                    "mobilePhoneNumber=$mobilePhoneNumber, " +
                    "mobilePhoneNumberInternational=$mobilePhoneNumberInternational, " +
                    "mobilePhoneNumberNational=$mobilePhoneNumberNational, " +
                    "name=$name, " +
                    "nickname=$nickname, " +
                    "phoneNumber=$phoneNumber, " +
                    "premiumFlags=$premiumFlags, " +
                    "roles=$roles, " +
                    "status=$status, " +
                    "stepsInfo=$stepsInfo, " +
                    "totalStep=$totalStep, " +
                    "update=$update, " +
                    "userId=$userId, " +
                    "weight=$weight, " +
                    "xcoin=$xcoin, " +
                    "zipCode=$zipCode)"
        }
    }

}
