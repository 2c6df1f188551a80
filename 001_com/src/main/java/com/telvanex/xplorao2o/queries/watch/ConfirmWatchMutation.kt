/*
 * Sends a GraphQL mutation that confirms a watch for one device and qid, then reads back a single
 * nullable boolean. The outer class gives Apollo its operation name, id, minified document and
 * variables, and builds the variables from its two constructor strings. Request-body composition
 * and response parsing are handed to Apollo helpers. Each overload funnels into the one that takes
 * explicit scalar adapters. Parsing a ByteString wraps it in a Buffer and takes the BufferedSource
 * path, where SimpleOperationResponseParser runs this operation's mapper to build Data from a
 * ResponseReader.
 */
package com.telvanex.xplorao2o.queries.watch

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

data class ConfirmWatchMutation(val deviceId: String, val qid: String) : Mutation<ConfirmWatchMutation.Data, ConfirmWatchMutation.Data, Operation.Variables> {
     @Transient
     private val variables: Operation.Variables = object: Operation.Variables() {
          override fun marshaller(): InputFieldMarshaller {
               // Writes both arguments under names that match the $deviceId and $qid variables in
               // QUERY_DOCUMENT; if a name differed, the server's required variable would be left
               // unset.
               return InputFieldMarshaller.invoke { writer ->
                    writer.writeString("deviceId", deviceId)
                    writer.writeString("qid", qid)
               }
          }

          // Builds a fresh mutable map on each call, so a caller that changes the returned map
          // does not affect later calls.
          override fun valueMap(): Map<String, Any> {
               val result = mutableMapOf<String, Any>()
               result["deviceId"] = deviceId
               result["qid"] = qid
               return result
          }

     }

     override fun name(): OperationName {
          return OPERATION_NAME
     }

     override fun operationId(): String {
          return OPERATION_ID
     }

     override fun queryDocument(): String {
          return QUERY_DOCUMENT
     }

     override fun variables(): Operation.Variables {
          return variables
     }

     /**
      * Data and the wrapped data are the same type here, so the value passes through unchanged.
      */
     override fun wrapData(data: Data?): Data? {
          return data
     }
     override fun responseFieldMapper(): ResponseFieldMapper<Data>
     {
          // Builds Data through Data.invoke(reader), the same path that Data.Mapper() uses.
          return ResponseFieldMapper.invoke<Data> {
                    return@invoke Data(it)
               }
     }
     override fun composeRequestBody(): ByteString {
          // Passing false turns off automatic persisted queries and true includes the query text,
          // so the body carries the full QUERY_DOCUMENT and not only the operation id.
          return composeRequestBody(false,true, ScalarTypeAdapters.DEFAULT)
     }
     override fun parse(source: BufferedSource): Response<Data>
     {
          return parse(source, ScalarTypeAdapters.DEFAULT)
     }

     override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
          return composeRequestBody(false,true, scalarTypeAdapters)
     }
     override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
          return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
     }

     override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
     ): ByteString {
          return OperationRequestBodyComposer.compose(
               this,
               autoPersistQueries,
               withQueryDocument,
               scalarTypeAdapters
          )
     }
     override fun parse(byteString: ByteString): Response<Data>
     {
          return parse(byteString, ScalarTypeAdapters.DEFAULT)
     }
     override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
     {
          // Copies the bytes into a new okio Buffer so that the BufferedSource overload can parse
          // them.
          return parse(Buffer().write(byteString), scalarTypeAdapters)
     }
     /**
      * confirmWatch is null when the response omits the field or sends null, because the field is
      * declared optional.
      */
     data class Data(val confirmWatch: Boolean?): Operation.Data {
          override fun marshaller(): ResponseFieldMarshaller
          {
               return ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeBoolean(RESPONSE_FIELDS[0], confirmWatch)
               }
          }

          companion object {
               /**
                * Both the response name and the field name are confirmWatch, and its arguments are
                * bound to the deviceId and qid variables. The true marks the field optional, and
                * null means no conditions apply.
                */
               private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forBoolean(
                         "confirmWatch",
                         "confirmWatch",
                         mapOf<String, Any>(
                              "deviceId" to mapOf<String, Any>(
                                   "kind" to "Variable",
                                   "variableName" to "deviceId"
                              ),
                              "qid" to mapOf<String, Any>("kind" to "Variable", "variableName" to "qid")
                         ),
                         true,
                         null
                    )
               )

               operator fun invoke(reader: ResponseReader): Data {
                    val confirmWatch: Boolean? = reader.readBoolean(RESPONSE_FIELDS[0])
                    return Data(confirmWatch)
               }

               fun Mapper(): ResponseFieldMapper<Data>
               {
                    return ResponseFieldMapper.invoke<Data> {
                              return@invoke invoke(it)
                         }
               }
          }

     }

     companion object {
          /**
           * Minifying removes the extra whitespace, so these newlines do not reach the request.
           * The escaped dollar signs stop Kotlin from treating $deviceId and $qid as string
           * templates.
           */
          val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ConfirmWatch(\$deviceId : String!, \$qid : String!) {\n"
                  + "  confirmWatch(deviceId: \$deviceId, qid: \$qid)\n"
                  + "}")

          /**
           * Returned by operationId() as the operation's identifier. It would matter for persisted
           * queries, which composeRequestBody here turns off.
           */
          const val OPERATION_ID: String = "2d15a00373e9ee9f2fc4ce82b332d090bfc894ff30c5822235032f28dfa57885"

          val OPERATION_NAME: OperationName = object : OperationName {
               override fun name(): String {
                    return "ConfirmWatch"
               }
          }
     }
}
