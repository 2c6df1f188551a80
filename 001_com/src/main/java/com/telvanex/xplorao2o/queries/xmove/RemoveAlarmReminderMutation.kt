/*
 * Builds a GraphQL mutation named removeAlarmReminder that sends one reminderId string and reads
 * back a single nullable Int. The variables object exposes reminderId both as a map and through an
 * InputFieldMarshaller. The composeRequestBody overloads hand this operation to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * builds Data through responseFieldMapper. RESPONSE_FIELDS is shared by Data's reader and its
 * marshaller.
 */
package com.telvanex.xplorao2o.queries.xmove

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

/**
 * Two instances with the same reminderId are equal, since reminderId is the only constructor
 * property.
 */
data class RemoveAlarmReminderMutation (val reminderId : String) : Mutation<RemoveAlarmReminderMutation.Data, RemoveAlarmReminderMutation.Data, Operation.Variables> {

	override fun operationId(): String {
		return OPERATION_ID

	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT

	}

	override fun wrapData(data : Data?): Data? {
		return data

	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }
	}

	/**
	 * The object refers back to the enclosing mutation's reminderId, and the annotation marks its
	 * backing field transient for JVM serialization.
	 */
	@Transient
	private val variables : Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result : MutableMap<String, Any?> = mutableMapOf()
			// This key must match the $reminderId variable in QUERY_DOCUMENT and the variableName
			// in RESPONSE_FIELDS, or the argument will not bind.
			result.put("reminderId", reminderId)
			return result
		}

		override fun marshaller() : InputFieldMarshaller {
			return InputFieldMarshaller.invoke { writer ->
				writer.writeString("reminderId", this@RemoveAlarmReminderMutation.reminderId);
			}
		}
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun composeRequestBody(): ByteString {
		// The false and true arguments ask for no automatic persisted query and for the query text
		// to be included in the body.
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	}

	override fun parse(source : BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters : ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	}

	/**
	 * Every other parse overload comes through here, so response handling changes belong in this
	 * method.
	 */
	override fun parse(source : BufferedSource, scalarTypeAdapters : ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	override fun composeRequestBody(autoPersistQueries : Boolean, withQueryDocument : Boolean, scalarTypeAdapters : ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(
			this,
			autoPersistQueries,
			withQueryDocument,
			scalarTypeAdapters
		);
	}

	override fun parse(byteString : ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	override fun parse(byteString : ByteString, scalarTypeAdapters : ScalarTypeAdapters): Response<Data> {
		// The bytes are written into a new okio Buffer so that the BufferedSource overload does
		// the parsing.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	/**
	 * removeAlarmReminder is null when the response holds null for that field.
	 */
	data class Data (val removeAlarmReminder : Int?) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeInt(RESPONSE_FIELDS[0], this@Data.removeAlarmReminder)
			}
		}

		companion object {
			/**
			 * The true argument marks the field nullable. Index 0 is used by both the reader and
			 * the marshaller, so the array order must stay aligned with both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forInt("removeAlarmReminder", "removeAlarmReminder", mapOf("reminderId" to mapOf("kind" to "Variable", "variableName" to "reminderId")), true, null)
			)

			operator fun invoke(reader : ResponseReader): RemoveAlarmReminderMutation.Data {
				return Data(reader.readInt(RESPONSE_FIELDS[0]))
			}

			/**
			 * This mapper builds Data the same way responseFieldMapper does.
			 */
			fun Mapper() : ResponseFieldMapper<RemoveAlarmReminderMutation.Data> {
				return ResponseFieldMapper.invoke<RemoveAlarmReminderMutation.Data> { responseReader -> invoke(responseReader) }
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "0519697f1040f2c6644eddf5a3ee8703f6e3674e803b7226d139ea46e2e33ab7"
		/**
		 * The document is minified once, when the companion is initialized, and reused for every
		 * request body.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"mutation removeAlarmReminder(\$reminderId : String!) {\n" +
			"  removeAlarmReminder(reminderId: \$reminderId)\n" +
			"}"
		)
		val OPERATION_NAME: OperationName = object : OperationName {
		    override fun name(): String {
		        return "removeAlarmReminder"
		    }
		}
	}
}
