/*
 * Describes a GraphQL mutation whose inputs are a phone number and a name, and maps a returned
 * Contact object to and from Apollo's response format. The nested Contact2 keeps one ordered table
 * of response fields. Its marshaller writes each property against that table, and its reader
 * builds an instance from the same table, so both directions depend on the same index order.
 * Nested Me2, Contacter3 and File9 objects are handed to their own marshaller and reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * The two constructor properties are the mutation's inputs, and Data serves as both the raw and
 * the wrapped result type.
 */
data class SignUpWithEmailMutation(
    val phoneNumber: String,
    val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * __typename defaults to "Contact", so an instance built locally writes that type name unless
     * another is passed.
     */
    data class Contact2(
        val __typename: String = "Contact",
        val id: String,
        val me: Me2?,
        val name: String,
        val phoneNumber: String,
        val contacter: Contacter3,
        val extra: Any,
        val listOrder: Int,
        val file: File9,
        val create: Int,
        val update: Int) {
        /**
         * Each write uses the same RESPONSE_FIELDS index as invoke, so reordering the array means
         * changing both methods together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Contact2.__typename)
                // id and extra are custom scalars (ID and JSON), so they take the custom-type path
                // and need the cast to CustomTypeField.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact2.id)
                // me is the only nullable object. The safe call writes null when it is absent,
                // while contacter and file are always marshalled.
                writer.writeObject(RESPONSE_FIELDS[2], this@Contact2.me?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], this@Contact2.name)
                writer.writeString(RESPONSE_FIELDS[4], this@Contact2.phoneNumber)
                writer.writeObject(RESPONSE_FIELDS[5], this@Contact2.contacter.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Contact2.extra)
                writer.writeInt(RESPONSE_FIELDS[7], this@Contact2.listOrder)
                writer.writeObject(RESPONSE_FIELDS[8], this@Contact2.file.marshaller())
                writer.writeInt(RESPONSE_FIELDS[9], this@Contact2.create)
                writer.writeInt(RESPONSE_FIELDS[10], this@Contact2.update)
            }
        }

        companion object {
            /**
             * Only "me" is declared optional. Every other field is required, which matches the !!
             * assertions in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("me", "me", null, true, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forObject("contacter", "contacter", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forObject("file", "file", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null))
            /**
             * Each required field is asserted with !!, so a response missing one throws a
             * NullPointerException instead of producing a partial Contact2. Only me may come back
             * null.
             */
            operator fun invoke(reader: ResponseReader): Contact2 {
                return Contact2(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    me = reader.readObject<Me2>(RESPONSE_FIELDS[2]) { meReader -> Me2(meReader) },
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!,
                    contacter = reader.readObject<Contacter3>(RESPONSE_FIELDS[5]) { contacterReader -> Contacter3(contacterReader) }!!,
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                    listOrder = reader.readInt(RESPONSE_FIELDS[7])!!,
                    file = reader.readObject<File9>(RESPONSE_FIELDS[8]) { fileReader -> File9(fileReader) }!!,
                    create = reader.readInt(RESPONSE_FIELDS[9])!!,
                    update = reader.readInt(RESPONSE_FIELDS[10])!!
                )
            }
            /**
             * Wraps invoke so that Apollo can call it as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailMutation.Contact2> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Shared by every instance, unlike the per-instance input variables.
     */
    companion object {
        val OPERATION_NAME: OperationName

        val QUERY_DOCUMENT: String
    }

}
