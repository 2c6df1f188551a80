package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * An absent phoneNumber Input differs from one holding null when variables are sent.
 */
class SsoMicrosoftMutation(
  val phoneNumber: Input<String?>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

  companion object {
    /**
     * trimMargin strips everything up to each leading "|", and the ${'$'} escapes keep the GraphQL
     * variable marker from being read as Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = """
        |mutation ssoMicrosoft(${'$'}phoneNumber: String) {
        |  accounts {
        |    __typename
        |    ssoMicrosoft(phoneNumber: ${'$'}phoneNumber) {
        |      __typename
        |      contact {
        |        __typename
        |        id
        |        name
        |        phoneNumber
        |        extra
        |        listOrder
        |        create
        |        update
        |      }
        |      email
        |    }
        |  }
        |}
        """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }

  /**
   * __typename defaults to "Contact" so the value can be built locally, while invoke() always
   * overwrites it with the server's value.
   */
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
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
      // extra is written through the JSON custom-type adapter, so its runtime value must be
      // something that adapter can serialize.
      writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      /**
       * The order of this array is the contract shared by marshaller() and invoke(): each index
       * must keep naming the same field in both, so reordering or inserting entries means updating
       * every RESPONSE_FIELDS[n] reference.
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
       * Every field is declared non-null, so each read is forced with !!; a response that omits or
       * nulls any contact field throws here instead of yielding a partial Contact1.
       */
      operator fun invoke(reader: ResponseReader): Contact1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])!!
        val create = readInt(RESPONSE_FIELDS[6])!!
        val update = readInt(RESPONSE_FIELDS[7])!!
        Contact1(
          __typename = __typename,
          id = id,
          name = name,
          phoneNumber = phoneNumber,
          extra = extra,
          listOrder = listOrder,
          create = create,
          update = update
        )
      }

      fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { invoke(it) }
    }
  }
}
