/*
 * Describes a GraphQL sign-up mutation for the Apollo client. The four constructor values are the
 * caller's input, and the type parameters tie the operation to its Data result type. Ward2 is the
 * shape of one user record in the response, with every field nullable apart from __typename. Its
 * companion holds a ResponseField descriptor for each property, giving the field's name, kind and
 * whether null is allowed. The properties and the descriptors match one for one in name and order,
 * so a field added to one needs a matching entry in the other.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four inputs are kept as public read-only strings, and the constructor does not check them,
 * so empty strings are stored as given. Data is both the first and second type argument, so the
 * data the operation yields and the value it is wrapped as are the same type.
 */
class SignUpWithEmailMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val name: String,
    val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Only __typename has a default, "User", so a call must still pass every other field, even as
     * null. Dates and counts such as birth, lastLoginDate, create and update are Int?, while
     * weight and height are strings. extra is Any? because its descriptor maps it to the JSON
     * custom type.
     */
    public data class Ward2(
        public val __typename: String = "User",
        public val id: String?,
        public val userId: String?,
        public val name: String?,
        public val nickname: String?,
        public val gender: Gender?,
        public val birth: Int?,
        public val birthStr: String?,
        public val weight: String?,
        public val height: String?,
        public val firstName: String?,
        public val lastName: String?,
        public val countryCode: String?,
        public val city: String?,
        public val address1: String?,
        public val address2: String?,
        public val zipCode: String?,
        public val emailAddress: String?,
        public val countryPhoneCode: String?,
        public val phoneNumber: String?,
        public val mobilePhoneNumber: String?,
        public val faxNumber: String?,
        public val emailConfirm: YesOrNo?,
        public val description: String?,
        public val status: FullStatus?,
        public val lastLoginDate: Int?,
        public val changePasswordDate: Int?,
        public val loginFailCount: Int?,
        public val extra: Any?,
        public val xcoin: Int?,
        public val currentStep: Int?,
        public val totalStep: Int?,
        public val create: Int?,
        public val update: Int?
    ) {
        /**
         * The companion is shared by every Ward2 value, so the descriptor array is built once
         * rather than per record.
         */
        public companion object {
            /**
             * Each entry is forKind(responseName, fieldName, arguments, optional, [customType],
             * conditions). Both names are the same, so no field is aliased, and there are no
             * arguments or conditions. optional is true for all 34 entries except __typename,
             * which must be present. id maps to CustomType.ID and extra to CustomType.JSON.
             * gender, emailConfirm and status are read as enums.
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
                    ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                    ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                    ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                    ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    ResponseField.forInt("xcoin", "xcoin", null, true, null),
                    ResponseField.forInt("currentStep", "currentStep", null, true, null),
                    ResponseField.forInt("totalStep", "totalStep", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)
                )
        }
    }
}
