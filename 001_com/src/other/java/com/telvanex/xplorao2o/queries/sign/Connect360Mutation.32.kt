package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

// This file shows part of the class Connect360Mutation: its nested Ward data holder,
// which keeps a user's profile fields and the list of response fields used to read them.
// Used here, declared in other parts:
//   companion object (QUERY_DOCUMENT, OPERATION_NAME)
//   class Data
//   class Child2
//   class Contact1
//   class File2
//   class Role2
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    /**
     * Holds one user as returned for the ward field. Every property except __typename is nullable,
     * so each may come back absent and callers must handle null. __typename defaults to "User", so
     * a Ward built by hand without it still carries that type name.
     */
    data class Ward(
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
            val file: File2?,
            val lastLoginDate: Int?,
            val changePasswordDate: Int?,
            val loginFailCount: Int?,
            val extra: Any?,
            val xcoin: Int?,
            val currentStep: Int?,
            val totalStep: Int?,
            val create: Int?,
            val update: Int?,
            val roles: List<Role2>?,
            val children: List<Child2>?,
            val contacts: List<Contact1>?
    ) {
        companion object {
            /**
             * One entry per constructor property, in the same order as the parameters. The array
             * and the parameter list must be changed together, because each entry is what reads
             * and writes the matching property. Only __typename is marked non-optional (false);
             * every other entry passes true, which matches the nullable properties. The first two
             * strings are the response name and the field name. They are identical here because no
             * field is aliased. Enum, object and list entries carry no type here, so gender,
             * emailConfirm and status map to their enum classes, and file, roles, children and
             * contacts map to File2, Role2, Child2 and Contact1 elsewhere. id and extra are read
             * through the CustomType.ID and CustomType.JSON adapters rather than as plain strings.
             * That is why extra is typed Any?, since its JSON content has no fixed shape. The
             * date-like fields lastLoginDate, changePasswordDate, create and update are read as
             * Int, so values outside the 32-bit range cannot be held.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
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
