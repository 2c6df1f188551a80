/*
 * Sends a GraphQL mutation that asks the server to reboot the item with the given uid, and reads
 * back a nullable boolean. The uid is exposed both as a variable map and through an input
 * marshaller. Request bodies are composed from the minified document in the companion object.
 * Every parse overload funnels into SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper and the companion invoke.
 */
package com.telvanex.xplorao2o.queries.watch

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

data class RebootMutation(
  val uid: String,
) : Mutation<RebootMutation.Data, RebootMutation.Data, Operation.Variables> {
  /**
   * The JVM field is transient, so Java serialization skips this anonymous object. Because it is
   * not a constructor parameter, data-class equality and hashCode depend on uid alone.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // This map and the marshaller below must stay in step: both expose the single key "uid", so
    // any new variable has to be added to both.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["uid"] = this@RebootMutation.uid
    }

    override fun marshaller() = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("uid", this@RebootMutation.uid)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is also the wrapper type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): RebootMutation.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * The default body carries the full document text with no persisted-query data and uses the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

  /**
   * Each parse overload ends at the BufferedSource overload with explicit adapters; the ones
   * without adapters pass ScalarTypeAdapters.DEFAULT.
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
    // The bytes are written into a fresh Buffer so the BufferedSource overload can read them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  data class Data(
    val reboot: Boolean?,
  ) : Operation.Data {
    /**
     * Writes the value under the same RESPONSE_FIELDS[0] entry that invoke reads, so a null reboot
     * round-trips because the field is optional.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.reboot)
    }

    companion object {
      /**
       * The argument map binds the field's uid argument to the variable named "uid", which is the
       * key that valueMap supplies.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forBoolean(
          responseName = "reboot",
          fieldName = "reboot",
          arguments = mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid")),
          optional = true,
          conditions = null)
      )

      /**
       * A null or absent reboot value in the response yields Data with reboot set to null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val reboot = reader.readBoolean(RESPONSE_FIELDS[0])

        return Data(
          reboot = reboot
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "7ce14e4b6a13da1cb5abcd28d687028e8072bc4bad0a8327036e66ec229c7f05"

    /**
     * The dollar signs are escaped so Kotlin keeps "$uid" literally in the document text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation reboot(\$uid : String!) {\n  reboot(uid: \$uid)\n}"
    )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "reboot"
      }
    }
  }
}
