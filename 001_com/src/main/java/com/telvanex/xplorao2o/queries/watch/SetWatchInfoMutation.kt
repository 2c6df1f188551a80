/*
 * Defines a GraphQL mutation for the Apollo client that sends up to five optional string arguments
 * and reads back one nullable boolean. The caller builds an instance from Input values.
 * variables() exposes an object that turns the defined inputs into a map or into marshalled JSON.
 * composeRequestBody passes the operation to OperationRequestBodyComposer along with the document
 * and those variables. Response bytes go through the parse overloads into
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Instances hold no
 * mutable state, and equality is by value.
 */
package com.telvanex.xplorao2o.queries.watch

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument defaults to Input.absent(). An input whose defined flag is false is left out of
 * the request entirely. One that is defined with a null value is still sent, as null.
 */
data class SetWatchInfoMutation(
    val uid: Input<String> = Input.absent(),
    val name: Input<String> = Input.absent(),
    val qr: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val countryCode: Input<String> = Input.absent()
) : Mutation<SetWatchInfoMutation.Data, SetWatchInfoMutation.Data, Operation.Variables> {


    @Transient
    private val variables : Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on each call. For example, with only uid defined as "w1", the
        // result is {uid=w1} and has no other keys.
        override fun valueMap(): MutableMap<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (uid.defined) {
                result["uid"] = uid.value
            }
            if (name.defined) {
                result["name"] = name.value
            }
            if (qr.defined) {
                result["qr"] = qr.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            return result
        }

        // This writes the same keys in the same order as valueMap. Both must match the variable
        // names declared in QUERY_DOCUMENT, or the server receives variables the document does not
        // declare.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (uid.defined) {
                    writer.writeString("uid", uid.value as String?)
                }
                if (name.defined) {
                    writer.writeString("name", name.value as String?)
                }
                if (qr.defined) {
                    writer.writeString("qr", qr.value as String?)
                }
                if (phoneNumber.defined) {
                    writer.writeString("phoneNumber", phoneNumber.value as String?)
                }
                if (countryCode.defined) {
                    writer.writeString("countryCode", countryCode.value as String?)
                }
            }
        }

    }

    /**
     * Both Mutation type parameters are Data, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parse overloads all end at the last one. The ByteString forms copy the bytes into an
     * okio Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser reads the response JSON and builds Data through this operation's
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Equality covers exactly the five inputs. The variables field is derived from them, so it is
     * not compared.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetWatchInfoMutation) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (qr != other.qr) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        return true
    }

    /**
     * The running result starts from uid's hash and then, for each later field in declaration
     * order, is multiplied by 31 before that field's hash is added.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + qr.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
      return "SetWatchInfoMutation(uid=$uid, name=$name, qr=$qr, phoneNumber=$phoneNumber, countryCode=$countryCode)"
    }

    /**
     * This holds the single boolean the server returns. The field is declared optional, so it may
     * be null.
     */
    data class Data(val setWatchInfo: Boolean?) : Operation.Data {
        /**
         * Data is written under the same ResponseField that invoke reads from, so writing and
         * reading stay in step.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeBoolean(RESPONSE_FIELDS[0], setWatchInfo)
            }
        }

        companion object {
            /**
             * Both the response name and the field name are setWatchInfo. Each argument refers by
             * name to an operation variable rather than holding a literal. The true argument marks
             * the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forBoolean(
                        "setWatchInfo", "setWatchInfo", mapOf(
                            "uid" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "uid"
                            ), "name" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "name"
                            ), "qr" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "qr"
                            ), "phoneNumber" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "phoneNumber"
                            ), "countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode")
                        ), true, null
                    )
                )

            /**
             * Mapper, invoke and responseFieldMapper all read the same single boolean at index 0.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader -> invoke(reader)}

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readBoolean(RESPONSE_FIELDS[0])
                )
            }

        }

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (setWatchInfo != other.setWatchInfo) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null value hashes to 0.
            return setWatchInfo?.hashCode() ?: 0
        }

        override fun toString(): String {
          return "Data(setWatchInfo=$setWatchInfo)"
        }

    }

    /**
     * The defaults turn off automatic persisted queries and include the full query document in the
     * body.
     */
    override fun composeRequestBody(): ByteString =
        composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose( operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters )
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return com.apollographql.apollo.api.internal.ResponseFieldMapper { reader -> Data.invoke(reader)}
    }

    override fun variables(): com.apollographql.apollo.api.Operation.Variables {
        return variables
    }

    companion object {
        const val OPERATION_ID: String = "6592f80c8d862da2cdeab542430747d0d533cdd209ac932adbec7d4f92e98ea2"
        /**
         * The document is minified once, when the companion object is initialised. The \$ escapes
         * stop Kotlin string interpolation, so the text keeps GraphQL variables such as $uid. All
         * five are declared as nullable String, which matches the Input<String> properties.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify( "mutation SetWatchInfo(\$uid: String, \$name : String, \$qr: String, \$phoneNumber : String, \$countryCode : String) {\n" + "  setWatchInfo(uid: \$uid, name: \$name, qr: \$qr, phoneNumber: \$phoneNumber, countryCode: \$countryCode)\n" + "}" )
        /**
         * The name SetWatchInfo matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String {
            return "SetWatchInfo"
        }
        }

    }
}
