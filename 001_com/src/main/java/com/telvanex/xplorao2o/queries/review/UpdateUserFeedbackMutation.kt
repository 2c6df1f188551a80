package com.telvanex.xplorao2o.queries.review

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
import com.telvanex.xplorao2o.fragment.UserFeedbackFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateUserFeedbackMutation(
	val uid: String,
	val review: String
) : Mutation<UpdateUserFeedbackMutation.Data, UpdateUserFeedbackMutation.Data, Operation.Variables> {

	/**
	 * Built from uid and review at construction and excluded from serialization; the data class
	 * fields stay the source of truth.
	 */
	@Transient
	private val variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
        writer.writeString("review", review)
      }
		}

		// Keys must match the variable names in QUERY_DOCUMENT exactly, or the server will see
		// undefined variables.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("uid", uid)
      put("review", review)
		}
	}

	/**
	 * Without arguments the body carries the full query document and no persisted-query hash; the
	 * overload on line 49 lets callers switch to sending only OPERATION_ID.
	 */
	override fun composeRequestBody(): ByteString  = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	/**
	 * Data is both the raw and wrapped type, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * Wraps the bytes in a fresh okio Buffer so every parse path goes through the BufferedSource
	 * parser.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun name(): OperationName = OPERATION_NAME
	override fun operationId(): String = OPERATION_ID
	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
	override fun variables(): Operation.Variables = variables

	data class Data(val updateUserFeedback: UpdateUserFeedback?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updateUserFeedback?.marshaller())
      }
		}

		companion object {
			/**
			 * The arguments map to the $uid and $review variables rather than literal values,
			 * so they are resolved from variables() when the request is sent. The trailing true
			 * marks the field nullable, which matches the nullable updateUserFeedback property.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateUserFeedback", "updateUserFeedback", mapOf(
        "uid" to mapOf(
          "kind" to "Variable",
          "variableName" to "uid"),
        "review" to mapOf(
          "kind" to "Variable",
          "variableName" to "review")), true, null))
			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
			operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<UpdateUserFeedback>(RESPONSE_FIELDS[0]) { reader ->
        UpdateUserFeedback(reader) }
      )
		}
	}

	data class UpdateUserFeedback(
		val `__typename`: String = "UserReview",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller  {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
		}

		companion object {
			/**
			 * Two entries are declared, but only index 0 is read or written; the fragment fields
			 * are handled by Fragments through the same reader.
			 */
			private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))
			fun Mapper(): ResponseFieldMapper<UpdateUserFeedback> = ResponseFieldMapper { invoke(it) }
			/**
			 * The two leading !! asserts follow the schema: __typename is declared non-null, and
			 * the fragment spread on UserReview is always expected to match, so a response without
			 * either fails parsing here instead of producing a half-built object.
			 */
			operator fun invoke(reader: ResponseReader): UpdateUserFeedback = UpdateUserFeedback(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))
		}

		data class Fragments(val userFeedbackFragment: UserFeedbackFragment) {
			fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFeedbackFragment.marshaller()) }
			}

			companion object {
			  /**
			   * The fragment is keyed on __typename so the reader can decide whether
			   * UserFeedbackFragment applies to the returned object type.
			   */
			  private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
			  fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			  operator fun invoke(reader: ResponseReader): Fragments
          = Fragments(reader.readFragment<UserFeedbackFragment>(RESPONSE_FIELDS[0]) { reader -> UserFeedbackFragment(reader) }!!)
      }
		}
	}

	companion object {
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "UpdateUserFeedback"
		}

		/**
		 * The indentation is stripped by trimMargin and then minified, so OPERATION_ID must stay
		 * in step with this text; editing the query without regenerating the ID will break
		 * persisted queries.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
			|mutation UpdateUserFeedback(${'$'}uid: String!, ${'$'}review: String!) {
			|  updateUserFeedback(uid: ${'$'}uid, review: ${'$'}review) {
			|    __typename
			|    ...UserFeedbackFragment
			|  }
			|}
			|fragment UserFeedbackFragment on UserReview {
			|  __typename
			|  id
			|  selection
			|  review
			|  create
			|  update
			|}
			""".trimMargin())
		const val OPERATION_ID = "8968796c35cf31d82f8f2b91167c43963b675174e1728f0905df536e268c6a41"
	}
}
