package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

/**
 * Carries only the phone number as a variable; Data is both the raw and the wrapped result type,
 * so responses are handed back unchanged.
 */
class SignInWithEmailOrPhoneMutation(val phoneNumber: Input<String>) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name() = "signInWithEmailOrPhone"
        }
    }


    data class Child4(
            val __typename: String = "Child",
            val id: String,
            val flag: GuardianType?,
            val approval: Approval?,
            val listOrder: Int?,
            val create: Int?
    ) {
        companion object {
            /**
             * Field order here fixes the index used by both invoke and marshaller; reordering this
             * array without updating both silently swaps values.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forEnum("flag", "flag", null, true, null), ResponseField.forEnum("approval", "approval", null, true, null), ResponseField.forInt("listOrder", "listOrder", null, true, null), ResponseField.forInt("create", "create", null, true, null))

            fun Mapper(): ResponseFieldMapper<Child4> = ResponseFieldMapper { reader -> invoke(reader) }

            operator fun invoke(reader: ResponseReader): Child4 {
                return reader.run {
                    // Only __typename and id are non-null in the schema, so only they use !!; a
                    // missing id throws instead of building a Child4.
                    Child4(
                            __typename = readString(RESPONSE_FIELDS[0])!!,
                            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                            approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                            listOrder = readInt(RESPONSE_FIELDS[4]),
                            create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.run {
                    writeString(RESPONSE_FIELDS[0], __typename)
                    writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    // Enums are written back as their raw strings, mirroring how they were read,
                    // so a Child4 round-trips through the cache.
                    writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                    writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                    writeInt(RESPONSE_FIELDS[4], listOrder)
                    writeInt(RESPONSE_FIELDS[5], create)
                }
            }
        }
    }

    data class Contact(
            val __typename: String = "Contact",
            val id: String,
            val name: String,
            val phoneNumber: String,
            val extra: Any,
            val listOrder: Int,
            val create: Int,
            val update: Int
    ) {
        companion object {
            /**
             * Every Contact field is declared non-null, so each read below uses !! and any null
             * from the server throws during parsing.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("phoneNumber", "phoneNumber", null, false, null), ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null), ResponseField.forInt("listOrder", "listOrder", null, false, null), ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update", "update", null, false, null))

            operator fun invoke(reader: ResponseReader): Contact {
                return reader.run {
                    Contact(
                            __typename = readString(RESPONSE_FIELDS[0])!!,
                            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            name = readString(RESPONSE_FIELDS[2])!!,
                            phoneNumber = readString(RESPONSE_FIELDS[3])!!,
                            extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                            listOrder = readInt(RESPONSE_FIELDS[5])!!,
                            create = readInt(RESPONSE_FIELDS[6])!!,
                            update = readInt(RESPONSE_FIELDS[7])!!
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        /**
         * Writes fields in the same index order as RESPONSE_FIELDS, keeping the normalized cache
         * consistent with what invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.run {
                    writeString(RESPONSE_FIELDS[0], __typename)
                    writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writeString(RESPONSE_FIELDS[2], name)
                    writeString(RESPONSE_FIELDS[3], phoneNumber)
                    writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                    writeInt(RESPONSE_FIELDS[5], listOrder)
                    writeInt(RESPONSE_FIELDS[6], create)
                    writeInt(RESPONSE_FIELDS[7], update)
                }
            }
        }
    }
}
