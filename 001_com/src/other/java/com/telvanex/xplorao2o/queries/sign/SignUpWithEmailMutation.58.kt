/*
 * Defines a GraphQL sign-up mutation for the Apollo client: a query document that sends an email,
 * two passwords, a first and last name, a gender and a birth string, and asks for the created
 * ward's profile fields back. Nested data classes model response objects. Each keeps a private
 * RESPONSE_FIELDS array in its companion, and both reading (invoke) and writing (marshaller)
 * address fields by index into that array, so the array order, the constructor mapping and the
 * marshaller calls must stay in step. Mapper() wraps invoke so Apollo can hand it a
 * ResponseReader.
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
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The mutation's three type arguments are the operation data type, the wrapped data type and the
 * variables type, with Data used for both of the first two.
 */
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  companion object {
    /**
     * In a Kotlin raw string a backslash cannot escape a dollar sign, so ${'$'} inserts a literal
     * "$" and "${'$'}email" reaches the server as "$email" rather than being read as a Kotlin
     * template. trimIndent strips the shared leading indentation. The variables password1 and
     * password2 are renamed to the input fields pw1 and pw2, and every variable is declared
     * non-null with "!".
     */
    val QUERY_DOCUMENT: String = """
        mutation SignUpWithEmail(${'$'}email: String!, ${'$'}password1: String!, ${'$'}password2: String!, ${'$'}firstName: String!, ${'$'}lastName: String!, ${'$'}gender: Gender!, ${'$'}birthStr: String!) {
          signUpWithEmail(input: {email: ${'$'}email, pw1: ${'$'}password1, pw2: ${'$'}password2, firstName: ${'$'}firstName, lastName: ${'$'}lastName, gender: ${'$'}gender, birthStr: ${'$'}birthStr}) {
            __typename
            ward {
              __typename
              id
              userId
              name
              nickname
              gender
              birth
              birthStr
              weight
              height
              firstName
              lastName
              countryCode
              city
              address1
              address2
              zipCode
              emailAddress
              countryPhoneCode
              phoneNumber
              mobilePhoneNumber
              faxNumber
              emailConfirm
              description
              status
              lastLoginDate
              changePasswordDate
              loginFailCount
              extra
              xcoin
              currentStep
              totalStep
              create
              update
            }
          }
        }
        """.trimIndent()

    /**
     * Name matches the operation name "SignUpWithEmail" written in QUERY_DOCUMENT and should be
     * changed together with it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmail"
    }
  }

  /**
   * Holds file metadata whose __typename defaults to "FileInfo" only when built by hand; invoke
   * always passes the value read from the response.
   */
  data class Thumbnail4(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes each property under the descriptor at the same index that invoke reads it from, so a
     * serialized Thumbnail4 can be read back into an equal object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
        writer.writeString(RESPONSE_FIELDS[2], urlPath)
        writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
        // Nullable Int values are passed to the writer as they are, matching the optional flag
        // true on their descriptors.
        writer.writeInt(RESPONSE_FIELDS[4], size)
        writer.writeInt(RESPONSE_FIELDS[5], width)
        writer.writeInt(RESPONSE_FIELDS[6], height)
      }
    }

    companion object {
      /**
       * The arguments are response name, field name, arguments, optional flag and conditions. Only
       * __typename is marked not optional. Index order is the contract: inserting an entry at
       * index 2 would make marshaller write urlPathS3 under the urlPath descriptor unless both
       * methods are renumbered.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * Builds the object field by field from the reader. For a response object with __typename
       * "FileInfo", path null and size 1024, the result is Thumbnail4(path = null, size = 1024,
       * ...). The !! on __typename throws NullPointerException if the reader returns null for that
       * field.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail4 {
        return Thumbnail4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          path = reader.readString(RESPONSE_FIELDS[1]),
          urlPath = reader.readString(RESPONSE_FIELDS[2]),
          urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
          size = reader.readInt(RESPONSE_FIELDS[4]),
          width = reader.readInt(RESPONSE_FIELDS[5]),
          height = reader.readInt(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface, creating a new mapper instance on each
       * call.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail4> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * Same fields, descriptors and index mapping as Thumbnail4; the two classes are separate, so
   * changes to one do not carry over to the other.
   */
  data class Thumbnail5(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes the seven fields in descriptor order, the same indices invoke reads from.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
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

      /**
       * As in Thumbnail4, the non-optional __typename is forced with !!, while the other six
       * fields may come back null.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail5 {
        return Thumbnail5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          path = reader.readString(RESPONSE_FIELDS[1]),
          urlPath = reader.readString(RESPONSE_FIELDS[2]),
          urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
          size = reader.readInt(RESPONSE_FIELDS[4]),
          width = reader.readInt(RESPONSE_FIELDS[5]),
          height = reader.readInt(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Lets Apollo read a Thumbnail5 from a reader by delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail5> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * Mirrors the ward selection in QUERY_DOCUMENT with one property per selected field, in the same
   * order. Only __typename is non-null. gender, emailConfirm and status use the project enum types
   * Gender, YesOrNo and FullStatus, and extra is left as Any?.
   */
  data class Ward(
    val __typename: String,
    val id: String?,
    val userId: String?,
    val name: String?,
    val nickname: String?,
    val gender: Gender?,
    val birth: Int?,
    val birthStr: String?,
    val weight: String?,
    val height: String?,
    val firstName: String?,
    val lastName: String?,
    val countryCode: String?,
    val city: String?,
    val address1: String?,
    val address2: String?,
    val zipCode: String?,
    val emailAddress: String?,
    val countryPhoneCode: String?,
    val phoneNumber: String?,
    val mobilePhoneNumber: String?,
    val faxNumber: String?,
    val emailConfirm: YesOrNo?,
    val description: String?,
    val status: FullStatus?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?
  ) {
    companion object {
      /**
       * Holds one descriptor per field of the ward selection, with __typename first and update
       * last, matching the query order. gender, emailConfirm and status are declared with forEnum.
       * extra is declared as a custom scalar mapped through CustomType.MAP. All fields except
       * __typename are flagged optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.MAP, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )
    }
  }
}
