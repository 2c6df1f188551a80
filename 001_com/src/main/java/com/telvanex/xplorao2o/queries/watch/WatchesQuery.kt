/*
 * Builds and parses the GraphQL operation named Watches, which asks for a list of watches with an
 * optional uid argument. The query object gives Apollo its variables, document text and identifier
 * for the request body. A response goes through parse into SimpleOperationResponseParser, which
 * uses responseFieldMapper and so reaches Data.invoke. Data reads the nullable watches list, and
 * each Watch reads its __typename before passing the same reader to Fragments, which builds a
 * WatchFragment from that same object. The marshallers run that path in reverse to write the
 * models back out.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.WatchFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class WatchesQuery(
  val uid: Input<String> = Input.absent()
) : Query<WatchesQuery.Data, WatchesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined Input is sent, so the default Input.absent() leaves uid out of the map
      // entirely. A defined Input whose value is null puts an explicit null under "uid".
      if (uid.defined) {
        result["uid"] = uid.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Follows the same defined-only rule as valueMap, so the map and the written request stay
      // consistent.
      return InputFieldMarshaller { writer ->
        if (uid.defined) {
          writer.writeString("uid", uid.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query's data type and wrapped type are the same here, so the parsed Data is returned
   * unchanged.
   */
  override fun wrapData(data: WatchesQuery.Data?): WatchesQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing reaches Data.invoke through this mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh okio Buffer so the ByteString overloads share the BufferedSource
   * parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * The default request body always includes the full query text and does not opt into automatic
   * persisted queries.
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

  /**
   * Lets the caller choose both flags, for example sending only the identifier without the
   * document.
   */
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
   * Both the list and its items may be null, matching the watches field declared as optional
   * below.
   */
  data class Data(
    val watches: List<Watch?>?
  ) : Operation.Data {
    // A null list is passed straight to writeList, while each present list is walked item by item.
    // A null item is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], watches) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument map tells Apollo that the watches field takes its uid argument from the
       * operation's uid variable rather than from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("watches", "watches", mapOf<String, Any>(
              "uid" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "uid"
              )
          ), true, null)
      )

      /**
       * Each list element is read as an object and built by Watch.invoke. Null elements stay null
       * in the resulting list.
       */
      fun invoke(reader: ResponseReader): Data {
        return Data(
          watches = reader.readList<Watch>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<Watch> {
              Watch.invoke(it)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Fragment fields are written into the same writer after __typename, so they sit at the same
      // level as the watch object rather than nested under it.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required, and the !! throws if the response lacks it. Fragments are read
       * from this same reader, not from a child object.
       */
      fun invoke(reader: ResponseReader): Watch {
        return Watch(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      /**
       * Writes the fragment's fields inline through writeFragment instead of as a separate named
       * field.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(watchFragment.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The result of readFragment is forced with !!, so a null fragment fails the whole parse
         * with a NullPointerException.
         */
        fun invoke(reader: ResponseReader): Fragments = Fragments(
          watchFragment = reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) {
            WatchFragment.invoke(it)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String = "65cdee0a96b0b92c00d28c6c237f5f742b08b1bb4993aee5714527db0848c7bb"

    /**
     * Minified once when the companion initializes. The text carries every nested fragment
     * definition the query refers to, since WatchFragment pulls in the group, vendor and user
     * fragments, which in turn pull in the file, contact and user fragments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query Watches(${'$'}uid: String) {\n  watches(uid: ${'$'}uid) {\n    __typename\n    ...WatchFragment\n  }\n}\nfragment WatchFragment on Watch {\n  __typename\n  id\n  group {\n    __typename\n    ...WatchGroupFragment\n  }\n  vendor {\n    __typename\n    ...VendorFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  name\n  swKey\n  groupName\n  os\n  osName\n  osVersion\n  brand\n  phoneNumber\n  qrCode\n  countryPhoneCode\n  onlineStatus\n  status\n  activated\n  extra\n  create\n  update\n}\nfragment WatchGroupFragment on WatchGroup {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment VendorFragment on Vendor {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment UserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  birth\n  birthStr\n  weight\n  height\n  countryCode\n  emailAddress\n  emailConsent\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  emailConfirm\n  status\n  file {\n    __typename\n    ...FileFragment\n  }\n  extra\n  xcoin\n  currentStep\n  totalStep\n  create\n  update\n  children {\n    __typename\n    id\n    guardian {\n      __typename\n      ...SimpleUserFragment\n    }\n    ward {\n      __typename\n      ...SimpleUserFragment\n    }\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment SimpleUserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  countryCode\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  file {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  currentStep\n  totalStep\n  extra\n  contacts {\n    __typename\n    ...ContactsFragment\n  }\n}\nfragment ContactsFragment on Contact {\n  __typename\n  id\n  me {\n    __typename\n    ...ContactorFragment\n  }\n  contacter {\n    __typename\n    ...ContactorFragment\n  }\n  phoneNumber\n  extra\n  listOrder\n  file {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment ContactorFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  countryCode\n  countryPhoneCode\n  mobilePhoneNumber\n  phoneNumber\n}"
    )

    /**
     * This name matches the operation name Watches in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Watches"
    }
  }
}
