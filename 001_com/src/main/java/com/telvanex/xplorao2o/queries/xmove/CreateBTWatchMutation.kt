/*
 * Defines one GraphQL mutation for the Apollo client: it sends three required strings, qrCode, qrt
 * and qrc, and reads back one watch object shaped by WatchBTFragment. On the way out, the
 * variables object feeds OperationRequestBodyComposer, which builds the request body from the
 * operation id, the query document and these values. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, and reading goes down the chain Data,
 * then CreateBTWatch, then Fragments, then WatchBTFragment. The marshaller methods walk the same
 * chain in the other direction to write a response back out.
 */
package com.telvanex.xplorao2o.queries.xmove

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
import com.telvanex.xplorao2o.fragment.WatchBTFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality, hashCode and copy depend only on the three constructor strings, which
 * are the mutation's arguments.
 */
data class CreateBTWatchMutation (
  val qrCode: String,
  val qrt: String,
  val qrc: String
) : Mutation<CreateBTWatchMutation.Data, CreateBTWatchMutation.Data, Operation.Variables> {
  /**
   * Always the fixed companion constant, so every instance has the same id whatever its arguments.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data and wrapped types are both Data, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call builds a new mapper that hands the reader to Data.invoke, which starts the nested
   * read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the $qrCode, $qrt and $qrc names in QUERY_DOCUMENT and in Data's
    // argument map.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "qrCode" to qrCode,
      "qrt" to qrt,
      "qrc" to qrc
    )

    // All three values are written as non-null strings, matching the String! declarations in the
    // mutation.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("qrCode", qrCode)
      writer.writeString("qrt", qrt)
      writer.writeString("qrc", qrc)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser reads the JSON stream and uses this operation's field mapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the stream overload can be reused.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without custom scalar adapters, the default set is used.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text is always
   * sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Here the caller chooses whether to auto-persist and whether to include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The root response object. createBTWatch is nullable because its field is declared optional
   * (the true flag below).
   */
  data class Data(
    val createBTWatch: CreateBTWatch?
  ) : Operation.Data {
    // A null createBTWatch is written as a null object rather than skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createBTWatch?.marshaller())
    }

    companion object {
      /**
       * Each argument entry has kind Variable, so its value is taken from the operation's variable
       * of that name rather than stored inline.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createBTWatch", "createBTWatch",
            mapOf(
            "qrCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "qrCode"
            ),
            "qrt" to mapOf(
              "kind" to "Variable",
              "variableName" to "qrt"
            ),
            "qrc" to mapOf(
              "kind" to "Variable",
              "variableName" to "qrc"
            )
          ), true,
            null)
      )

      /**
       * readObject runs the block only when the field holds an object, so a JSON null yields
       * createBTWatch = null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        createBTWatch = reader.readObject<CreateBTWatch>(RESPONSE_FIELDS[0]) { reader ->
          CreateBTWatch(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * __typename defaults to "Watch", the type the fragment applies to.
   */
  data class CreateBTWatch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment's fields go to the same writer, flat at the
     * same level.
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

      /**
       * The !! throws if __typename is missing, matching its non-optional declaration (false).
       */
      operator fun invoke(reader: ResponseReader): CreateBTWatch = CreateBTWatch(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<CreateBTWatch> = ResponseFieldMapper.invoke { CreateBTWatch(it) }
    }

    /**
     * Wraps the fragment data that was read from the same JSON object as __typename.
     */
    data class Fragments(
      val watchBTFragment: WatchBTFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(watchBTFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field has no conditions (null), so it is always read; the !! throws if the
         * reader returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          watchBTFragment = reader.readFragment<WatchBTFragment>(RESPONSE_FIELDS[0]) { reader ->
            WatchBTFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "465b2829b154927c048f5d6d6ebc862050e44c2e6a558cbefd7ba119f856e7be"

    /**
     * trimMargin strips the leading "|" from each line, ${'$'} puts a literal dollar sign into the
     * raw string, and minify then compacts the whitespace. Every fragment that is used further
     * down, including UserFragment, SimpleUserFragment, ContactsFragment and FileFragment, is
     * included so the document is complete on its own.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation CreateBTWatch(${'$'}qrCode : String!, ${'$'}qrt : String!, ${'$'}qrc : String!) {
        |  createBTWatch(qrCode: ${'$'}qrCode, qrt: ${'$'}qrt, qrc: ${'$'}qrc) {
        |    __typename
        |    ...WatchBTFragment
        |  }
        |}
        |fragment WatchBTFragment on Watch {
        |  __typename
        |  id
        |  group {
        |    __typename
        |    ...WatchBTGroupFragment
        |  }
        |  vendor {
        |    __typename
        |    ...VendorBTFragment
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  name
        |  os
        |  osName
        |  osVersion
        |  brand
        |  phoneNumber
        |  qrCode
        |  countryPhoneCode
        |  onlineStatus
        |  status
        |  extra
        |  create
        |  update
        |}
        |fragment WatchBTGroupFragment on WatchGroup {
        |  __typename
        |  id
        |  name
        |  status
        |  extra
        |  description
        |  create
        |  update
        |}
        |fragment VendorBTFragment on Vendor {
        |  __typename
        |  id
        |  name
        |  status
        |  extra
        |  description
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
        """.trimMargin()
    )

    /**
     * This name must match the mutation's declared name, CreateBTWatch, in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateBTWatch"
    }
  }
}
