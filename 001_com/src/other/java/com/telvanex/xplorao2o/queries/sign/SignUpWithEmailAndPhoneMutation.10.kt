/*
 * Declares a sign-up mutation that carries four string variables, together with nested models for
 * parts of the server's response. Each nested model keeps a private array of ResponseField
 * descriptors in its companion object. For File2, that array drives both directions: invoke builds
 * a File2 from a ResponseReader, and marshaller writes a File2 back through a writer. Both walk
 * the same array by fixed index, so entry order is a shared contract between reading and writing.
 * Guardian declares its properties and descriptor array but no reader or marshaller of its own.
 */
package com.telvanex.xplorao2o.queries.sign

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
 * A data class, so two instances with the same country code, phone number, name and email compare
 * equal. All four values are non-null strings.
 */
data class SignUpWithEmailAndPhoneMutation(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val name: String,
        val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * Model for a Guardian object in the response. Every property except __typename is nullable,
     * which matches the optional flag (the fourth argument, true) on every descriptor except
     * __typename's (false). The __typename default is used only when the constructor is called
     * without it.
     */
    data class Guardian(
            val __typename: String = "Guardian",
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
            val roles: List<Role1>?,
            val children: List<Child1>?,
            val contacts: List<Contact>?
    ) {

        companion object {
            /**
             * Field names and response keys are the same string here, so no aliasing is set up.
             * The descriptor kind decides how a value is read: id uses CustomType.ID and extra
             * uses CustomType.JSON, gender, emailConfirm and status are enums, file is a nested
             * object, and roles, children and contacts are lists. Declaring a field with the wrong
             * kind would read it through the wrong ResponseReader method.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null),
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

    /**
     * Model for a File object. It has ten properties, and only __typename is non-null, defaulting
     * to "File".
     */
    data class File2(
            val __typename: String = "File",
            val id: String?,
            val name: String?,
            val origName: String?,
            val contentType: String?,
            val description: String?,
            val ipaddress: String?,
            val extra: Any?,
            val create: Int?,
            val update: Int?
    ) {
        /**
         * Writes each property to the descriptor at the same index invoke reads it from. If
         * RESPONSE_FIELDS is reordered, both this block and invoke must change together, or values
         * land under the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File2.__typename)
            // The cast works only because entries 1 and 7 were built with forCustomType. If either
            // is changed to another factory, this line throws ClassCastException at write time.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File2.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File2.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File2.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File2.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File2.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File2.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File2.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File2.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File2.update)
        }

        companion object {
            /**
             * Positional table shared by marshaller and invoke. For example, index 8 is create and
             * index 9 is update, and both methods rely on those positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("origName", "origName", null, true, null),
                    ResponseField.forString("contentType", "contentType", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                    ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds a File2 by reading each descriptor in index order inside reader.run, so the
             * read calls resolve against the reader.
             */
            operator fun invoke(reader: ResponseReader): File2 = reader.run {
                // __typename is the only field declared non-optional. If the reader returns null
                // for it, the !! throws NullPointerException and no File2 is built.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The id is read through the ID custom type and typed as String. extra, below, is
                // read as Any because it is declared as JSON.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = readString(RESPONSE_FIELDS[2])
                val origName = readString(RESPONSE_FIELDS[3])
                val contentType = readString(RESPONSE_FIELDS[4])
                val description = readString(RESPONSE_FIELDS[5])
                val ipaddress = readString(RESPONSE_FIELDS[6])
                val extra = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val create = readInt(RESPONSE_FIELDS[8])
                val update = readInt(RESPONSE_FIELDS[9])
                // Constructor arguments are positional and must follow the property declaration
                // order. Swapping two String arguments, such as name and origName, would still
                // compile but would store the values in the wrong properties.
                File2(__typename, id, name, origName, contentType, description, ipaddress, extra, create, update)
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so it can be passed wherever Apollo expects a
             * mapper for File2.
             */
            fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
