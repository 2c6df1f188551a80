/*
 * Defines a GraphQL query that fetches watch groups, optionally filtered by an id variable, for
 * the Apollo client runtime. The query carries its document text, operation id and name, and
 * builds request bodies through OperationRequestBodyComposer. Response bytes go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads a list
 * of WatchGroup objects, and each WatchGroup reads its __typename and then delegates to Fragments,
 * which builds a WatchGroupFragment from the same reader. Each marshaller writes the same shape
 * back out in that nesting order.
 */
package com.telvanex.xplorao2o.queries.watchGroup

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
import com.telvanex.xplorao2o.fragment.WatchGroupFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id starts as Input.absent(), so a query built with no argument sends no id variable at all,
 * which is different from sending an explicit null.
 */
data class WatchGroupsQuery(val id: Input<kotlin.String> = Input.absent()): Query<WatchGroupsQuery.Data, WatchGroupsQuery.Data, Operation.Variables>
{
  companion object {
    const val OPERATION_ID: kotlin.String = "857e10f19931e21d35c57f8240b84567454663cfa62484190c42aebd40d5d362"

    /**
     * The multi-line text is trimmed at the margin markers and then minified, so the stored
     * document is a compact single string rather than the indented form shown.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
		"""query WatchGroups(${'$'}id : String) {
		  |  watchGroups(id: ${'$'}id) {
		  |    __typename
		  |    ...WatchGroupFragment
		  |  }
		  |}
		  |fragment WatchGroupFragment on WatchGroup {
		  |  __typename
		  |  id
		  |  name
		  |  status
		  |  extra
		  |  description
		  |  create
		  |  update
		  |}
		  |""".trimMargin()
    )

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT, which is WatchGroups.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): kotlin.String = "WatchGroups"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<kotlin.String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>()
      // When id is defined, its value is added even if that value is null; when it is absent, the
      // map stays empty.
      if (id.defined) {
        result["id"] = this@WatchGroupsQuery.id.value
      }
      return result
    }

    // The defined check here must agree with valueMap so that the serialized variables and the
    // value map list the same keys.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@WatchGroupsQuery.id.defined) {
          writer.writeString("id", this@WatchGroupsQuery.id.value)
        }
      }
    }
  }

  /**
   * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full document text is always sent with the request.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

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
   * Every parse overload ends up in the BufferedSource version with adapters, which uses
   * responseFieldMapper to read the data.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into a new Buffer so that it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun operationId(): kotlin.String = OPERATION_ID

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data needs no wrapping, so wrapData returns its input unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
    }
  }

  /**
   * Both the list and its elements are nullable, so a null field and null entries inside it are
   * both representable.
   */
  data class Data(val watchGroups: List<WatchGroup?>?): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null list element is written by passing a null marshaller to writeObject, which keeps
      // the element's position in the list.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], watchGroups) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the variable named id rather than to a
       * literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("watchGroups", "watchGroups", mapOf<kotlin.String, Any?>(
            "id" to mapOf<kotlin.String, Any?>(
              "kind" to "Variable",
              "variableName" to "id"
            )
          ), true, null)
      )

      /**
       * Each list item is read as a nested object and built through WatchGroup's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          watchGroups = reader.readList<WatchGroup>(RESPONSE_FIELDS[0]) { reader -> reader.readObject<WatchGroup>{ reader ->
            WatchGroup(reader) } 
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader ->
          Data(responseReader)
        }
      }
    }
  }

  data class WatchGroup(
    val __typename: String = "WatchGroup",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The fragment fields are written into the same object after __typename, not nested under
        // a separate key.
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val watchGroupFragment: WatchGroupFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.watchGroupFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means that a null result from readFragment throws a NullPointerException instead
         * of producing a Fragments with no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            watchGroupFragment = reader.readFragment<WatchGroupFragment>(RESPONSE_FIELDS[0]) { reader ->
                WatchGroupFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper<Fragments> { responseReader ->
            Fragments(responseReader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
          , ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, and then Fragments reads from the same reader. A missing
       * __typename throws a NullPointerException because of the !!.
       */
      operator fun invoke(reader: ResponseReader): WatchGroup = WatchGroup(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<WatchGroup> {
        return ResponseFieldMapper<WatchGroup> { responseReader ->
          WatchGroup(responseReader)
        }
      }
    }
  }
}
