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
 * Only name is held by this class, while the document also requires email, password1 and phone as
 * non-null variables.
 */
class SignUpWithEmailAndPhoneV2Mutation(
  val name: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  data class File1(
    val __typename: String = "File",
    /**
     * 内容类型
     */
    val contentType: String?,
    val create: Int?,
    /**
     * 描述
     */
    val description: String?,
    val extra: Any?,
    /**
     * 文件id
     */
    val id: String?,
    /**
     * ip地址
     */
    val ipaddress: String?,
    /**
     * 文件名
     */
    val name: String?,
    /**
     * 原始文件名
     */
    val origName: String?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@File1.contentType)
      writer.writeInt(RESPONSE_FIELDS[2], this@File1.create)
      writer.writeString(RESPONSE_FIELDS[3], this@File1.description)
      // extra and id are custom scalars (JSON and ID), so they need the CustomTypeField cast and
      // go through the custom type adapters rather than writeString.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File1.extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File1.id)
      writer.writeString(RESPONSE_FIELDS[6], this@File1.ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], this@File1.name)
      writer.writeString(RESPONSE_FIELDS[8], this@File1.origName)
      writer.writeInt(RESPONSE_FIELDS[9], this@File1.update)
    }

    companion object {
      /**
       * Order is the contract: marshaller and invoke address fields by index, so inserting or
       * reordering an entry here shifts every RESPONSE_FIELDS[n] below.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON,
            null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Only __typename is declared non-nullable, so it alone is forced with !!; a response
       * missing it throws instead of yielding a File1.
       */
      operator fun invoke(reader: ResponseReader): File1 = File1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        contentType = reader.readString(RESPONSE_FIELDS[1]),
        create = reader.readInt(RESPONSE_FIELDS[2]),
        description = reader.readString(RESPONSE_FIELDS[3]),
        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
        ipaddress = reader.readString(RESPONSE_FIELDS[6]),
        name = reader.readString(RESPONSE_FIELDS[7]),
        origName = reader.readString(RESPONSE_FIELDS[8]),
        update = reader.readInt(RESPONSE_FIELDS[9])
      )

      /**
       * Mapper wraps invoke so Apollo can build a File1 from each reader it is handed.
       */
      fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { reader ->
        File1(reader)
      }
    }
  }

  companion object {
    /**
     * The document sends $password1 as both password1 and password2, so the server's match check
     * always passes, and it fixes recaptcha to a literal string; only name, email, password1 and
     * phone are declared as variables.
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmailAndPhoneV2(\$name: String!, \$email: String!, \$password1: String!, \$phone: String!) {\n" +
        "  signUpWithEmailAndPhoneV2(name: \$name, email: \$email, password1: \$password1, password2: \$password1, phone: \$phone, recaptcha: \"I\'m not a robot\") {\n" +
        "    __typename\n" +
        "    code\n" +
        "    message\n" +
        "    status\n" +
        "  }\n" +
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhoneV2"
    }
  }
}
