package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(
    val name: String,
    val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    data class Contact2(
        val __typename: String = "Contact",
        val contacter: Contacter,
        val create: Int,
        val extra: Any,
        val file: File4,
        val id: String,
        val listOrder: Int,
        val me: Me?,
        val name: String,
        val phoneNumber: String,
        val update: Int
    ) {
        companion object {
            /**
             * Each reader and writer call picks its field by index here, so entry order is the
             * wire contract: inserting or reordering an entry shifts every RESPONSE_FIELDS[n]
             * below it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("contacter", "contacter", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null ),
                ResponseField.forObject("file", "file", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null ),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forObject("me", "me", null, true, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            operator
            fun invoke(reader: ResponseReader): Contact2 {
                // Arguments follow RESPONSE_FIELDS order and the constructor's parameter order
                // positionally; every read except "me" is forced with !!, so a null for any field
                // declared non-null throws here.
                return Contact2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Contacter.invoke(reader)
                    }!!,
                    reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                        File4.invoke(reader)
                    }!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[6])!!,
                    reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                        Me.invoke(reader)
                    },
                    reader.readString(RESPONSE_FIELDS[8])!!,
                    reader.readString(RESPONSE_FIELDS[9])!!,
                    reader.readInt(RESPONSE_FIELDS[10])!!
                )
            }

            /**
             * Wraps invoke so Apollo can build a Contact2 from a response reader.
             */
            fun Mapper(): ResponseFieldMapper<Contact2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        /**
         * Writes fields back in the same indexed order used for reading, so a written Contact2
         * reads back into an equal one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller
            { writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], contacter.marshaller())
                    writer.writeInt(RESPONSE_FIELDS[2], create)
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, extra)
                    writer.writeObject(RESPONSE_FIELDS[4], file.marshaller())
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
                    writer.writeInt(RESPONSE_FIELDS[6], listOrder)
                    // A null "me" is written as null, matching its nullable declaration.
                    writer.writeObject(RESPONSE_FIELDS[7], me?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[8], name)
                    writer.writeString(RESPONSE_FIELDS[9], phoneNumber)
                    writer.writeInt(RESPONSE_FIELDS[10], update)
                };
        }
    }
}
