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
 * code is held but never turned into variables in this class.
 */
class Connect360Mutation(val code: Int) : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    data class Data(val connect360: Connect360)

    data class Connect360(
        val __typename: String = "TokenSSO",
        val id: String?,
        val token: String,
        val issueDate: Int?,
        val expireDate: Int?,
        val user: User?,
        val app: App?,
        val w360: W360?
    ) {
        companion object {
            /**
             * Reads by position in RESPONSE_FIELDS, so reordering that array silently shifts every
             * field; the !! on __typename and token matches their non-nullable declarations and
             * throws if the response omits them.
             */
            operator fun invoke(reader: ResponseReader): Connect360 = Connect360(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                token = reader.readString(RESPONSE_FIELDS[2])!!,
                issueDate = reader.readInt(RESPONSE_FIELDS[3]),
                expireDate = reader.readInt(RESPONSE_FIELDS[4]),
                user = reader.readObject(RESPONSE_FIELDS[5]) { reader -> User(reader) },
                app = reader.readObject(RESPONSE_FIELDS[6]) { reader -> App(reader) },
                w360 = reader.readObject(RESPONSE_FIELDS[7]) { reader -> W360(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Connect360> = ResponseFieldMapper.invoke { Connect360(it) }

            /**
             * Index order here is the contract shared by invoke and marshaller; add new fields at
             * the end and update both readers and writers together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forInt("issueDate", "issueDate", null, true, null),
                ResponseField.forInt("expireDate", "expireDate", null, true, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forObject("app", "app", null, true, null),
                ResponseField.forObject("w360", "w360", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField; it holds since index
            // 1 is built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], token)
            writer.writeInt(RESPONSE_FIELDS[3], issueDate)
            writer.writeInt(RESPONSE_FIELDS[4], expireDate)
            // A null nested object is written as null rather than skipped, keeping the field
            // present in the written response.
            writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], app?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], w360?.marshaller())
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
            operator fun invoke(reader: ResponseReader): Child4 = Child4(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                listOrder = reader.readInt(RESPONSE_FIELDS[4]),
                create = reader.readInt(RESPONSE_FIELDS[5])
            )

            fun Mapper(): ResponseFieldMapper<Child4> = ResponseFieldMapper.invoke { Child4(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // Writes rawValue so a value read back through safeValueOf maps to the same enum
            // constant.
            writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeInt(RESPONSE_FIELDS[5], create)
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name in the GraphQL document sent to the server.
            override fun name(): String = "connect360"
        }
    }
}
