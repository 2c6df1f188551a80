package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.Gender

/**
 * Optional arguments default to Input.absent(), so they are left out of the request rather than
 * sent as explicit nulls; only accessToken is required, matching String! in the document.
 */
data class SsoMicrosoftMutation(
  val accessToken: String,
  val countryCode: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val verificationToken: Input<String> = Input.absent(),
  val verifyCode: Input<String> = Input.absent()
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

  data class SsoMicrosoft(
    val __typename: String = "TokenSSO",
    val id: String?,
    val token: String,
    val issueDate: Int?,
    val expireDate: Int?,
    val user: User?,
    val app: App?,
    val w360: W360?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField; entry 1 is built with
        // forCustomType, so it holds only while that entry stays at index 1.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], token)
        writer.writeInt(RESPONSE_FIELDS[3], issueDate)
        writer.writeInt(RESPONSE_FIELDS[4], expireDate)
        // A null user, app or w360 writes a null object, which the nullable flags (true) on
        // entries 5 to 7 allow.
        writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], app?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], w360?.marshaller())
      }
    }

    companion object {
      /**
       * Each entry's response name must match a field selected in QUERY_DOCUMENT, and its nullable
       * flag must agree with the Kotlin type of the matching property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forInt("issueDate", "issueDate", null, true, null),
        ResponseField.forInt("expireDate", "expireDate", null, true, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("app", "app", null, true, null),
        ResponseField.forObject("w360", "w360", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<SsoMicrosoft> = ResponseFieldMapper.invoke { reader ->
        SsoMicrosoft(reader)
      }

      /**
       * Fields are read by index into RESPONSE_FIELDS, so the array order and these indices must
       * stay in step; reordering either side reads one field's value as another's.
       */
      operator fun invoke(reader: ResponseReader): SsoMicrosoft = reader.run {
        // The !! matches the non-null flag (false) on __typename and token in RESPONSE_FIELDS; a
        // response missing either throws here instead of building a partial SsoMicrosoft.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val token: String = reader.readString(RESPONSE_FIELDS[2])!!
        val issueDate: Int? = reader.readInt(RESPONSE_FIELDS[3])
        val expireDate: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val user: User? = reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
          User(reader)
        }
        val app: App? = reader.readObject<App>(RESPONSE_FIELDS[6]) { reader ->
          App(reader)
        }
        val w360: W360? = reader.readObject<W360>(RESPONSE_FIELDS[7]) { reader ->
          W360(reader)
        }
        SsoMicrosoft(
          __typename = __typename,
          id = id,
          token = token,
          issueDate = issueDate,
          expireDate = expireDate,
          user = user,
          app = app,
          w360 = w360
        )
      }
    }
  }

  /**
   * Thumbnail is not selected anywhere in QUERY_DOCUMENT, so this mapper is not reached by this
   * operation's response.
   */
  data class Thumbnail(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Write order follows RESPONSE_FIELDS indices 0 to 6, the same order the reader uses.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
        writer.writeString(RESPONSE_FIELDS[2], urlPath)
        writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
        writer.writeInt(RESPONSE_FIELDS[4], size)
        writer.writeInt(RESPONSE_FIELDS[5], width)
        writer.writeInt(RESPONSE_FIELDS[6], height)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.invoke { reader ->
        Thumbnail(reader)
      }

      /**
       * Only __typename is required here; every other field reads as null when missing.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail = reader.run {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        val size: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val width: Int? = reader.readInt(RESPONSE_FIELDS[5])
        val height: Int? = reader.readInt(RESPONSE_FIELDS[6])
        Thumbnail(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }
    }
  }

  /**
   * The properties follow the fields selected under user in QUERY_DOCUMENT; a field added there
   * needs a property here as well.
   */
  data class User(
    val __typename: String = "User",
    val id: String?,
    val userId: String?,
    val name: String?,
    val nickname: String?,
    val gender: Gender?,
    val birth: Int?,
    val birthStr: String?,
    val weight: String?,
    val height: String?
  )

  companion object {
    /**
     * The document is minified once when the companion object loads; whitespace is dropped, but
     * the text still has to match the fields the mappers read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ssoMicrosoft(${'$'}accessToken: String!, ${'$'}countryCode: String, ${'$'}phoneNumber: String, ${'$'}verificationToken: String, ${'$'}verifyCode: String) {
      |  ssoMicrosoft(accessToken: ${'$'}accessToken, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber, verificationToken: ${'$'}verificationToken, verifyCode: ${'$'}verifyCode) {
      |    __typename
      |    id
      |    token
      |    issueDate
      |    expireDate
      |    user {
      |      __typename
      |      id
      |      userId
      |      name
      |      nickname
      |      gender
      |      birth
      |      birthStr
      |      weight
      |      height
      |    }
      |    app {
      |      __typename
      |      id
      |    }
      |    w360 {
      |      __typename
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name must match the operation name ssoMicrosoft declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }
}
