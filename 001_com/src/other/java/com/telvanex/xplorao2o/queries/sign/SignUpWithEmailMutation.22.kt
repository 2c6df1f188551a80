/*
 * Builds the sign-up GraphQL mutation for the Apollo client. The four constructor strings become
 * the operation's variables, and QUERY_DOCUMENT is the request text. Responses are parsed through
 * Data's mapper. The nested File4 type reads and writes a ten-field object by position in its
 * RESPONSE_FIELDS array, so the read order, the write order and the array order must stay in step.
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
 * The mutation text declares each of the four values as String!, so every one of them must be
 * supplied.
 */
class SignUpWithEmailMutation(
  val email: String,
  val password: String,
  val name: String,
  val trackSource: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the response passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A new Variables object is built on each call from the stored values, in constructor order.
   */
  override fun variables(): Operation.Variables = SignUpWithEmailMutation.Variables(email, password,
      name, trackSource)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  /**
   * Every field except __typename is nullable, and __typename defaults to "File".
   */
  data class File4(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ) {
    // Each value is written with the descriptor at the same index that invoke reads it from.
    // Indexes 1 and 7 are custom-typed (ID and JSON), so they use writeCustom and need the cast;
    // casting any other index to CustomTypeField would throw ClassCastException.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(File4.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(File4.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(File4.RESPONSE_FIELDS[2], name)
      writer.writeString(File4.RESPONSE_FIELDS[3], origName)
      writer.writeString(File4.RESPONSE_FIELDS[4], contentType)
      writer.writeString(File4.RESPONSE_FIELDS[5], description)
      writer.writeString(File4.RESPONSE_FIELDS[6], ipaddress)
      writer.writeCustom(File4.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
      writer.writeInt(File4.RESPONSE_FIELDS[8], create)
      writer.writeInt(File4.RESPONSE_FIELDS[9], update)
    }

    companion object {
      /**
       * Wraps invoke so the library can hand it a reader.
       */
      fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper { invoke(it) }

      fun invoke(reader: ResponseReader): File4 {
        // The descriptor marks __typename as non-optional, so a missing value throws here through
        // !!.
        val __typename = reader.readString(File4.RESPONSE_FIELDS[0])!!
        // The ID custom type is read as a String, while the JSON field at index 7 is read as Any.
        val id = reader.readCustomType<String>(File4.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(File4.RESPONSE_FIELDS[2])
        val origName = reader.readString(File4.RESPONSE_FIELDS[3])
        val contentType = reader.readString(File4.RESPONSE_FIELDS[4])
        val description = reader.readString(File4.RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(File4.RESPONSE_FIELDS[6])
        val extra = reader.readCustomType<Any>(File4.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(File4.RESPONSE_FIELDS[8])
        val update = reader.readInt(File4.RESPONSE_FIELDS[9])
        return File4(__typename, id, name, origName, contentType, description, ipaddress, extra,
            create, update)
      }

      /**
       * The arguments are the response name, field name, arguments (none), the optional flag and
       * conditions (none). Only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )
    }
  }

  /**
   * QUERY_DOCUMENT writes ${'$'} so that the GraphQL variable markers stay literal text and are
   * not read as Kotlin string templates.
   */
  companion object {
    /**
     * operationId() returns this fixed identifier.
     */
    const val OPERATION_ID: String = "ab1c8a4f248480eadabba0c832015fa5e47d1bbd96070c141c227bfd49626929"

    /**
     * The GraphQL document sent to the server.
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmail(${'$'}email: String!, ${'$'}password: String!, ${'$'}name: String!, ${'$'}trackSource: String!) {\n" +
        "  session {\n" +
        "    __typename\n" +
        "    signUpWithEmail(input: {email: ${'$'}email, password: ${'$'}password, name: ${'$'}name, trackSource: ${'$'}trackSource}) {\n" +
        "      __typename\n" +
        "      user {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        level\n" +
        "        role\n" +
        "        email\n" +
        "        emailAuth\n" +
        "        isOnline\n" +
        "        group\n" +
        "        avatar {\n" +
        "          __typename\n" +
        "          url\n" +
        "          updatedAt\n" +
        "        }\n" +
        "      }\n" +
        "      authToken\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmail"
    }
  }
}
