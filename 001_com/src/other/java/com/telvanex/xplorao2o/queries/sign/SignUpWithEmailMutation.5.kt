/*
 * Declares an Apollo GraphQL mutation whose constructor keeps a phone number and a name, plus a
 * nested Contact model that moves between response data and Kotlin values. Contact's marshaller
 * writes its properties, and its invoke reads them back, through one shared RESPONSE_FIELDS array
 * addressed by index, so both sides depend on the same field order. Mapper wraps invoke for
 * Apollo, and the outer companion supplies the fixed operation name.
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
 * The constructor stores phoneNumber and name as private values.
 */
class SignUpWithEmailMutation(
    private val phoneNumber: kotlin.String,
    private val name: kotlin.String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * __typename defaults to "Contact", so callers only need to pass it when building from a
   * response.
   */
  data class Contact(
    val __typename: kotlin.String = "Contact",
    val id: kotlin.String,
    val me: Me?,
    val name: kotlin.String,
    val phoneNumber: kotlin.String,
    val contacter: Contacter,
    val extra: Any,
    val listOrder: kotlin.Int,
    val file: File2,
    val create: kotlin.Int,
    val update: kotlin.Int
  ) {
    /**
     * Each write pairs a property with the ResponseField at the same index. Nested objects
     * delegate to their own marshaller, and a null me passes null to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeCustom is needed here because index 1 is declared with forCustomType; the cast holds
      // only while that entry stays a custom-type field.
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
       * The position of each entry is the key used by both marshaller and invoke, so inserting or
       * reordering one shifts every later index on both sides. Index 2, "me", is the only entry
       * declared nullable.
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
          ResponseField.forInt("update", "update", null, false, null)
      )

      // Reads a Contact from the response; every field except "me" is required.
      operator fun invoke(reader: ResponseReader): Contact {
        // Each !! throws a NullPointerException when the reader yields null for a required field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        // me carries no !!, so a missing "me" object becomes null instead of failing.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
          Me.invoke(reader)
        }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
        // readObject gives Contacter.invoke a reader scoped to the nested object.
        val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
          Contacter.invoke(reader)
        }!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as
            ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[7])!!
        val file = reader.readObject<File2>(RESPONSE_FIELDS[8]) { reader ->
          File2.invoke(reader)
        }!!
        val create = reader.readInt(RESPONSE_FIELDS[9])!!
        val update = reader.readInt(RESPONSE_FIELDS[10])!!
        return Contact(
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

      /**
       * Mapper wraps invoke so Apollo can pass in a reader and get back a Contact.
       */
      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { Contact.invoke(it) }
    }
  }

  companion object {
    /**
     * The anonymous OperationName always reports "SignUpWithEmail".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "SignUpWithEmail"
    }
  }
}
