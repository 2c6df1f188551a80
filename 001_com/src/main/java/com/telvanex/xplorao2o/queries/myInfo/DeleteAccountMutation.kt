/*
 * Builds and parses a GraphQL mutation that sends a password to the server's deleteAccount field
 * and reads back a nullable boolean. The password becomes the operation's single variable, which
 * is exposed both as a map and through a marshaller. Request bodies are assembled by
 * OperationRequestBodyComposer from this operation. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data's reader and
 * writer both use RESPONSE_FIELDS[0], so the parsing side and the serialising side always agree on
 * the field name and arguments.
 */
package com.telvanex.xplorao2o.queries.myInfo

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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteAccountMutation(
    val password: String
) : Mutation<DeleteAccountMutation.Data, DeleteAccountMutation.Data, Operation.Variables> {
    /**
     * Transient keeps this object out of Java serialization; it captures password from the
     * enclosing instance, so each mutation carries its own variable values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A fresh map is built on each call, holding the one entry whose key must match
            // $password in QUERY_DOCUMENT.
            val result = mutableMapOf<String, Any>()
            result["password"] = password
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes under the same "password" key as valueMap, so the variables JSON reads as
            // {"password": ...}.
            return InputFieldMarshaller { writer -> writer.writeString("password", password) }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data and the wrapped type are the same class, so nothing is wrapped.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Same mapper as Data.Mapper(); both delegate to Data.invoke.
        return ResponseFieldMapper.invoke { reader -> Data(reader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer so that the BufferedSource overload does all the
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
        // query text rather than relying on an automatically persisted query.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun toString(): String {
        return "DeleteAccountMutation(password=$password)"
    }

    /**
     * Equality and hashCode depend only on password, so two mutations with the same password
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteAccountMutation) return false
        val that = other as DeleteAccountMutation?
        if (password != that!!.password) return false
        return true
    }

    override fun hashCode(): Int {
        return password.hashCode()
    }

    /**
     * deleteAccount is null whenever the response field is null or absent, since the field is
     * declared nullable.
     */
    data class Data(val deleteAccount: Boolean?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeBoolean(RESPONSE_FIELDS[0], deleteAccount) }
        }

        override fun toString(): String {
            return "Data(deleteAccount=$deleteAccount)"
        }

        companion object {
            /**
             * The arguments map binds the field's password argument to the operation variable
             * "password"; true marks the field nullable and null means no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean("deleteAccount", "deleteAccount", mapOf<String, Any>(
                    "password" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "password"
                    )
                ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data(reader) }
            }

            /**
             * Reads "deleteAccount" from the response; for example {"deleteAccount": true} yields
             * Data(true).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteAccount"
            }
        }
        /**
         * The escaped \$ stops Kotlin string interpolation, so the GraphQL variable $password
         * reaches the minifier literally.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteAccount(\$password: String!) {\n  " +
                "deleteAccount(password: \$password)\n}")

        /**
         * Returned by operationId() and used wherever the operation is identified by id instead of
         * by its query text.
         */
        const val OPERATION_ID: String = "079ed3d63e49391a082d27ee1a18987abd47582eb900e04fc8ec98daf9f9362a"
    }
}
