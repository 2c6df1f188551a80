package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The second type argument is Data again, so the operation's result is the parsed Data itself,
 * with no separate wrapper type.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    /**
     * Every field except __typename is nullable, matching the optional flags in RESPONSE_FIELDS,
     * so callers must handle null for any of them. __typename defaults to "User" when the
     * constructor is called without it.
     */
    data class Contacter(
        val __typename: String = "User",
        val id: String?,

        val userId: String?,
        val name: String?,
        val nickname: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,
        val weight: String?,
        val height: String?,
        val firstName: String?,
        val lastName: String?,
        val countryCode: String?,
        val city: String?,
        val address1: String?,
        val address2: String?,
        val zipCode: String?,
        val emailAddress: String?,
        val countryPhoneCode: String?,
        val phoneNumber: String?,
        val mobilePhoneNumber: String?,
        val faxNumber: String?,
        val emailConfirm: YesOrNo?,
        val description: String?,
        val status: FullStatus?,
        val file: File4?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role4>?,
        val children: List<Child4>?,
        val contacts: List<Contact4>?
    ) {
        /**
         * The field list is private to Contacter, so only code inside this class can read it.
         */
        companion object {
            /**
             * Each entry maps one response key to a property, in the same order as the constructor
             * parameters. The fourth argument is "optional": only __typename passes false, so it
             * is the one field the response must include. Keep this array and the constructor in
             * step when adding or removing a field.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forString("height", "height", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )
        }

        /**
         * This spells out every property by hand, including email, phone, address and nested
         * lists, so logging a Contacter prints all of them. A new constructor property will not
         * show up here unless it is added.
         */
        override fun toString(): String = "Contacter(__typename=$__typename, " +
            "id=$id, " +
            "userId=$userId, " +
            "name=$name, " +
            "nickname=$nickname, " +
            "gender=$gender, " +
            "birth=$birth, " +
            "birthStr=$birthStr, " +
            "weight=$weight, " +
            "height=$height, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "countryCode=$countryCode, " +
            "city=$city, " +
            "address1=$address1, " +
            "address2=$address2, " +
            "zipCode=$zipCode, " +
            "emailAddress=$emailAddress, " +
            "countryPhoneCode=$countryPhoneCode, " +
            "phoneNumber=$phoneNumber, " +
            "mobilePhoneNumber=$mobilePhoneNumber, " +
            "faxNumber=$faxNumber, " +
            "emailConfirm=$emailConfirm, " +
            "description=$description, " +
            "status=$status, " +
            "file=$file, " +
            "lastLoginDate=$lastLoginDate, " +
            "changePasswordDate=$changePasswordDate, " +
            "loginFailCount=$loginFailCount, " +
            "extra=$extra, " +
            "xcoin=$xcoin, " +
            "currentStep=$currentStep, " +
            "totalStep=$totalStep, " +
            "create=$create, " +
            "update=$update, " +
            "roles=$roles, " +
            "children=$children, " +
            "contacts=$contacts)"
    }

}
