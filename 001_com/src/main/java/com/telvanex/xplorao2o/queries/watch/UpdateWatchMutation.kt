/*
 * Describes the GraphQL mutation UpdateWatch for the Apollo client. It carries a required uid and
 * two optional strings, turns them into request variables, and reads back one nullable Boolean.
 * The client asks an instance for its query document, operation id and variables to compose the
 * request body. It then hands the reply to a parse overload, and every overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper.
 */
package com.telvanex.xplorao2o.queries.watch

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateWatchMutation(val uid: String, val countryCode: Input<String> = Input.absent(), val phoneNumber: Input<String> = Input.absent()) : Mutation<UpdateWatchMutation.Data, UpdateWatchMutation.Data, Operation.Variables> {
   @Transient private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
         val result = mutableMapOf<String, Any?>()
         result["uid"] = uid
         // An absent Input adds no key, so the server sees the variable omitted. A defined Input
         // whose value is null still adds the key with a null value.
         if (countryCode.defined) {
               result["countryCode"] = countryCode.value
         }
         if (phoneNumber.defined) {
               result["phoneNumber"] = phoneNumber.value
         }
         return result
      }

      override fun marshaller(): InputFieldMarshaller {
         return object: InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
               // The uid is always written. The optional strings use the same defined checks as
               // valueMap, so the map and the written variables stay in step.
               writer.writeString("uid", uid)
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

   /**
    * Both shorter overloads call the three-argument form with auto-persisted queries off and the
    * full query document included.
    */
   override fun composeRequestBody(): ByteString {
      return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
   }

   override fun wrapData(data: Data?): Data? {
      return data
   }

   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return composeRequestBody(false, true, scalarTypeAdapters)
   }

   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
   }

   override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
   }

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

   override fun parse(byteString: ByteString): Response<Data> {
      return parse(byteString, ScalarTypeAdapters.DEFAULT)
   }

   /**
    * The bytes are written into an okio Buffer so the BufferedSource overload can read them.
    */
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      val source = Buffer()
      source.write(byteString)
      return parse(source, scalarTypeAdapters)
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

   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      // Each parse maps the response root through this mapper, which reads the single updateWatch
      // field via Data.invoke.
      return ResponseFieldMapper { Data(it) }
   }

   override fun variables(): Operation.Variables {
      return variables
   }

   data class Data(val updateWatch: Boolean?) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
               writer.writeBoolean(RESPONSE_FIELDS[0], updateWatch)
            }
      }

      companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): Data {

               val field0 = reader.readBoolean(RESPONSE_FIELDS[0])

               return Data(
                  updateWatch = field0)
            }

            /**
             * The one ResponseField ties the response key updateWatch to the three mutation
             * variables. Index 0 is shared by invoke for reading and by marshaller for writing, so
             * both must change together if fields are added.
             */
            private val RESPONSE_FIELDS = arrayOf(
               ResponseField.forBoolean(
                  responseName = "updateWatch",
                  fieldName = "updateWatch",
                  arguments = mapOf(
                     "uid" to mapOf(
                           "kind" to "Variable",
                           "variableName" to "uid"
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
                  optional = true,
                  conditions = null
               )
            )

      }
   }

   companion object {
      const val OPERATION_ID: String = "49df722a888732f777fe2aab16635feffbf16d9dce6e3ba49b235267ed9cdb72"

      /**
       * The document is minified once, when the companion initializes. ${'$'} emits a literal
       * dollar sign, so the variables reach GraphQL as $uid, $countryCode and $phoneNumber.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation UpdateWatch(${'$'}uid : String!, ${'$'}countryCode : String, ${'$'}phoneNumber : String) {\n"
                  + "  updateWatch(uid: ${'$'}uid, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber)\n"
                  + "}"
      )

      /**
       * The name returned here matches the operation name written in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object: OperationName {
         override fun name(): String {
            return "UpdateWatch"
         }
      }
   }
}
