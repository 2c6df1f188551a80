package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(
    val emailAddress: String,
    val phoneNumber: String,
    val countryPhoneCode: String,
    val password: String,
    val name: String,
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val emailConsent: Input<Int> = Input.absent()
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    // Operation variables; optional inputs are only sent when defined
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs left absent are omitted from the map entirely rather than sent as null,
        // so the server can tell "not given" apart from an explicit null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["emailAddress"] = emailAddress
            this["phoneNumber"] = phoneNumber
            this["countryPhoneCode"] = countryPhoneCode
            this["password"] = password
            this["name"] = name
            if (firstName.defined) {
                this["firstName"] = firstName.value
            }
            if (lastName.defined) {
                this["lastName"] = lastName.value
            }
            if (emailConsent.defined) {
                this["emailConsent"] = emailConsent.value
            }
        }

        // Must write the same keys under the same presence rules as valueMap, or the serialized
        // request and the variables map will disagree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("emailAddress", emailAddress)
            writer.writeString("phoneNumber", phoneNumber)
            writer.writeString("countryPhoneCode", countryPhoneCode)
            writer.writeString("password", password)
            writer.writeString("name", name)
            if (firstName.defined) {
                writer.writeString("firstName", firstName.value)
            }
            if (lastName.defined) {
                writer.writeString("lastName", lastName.value)
            }
            if (emailConsent.defined) {
                writer.writeInt("emailConsent", emailConsent.value)
            }
        }
    }

    /**
     * Compares every constructor argument, including the Input wrappers, so two mutations with the
     * same values but one absent and one explicitly null input are not equal. hashCode is not
     * overridden alongside this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpWithEmailAndPhoneV2Mutation) return false

        if (countryPhoneCode != other.countryPhoneCode) return false
        if (emailAddress != other.emailAddress) return false
        if (emailConsent != other.emailConsent) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (name != other.name) return false
        if (password != other.password) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }


    /**
     * Fixed identifier sent in place of the document when the server resolves the operation by id;
     * it has to stay in step with the text in QUERY_DOCUMENT.
     */
    override fun operationId(): String {
        return "938f575711dd24a0efa8787f6363469b8efd521ade46a6b47ba90af3f6aaa65d"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Each response is parsed by Data's reader-based invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * Avatar carries a nested file object; Avatar1 is the same shape without it. Both default
     * __typename to "Avatar".
     */
    data class Avatar(
        val __typename: String = "Avatar",
        val create: Int?,
        val file: File?,
        val id: String,
        val listOrder: Int?,
        val name: String?,
        val update: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.create)
                writer.writeObject(RESPONSE_FIELDS[2], this.file?.marshaller())
                // id is declared as a custom ID type, so it is written and read through the
                // CustomTypeField cast instead of as a plain string.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[4], this.listOrder)
                writer.writeString(RESPONSE_FIELDS[5], this.name)
                writer.writeInt(RESPONSE_FIELDS[6], this.update)
            }
        }

        companion object {
            /**
             * Field order matters: marshaller and invoke address entries by index, so inserting or
             * reordering an entry shifts every later index in both places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Avatar> {
                return ResponseFieldMapper.invoke { Avatar(it) }
            }

            /**
             * __typename and id are non-nullable, and the !! throws if the response lacks them.
             * Every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                // Arguments are positional and follow RESPONSE_FIELDS order, so they must match
                // the constructor parameter order.
                return Avatar(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readObject<File>(
                        RESPONSE_FIELDS[2]
                    ) { File(it) },
                    reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6])
                )
            }
        }
    }

    data class Avatar1(
        val __typename: String = "Avatar",
        val create: Int?,
        val id: String,
        val listOrder: Int?,
        val name: String?,
        val update: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.create)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[3], this.listOrder)
                writer.writeString(RESPONSE_FIELDS[4], this.name)
                writer.writeInt(RESPONSE_FIELDS[5], this.update)
            }
        }

        companion object {
            /**
             * Same layout as Avatar's list minus file, so from id onward each index is one lower
             * than in Avatar.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Avatar1> {
                return ResponseFieldMapper.invoke { Avatar1(it) }
            }

            /**
             * Reads in RESPONSE_FIELDS order. A missing __typename or id throws, just as in
             * Avatar.
             */
            operator fun invoke(reader: ResponseReader): Avatar1 {
                return Avatar1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5])
                )
            }
        }
    }

    companion object {
        /**
         * The name reported by name(). It is a single shared instance, so every mutation of this
         * class returns the same object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "signUpWithEmailAndPhoneV2"
            }
        }
    }
}
