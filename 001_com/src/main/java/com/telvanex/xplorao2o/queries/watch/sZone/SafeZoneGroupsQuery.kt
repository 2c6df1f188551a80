package com.telvanex.xplorao2o.queries.watch.sZone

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.telvanex.xplorao2o.fragment.SafeZoneGroupFragment
import okio.BufferedSource
import okio.ByteString

/**
 * Fetches the safe zone groups whose status is ENABLE, with no variables, and turns the JSON reply
 * into Data through the nested readers below.
 */
class SafeZoneGroupsQuery : Query<SafeZoneGroupsQuery.Data, SafeZoneGroupsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is already the form handed to callers, so it is passed through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing enters here: each reply is read by Data's companion invoke, which in turn builds every
   * SafeZoneGroup and its Fragments from the same reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT, so every
   * parse path ends in the SimpleOperationResponseParser call below.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * A ByteString is copied into a fresh okio Buffer so it can reuse the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Both short forms turn off automatic persisted queries and send the full query document.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Both the list and its entries are nullable, so a missing field gives null and a null entry
   * stays null in place.
   */
  data class Data(
    val safeZoneGroups: List<SafeZoneGroup?>?
  ) : Operation.Data {
    // Writes the list back under the same field, and null entries are written as null objects so
    // positions are kept.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], safeZoneGroups) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The status ENABLE argument here has to match the argument in QUERY_DOCUMENT, because the
       * field is looked up with its arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("safeZoneGroups", "safeZoneGroups", mapOf<String, Any>(
          "status" to "ENABLE"
        ), true, null)
      )

      /**
       * Each list entry is read as an object and handed to SafeZoneGroup's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          safeZoneGroups = reader.readList<SafeZoneGroup>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<SafeZoneGroup> { reader ->
              SafeZoneGroup(reader)
            }
          }
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class SafeZoneGroup(
    val __typename: String = "SafeZoneGroup",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, and then the fragment writes its own fields into the same
     * writer, so both end up in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SafeZoneGroup {
        // The field is required, and the !! throws a NullPointerException if the reply has no
        // __typename for an entry.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader as the typename, not from a nested object,
        // because the fragment's fields sit beside __typename in each entry.
        val fragments = Fragments(reader)
        return SafeZoneGroup(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<SafeZoneGroup> = ResponseFieldMapper.invoke { invoke(it) }
    }

    data class Fragments(
      val safeZoneGroupFragment: SafeZoneGroupFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(safeZoneGroupFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a missing fragment fail the parse with a NullPointerException instead of
         * producing a group without data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            safeZoneGroupFragment = reader.readFragment<SafeZoneGroupFragment>(RESPONSE_FIELDS[0]) { reader ->
              SafeZoneGroupFragment(reader)
            }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3c9943afe5b6ce779ef3effc86a9369cda970637ecb8a16e1e99fd43e5f1d246"

    /**
     * trimMargin strips everything up to and including each leading pipe, and the minifier then
     * squeezes the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SafeZoneGroups {
          |  safeZoneGroups(status: ENABLE) {
          |    __typename
          |    ...SafeZoneGroupFragment
          |  }
          |}
          |fragment SafeZoneGroupFragment on SafeZoneGroup {
          |  __typename
          |  id
          |  name
          |  status
          |  description
          |  create
          |  update
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SafeZoneGroups"
    }
  }
}
