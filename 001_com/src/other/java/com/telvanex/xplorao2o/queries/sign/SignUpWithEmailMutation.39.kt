/*
 * Declares a GraphQL sign-up mutation for the Apollo client: the four constructor strings fill the
 * variables of QUERY_DOCUMENT, whose selection aliased as me returns one user record. Me1 maps
 * that record both ways. Its companion's invoke reads each field from a ResponseReader by position
 * in RESPONSE_FIELDS, and marshaller writes the fields back through the same positions, so the
 * array, the reader and the writer must stay in one order. Me2 lists the field table for a wider
 * user record that also carries file, roles, children and contacts, the nested selections found in
 * the query text. OPERATION_NAME and QUERY_DOCUMENT are fixed companion values shared by every
 * instance.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Each of the four properties supplies one of the query's String! variables, so none may be null.
 * The type arguments use Data both for the raw response and for the wrapped result, and plain
 * Operation.Variables for the variables.
 */
class SignUpWithEmailMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val name: String,
    val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Flat form of the returned user. Every property except __typename is nullable, matching the
     * optional flag true in its RESPONSE_FIELDS entry. It has no slots for the nested file, roles,
     * children and contacts selections; those appear only in Me2.
     */
    data class Me1(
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
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Returns a writer callback that emits each property under the ResponseField at the same
         * index that invoke reads it from. Moving a field in RESPONSE_FIELDS without moving it
         * here and in invoke would write values under the wrong names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared with forCustomType and CustomType.ID, so it goes through
                // writeCustom and that scalar's adapter. The cast is needed because the array is
                // typed as plain ResponseField.
                writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written as their rawValue string. The safe call writes null for a
                // missing gender instead of throwing.
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
                // Integer fields such as birth, the date fields and the counters are plain Int
                // values here, not custom scalars, so they use writeInt.
                writer.writeInt(RESPONSE_FIELDS[6], birth)
                writer.writeString(RESPONSE_FIELDS[7], birthStr)
                writer.writeString(RESPONSE_FIELDS[8], weight)
                writer.writeString(RESPONSE_FIELDS[9], height)
                writer.writeString(RESPONSE_FIELDS[10], firstName)
                writer.writeString(RESPONSE_FIELDS[11], lastName)
                writer.writeString(RESPONSE_FIELDS[12], countryCode)
                writer.writeString(RESPONSE_FIELDS[13], city)
                writer.writeString(RESPONSE_FIELDS[14], address1)
                writer.writeString(RESPONSE_FIELDS[15], address2)
                writer.writeString(RESPONSE_FIELDS[16], zipCode)
                writer.writeString(RESPONSE_FIELDS[17], emailAddress)
                writer.writeString(RESPONSE_FIELDS[18], countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19], phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20], mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21], faxNumber)
                // emailConfirm and, two lines below, status follow the same rawValue pattern as
                // gender.
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // extra is the CustomType.JSON scalar. It is kept untyped as Any? and goes through
                // the custom-type path, like id.
                writer.writeCustom(RESPONSE_FIELDS[28] as CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        /**
         * Holds the shared field table and the read side for Me1.
         */
        companion object {
            /**
             * Declared without an initializer and assigned once in the init block below. Kotlin
             * runs that block when the companion is initialized, so the array exists before Mapper
             * or invoke can index it, even though it comes later in the source.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Wraps invoke as a ResponseFieldMapper, so the Apollo runtime can pass it a
             * ResponseReader positioned on a user object; callers reach it as Me1.Mapper().
             */
            fun Mapper(): ResponseFieldMapper<Me1> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }

            /**
             * Reads the 34 fields positionally and passes them in constructor order. Index 0,
             * __typename, is declared non-optional and unwrapped with !!, so a response without it
             * throws a NullPointerException here. Enum fields arrive as strings and are mapped
             * with safeValueOf only when non-null. id comes through the ID adapter and is cast to
             * String?, so an adapter returning another type would throw ClassCastException.
             */
            operator fun invoke(reader: ResponseReader): Me1 {
                return Me1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType(RESPONSE_FIELDS[1] as CustomTypeField) as String?,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10]),
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15]),
                    reader.readString(RESPONSE_FIELDS[16]),
                    reader.readString(RESPONSE_FIELDS[17]),
                    reader.readString(RESPONSE_FIELDS[18]),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21]),
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(
                        it
                    ) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let {
                        // status is converted with FullStatus.safeValueOf, just as gender and
                        // emailConfirm use their own enum types. The lookup runs only when the
                        // read string is non-null.
                        FullStatus.safeValueOf(
                            it
                        )
                    },
                    reader.readInt(RESPONSE_FIELDS[25]),
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readCustomType(RESPONSE_FIELDS[28] as CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[29]),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33])
                )
            }

            /**
             * In each entry the response name equals the field name, because the query aliases
             * nothing inside the user selection. The fourth argument marks the field optional and
             * is false only for __typename. Inserting or reordering an entry shifts every later
             * index in both invoke and marshaller.
             */
            init {
                // forCustomType also names the scalar, CustomType.ID for id and CustomType.JSON
                // for extra, which picks the adapter that readCustomType and writeCustom use for
                // those positions.
                RESPONSE_FIELDS = arrayOf(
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
                    ResponseField.forString(
                        "countryPhoneCode",
                        "countryPhoneCode",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                    ResponseField.forString(
                        "mobilePhoneNumber",
                        "mobilePhoneNumber",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                    ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                    ResponseField.forInt(
                        "changePasswordDate",
                        "changePasswordDate",
                        null,
                        true,
                        null
                    ),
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

    /**
     * Wider user shape that adds the nested file object and nullable lists of nullable roles,
     * children and contacts, the same set of fields that QUERY_DOCUMENT selects. Its __typename
     * defaults to "User", as in Me1.
     */
    data class Me2(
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
        val file: File5?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role3?>?,
        val children: List<Child3?>?,
        val contacts: List<Contact3?>?
    ) {
        companion object {
            /**
             * Same order as Me1's table except that file is inserted at index 25. Every later
             * field therefore sits one index higher than in Me1: lastLoginDate is 26 here but 25
             * there, and the three list fields end the array at 35 to 37. Indices from one table
             * cannot be reused with the other. Unlike Me1, this array is built by a direct
             * initializer.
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
    }

    /**
     * Operation-wide constants, the same for every instance.
     */
    companion object {
        /**
         * Anonymous OperationName whose name() matches the operation name declared in
         * QUERY_DOCUMENT; the two must change together if the mutation is renamed.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "SignUpWithEmail"
                }
            }
        /**
         * The dollar signs are escaped so that Kotlin does not read $countryPhoneCode and the
         * other variables as string templates. The four variables are declared String! and packed
         * into one user input object. The result field signUpWithEmail is aliased to me, so the
         * response carries the user under the key me. file selects only __typename and size, while
         * roles, children and contacts select small fixed subsets of their fields.
         */
        val QUERY_DOCUMENT: String =
            "mutation SignUpWithEmail(\$countryPhoneCode: String!, \$phoneNumber: String!, \$name: String!, \$emailAddress: String!) {\n" +
                    "  me: signUpWithEmail(\n" +
                    "    user: {countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, name: \$name, emailAddress: \$emailAddress}\n" +
                    "  ) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    userId\n" +
                    "    name\n" +
                    "    nickname\n" +
                    "    gender\n" +
                    "    birth\n" +
                    "    birthStr\n" +
                    "    weight\n" +
                    "    height\n" +
                    "    firstName\n" +
                    "    lastName\n" +
                    "    countryCode\n" +
                    "    city\n" +
                    "    address1\n" +
                    "    address2\n" +
                    "    zipCode\n" +
                    "    emailAddress\n" +
                    "    countryPhoneCode\n" +
                    "    phoneNumber\n" +
                    "    mobilePhoneNumber\n" +
                    "    faxNumber\n" +
                    "    emailConfirm\n" +
                    "    description\n" +
                    "    status\n" +
                    "    file {\n" +
                    "      __typename\n" +
                    "      size\n" +
                    "    }\n" +
                    "    lastLoginDate\n" +
                    "    changePasswordDate\n" +
                    "    loginFailCount\n" +
                    "    extra\n" +
                    "    xcoin\n" +
                    "    currentStep\n" +
                    "    totalStep\n" +
                    "    create\n" +
                    "    update\n" +
                    "    roles {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      name\n" +
                    "    }\n" +
                    "    children {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      name\n" +
                    "      birthStr\n" +
                    "      gender\n" +
                    "    }\n" +
                    "    contacts {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      name\n" +
                    "      phoneNumber\n" +
                    "      emailAddress\n" +
                    "      instant\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    }

}
