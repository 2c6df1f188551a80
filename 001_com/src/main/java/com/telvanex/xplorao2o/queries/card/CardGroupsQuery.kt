/*
 * Builds and parses a GraphQL query that fetches enabled card groups filtered by one boolean flag,
 * using Apollo's operation API. The query object hands its document, id and name to
 * OperationRequestBodyComposer, and its variables object writes the single isCampaign value into
 * the request. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data, and Data in turn builds each CardGroup from a
 * ResponseReader. Reading and marshalling both index into RESPONSE_FIELDS arrays, so the order of
 * those arrays, the reader calls and the writer calls must stay in step.
 */
package com.telvanex.xplorao2o.queries.card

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
import com.telvanex.xplorao2o.type.CardGroupKind
import com.telvanex.xplorao2o.type.CardGroupType
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * isCampaign is the only input; as a data class, two queries with the same flag compare equal.
 */
data class CardGroupsQuery(
  @get:JvmName("isCampaign")
  val isCampaign: Boolean
) : Query<CardGroupsQuery.Data, CardGroupsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The default body sends the full document text, skips automatic persisted queries and uses the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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
   * Data(it) resolves to the companion's invoke operator, so the reader is turned into Data
   * through the RESPONSE_FIELDS mapping.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * The query declares Data as both its data and wrapped type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer so this path reuses the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key here and in the marshaller must match the $isCampaign variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["isCampaign"] = isCampaign
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeBoolean("isCampaign", isCampaign)
    }
  }

  data class Data(
    val cardGroups: List<CardGroup?>?
  ) : Operation.Data {
    /**
     * A null list writes nothing inside the callback, while a null element is written as a null
     * object through it?.marshaller().
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], cardGroups) { value, listItemWriter ->
        if (value != null) {
          value.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The status argument is the fixed literal ENABLE, while isCampaign refers to the operation
       * variable; the list itself is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("cardGroups", "cardGroups", mapOf<String, Any>(
            "status" to "ENABLE",
            "isCampaign" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "isCampaign")), true, null))

      /**
       * readList calls the lambda once per element, and readObject builds each CardGroup through
       * its companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          cardGroups = reader.readList<CardGroup>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<CardGroup> {
              com.telvanex.xplorao2o.queries.card.CardGroupsQuery.CardGroup(it)
            }
          }
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The default __typename applies only when the object is built by hand; parsing always takes the
   * value from the reply.
   */
  data class CardGroup(
    val __typename: String = "XPCardGroup",
    val id: String,
    val name: String?,
    val type: CardGroupType?,
    val kind: CardGroupKind?,
    val status: NormalStatus?,
    val listOrder: Int?,
    val extra: Any?,
    val description: String?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS index order, and enums are written as their rawValue
     * strings, so a null enum becomes a null string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom requires a CustomTypeField; index 1 is declared
      // with forCustomType, as is index 7.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], kind?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
      writer.writeString(RESPONSE_FIELDS[8], description)
      writer.writeInt(RESPONSE_FIELDS[9], create)
      writer.writeInt(RESPONSE_FIELDS[10], update)
    }

    companion object {
      /**
       * Indexes 0 to 10 are used directly by both invoke and marshaller, so inserting a field here
       * shifts every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("kind", "kind", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null))

      /**
       * __typename and id use !!, so a reply missing either one throws here instead of producing a
       * partial CardGroup.
       */
      operator fun invoke(reader: ResponseReader): CardGroup = CardGroup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name = reader.readString(RESPONSE_FIELDS[2]),
          type = reader.readString(RESPONSE_FIELDS[3])?.let { CardGroupType.Companion.safeValueOf(it) },
          kind = reader.readString(RESPONSE_FIELDS[4])?.let { CardGroupKind.Companion.safeValueOf(it) },
          status = reader.readString(RESPONSE_FIELDS[5])?.let { NormalStatus.Companion.safeValueOf(it) },
          listOrder = reader.readInt(RESPONSE_FIELDS[6]),
          extra =
              reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          description = reader.readString(RESPONSE_FIELDS[8]),
          create = reader.readInt(RESPONSE_FIELDS[9]),
          update = reader.readInt(RESPONSE_FIELDS[10])
        )

      fun Mapper(): ResponseFieldMapper<CardGroup> = ResponseFieldMapper.invoke { CardGroup(it) }
    }
  }

  companion object {
    /**
     * This fixed identifier is what operationId returns.
     */
    const val OPERATION_ID: String =
        "ef12c0543c1bba1e3d6d6fed8730fbeee2ac71c5ad1c260e6212a167c6ab8f1b"

    /**
     * The text is minified once, when the companion is initialised; the escaped \$ keeps Kotlin
     * from treating $isCampaign as a template, so it reaches the server literally.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query CardGroups(\$isCampaign : Boolean!) {\n" +
          "  cardGroups(status: ENABLE, isCampaign: \$isCampaign) {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    type\n" +
          "    kind\n" +
          "    status\n" +
          "    listOrder\n" +
          "    extra\n" +
          "    description\n" +
          "    create\n" +
          "    update\n" +
          "  }\n" +
          "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name CardGroups in QUERY_DOCUMENT.
      override fun name(): String = "CardGroups"
    }
  }
}
