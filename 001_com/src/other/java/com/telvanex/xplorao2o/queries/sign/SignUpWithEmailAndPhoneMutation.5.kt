/*
 * Describes a GraphQL sign-up mutation for the Apollo Android client, built from a country phone
 * code, phone number, name and email address. The operation is identified by a fixed name and sent
 * as a fixed query document. Two nested classes model result objects. Each keeps a private
 * RESPONSE_FIELDS table whose array positions are the contract between the field descriptors and
 * the code that reads or writes them. Contact1 can both serialize itself through a marshaller and
 * be rebuilt from a ResponseReader. Contacter only declares its field table.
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
 * The four constructor strings line up with the four String! variables declared in QUERY_DOCUMENT.
 * They are bound by name, not by position, so the differing order is harmless.
 */
class SignUpWithEmailAndPhoneMutation(private val countryPhoneCode: String, val phoneNumber: String, val name: String, private val emailAddress: String) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
    /**
     * Returns the shared companion instance, so every instance of this mutation reports the same
     * operation name.
     */
    override fun name(): OperationName  = OPERATION_NAME

    override fun queryDocument(): String  = QUERY_DOCUMENT

    /**
     * The __typename default of "Contact" applies only when the class is constructed directly.
     * invoke always passes the value read from the response instead.
     */
    data class Contact1(val __typename: String = "Contact", val id: String, val name: String, val phoneNumber: String, val extra: Any, val listOrder: Int, val create: Int, val update: Int) {
        /**
         * Each write pulls its descriptor from RESPONSE_FIELDS by index. Reordering that array
         * without updating these indices would write values under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The array is typed as plain ResponseField, so custom scalar entries must be cast
                // to CustomTypeField. Index 1 was built with forCustomType using CustomType.ID.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.name)
                writer.writeString(RESPONSE_FIELDS[3], this.phoneNumber)
                // Index 4 was built with forCustomType using CustomType.JSON, so the extra value
                // is passed through the custom-type write rather than as a string.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.extra)
                writer.writeInt(RESPONSE_FIELDS[5], this.listOrder)
                writer.writeInt(RESPONSE_FIELDS[6], this.create)
                writer.writeInt(RESPONSE_FIELDS[7], this.update)
            }
        }

        companion object {
            /**
             * Every entry is marked non-optional (false). This matches the non-null properties of
             * Contact1 and the !! assertions in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("phoneNumber", "phoneNumber", null, false, null), ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null), ResponseField.forInt("listOrder", "listOrder", null, false, null), ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update", "update", null, false, null))
            /**
             * Reads the fields in the same index order the marshaller writes them, so a marshalled
             * Contact1 can be read back into an equal instance.
             */
            operator fun invoke(reader: ResponseReader): Contact1 {
                // Each !! throws a NullPointerException if the reader returns null for that field.
                // As a result, a response missing any of the eight fields fails here rather than
                // yielding a partial object.
                return Contact1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!, reader.readInt(RESPONSE_FIELDS[5])!!, reader.readInt(RESPONSE_FIELDS[6])!!, reader.readInt(RESPONSE_FIELDS[7])!!)
            }

            /**
             * Wraps invoke in a ResponseFieldMapper, so Apollo can build Contact1 objects from any
             * reader it supplies.
             */
            fun Mapper(): ResponseFieldMapper<Contact1> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Only __typename is non-null. Every other property is nullable, matching the optional (true)
     * flags in its field table.
     */
    data class Contacter(val __typename: String, val id: String?, val userId: String?, val name: String?, val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?, val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?, val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?, val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val lastLoginDate: Int?, val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?, val totalStep: Int?, val create: Int?, val update: Int?) {
        companion object {
            /**
             * The entries follow the same order as the selection set in QUERY_DOCUMENT, from
             * __typename through update. Gender, emailConfirm and status use forEnum, while id and
             * extra use forCustomType.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forEnum("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name written after "mutation" in QUERY_DOCUMENT.
            override fun name(): String  = "signUpWithEmailAndPhone"

        }
        /**
         * The backslash before each dollar sign stops Kotlin string templating, so the literal
         * $name, $emailAddress, $phoneNumber and $countryPhoneCode variable references reach the
         * server. The selection set requests the same fields, in the same order, that Contacter's
         * RESPONSE_FIELDS describes.
         */
        val QUERY_DOCUMENT: String = "mutation signUpWithEmailAndPhone(\$name: String!, \$emailAddress: String!, \$phoneNumber: String!, \$countryPhoneCode: String!) {\n" + "  signUpWithEmailAndPhone(name: \$name, emailAddress: \$emailAddress, phoneNumber: \$phoneNumber, countryPhoneCode: \$countryPhoneCode) {\n" + "    __typename\n" + "    id\n" + "    userId\n" + "    name\n" + "    nickname\n" + "    gender\n" + "    birth\n" + "    birthStr\n" + "    weight\n" + "    height\n" + "    firstName\n" + "    lastName\n" + "    countryCode\n" + "    city\n" + "    address1\n" + "    address2\n" + "    zipCode\n" + "    emailAddress\n" + "    countryPhoneCode\n" + "    phoneNumber\n" + "    mobilePhoneNumber\n" + "    faxNumber\n" + "    emailConfirm\n" + "    description\n" + "    status\n" + "    lastLoginDate\n" + "    changePasswordDate\n" + "    loginFailCount\n" + "    extra\n" + "    xcoin\n" + "    currentStep\n" + "    totalStep\n" + "    create\n" + "    update\n" + "  }\n" + "}"
    }
}
