package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(val name: String, val phoneNumber: String) :
        Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    data class Contact1(
            val __typename: String = "Contact",
            val create: Int,
            val extra: Any,
            val id: String,
            val listOrder: Int,
            val name: String,
            val phoneNumber: String,
            val update: Int
    ) {
        /**
         * Writes the same eight fields in the same order invoke reads them, so a marshalled
         * Contact1 can be read back.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                // extra and id are custom scalars (JSON and ID), so they need the CustomTypeField
                // cast to be written through the registered adapter instead of as plain strings.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            /**
             * Entries are addressed by index in both marshaller and invoke, so this order must
             * stay matched to the Contact1 constructor order; inserting a field shifts every later
             * index. Every field is declared non-null (fourth argument false).
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("create", "create", null, false, null),
                    ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                    ResponseField.forInt("update", "update", null, false, null))

            /**
             * Reads fields in RESPONSE_FIELDS order; a null string, extra or id fails the !! with
             * a NullPointerException rather than producing a partial Contact1.
             */
            operator fun invoke(reader: ResponseReader): Contact1 {
                return Contact1(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        LogHelper.readNonNullInt(reader,RESPONSE_FIELDS[1]),
                        reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                        LogHelper.readNonNullInt(reader,RESPONSE_FIELDS[4]),
                        reader.readString(RESPONSE_FIELDS[5])!!,
                        reader.readString(RESPONSE_FIELDS[6])!!,
                        LogHelper.readNonNullInt(reader,RESPONSE_FIELDS[7])
                )
            }

            fun Mapper(): ResponseFieldMapper<Contact1> {
                return ResponseFieldMapper { reader ->
                    Contact1.invoke(reader)
                }
            }
        }
    }
}
