/*
 * Declares a GraphQL mutation type for the Apollo client, with data classes that convert response
 * objects to and from typed Kotlin values. Each data class keeps a private RESPONSE_FIELDS array
 * of field descriptors whose positions are shared by all code that uses it. In File9, invoke reads
 * through a ResponseReader in that index order, marshaller writes through a writer at the same
 * indices, and Mapper wraps invoke so it can be passed where a ResponseFieldMapper is expected.
 * Nested objects are handed to their own classes' reader constructors and marshallers, so parsing
 * descends the object tree one level at a time.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data is given as both the raw response type and the type handed back to callers, and variables
 * use the plain Operation.Variables type.
 */
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Taken from OPERATION_NAME when each instance is constructed.
     */
    val name: String = OPERATION_NAME.name()

    /**
     * Holds the operation's document text and OperationName, which are shared by every instance of
     * the mutation.
     */
    companion object Companion {
        val QUERY_DOCUMENT: String
        val OPERATION_NAME: OperationName
    }

    /**
     * A file record from the response. __typename defaults to "File" for objects built by hand,
     * while invoke always passes the value it reads. Every other property is nullable, which
     * matches the optional flag of true on each of their descriptors.
     */
    data class File9(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig5?,
        val thumbnail: Thumbnail5?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes each property at the same RESPONSE_FIELDS index that invoke reads it from, so
         * reordering one side without the other would put values under the wrong field names. A
         * null orig or thumbnail gives writeObject a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File9.__typename)
            // The cast is needed because the array is typed as plain ResponseField. It holds only
            // because index 1 was built with forCustomType, and the same applies at index 9.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File9.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File9.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File9.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File9.contentType)
            // Nested objects are serialized by their own marshaller, so that class decides the
            // inner field layout.
            writer.writeObject(RESPONSE_FIELDS[5], this@File9.orig?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], this@File9.thumbnail?.marshaller())
            writer.writeString(RESPONSE_FIELDS[7], this@File9.description)
            writer.writeString(RESPONSE_FIELDS[8], this@File9.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@File9.extra)
            writer.writeInt(RESPONSE_FIELDS[10], this@File9.create)
            writer.writeInt(RESPONSE_FIELDS[11], this@File9.update)
        }

        companion object Companion {
            /**
             * Each entry gives the response name, the field name, no arguments, an optional flag
             * and no conditions. Only __typename is marked non-optional. For example, thumbnail
             * sits at index 6, and that index must match in invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                        ResponseField.forString("name", "name", null, true, null),
                        ResponseField.forString("origName", "origName", null, true, null),
                        ResponseField.forString("contentType", "contentType", null, true, null),
                        ResponseField.forObject("orig", "orig", null, true, null),
                        ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                        ResponseField.forString("description", "description", null, true, null),
                        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                        ResponseField.forInt("create", "create", null, true, null),
                        ResponseField.forInt("update", "update", null, true, null))

            /**
             * Builds a File9 from the reader by reading one descriptor at a time, in index order.
             */
            operator fun invoke(reader: ResponseReader): File9 {
                // The !! throws a NullPointerException if the response has no __typename. This
                // matches the non-optional descriptor at index 0, while every other field here may
                // come back null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // id is declared with the ID custom type and is read back as a String.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                // The lambda receives a reader for the nested orig object and delegates to Orig5's
                // reader constructor. Its parameter shadows the outer reader, so the nested fields
                // are read from the inner object only.
                val orig = reader.readObject<Orig5>(RESPONSE_FIELDS[5]) { reader ->
                    Orig5(reader)
                }
                val thumbnail = reader.readObject<Thumbnail5>(RESPONSE_FIELDS[6]) { reader ->
                    Thumbnail5(reader)
                }
                val description = reader.readString(RESPONSE_FIELDS[7])
                val ipaddress = reader.readString(RESPONSE_FIELDS[8])
                // extra uses the JSON custom type and is typed Any, so callers must check or cast
                // its runtime type themselves.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val create = reader.readInt(RESPONSE_FIELDS[10])
                val update = reader.readInt(RESPONSE_FIELDS[11])

                // Named arguments keep each value tied to its property even though the constructor
                // takes twelve parameters.
                return File9(
                    __typename = __typename,
                    id = id,
                    name = name,
                    origName = origName,
                    contentType = contentType,
                    orig = orig,
                    thumbnail = thumbnail,
                    description = description,
                    ipaddress = ipaddress,
                    extra = extra,
                    create = create,
                    update = update
                )
            }

            /**
             * Each call returns a new mapper that forwards to invoke. It holds no state, so one
             * mapper can be reused across responses.
             */
            fun Mapper(): ResponseFieldMapper<File9> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * A guardian record from the response. It carries enum-typed fields (Gender, YesOrNo,
     * FullStatus), a nested File1 and three lists of nullable elements. A list can be null as a
     * whole or can contain null entries.
     */
    data class Guardian(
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
        val file: File1?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role1?>?,
        val children: List<Child1?>?,
        val contacts: List<Contact?>?
    ) {
        companion object Companion {
            /**
             * Has 38 descriptors, one per constructor parameter and in the same order. For
             * example, status is index 24, file is 25 and roles is 35. Only __typename is
             * non-optional. gender, emailConfirm and status use forEnum, file uses forObject, and
             * the three lists use forList.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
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
                        ResponseField.forList("contacts", "contacts", null, true, null))
        }
    }
}
