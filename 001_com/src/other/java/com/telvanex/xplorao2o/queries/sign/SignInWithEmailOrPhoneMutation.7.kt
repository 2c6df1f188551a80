package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignInWithEmailOrPhoneMutation(
        val phoneNumber: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    data class Contact2(
            val __typename: String = "Contact",
            val id: String,
            val me: Me?,
            val name: String,
            val phoneNumber: String,
            val contacter: Contacter,
            val extra: Any,
            val listOrder: Int,
            val file: File5,
            val create: Int,
            val update: Int
    ) {
        companion object {
            /**
             * Field order is positional: invoke and marshaller read and write by index, so
             * inserting or reordering an entry shifts every index after it and misaligns both
             * sides.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
                    ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * Every field except me is declared non-nullable, so a null in the response for any of
             * them throws at its !! instead of building a partial Contact2.
             */
            operator fun invoke(reader: ResponseReader): Contact2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // id and extra come through the custom type adapters for CustomType.ID and
                // CustomType.JSON, so their runtime types depend on the adapters registered with
                // the client.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // me is the only optional field; a null here is kept as null and marshaller writes
                // a null object for it.
                val me = reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
                    Me(reader)
                }
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
                val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
                    Contacter(reader)
                }!!
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[7])!!
                val file = reader.readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
                    File5(reader)
                }!!
                val create = reader.readInt(RESPONSE_FIELDS[9])!!
                val update = reader.readInt(RESPONSE_FIELDS[10])!!
                // Named arguments keep this independent of the constructor's parameter order,
                // which differs from nothing here but need not match RESPONSE_FIELDS.
                return Contact2(
                        __typename = __typename,
                        id = id,
                        me = me,
                        name = name,
                        phoneNumber = phoneNumber,
                        contacter = contacter,
                        extra = extra,
                        listOrder = listOrder,
                        file = file,
                        create = create,
                        update = update
                )
            }

            fun Mapper() = ResponseFieldMapper<Contact2> {
                Contact2(it)
            }
        }

        /**
         * Writes fields in the same index order invoke reads them, so a marshalled Contact2 can be
         * read back by Mapper into an equal value.
         */
        fun marshaller() = ResponseFieldMarshaller {
            with(it) {
                // this@Contact2 is needed because the with(it) receiver is the writer, which would
                // otherwise shadow the data class properties.
                writeString(RESPONSE_FIELDS[0], this@Contact2.__typename)
                writeCustom((RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), this@Contact2.id)
                writeObject(RESPONSE_FIELDS[2], this@Contact2.me?.marshaller())
                writeString(RESPONSE_FIELDS[3], this@Contact2.name)
                writeString(RESPONSE_FIELDS[4], this@Contact2.phoneNumber)
                writeObject(RESPONSE_FIELDS[5], this@Contact2.contacter.marshaller())
                writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Contact2.extra)
                writeInt(RESPONSE_FIELDS[7], this@Contact2.listOrder)
                writeObject(RESPONSE_FIELDS[8], this@Contact2.file.marshaller())
                writeInt(RESPONSE_FIELDS[9], this@Contact2.create)
                writeInt(RESPONSE_FIELDS[10], this@Contact2.update)
            }
        }
    }
}
