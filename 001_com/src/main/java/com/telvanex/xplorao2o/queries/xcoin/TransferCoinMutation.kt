/*
 * Apollo GraphQL mutation that asks the server to move a coin amount from src to dest and reads
 * back a nullable Boolean named transferCoin. The constructor's three values feed the Variables
 * object, which both lists them by name and writes them out when the request body is composed. The
 * companion holds the minified query text, the operation id and the operation name. On the way
 * back, the parse overloads hand the response to SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
 */
package com.telvanex.xplorao2o.queries.xcoin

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

data class TransferCoinMutation(
	val src: String, 
	val dest: String, 
	val coin: Int
) : Mutation<TransferCoinMutation.Data, TransferCoinMutation.Data, Operation.Variables> {
  
  /**
   * Transient keeps this anonymous object out of Java serialization of the mutation; it holds no
   * state of its own and reads the constructor properties on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // These keys must match the $src, $dest and $coin variable names declared in QUERY_DOCUMENT.
      return mapOf(
		  "src" to src,
		  "dest" to dest,
		  "coin" to coin
        )
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
		writer.writeString("src", src)
		writer.writeString("dest", dest)
		// coin is written as an Int, matching the Int! type declared in the query.
		writer.writeInt("coin", coin)
	}
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The data type and the wrapped type are the same here, so data passes through unchanged, null
   * included.
   */
  override fun wrapData(data: TransferCoinMutation.Data?): TransferCoinMutation.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
	Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  // Wraps the bytes in a buffer and parses them like a stream
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
   * goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
  	val transferCoin: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeBoolean(RESPONSE_FIELDS[0], transferCoin) }

    companion object {
      /**
       * One Boolean field whose arguments point at the three operation variables; the true flag
       * marks it optional, so a null value in the response is accepted.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forBoolean("transferCoin", "transferCoin", mapOf(
		  "src" to mapOf( "kind" to "Variable",
			  "variableName" to "src"),
		  "dest" to mapOf( "kind" to "Variable",
			  "variableName" to "dest"),
		  "coin" to mapOf( "kind" to "Variable",
			  "variableName" to "coin")
	  ), true, null))

      /**
       * Reads that single field from the reader; a null value yields Data(transferCoin = null).
       */
      operator fun invoke(reader: ResponseReader): TransferCoinMutation.Data = Data(
		reader.readBoolean(RESPONSE_FIELDS[0]))

      fun Mapper(): ResponseFieldMapper<TransferCoinMutation.Data> = ResponseFieldMapper {
		Data(it)
	  }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "df58c25ef7ebbbedd3e45f3401128f6c0975b842d556294eb650b9e6f9c907cd"

    /**
     * Margins are trimmed and the text minified once, when the companion is initialized; each
     * ${'$'} emits a literal dollar sign.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation TransferCoin(${'$'}src: String!, ${'$'}dest: String!, ${'$'}coin: Int!) {
      |  transferCoin(src: ${'$'}src, dest: ${'$'}dest, coin: ${'$'}coin)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TransferCoin"
    }
  }
}
