/*
 * Defines an Apollo GraphQL query that sends three string arguments (qrCode, qrt, qrc) to the
 * watchState field and turns the JSON reply into typed objects. Requests are built by
 * composeRequestBody, which pairs the minified QUERY_DOCUMENT with the variables object. Replies
 * come back through parse, which hands the source to SimpleOperationResponseParser, and the parser
 * calls responseFieldMapper to build Data. Data reads the optional watchState object, WatchState
 * reads its __typename and then Fragments, and Fragments builds a WatchStateFragment from that
 * same object. The marshaller methods walk the same tree the other way, writing each level back
 * out.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.fragment.WatchStateFragment

/**
 * Equality and hashCode of this data class come only from the three constructor strings, so two
 * queries with the same arguments compare equal.
 */
data class WatchStateQuery(
    val qrCode: String,
    val qrt: String,
    val qrc: String
) : Query<WatchStateQuery.Data, WatchStateQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("qrCode", qrCode)
                writer.writeString("qrt", qrt)
                writer.writeString("qrc", qrc)
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["qrCode"] = qrCode
            result["qrt"] = qrt
            result["qrc"] = qrc
            return result
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped result type, so the parsed value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * Sends the full query text with automatic persisted queries turned off, using the default
     * scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                ScalarTypeAdapters.DEFAULT
        )
    }

    override fun parse(source: okio.BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        )
    }

    /**
     * Every parse overload ends here, so the result is always built through responseFieldMapper.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )
    }

    override fun parse(byteString: okio.ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Copies the bytes into an in-memory buffer so that byte input and stream input reach the
     * parser through the same path.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source = okio.Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    data class WatchState(
        val __typename: String = "WatchState",

        val fragments: Fragments
    ) {
        data class Fragments(
            val watchStateFragment: WatchStateFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(watchStateFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is read from the same JSON object as WatchState, not from a
                    // nested one. If readFragment returns null, the non-null assertion throws and
                    // the parse fails.
                    val watchStateFragment = reader.readFragment<WatchStateFragment>(RESPONSE_FIELDS[0]) {
                        WatchStateFragment(it)
                    }!!
                    return Fragments(watchStateFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { Fragments(it) }
                }
            }
        }

        /**
         * __typename is written first, and then the fragment writes its own fields into this same
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments receives the same reader, so the fragment fields are read from this object
             * after __typename.
             */
            operator fun invoke(reader: ResponseReader): WatchState {
                return WatchState(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<WatchState> {
                return ResponseFieldMapper {
                    WatchState(it)
                }
            }
        }
    }

    data class Data(
        val watchState: WatchState?
    ) : Operation.Data {
        /**
         * A null watchState is written as a JSON null instead of an object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], watchState?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties each watchState argument to a query variable by name, so the
             * field is resolved with the query's current values. The true flag marks the field
             * optional, which matches the nullable watchState property.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forObject("watchState", "watchState", mapOf<String, Any?>(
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
                    ), true, null
                    )
            )

            /**
             * Each nested level is built by passing the reader down, so Data depends on
             * WatchState, which in turn depends on Fragments, to consume the object's fields.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        watchState = reader.readObject<WatchState>(
                                RESPONSE_FIELDS[0]) { reader ->
                            WatchState(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    Data(it)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "29e9a0eaef28203ffb117865ba46abb2259542bf672fc1f2da72e65eb3f6ea30"

        /**
         * Minified once when the companion object loads. The fragment definition is sent in the
         * same document because GraphQL requires every spread fragment to be defined in the
         * request.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                "query WatchState(\$qrCode : String!, \$qrt: String!, \$qrc: String!) {\n" +
                        "  watchState(qrCode: \$qrCode, qrt: \$qrt, qrc: \$qrc) {\n" +
                        "    __typename\n" +
                        "    ...WatchStateFragment\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment WatchStateFragment on WatchState {\n" +
                        "  __typename\n" +
                        "  state\n" +
                        "  pn\n" +
                        "  countryCode\n" +
                        "  deviceType\n" +
                        "}"
        )

        /**
         * The name "WatchState" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "WatchState"
            }
        }
    }
}
