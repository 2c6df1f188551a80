/*
 * Defines a GraphQL mutation that sends an avatar id with optional fileId, name and listOrder, and
 * reads back one nullable integer. The variables object adds an optional input only when it is
 * defined, so absent inputs appear in neither the value map nor the marshalled request.
 * composeRequestBody passes the operation and its minified document to
 * OperationRequestBodyComposer. Each parse overload ends in SimpleOperationResponseParser, which
 * builds Data through Data.Mapper. Equality and hashing cover all four inputs.
 */
package com.telvanex.xplorao2o.queries.campaign.avatar

import com.apollographql.apollo.api.Input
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * id is always sent. The other three default to Input.absent(), which leaves them out of the
 * request entirely, while a defined Input holding null is still written as its key with a null
 * value.
 */
data class ModifyAvatarMutation(
        val id: String,
        val fileId: Input<String> = Input.absent(),
        val name: Input<String> = Input.absent(),
        val listOrder: Input<Int> = Input.absent()
) : Mutation<ModifyAvatarMutation.Data, ModifyAvatarMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<ModifyAvatarMutation.Data> = ModifyAvatarMutation.Data.Mapper()

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mutableMapOf<String, Any?>().also {
            it["id"] = id
            // Example: ModifyAvatarMutation("a1", name = Input.fromNullable("Hero")) yields
            // {id=a1, name=Hero}, with no fileId or listOrder keys.
            if (fileId.defined) it["fileId"] = fileId.value
            if (name.defined) it["name"] = name.value
            if (listOrder.defined) it["listOrder"] = listOrder.value
        }

        // Uses the same keys, order and defined checks as valueMap, so the two must be kept in
        // step when a variable is added or renamed.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("id", id)
            if (fileId.defined) it.writeString("fileId", fileId.value)
            if (name.defined) it.writeString("name", name.value)
            if (listOrder.defined) it.writeInt("listOrder", listOrder.value)
        }
    }

    /**
     * The default body has automatic persisted queries off and includes the full query document.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this@ModifyAvatarMutation,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a Buffer so this overload shares the BufferedSource parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
            source = source,
            operation = this@ModifyAvatarMutation,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Folds the same four fields that equals compares, in declaration order, with the usual
     * multiplier of 31, so equal mutations hash equally.
     */
    override fun hashCode(): Int {
        var __h = 0
        __h = __h * 31 + id.hashCode()
        __h = __h * 31 + fileId.hashCode()
        __h = __h * 31 + name.hashCode()
        __h = __h * 31 + listOrder.hashCode()

        return __h
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ModifyAvatarMutation) {
            return false
        } else {
            if (this.id != other.id) {
                return false
            }
            if (this.fileId != other.fileId) {
                return false
            }
            if (this.name != other.name) {
                return false
            }
            if (this.listOrder != other.listOrder) {
                return false
            }
        }

        return true
    }

    override fun toString(): String = "ModifyAvatarMutation(id=$id, fileId=$fileId, name=$name, listOrder=$listOrder)"


    companion object {
        /**
         * Returned by operationId() to identify this operation's document.
         */
        const val OPERATION_ID: String = "08c36e44fce96807b96f1d57e57b5f666abcb9ee29468d58c9f2803c25cd9b6f"

        /**
         * Minified once when the companion object loads. The variable names here must match the
         * keys written by valueMap and marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation ModifyAvatar(\$id: String!, \$fileId: String, \$name : String, \$listOrder : Int) {\n" +
                        "  modifyAvatar(id: \$id, fileId: \$fileId, name: \$name, listOrder: \$listOrder)\n" +
                        "}"
        )

        val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : OperationName {
            override fun name(): String = "ModifyAvatar"
        }
    }

    /**
     * modifyAvatar is nullable because its response field is declared optional. marshaller writes
     * it back under the same response field that invoke reads.
     */
    data class Data(val modifyAvatar: Int?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeInt(ModifyAvatarMutation.Data.Companion.RESPONSE_FIELDS[0], modifyAvatar)
        }

        companion object {
            /**
             * Each argument refers to a mutation variable by name, so these names must agree with
             * QUERY_DOCUMENT and the variables map.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    ResponseField.forInt(
                            responseName = "modifyAvatar",
                            fieldName = "modifyAvatar",
                            arguments = mapOf<String, Any>("id" to mapOf("kind" to "Variable", "variableName" to "id"), "fileId" to mapOf("kind" to "Variable", "variableName" to "fileId"), "name" to mapOf("kind" to "Variable", "variableName" to "name"), "listOrder" to mapOf("kind" to "Variable", "variableName" to "listOrder")),
                            optional = true,
                            conditions = null
                    )
            )

            /**
             * Reads only the first response field. A missing or null value becomes a Data with
             * modifyAvatar set to null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val field_modifyAvatar = reader.readInt(RESPONSE_FIELDS[0])
                return Data(modifyAvatar = field_modifyAvatar)

            }

            /**
             * The mapper forwards each reader to Companion(it), which resolves to the invoke
             * operator above.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper(
                    block = { Companion(it) }
            )

        }

    }

}
