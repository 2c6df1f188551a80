/*
 * Defines a GraphQL mutation that creates a watch group. It takes a required name and an optional
 * JSON extra and description, and maps the server's reply into typed objects. An optional input is
 * sent only when the caller marks it defined, and this holds for both the value map and the
 * marshaller. composeRequestBody serializes the operation with its minified query document. parse
 * runs the response through responseFieldMapper, which builds Data, then AddWatchGroup, then
 * WatchGroupFragment. The marshallers walk the same chain in reverse to write the parsed objects
 * back out.
 */
package com.telvanex.xplorao2o.queries.watchGroup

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
import com.telvanex.xplorao2o.fragment.WatchGroupFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Input.absent() leaves a field out of the request altogether, while a defined Input holding null
 * is sent as an explicit null.
 */
data class AddWatchGroupMutation(val name: String,
                                 val extra: Input<Any?> = Input.absent(),
                                 val description: Input<String?> = Input.absent()) : Mutation<AddWatchGroupMutation.Data, AddWatchGroupMutation.Data, Operation.Variables> {
  /**
   * Built from the constructor values, but it is not a constructor parameter, so the data class's
   * equals, hashCode and copy ignore it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = buildMap {
      put("name", name)
      // When extra is absent, the map has no "extra" key at all rather than an "extra" key holding
      // null.
      if (extra.defined) {
        put("extra", extra.value)
      }
      if (description.defined) {
        put("description", description.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller({ writer ->
        writer.writeString("name", name)
        if (extra.defined) {
          // Written as the JSON custom scalar, so the adapter registered for CustomType.JSON in
          // the ScalarTypeAdapters controls how this value is encoded.
          writer.writeCustom("extra", CustomType.JSON,  extra.value )
        }
        if (description.defined) {
          writer.writeString("description", description.value)
        }
      })
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses the default adapters, which suits callers that register no custom scalar handling.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never an automatic persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this@AddWatchGroupMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query behaviour; with withQueryDocument false the request
   * carries no query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@AddWatchGroupMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters)

  /**
   * The response type and the data type are the same, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  data class Data(
    val addWatchGroup: AddWatchGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addWatchGroup?.marshaller())
    }

    companion object {
      /**
       * Each argument names a variable, which is filled in from valueMap at request time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "addWatchGroup",
          fieldName = "addWatchGroup",
          arguments = mapOf<String, Any>(
            "name" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "name"
            ),
            "extra" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "extra"
            ),
            "description" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "description"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * addWatchGroup is optional, so a null field in the response gives a Data whose
       * addWatchGroup is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(RESPONSE_FIELDS[0])
        { reader1 -> AddWatchGroup(reader1) }
      )
    }
  }

  data class AddWatchGroup(
    val __typename: String = "WatchGroup",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The reader only ever reads entry 0 of this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): AddWatchGroup = AddWatchGroup(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader)
      )
    }

    data class Fragments(
      val watchGroupFragment: WatchGroupFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchGroupFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * The fragment fields are read from the same reader as the enclosing object. The !! throws
         * if the reader returns no WatchGroupFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment(RESPONSE_FIELDS[0])
          { reader1 -> WatchGroupFragment(reader1) }!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1611f41a06e3d4758e87aff3f1361d70e90805e24c386b155cb701e5afdb1fd5"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string for each GraphQL variable. The
     * document is minified before it is stored, and that minified text is what is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation AddWatchGroup(${'$'}name: String!, ${'$'}extra: JSON, ${'$'}description: String) {
          |  addWatchGroup(name: ${'$'}name, extra: ${'$'}extra, description: ${'$'}description) {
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
          """.trimMargin())

    /**
     * Gives the operation's name, which matches the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddWatchGroup"
    }
  }
}
