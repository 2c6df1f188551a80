/*
 * Defines a GraphQL query with no variables that fetches one app version record, and converts that
 * record between JSON and Kotlin objects. Requests are built by composeRequestBody from
 * QUERY_DOCUMENT and OPERATION_ID. Responses go through parse, which uses responseFieldMapper to
 * build Data, and Data in turn builds the nested GetAppVersion. The marshaller methods write
 * objects back out in the same field order. Each nested class keeps its own RESPONSE_FIELDS array,
 * and both reading and writing index it by position, so it must list fields in the order the query
 * selects them.
 */
package com.telvanex.xplorao2o.queries.mics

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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and wrapData returns its input
 * unchanged.
 */
class GetAppVersionQuery : Query<GetAppVersionQuery.Data, GetAppVersionQuery.Data, Operation.Variables> {
    /**
     * Holds one app version record; every property except __typename is nullable, matching the
     * optional flag set on each entry in RESPONSE_FIELDS.
     */
    data class GetAppVersion(
            val __typename: String = "AppVersion",
            val id: String?,
            val version: String?,
            val requireUpdate: YesOrNo?,
            val downloadUrl: String?,
            val description: String?,
            val create: Int?,
            val update: Int?
    ) {
        /**
         * Writes each property at the same index that invoke reads it from; requireUpdate is
         * written as its rawValue string, or null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The cast is required because writeCustom takes a CustomTypeField, and index 1 is
                // the only entry declared with forCustomType, using CustomType.ID.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.version)
                writer.writeString(RESPONSE_FIELDS[3], this.requireUpdate?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this.downloadUrl)
                writer.writeString(RESPONSE_FIELDS[5], this.description)
                writer.writeInt(RESPONSE_FIELDS[6], this.create)
                writer.writeInt(RESPONSE_FIELDS[7], this.update)

            }
        }

        companion object {
            /**
             * Index order matters: entry i must describe the i-th property read by invoke and
             * written by marshaller, so reordering one without the others mismatches fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("version", "version", null, true, null),
                    ResponseField.forEnum("requireUpdate", "requireUpdate", null, true, null),
                    ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)

            )

            /**
             * Reads the record field by field; __typename is declared non-optional, so the !!
             * throws if the reader yields null for it. The enum arrives as a string and is
             * converted through YesOrNo.safeValueOf only when present.
             */
            operator fun invoke(reader: ResponseReader): GetAppVersion {
                return GetAppVersion(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        version = reader.readString(RESPONSE_FIELDS[2]),
                        requireUpdate = reader.readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) },
                        downloadUrl = reader.readString(RESPONSE_FIELDS[4]),
                        description = reader.readString(RESPONSE_FIELDS[5]),
                        create = reader.readInt(RESPONSE_FIELDS[6]),
                        update = reader.readInt(RESPONSE_FIELDS[7])

                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface so the reader can be supplied
             * later by the caller.
             */
            fun Mapper(): ResponseFieldMapper<GetAppVersion> {
                return ResponseFieldMapper {
                    invoke(it)
                }

            }
        }

    }

    /**
     * Top-level response holder; getAppVersion is null when the server returns null for that
     * field.
     */
    data class Data(
            val getAppVersion: GetAppVersion?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.getAppVersion?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("getAppVersion", "getAppVersion", null, true, null)
            )


            /**
             * The lambda passed to readObject parses the nested object with the reader it is
             * handed, delegating to GetAppVersion.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        getAppVersion = reader.readObject<GetAppVersion>(RESPONSE_FIELDS[0]) {
                            GetAppVersion.invoke(it)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }

            }
        }
    }


    companion object {
        /**
         * Returned by operationId() and passed to the request composer to identify this operation.
         */
        const val OPERATION_ID = "d189be3e77a30dc8a0b17cf06aa14345709b87e7d9ef0415c49d746a7f359da6"
        /**
         * Minified once when the companion is initialised; the selected fields must stay in step
         * with GetAppVersion's RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetAppVersion {\n  getAppVersion {\n    __typename\n    id\n    version\n    requireUpdate\n    downloadUrl\n    description\n    create\n    update\n  }\n}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetAppVersion"
        }

    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point used by response parsing to turn the root reader into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * Every parse overload ends here: ByteString input is first copied into an okio Buffer, and
     * calls without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true turn off automatic query persisting and include the full query
     * document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisting and whether to include the document, for example true and
     * false to send only the operation identifier.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
