/*
 * Describes one GraphQL mutation that changes a contact, and how to send it and read its result
 * with the Apollo client. The constructor takes a required contactId and three optional inputs.
 * The variables object turns these into the request's variable map, leaving out any input that was
 * never set. composeRequestBody sends the minified document along with those variables. The parse
 * overloads all read the reply through responseFieldMapper into Data, which holds one nullable
 * Int.
 */
package com.telvanex.xplorao2o.queries.watch.contact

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

data class ModifyContactMutation(
        val contactId: String,
        val contactName: Input<String> = Input.absent(),
        val fileId: Input<String> = Input.absent(),
        val isAdmin: Input<Boolean> = Input.absent()
) : Mutation<ModifyContactMutation.Data, ModifyContactMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization and built once for each instance; it reads the constructor
   * properties whenever it is asked for values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // contactId is always written. The other inputs are written only when defined, so an absent
    // Input leaves its key out, while an Input defined with null writes an explicit null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("contactId", contactId)
      if (contactName.defined) {
        put("contactName", contactName.value)
      }
      if (fileId.defined) {
        put("fileId", fileId.value)
      }
      if (isAdmin.defined) {
        put("isAdmin", isAdmin.value)
      }
    }

    // Must stay in step with valueMap above and with the $-variables declared in QUERY_DOCUMENT; a
    // name that differs here would send a variable the document does not declare.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("contactId", contactId)
      if (contactName.defined) {
        writer.writeString("contactName", contactName.value)
      }
      if (fileId.defined) {
        writer.writeString("fileId", fileId.value)
      }
      if (isAdmin.defined) {
        writer.writeBoolean("isAdmin", isAdmin.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands each response reader to Data.invoke, so this mapper and Data.Mapper() build the result
   * the same way.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, then takes the same path as the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document (withQueryDocument = true) and does not use automatic persisted
   * queries; the argument order matches the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val modifyContact: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only entry in RESPONSE_FIELDS, so writing and reading use the same field
      // description.
      it.writeInt(RESPONSE_FIELDS[0], modifyContact)
    }

    companion object {
      /**
       * Each argument refers by name to an operation variable. The true flag marks the field as
       * optional, so a null result is allowed.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forInt(
                      "modifyContact",
                      "modifyContact",
                      mapOf(
                              "contactId" to mapOf("kind" to "Variable", "variableName" to "contactId"),
                              "contactName" to mapOf("kind" to "Variable", "variableName" to "contactName"),
                              "fileId" to mapOf("kind" to "Variable", "variableName" to "fileId"),
                              "isAdmin" to mapOf("kind" to "Variable", "variableName" to "isAdmin")
                      ),
                      true,
                      null
              )
      )

      /**
       * readInt yields null when the reply has null for this field, which Data accepts.
       */
      operator fun invoke(reader: ResponseReader) = reader.run {
        Data(
                modifyContact = readInt(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifies this exact document for persisted-query requests, so it is tied to
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "0dd162fd214374df559e1760c49d3f04d4b46981f2881c94fb3a0e496dcece53"

    /**
     * The backslashes stop Kotlin from reading $ as a string template. minify removes the extra
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ModifyContact(\$contactId : String!, \$contactName : String, \$fileId : String, \$isAdmin : Boolean) {\n" +
                    "  modifyContact(contactId: \$contactId, contactName: \$contactName, fileId: \$fileId, isAdmin: \$isAdmin)\n" +
                    "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "ModifyContact"
    }
  }
}
