package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * phoneNumber is an Input, which lets the variable be left out of the request instead of being
 * sent as null.
 */
class SignInWithEmailOrPhoneMutation(
    val phoneNumber: Input<String?>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    override fun operationName(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    data class Contact1(
        val __typename: String = "Contact",
        val id: String,
        val name: String,
        val phoneNumber: String,
        val extra: Any,
        val listOrder: Int,
        val create: Int,
        val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom accepts only CustomTypeField; it holds since
            // entry 1 is built with forCustomType, and would fail at runtime if that entry became
            // a plain string field.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
            // Entry 4 maps the JSON custom type, so extra is typed Any and written through the
            // custom adapter instead of writeString.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[5], listOrder)
            writer.writeInt(RESPONSE_FIELDS[6], create)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * Indexes here are shared by marshaller() and invoke(); reordering or inserting an
             * entry shifts every RESPONSE_FIELDS[n] lookup, so all three must change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * Every field is declared non-optional, so each read ends in !!; a response missing
             * any of these eight fields throws a NullPointerException rather than building a
             * partial Contact1.
             */
            operator fun invoke(reader: ResponseReader): Contact1 = reader.run {
                Contact1(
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

            /**
             * Wraps invoke so callers holding only a reader can map a Contact1 object through the
             * Apollo mapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { reader ->
                Contact1.invoke(reader)
            }
        }
    }
}
