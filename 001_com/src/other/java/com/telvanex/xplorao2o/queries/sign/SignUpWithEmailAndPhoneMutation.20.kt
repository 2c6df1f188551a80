/*
 * Defines a GraphQL sign-up mutation for the Apollo client: it carries the two input objects as
 * variables, the query text and operation name sent to the server, and model classes for the
 * returned user record and its nested parts. Each model keeps a private RESPONSE_FIELDS table in
 * its companion. Its reader functions (invoke or Mapper) pull values from a ResponseReader in
 * table order, and its marshaller, where present, writes them back to a writer in the same order.
 * Reading starts at SignUpWithEmailAndPhone.invoke, which hands nested objects and list items to
 * other classes' readers. Every numeric index in a reader or marshaller must point at the table
 * entry of the same name, so adding, removing or reordering a table entry means renumbering every
 * access after it.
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
 * The two constructor values are the operation's inputs and feed $userinfo and $authinfo in
 * QUERY_DOCUMENT, where both are declared non-null with "!", matching the non-null Kotlin
 * properties; the generic arguments make the parsed data type and the wrapped result type the same
 * class.
 */
class SignUpWithEmailAndPhoneMutation(
    val userinfo: UserInput,
    val authinfo: AuthenticationInfoInput
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
    /**
     * Shared, per-class constants: every instance of the mutation sends the same document and
     * reports the same operation name; only the variables differ between calls.
     */
    companion object {
        /**
         * A raw string would treat "$userinfo" as Kotlin string interpolation, so each GraphQL
         * variable sigil is written as ${'$'}, which yields a literal dollar sign; trimIndent then
         * strips the common leading indent so the document starts at "mutation". The "self:" alias
         * makes the server return the signupWithEmailAndPhone result under the response key
         * "self". The top-level selection lists the same 38 fields that
         * SignUpWithEmailAndPhone.RESPONSE_FIELDS declares, in the same order, and children repeat
         * the user fields without roles, children or contracts.
         */
        val QUERY_DOCUMENT: String = """
      mutation SignUpWithEmailAndPhone(${'$'}userinfo: UserInput!, ${'$'}authinfo: AuthenticationInfoInput!) {
        self: signupWithEmailAndPhone(userinfo: ${'$'}userinfo, authinfo: ${'$'}authinfo) {
          __typename
          id
          userId
          name
          nickname
          gender
          birth
          birthStr
          weight
          height
          firstName
          lastName
          country
          city
          address1
          address2
          zipCode
          emailAddress
          countryPhoneCode
          phoneNumber
          mobilePhoneNumber
          faxNumber
          emailConfirm
          description
          status
          file {
            __typename
            createDate
            creator
            avatar
          }
          lastLoginDate
          changePasswordDate
          loginFailCount
          extra
          xcoin
          currentStep
          totalStep
          create
          update
          roles {
            __typename
            id
            code
            title
            description
            getway
          }
          children {
            __typename
            id
            userId
            name
            nickname
            gender
            birth
            birthStr
            weight
            height
            firstName
            lastName
            country
            city
            address1
            address2
            zipCode
            emailAddress
            countryPhoneCode
            phoneNumber
            mobilePhoneNumber
            faxNumber
            emailConfirm
            description
            status
            file {
              __typename
              createDate
              creator
              avatar
            }
            lastLoginDate
            changePasswordDate
            loginFailCount
            extra
            xcoin
            currentStep
            totalStep
            create
            update
          }
          contracts {
            __typename
            id
            to {
              __typename
              id
              gender
              name
              emailAddress
              phoneNumber
            }
            from {
              __typename
              id
              gender
              name
              emailAddress
              phoneNumber
            }
            status {
              __typename
              actionBy {
                __typename
                userId
                name
              }
              actionAt
              expiredAt
              status
            }
            extra
            create
            update
          }
        }
      }
    """.trimIndent()

        /**
         * An anonymous OperationName object whose name() returns the same text that follows
         * "mutation" in QUERY_DOCUMENT; keep the two identical when renaming the operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmailAndPhone"
        }
    }

    /**
     * The user record returned by the mutation. Only __typename is non-null; every other property
     * may be null because each matching RESPONSE_FIELDS entry is marked optional. The last
     * property is called contacts but is filled from the response field named "contracts" at index
     * 37, so the Kotlin name and the GraphQL key differ.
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
        val country: String?,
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
        val contacts: List<Contract?>?
    ) {
        /**
         * Holds the field table and the two ways of building an instance from a reader: invoke for
         * direct calls and Mapper for places that need a ResponseFieldMapper.
         */
        companion object {
            /**
             * Each entry is built as forX(responseName, fieldName, arguments, optional,
             * conditions): all entries pass null arguments and null conditions, and only
             * __typename is non-optional. The array has 38 entries, indexes 0 to 37, in the same
             * order as the query selection and the invoke body. Custom-type entries carry
             * CustomType.ID or CustomType.JSON to choose the conversion used when reading them.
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
                ResponseField.forString("country", "country", null, true, null),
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
                ResponseField.forList("contracts", "contracts", null, true, null)
            )

            /**
             * Wraps invoke in Apollo's single-method ResponseFieldMapper interface so the library
             * can drive parsing; every call creates a new mapper object, and each one simply
             * forwards the reader it is given.
             */
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhone> = ResponseFieldMapper { reader ->
                    invoke(reader)
                }

            /**
             * Being an operator invoke on the companion, this lets callers write
             * SignUpWithEmailAndPhone(reader), which resolves here because no constructor takes a
             * single ResponseReader. It reads every field in table order, from index 0 to 37, and
             * then builds the instance; any exception thrown by a read propagates and no partial
             * object is returned.
             */
            operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhone {
                // The non-null assertion throws NullPointerException when __typename is missing or
                // null, which matches the entry's non-optional flag; every later read keeps null
                // as null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The cast is needed because readCustomType accepts only a CustomTypeField, while
                // the array is typed as plain ResponseField; the value is taken as a String.
                // Changing the entry to a non-custom factory would make this cast throw
                // ClassCastException at run time.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = reader.readString(RESPONSE_FIELDS[2])
                val name = reader.readString(RESPONSE_FIELDS[3])
                val nickname = reader.readString(RESPONSE_FIELDS[4])
                // Enum fields arrive as strings: when the string is null the let block is skipped
                // and gender stays null; otherwise Gender.safeValueOf turns the raw text into the
                // Kotlin enum value. The emailConfirm and status reads follow the same pattern
                // with YesOrNo and FullStatus.
                val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
                val birth = reader.readInt(RESPONSE_FIELDS[6])
                val birthStr = reader.readString(RESPONSE_FIELDS[7])
                val weight = reader.readString(RESPONSE_FIELDS[8])
                val height = reader.readString(RESPONSE_FIELDS[9])
                val firstName = reader.readString(RESPONSE_FIELDS[10])
                val lastName = reader.readString(RESPONSE_FIELDS[11])
                val country = reader.readString(RESPONSE_FIELDS[12])
                val city = reader.readString(RESPONSE_FIELDS[13])
                val address1 = reader.readString(RESPONSE_FIELDS[14])
                val address2 = reader.readString(RESPONSE_FIELDS[15])
                val zipCode = reader.readString(RESPONSE_FIELDS[16])
                val emailAddress = reader.readString(RESPONSE_FIELDS[17])
                val countryPhoneCode = reader.readString(RESPONSE_FIELDS[18])
                val phoneNumber = reader.readString(RESPONSE_FIELDS[19])
                val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20])
                val faxNumber = reader.readString(RESPONSE_FIELDS[21])
                val emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
                val description = reader.readString(RESPONSE_FIELDS[23])
                val status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
                // For a present object the block receives a reader scoped to the file
                // sub-selection (createDate, creator, avatar) and builds the nested value from it;
                // for a null field no nested reader is built and file stays null.
                val file = reader.readObject<File>(RESPONSE_FIELDS[25]) { objectReader -> File(objectReader) }
                val lastLoginDate = reader.readInt(RESPONSE_FIELDS[26])
                val changePasswordDate = reader.readInt(RESPONSE_FIELDS[27])
                val loginFailCount = reader.readInt(RESPONSE_FIELDS[28])
                // The JSON custom field is read as Any, so its runtime shape depends on how the
                // reader converts CustomType.JSON values; callers have to check the type before
                // using it.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = reader.readInt(RESPONSE_FIELDS[30])
                val currentStep = reader.readInt(RESPONSE_FIELDS[31])
                val totalStep = reader.readInt(RESPONSE_FIELDS[32])
                val create = reader.readInt(RESPONSE_FIELDS[33])
                val update = reader.readInt(RESPONSE_FIELDS[34])
                // readList calls the block once per element with an item reader, and each element
                // is read as an object through the Role reader; the declared type List<Role?>?
                // allows both the whole list and single elements to be null. The children and
                // contracts lists below follow the same pattern.
                val roles = reader.readList<Role>(RESPONSE_FIELDS[35]) { listItemReader ->
                    listItemReader.readObject<Role> { objectReader -> Role(objectReader) }
                }
                val children = reader.readList<Child>(RESPONSE_FIELDS[36]) { listItemReader ->
                    listItemReader.readObject<Child> { objectReader -> Child(objectReader) }
                }
                // Reads table entry 37, whose response name is "contracts", into the local
                // contacts; each element is built from its own object reader.
                val contacts = reader.readList<Contract>(RESPONSE_FIELDS[37]) { listItemReader ->
                    listItemReader.readObject<Contract> { objectReader -> Contract(objectReader) }
                }
                // Named arguments tie each local to its property by name, so the constructor's
                // parameter order can change without swapping values; only the table indexes above
                // depend on order.
                return SignUpWithEmailAndPhone(__typename= __typename, id= id, userId= userId, name= name,
                        nickname= nickname, gender= gender, birth= birth, birthStr= birthStr, weight= weight,
                        height= height, firstName= firstName, lastName= lastName, country= country, city= city,
                        address1= address1, address2= address2, zipCode= zipCode, emailAddress= emailAddress,
                        countryPhoneCode= countryPhoneCode, phoneNumber= phoneNumber,
                        mobilePhoneNumber= mobilePhoneNumber, faxNumber= faxNumber, emailConfirm= emailConfirm,
                        description= description, status= status, file= file, lastLoginDate= lastLoginDate,
                        changePasswordDate= changePasswordDate, loginFailCount= loginFailCount, extra= extra,
                        xcoin= xcoin, currentStep= currentStep, totalStep= totalStep, create= create,
                        update= update, roles= roles, children= children, contacts= contacts)
            }
        }
    }

    /**
     * Read and write model for a file-info object with seven fields; __typename defaults to
     * "FileInfo" when the constructor is called without it, but invoke always passes the value it
     * reads.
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
        /**
         * Returns a lambda that writes each property to the writer it is given, against the table
         * entry of the same index; nothing is written until the library calls the marshaller with
         * a writer. Nullable properties are passed through as they are, so a null property writes
         * a null value for its field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], path)
                    writer.writeString(RESPONSE_FIELDS[2], urlPath)
                    writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
                    writer.writeInt(RESPONSE_FIELDS[4], size)
                    writer.writeInt(RESPONSE_FIELDS[5], width)
                    writer.writeInt(RESPONSE_FIELDS[6], height)
                }
        }

        /**
         * The field table here has seven entries, indexes 0 to 6, and both invoke and the
         * marshaller depend on that order.
         */
        companion object {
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
             * Forwards to invoke, the same way SignUpWithEmailAndPhone.Mapper does, so both paths
             * produce identical objects.
             */
            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper { reader ->
                    invoke(reader)
                }

            /**
             * Reads all seven fields in table order and builds the instance; size, width and
             * height come from readInt and are nullable Ints.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail {
                    // Throws NullPointerException when the response has no __typename, because
                    // that entry is marked non-optional.
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val path = reader.readString(RESPONSE_FIELDS[1])
                    val urlPath = reader.readString(RESPONSE_FIELDS[2])
                    val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
                    val size = reader.readInt(RESPONSE_FIELDS[4])
                    val width = reader.readInt(RESPONSE_FIELDS[5])
                    val height = reader.readInt(RESPONSE_FIELDS[6])
                    return Thumbnail(__typename= __typename, path= path, urlPath= urlPath, urlPathS3= urlPathS3, size= size, width= width, height= height)
                }
        }
    }

    /**
     * Model for one contract item with its to, from and status sub-objects and the JSON extra
     * value; __typename defaults to "Contract" when the constructor is called without it.
     */
    data class Contract(
        val __typename: String = "Contract",
        val id: String?,
        val to: To?,
        val from: From?,
        val status: Status?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes the eight fields in table order; for each nested object the call to marshaller()
         * is made only when the property is non-null, otherwise writeObject receives null for that
         * field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Custom-type fields (id here and extra below) need the cast to
                    // CustomTypeField so the writer can apply the conversion for CustomType.ID or
                    // CustomType.JSON.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeObject(RESPONSE_FIELDS[2], to?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[3], from?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[4], status?.marshaller())
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, extra)
                    writer.writeInt(RESPONSE_FIELDS[6], create)
                    writer.writeInt(RESPONSE_FIELDS[7], update)
                }
        }

        /**
         * The table has eight entries, indexes 0 to 7, and both the mapper lambda and the
         * marshaller index into it.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forObject("to", "to", null, true, null),
                ResponseField.forObject("from", "from", null, true, null),
                ResponseField.forObject("status", "status", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Unlike the other classes, this mapper does the reading inside its own lambda instead
             * of forwarding to an invoke function; the lambda's last expression, the Contract
             * constructor call, is the value it returns.
             */
            fun Mapper(): ResponseFieldMapper<Contract> = ResponseFieldMapper { reader ->
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // As with the top-level id, the cast is required by readCustomType and the
                    // value is taken as a String.
                    val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                    // The inner lambda parameter is also called reader and hides the outer one, so
                    // inside the block reader means the nested object reader for the "to"
                    // selection, not the Contract-level reader. The from and status reads use the
                    // same shadowing.
                    val to = reader.readObject<To>(RESPONSE_FIELDS[2], { reader -> To.invoke(reader) })
                    val from = reader.readObject<From>(RESPONSE_FIELDS[3], { reader -> From.invoke(reader) })
                    val status = reader.readObject<Status>(RESPONSE_FIELDS[4], { reader -> Status.invoke(reader) })
                    // The extra value is read as Any through the JSON custom type, the same way as
                    // extra in SignUpWithEmailAndPhone.
                    val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                    val create = reader.readInt(RESPONSE_FIELDS[6])
                    val update = reader.readInt(RESPONSE_FIELDS[7])
                    // The lambda result: a Contract built from the eight locals with named
                    // arguments.
                    Contract(__typename= __typename, id= id, to= to, from= from, status= status, extra= extra, create= create, update= update)
                }
        }
    }

    /**
     * Flat user model with 34 fields, written through its marshaller against its own table. It has
     * countryCode where SignUpWithEmailAndPhone has country, and it has no file, roles, children
     * or contracts fields.
     */
    data class Ward(
        val __typename: String = "Ward",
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
         * Writes the 34 properties in table order, from index 0 to 33.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written as their rawValue string, or null when the property is null;
                // this matches the forEnum entries, which readers elsewhere in this class family
                // read back as strings.
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], birth)
                writer.writeString(RESPONSE_FIELDS[7], birthStr)
                writer.writeString(RESPONSE_FIELDS[8], weight)
                writer.writeString(RESPONSE_FIELDS[9], height)
                writer.writeString(RESPONSE_FIELDS[10], firstName)
                writer.writeString(RESPONSE_FIELDS[11], lastName)
                // Index 12 here is countryCode, at the same position where the sign-up user table
                // has country, so this class's field names cannot be copied from that table
                // without checking them.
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
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                // Because Ward has no file field, every index from here on is one lower than in
                // SignUpWithEmailAndPhone: lastLoginDate is 25 here but 26 there, and extra is 28
                // here but 29 there.
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // The cast selects the custom-type write path, which converts extra through
                // CustomType.JSON.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        /**
         * Holds only the field table that the marshaller indexes.
         */
        companion object {
            /**
             * 34 entries, indexes 0 to 33: the same layout as the sign-up user table but with
             * countryCode at index 12 and without file, roles, children and contracts, so the
             * later entries shift down by one.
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
