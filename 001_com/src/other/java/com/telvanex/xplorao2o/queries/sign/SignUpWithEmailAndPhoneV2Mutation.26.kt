package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneV2Mutation(
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, Data, Operation.Variables> {

  companion object {
    /**
     * Every ${'$'} yields a literal dollar sign, so the server receives GraphQL variable names
     * such as $username rather than Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = """mutation SignUpWithEmailAndPhoneV2Mutation(${'$'}thirdPartyAccessToken: String!, ${'$'}thirdPartySignInPlatform: SignInPlatform!, ${'$'}referralCode: String, ${'$'}countryCode: String, ${'$'}phone: String, ${'$'}dateOfBirth: String, ${'$'}lastName: String, ${'$'}firstName: String, ${'$'}username: String!, ${'$'}password: String!, ${'$'}emailAddress: String) {
  signUpV2(thirdPartyAccessToken: ${'$'}thirdPartyAccessToken, thirdPartySignInPlatform: ${'$'}thirdPartySignInPlatform, referralCode: ${'$'}referralCode, countryCode: ${'$'}countryCode, phone: ${'$'}phone) {
    __typename
    token
    refreshToken
    accessToken
    isBanned
    bannedReason
  }
  signUpWithEmailAndPhoneV2(username: ${'$'}username, password: ${'$'}password, countryCode: ${'$'}countryCode, phone: ${'$'}phone, emailAddress: ${'$'}emailAddress, dateOfBirth: ${'$'}dateOfBirth, firstName: ${'$'}firstName, lastName: ${'$'}lastName) {
    __typename
    firstName
    lastName
    fullName
    username
    email
    phone
    countryCode
    emailMasked
    phoneMasked
    nickname
    gender
    dob
    profileImage {
      __typename
      path
      ...ImageInfoQuery
    }
    token
    refreshToken
    isBanned
    bannedReason
    emailVerified
    phoneVerified
  }
}
fragment ImageInfoQuery on ImageInfo {
  __typename
  path
  size
  height
  width
  urlPath
  urlPathS3
  orig {
    __typename
    height
    path
    size
    urlPath
    urlPathS3
    width
  }
  optimize {
    __typename
    height
    path
    size
    urlPath
    urlPathS3
    width
  }
}"""

    /**
     * The name must equal the operation name inside QUERY_DOCUMENT so the server and any
     * name-based caching see the same operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2Mutation"
    }
  }

  data class Orig1(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    /**
     * Written out by hand so the output keeps the field order of the selection set; the generated
     * data-class toString would give the same text.
     */
    override fun toString(): String = buildString {
        append("Orig1(__typename=")
        append(__typename)
        append(", height=")
        append(height)
        append(", path=")
        append(path)
        append(", size=")
        append(size)
        append(", urlPath=")
        append(urlPath)
        append(", urlPathS3=")
        append(urlPathS3)
        append(", width=")
        append(width)
        append(")")
    }

    /**
     * Fields are written by index into RESPONSE_FIELDS, so the write order and the array order
     * must stay in step; swapping two array entries would write a value under the wrong field
     * name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Orig1.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig1.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Orig1.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Orig1.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Orig1.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig1.width)
    }

    companion object {
      /**
       * Each entry's position is the index used by both invoke and marshaller; adding, removing or
       * reordering an entry means updating every RESPONSE_FIELDS[n] in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("width", "width", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Orig1> = ResponseFieldMapper.invoke { reader ->
        Orig1.invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Orig1 {
        // The non-null assertion mirrors the schema flag: __typename is declared non-nullable
        // (false) in RESPONSE_FIELDS, so a response missing it throws here instead of building an
        // Orig1 with a null type name.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val path = reader.readString(RESPONSE_FIELDS[2])
        val size = reader.readInt(RESPONSE_FIELDS[3])
        val urlPath = reader.readString(RESPONSE_FIELDS[4])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
        val width = reader.readInt(RESPONSE_FIELDS[6])
        // Arguments are positional and follow the constructor order, not the RESPONSE_FIELDS
        // order; both happen to match here, so a reorder of the constructor must be mirrored in
        // this call.
        return Orig1(
          typename, height, path, size, urlPath, urlPathS3, width)
      }
    }
  }

  /**
   * Same shape and field list as Orig1; each keeps its own RESPONSE_FIELDS, so a change to the
   * selection set has to be made in both.
   */
  data class Orig2(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    override fun toString(): String = buildString {
        append("Orig2(__typename=")
        append(__typename)
        append(", height=")
        append(height)
        append(", path=")
        append(path)
        append(", size=")
        append(size)
        append(", urlPath=")
        append(urlPath)
        append(", urlPathS3=")
        append(urlPathS3)
        append(", width=")
        append(width)
        append(")")
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Orig2.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig2.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Orig2.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Orig2.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Orig2.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig2.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("width", "width", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Orig2> = ResponseFieldMapper.invoke { reader ->
        Orig2.invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Orig2 {
        // Throws on a missing __typename for the same reason as in Orig1, since the field is
        // declared non-nullable.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val path = reader.readString(RESPONSE_FIELDS[2])
        val size = reader.readInt(RESPONSE_FIELDS[3])
        val urlPath = reader.readString(RESPONSE_FIELDS[4])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
        val width = reader.readInt(RESPONSE_FIELDS[6])
        return Orig2(
          typename, height, path, size, urlPath, urlPathS3, width)
      }
    }
  }
}
