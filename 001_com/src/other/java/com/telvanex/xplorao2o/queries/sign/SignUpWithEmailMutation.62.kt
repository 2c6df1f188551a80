/*
 * Defines a GraphQL sign-up mutation for the Apollo client. The four constructor inputs become the
 * request variables, and the response is read back into nested immutable data classes. The client
 * gets the operation name, the query text and a SHA-256 id from the companion constants, and gets
 * the variables from Variables.valueMap. Parsing starts at Data's mapper and descends through each
 * nested type's companion invoke. Each type keeps a private RESPONSE_FIELDS table whose index
 * order is shared by its reader and its marshaller, so table position, constructor argument order
 * and write order must change together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo
import java.security.MessageDigest

/**
 * Holds the sign-up inputs as private properties, so two instances with the same four strings are
 * equal. The constructor value countryPhoneCode is sent under the variable name countryNumber; see
 * variables().
 */
data class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Returns the shared companion constant, so every instance reports the same operation name.
     */
    override fun operationName(): OperationName = OPERATION_NAME

    /**
     * The returned text is also the input that operationId hashes.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Recomputes the id from the query text on each call, so any edit to QUERY_DOCUMENT, even to
     * whitespace, yields a different id. The result is 64 lowercase hex characters.
     */
    override fun operationId(): String = sha256Hex(QUERY_DOCUMENT)

    /**
     * Hashes the UTF-8 bytes and prints each of the 32 digest bytes as two hex digits. The %02x
     * format on a Byte pads small values and treats negative values as unsigned, so 10 becomes
     * "0a" and -1 becomes "ff".
     */
    private fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Renames countryPhoneCode to countryNumber because the query declares $countryNumber and
     * passes it into the countryPhoneCode argument; the other three keep their names. Named
     * arguments keep each value in its slot even though the order differs from the Variables
     * constructor.
     */
    override fun variables(): Operation.Variables = Variables(
        phoneNumber = phoneNumber,
        countryNumber = countryPhoneCode,
        name = name,
        emailAddress = emailAddress)

    /**
     * Returns the parsed data unchanged, since the operation's data type and wrapped type are the
     * same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

     /**
      * Parsing starts at Data's mapper, which reads the single signUpWithEmail object and hands it
      * to that type's own mapper.
      */
     override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Models a full user record with the same fields as the mutation's selection, plus the nested
     * file, roles, children and contacts. Only __typename is non-null, so every other property can
     * be null. Gender, YesOrNo and FullStatus properties hold enum values parsed from strings.
     */
    data class Ward1(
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
        val file: File3?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role2?>?,
        val children: List<Child2?>?,
        val contacts: List<Contact1?>?
    ) {
        // Writes every property back in RESPONSE_FIELDS order, so the table entry at index n must
        // describe the property written at step n. Reordering one without the other writes values
        // under the wrong field names.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id and extra go through writeCustom with a cast to CustomTypeField, matching the
                // forCustomType entries at indices 1 and 29. Changing either entry to another kind
                // would make the cast throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written as their rawValue strings and a null enum writes null, which
                // mirrors how invoke parses them with safeValueOf.
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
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
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                // A null file writes a null object; otherwise File3's own marshaller writes the
                // nested fields.
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                // A null list skips the loop. Every element, null or not, is passed to
                // writeObject, so a null element is handed on as null rather than dropped. The
                // same pattern is repeated for children and contacts below.
                writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        // The private table is reachable only from Ward1's own marshaller and invoke, which keeps
        // the index order under this class's control.
        companion object {
            /**
             * Lists 38 fields in the order that marshaller and invoke both use. The fourth
             * argument set to false marks a field as required, which here applies only to
             * __typename and id. Enum fields are declared as plain strings, while id and extra are
             * custom types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.CHAR, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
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
                ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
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
             * Wraps invoke in a ResponseFieldMapper so callers can pass Ward1.Mapper()::map to
             * readObject, in the same way this file uses File3.Mapper() and Role2.Mapper().
             */
            fun Mapper(): ResponseFieldMapper<Ward1> = ResponseFieldMapper.invoke {
                invoke(it)
            }

            /**
             * Builds a Ward1 by reading each field by table index in constructor argument order.
             * For example, the 26th argument, file, comes from RESPONSE_FIELDS[25] through File3's
             * mapper. The !! on __typename throws NullPointerException when the value is absent,
             * and lists map each element through the element type's mapper.
             */
            operator fun invoke(reader: ResponseReader): Ward1 {
                return Ward1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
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
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    reader.readObject(RESPONSE_FIELDS[25], File3.Mapper()::map),
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList(RESPONSE_FIELDS[35]) { it.readObject(Role2.Mapper()::map) },
                    reader.readList(RESPONSE_FIELDS[36]) { it.readObject(Child2.Mapper()::map) },
                    reader.readList(RESPONSE_FIELDS[37]) { it.readObject(Contact1.Mapper()::map) }
                )
            }
        }
    }

    /**
     * Carries the same scalar fields as Ward1 but no file, roles, children or contacts. Its
     * companion holds only a field table, so no reader or marshaller is defined for it here.
     */
    data class Ward2(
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
         * Has 34 entries: Ward1's table minus file and the three list fields, with the remaining
         * fields in the same relative order.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.CHAR, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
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
                ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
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

    /**
     * A plain holder that implements MinimalChild by overriding its five properties. It has no
     * field table, reader or marshaller.
     */
    data class Child1(
        override val __typename: String?,
        override val id: Any?,
        override val birthday: Int?,
        override val name: String?,
        override val gender: Gender?
    ) : MinimalChild

    /**
     * A plain holder implementing MinimalChildAvatar. Its six properties match the fields the
     * query selects under file, but no reader or marshaller is defined for it.
     */
    data class File2(
        override val __typename: String?,
        override val seq: Int?,
        override val mediaName: String?,
        override val filePath: String?,
        override val thumbnailPath: String?,
        override val createTime: String?
    ) : MinimalChildAvatar

    /**
     * Models one element of the children list and matches the query's children selection. Unlike
     * Ward1 and Role2, its __typename is nullable and is read without !!.
     */
    data class Child2(
        val __typename: String?,
        val id: Any?,
        val userId: String?,
        val name: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,
        val description: String?,
        val file: File3?
    ) {
        /**
         * Writes the nine properties in table order: gender goes out as its raw string, and file
         * goes through File3's marshaller or as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[5], birth)
                writer.writeString(RESPONSE_FIELDS[6], birthStr)
                writer.writeString(RESPONSE_FIELDS[7], description)
                writer.writeObject(RESPONSE_FIELDS[8], file?.marshaller())
            }
        }

        /**
         * Has nine entries, index-aligned with the constructor: id at 1 is a custom type, gender
         * at 4 is a plain string field, and file at 8 is an object.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.CHAR, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forObject("file", "file", null, true, null)
            )

            /**
             * Wraps invoke so Ward1's reader can pass Child2.Mapper()::map for each element of the
             * children list.
             */
            fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper.invoke {
                invoke(it)
            }

            /**
             * Reads fields 0 to 8 in constructor order. A gender string is converted with
             * Gender.safeValueOf, and a null gender stays null without that call.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                return Child2(
                    reader.readString(RESPONSE_FIELDS[0]),
                    reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readObject(RESPONSE_FIELDS[8], File3.Mapper()::map)
                )
            }
        }
    }

    /**
     * Models one element of the roles list with the six fields the query selects under roles. Here
     * id sits at index 4, after authManager, rather than second as in the other types.
     */
    data class Role2(
        val __typename: String,
        val name: String?,
        val earName: String?,
        val authManager: Boolean?,
        val id: Any?,
        val description: String?
    ) {
        /**
         * Writes authManager with writeBoolean and writes id through a CustomTypeField cast,
         * following the table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], earName)
                writer.writeBoolean(RESPONSE_FIELDS[3], authManager)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[5], description)
            }
        }

        /**
         * The table order follows the query's roles selection, and only __typename and id are
         * flagged as required.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("earName", "earName", null, true, null),
                ResponseField.forBoolean("authManager", "authManager", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.CHAR, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            /**
             * Wraps invoke so Ward1's reader can pass Role2.Mapper()::map for each element of the
             * roles list.
             */
            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke {
                invoke(it)
            }

            /**
             * An absent __typename throws through !!; the other five values may be null.
             */
            operator fun invoke(reader: ResponseReader): Role2 {
                return Role2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[5])
                )
            }
        }
    }

    /**
     * Root of the response. It holds the single signUpWithEmail object, which is nullable.
     */
    data class Data(val signUpWithEmail: SignUpWithEmail?) : Operation.Data {
        /**
         * Writes the root field through the nested object's marshaller, or writes null when the
         * object is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], signUpWithEmail?.marshaller())
            }
        }

        companion object {
            /**
             * Declares the root field and its arguments. Each argument maps to a marker of kind
             * Variable that names the variable to substitute, so countryPhoneCode takes the
             * countryNumber value while the other three use variables with their own names. These
             * names must match both the query text and the keys produced by Variables.valueMap.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signUpWithEmail", "signUpWithEmail", mapOf(Pair("emailAddress", mapOf(Pair("kind", "Variable"), Pair("variableName", "emailAddress"))), Pair("countryPhoneCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryNumber"))), Pair("phoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "phoneNumber"))), Pair("name", mapOf(Pair("kind", "Variable"), Pair("variableName", "name")))), true, null)
            )

            /**
             * Used by responseFieldMapper() as the entry point for parsing a whole response.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }

            /**
             * Reads the root object with SignUpWithEmail's mapper. The field is declared optional,
             * so the stored value can be null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0], SignUpWithEmail.Mapper()::map)
                )
            }
        }
    }

    /**
     * Holds the four request values under the names the query declares. The internal constructor
     * limits creation to this module, which is what variables() does.
     */
    class Variables internal constructor(
        internal val countryNumber: String,
        internal val phoneNumber: String,
        internal val name: String,
        internal val emailAddress: String
    ) : Operation.Variables {

        /**
         * Keys must equal the query's variable names without the dollar sign: countryNumber,
         * phoneNumber, name and emailAddress. A renamed key would no longer match its declared
         * variable.
         */
        override fun valueMap(): Map<String, Any> {
            val result:Map<String,Any> =
                mapOf(Pair("countryNumber", countryNumber),
                    Pair("phoneNumber", phoneNumber),
                    Pair("name", name),
                    Pair("emailAddress", emailAddress)
            )
            return result;
        }
    }

    /**
     * Holds constants shared by every instance: the operation name, and the query text that
     * operationId hashes.
     */
    companion object {

        /**
         * An anonymous OperationName whose name matches the operation name written in the query
         * text.
         */
        val OPERATION_NAME: OperationName =
            object :OperationName {
                override fun name(): String = "signUpWithEmail"
            }

        val QUERY_DOCUMENT: String = "mutation signUpWithEmail(\u0024countryNumber: String!, \u0024phoneNumber: String!, \u0024name: String!, \u0024emailAddress: String) {\n" +
                "  signUpWithEmail(countryPhoneCode: \u0024countryNumber, phoneNumber: \u0024phoneNumber, name: \u0024name, emailAddress: \u0024emailAddress) {\n" +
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
                "      seq\n" +
                "      mediaName\n" +
                "      filePath\n" +
                "      thumbnailPath\n" +
                "      createTime\n" +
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
                "      name\n" +
                "      earName\n" +
                "      authManager\n" +
                "      id\n" +
                "      description\n" +
                "    }\n" +
                "    children(input: {size: 0, nextToken: \"\", pageToken: \"\", exclude: false}) {\n" +
                "      __typename\n" +
                "      id\n" +
                "      userId\n" +
                "      name\n" +
                "      gender\n" +
                "      birth\n" +
                "      birthStr\n" +
                "      description\n" +
                "      file {\n" +
                "        __typename\n" +
                "        seq\n" +
                "        mediaName\n" +
                "        filePath\n" +
                "        thumbnailPath\n" +
                "        createTime\n" +
                "      }\n" +
                "    }\n" +
                "    contacts {\n" +
                "      __typename\n" +
                "      seq\n" +
                "      contactName\n" +
                "      phoneNumber\n" +
                "      mobilePhoneNumber\n" +
                "      description\n" +
                "    }\n" +
                "  }\n" +
                "}"
    }

}
