package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** This mutation can be used for creating a user account. */
  class SignUpWithEmailAndPhoneV2Mutation(
  ) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  companion object {
    /**
     * The document is built with `trimMargin`, so every line must keep its leading `|`. The
     * `${'$'}` escape emits a literal dollar sign for the GraphQL variable instead of a Kotlin
     * template.
     */
    const val OPERATION_DEFINITION: String =
        """
        |        mutation SignUpWithEmailAndPhoneV2Mutation(
        |          ${'$'}signUpInput: SignUpInputV2!
        |        ) {
        |          signUpWithEmailAndPhoneV2(
        |            signUpInput: ${'$'}signUpInput
        |          ) {
        |            __typename
        |            isSuccessful
        |            errorCode
        |            elapsedTime
        |            message
        |            userEmail
        |            userPhoneNumber
        |            userReferralCode
        |            userId
        |            userName
        |            userFirstName
        |            userLastName
        |            userGender
        |            dateOfBirth
        |            dailyStepsGoal
        |            password
        |            addressLine1
        |            addressLine2
        |            stateId
        |            district
        |            village
        |            sub_locality
        |            pincode
        |            locationLatitude
        |            locationLongitude
        |            userProfileURL
        |            loginToken
        |            accessToken
        |            profileImage {
        |              __typename
        |              height
        |              path
        |              size
        |              urlPath
        |              urlPathS3
        |              width
        |            }
        |            stepsInfo {
        |              __typename
        |              dailyStepsGoal
        |              todaysSteps
        |              totalSteps
        |            }
        |          }
        |        }
     """
        .trimMargin()

    /**
     * This name must match the operation name written in OPERATION_DEFINITION.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2Mutation"
    }

    val QUERY_DOCUMENT: String = OPERATION_DEFINITION
  }

  /**
   * This fixed identifier is sent as the operation's id and is tied to the query text above;
   * editing OPERATION_DEFINITION without updating it leaves them out of step.
   */
  override fun operationId(): String = "c35f0eb09f21552fba9e243aa4bf563337dcb5a34ffed82e5cef960bec512042"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response data is returned as is, with no conversion, since both data types of this
   * mutation are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper is built once per mutation instance and exposed as a plain field for Java callers.
   */
  @JvmField
  val responseFieldMapper: ResponseFieldMapper<Data> =
      Data.Companion.invoke()

  /**
   * Step counts for a user; every count is nullable, so absent values stay null instead of
   * becoming zero.
   */
  data class StepsInfo4(
    val __typename: String = "StepsInfo",
    /** number of steps that a user wants to set as a goal to walk in a day */
    val dailyStepsGoal: Int?,
    /** number of steps that were completed by the user for today */
    val todaysSteps: Int?,
    /** total number of steps that were completed by the user till now */
    val totalSteps: Int?
  ) {
    // Writes the fields in the same order and with the same indexes as RESPONSE_FIELDS; null
    // counts are written as null rather than zero.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StepsInfo4.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@StepsInfo4.dailyStepsGoal)
      writer.writeInt(RESPONSE_FIELDS[2], this@StepsInfo4.todaysSteps)
      writer.writeInt(RESPONSE_FIELDS[3], this@StepsInfo4.totalSteps)
    }

    companion object {
      /**
       * Indexes in this array are shared by the marshaller and the reader, so reordering or
       * inserting an entry must be mirrored in both. Only `__typename` is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
          ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
          ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
      )

      /**
       * Wraps `invoke` so the type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<StepsInfo4> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      operator fun invoke(reader: ResponseReader): StepsInfo4 {
                // The `!!` makes a missing or null `__typename` throw, matching the non-nullable
                // field at index 0; the other three fields may be null and pass through unchanged.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])

                return StepsInfo4(
                    __typename = __typename,
                    dailyStepsGoal = dailyStepsGoal,
                    todaysSteps = todaysSteps,
                    totalSteps = totalSteps
                )
            }
    }
  }

  /**
   * Image file details; the default `__typename` is "FileInfo", not the class name.
   */
  data class Thumbnail(
    val __typename: String = "FileInfo",
    /** height of the image if the file is an image */
    val height: Int?,
    val path: String?,
    /** file|image size */
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    /** width of the image if the file is an image */
    val width: Int?
  ) {
    /**
     * Each writer call takes the descriptor at the matching index, so field types must agree, for
     * example `writeInt` for height, size and width.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Thumbnail.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Thumbnail.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Thumbnail.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Thumbnail.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail.width)
    }

    companion object {
      /**
       * Order matters: index 0 is `__typename`, then height, path, size, urlPath, urlPathS3 and
       * width, and the marshaller and reader both address fields by these positions.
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

      /**
       * Adapter that lets the Thumbnail reader be used as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      operator fun invoke(reader: ResponseReader): Thumbnail {
                // Only `__typename` is required; a null here throws, while the six file fields
                // accept null and reach the constructor as null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val height = reader.readInt(RESPONSE_FIELDS[1])
                val path = reader.readString(RESPONSE_FIELDS[2])
                val size = reader.readInt(RESPONSE_FIELDS[3])
                val urlPath = reader.readString(RESPONSE_FIELDS[4])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
                val width = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail(
                    __typename = __typename,
                    height = height,
                    path = path,
                    size = size,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    width = width
                )
            }
    }
  }
}
