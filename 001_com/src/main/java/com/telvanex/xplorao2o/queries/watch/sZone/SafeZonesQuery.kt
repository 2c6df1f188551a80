/*
 * Defines a GraphQL query that asks the server for the safe zones tied to one uid and turns the
 * JSON reply into typed Kotlin objects. The uid given to the constructor is exposed through a
 * private Variables object, which the request composer serializes together with the minified query
 * document. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data. Data reads a list of SafeZone wrappers, and each wrapper
 * reads its __typename and then hands all other fields to SafeZoneFragment. The marshaller methods
 * walk the same tree to write it out, using the same RESPONSE_FIELDS descriptors that the readers
 * use.
 */
package com.telvanex.xplorao2o.queries.watch.sZone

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
import com.telvanex.xplorao2o.fragment.SafeZoneFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query's equals and hashCode depend only on uid, because it is the only constructor property,
 * so two queries for the same uid compare equal.
 */
data class SafeZonesQuery(
    val uid: String
) : Query<SafeZonesQuery.Data, SafeZonesQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID: String = "c3eb29b4b4452a9ca7fb3ab4a3394c42793d3174b460a94d45c1143d3311941e"

        /**
         * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $uid would
         * be read as a Kotlin string template. trimMargin strips everything up to each leading '|'
         * before the text is minified. Every fragment spread in the tree is also defined here,
         * since GraphQL requires a document to declare each fragment it uses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query SafeZones(${'$'}uid: String!) {
          |  safeZones(uid: ${'$'}uid) {
          |    __typename
          |    ...SafeZoneFragment
          |  }
          |}
          |fragment SafeZoneFragment on SafeZone {
          |  __typename
          |  id
          |  vendorName
          |  vendorId
          |  groupName
          |  watch {
          |    __typename
          |    ...WatchFragment
          |  }
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  group {
          |    __typename
          |    ...SafeZoneGroupFragment
          |  }
          |  name
          |  lat
          |  lng
          |  rad
          |  address
          |  description
          |  extra
          |  create
          |  update
          |}
          |fragment WatchFragment on Watch {
          |  __typename
          |  id
          |  group {
          |    __typename
          |    ...WatchGroupFragment
          |  }
          |  vendor {
          |    __typename
          |    ...VendorFragment
          |  }
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  name
          |  swKey
          |  groupName
          |  os
          |  osName
          |  osVersion
          |  brand
          |  phoneNumber
          |  qrCode
          |  countryPhoneCode
          |  onlineStatus
          |  status
          |  activated
          |  extra
          |  create
          |  update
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
          |fragment VendorFragment on Vendor {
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
         * Anonymous OperationName whose value matches the operation name "SafeZones" declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SafeZones"
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Sends the full query text with persisted-query mode off and the default scalar adapters, so
     * callers need no extra arguments.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Same defaults as the no-argument overload, except that the caller supplies the scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Lets the caller choose both flags, for example withQueryDocument = false to leave the
     * document text out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Data is both the raw and the wrapped data type, so wrapping passes the value through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call returns a new mapper that runs Data.invoke on the root reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload delegates here, so this is the single point where parsing
     * actually happens.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Call chain: parse(byteString) goes to parse(byteString, DEFAULT), then to the BufferedSource
     * overload, then to SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer, so the BufferedSource path can read them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Returns the per-instance variables object that is built when the query is constructed.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * safeZones is nullable at both levels: a null list stays null, and null entries inside a list
     * are kept as null elements.
     */
    data class Data(
        val safeZones: List<SafeZone?>?
    ) : Operation.Data {
        /**
         * Because of value?.forEach, a null list writes no items. Each null element reaches
         * writeObject as null, because value?.marshaller() evaluates to null.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], safeZones) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }

        companion object {
            /**
             * The argument map marks uid as a reference to the variable named "uid" rather than a
             * literal, matching $uid in the document. The true flag marks the field as optional,
             * matching the nullable List type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("safeZones", "safeZones", mapOf<String, Any>(
                    "uid" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "uid"
                )), true, null)
                )

            /**
             * Produces the same Data as responseFieldMapper(), through the companion's invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

            /**
             * readList runs the lambda once per element, and readObject builds each SafeZone from
             * that element's nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                safeZones = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject { SafeZone(it) }
                }
            )
        }
    }

    /**
     * Wrapper that keeps the GraphQL type name beside the parsed fragment. The type name defaults
     * to "SafeZone" when the object is built in code.
     */
    data class SafeZone(
        val __typename: String = "SafeZone",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then writes the fragment's fields into the same writer, so
         * the output is one flat object rather than a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
                )

            fun Mapper(): ResponseFieldMapper<SafeZone> = ResponseFieldMapper { SafeZone(it) }

            /**
             * The !! throws a NullPointerException when __typename is missing or null, so such a
             * reply fails to parse instead of producing a partial SafeZone. The fragment fields
             * are then read from the same reader.
             */
            operator fun invoke(reader: ResponseReader): SafeZone = SafeZone(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }

        /**
         * Holds the SafeZoneFragment parsed from the same JSON object as the enclosing wrapper.
         */
        data class Fragments(
            val safeZoneFragment: SafeZoneFragment
        ) {
            /**
             * writeFragment merges the fragment's own fields into the current object instead of
             * nesting them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(safeZoneFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }

                /**
                 * The result of readFragment is forced with !!, so a null fragment from the reader
                 * throws instead of yielding an empty wrapper.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                    SafeZoneFragment(reader)
                }!!)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes uid as the string input "uid", matching the non-null $uid: String! declared in
        // QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("uid", this@SafeZonesQuery.uid)
        }

        // Builds a new map on each call with exactly one entry. uid is a non-null String, so it
        // fits the Map<String, Any> value type.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
            "uid" to this@SafeZonesQuery.uid
        )
    }
}
