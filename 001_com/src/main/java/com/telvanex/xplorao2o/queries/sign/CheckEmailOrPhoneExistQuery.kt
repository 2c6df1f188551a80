/*
 * Defines a GraphQL query that asks the server whether an email or phone contact already exists
 * for a given contact type, and gets back one nullable Boolean. The query object carries its
 * variables, builds the request body through Apollo's composer and parses the JSON reply through
 * Apollo's response parser. Parsing uses the Data mapper, which reads the single response field
 * declared in RESPONSE_FIELDS. Optional variables are left out of both the variables map and the
 * marshalled body unless their Input is defined.
 */
package com.telvanex.xplorao2o.queries.sign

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
import com.telvanex.xplorao2o.type.UserContactType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only type is required. The other three default to Input.absent(), so they are left out entirely,
 * while an Input built from a null value is defined and is sent as an explicit null.
 */
data class CheckEmailOrPhoneExistQuery(val type: UserContactType, val email: Input<String> = Input.absent(), val countryCode: Input<String> = Input.absent(), val phoneNumber: Input<String> = Input.absent()) :
        Query<CheckEmailOrPhoneExistQuery.Data, CheckEmailOrPhoneExistQuery.Data, Operation.Variables> {

    /**
     * Uses default scalar adapters with no persisted-query mode, so the full query document is
     * included in the body.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * All composeRequestBody overloads end here. The composer serializes this operation together
     * with the map written by variables().
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Every parse overload ends at the BufferedSource version with two arguments. A ByteString is
     * first copied into an okio Buffer so it can be read as a source.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type parameter, so the parsed data is returned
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
        return Data.Mapper()
    }

    /**
     * checkEmailOrPhoneExist is nullable because its ResponseField is declared optional, so a null
     * or missing value in the reply becomes null here.
     */
    data class Data(val checkEmailOrPhoneExist: Boolean?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeBoolean(
                    RESPONSE_FIELDS[0],
                    checkEmailOrPhoneExist
                )
            }
        }

        companion object {
            /**
             * The argument map binds each field argument to the query variable of the same name.
             * Index 0 is shared by the marshaller and by invoke, so the two must keep the same
             * order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean(
                    "checkEmailOrPhoneExist",
                    "checkEmailOrPhoneExist",
                    mapOf(
                        "type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "type"
                        ),
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email"
                        ),
                        "countryCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryCode"
                        ),
                        "phoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Builds Data from the reader. Mapper wraps this so that SimpleOperationResponseParser
             * can turn the data object into Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readBoolean(RESPONSE_FIELDS[0]))
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    Data(reader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "0794ff44f0c34aa7285faf8932689f7510d40043d60f557806f8c7e5d5feb2d9"
        /**
         * The document is minified once, when the companion is initialized. The escaped \$ keeps
         * Kotlin from interpolating, so the literal GraphQL variable names reach the server.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                "query CheckEmailOrPhoneExist(\$type: UserContactType!, \$email: String, \$countryCode: String, \$phoneNumber: String) {\n" +
                        "  checkEmailOrPhoneExist(type: \$type, email: \$email, countryCode: \$countryCode, phoneNumber: \$phoneNumber)\n" +
                        "}"
        )
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "CheckEmailOrPhoneExist"
            }
        }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["type"] = type
            if (email.defined) {
                result["email"] = email.value
            }
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The enum is sent by its rawValue string, not by its Kotlin name. Optional
                    // fields follow the same defined checks as valueMap, so the body and the map
                    // stay consistent.
                    writer.writeString("type", type.rawValue)
                    if (email.defined) {
                        writer.writeString("email", email.value)
                    }
                    if (countryCode.defined) {
                        writer.writeString("countryCode", countryCode.value)
                    }
                    if (phoneNumber.defined) {
                        writer.writeString("phoneNumber", phoneNumber.value)
                    }
                }
            }
        }
    }
}
