/*
 * Sends a GraphQL mutation that creates a safe zone from seven input values and reads back the
 * created object through the SafeZoneFragment selection. A caller builds the mutation from plain
 * values. The client reads them through variables() and serializes the request with
 * composeRequestBody. Replies go through parse, which hands the bytes to
 * SimpleOperationResponseParser; it calls responseFieldMapper, and reading descends from Data to
 * AddSafeZone to Fragments to SafeZoneFragment. The marshaller methods walk the same tree in
 * reverse to write objects back out, and the companion constants are shared by every instance.
 */
package com.telvanex.xplorao2o.queries.watch.sZone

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.SafeZoneFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each property is sent as a non-null variable of the same name: lat and lng go as strings,
 * matching String! in the document, and rad as Int. Two instances with the same seven values are
 * equal data objects.
 */
data class AddSafeZoneMutation(
    val uid: String,
    val groupId: String,
    val name: String,
    val lat: String,
    val lng: String,
    val rad: Int,
    val address: String
) : Mutation<AddSafeZoneMutation.Data, AddSafeZoneMutation.Data, Operation.Variables> {

    /**
     * The anonymous object keeps a reference to this mutation, so Java serialization skips it. It
     * is built once per instance and returned by variables().
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // All seven keys are always present because every property is non-null. For example, rad =
        // 200 puts the boxed Int 200 under "rad" next to six string entries.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any>()
            result["uid"] = uid
            result["groupId"] = groupId
            result["name"] = name
            result["lat"] = lat
            result["lng"] = lng
            result["rad"] = rad
            result["address"] = address

            return result
        }

        // The written names must match the $-variables declared in QUERY_DOCUMENT. writeInt emits
        // rad as a JSON number, while the coordinates stay quoted strings.
        override fun marshaller(): InputFieldMarshaller {
            // Inside the anonymous Variables object, a bare this would be the Variables instance,
            // so the outer mutation is captured explicitly.
            val thiz = this@AddSafeZoneMutation
            return InputFieldMarshaller.invoke {
                it.writeString("uid", thiz.uid)
                it.writeString("groupId", thiz.groupId)
                it.writeString("name", thiz.name)
                it.writeString("lat", thiz.lat)
                it.writeString("lng", thiz.lng)
                it.writeInt("rad", thiz.rad)
                it.writeString("address", thiz.address)
            }
        }
    }

    /**
     * No wrapping takes place: the parsed Data is returned as is, so the raw data type and the
     * result type are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the fixed identifier constant that stands for this document when a persisted-query
     * request omits the document text.
     */
    override fun operationId(): String =

        OPERATION_ID

    override fun queryDocument(): String =
        QUERY_DOCUMENT

    override fun name(): OperationName =
        OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data.invoke(it) }

    override fun variables(): Operation.Variables =
        variables

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full document
     * text plus the variables. Only the default scalar adapters are used.
     */
    override fun composeRequestBody(): ByteString =

        OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                ScalarTypeAdapters.DEFAULT
        )

    /**
     * Same body as the default overload, but custom scalars are encoded with the caller's
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =

        OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        )


    /**
     * Leaves both flags to the caller. For example, true and false asks for a body that identifies
     * the operation by its id without the document text.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =

        OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )

    /**
     * Every parse overload funnels into the BufferedSource form with explicit adapters. This one
     * supplies ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> =

        parse(source, ScalarTypeAdapters.DEFAULT)


    /**
     * The parser reads the response envelope and builds Data through responseFieldMapper, so the
     * result's data comes from Data.invoke.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =

        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    override fun parse(byteString: ByteString): Response<Data> =

        parse(byteString, ScalarTypeAdapters.DEFAULT)


    /**
     * Copies the bytes into a fresh Okio Buffer so the source-based parser can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =

        parse(
                Buffer().write(byteString),
                scalarTypeAdapters
        )

    /**
     * addSafeZone is nullable because its field is declared optional (the true flag in
     * RESPONSE_FIELDS), so a null server value yields Data(null) rather than an error.
     */
    data class Data(
        val addSafeZone: AddSafeZone?
    ) : Operation.Data {
        // When addSafeZone is null, a null object is written under the field name instead of
        // skipping it.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], addSafeZone?.marshaller())
        }

        companion object {
            /**
             * Each argument refers to a variable, not a literal, so the field's arguments are
             * resolved against this operation's variables when it is read or written. For example,
             * the rad argument takes whatever rad the mutation was built with.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "addSafeZone",
                "addSafeZone",
                mapOf<String, Any>(
                    "uid" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "uid"
                    ),
                    "groupId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "groupId"
                    ),
                    "name" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "name"
                    ),
                    "lat" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "lat"
                    ),
                    "lng" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "lng"
                    ),
                    "rad" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "rad"
                    ),
                    "address" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "address"
                    )
                ),
                true,
                null
            ))

            /**
             * Factory giving the same result as invoke, for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader: ResponseReader ->
                Data.invoke(reader)
            }

            /**
             * readObject runs its lambda only for a non-null object, so a null field leaves
             * addSafeZone null without calling AddSafeZone.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    addSafeZone = readObject<AddSafeZone>(RESPONSE_FIELDS[0]) {
                        AddSafeZone.invoke(it)
                    }
                )
            }
        }
    }

    /**
     * __typename defaults to "SafeZone" for hand-built instances. Parsed instances take whatever
     * type name the response carries.
     */
    data class AddSafeZone(
        val __typename: String = "SafeZone",
        val fragments: Fragments
    ) {
        /**
         * The type name is written first, then the fragment's fields are written into the same
         * writer, so they all land at one level of the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        override fun toString(): String {
            return "AddSafeZone(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
                    null, false, null))

            fun Mapper(): ResponseFieldMapper<AddSafeZone> = ResponseFieldMapper.invoke { reader:
                                                                                          ResponseReader -> AddSafeZone.invoke(reader) }

            /**
             * The !! throws if __typename is missing. The same reader is passed to
             * Fragments.invoke, so the fragment fields are read from this same JSON object, not a
             * nested one.
             */
            operator fun invoke(reader: ResponseReader): AddSafeZone = reader.run {
                AddSafeZone(__typename =
                readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
            }
        }

        /**
         * safeZoneFragment is non-null, so any AddSafeZone that exists always carries a fully read
         * fragment.
         */
        data class Fragments(
            val safeZoneFragment: SafeZoneFragment
        ) {
            /**
             * writeFragment merges the fragment's fields into the current object rather than
             * nesting them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeFragment(safeZoneFragment.marshaller())
            }

            override fun toString(): String {
                return "Fragments(safeZoneFragment=$safeZoneFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                        "__typename", "__typename", null))

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader:
                                                                                            ResponseReader -> Fragments.invoke(reader) }

                /**
                 * The !! turns a null fragment result into an exception, so a reply without the
                 * fragment's data fails parsing instead of producing a partial object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(safeZoneFragment =
                    readFragment<SafeZoneFragment>(RESPONSE_FIELDS[0]) { reader : ResponseReader -> SafeZoneFragment.invoke(reader) }!!)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "e0c5af268adde54babb60827f884e410d5f2d5ecdb85d0cf7db58b7247bbe645"

        /**
         * Minified once when the class loads. The text holds the mutation plus every fragment it
         * spreads, directly or through other fragments, so the request is self-contained. Any
         * change to the selection must also be mirrored in the reading classes above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation AddSafeZone(\$uid : String!, \$groupId: String!, \$name : String!, \$lat: String!, \$lng: String!, \$rad: Int!, \$address : String!) {\n  addSafeZone(uid: \$uid, groupId: \$groupId, name: \$name, lat: \$lat, lng: \$lng, rad: \$rad, address: \$address) {\n    __typename\n    ...SafeZoneFragment\n  }\n}\nfragment SafeZoneFragment on SafeZone {\n  __typename\n  id\n  vendorName\n  vendorId\n  groupName\n  watch {\n    __typename\n    ...WatchFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  group {\n    __typename\n    ...SafeZoneGroupFragment\n  }\n  name\n  lat\n  lng\n  rad\n  address\n  description\n  extra\n  create\n  update\n}\nfragment WatchFragment on Watch {\n  __typename\n  id\n  group {\n    __typename\n    ...WatchGroupFragment\n  }\n  vendor {\n    __typename\n    ...VendorFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  name\n  swKey\n  groupName\n  os\n  osName\n  osVersion\n  brand\n  phoneNumber\n  qrCode\n  countryPhoneCode\n  onlineStatus\n  status\n  activated\n  extra\n  create\n  update\n}\nfragment WatchGroupFragment on WatchGroup {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment VendorFragment on Vendor {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment UserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  birth\n  birthStr\n  weight\n  height\n  countryCode\n  emailAddress\n  emailConsent\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  emailConfirm\n  status\n  file {\n    __typename\n    ...FileFragment\n  }\n  extra\n  xcoin\n  currentStep\n  totalStep\n  create\n  update\n  children {\n    __typename\n    id\n    guardian {\n      __typename\n      ...SimpleUserFragment\n    }\n    ward {\n      __typename\n      ...SimpleUserFragment\n    }\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment SimpleUserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  countryCode\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  file {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  currentStep\n  totalStep\n  extra\n  contacts {\n    __typename\n    ...ContactsFragment\n  }\n}\nfragment ContactsFragment on Contact {\n  __typename\n  id\n  me {\n    __typename\n    ...ContactorFragment\n  }\n  contacter {\n    __typename\n    ...ContactorFragment\n  }\n  phoneNumber\n  extra\n  listOrder\n  file {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment ContactorFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  countryCode\n  countryPhoneCode\n  mobilePhoneNumber\n  phoneNumber\n}\nfragment SafeZoneGroupFragment on SafeZoneGroup {\n  __typename\n  id\n  name\n  status\n  description\n  create\n  update\n}"
        )

        /**
         * The name returned here must equal the one in the document's mutation header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AddSafeZone"
        }
    }
}
