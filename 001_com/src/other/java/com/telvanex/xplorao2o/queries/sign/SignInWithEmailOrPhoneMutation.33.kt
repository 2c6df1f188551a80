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

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName
            get() = SignInWithEmailOrPhoneMutation.OPERATION_NAME

        val QUERY_DOCUMENT: String
            get() = SignInWithEmailOrPhoneMutation.QUERY_DOCUMENT
    }

    /**
     * Every property except `__typename` is nullable, matching the `true` optional flag on each
     * non-typename entry in RESPONSE_FIELDS. `__typename` defaults to the schema type name, so
     * building one by hand does not need it.
     */
    data class Version(
        val __typename: String = "AppVersion", //"AppVersion"
        val id: String?, //"ID"
        val version: String?, //"String"
        val requireUpdate: YesOrNo?, //"Enum"
        val downloadUrl: String?, //"String"
        val description: String?, //"String"
        val create: Int?, //"Int"
        val update: Int? //"Int"
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // This uses the same cast as the reader and relies on index 1 staying a custom-type
            // field declared with `CustomType.ID`.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], version)
            // The enum is written back through `rawValue`, so a null `requireUpdate` is written as
            // a null string rather than as a constant.
            writer.writeString(RESPONSE_FIELDS[3], requireUpdate?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], downloadUrl)
            writer.writeString(RESPONSE_FIELDS[5], description)
            // The `create` and `update` fields are nullable Ints, so a null value here is written
            // as an absent value, not as zero.
            writer.writeInt(RESPONSE_FIELDS[6], create)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Version = reader.run {
                // The `__typename` field is declared non-nullable above, so a response without it
                // throws here rather than producing a Version with a missing type name.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The cast is needed because `readCustomType` takes a `CustomTypeField`, while the
                // array is typed as the base `ResponseField`. It holds only while index 1 is built
                // with `forCustomType`.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val version = readString(RESPONSE_FIELDS[2])
                // The enum comes over the wire as a string, and `safeValueOf` maps it to a
                // `YesOrNo`. The reader and marshaller stay symmetric only while `safeValueOf` and
                // `rawValue` agree on the same spellings.
                val requireUpdate = readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) }
                val downloadUrl = readString(RESPONSE_FIELDS[4])
                val description = readString(RESPONSE_FIELDS[5])
                val create = readInt(RESPONSE_FIELDS[6])
                val update = readInt(RESPONSE_FIELDS[7])
                // Arguments are passed by position in constructor order. Swapping two fields of
                // the same type, such as `create` and `update` or `version` and `downloadUrl`,
                // would still compile but would mix up the values.
                SignInWithEmailOrPhoneMutation.Version(__typename, id, version, requireUpdate, downloadUrl, description, create, update)
            }

            /**
             * Each index here is shared by the marshaller and the reader, so inserting, removing
             * or reordering an entry shifts every later field in both directions. Append new
             * fields at the end, or update every index that follows.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("version", "version", null, true, null),
                ResponseField.forEnum("requireUpdate", "requireUpdate", null, true, null),
                ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The mapper only delegates to `invoke`, so any change to how fields are read belongs
             * there.
             */
            fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { Version(it) }
        }
    }

    data class W360(
        val __typename: String = "W360Auth", //"W360Auth"
        val token: String?, //"String"
        val secret: String?, //"String"
        val qid: String? //"String"
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], token)
            writer.writeString(RESPONSE_FIELDS[2], secret)
            writer.writeString(RESPONSE_FIELDS[3], qid)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): W360 = reader.run {
                // A missing `__typename` throws here. The other three fields may each be null
                // independently.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val token = readString(RESPONSE_FIELDS[1])
                val secret = readString(RESPONSE_FIELDS[2])
                val qid = readString(RESPONSE_FIELDS[3])
                // The three string fields share one type, so their positional order is the only
                // thing that keeps `token`, `secret` and `qid` from being swapped.
                SignInWithEmailOrPhoneMutation.W360(__typename, token, secret, qid)
            }

            /**
             * This array follows the same index contract as the one in Version. Index 0 is the
             * non-nullable `__typename`, and 1 to 3 are the optional `token`, `secret` and `qid`
             * strings read and written by position.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("token", "token", null, true, null), ResponseField.forString("secret", "secret", null, true, null), ResponseField.forString("qid", "qid", null, true, null))

            fun Mapper(): ResponseFieldMapper<W360> = ResponseFieldMapper { W360(it) }
        }
    }

    class Ward(
        private val __typename: String,
        private val id: String?, //"ID"
        private val userId: String?, //"String"
        private val name: String?, //"String"
        private val nickname: String?, //"String"
        private val gender: Gender?, //"Gender"
        private val birth: Int?, //"Int"
        private val birthStr: String?, //"String"
        private val weight: String?, //"String"
        private val height: String?, //"String"
        private val firstName: String?, //"String"
        private val lastName: String?, //"String"
        private val countryCode: String?, //"String"
        private val city: String?, //"String"
        private val address1: String?, //"String"
        private val address2: String?, //"String"
        private val zipCode: String?, //"String"
        private val emailAddress: String?, //"String"
        private val countryPhoneCode: String?, //"String"
        private val phoneNumber: String?, //"String"
        private val mobilePhoneNumber: String?, //"String"
        private val faxNumber: String?, //"String"
        private val emailConfirm: YesOrNo?, //"Enum"
        private val description: String?, //"String"
        private val status: FullStatus?, //"Enum"
        private val file: File2?,
        private val lastLoginDate: Int?, //"Int"
        private val changePasswordDate: Int?, //"Int"
        private val loginFailCount: Int?, //"Int"
        private val extra: Any?, //"JSON"
        private val xcoin: Int?, //"Int"
        private val currentStep: Int?, //"Int"
        private val totalStep: Int?, //"Int"
        private val create: Int?, //"Int"
        private val update: Int?, //"Int"
        private val roles: List<Role2?>?,
        private val children: List<Child2?>?,
        private val contacts: List<Contact1?>?
    ) {
        companion object {
            /**
             * Entries follow the constructor parameter order of Ward, from `__typename` through
             * `contacts`. Keep both lists aligned when editing, because positions are what tie a
             * field declaration to a value.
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
