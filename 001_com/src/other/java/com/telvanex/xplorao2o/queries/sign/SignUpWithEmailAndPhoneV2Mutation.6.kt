package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

/**
 * name and phoneNumber are held as properties, but Operation.Variables is the only variables type
 * named in the signature.
 */
class SignUpWithEmailAndPhoneV2Mutation(
    val name: String,
    val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            // OPERATION_NAME is a single shared instance in the companion, so every instance of
            // this mutation reports the same name.
            override fun name(): String = "signUpWithEmailAndPhoneV2"
        }
    }

    data class Child3 (
        val __typename: String = "Child",
        val approval: Approval?,
        val create: Int?,
        val flag: GuardianType?,
        val id: String,
        val listOrder: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Child3.__typename)

            // Enums are written back as their rawValue string, mirroring how invoke reads them; a
            // null enum writes null.
            writer.writeString(RESPONSE_FIELDS[1], this@Child3.approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[2], this@Child3.create)

            writer.writeString(RESPONSE_FIELDS[3], this@Child3.flag?.rawValue)
            // id is an ID custom type, so it goes through writeCustom with the CustomTypeField
            // cast rather than writeString.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Child3.id)
            writer.writeInt(RESPONSE_FIELDS[5], this@Child3.listOrder)
        }

        companion object {
            /**
             * Array order is the wire contract: marshaller and invoke address fields by index, so
             * inserting or reordering an entry here shifts every RESPONSE_FIELDS[n] below and
             * silently pairs values with the wrong field.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): Child3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Enum fields travel as strings; safeValueOf turns the raw value into an Approval,
                // and a null field stays null instead of being converted.
                val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
                val create = readInt(RESPONSE_FIELDS[2])
                val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
                // id is declared non-nullable in RESPONSE_FIELDS, so a null here throws rather
                // than yielding a Child3 with no id.
                val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val listOrder = readInt(RESPONSE_FIELDS[5])
                Child3(
                    __typename = __typename,
                    approval = approval,
                    create = create,
                    flag = flag,
                    id = id,
                    listOrder = listOrder
                )
            }

            fun Mapper(): ResponseFieldMapper<Child3> = ResponseFieldMapper { reader ->
                Child3.invoke(reader)
            }
        }
    }
    data class Contact(
        val __typename: String = "Contact",
        val create: Int,
        val extra: Any,
        val id: String,
        val listOrder: Int,
        val name: String,
        val phoneNumber: String,
        val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], create)
            // extra and id share the CustomTypeField cast; both entries must stay forCustomType or
            // this cast throws ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeString(RESPONSE_FIELDS[5], name)
            writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * Every field is declared non-nullable (fourth argument false), which is why invoke
             * asserts each read with !! or reads ints through LogHelper.readNonNullInt; a response
             * missing any of them fails parsing of the whole Contact.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("create", "create", null, false, null),
                    ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                    ResponseField.forInt("update", "update", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): Contact = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Ints read through LogHelper.readNonNullInt because create is declared
                // non-nullable while readInt returns a nullable value.
                val create = LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[1])
                // extra is a JSON custom type and is kept as Any, so callers must know its runtime
                // shape themselves.
                val extra = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                val listOrder = LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[4])
                val name = readString(RESPONSE_FIELDS[5])!!
                val phoneNumber = readString(RESPONSE_FIELDS[6])!!
                val update = LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[7])
                Contact(
                    __typename = __typename,
                    create = create,
                    extra = extra,
                    id = id,
                    listOrder = listOrder,
                    name = name,
                    phoneNumber = phoneNumber,
                    update = update
                )
            }

            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { reader ->
                Contact.invoke(reader)
            }
        }
    }
}
