/*
 * Defines a GraphQL query, built on Apollo's runtime, that fetches a blog link list, optionally
 * narrowed by a linkId variable, and maps the JSON reply back into typed objects. To send it,
 * OperationRequestBodyComposer reads this object's operation id, minified document and variables.
 * Parsing goes the other way: SimpleOperationResponseParser calls responseFieldMapper, which
 * builds Data, then BlogLinks, then Fragments, which wraps a BlogLinkListFragment, all from the
 * same reader. The marshaller methods walk that tree in reverse to write a response back out, and
 * each RESPONSE_FIELDS array must stay in step with the indexes its reader and writer code use.
 */
package com.telvanex.xplorao2o.queries.blog

import com.apollographql.apollo.api.Input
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
import com.telvanex.xplorao2o.fragment.BlogLinkListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * With the default Input.absent(), the linkId variable is left out of both the marshalled
 * variables and valueMap, so the server never receives the key; a defined Input is written even
 * when its value is null.
 */
data class BlogLinksQuery(
  val linkId: Input<String> = Input.absent()
) : Query<BlogLinksQuery.Data, BlogLinksQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // marshaller and valueMap both test linkId.defined, so the JSON body and the map view of the
      // variables always name the same keys.
      if(linkId.defined) {
        it.writeString("linkId", linkId.value)
      }
    }

    override fun valueMap(): Map<String, Any?> =
      mutableMapOf<String, Any?>().apply {
        if(linkId.defined) {
          put("linkId", linkId.value)
        }
      }
  }

  /**
   * The flags, named in the three-argument overload below, turn off automatic persisted queries
   * and include the query document text.
   */
  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends up here: ByteString input is first wrapped in a Buffer, then passed
   * with the scalar adapters to SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // An okio Buffer is a BufferedSource, so copying the bytes into one lets the ByteString path
    // reuse the stream parser.
    val buffer: Buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper for the root of the "data" object, and it delegates to Data's
   * invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  data class Data(
    val blogLinks: BlogLinks?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], blogLinks?.marshaller())
    }

    companion object {
      /**
       * The linkId argument is stored as a reference to the variable named linkId, matching
       * $linkId in QUERY_DOCUMENT, not as a literal value. The true flag marks blogLinks as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("blogLinks", "blogLinks", mapOf<String, Any>(
            "linkId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "linkId"
            )
        ), true, null)
      )

      /**
       * readObject builds a BlogLinks only when the field holds an object, so a null blogLinks in
       * the reply gives Data(blogLinks = null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          blogLinks = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            BlogLinks(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class BlogLinks(
    val __typename: String = "BlogLinkList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so its fields land in the same JSON
      // object as __typename instead of under a nested key.
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val blogLinkListFragment: BlogLinkListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(blogLinkListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read from the same object reader as BlogLinks. The !! means a null
         * fragment result throws NullPointerException during parsing, so no Fragments is ever
         * built without its BlogLinkListFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            blogLinkListFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              BlogLinkListFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller read and write only index 0 of this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * readString with !! makes a missing or null __typename throw, which matches the non-null
       * flag (false) in its ResponseField. The fragments are then read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): BlogLinks = BlogLinks(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<BlogLinks> = ResponseFieldMapper {
        BlogLinks(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d1749bbf8dc0ae1c75cfbaed29292a70d44a9c59b31ef52409dac72de5a31287"

    /**
     * trimMargin strips each line up to its leading '|', and the minifier then compacts the
     * whitespace. ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin
     * string template. Every fragment that is spread, directly or through other fragments, is
     * defined in this one document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query BlogLinks(${'$'}linkId : String) {
        |  blogLinks(linkId: ${'$'}linkId) {
        |    __typename
        |    ...BlogLinkListFragment
        |  }
        |}
        |fragment BlogLinkListFragment on BlogLinkList {
        |  __typename
        |  offset
        |  limit
        |  total
        |  list {
        |    __typename
        |    ...BlogLinkFragment
        |  }
        |}
        |fragment BlogLinkFragment on BlogLink {
        |  __typename
        |  id
        |  campaign {
        |    __typename
        |    ...CampaignFragment
        |  }
        |  title {
        |    __typename
        |    ...MultiLangTextFragment
        |  }
        |  link
        |  type
        |  lgImage {
        |    __typename
        |    ...FileFragment
        |  }
        |  status
        |  description {
        |    __typename
        |    ...MultiLangTextFragment
        |  }
        |  create
        |  update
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
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlogLinks"
    }
  }
}
