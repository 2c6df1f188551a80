/*
 * Builds a GraphQL mutation that creates a watch from five string inputs, and reads back the
 * created object. The constructor values feed the variables object, which offers both a map view
 * and a marshaller that writes each value as a string input. composeRequestBody joins those values
 * with QUERY_DOCUMENT to make the request bytes. Every parse overload ends in
 * SimpleOperationResponseParser, which uses Data's mapper: Data reads createWatch, CreateWatch
 * reads __typename and passes the same reader to Fragments, and Fragments reads WatchFragment. The
 * marshallers walk this same tree in the other direction to write a Data back out.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.fragment.WatchFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from the five inputs only, because variables is declared in the body
 * rather than the primary constructor. All five are non-null Strings, which matches their String!
 * declarations in QUERY_DOCUMENT.
 */
data class CreateWatchMutation(
  val countryCode: String,
  val phoneNumber: String,
  val qrCode: String,
  val qrt: String,
  val qrc: String
) : Mutation<CreateWatchMutation.Data, CreateWatchMutation.Data, Operation.Variables> {
  /**
   * Marked transient, so it is not part of a serialized instance. It captures the constructor
   * values when the mutation is built.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names in QUERY_DOCUMENT. A new map is built on each call,
    // and mutableMapOf keeps the insertion order shown here.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("countryCode", countryCode)
          put("phoneNumber", phoneNumber)
          put("qrCode", qrCode)
          put("qrt", qrt)
          put("qrc", qrc)
        }

    // Writes the same five names as valueMap. If a variable is added or renamed, both lists must
    // change together, or the map view and the request body will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("countryCode", countryCode)
          writer.writeString("phoneNumber", phoneNumber)
          writer.writeString("qrCode", qrCode)
          writer.writeString("qrt", qrt)
          writer.writeString("qrc", qrc)
        }
  }

  /**
   * Returns the fixed id constant. The composer includes it when automatic persisted queries are
   * turned on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns its input unchanged, because both the data type and the wrapped type of this mutation
   * are Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  override fun variables(): Operation.Variables = variables

  /**
   * The main parse path. The other three overloads delegate here, either by wrapping bytes in a
   * buffer or by supplying the default adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the ByteString into a new Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one with no arguments fix autoPersistQueries to false and
   * withQueryDocument to true, so the full document text is always sent. Only the three-argument
   * overload lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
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
   * createWatch is nullable because its response field is declared optional. A null or missing
   * createWatch in the response leaves it null rather than failing.
   */
  data class Data(
    val createWatch: CreateWatch?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], createWatch?.marshaller())
        }

    companion object {
      /**
       * The arguments map binds each createWatch argument to the operation variable of the same
       * name, using Variable-kind entries. The true flag marks the field as optional, and there
       * are no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createWatch", "createWatch", mapOf<String, Any>("countryCode"
            to mapOf<String, Any>("kind" to "Variable", "variableName" to "countryCode"),
            "phoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "phoneNumber"), "qrCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "qrCode"), "qrt" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "qrt"), "qrc" to mapOf<String, Any>("kind" to "Variable", "variableName" to "qrc")),
            true, null)
      )

      /**
       * Does the same work as invoke, but wrapped as a ResponseFieldMapper so that
       * responseFieldMapper() can hand it to the parser.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(
            createWatch = reader.readObject<CreateWatch>(RESPONSE_FIELDS[0]) { reader ->
                CreateWatch.Companion.invoke(reader)
            }
          )
        }

      /**
       * readObject opens the createWatch object and passes a nested reader to CreateWatch.invoke.
       * If the field is null, the lambda is skipped and createWatch stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          Data(
            createWatch = readObject<CreateWatch>(RESPONSE_FIELDS[0]) { reader ->
                CreateWatch.Companion.invoke(reader)
            }
          )
        }
    }
  }

  data class CreateWatch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then writes the fragment's fields into the same writer. The fragment data
     * therefore sits flat beside __typename instead of under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    companion object {
      /**
       * Only index 0 is read or written by this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws a NullPointerException if __typename is absent, because the field is
       * declared non-optional.
       */
      fun Mapper(): ResponseFieldMapper<CreateWatch> = ResponseFieldMapper { reader ->
          CreateWatch(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.Companion.invoke(reader)
          )
        }

      /**
       * The reader is passed to Fragments without opening a sub-object, so WatchFragment reads its
       * fields at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): CreateWatch = reader.run {
          CreateWatch(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.Companion.invoke(reader)
          )
        }
    }

    /**
     * Holds the single WatchFragment spread from the selection. It is non-null, so a response
     * without the fragment cannot be parsed into this type.
     */
    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(watchFragment.marshaller())
          }

      companion object {
        /**
         * The fragment field uses __typename as its key and supplies no conditions list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null result from readFragment into a NullPointerException instead of an
         * incomplete CreateWatch.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            Fragments(
              watchFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                  WatchFragment.Companion.invoke(reader)
              }!!
            )
          }

        /**
         * Mirrors Mapper for nested reads. CreateWatch.invoke and Mapper both call this.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            Fragments(
              watchFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
                  WatchFragment.Companion.invoke(reader)
              }!!
            )
          }
      }
    }
  }

  companion object {
    /**
     * A constant identifier sent with the operation. It is not derived at runtime from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "3459bd7fdbb3ed23b0a60f021251fdfa588e121c709ac567f91a2705f414a402"

    /**
     * minify removes redundant whitespace from the text before it is sent. The document carries
     * every fragment that WatchFragment pulls in, directly or through nested spreads. The fields
     * that WatchFragment.invoke reads must appear here, or the parser will not find them in the
     * response.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation CreateWatch(\$countryCode : String!, " +
        "\$phoneNumber: String!, \$qrCode : String!, \$qrt : String!, \$qrc : String!) {\n" +
        "  createWatch(countryCode: \$countryCode, phoneNumber: \$phoneNumber, qrCode: \$qrCode," +
        " qrt: \$qrt, qrc: \$qrc) {\n" +
        "    __typename\n" +
        "    ...WatchFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment WatchFragment on Watch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  group {\n" +
        "    __typename\n" +
        "    ...WatchGroupFragment\n" +
        "  }\n" +
        "  vendor {\n" +
        "    __typename\n" +
        "    ...VendorFragment\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  name\n" +
        "  swKey\n" +
        "  groupName\n" +
        "  os\n" +
        "  osName\n" +
        "  osVersion\n" +
        "  brand\n" +
        "  phoneNumber\n" +
        "  qrCode\n" +
        "  countryPhoneCode\n" +
        "  onlineStatus\n" +
        "  status\n" +
        "  activated\n" +
        "  extra\n" +
        "  create\n" +
        "  update\n" +
        "}\n" +
        "fragment WatchGroupFragment on WatchGroup {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  status\n" +
        "  extra\n" +
        "  description\n" +
        "  create\n" +
        "  update\n" +
        "}\n" +
        "fragment VendorFragment on Vendor {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  status\n" +
        "  extra\n" +
        "  description\n" +
        "  create\n" +
        "  update\n" +
        "}\n" +
        "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userId\n" +
        "  name\n" +
        "  nickname\n" +
        "  gender\n" +
        "  birth\n" +
        "  birthStr\n" +
        "  weight\n" +
        "  height\n" +
        "  countryCode\n" +
        "  emailAddress\n" +
        "  emailConsent\n" +
        "  countryPhoneCode\n" +
        "  phoneNumber\n" +
        "  mobilePhoneNumber\n" +
        "  emailConfirm\n" +
        "  status\n" +
        "  file {\n" +
        "    __typename\n" +
        "    ...FileFragment\n" +
        "  }\n" +
        "  extra\n" +
        "  xcoin\n" +
        "  currentStep\n" +
        "  totalStep\n" +
        "  create\n" +
        "  update\n" +
        "  children {\n" +
        "    __typename\n" +
        "    id\n" +
        "    guardian {\n" +
        "      __typename\n" +
        "      ...SimpleUserFragment\n" +
        "    }\n" +
        "    ward {\n" +
        "      __typename\n" +
        "      ...SimpleUserFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment FileFragment on File {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "}\n" +
        "fragment SimpleUserFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userId\n" +
        "  name\n" +
        "  nickname\n" +
        "  gender\n" +
        "  countryCode\n" +
        "  countryPhoneCode\n" +
        "  phoneNumber\n" +
        "  mobilePhoneNumber\n" +
        "  file {\n" +
        "    __typename\n" +
        "    ...FileFragment\n" +
        "  }\n" +
        "  xcoin\n" +
        "  currentStep\n" +
        "  totalStep\n" +
        "  extra\n" +
        "  contacts {\n" +
        "    __typename\n" +
        "    ...ContactsFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment ContactsFragment on Contact {\n" +
        "  __typename\n" +
        "  id\n" +
        "  me {\n" +
        "    __typename\n" +
        "    ...ContactorFragment\n" +
        "  }\n" +
        "  contacter {\n" +
        "    __typename\n" +
        "    ...ContactorFragment\n" +
        "  }\n" +
        "  phoneNumber\n" +
        "  extra\n" +
        "  listOrder\n" +
        "  file {\n" +
        "    __typename\n" +
        "    ...FileFragment\n" +
        "  }\n" +
        "  create\n" +
        "  update\n" +
        "}\n" +
        "fragment ContactorFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userId\n" +
        "  name\n" +
        "  nickname\n" +
        "  countryCode\n" +
        "  countryPhoneCode\n" +
        "  mobilePhoneNumber\n" +
        "  phoneNumber\n" +
        "}"
        )

    /**
     * Returns "CreateWatch", the same as the operation name declared at the start of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateWatch"
    }
  }
}
