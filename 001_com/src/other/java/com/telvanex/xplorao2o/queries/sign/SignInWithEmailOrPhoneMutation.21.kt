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
 * Sign-in mutation that takes an optional phone number and an optional email address. Each is an
 * Input<String>, so either one can be left absent without affecting the other. The operation uses
 * Data as both its raw data type and its result type, so the parsed response is handed to callers
 * unchanged.
 */
class SignInWithEmailOrPhoneMutation(
    private val phoneNumber: Input<String>,
    private val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    /**
     * User object returned by the sign-in mutation. __typename defaults to "User", so callers that
     * build a Me by hand get the type name without passing it. Every other property is nullable,
     * so a missing or null field in the response still produces an instance. The numeric date
     * fields (birth, lastLoginDate, changePasswordDate, create, update) are plain Int values, and
     * this class does not convert them.
     */
    data class Me(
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
        val file: File3?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: kotlin.Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role3>?,
        val children: List<Child3>?,
        val contacts: List<Contact3>?
    ) {
        /**
         * This replaces the toString that the data class would generate. Because it lists every
         * field by hand, a new property does not appear here until a matching append is added.
         * Nested values such as file, roles, children and contacts are rendered with their own
         * toString, and a list prints as its elements in brackets.
         */
        override fun toString(): kotlin.String {
            // The text has the same shape as a generated data class toString: the class name, then
            // name=value pairs in declaration order. A null property appends the word null through
            // StringBuilder.append(Any?) and does not throw.
            val `$ret` = StringBuilder("Me(" + "__typename=")
            `$ret`.append(__typename)
            `$ret`.append(", id=")
            `$ret`.append(id)
            `$ret`.append(", userId=")
            `$ret`.append(userId)
            `$ret`.append(", name=")
            `$ret`.append(name)
            `$ret`.append(", nickname=")
            `$ret`.append(nickname)
            `$ret`.append(", gender=")
            `$ret`.append(gender)
            `$ret`.append(", birth=")
            `$ret`.append(birth)
            `$ret`.append(", birthStr=")
            `$ret`.append(birthStr)
            `$ret`.append(", weight=")
            `$ret`.append(weight)
            `$ret`.append(", height=")
            `$ret`.append(height)
            `$ret`.append(", firstName=")
            `$ret`.append(firstName)
            `$ret`.append(", lastName=")
            `$ret`.append(lastName)
            `$ret`.append(", countryCode=")
            `$ret`.append(countryCode)
            `$ret`.append(", city=")
            `$ret`.append(city)
            `$ret`.append(", address1=")
            `$ret`.append(address1)
            `$ret`.append(", address2=")
            `$ret`.append(address2)
            `$ret`.append(", zipCode=")
            `$ret`.append(zipCode)
            `$ret`.append(", emailAddress=")
            `$ret`.append(emailAddress)
            `$ret`.append(", countryPhoneCode=")
            `$ret`.append(countryPhoneCode)
            `$ret`.append(", phoneNumber=")
            `$ret`.append(phoneNumber)
            `$ret`.append(", mobilePhoneNumber=")
            `$ret`.append(mobilePhoneNumber)
            `$ret`.append(", faxNumber=")
            `$ret`.append(faxNumber)
            `$ret`.append(", emailConfirm=")
            `$ret`.append(emailConfirm)
            `$ret`.append(", description=")
            `$ret`.append(description)
            `$ret`.append(", status=")
            `$ret`.append(status)
            `$ret`.append(", file=")
            `$ret`.append(file)
            `$ret`.append(", lastLoginDate=")
            `$ret`.append(lastLoginDate)
            `$ret`.append(", changePasswordDate=")
            `$ret`.append(changePasswordDate)
            `$ret`.append(", loginFailCount=")
            `$ret`.append(loginFailCount)
            `$ret`.append(", extra=")
            `$ret`.append(extra)
            `$ret`.append(", xcoin=")
            `$ret`.append(xcoin)
            `$ret`.append(", currentStep=")
            `$ret`.append(currentStep)
            `$ret`.append(", totalStep=")
            `$ret`.append(totalStep)
            `$ret`.append(", create=")
            `$ret`.append(create)
            `$ret`.append(", update=")
            `$ret`.append(update)
            `$ret`.append(", roles=")
            `$ret`.append(roles)
            `$ret`.append(", children=")
            `$ret`.append(children)
            `$ret`.append(", contacts=")
            `$ret`.append(contacts)
            `$ret`.append(")")
            return `$ret`.toString()
        }

        /**
         * The field table sits in a companion object so that one array is shared by every Me
         * instance rather than rebuilt for each one.
         */
        companion object {
            /**
             * Each entry pairs a response key with its field type and a nullability flag, and the
             * entries run in the same order as Me's constructor parameters. Adding, removing or
             * reordering a property means changing this array, the constructor and toString
             * together, or they stop matching. Only __typename is marked non-nullable (false);
             * every other field is nullable (true), in line with the nullable Kotlin types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
    }
}
