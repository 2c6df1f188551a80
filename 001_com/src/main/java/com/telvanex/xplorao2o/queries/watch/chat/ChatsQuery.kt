/*
 * Builds a GraphQL query that asks the server for one page of chat entries for a given uid,
 * optionally narrowed by offset, limit and msgId. Each entry carries the SimpleChat fields listed
 * in the query document: id, msgId, readFlag, type, sender, receiver, data and create. Sending a
 * request starts from variables() and composeRequestBody(). Parsing runs the other way: parse()
 * goes through SimpleOperationResponseParser to responseFieldMapper, then down through Data,
 * ChatsNew, List and Fragments into SimpleChatFragment. The marshaller() methods walk the same
 * tree to write values back out. In each nested type, invoke and marshaller index one private
 * RESPONSE_FIELDS array, so field order and indices must stay in step between them.
 */
package com.telvanex.xplorao2o.queries.watch.chat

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.SimpleChatFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only uid is required. The other inputs default to Input.absent() and are then left out of the
 * request, while a defined Input holding null is sent as an explicit null. Because variables is
 * declared in the class body rather than the constructor, equals and hashCode compare only these
 * four parameters.
 */
data class ChatsQuery(val uid: String, val offset: Input<Int?> = Input.absent(), val limit: Input<Int?> = Input.absent(), val msgId: Input<String?> = Input.absent()) : Query<ChatsQuery.Data, ChatsQuery.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun composeRequestBody(): ByteString {
        // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
        // minified document text rather than relying on a persisted id.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that every parse overload ends in the
        // BufferedSource version below.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON response and uses responseFieldMapper() to build Data, so the
        // field order in the mappers below decides how the payload is decoded.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Data(val chatsNew: ChatsNew?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes chatsNew as a nested object through its own marshaller, or as null when the
            // server returned no chatsNew.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], if (this@Data.chatsNew != null) this@Data.chatsNew.marshaller() else null)
            }
        }

        companion object {

            /**
             * Each argument points at a query variable of the same name rather than a literal, so
             * it is resolved from the variables map of this instance. The true flag marks chatsNew
             * as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("chatsNew", "chatsNew", mapOf(
                    "uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
                    "offset" to mapOf("kind" to "Variable", "variableName" to "offset"),
                    "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                    "msgId" to mapOf("kind" to "Variable", "variableName" to "msgId")), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            fun invoke(reader: ResponseReader): Data {
                // When chatsNew is null in the response, readObject skips the lambda and Data
                // holds null.
                return Data(reader.readObject<ChatsNew>(RESPONSE_FIELDS[0]) { reader ->
                    ChatsNew.invoke(reader)
                })
            }
        }
    }

    /**
     * Both the list and its elements are nullable, so a missing list and a null entry inside it
     * are both kept as null.
     */
    data class ChatsNew(val __typename: String = "ChatList", val offset: Int?, val limit: Int?, val list: kotlin.collections.List<List?>?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], offset)
                writer.writeInt(RESPONSE_FIELDS[2], limit)
                // The lambda parameter named list shadows the property and is the same value. Null
                // entries are written as null objects, so positions in the list stay unchanged.
                writer.writeList(RESPONSE_FIELDS[3], list) { list, listItemWriter ->
                    if (list != null) {
                        for (list1 in list) {
                            listItemWriter.writeObject(if (list1 != null) list1.marshaller() else null)
                        }
                    }
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("offset", "offset", null, true, null), ResponseField.forInt("limit", "limit", null, true, null), ResponseField.forList("list", "list", null, true, null))

            fun Mapper(): ResponseFieldMapper<ChatsNew> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            fun invoke(reader: ResponseReader): ChatsNew {
                // __typename is declared non-optional, so a response without it throws at the !!
                // before offset, limit or list are read.
                return ChatsNew(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2]), reader.readList<List>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<List> { reader ->
                        List.invoke(reader)
                    }
                }
                )
            }
        }
    }

    /**
     * This class is named List and shadows Kotlin's List type, which is why ChatsNew has to spell
     * out kotlin.collections.List for its field.
     */
    data class List(val __typename: String = "SimpleChat", val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer, so its fields end up at the same level
                // as __typename rather than inside a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun Mapper(): ResponseFieldMapper<List> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            fun invoke(reader: ResponseReader): List {
                // Fragments reads from the same reader as this object, because the spread
                // fragment's fields sit directly in the list element's JSON object.
                return List(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))
            }
        }

        data class Fragments(val simpleChatFragment: SimpleChatFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(this@Fragments.simpleChatFragment.marshaller()) }
            }

            companion object {

                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { responseReader ->
                        invoke(responseReader)
                    }
                }

                fun invoke(reader: ResponseReader): Fragments {
                    // The fragment field is keyed on __typename, and a null result from
                    // readFragment throws at the !! instead of producing a List without chat data.
                    val simpleChatFragment = reader.readFragment<SimpleChatFragment>(RESPONSE_FIELDS[0]) { reader ->
                        SimpleChatFragment.invoke(reader)
                    }!!
                    return Fragments(simpleChatFragment)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "3725eeeb8b0fc85b2fef42ada71493f868453b61282dc50b690016b82ce4ee76"

        /**
         * The document is minified once, when the companion is initialised. It includes the
         * SimpleChatFragment definition because the query body refers to it with a spread. Its
         * variable names must match the keys written by the variables marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query Chats(\$uid : String!, \$offset: Int, \$limit: Int, \$msgId: String) {\n" +
                        "  chatsNew(uid: \$uid, offset: \$offset, limit: \$limit, msgId: \$msgId) {\n" +
                        "    __typename\n" +
                        "    offset\n" +
                        "    limit\n" +
                        "    list {\n" +
                        "      __typename\n" +
                        "      ...SimpleChatFragment\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment SimpleChatFragment on SimpleChat {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  msgId\n" +
                        "  readFlag\n" +
                        "  type\n" +
                        "  sender {\n" +
                        "    __typename\n" +
                        "    id\n" +
                        "  }\n" +
                        "  receiver {\n" +
                        "    __typename\n" +
                        "    id\n" +
                        "  }\n" +
                        "  data\n" +
                        "  create\n" +
                        "}")

        /**
         * "Chats" is the same name as the one declared in the query document header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Chats"
            }
        }
    }

    // Optional inputs are only written when they were explicitly defined.
    @Transient
    private val variables = object : Operation.Variables() {

        // uid is always written. For example, ChatsQuery("u1", limit = Input.fromNullable(20))
        // writes only uid and limit, and Input.fromNullable(null) for offset would also write
        // offset as null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke({ writer ->
                writer.writeString("uid", this@ChatsQuery.uid)
                if (this@ChatsQuery.offset.defined) {
                    writer.writeInt("offset", this@ChatsQuery.offset.value)
                }
                if (this@ChatsQuery.limit.defined) {
                    writer.writeInt("limit", this@ChatsQuery.limit.value)
                }
                if (this@ChatsQuery.msgId.defined) {
                    writer.writeString("msgId", this@ChatsQuery.msgId.value)
                }
            }
            )
        }

        override fun valueMap(): Map<String, Any?> {
            // This must list the same keys under the same defined checks as marshaller above, or
            // the two views of the variables will disagree. LinkedHashMap keeps the insertion
            // order uid, offset, limit, msgId.
            val valueMap = LinkedHashMap<String, Any?>()
            valueMap.put("uid", this@ChatsQuery.uid)
            if (this@ChatsQuery.offset.defined) {
                valueMap.put("offset", this@ChatsQuery.offset.value)
            }
            if (this@ChatsQuery.limit.defined) {
                valueMap.put("limit", this@ChatsQuery.limit.value)
            }
            if (this@ChatsQuery.msgId.defined) {
                valueMap.put("msgId", this@ChatsQuery.msgId.value)
            }
            return valueMap
        }
    }
}
