/*
 * Describes a GraphQL sign-up mutation that takes a phone number and a name, and converts a
 * returned contact to and from Apollo response readers and writers. Contact1 reads itself field by
 * field from a ResponseReader through invoke or Mapper, and writes itself back through marshaller.
 * Both directions index the same RESPONSE_FIELDS array, so the order of that array decides which
 * value pairs with which response field.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.type.CustomType

/**
 * Uses Data as both the raw and the wrapped result type, with plain Operation.Variables as the
 * variables type.
 */
class SignUpWithEmailMutation(
    val phoneNumber: String,
    val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Getter-style accessors that return the class's OPERATION_NAME and QUERY_DOCUMENT values.
     */
    companion object {
        fun getOPERATION_NAME(): OperationName = SignUpWithEmailMutation.OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = SignUpWithEmailMutation.QUERY_DOCUMENT
    }

    /**
     * Holds one contact from the response; every field except me must be present, matching the
     * optional flag in RESPONSE_FIELDS, where only me is marked true.
     */
    data class Contact1(
        val __typename: String = "Contact",
        val id: String,
        val me: Me1?,
        val name: String,
        val phoneNumber: String,
        val contacter: Contacter1,
        val extra: Any,
        val listOrder: Int,
        val file: File4,
        val create: Int,
        val update: Int
    ) {
        /**
         * Writes fields in the same index order that invoke reads them; a null me is written as a
         * null object, while contacter and file always go out through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is written as the ID custom type and extra as the JSON custom type, each through
            // a cast of its entry to CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], me?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
            writer.writeObject(RESPONSE_FIELDS[5], contacter.marshaller())
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[7], listOrder)
            writer.writeObject(RESPONSE_FIELDS[8], file.marshaller())
            writer.writeInt(RESPONSE_FIELDS[9], create)
            writer.writeInt(RESPONSE_FIELDS[10], update)
        }

        companion object {
            /**
             * marshaller and invoke both address these entries by index, so inserting or
             * reordering an entry shifts every later index and pairs values with the wrong field
             * in both directions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false,
                            CustomType.ID, null),
                    ResponseField.forObject("me", "me", null, true, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                    ResponseField.forObject("contacter", "contacter", null, false, null),
                    ResponseField.forCustomType("extra", "extra", null, false,
                            CustomType.JSON, null),
                    ResponseField.forInt("listOrder", "listOrder", null, false, null),
                    ResponseField.forObject("file", "file", null, false, null),
                    ResponseField.forInt("create", "create", null, false, null),
                    ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * Reads each field by index; the !! on required fields throws NullPointerException
             * when the response has null there. id is read as a custom type and then cast to
             * String, which throws ClassCastException if the adapter returns another type.
             */
            operator fun invoke(reader: ResponseReader): Contact1 {
                return Contact1(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String,
                        reader.readObject(RESPONSE_FIELDS[2]) { reader -> Me1(reader) },
                        reader.readString(RESPONSE_FIELDS[3])!!,
                        reader.readString(RESPONSE_FIELDS[4])!!,
                        reader.readObject(RESPONSE_FIELDS[5]) { reader -> Contacter1(reader) }!!,
                        reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                        LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[7]),
                        reader.readObject(RESPONSE_FIELDS[8]) { reader -> File4(reader) }!!,
                        LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[9]),
                        LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[10])
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper, giving Apollo a way to build a Contact1 from
             * a reader.
             */
            fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { reader ->
                Contact1.invoke(reader)
            }
        }
    }
}
