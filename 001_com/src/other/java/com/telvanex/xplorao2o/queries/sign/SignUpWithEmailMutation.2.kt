/*
 * Defines the sign-up-by-email GraphQL mutation on Apollo's operation API. Seven constructor
 * strings become the operation's variables, exposed both as a name-to-value map and as an input
 * marshaller. The operation also supplies its name, a constant id and a query document. Responses
 * are parsed into Data by the mapper. Child follows one pattern throughout: a fixed
 * RESPONSE_FIELDS array is read by index when parsing, and written back by the same indices when
 * marshalling.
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
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

data class SignUpWithEmailMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val password: String,
    val name: String,
    val emailAddress: String,
    val emailVerificationCode: String,
    val verificationToken: String
) : Mutation<SignUpWithEmailMutation.Data, Data, Operation.Variables>  {

    /**
     * Marked transient so JVM serialization skips it. Because it is outside the primary
     * constructor, it also takes no part in the data class's equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. mutableMapOf keeps insertion order, so the keys come out
        // in the same order the marshaller writes them.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // The labelled this is required because inside apply a plain this is the map, not the
            // mutation.
            this["countryPhoneCode"] = this@SignUpWithEmailMutation.countryPhoneCode
            this["phoneNumber"] = this@SignUpWithEmailMutation.phoneNumber
            this["password"] = this@SignUpWithEmailMutation.password
            this["name"] = this@SignUpWithEmailMutation.name
            this["emailAddress"] = this@SignUpWithEmailMutation.emailAddress
            this["emailVerificationCode"] = this@SignUpWithEmailMutation.emailVerificationCode
            this["verificationToken"] = this@SignUpWithEmailMutation.verificationToken
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same seven keys as valueMap, so any new variable must be added to both
            // places.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("countryPhoneCode", this@SignUpWithEmailMutation.countryPhoneCode)
                writer.writeString("phoneNumber", this@SignUpWithEmailMutation.phoneNumber)
                writer.writeString("password", this@SignUpWithEmailMutation.password)
                writer.writeString("name", this@SignUpWithEmailMutation.name)
                writer.writeString("emailAddress", this@SignUpWithEmailMutation.emailAddress)
                writer.writeString("emailVerificationCode", this@SignUpWithEmailMutation.emailVerificationCode)
                writer.writeString("verificationToken", this@SignUpWithEmailMutation.verificationToken)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same constant string for every instance, whatever the variable values are.
     */
    override fun operationId(): String = "16681a75272672a36419e3ef327feaa2fc76c30e2c18a6aaf0eda220db7b675d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Each response reader is turned into a Data through its invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    override fun variables(): Operation.Variables = variables

    /**
     * __typename defaults to the literal type name, so callers building a Child by hand may omit
     * it.
     */
    data class Child(
        val __typename: String = "Child",
        val id: String,
        val guardian: Guardian?,
        val ward: Ward1?,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder:Int?,
        val create: Int?) {

        companion object {
            /**
             * The array order is a contract: invoke and marshaller both address fields by index 0
             * to 7. Only the first two fields are declared non-nullable, which matches the !!
             * reads below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("guardian", "guardian", null, true, null),
                ResponseField.forObject("ward", "ward", null, true, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * A missing __typename or id throws a NullPointerException through !!. Enum fields
             * arrive as strings and are converted by safeValueOf, while a null string stays null.
             */
            operator fun invoke(reader: ResponseReader): Child {
                return Child(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { Guardian(it) },
                    reader.readObject<Ward1>(RESPONSE_FIELDS[3]) { Ward1(it) },
                    reader.readString(RESPONSE_FIELDS[4])?.let {GuardianType.safeValueOf(it)},
                    reader.readString(RESPONSE_FIELDS[5])?.let {Approval.safeValueOf(it)},
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readInt(RESPONSE_FIELDS[7])
                )
            }

            /**
             * Supplies the same reader-to-Child conversion as invoke, wrapped in a mapper.
             */
            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper.invoke { Child(it) }
            }
        }

        /**
         * Nested objects delegate to their own marshallers and enums are written as their
         * rawValue. A null property passes null through rather than being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                it.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
                it.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
                it.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
                it.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
                it.writeInt(RESPONSE_FIELDS[6], listOrder)
                it.writeInt(RESPONSE_FIELDS[7], create)

            }
        }
    }

    companion object {
        /**
         * A single shared instance whose name() result is returned by every mutation's name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmail"
        }
    }
}
