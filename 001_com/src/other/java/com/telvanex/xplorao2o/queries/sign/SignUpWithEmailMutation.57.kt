/*
 * Describes the SignUpWithEmail GraphQL mutation for the Apollo client. The companion holds the
 * document text sent to the server and the operation name. Two nested classes with identical
 * shapes map FileInfo thumbnail objects from the response. Each thumbnail class reads its fields
 * from a ResponseReader in the fixed order of its RESPONSE_FIELDS array, and writes them back
 * through a ResponseWriter in that same order. That means the array, the reading code and the
 * marshaller must always be changed together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Typed with Data as both the raw and the wrapped result type, and with the generic
 * Operation.Variables as its variable type.
 */
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    /**
     * Holds per-operation constants that do not depend on any instance. Inside the raw string,
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin template.
     * trimMargin strips each line up to and including its leading '|', so the sent text has the
     * same layout as the KDoc copy.
     */
    companion object {
        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * fragment OnboardingDataFragment on User {
         *   __typename
         *   _id
         *   firstName
         *   lastName
         *   email
         *   phone
         *   birthday
         *   interests
         *   music
         *   thumbnail {
         *     __typename
         *     ...ThumbnailFragment
         *   }
         *   isProfileCompleted
         * }
         *
         * fragment CountyFragment on Country {
         *   __typename
         *   _id
         *   name
         *   flag
         *   codeAlpha2
         * }
         *
         * fragment ThumbnailFragment on FileInfo {
         *   __typename
         *   path
         *   urlPath
         *   urlPathS3
         *   size
         *   width
         *   height
         * }
         *
         * fragment BasicFragment on User {
         *   __typename
         *   _id
         *   firstName
         *   lastName
         *   thumbnail {
         *     __typename
         *     ...ThumbnailFragment
         *   }
         *   points
         *   xpoints
         * }
         *
         * mutation SignUpWithEmail($email: String, $implicitLanguageCode: String, $isExplorerSignUp: Boolean, $isHost: Boolean, $password: String!) {
         *   signUpWithEmail(isHost: $isHost, password: $password, email: $email, implicitLanguageCode: $implicitLanguageCode, isExplorerSignUp: $isExplorerSignUp) {
         *     __typename
         *     ...OnboardingDataFragment
         *     country {
         *       __typename
         *       ...CountyFragment
         *     }
         *     profileCountry
         *     token
         *     jwt
         *     user {
         *       __typename
         *       ...BasicFragment
         *     }
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = """
      |fragment OnboardingDataFragment on User {
      |  __typename
      |  _id
      |  firstName
      |  lastName
      |  email
      |  phone
      |  birthday
      |  interests
      |  music
      |  thumbnail {
      |    __typename
      |    ...ThumbnailFragment
      |  }
      |  isProfileCompleted
      |}
      |
      |fragment CountyFragment on Country {
      |  __typename
      |  _id
      |  name
      |  flag
      |  codeAlpha2
      |}
      |
      |fragment ThumbnailFragment on FileInfo {
      |  __typename
      |  path
      |  urlPath
      |  urlPathS3
      |  size
      |  width
      |  height
      |}
      |
      |fragment BasicFragment on User {
      |  __typename
      |  _id
      |  firstName
      |  lastName
      |  thumbnail {
      |    __typename
      |    ...ThumbnailFragment
      |  }
      |  points
      |  xpoints
      |}
      |
      |mutation SignUpWithEmail(${'$'}email: String, ${'$'}implicitLanguageCode: String, ${'$'}isExplorerSignUp: Boolean, ${'$'}isHost: Boolean, ${'$'}password: String!) {
      |  signUpWithEmail(isHost: ${'$'}isHost, password: ${'$'}password, email: ${'$'}email, implicitLanguageCode: ${'$'}implicitLanguageCode, isExplorerSignUp: ${'$'}isExplorerSignUp) {
      |    __typename
      |    ...OnboardingDataFragment
      |    country {
      |      __typename
      |      ...CountyFragment
      |    }
      |    profileCountry
      |    token
      |    jwt
      |    user {
      |      __typename
      |      ...BasicFragment
      |    }
      |  }
      |}
      """.trimMargin()


        /**
         * The returned name matches the one declared after the mutation keyword in QUERY_DOCUMENT,
         * so the two must be renamed together.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmail"
        }
    }

    /**
     * One FileInfo object selected through ThumbnailFragment. Only __typename is required, and the
     * other six fields stay null whenever the response has no value for them. The "FileInfo"
     * default applies only when code constructs an instance directly; reading from a response
     * always passes the value that was read.
     */
    data class Thumbnail2(
            val __typename: String = "FileInfo",
            val path: String?,
            val urlPath: String?,
            val urlPathS3: String?,
            val size: Int?,
            val width: Int?,
            val height: Int?
    ) {
        companion object {
            /**
             * Position is the contract here: invoke and marshaller address fields by index 0 to 6,
             * so inserting a field shifts every later index. Only __typename passes false as the
             * fourth argument, which marks it as not optional.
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
             * Reads each field in array order. The !! on __typename throws NullPointerException if
             * the reader yields null for it, while the other six values are kept as they come,
             * nulls included.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail2 = Thumbnail2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6]))

            /**
             * Wraps invoke as a ResponseFieldMapper. For example, a response with path "a.jpg" and
             * no size yields Thumbnail2(path = "a.jpg", size = null) plus the other values read.
             */
            fun Mapper(): ResponseFieldMapper<Thumbnail2> = ResponseFieldMapper.invoke {
                Thumbnail2(it)
            }
        }

        /**
         * Writes with the same descriptors and in the same order used for reading, so reading an
         * object and then marshalling it reproduces the same keys and values.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
            writer.writeString(RESPONSE_FIELDS[2], urlPath)
            writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
            writer.writeInt(RESPONSE_FIELDS[4], size)
            writer.writeInt(RESPONSE_FIELDS[5], width)
            writer.writeInt(RESPONSE_FIELDS[6], height)
        }
    }

    /**
     * Same fields, nullability and default as Thumbnail2. Because it is a separate type, any
     * change to ThumbnailFragment has to be mirrored in both classes.
     */
    data class Thumbnail3(
            val __typename: String = "FileInfo",
            val path: String?,
            val urlPath: String?,
            val urlPathS3: String?,
            val size: Int?,
            val width: Int?,
            val height: Int?
    ) {
        companion object {
            /**
             * Must stay index-aligned with invoke and marshaller below, exactly as in Thumbnail2.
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
             * The !! on __typename throws if the reader returns null for it, while nullable fields
             * keep null.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail3 = Thumbnail3(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6]))

            fun Mapper(): ResponseFieldMapper<Thumbnail3> = ResponseFieldMapper.invoke {
                Thumbnail3(it)
            }
        }

        /**
         * Mirrors invoke's order, so a value read by invoke and written here keeps every field at
         * the same descriptor.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
            writer.writeString(RESPONSE_FIELDS[2], urlPath)
            writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
            writer.writeInt(RESPONSE_FIELDS[4], size)
            writer.writeInt(RESPONSE_FIELDS[5], width)
            writer.writeInt(RESPONSE_FIELDS[6], height)
        }
    }

}
