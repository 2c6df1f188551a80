package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both inputs default to Input.absent(), which leaves the variable out of the request rather than
 * sending it as null. Callers are expected to supply at least one of the phone number or the email
 * address.
 */
class SignInWithEmailOrPhoneMutation(
    private val phoneNumber: Input<String> = Input.Companion.absent(),
    private val emailAddress: Input<String> = Input.Companion.absent()
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables>

{

    /**
     * __typename defaults to "FileInfo", so instances built in code without a reader still carry
     * the GraphQL type name the marshaller writes first.
     */
    data class Thumbnail(
        val __typename: String = "FileInfo",
        val path: String?,
        val urlPath: String?,
        val urlPathS3: String?,
        val size: Int?,
        val width: Int?,
        val height: Int?
    ) {
        companion object {
            /**
             * Readers and the marshaller address fields by index into this array, so the order
             * here must stay the same as the argument order in invoke and the write order in
             * marshaller. Inserting a field in the middle shifts every later index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", null, true, null),
                ResponseField.forString("urlPath", "urlPath", null, true, null),
                ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
                ResponseField.forInt("size", "size", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            /**
             * Adapts the companion invoke operator to the ResponseFieldMapper interface, so the
             * parent object's reader can build a Thumbnail.
             */
            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper {
               Thumbnail(it)
            }

            /**
             * Builds a Thumbnail from one response object, reading each field through its
             * RESPONSE_FIELDS entry.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail {
                // __typename is declared non-nullable in RESPONSE_FIELDS, so the !! turns a
                // missing type name into a NullPointerException while parsing. The other six
                // fields are nullable and pass null straight through.
                return Thumbnail(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    path = reader.readString(RESPONSE_FIELDS[1]),
                    urlPath = reader.readString(RESPONSE_FIELDS[2]),
                    urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
                    size = reader.readInt(RESPONSE_FIELDS[4]),
                    width = reader.readInt(RESPONSE_FIELDS[5]),
                    height = reader.readInt(RESPONSE_FIELDS[6])
                )
            }
        }

        /**
         * Writes the same seven fields in the same index order that invoke reads them, so a
         * Thumbnail written here can be read back into an equal instance.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], path)
                it.writeString(RESPONSE_FIELDS[2], urlPath)
                it.writeString(RESPONSE_FIELDS[3], urlPathS3)
                it.writeInt(RESPONSE_FIELDS[4], size)
                it.writeInt(RESPONSE_FIELDS[5], width)
                it.writeInt(RESPONSE_FIELDS[6], height)
            }
        }
    }

    /**
     * Nullable list element types such as Role? and Child? allow null entries inside roles,
     * children and contacts, as well as a null list.
     */
    data class User(
        val __typename: String,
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
        val file: File?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role?>?,
        val children: List<Child?>?,
        val contacts: List<Contact2?>?
    ) {
        companion object {
            /**
             * Each entry's nullability flag mirrors the property types of User. __typename is the
             * only field marked non-nullable. id uses CustomType.ID and extra uses
             * CustomType.JSON, so both depend on the adapters registered for those custom types.
             * That is why extra is typed Any?.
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
