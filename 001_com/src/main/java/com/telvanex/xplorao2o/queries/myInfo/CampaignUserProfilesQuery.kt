/*
 * Defines a GraphQL query with no variables that asks for a list of campaign user profiles and a
 * follow request watch count, and maps the JSON reply into Kotlin data classes. Request bodies are
 * built by OperationRequestBodyComposer from the minified QUERY_DOCUMENT. Replies go from parse
 * through SimpleOperationResponseParser into responseFieldMapper, which builds Data. Data builds
 * each CampaignUserProfile, and each profile builds its Fragments from the same reader. Each
 * level's marshaller writes fields in the same order its invoke reads them, and both index one
 * RESPONSE_FIELDS array, so read and write indices must stay paired.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.telvanex.xplorao2o.fragment.CampaignUserProfilesFragment
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "MemberVisibilityCanBePrivate", "UNUSED_VARIABLE", "UNUSED")
/**
 * Data is both the parsed type and the wrapped result type, which is why wrapData hands its input
 * back unchanged.
 */
class CampaignUserProfilesQuery : Query<CampaignUserProfilesQuery.Data, CampaignUserProfilesQuery.Data, Operation.Variables> {
  /**
   * These defaults send the full query text and turn off automatic persisted queries; the
   * three-argument overload lets callers choose both settings.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Uses the default scalar adapters, then takes the same parsing path as the two-argument
   * overload.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The parser walks the JSON with this operation's responseFieldMapper, so a successful reply
   * becomes Data through Data(reader).
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a new okio Buffer, which is a BufferedSource, so both byte-string overloads
   * end in the source-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Each call returns a new mapper that builds Data through the companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The query document declares no variables, so the shared empty variable set is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Both fields are nullable because their ResponseFields are marked optional. The list itself may
   * be null, and so may each entry in it.
   */
  data class Data(
    val campaignUserProfiles: List<CampaignUserProfile?>?,
    val followRequestWatchCount: Int?,
  ) : Operation.Data {
    /**
     * Writes fields in RESPONSE_FIELDS order. A null profile entry is passed as a null object, and
     * a null list is passed to writeList as it is.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], this@Data.campaignUserProfiles) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[1], this@Data.followRequestWatchCount)
    }

    companion object {
      /**
       * Index 0 is the profile list and index 1 is the count. Reordering this array means changing
       * both invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("campaignUserProfiles", "campaignUserProfiles", null, true,
          null),
          ResponseField.forInt("followRequestWatchCount", "followRequestWatchCount", null, true,
          null)
         )

      /**
       * Each list item is read as a nested object whose reader is handed to
       * CampaignUserProfile.invoke. For example, a reply with two profiles and
       * followRequestWatchCount 3 yields Data with a two-item list and 3.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readList<CampaignUserProfile>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<CampaignUserProfile> { reader -> CampaignUserProfile(reader) }
          },
          reader.readInt(RESPONSE_FIELDS[1])
        )
      }

      /**
       * Does the same as invoke, wrapped as a ResponseFieldMapper for callers that need that
       * interface.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * __typename has the GraphQL type name as its default, but parsing always sets it from the
   * reply.
   */
  data class CampaignUserProfile(
    val __typename: String = "CampaignUserProfile",
    val fragments: Fragments,
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer,
     * mirroring how invoke reads them from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it: ResponseWriter ->
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(it)  
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
         )

      /**
       * The !! makes a missing or null __typename fail with a NullPointerException instead of
       * producing a profile.
       */
      operator fun invoke(reader: ResponseReader): CampaignUserProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from this same reader, so its fields come from the same JSON object
        // as __typename.
        val fragments = Fragments(reader)
        return CampaignUserProfile(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CampaignUserProfile> = object :
          ResponseFieldMapper<CampaignUserProfile> {
        override fun map(responseReader: ResponseReader): CampaignUserProfile = invoke(responseReader)
      }
    }

    /**
     * Holds the fragment data spread into each profile; unlike the list field, it is not stored
     * under a response key of its own.
     */
    data class Fragments(
      val campaignUserProfilesFragment: CampaignUserProfilesFragment,
    ) {
      /**
       * The fragment's own marshaller is handed to writeFragment, so its fields land beside
       * __typename rather than in a nested object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it ->
        val campaignUserProfilesFragment = this.campaignUserProfilesFragment.marshaller()
        it.writeFragment(campaignUserProfilesFragment)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
           )

        /**
         * The !! turns a null fragment result into a NullPointerException, so every parsed profile
         * carries a CampaignUserProfilesFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val campaignUserProfilesFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                CampaignUserProfilesFragment(reader)
              }!!
          return Fragments(
            campaignUserProfilesFragment = campaignUserProfilesFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId().
     */
    const val OPERATION_ID: String =
        "ca53fc29697bf48703e4d87d559e19b1f675a6652b3b259e7269393b51855c24"

    /**
     * trimMargin strips each line up to and including its '|', then minify compacts the text.
     * Every fragment reached from CampaignUserProfilesFragment is defined here, whether it is
     * spread directly or through nested spreads, because a GraphQL document must define each
     * fragment it uses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CampaignUserProfiles {
          |  campaignUserProfiles {
          |    __typename
          |    ...CampaignUserProfilesFragment
          |  }
          |  followRequestWatchCount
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
     * Returned by name(); its value matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CampaignUserProfiles"
    }
  }
}
