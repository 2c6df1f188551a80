/*
 * Describes the ModifyCampaignUserProfile GraphQL mutation for the Apollo client. The constructor
 * holds eleven optional inputs, the private variables object turns the defined ones into request
 * variables, and the companion supplies the minified query text, the operation id and the name.
 * composeRequestBody builds a request by handing this object to OperationRequestBodyComposer.
 * parse reads a reply through SimpleOperationResponseParser and responseFieldMapper into Data,
 * which carries a single nullable Int returned by the server.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.Gender
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every input defaults to Input.absent(), so an argument the caller leaves out is left out of the
 * variables entirely. An Input that is marked defined but holds null is still written, as an
 * explicit null.
 */
data class ModifyCampaignUserProfileMutation(
  val uid: Input<String> = Input.absent(),
  val name: Input<String> = Input.absent(),
  val avatarId: Input<String> = Input.absent(),
  val profileId: Input<String> = Input.absent(),
  val userName: Input<String> = Input.absent(),
  val userProfileId: Input<String> = Input.absent(),
  val birthday: Input<Int> = Input.absent(),
  val birthStr: Input<String> = Input.absent(),
  val gender: Input<Gender> = Input.absent(),
  val height: Input<String> = Input.absent(),
  val weight: Input<String> = Input.absent()
) : Mutation<ModifyCampaignUserProfileMutation.Data, ModifyCampaignUserProfileMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call builds a fresh mapper that reads the one response field through Data's companion
   * invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Defaults to no persisted-query mode and includes the full query text in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which is enough here because every variable and
   * result is a String, Int or enum raw value.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new okio Buffer, so both parse paths end in the BufferedSource
   * overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * modifyCampaignUserProfile is null when the server returns null for the field, since the field
   * is declared optional.
   */
  data class Data(val modifyCampaignUserProfile: Int?) : Operation.Data {
    override fun toString(): String = "Data(modifyCampaignUserProfile=$modifyCampaignUserProfile)"

    /**
     * Writes through the same RESPONSE_FIELDS[0] that invoke reads, so writing and reading agree
     * on the name and type.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], this@Data.modifyCampaignUserProfile)
    }

    companion object {
      /**
       * There is one entry, whose response name and field name are both modifyCampaignUserProfile.
       * Each argument maps to a Variable of the same name, the true flag marks the field as
       * optional, and null means it has no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forInt("modifyCampaignUserProfile", "modifyCampaignUserProfile", mapOf<String, Any>(
            "uid" to mapOf(
              "kind" to "Variable",
              "variableName" to "uid"
            ),
            "name" to mapOf(
              "kind" to "Variable",
              "variableName" to "name"
            ),
            "avatarId" to mapOf(
              "kind" to "Variable",
              "variableName" to "avatarId"
            ),
            "profileId" to mapOf(
              "kind" to "Variable",
              "variableName" to "profileId"
            ),
            "userName" to mapOf(
              "kind" to "Variable",
              "variableName" to "userName"
            ),
            "userProfileId" to mapOf(
              "kind" to "Variable",
              "variableName" to "userProfileId"
            ),
            "birthday" to mapOf(
              "kind" to "Variable",
              "variableName" to "birthday"
            ),
            "birthStr" to mapOf(
              "kind" to "Variable",
              "variableName" to "birthStr"
            ),
            "gender" to mapOf(
              "kind" to "Variable",
              "variableName" to "gender"
            ),
            "height" to mapOf(
              "kind" to "Variable",
              "variableName" to "height"
            ),
            "weight" to mapOf(
              "kind" to "Variable",
              "variableName" to "weight"
            )
          ), true, null)
      )

      /**
       * Reads the Int at RESPONSE_FIELDS[0]. A missing or null value yields Data(null) rather than
       * an error, because the field is optional.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        modifyCampaignUserProfile = reader.readInt(RESPONSE_FIELDS[0])
      )

      /**
       * Builds the same mapper as responseFieldMapper, for callers that hold only the Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // Writes the variables in declaration order. Absent inputs are skipped, so the server sees
    // only what the caller set. For example, a mutation built with only name =
    // Input.fromNullable("A") sends just {"name":"A"}.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (uid.defined) {
        writer.writeString("uid", uid.value)
      }

      if (name.defined) {
        writer.writeString("name", name.value)
      }

      if (avatarId.defined) {
        writer.writeString("avatarId", avatarId.value)
      }

      if (profileId.defined) {
        writer.writeString("profileId", profileId.value)
      }

      if (userName.defined) {
        writer.writeString("userName", userName.value)
      }

      if (userProfileId.defined) {
        writer.writeString("userProfileId", userProfileId.value)
      }

      if (birthday.defined) {
        writer.writeInt("birthday", birthday.value)
      }

      if (birthStr.defined) {
        writer.writeString("birthStr", birthStr.value)
      }

      if (gender.defined) {
        // The enum goes over the wire as its rawValue string. A defined null gender writes null
        // through the safe call.
        writer.writeString("gender", gender.value?.rawValue)
      }

      if (height.defined) {
        writer.writeString("height", height.value)
      }

      if (weight.defined) {
        writer.writeString("weight", weight.value)
      }
    }

    // Holds the same keys as the marshaller, but gender stays as the Gender enum instead of its
    // rawValue string.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (uid.defined) {
        put("uid", uid.value)
      }

      if (name.defined) {
        put("name", name.value)
      }

      if (avatarId.defined) {
        put("avatarId", avatarId.value)
      }

      if (profileId.defined) {
        put("profileId", profileId.value)
      }

      if (userName.defined) {
        put("userName", userName.value)
      }

      if (userProfileId.defined) {
        put("userProfileId", userProfileId.value)
      }

      if (birthday.defined) {
        put("birthday", birthday.value)
      }

      if (birthStr.defined) {
        put("birthStr", birthStr.value)
      }

      if (gender.defined) {
        put("gender", gender.value)
      }

      if (height.defined) {
        put("height", height.value)
      }

      if (weight.defined) {
        put("weight", weight.value)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId, kept alongside the query text.
     */
    const val OPERATION_ID: String =
        "edc3a25637b33d6cce7fc51173919350d7e8da011764e564ac9dea4d6f1d92c1"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, trimMargin strips the leading
     * bars, and minify compacts the whitespace. The declared types, such as Int for birthday and
     * Gender for gender, must match the writer calls in variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation ModifyCampaignUserProfile(${'$'}uid: String, ${'$'}name: String, ${'$'}avatarId: String, ${'$'}profileId: String, ${'$'}userName: String, ${'$'}userProfileId: String, ${'$'}birthday: Int, ${'$'}birthStr: String, ${'$'}gender: Gender, ${'$'}height: String, ${'$'}weight: String) {
        |  modifyCampaignUserProfile(uid: ${'$'}uid, name: ${'$'}name, avatarId: ${'$'}avatarId, profileId: ${'$'}profileId, userName: ${'$'}userName, userProfileId: ${'$'}userProfileId, birthday: ${'$'}birthday, birthStr: ${'$'}birthStr, gender: ${'$'}gender, height: ${'$'}height, weight: ${'$'}weight)
        |}
    """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ModifyCampaignUserProfile"
    }
  }
}
