package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Sign-in mutation that takes an optional email address and an optional phone number. The response
 * carries tokens, a confirm code and the signed-in contacter with nested file, roles, children and
 * contacts.
 */
class SignInWithEmailOrPhoneMutation(
    emailAddress: Input<String>,
    phoneNumber: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    private val emailAddress: Input<String>
    val phoneNumber: Input<String>
    data class Contact4(
        val __typename: String = "Contact",
        val id: String,
        val name: String,
        val phoneNumber: String,
        val extra: Any,
        val listOrder: Int,
        val create: Int,
        val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // forCustomType builds a CustomTypeField, but the array is typed as plain
                // ResponseField, so the cast is needed to reach writeCustom. The cast only holds
                // while index 1 (and index 4 below) stay custom-type entries.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
                // extra is written as the JSON custom type with whatever value it holds. It is
                // selected in the query as extra(attr:email), so it carries only that attribute,
                // not the whole extra object.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[5], listOrder)
                writer.writeInt(RESPONSE_FIELDS[6], create)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            /**
             * The order here is the contract: marshaller() and invoke() both address fields by
             * index 0..7. Reordering or inserting an entry silently pairs values with the wrong
             * field names unless both users are updated to match.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * Every field in this type is declared non-null in the schema, so each read is forced
             * with !!. A null from the server throws a NullPointerException here instead of
             * producing a partial Contact4.
             */
            operator fun invoke(reader: ResponseReader): Contact4 {
                return Contact4(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[5]),
                    LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[6]),
                    LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[7])
                )
            }

            // Mapper to create instance of Contact4 object from ResponseReader
            fun Mapper(): ResponseFieldMapper<Contact4> {
                // Wraps invoke so that list and object readers elsewhere can build Contact4 items
                // one reader at a time.
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    invoke(reader)
                }
            }
        }
    }

    data class Contacter(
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
        val roles: List<Role4?>?,
        val children: List<Child4>?,
        val contacts: List<Contact4>?
    ) {
        companion object {
            /**
             * Apart from __typename, every field is marked optional (true), which matches the
             * nullable properties of Contacter. The index positions follow the constructor
             * parameter order, 0 to 37.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forEnum(
                    "gender",
                    "gender",
                    null,
                    true,
                    null
                ),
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
                ResponseField.forEnum(
                    "emailConfirm",
                    "emailConfirm",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum(
                    "status",
                    "status",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType(
                    "extra",
                    "extra",
                    null,
                    true,
                    CustomType.JSON,
                    null
                ),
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

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return SignInWithEmailOrPhoneMutation.Companion.OPERATION_NAME
    }

    /**
     * This fixed identifier is returned as the operation id for this exact document. Changing
     * QUERY_DOCUMENT without changing this value makes the two disagree.
     */
    override fun operationId(): String {
        return "9acc5fc76224ac1a66048d7243c166bdc2a4be1eb61bb2b9adcdfb1b0f89fb1d"
    }

    override fun queryDocument(): String {
        return SignInWithEmailOrPhoneMutation.Companion.QUERY_DOCUMENT
    }

    /**
     * Data is used both as the raw response type and as the wrapped type, so it is passed through
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Response parsing for the whole mutation starts from Data.MAPPER.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.MAPPER
    }

    companion object {
        /**
         * The field set selected here must stay in step with the RESPONSE_FIELDS arrays. A field
         * read by a mapper but not selected in this text comes back missing. The \$ escapes keep
         * Kotlin from treating $emailAddress and $phoneNumber as string templates.
         */
        const val OPERATION_DEFINITION =
            "mutation signInWithEmailOrPhone(\$emailAddress:EmailAddress,\$phoneNumber:String){signInWithEmailOrPhone(emailAddress:\$emailAddress,phoneNumber:\$phoneNumber){__typename accessToken accessTokenExpiresAt refreshToken refreshTokenExpiresAt confirmCode contacter{__typename id userId name nickname gender birth birthStr weight height firstName lastName countryCode city address1 address2 zipCode emailAddress countryPhoneCode phoneNumber mobilePhoneNumber faxNumber emailConfirm description status file{__typename asset{__typename ...on S3Object{id userId fileName fileNameExt contentType create update}}}lastLoginDate changePasswordDate loginFailCount extra xcoin currentStep totalStep create update roles{__typename id name code description create update}children{__typename id name create}contacts{__typename id name phoneNumber extra(attr:email)listOrder create update}}}}"
        /**
         * The sent document is the operation text followed by a separate "file" fragment
         * definition. For example, OPERATION_DEFINITION + "fragment file on File{...}" produces a
         * single string containing both.
         */
        val QUERY_DOCUMENT: String =
            (SignInWithEmailOrPhoneMutation.Companion.OPERATION_DEFINITION + "fragment file on File{__typename asset{__typename ...on S3Object{" + "id userId fileName fileNameExt contentType create update}}}").toString()
        /**
         * A single shared instance, so name() always reports the same operation name,
         * "signInWithEmailOrPhone".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "signInWithEmailOrPhone"
            }
        }
    }

    /**
     * The constructor parameters are stored here because the properties are declared without
     * initializers. Either Input may be absent, since both variables are nullable in the
     * operation.
     */
    init {
        this.emailAddress = emailAddress
        this.phoneNumber = phoneNumber
    }
}
