package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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
 * Only accessToken is required; the other inputs are wrapped in Input so they can be left out of
 * the variables.
 */
data class SsoMicrosoftMutation(
  val accessToken: String,
  val countryCode: Input<String>,
  val phoneNumber: Input<String>,
  val verificationToken: Input<String>,
  val verifyCode: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  companion object {
    /**
     * The $ signs are escaped so the GraphQL variable names reach the server literally instead of
     * being treated as Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = 
        "mutation ssoMicrosoft(\$accessToken: String!, \$countryCode: String, \$phoneNumber: String, " +
        "\$verificationToken: String, \$verifyCode: String) {\n" +
        "ssoMicrosoft(accessToken: \$accessToken, countryCode: \$countryCode, phoneNumber: \$phoneNumber, " +
        "verificationToken: \$verificationToken, verifyCode: \$verifyCode) {\n" +
        "__typename\n" +
        "...All\n" +
        "contacter {\n" +
        "__typename\n" +
        "...ContacterAll\n" +
        "}\n" +
        "file {\n" +
        "__typename\n" +
        "...FileAll\n" +
        "}\n" +
        "}\n" +
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }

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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id and extra are custom scalars and must be written through their CustomTypeField
        // entries so the ID and JSON adapters apply; a plain string write would skip them.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // "me" is declared nullable, so a missing value is written as a null object rather than
        // failing.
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
    }

    companion object {
      /**
       * Index positions here are the contract shared by marshaller() and invoke(); adding a field
       * means appending it and updating both readers and writers with the same index.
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

      operator fun invoke(reader: ResponseReader): Contact2 {
        // Arguments are read in RESPONSE_FIELDS order and passed positionally to the constructor,
        // so reordering either the array or this call shifts values into the wrong fields. Only
        // "me" may be absent; every other object or custom value is asserted with !!, so a null
        // there throws instead of yielding a partial Contact2.
        return Contact2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
              Me.invoke(reader)
            }, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
              Contacter.invoke(reader)
            }!!, reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!, LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[7]), reader.readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
              File5.invoke(reader)
            }!!, LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[9]), LogHelper.readNonNullInt(reader, RESPONSE_FIELDS[10]))
      }

      fun Mapper(): ResponseFieldMapper<Contact2> {
        return ResponseFieldMapper { reader ->
          Contact2.invoke(reader)
        }
      }
    }
  }
}
