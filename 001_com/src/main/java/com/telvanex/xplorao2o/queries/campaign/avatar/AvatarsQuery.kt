/*
 * Builds the GraphQL "Avatars" query for Apollo's runtime: it holds the optional id variable,
 * writes it into the request body, and turns the JSON reply back into typed objects. A reply goes
 * from parse() to SimpleOperationResponseParser and then to responseFieldMapper(). From there
 * Data.invoke reads the list, Avatar.invoke reads each item, and File.invoke and Fragments.invoke
 * read the nested file. Each nested type keeps its own RESPONSE_FIELDS array, and its reader and
 * marshaller both index into that array, so the array, both walks and the text in QUERY_DOCUMENT
 * have to change together.
 */
package com.telvanex.xplorao2o.queries.campaign.avatar

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.telvanex.xplorao2o.fragment.FileFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.BufferedSource
import okio.ByteString

/**
 * id defaults to Input.absent(), so AvatarsQuery() sends no id variable at all. An Input that is
 * defined with a null value is still written, as an explicit null. Because this is a data class,
 * two queries with equal id compare equal.
 */
data class AvatarsQuery(val id: Input<String> = Input.absent()) : Query<AvatarsQuery.Data, AvatarsQuery.Data, Operation.Variables> {

    /**
     * Returns the minified text that is built once, in the companion object, rather than minifying
     * it on every call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are the same class, so the parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this mapper for the top-level "data" object, and it hands reading over to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Default body: automatic persisted queries off, the query text included, and the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * This is the only overload that passes every option through; the two above fix the flags to
     * false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Each source and byte-string overload fills in ScalarTypeAdapters.DEFAULT when it is not
     * given and ends in the two-argument source version.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into a Buffer; its
        // contents are parsed as a BufferedSource, so the byte-string overloads end up on the same
        // SimpleOperationResponseParser path as the source overloads.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the same literal as OPERATION_ID in the companion object, so an edit to one has to
     * be copied to the other.
     */
    override fun operationId(): String {
        return "64218cbddfe3b4da3c82c3c4624ea71d4738de5bca8376f732e0e69f96bfec38"
    }

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // Example: AvatarsQuery(Input.optional("a1")) gives {"id": "a1"}, while AvatarsQuery()
            // gives an empty map.
            val result = mutableMapOf<String, Any?>()
            if (id.defined) {
                result["id"] = id.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // This uses the same defined check as valueMap, so the request body and the
                    // variable map agree. The value is written as a string under "id" to match
                    // "$id: String".
                    if (id.defined) {
                        writer.writeString("id", id.value as String?)
                    }
                }
            }
        }
    }

    /**
     * Both the list and its items are nullable, which matches the optional flag on the "avatars"
     * field below.
     */
    data class Data(
            val avatars: List<Avatar?>?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // If avatars is null, the lambda writes no items. A null item passes a null
                    // marshaller to writeObject.
                    writer.writeList(RESPONSE_FIELDS[0], avatars) { value: List<Avatar?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                        if (value != null) {
                            for (item in value) {
                                listItemWriter.writeObject(item?.marshaller())
                            }
                        }

                    }
                }
            }
        }

        companion object {
            /**
             * The field carries an argument id that is bound to the query variable id, the same
             * binding as "avatars(id: $id)" in the query text.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forList("avatars", "avatars", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null))

            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // Each list element is read as an object through Avatar.invoke; the list itself
                // may come back null because the field is optional.
                return Data(reader.readList(RESPONSE_FIELDS[0]) { listItemReader: ResponseReader.ListItemReader -> listItemReader.readObject { reader1: ResponseReader -> Avatar.invoke(reader1) }})
            }
        }
    }

    /**
     * The constructor parameters follow the order of RESPONSE_FIELDS, and the invoke below builds
     * the object by position in that order.
     */
    data class Avatar(
            val __typename: String = "Avatar",
            val id: String,
            val name: String?,
            val file: File?,
            val listOrder: Int?,
            val create: Int?,
            val update: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Avatar.RESPONSE_FIELDS[0], __typename)
                    // id is declared as CustomType.ID, so it goes through the scalar adapters. The
                    // cast is needed because the array is typed as plain ResponseField.
                    writer.writeCustom(Avatar.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(Avatar.RESPONSE_FIELDS[2], name)
                    writer.writeObject(Avatar.RESPONSE_FIELDS[3], file?.marshaller())
                    writer.writeInt(Avatar.RESPONSE_FIELDS[4], listOrder)
                    writer.writeInt(Avatar.RESPONSE_FIELDS[5], create)
                    writer.writeInt(Avatar.RESPONSE_FIELDS[6], update)
                }
            }
        }

        companion object {
            /**
             * Only __typename and id are non-nullable here. The indices 0 to 6 are shared with the
             * marshaller and invoke, so inserting a field means shifting all three.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forObject("file", "file", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)
            )

            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Avatar> {
                return object : ResponseFieldMapper<Avatar> {
                    override fun map(responseReader: ResponseReader): Avatar {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Avatar {
                // The !! on __typename and id makes a missing value throw NullPointerException,
                // while the other five values may be null.
                return Avatar(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(RESPONSE_FIELDS[2]), reader.readObject(RESPONSE_FIELDS[3]) { reader1: ResponseReader -> File.invoke(reader1)
                }, reader.readInt(RESPONSE_FIELDS[4]), reader.readInt(RESPONSE_FIELDS[5]), reader.readInt(RESPONSE_FIELDS[6]))
            }
        }
    }

    /**
     * The file's own fields are not stored here; they are reached through fragments.fileFragment.
     */
    data class File(
            val __typename: String = "File",
            val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(File.RESPONSE_FIELDS[0], __typename)
                    // The fragment is written into the same writer rather than into a nested
                    // object, because its fields sit on the file object next to __typename.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<File> {
                return object : ResponseFieldMapper<File> {
                    override fun map(responseReader: ResponseReader): File {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): File {
                // Only index 0 of this class's array is read. Fragments.invoke then reads from the
                // same reader, so the fragment sees the same file object's fields.
                return File(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))
            }
        }

        data class Fragments(
                val fileFragment: FileFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // This writes the FileFragment fields straight into the enclosing file
                        // object.
                        writer.writeFragment(fileFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                @Suppress("UNCHECKED_CAST")
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments {
                            return invoke(responseReader)
                        }
                    }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null result from readFragment throws NullPointerException here, because
                    // fileFragment is non-nullable.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader1: ResponseReader -> FileFragment.invoke(reader1) }!!)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "64218cbddfe3b4da3c82c3c4624ea71d4738de5bca8376f732e0e69f96bfec38"
        /**
         * Minified once, when the companion object loads. The "\$" escapes stop Kotlin string
         * templates, so "$id" reaches the server as written. The FileFragment definition has to
         * travel with the query because the file selection spreads "...FileFragment".
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query Avatars(\$id: String) {\n" +
                        "  avatars(id: \$id) {\n" +
                        "    __typename\n" +
                        "    id\n" +
                        "    name\n" +
                        "    file {\n" +
                        "      __typename\n" +
                        "      ...FileFragment\n" +
                        "    }\n" +
                        "    listOrder\n" +
                        "    create\n" +
                        "    update\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment FileFragment on File {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "}"
        )

        /**
         * "Avatars" matches the operation name in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Avatars"
            }
        }
    }


}
