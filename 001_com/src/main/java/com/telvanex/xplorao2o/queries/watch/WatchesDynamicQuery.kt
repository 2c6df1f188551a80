/*
 * Defines a parameterless GraphQL query that fetches the list of watches, with each entry's full
 * WatchFragment tree, and turns the response back into typed objects. Outgoing requests are built
 * by OperationRequestBodyComposer from this operation's name, id, minified document and empty
 * variables. Incoming JSON goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper; reading then walks Data, then each Watch, then its Fragments, which hands
 * off to WatchFragment. Marshallers walk the same chain in reverse. The RESPONSE_FIELDS arrays in
 * each companion must match the fields of QUERY_DOCUMENT, because reading and writing look fields
 * up by index.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.fragment.WatchFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Takes no constructor arguments because the document declares no variables; the only argument,
 * uid, is fixed inside QUERY_DOCUMENT.
 */
class WatchesDynamicQuery() : Query<WatchesDynamicQuery.Data, WatchesDynamicQuery.Data, Operation.Variables> {
  /**
   * Defaults to sending the full query text and not using persisted-query hashes, with the default
   * scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Delegates to the two-argument overload, so every parse path ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns data unchanged because the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Same as the no-argument variant, except the caller supplies the adapters for custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The parser reads the JSON envelope and uses responseFieldMapper() to build Data from the
   * "data" object.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The only overload that lets the caller omit the query text or enable automatic persisted
   * queries, for example to send just the operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses the default scalar adapters, then goes through the ByteString-and-adapters overload
   * below.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
   * source-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Returns the shared companion instance, so every call yields the same OperationName object.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Builds a new mapper on each call; it delegates to Data.invoke, the same path as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = WatchesDynamicQuery.Data(responseReader)
  }

  /**
   * An empty variable set matches the document, which references no $ variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Both the list and its items are nullable, so a missing "watches" field gives null and a null
   * element stays as a null entry.
   */
  data class Data(val watches: List<Watch?>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes under the "watches" key from RESPONSE_FIELDS[0]; a null list is passed through to
        // the writer as null.
        writer.writeList(RESPONSE_FIELDS[0], watches) { value, listItemWriter ->
          value?.forEach {
            // A null item is written as writeObject(null), so nulls keep their position in the
            // list.
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Declares "watches" as an optional list with the argument uid set to the literal string
       * shown, matching the call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("watches", "watches", mapOf(
          "uid" to "#userId"
        ), true, null)
      )

      /**
       * Gives the same result as the query's responseFieldMapper, for callers that need only the
       * Data mapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
      }

      /**
       * Each list element is read as an object and built through Watch.invoke; the reader decides
       * how null elements arrive.
       */
      operator fun invoke(reader: ResponseReader): WatchesDynamicQuery.Data = reader.run {
          Data(
          watches = readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject { Watch(it) } }
        )
      }
    }
  }

  /**
   * The default "Watch" for __typename only applies when a Watch is built in code; reading always
   * takes the value from the response.
   */
  data class Watch(val __typename: String = "Watch", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes __typename first, then the fragment's fields into the same object.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are merged into this object's writer rather than nested under a key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Only index 0 is read or written in this class.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Watch> = object : ResponseFieldMapper<Watch> {
        override fun map(responseReader: ResponseReader) = Watch(responseReader)
      }

      /**
       * readString with !! throws a NullPointerException if the response has no __typename,
       * because the field is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): WatchesDynamicQuery.Watch = reader.run {
          Watch(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this)
          )
      }
    }

    /**
     * Wraps the spread WatchFragment so its fields, read from the same JSON object as Watch, stay
     * separate from the __typename field on Watch.
     */
    data class Fragments(val watchFragment: WatchFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // writeFragment hands the writer to WatchFragment's marshaller, which writes its fields
          // at this level.
          writer.writeFragment(watchFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment field has no response key of its own; the __typename entry is what
         * readFragment is given when reading the fragment.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader) = Fragments(responseReader)
        }

        /**
         * Reads on the same reader as Watch, so WatchFragment.invoke sees the fields of the
         * current watch object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // The !! makes a missing fragment result fail with a NullPointerException instead of
              // building a Fragments without data.
              val watchFragment = readFragment(RESPONSE_FIELDS[0]) { fragmentReader ->
                WatchFragment.invoke(fragmentReader)
              }!!
              Fragments(
          watchFragment = watchFragment
              )
        }
      }
    }
  }

  companion object {
    /**
     * Sent with requests as the operation id; it is not derived at runtime in this class.
     */
    const val OPERATION_ID: String = "fcafe8ce50fd73a1b142e371b2727e788346323af8694f4688d80ab8b11c7e3b"

    /**
     * Minified once when the companion is initialized. Every fragment reached by a spread,
     * directly or through nested spreads (WatchFragment, then group, vendor and user, then files,
     * children and contacts), must be defined in this string, or the server cannot resolve the
     * spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query WatchesDynamic {\n" +
        "  watches(uid: \"#userId\") {\n" +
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
     * The name "WatchesDynamic" must match the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name() = "WatchesDynamic"
    }
  }
}
