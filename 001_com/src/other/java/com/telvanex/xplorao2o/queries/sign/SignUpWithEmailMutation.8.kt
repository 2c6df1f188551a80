/*
 * Defines a GraphQL mutation for the Apollo client that sends two non-null string variables,
 * phoneNumber and name, and parses the reply with Data.Mapper. The client takes the operation id,
 * document and name from the mutation, serializes the variables through variables(), and passes
 * the response reader to responseFieldMapper(). Contact3 models a contact object. Its companion
 * reads the ten fields from a ResponseReader in the order of RESPONSE_FIELDS. Its marshaller
 * writes them back in that same order, handing the nested contacter and file objects to Contacter2
 * and File6.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailMutation(
    val phoneNumber: String,
    val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT


    override fun name(): OperationName = OPERATION_NAME
    /**
     * Returns the parsed data unchanged, which fits the class's type parameters: both the parsed
     * data and the wrapped result are Data.
     */
    override fun wrapData(data: Data?): Data? = data


    /**
     * The constructor values phoneNumber and name are passed as the operation's variables.
     */
    override fun variables(): Operation.Variables = object : Operation.Variables() {
        // This map and the marshaller below must name the same two variables. Both read the
        // constructor properties, so their values always agree.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "phoneNumber" to this@SignUpWithEmailMutation.phoneNumber,
            "name" to this@SignUpWithEmailMutation.name
        )

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Both values are non-null String, so writeString is used for each with no null
                // check.
                writer.writeString("phoneNumber", this@SignUpWithEmailMutation.phoneNumber)
                writer.writeString("name", this@SignUpWithEmailMutation.name)
            }
        }
    }

    /**
     * A new mapper is created on each call, and parsing of the top-level response starts there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()


    /**
     * Every field is required. Only __typename has a default, which is "Contact".
     */
    data class Contact3(
        val __typename: String = "Contact",
        val id: String,
        val name: String,
        val phoneNumber: String,
        val contacter: Contacter2,
        val extra: Any,
        val listOrder: Int,
        val file: File6,
        val create: Int,
        val update: Int
    ) {

        companion object {
            /**
             * The array order is a contract. Both invoke and marshaller address fields by index:
             * RESPONSE_FIELDS[4] is contacter, [5] is extra and [7] is file. Inserting an entry
             * shifts every later index in both places. Every field is marked non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forObject("contacter", "contacter", null, false, null),
                ResponseField.forCustomType(
                    "extra",
                    "extra",
                    null,
                    false,
                    CustomType.JSON,
                    null
                ),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forObject("file", "file", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * Reads the fields in array order and builds the record. Each !! throws
             * NullPointerException if the reader returns null for a field, so a missing value
             * fails the whole parse instead of giving a partial contact.
             */
            operator fun invoke(reader: ResponseReader): Contact3 {
                return Contact3(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject(RESPONSE_FIELDS[4], object :
                        ResponseFieldMapper<Contacter2> {
                        override fun map(responseReader: ResponseReader): Contacter2 {
                            return Contacter2.invoke(responseReader)
                        }
                    })!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[6])!!,
                    reader.readObject(RESPONSE_FIELDS[7], object :
                        ResponseFieldMapper<File6> {
                        override fun map(responseReader: ResponseReader): File6 {
                            return File6.invoke(responseReader)
                        }
                    })!!,
                    reader.readInt(RESPONSE_FIELDS[8])!!,
                    reader.readInt(RESPONSE_FIELDS[9])!!
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so Contact3 can be passed wherever the library
             * expects a mapper object.
             */
            fun Mapper(): ResponseFieldMapper<Contact3> {
                return object : ResponseFieldMapper<Contact3> {
                    override fun map(reader: ResponseReader): Contact3 {
                        return invoke(reader)
                    }
                }
            }
        }


        // Writes the fields in the same index order that invoke reads them, mirroring the parse
        // step field by field.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Contact3.__typename)
                // id and extra go through writeCustom with the same CustomTypeField casts used
                // when reading.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], this@Contact3.name)
                writer.writeString(RESPONSE_FIELDS[3], this@Contact3.phoneNumber)
                // Nested objects are serialized by their own marshallers, so changes to Contacter2
                // or File6 fields stay inside those types.
                writer.writeObject(RESPONSE_FIELDS[4], this@Contact3.contacter.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[6], this@Contact3.listOrder)
                writer.writeObject(RESPONSE_FIELDS[7], this@Contact3.file.marshaller())
                writer.writeInt(RESPONSE_FIELDS[8], this@Contact3.create)
                writer.writeInt(RESPONSE_FIELDS[9], this@Contact3.update)

            }
        }


    }

}
