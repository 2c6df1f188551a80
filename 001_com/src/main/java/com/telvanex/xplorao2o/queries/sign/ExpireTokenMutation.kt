/*
 * Defines a GraphQL mutation with no variables that asks the server for an expireToken object and
 * reads back its __typename and token strings. Request bodies are built by
 * OperationRequestBodyComposer from the minified query document in the companion object. Every
 * parse overload feeds SimpleOperationResponseParser, which builds Data through its reader, and
 * Data's reader builds ExpireToken through its own. The marshallers write values out through the
 * same RESPONSE_FIELDS arrays that the readers use.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ExpireTokenMutation : Mutation<ExpireTokenMutation.Data, ExpireTokenMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The positional flags match the named overload below, so this sends autoPersistQueries false
   * and withQueryDocument true, which means the full query text is included.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(

  operation = this,
  autoPersistQueries = autoPersistQueries,
  withQueryDocument = withQueryDocument,
  scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data serves as both the raw and the wrapped type, so the value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
			Data(it)
	}

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so the parse takes the same BufferedSource path as the
   * stream overloads.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The whole parse path ends here, so both the ByteString and the BufferedSource overloads use
   * the given or default scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  data class Data(
    val expireToken: ExpireToken?
  ) : Operation.Data {
    // A null expireToken is written as null, because the safe call yields no marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], expireToken?.marshaller())
    }

    companion object {
      /**
       * The field is declared optional, so a null or missing expireToken in the response gives
       * Data(null) rather than an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("expireToken", "expireToken", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
          Data(it)
      }

      /**
       * readObject calls the lambda only when an object is present, and that lambda builds
       * ExpireToken from the nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val expireToken: ExpireToken? = reader.readObject<ExpireToken> (RESPONSE_FIELDS[0]) {
						ExpireToken(it)
				}

        return Data(
            expireToken = expireToken
        )
      }
    }
  }

  /**
   * The "Token" default for __typename only applies when the class is built directly, since the
   * reader always passes the value it read.
   */
  data class ExpireToken(
    val __typename: String = "Token",
    val token: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      /**
       * Both fields are declared non-optional, so the order here must match the indexes that
       * marshaller and invoke use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null,
          false, null), ResponseField.forString("token", "token", null, false, null))

      fun Mapper(): ResponseFieldMapper<ExpireToken> = ResponseFieldMapper.invoke {
          ExpireToken(it)
      }

      /**
       * The !! assertions throw NullPointerException if the response has no __typename or token
       * string.
       */
      operator fun invoke(reader: ResponseReader): ExpireToken {
        return ExpireToken(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            token = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f80fd2c8f866bd84937946309d224523dd49e3c984e894446e870a75ae8f63bd"

    /**
     * The query is minified once, when the companion is first used, and the result is reused by
     * every queryDocument call.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
  "mutation ExpireToken {\n" +"  expireToken {\n" +"    __typename\n" +"    token\n" +"  }\n" +"}"
  )

    /**
     * The name is written here by hand, so it must stay in step with the name after mutation in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String {
          return "ExpireToken"
        }
      }
  }
}
