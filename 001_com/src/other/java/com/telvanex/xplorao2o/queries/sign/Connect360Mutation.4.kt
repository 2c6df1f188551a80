package com.telvanex.xplorao2o.queries.sign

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
 * The operation declares no variables and the query selects a single scalar field; Child2 and
 * Child3 are not reached from this query document, so they are only built when callers invoke
 * their readers directly.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Connect360Mutation"
        }

        /**
         * trimMargin strips everything up to and including each leading "|", so the document sent
         * has no indentation from the source file.
         */
        val QUERY_DOCUMENT: String = """
        |mutation Connect360Mutation {
        |  queryPassivPairingExt
        |}
        """.trimMargin()
    }


    data class Child2(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds only while index 1 is built with forCustomType; reordering the
                // array turns this into a ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], create)
            }
        }

        companion object {
            /**
             * Reader and marshaller address fields by index, so the order here must match both;
             * inserting a field shifts every later index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * __typename and id are declared non-null, so a response missing either fails here
             * with a NullPointerException rather than yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                return reader.run {
                    Child2(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                        approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                        listOrder = readInt(RESPONSE_FIELDS[4]),
                        create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper { invoke(it) }
        }
    }


    data class Child3(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], create)
            }
        }

        companion object {
            /**
             * Same layout as Child2; the two classes must be kept in step by hand, since nothing
             * shared enforces it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Child3 {
                return reader.run {
                    // Reads mirror the marshaller above field for field, so a value written and
                    // read back round-trips unchanged.
                    Child3(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                        approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                        listOrder = readInt(RESPONSE_FIELDS[4]),
                        create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<Child3> = ResponseFieldMapper { invoke(it) }
        }
    }
}
