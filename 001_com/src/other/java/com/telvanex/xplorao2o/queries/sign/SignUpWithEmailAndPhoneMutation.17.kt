/*
 * Defines one GraphQL mutation for the Apollo Android client that sends four strings and turns the
 * reply into typed Kotlin objects. The client asks the mutation for its document text, its
 * variables and its response mapper. The variables are written as four string inputs. The reply is
 * read by Data.Mapper, which hands the nested signUpWithEmailAndPhone object to
 * SignUpWithEmailAndPhone.invoke, which in turn reads each roles, children and contacts element
 * through that element type's invoke. Every nested type keeps a private RESPONSE_FIELDS array and
 * reads or writes each field by index into it, so the array order, the selection set in the
 * document and the indexes used by the readers must stay in step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Holds the four sign-up inputs as constructor values; being a data class, two instances with
 * equal inputs compare equal and hash alike. The type arguments make the raw response type and the
 * wrapped type both Data, which is why wrapData can return its argument unchanged.
 */
data class SignUpWithEmailAndPhoneMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val name: String,
    val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
    /**
     * Returns the full document text as the operation id, so the id changes whenever any character
     * of the document changes.
     */
    override fun operationId(): String = OPERATION_DOCUMENT
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    /**
     * Builds a fresh Variables object on each call from the constructor values; since those are
     * vals, repeated calls carry the same four strings.
     */
    override fun variables(): Operation.Variables = Variables(countryPhoneCode, phoneNumber, name, emailAddress)
    /**
     * Each call creates a new stateless mapper that delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()
    override fun name(): OperationName = OPERATION_NAME

    companion object {
        /**
         * ${'$'} inserts a literal dollar sign, so the text reads as plain GraphQL declaring
         * $countryPhoneCode, $phoneNumber, $name and $emailAddress as non-null strings and passing
         * them in an inline input object. Because the expression is made only of literals, it can
         * be a compile-time const. Every field named in the selection set must match an entry in
         * the RESPONSE_FIELDS arrays below, and the nesting must match the types that read it.
         */
        const val OPERATION_DOCUMENT : String = "mutation SignUpWithEmailAndPhone(${'$'}countryPhoneCode: String!, ${'$'}phoneNumber: String!, ${'$'}name: String!, ${'$'}emailAddress: String!) {\n" +
            "  signUpWithEmailAndPhone(input: { countryPhoneCode: ${'$'}countryPhoneCode, phoneNumber: ${'$'}phoneNumber, name: ${'$'}name, emailAddress: ${'$'}emailAddress }) {\n" +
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
            "      flyerMediaFileId\n" +
            "      storeLocatorMediaFileId\n" +
            "      shortVideoMediaFileId\n" +
            "      flyerBackCover\n" +
            "      flyerCloseUp\n" +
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
            "      type\n" +
            "      defaultRole\n" +
            "      description\n" +
            "      status\n" +
            "      create\n" +
            "      update\n" +
            "    }\n" +
            "    children {\n" +
            "      __typename\n" +
            "      id\n" +
            "      name\n" +
            "      birth\n" +
            "      gender\n" +
            "    }\n" +
            "    contacts {\n" +
            "      __typename\n" +
            "      id\n" +
            "      storeId\n" +
            "      name\n" +
            "      email\n" +
            "      phoneNumber\n" +
            "      contactSpecialty\n" +
            "      contactStatus\n" +
            "      contactType\n" +
            "      contactLang\n" +
            "      xcoinExchangeRate\n" +
            "      spendCoinPerMonth\n" +
            "    }\n" +
            "  }\n" +
            "}"
        /**
         * Anonymous OperationName whose name matches the operation name declared at the start of
         * the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmailAndPhone"
        }
        /**
         * Same string as OPERATION_DOCUMENT, so queryDocument and operationId return identical
         * text.
         */
        val QUERY_DOCUMENT: String = OPERATION_DOCUMENT
    }

    /**
     * Private holder for the four inputs. Both valueMap and marshaller use the same keys, which
     * must equal the variable names declared in the document, without the dollar sign, for the
     * server to bind them.
     */
    private class Variables(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val name: String,
        val emailAddress: String
    ) : Operation.Variables() {
        /**
         * Example: inputs ("82", "100", "n", "e") give a four-entry map keyed countryPhoneCode,
         * phoneNumber, name and emailAddress, in that order, since mapOf keeps insertion order.
         */
        override fun valueMap(): Map<String, Any?> = mapOf(
            "countryPhoneCode" to countryPhoneCode,
            "phoneNumber" to phoneNumber,
            "name" to name,
            "emailAddress" to emailAddress
        )

        /**
         * Writes each value with writeString; none of the four properties is nullable, so no null
         * check comes before a write.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("countryPhoneCode", countryPhoneCode)
            writer.writeString("phoneNumber", phoneNumber)
            writer.writeString("name", name)
            writer.writeString("emailAddress", emailAddress)
        }
    }

    /**
     * Role entry of the signed-up user. Every field except __typename may be null. __typename
     * defaults to "Role" only when a caller omits it, because invoke always passes the value read
     * from the reply.
     */
    data class Role1(
        val __typename: String = "Role",
        val id: String?,
        val name: String?,
        val type: RoleType?,
        val defaultRole: YesOrNo?,
        val description: String?,
        val status: NormalStatus?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes the role back out in RESPONSE_FIELDS order. Enum fields are written as their
         * rawValue, and a null enum becomes a null string through the safe call rather than
         * throwing.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { _writer ->
            _writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds only while index 1 is built with forCustomType; reordering the array
            // would make it throw ClassCastException.
            _writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            _writer.writeString(RESPONSE_FIELDS[2], name)
            _writer.writeString(RESPONSE_FIELDS[3], this@Role1.type?.rawValue)
            _writer.writeString(RESPONSE_FIELDS[4], this@Role1.defaultRole?.rawValue)
            _writer.writeString(RESPONSE_FIELDS[5], description)
            _writer.writeString(RESPONSE_FIELDS[6], this@Role1.status?.rawValue)
            // create and update are written as nullable Ints, matching the forInt descriptors at
            // indexes 7 and 8.
            _writer.writeInt(RESPONSE_FIELDS[7], create)
            _writer.writeInt(RESPONSE_FIELDS[8], update)
        }

        companion object {
            /**
             * Nine descriptors, indexes 0 to 8. The arguments are response name, field name, no
             * arguments, whether the field may be null, and no conditions. Only __typename is
             * marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Reads one role from the reply using the same index order. __typename uses !!, so a
             * null value throws NullPointerException. The id is cast to String?, so the ID adapter
             * must yield a String or null. An enum string goes through safeValueOf only when it is
             * not null, so a null stays null.
             */
            operator fun invoke(_reader: ResponseReader): Role1 = Role1(
                    __typename = _reader.readString(RESPONSE_FIELDS[0])!!,
                    id = _reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    name = _reader.readString(RESPONSE_FIELDS[2]),
                    type = _reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                    defaultRole = _reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                    description = _reader.readString(RESPONSE_FIELDS[5]),
                    status = _reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                    create = _reader.readInt(RESPONSE_FIELDS[7]),
                    update = _reader.readInt(RESPONSE_FIELDS[8])
                )

            /**
             * Wraps invoke so it can be passed where a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper { _reader ->
                Role1.invoke(_reader) }
        }
    }

    /**
     * @property __typename The name of the object type.
     * @property id The ID of the object.
     */
    data class SignUpWithEmailAndPhone(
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
        val roles: List<Role1>?,
        val children: List<Child>?,
        val contacts: List<Contact1>?
    ) {
        companion object {
            /**
             * 38 descriptors, indexes 0 to 37, in the same order as the selection set. file is an
             * object at 25, extra is a JSON custom type at 29, and roles, children and contacts
             * are lists at 35, 36 and 37.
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

            /**
             * Builds the user object field by field, by index into RESPONSE_FIELDS; changing an
             * index here without changing the array reads the wrong field or breaks a cast.
             * __typename is forced non-null with !!, and id is cast to String?, while extra keeps
             * whatever the JSON adapter returns, with no cast. file is read as a nested object
             * through File.invoke, and each list reads every element as an object through the
             * element type's invoke; the declared types allow a whole list to be null.
             */
            operator fun invoke(_reader: ResponseReader): SignUpWithEmailAndPhone = SignUpWithEmailAndPhone(
                    __typename = _reader.readString(RESPONSE_FIELDS[0])!!,
                    id = _reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    userId = _reader.readString(RESPONSE_FIELDS[2]),
                    name = _reader.readString(RESPONSE_FIELDS[3]),
                    nickname = _reader.readString(RESPONSE_FIELDS[4]),
                    gender = _reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    birth = _reader.readInt(RESPONSE_FIELDS[6]),
                    birthStr = _reader.readString(RESPONSE_FIELDS[7]),
                    weight = _reader.readString(RESPONSE_FIELDS[8]),
                    height = _reader.readString(RESPONSE_FIELDS[9]),
                    firstName = _reader.readString(RESPONSE_FIELDS[10]),
                    lastName = _reader.readString(RESPONSE_FIELDS[11]),
                    countryCode = _reader.readString(RESPONSE_FIELDS[12]),
                    city = _reader.readString(RESPONSE_FIELDS[13]),
                    address1 = _reader.readString(RESPONSE_FIELDS[14]),
                    address2 = _reader.readString(RESPONSE_FIELDS[15]),
                    zipCode = _reader.readString(RESPONSE_FIELDS[16]),
                    emailAddress = _reader.readString(RESPONSE_FIELDS[17]),
                    countryPhoneCode = _reader.readString(RESPONSE_FIELDS[18]),
                    phoneNumber = _reader.readString(RESPONSE_FIELDS[19]),
                    mobilePhoneNumber = _reader.readString(RESPONSE_FIELDS[20]),
                    faxNumber = _reader.readString(RESPONSE_FIELDS[21]),
                    emailConfirm = _reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    description = _reader.readString(RESPONSE_FIELDS[23]),
                    status = _reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    file = _reader.readObject<File>(RESPONSE_FIELDS[25]) { _reader -> File.invoke(_reader) },
                    lastLoginDate = _reader.readInt(RESPONSE_FIELDS[26]),
                    changePasswordDate = _reader.readInt(RESPONSE_FIELDS[27]),
                    loginFailCount = _reader.readInt(RESPONSE_FIELDS[28]),
                    extra = _reader.readCustomType(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                    xcoin = _reader.readInt(RESPONSE_FIELDS[30]),
                    currentStep = _reader.readInt(RESPONSE_FIELDS[31]),
                    totalStep = _reader.readInt(RESPONSE_FIELDS[32]),
                    create = _reader.readInt(RESPONSE_FIELDS[33]),
                    update = _reader.readInt(RESPONSE_FIELDS[34]),
                    roles = _reader.readList<Role1>(RESPONSE_FIELDS[35]) { _reader -> _reader.readObject<Role1>{ _reader -> Role1.invoke(_reader)
                        } },
                    children = _reader.readList<Child>(RESPONSE_FIELDS[36]) { _reader -> _reader.readObject<Child>{ _reader -> Child.invoke(_reader)
                        } },
                    contacts = _reader.readList<Contact1>(RESPONSE_FIELDS[37]) { _reader -> _reader.readObject<Contact1>{ _reader -> Contact1.invoke(_reader)
                        } }
                )

            /**
             * Adapter for callers that need a ResponseFieldMapper; Data.invoke calls invoke
             * directly instead of going through it.
             */
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhone> = ResponseFieldMapper {
                _reader -> SignUpWithEmailAndPhone.invoke(_reader) }
        }
    }

    /**
     * Root of the reply. signUpWithEmailAndPhone is nullable because its descriptor is optional,
     * so a null mutation result arrives as null here.
     */
    data class Data(
        val signUpWithEmailAndPhone: SignUpWithEmailAndPhone?
    ) : Operation.Data {
        companion object {
            /**
             * Single descriptor at index 0 for the mutation field itself.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signUpWithEmailAndPhone", "signUpWithEmailAndPhone", null, true, null)
            )

            /**
             * Reads the root field as an object and passes the nested reader to
             * SignUpWithEmailAndPhone.invoke, which starts the whole descent into file, roles,
             * children and contacts.
             */
            operator fun invoke(_reader: ResponseReader): Data = Data(
                    signUpWithEmailAndPhone = _reader.readObject<SignUpWithEmailAndPhone>(RESPONSE_FIELDS[0]) { _reader -> SignUpWithEmailAndPhone.invoke(_reader) }
                )

            /**
             * Returned by responseFieldMapper, so parsing of every reply to this mutation begins
             * here.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { _reader -> Data.invoke(_reader)
                }
        }
    }

}
