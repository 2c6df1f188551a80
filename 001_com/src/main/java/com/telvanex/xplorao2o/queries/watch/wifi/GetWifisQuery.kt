/*
 * Describes the GraphQL query that fetches the Wi-Fi entries for one uid, and turns the server's
 * reply into typed objects. The query holds its uid in a Variables object, which both the
 * request-body composer and valueMap read. On the way out, composeRequestBody builds the request
 * body from QUERY_DOCUMENT, OPERATION_ID and those variables. On the way in, every parse overload
 * ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper. From there
 * the reader descends Data, then each GetWiFi, then Fragments, and finally WiFiFragment. Each
 * level has a marshaller that writes its values back through the same RESPONSE_FIELDS it reads
 * with, so reading and writing stay symmetric.
 */
package com.telvanex.xplorao2o.queries.watch.wifi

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
import com.telvanex.xplorao2o.fragment.WiFiFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * query GetWifis($uid : String!)
 * @see WiFiFragment
 */
data class GetWifisQuery(
    val uid: String
): Query<GetWifisQuery.Data, GetWifisQuery.Data, Operation.Variables> {

    /**
     * Returns the same Variables object on every call, and that object reads uid from this query,
     * so the values sent always match the constructor argument.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes uid as a String input named "uid", matching the $uid : String! variable declared
        // in QUERY_DOCUMENT and the variableName in Data's field arguments; renaming any one of
        // the three breaks the binding.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("uid", uid)
            }
        }

        // Builds a fresh map on each call, keyed by the same variable name the marshaller uses;
        // for example, uid "abc" gives a map with the single entry "uid" to "abc".
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().let { map ->
            map["uid"] = uid
            map
        }
    }

    /**
     * The name "GetWifis" matches the operation name written inside QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * OperationRequestBodyComposer uses this fixed id as the persisted-query hash when a request
     * is composed with autoPersistQueries set to true.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text computed once in the companion, not a new minification per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Parser entry point: hands the reader for the root data object to Data.invoke, which then
     * walks the getWiFis list.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetWifisQuery.Data> = ResponseFieldMapper { responseReader ->
        GetWifisQuery.Data.invoke(responseReader)
    }

    /**
     * The data type and the wrapped data type are the same class here, so the value passes through
     * unchanged, including null.
     */
    override fun wrapData(data: GetWifisQuery.Data?): GetWifisQuery.Data? = data

    /**
     * Uses ScalarTypeAdapters.DEFAULT, then delegates to the overload below.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Equivalent to the three-argument overload with autoPersistQueries false and
     * withQueryDocument true, so the full query text is always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets callers choose persisted-query mode or leave out the document text, with both flags
     * passed straight through to OperationRequestBodyComposer.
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
     * The parse overloads form a chain from ByteString to okio Buffer to BufferedSource and then
     * to SimpleOperationResponseParser; each overload fills any missing argument with
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString): Response<GetWifisQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them as a
     * stream.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<GetWifisQuery.Data> = parse(
        source = Buffer().write(byteString),
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(source: BufferedSource): Response<GetWifisQuery.Data> = parse(
        source = source,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The overload every other parse call reaches; SimpleOperationResponseParser reads the
     * response and builds Data through responseFieldMapper, using the given adapters.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<GetWifisQuery.Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    /**
     * Accepts Operation.Data
     * @param getWiFis [ResponseField.ForList](getWiFis)
     * @see com.apollographql.apollo.api.internal.ResponseReader.readList
     */
    data class Data(val getWiFis: List<GetWiFi?>?) : Operation.Data {
        // Writes getWiFis back under the same ResponseField used for reading. When the list is
        // null, writeList still receives null and the lambda writes no items; a null element
        // becomes writeObject(null).
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], getWiFis) { list, listItemWriter ->
                list?.forEach { fi ->
                    listItemWriter.writeObject(fi?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The single field takes an argument uid bound to the operation variable "uid" through
             * the kind/variableName map. The flag true marks the field as optional, which matches
             * the nullable List<GetWiFi?>? type.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "getWiFis",
                    "getWiFis",
                    mapOf("uid" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "uid"
                    )),
                    true,
                    null
                )
            )

            /**
             * readList is called with RESPONSE_FIELDS[0], and each element is read as an object
             * through GetWiFi.invoke. The resulting list, or null, is wrapped in Data; for
             * example, a reply holding two Wi-Fi objects gives a Data whose list has two GetWiFi
             * entries.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.let { res ->
                res.readList<GetWiFi>(
                    RESPONSE_FIELDS[0],
                    { arrayReader: ResponseReader.ListItemReader ->
                        arrayReader.readObject<GetWiFi> { objectReader ->
                            GetWiFi.invoke(objectReader)
                        }
                    }
                )
            }.let { r0 ->
                Data(r0)
            }

            /**
             * Performs the same conversion as responseFieldMapper, for callers that have no query
             * instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }


    /**
     * Accepts T: Data.getWiFis
     * @param __typename [ResponseField.ForString](Typename)
     * @param fragments [WiFiFragment](wiFiFragment)
     */
    data class GetWiFi(
        val __typename: String = "WiFi",
        val fragments: Fragments
    ){
        override fun toString(): String {
            return "GetWiFi(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Writes __typename first, then lets Fragments write the fragment's fields into the same
         * object writer. The fragment's fields therefore sit beside __typename, mirroring how they
         * were read from one object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Index 0 is the non-optional __typename string read by invoke; the flag false marks
             * it as required.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )


            /**
             * Reads __typename from the item, then passes the same reader to Fragments, so the
             * fragment's fields are read from the same response object. The !! throws a
             * NullPointerException if __typename comes back null.
             */
            operator fun invoke(reader: ResponseReader): GetWiFi = GetWiFi(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments.invoke(reader)
            )

            /**
             * @see GetWifisQuery.GetWiFi
             */
            fun Mapper() = ResponseFieldMapper { reader -> invoke(reader) }
        }

        /**
         * Accepts T: Data.getWiFis.fragments
         * @param wiFiFragment [ResponseField.ForFragment](WiFiFragment)
         * @see com.apollographql.apollo.api.internal.ResponseReader.readFragment
         */
        data class Fragments(val wiFiFragment: WiFiFragment) {
            /**
             * writeFragment writes the fragment's own fields into the enclosing object, not into a
             * nested one.
             */
            fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeFragment(wiFiFragment.marshaller()) }

            override fun toString(): String {
                return "Fragments(wiFiFragment=$wiFiFragment)"
            }

            companion object {
                /**
                 * No type conditions are given for the fragment field. In invoke, readFragment
                 * builds the fragment through WiFiFragment.invoke, and the !! throws if that read
                 * yields null.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * @see GetWifisQuery.GetWiFi.fragments
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment<WiFiFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                    WiFiFragment.invoke(fragmentReader)
                }!!)

                /**
                 * @see GetWifisQuery.GetWiFi.fragments
                 */
                fun Mapper() = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Holds the constants that every instance shares; the three Operation overrides return them.
     */
    companion object {
        // <editor-fold desc="props">
        const val OPERATION_ID = "ec84af6625701681d44238dfd6a16d583980f5b89ec7ba62ada1041753fea0aa"

        /**
         * Minified once, when the companion is initialized. Besides the query, the document
         * defines every fragment it spreads, directly or through other fragments, because GraphQL
         * requires each spread fragment to be defined in the same document. Adding a spread to any
         * fragment therefore requires adding that fragment's definition here too.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetWifis(${'$'}uid : String!) {\n" +
                "  getWiFis(uid: ${'$'}uid) {\n" +
                "    __typename\n" +
                "    ...WiFiFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment WiFiFragment on WiFi {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  ssid\n" +
                "  password\n" +
                "  state\n" +
                "  create\n" +
                "  update\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  watch {\n" +
                "    __typename\n" +
                "    ...WatchFragment\n" +
                "  }\n" +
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
                "}"
        )

        /**
         * A single object that name() returns on every call; its value must stay equal to the
         * operation name used in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetWifis"
        }
        // </editor-fold>
    }
}
