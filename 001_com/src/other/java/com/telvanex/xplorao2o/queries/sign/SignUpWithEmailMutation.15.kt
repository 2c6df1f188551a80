/*
 * Defines a GraphQL mutation for the Apollo Android client that sends four string variables and
 * describes how the returned user record is read into Kotlin objects and written back out.
 * QUERY_DOCUMENT and OPERATION_NAME identify the request. Contacter2 mirrors the selection set
 * field by field. Its RESPONSE_FIELDS table is indexed by position, and the reader (invoke) and
 * the marshaller both address fields by those positions, so the query text, the table, the reader
 * and the writer must all list fields in the same order. Contacter3 describes a wider record with
 * its own positional table. Enum-typed fields travel as raw strings and become Gender, YesOrNo or
 * FullStatus values only inside the Kotlin objects.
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
 * The four constructor values are non-null Kotlin strings, while QUERY_DOCUMENT declares the
 * matching GraphQL variables as nullable String. Data is used both as the raw response type and as
 * the wrapped result type of the Mutation.
 */
class SignUpWithEmailMutation(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val name: String,
        val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Holds the request identity, which is the same for every instance whatever constructor values
     * it carries.
     */
    companion object {
        /**
         * The backslash before each dollar sign stops Kotlin string templating, so the sent text
         * keeps literal GraphQL variables such as $countryPhoneCode. The 34 selected names, from
         * __typename to update, appear in the same order as Contacter2's RESPONSE_FIELDS (index 0
         * to 33). Adding, removing or moving a field here needs the same change in that table, in
         * invoke and in marshaller.
         */
        val QUERY_DOCUMENT: String = "mutation SignUpWithEmail(\$countryPhoneCode: String, \$phoneNumber: String, \$name: String, \$emailAddress: String) {\n" +
                "  signInWithEmail(countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, name: \$name, emailAddress: \$emailAddress) {\n" +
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
                "    lastLoginDate\n" +
                "    changePasswordDate\n" +
                "    loginFailCount\n" +
                "    extra\n" +
                "    xcoin\n" +
                "    currentStep\n" +
                "    totalStep\n" +
                "    create\n" +
                "    update\n" +
                "  }\n" +
                "}"

        /**
         * Built once as an anonymous OperationName and shared by every instance, rather than
         * created per request.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Equals the operation name written after the mutation keyword on the first line
                // of QUERY_DOCUMENT.
                return "SignUpWithEmail"
            }
        }
    }

    /**
     * Typed copy of one selected object: 34 properties, of which only __typename is non-null.
     * Being a data class, it compares, hashes and copies by all 34 values.
     */
    data class Contacter2(val __typename: String, val id: String?, val userId: String?, val name: String?, val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?, val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?, val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?, val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val lastLoginDate: Int?, val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?, val totalStep: Int?, val create: Int?, val update: Int?) {
        /**
         * Returns a marshaller that writes each property under the descriptor at the same index
         * used for reading, so a value read from RESPONSE_FIELDS[n] is written back to
         * RESPONSE_FIELDS[n].
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared with CustomType.ID, so it goes through writeCustom rather than
                // writeString. The cast holds only while index 1 is the descriptor built by
                // forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                        id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enum properties are written as their rawValue string, and the safe call passes a
                // null gender on as null.
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
                // Int fields are written as nullable values, so a missing birth is written as null
                // rather than as 0.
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
                // Same enum-to-raw-string conversion as gender, applied to the YesOrNo value.
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                // status follows the same pattern, using FullStatus.rawValue.
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // extra is a CustomType.JSON field held as Any?. Whatever value readCustomType
                // produced is handed back to writeCustom unchanged.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField,
                        extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                // Index 33 is the last entry, so the writer covers all 34 descriptors exactly
                // once.
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        /**
         * The companion's init runs when the companion is first used, so RESPONSE_FIELDS is filled
         * before Mapper, invoke or marshaller can read it.
         */
        companion object {
            /**
             * Positional descriptor table with no initializer. It is assigned in the init block
             * below, and every index into it is hard-coded in marshaller and invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Wraps invoke in a ResponseFieldMapper so Apollo can be given a mapper object and
             * call it with its own ResponseReader.
             */
            fun Mapper(): ResponseFieldMapper<Contacter2> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * As an operator, invoke lets callers write Contacter2(reader). It reads every field
             * by index and builds the object in one constructor call.
             */
            operator fun invoke(reader: ResponseReader): Contacter2 {
                // __typename is the only descriptor marked non-optional (false at index 0). The !!
                // turns a null from the reader into a NullPointerException that stops this object
                // from being built. Every other field simply stays null when the reader yields
                // null. An enum string is passed to its type's safeValueOf only when non-null, so
                // a null gender becomes null without calling safeValueOf.
                return Contacter2(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        userId = reader.readString(RESPONSE_FIELDS[2]),
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        nickname = reader.readString(RESPONSE_FIELDS[4]),
                        gender = reader.readString(RESPONSE_FIELDS[5])?.let({ Gender.safeValueOf(it) }),
                        birth = reader.readInt(RESPONSE_FIELDS[6]),
                        birthStr = reader.readString(RESPONSE_FIELDS[7]),
                        weight = reader.readString(RESPONSE_FIELDS[8]),
                        height = reader.readString(RESPONSE_FIELDS[9]),
                        firstName = reader.readString(RESPONSE_FIELDS[10]),
                        lastName = reader.readString(RESPONSE_FIELDS[11]),
                        countryCode = reader.readString(RESPONSE_FIELDS[12]),
                        city = reader.readString(RESPONSE_FIELDS[13]),
                        address1 = reader.readString(RESPONSE_FIELDS[14]),
                        address2 = reader.readString(RESPONSE_FIELDS[15]),
                        zipCode = reader.readString(RESPONSE_FIELDS[16]),
                        emailAddress = reader.readString(RESPONSE_FIELDS[17]),
                        countryPhoneCode = reader.readString(RESPONSE_FIELDS[18]),
                        phoneNumber = reader.readString(RESPONSE_FIELDS[19]),
                        mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20]),
                        faxNumber = reader.readString(RESPONSE_FIELDS[21]),
                        emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let({ YesOrNo.safeValueOf(it) }),
                        description = reader.readString(RESPONSE_FIELDS[23]),
                        status = reader.readString(RESPONSE_FIELDS[24])?.let({ FullStatus.safeValueOf(it) }),
                        lastLoginDate = reader.readInt(RESPONSE_FIELDS[25]),
                        changePasswordDate = reader.readInt(RESPONSE_FIELDS[26]),
                        loginFailCount = reader.readInt(RESPONSE_FIELDS[27]),
                        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
                        xcoin = reader.readInt(RESPONSE_FIELDS[29]),
                        currentStep = reader.readInt(RESPONSE_FIELDS[30]),
                        totalStep = reader.readInt(RESPONSE_FIELDS[31]),
                        create = reader.readInt(RESPONSE_FIELDS[32]),
                        update = reader.readInt(RESPONSE_FIELDS[33]))
            }

            /**
             * Fills the table once, before first use, so the same descriptors are shared by every
             * read and write.
             */
            init {
                // Each factory takes response name, field name, arguments, an optional flag and
                // conditions. Here the two names match, no field has arguments, and all fields
                // except __typename are marked optional (nullable). forEnum fields are read as
                // plain strings. The two forCustomType entries carry ID and JSON, which decide how
                // readCustomType and writeCustom treat indices 1 and 28.
                RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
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

    /**
     * Wider record: Contacter2's 34 fields plus a File7 object, and roles, children and contacts
     * lists whose elements may themselves be null, for 38 properties in all. QUERY_DOCUMENT does
     * not select those four extra fields. As a plain class it compares by identity, not by field
     * values.
     */
    class Contacter3(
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
            val file: File7?,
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
            val children: List<Child4?>?,
            val contacts: List<Contact4?>?
    ) {
        /**
         * The table lives in the companion, so all instances share one copy, built on first use of
         * the companion.
         */
        companion object {
            /**
             * Same idea as Contacter2's table, but with a different length and different index
             * assignments, so the two tables cannot be swapped.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Runs once on first access to the companion and assigns the table before anything
             * reads it.
             */
            init {
                // file sits at index 25, which shifts every later field by one compared with
                // Contacter2. For example, lastLoginDate is index 26 here but 25 there, and update
                // is 34 here against 33. roles, children and contacts take indices 35, 36 and 37.
                // forObject and forList mark the nested object and the lists, which need nested
                // readers rather than scalar reads.
                RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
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
}
