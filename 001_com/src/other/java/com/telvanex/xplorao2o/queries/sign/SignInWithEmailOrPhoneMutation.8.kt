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

class SignInWithEmailOrPhoneMutation(
  val phoneNumber: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  companion object {
    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat $phoneNumber as a string
     * template, and trimMargin() strips everything up to each leading '|'.
     */
    val QUERY_DOCUMENT: String = """
        |mutation signInWithEmailOrPhone(${'$'}phoneNumber: String) {
        |  signInWithEmailOrPhone(phoneNumber: ${'$'}phoneNumber)  {
        |    __typename
        |    id
        |    name
        |    phoneNumber
        |    extra
        |    listOrder
        |    create
        |    update
        |  }
        |}
        """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signInWithEmailOrPhone"
    }
  }

  data class Contact3(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Contact3.__typename)
        // Custom fields go through writeCustom so the ID and JSON adapters handle the value rather
        // than a plain string writer.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact3.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Contact3.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Contact3.phoneNumber)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact3.extra)
        writer.writeInt(RESPONSE_FIELDS[5], this@Contact3.listOrder)
        writer.writeInt(RESPONSE_FIELDS[6], this@Contact3.create)
        writer.writeInt(RESPONSE_FIELDS[7], this@Contact3.update)
      }
    }

    companion object {
      /**
       * Index positions are shared with marshaller() and invoke(), so reordering or inserting an
       * entry here shifts every field those methods read or write; the response name and field
       * name are identical here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null),
          ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.Companion.forString("name", "name", null, false, null),
          ResponseField.Companion.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.Companion.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.Companion.forInt("create", "create", null, false, null),
          ResponseField.Companion.forInt("update", "update", null, false, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order, and each !! throws if the server returns null,
       * matching the non-optional flags declared above.
       */
      operator fun invoke(reader: ResponseReader): Contact3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID custom type is read as a String, so the id keeps its textual form.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
        // The JSON custom type is kept as Any because its shape is not fixed by the schema.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])!!
        val create = readInt(RESPONSE_FIELDS[6])!!
        val update = readInt(RESPONSE_FIELDS[7])!!
        Contact3(__typename, id, name, phoneNumber, extra, listOrder, create, update)
      }

      fun Mapper(): ResponseFieldMapper<Contact3> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }
}
