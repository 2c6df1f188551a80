/*
 * Builds the GraphQL request for the UpsertCampaignUserProfile mutation and turns the server's
 * JSON reply into typed Kotlin objects. A caller fills in the constructor. Only uid is required,
 * and every other argument is an Input that may be left absent. The variables object writes just
 * the defined arguments, and composeRequestBody joins them with QUERY_DOCUMENT and the operation
 * name. On the way back, parse hands the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper, so the reply is read from the top down as Data, then
 * UpsertCampaignUserProfile, then Fragments, then CampaignUserProfilesFragment, while each
 * marshaller walks the same tree to write it back out.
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
import com.telvanex.xplorao2o.fragment.CampaignUserProfilesFragment
import com.telvanex.xplorao2o.type.Gender
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each optional argument has three states: Input.absent() leaves the variable out of the request,
 * while a defined Input sends its value, null included. This lets the server tell an argument that
 * was not given from one that was set to null.
 */
data class UpsertCampaignUserProfileMutation (
    val uid: String,
    val name: Input<String> = Input.absent(),
    val avatarId: Input<String> = Input.absent(),
    val profileId: Input<String> = Input.absent(),
    val userName: Input<String> = Input.absent(),
    val userProfileId: Input<String> = Input.absent(),
    val birthday: Input<Int> = Input.absent(),
    val gender: Input<Gender> = Input.absent(),
    val height: Input<String> = Input.absent(),
    val weight: Input<String> = Input.absent()
) : Mutation<UpsertCampaignUserProfileMutation.Data, UpsertCampaignUserProfileMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the request variables. uid is always written. Every other key is written only when
    // its Input is defined, so a defined name holding null writes "name": null, while the default
    // Input.absent() writes no name key at all.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("uid", uid)
        if (name.defined) {
          it.writeString("name", name.value)
        }
        if (avatarId.defined) {
          it.writeString("avatarId", avatarId.value)
        }
        if (profileId.defined) {
          it.writeString("profileId", profileId.value)
        }
        if (userName.defined) {
          it.writeString("userName", userName.value)
        }
        if (userProfileId.defined) {
          it.writeString("userProfileId", userProfileId.value)
        }
        // birthday is the only Int argument, so it goes through writeInt, matching the $birthday:
        // Int declaration in QUERY_DOCUMENT.
        if (birthday.defined) {
          it.writeInt("birthday", birthday.value)
        }
        if (gender.defined) {
          // Gender is sent as its rawValue string, and the safe call writes null when the defined
          // Input holds null.
          it.writeString("gender", gender.value?.rawValue)
        }
        if (height.defined) {
          it.writeString("height", height.value)
        }
        if (weight.defined) {
          it.writeString("weight", weight.value)
        }
      }
    }

    // Uses the same keys and the same defined checks as marshaller, but keeps the values as Kotlin
    // objects, so gender here is the Gender enum itself rather than its rawValue string.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      if (name.defined) {
        result["name"] = name.value
      }
      if (avatarId.defined) {
        result["avatarId"] = avatarId.value
      }
      if (profileId.defined) {
        result["profileId"] = profileId.value
      }
      if (userName.defined) {
        result["userName"] = userName.value
      }
      if (userProfileId.defined) {
        result["userProfileId"] = userProfileId.value
      }
      if (birthday.defined) {
        result["birthday"] = birthday.value
      }
      if (gender.defined) {
        result["gender"] = gender.value
      }
      if (height.defined) {
        result["height"] = height.value
      }
      if (weight.defined) {
        result["weight"] = weight.value
      }
      return result
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the fixed id constant, which stays the same whatever variables the instance carries.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data type and the wrapped type are the same here, so the parsed Data passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this with a reader on the reply's data object. Data(it) resolves to
   * the companion's invoke, not the constructor, because the argument is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * In the default body, autoPersistQueries is false and withQueryDocument is true, so the full
   * minified QUERY_DOCUMENT is sent along with the variables and operation name.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags straight through, for callers that want a different mix than the two
   * defaults above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The parse overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, and all four
   * overloads end in the BufferedSource overload below.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Writes the ByteString into a new okio Buffer, which is itself a BufferedSource, so these bytes
   * take the same parsing path as stream input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the reply. upsertCampaignUserProfile is nullable, so a reply with null for that field
   * still yields a Data.
   */
  data class Data(
    val upsertCampaignUserProfile: UpsertCampaignUserProfile?
  ) : Operation.Data {
    // Writes the nested object under RESPONSE_FIELDS[0]. When the field is null, the safe call
    // passes null and the object is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], upsertCampaignUserProfile?.marshaller())
    }

    companion object {
      /**
       * Describes the single top-level field. Each argument is a Variable reference whose
       * variableName matches a key written by the variables marshaller, and the true flag marks
       * the field as nullable in the reply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("upsertCampaignUserProfile", "upsertCampaignUserProfile", mapOf(
          "uid" to mapOf(
          "kind" to "Variable", 
          "variableName" to "uid"), 
          "name" to mapOf(
          "kind" to "Variable", 
          "variableName" to "name"), 
          "avatarId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "avatarId"), 
          "profileId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "profileId"), 
          "userName" to mapOf(
          "kind" to "Variable", 
          "variableName" to "userName"), 
          "userProfileId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "userProfileId"), 
          "birthday" to mapOf(
          "kind" to "Variable", 
          "variableName" to "birthday"), 
          "gender" to mapOf(
          "kind" to "Variable", 
          "variableName" to "gender"), 
          "height" to mapOf(
          "kind" to "Variable", 
          "variableName" to "height"), 
          "weight" to mapOf(
          "kind" to "Variable", 
          "variableName" to "weight")
          ), true, null)
          )

      /**
       * Reads the object under RESPONSE_FIELDS[0] and builds the nested type from a reader scoped
       * to that object; a null field in the reply gives a null upsertCampaignUserProfile.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        upsertCampaignUserProfile = reader.readObject<UpsertCampaignUserProfile>(RESPONSE_FIELDS[0]) { reader ->
          UpsertCampaignUserProfile(reader)
        }
      )

      /**
       * Gives the same result as responseFieldMapper, for callers that need a mapper for Data on
       * its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * __typename defaults to CampaignUserProfile, the type the fragment in QUERY_DOCUMENT is
   * declared on. When the object is parsed, the value comes from the reply instead.
   */
  data class UpsertCampaignUserProfile(
    val __typename: String = "CampaignUserProfile",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its fields into the same writer.
     * This puts all the fields in one flat object, matching how the query spreads the fragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * __typename is required, and the !! throws a NullPointerException if the reply lacks it.
       * The string and Fragments read from the same reader, so the fragment sees the fields of the
       * same object.
       */
      operator fun invoke(reader: ResponseReader): UpsertCampaignUserProfile = UpsertCampaignUserProfile(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<UpsertCampaignUserProfile> = ResponseFieldMapper {
        UpsertCampaignUserProfile(it)
      }
    }

    /**
     * Wraps the fragment data. The field is non-null because the query spreads the fragment on
     * this field's own type without a condition.
     */
    data class Fragments(
      val campaignUserProfilesFragment: CampaignUserProfilesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(campaignUserProfilesFragment.marshaller())
      }

      companion object {
        /**
         * The entry handed to readFragment, keyed on the same __typename name that the enclosing
         * type reads first.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The !! turns a null fragment result into a NullPointerException, so a parsed
         * UpsertCampaignUserProfile always holds a CampaignUserProfilesFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          campaignUserProfilesFragment = reader.readFragment<CampaignUserProfilesFragment>(RESPONSE_FIELDS[0]) { reader ->
            CampaignUserProfilesFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }
  }

  /**
   * These constants are shared by every instance, so the document is minified once rather than
   * once per mutation.
   */
  companion object {
    const val OPERATION_ID: String =
        "5a80239b323ca8534231853600955ce8c085aa206823033d320ea2a79e3aacb2"

    /**
     * ${'$'} puts literal dollar signs into the Kotlin raw string, and trimMargin strips
     * everything up to each | before QueryDocumentMinifier compacts the whitespace. Each fragment
     * reached from CampaignUserProfilesFragment, directly or through nested spreads, is defined
     * here. Removing one, such as ContactorFragment used inside ContactsFragment, would leave a
     * spread with no definition in the document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpsertCampaignUserProfile(${'$'}uid: String!, ${'$'}name: String, ${'$'}avatarId: String, ${'$'}profileId: String, ${'$'}userName: String, ${'$'}userProfileId: String, ${'$'}birthday: Int, ${'$'}gender: Gender, ${'$'}height: String, ${'$'}weight: String) {
        |  upsertCampaignUserProfile(uid: ${'$'}uid, name: ${'$'}name, avatarId: ${'$'}avatarId, profileId: ${'$'}profileId, userName: ${'$'}userName, userProfileId: ${'$'}userProfileId, birthday: ${'$'}birthday, gender: ${'$'}gender, height: ${'$'}height, weight: ${'$'}weight) {
        |    __typename
        |    ...CampaignUserProfilesFragment
        |  }
        |}
        |fragment CampaignUserProfilesFragment on CampaignUserProfile {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  name
        |  avatar {
        |    __typename
        |    ...AvatarFragment
        |  }
        |  profile {
        |    __typename
        |    ...FileFragment
        |  }
        |  create
        |  update
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  gender
        |  birth
        |  birthStr
        |  weight
        |  height
        |  countryCode
        |  emailAddress
        |  emailConsent
        |  countryPhoneCode
        |  phoneNumber
        |  mobilePhoneNumber
        |  emailConfirm
        |  status
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  extra
        |  xcoin
        |  currentStep
        |  totalStep
        |  create
        |  update
        |  children {
        |    __typename
        |    id
        |    guardian {
        |      __typename
        |      ...SimpleUserFragment
        |    }
        |    ward {
        |      __typename
        |      ...SimpleUserFragment
        |    }
        |  }
        |}
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
        |}
        |fragment SimpleUserFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  gender
        |  countryCode
        |  countryPhoneCode
        |  phoneNumber
        |  mobilePhoneNumber
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  xcoin
        |  currentStep
        |  totalStep
        |  extra
        |  contacts {
        |    __typename
        |    ...ContactsFragment
        |  }
        |}
        |fragment ContactsFragment on Contact {
        |  __typename
        |  id
        |  me {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  contacter {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  phoneNumber
        |  extra
        |  listOrder
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  create
        |  update
        |}
        |fragment ContactorFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  countryCode
        |  countryPhoneCode
        |  mobilePhoneNumber
        |  phoneNumber
        |}
        |fragment AvatarFragment on Avatar {
        |  __typename
        |  id
        |  name
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must equal the mutation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpsertCampaignUserProfile"
    }
  }
}
