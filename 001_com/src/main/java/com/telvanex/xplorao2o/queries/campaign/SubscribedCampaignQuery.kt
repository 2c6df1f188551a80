/*
 * Defines a GraphQL query that fetches the subscribed campaigns for a given uid, plus the model
 * types that hold and re-serialize its response. Apollo takes the variables from the query object
 * and builds the request body in composeRequestBody. That body holds QUERY_DOCUMENT, or
 * OPERATION_ID for persisted queries. The response bytes go to parse, which walks
 * responseFieldMapper down through Data, SubscribedCampaign and the four nested wrapper types. The
 * needDetail flag drives both the @include directives in the document and the matching conditions
 * in the field tables, so campaign, user, avatar and profile are filled only when it is true. Each
 * model's marshaller writes the same fields back in the shape they were read.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.telvanex.xplorao2o.fragment.CampaignFragment
import com.telvanex.xplorao2o.fragment.FileFragment
import com.telvanex.xplorao2o.fragment.UserFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashCode come from uid and needDetail only, because the variables
 * object is declared in the body; two queries with the same pair compare equal.
 */
data class SubscribedCampaignQuery(
  val uid: String,
  val needDetail: Boolean
) : Query<SubscribedCampaignQuery.Data, SubscribedCampaignQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on each call, so a caller changing the returned map does not affect
      // later calls.
      val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      result["needDetail"] = needDetail
      return result
    }

    // The document declares uid as String! and needDetail as Boolean!, and both parameters are
    // non-null here, so both variables are always written.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", this@SubscribedCampaignQuery.uid)
        writer.writeBoolean("needDetail", this@SubscribedCampaignQuery.needDetail)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Defaults to no automatic persisted query, the full query document included, and the default
   * scalar adapters. Both shorter overloads end in the three-argument form below.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * The composer writes operationName and the variables. With autoPersistQueries true it adds
   * operationId() as the persisted-query hash. withQueryDocument decides whether QUERY_DOCUMENT
   * itself is embedded.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every parse overload ends in the BufferedSource form, using the default scalar adapters unless
   * adapters are passed in.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser maps the JSON data object through responseFieldMapper and collects any GraphQL
   * errors into the returned Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString path reuses the streaming parser
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Entry point for parsing. The root object is built by Data.invoke, which recurses into each
   * nested type with the same reader API.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Data is already the type callers receive, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single instance built with this query, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response. The list may be null, and so may any element, because each item is read
   * through readObject.
   */
  data class Data(
    val subscribedCampaign: List<SubscribedCampaign?>?
  ) : Operation.Data {
    /**
     * Writes the list back under the same field. A null element is passed on as a null object, and
     * for a null list forEach never runs.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.subscribedCampaign) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The uid argument refers to the variable named uid rather than a literal, so the field's
       * arguments are resolved against the operation's variables when they are needed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("subscribedCampaign", "subscribedCampaign", mapOf<String, Any>(
            "uid" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "uid"
            )
        ), true,
            null)
      )

      /**
       * Each list item is read as an object and turned into a SubscribedCampaign. An empty JSON
       * array yields an empty list, and an absent or null field yields null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          subscribedCampaign = reader.readList<SubscribedCampaign>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<SubscribedCampaign> { reader ->
              SubscribedCampaign(reader)
            }
          }
        )
      }

      /**
       * Each Mapper() function wraps invoke in a ResponseFieldMapper for callers that expect that
       * interface.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One subscription entry. The __typename default applies only when the class is built by hand;
   * invoke always passes the server value.
   */
  data class SubscribedCampaign(
    val __typename: String = "CampaignSubscribed",
    val campaign: Campaign?,
    val user: User?,
    val avatar: Avatar?,
    val profile: Profile?,
    val name: String?,
    val subscribedDate: Int?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. The four nested objects are written as null when
     * absent, which is always the case for a response to a query with needDetail false.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], campaign?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], profile?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], name)
      writer.writeInt(RESPONSE_FIELDS[6], subscribedDate)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("campaign", "campaign", null, true, listOf(
                ResponseField.Condition.booleanCondition("needDetail", false)
            )),
        ResponseField.forObject("user", "user", null, true, listOf(
                ResponseField.Condition.booleanCondition("needDetail", false)
            )),
        ResponseField.forObject("avatar", "avatar", null, true, listOf(
                ResponseField.Condition.booleanCondition("needDetail", false)
            )),
        ResponseField.forObject("profile", "profile", null, true, listOf(
                ResponseField.Condition.booleanCondition("needDetail", false)
            )),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("subscribedDate", "subscribedDate", null, true, null)
      )

      /**
       * __typename is required: if it is missing, !! throws a NullPointerException. name,
       * subscribedDate and the four nested objects may all come back null.
       */
      operator fun invoke(reader: ResponseReader): SubscribedCampaign {
        return SubscribedCampaign(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          campaign =  reader.readObject<Campaign>(RESPONSE_FIELDS[1]) { reader ->
            Campaign(reader)
          },
          user =  reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
            User(reader)
          },
          avatar =  reader.readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
            Avatar(reader)
          },
          profile =  reader.readObject<Profile>(RESPONSE_FIELDS[4]) { reader ->
            Profile(reader)
          },
          name = reader.readString(RESPONSE_FIELDS[5]),
          subscribedDate = reader.readInt(RESPONSE_FIELDS[6])
        )
      }

      fun Mapper(): ResponseFieldMapper<SubscribedCampaign> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Campaign wrapper: apart from __typename, its data lives in CampaignFragment, reached through
   * Fragments.
   */
  data class Campaign(
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer after __typename, so the fragment's
     * fields land flat in this object, just as they appear in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(campaignFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename. The reader hands the same object reader to
         * the fragment mapper, so CampaignFragment reads its fields from this campaign's JSON
         * object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If the object has no __typename, readFragment yields null and !! throws. This is how
         * Fragments never holds a null CampaignFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              campaignFragment = reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) { reader ->
                CampaignFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller use only index 0 of this table.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Both steps read the same campaign object: __typename first, then the fragment fields
       * through Fragments(reader).
       */
      operator fun invoke(reader: ResponseReader): Campaign {
        return Campaign(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Campaign> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Follows the same pattern as Campaign, with every user field carried by UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As for Campaign, a missing fragment turns into a NullPointerException through !! instead
         * of a null userFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
                UserFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename and the UserFragment fields are both read from the user object the reader is
       * positioned on.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Avatar and Profile share FileFragment and the File default type name. They differ only in the
   * response field they are read from.
   */
  data class Avatar(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds FileFragment from the avatar object; a missing __typename makes !! throw.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
                FileFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the FileFragment fields of the same avatar object.
       */
      operator fun invoke(reader: ResponseReader): Avatar {
        return Avatar(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Avatar> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Read from the profile field under the same needDetail condition as avatar, so it is null
   * whenever needDetail was false.
   */
  data class Profile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same fragment read as Avatar's, applied to the profile object.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
                FileFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the FileFragment fields of the same profile object.
       */
      operator fun invoke(reader: ResponseReader): Profile {
        return Profile(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent as the persisted-query identifier when composeRequestBody
     * is called with autoPersistQueries true.
     */
    const val OPERATION_ID: String =
        "e11314f24c3896aa3b1f029edb044c948d06668ba6f47aea070e6a83f491b040"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin strips the leading | markers, and the minifier then collapses
     * whitespace. Under GraphQL validation, the document must define every fragment spread
     * anywhere in it, including nested ones such as SimpleUserFragment, ContactsFragment and
     * ContactorFragment. The spread and the definition of CampaignTagFragmet must use the same
     * spelling.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SubscribedCampaign(${'$'}uid: String!, ${'$'}needDetail: Boolean!) {
          |  subscribedCampaign(uid:${'$'}uid) {
          |    __typename
          |    campaign @include(if: ${'$'}needDetail) {
          |      __typename
          |      ...CampaignFragment
          |    }
          |    user @include(if: ${'$'}needDetail) {
          |      __typename
          |      ...UserFragment
          |    }
          |    avatar @include(if: ${'$'}needDetail) {
          |      __typename
          |      ...FileFragment
          |    }
          |    profile @include(if: ${'$'}needDetail) {
          |      __typename
          |      ...FileFragment
          |    }
          |    name
          |    subscribedDate
          |  }
          |}
          |fragment CampaignFragment on Campaign {
          |  __typename
          |  id
          |  category {
          |    __typename
          |    ...CampaignCategoryFragment
          |  }
          |  name {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  lgProfile {
          |    __typename
          |    ...FileFragment
          |  }
          |  cardProfile {
          |    __typename
          |    ...FileFragment
          |  }
          |  cardMov {
          |    __typename
          |    ...FileFragment
          |  }
          |  xcoin
          |  description {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  content {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  rewardDescription {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  tags {
          |    __typename
          |    ...CampaignTagFragmet
          |  }
          |  extra
          |  start
          |  end
          |  status
          |  new
          |  hot
          |  create
          |  update
          |}
          |fragment CampaignCategoryFragment on CampaignCategory {
          |  __typename
          |  id
          |  name {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  status
          |  create
          |  update
          |  file {
          |    __typename
          |    ...FileFragment
          |  }
          |}
          |fragment MultiLangTextFragment on MultiLangText {
          |  __typename
          |  id
          |  key
          |  langId
          |  langKey
          |  text
          |  type
          |  create
          |}
          |fragment FileFragment on File {
          |  __typename
          |  id
          |  name
          |}
          |fragment CampaignTagFragmet on CampaignTag {
          |  __typename
          |  id
          |  name {
          |    __typename
          |    ...MultiLangTextFragment
          |  }
          |  create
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
          """.trimMargin()
        )

    /**
     * The name matches the operation name on the query line of QUERY_DOCUMENT, and the request
     * body reports it as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SubscribedCampaign"
    }
  }
}
