/*
 * Defines a GraphQL mutation that sends a file id, with an optional name and list order, and reads
 * back the resulting avatar. The mutation supplies the query text, operation id, name and
 * variables, and the Apollo request composer and response parser call back into these members.
 * Parsing runs from Data to AddAvatar to Fragments, which hands the avatar's fields to
 * AvatarFragment. Each level's marshaller writes the same nested structure back out through a
 * shared writer.
 */
package com.telvanex.xplorao2o.queries.campaign.avatar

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
import com.telvanex.xplorao2o.fragment.AvatarFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * fileId is always sent. name and listOrder default to Input.absent(), so they are left out of the
 * request rather than sent as null.
 */
data class AddAvatarMutation(
        val fileId: String,
        val name: Input<String> = Input.absent(),
        val listOrder: Input<Int> = Input.absent()
) : Mutation<AddAvatarMutation.Data, AddAvatarMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      reader ->
      Data(reader)
  }

  /**
   * Every parse overload ends at the overload that takes a BufferedSource. The ByteString forms
   * first wrap the bytes in a Buffer, and the one-argument forms use the default scalar adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passing false and true means automatic persisted queries are off and the full query document
   * goes in the body, as the three-argument overload's parameter names show.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["fileId"] = fileId
      // Only defined inputs are added. For example, name absent and listOrder =
      // Input.fromNullable(3) give {fileId, listOrder=3}, while Input.fromNullable(null) is
      // defined and adds an explicit null.
      if (name.defined) {
        result["name"] = name.value
      }
      if (listOrder.defined) {
        result["listOrder"] = listOrder.value
      }
      return result
    }

    // This must stay in step with valueMap, because both describe the same variables: one as a map
    // and one written field by field.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("fileId", fileId)
        if (name.defined) {
          writer.writeString("name", name.value)
        }
        if (listOrder.defined) {
          writer.writeInt("listOrder", listOrder.value)
        }
      }
    }
  }

  data class Data(val addAvatar: AddAvatar?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addAvatar?.marshaller())
    }

    companion object {
      /**
       * The arguments point to the operation's variables by name, so the field is requested with
       * whatever values the variables carry. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("addAvatar", "addAvatar", mapOf(Pair("fileId", mapOf<Any?, Any?>(Pair("kind", "Variable"), Pair("variableName", "fileId"))),
                      Pair("name", mapOf<Any?, Any?>(Pair("kind", "Variable"), Pair("variableName", "name"))),
                      Pair("listOrder", mapOf<Any?, Any?>(Pair("kind", "Variable"), Pair("variableName", "listOrder")))), true, null)
      )

      /**
       * readObject yields null when the response field is null. In that case addAvatar is null and
       * AddAvatar is never built.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
              addAvatar = reader.readObject<AddAvatar>(RESPONSE_FIELDS[0]) {
          reader ->
          AddAvatar(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          reader ->
          Data(reader)
      }
    }
  }

  data class AddAvatar(
          val __typename: String = "Avatar",
          val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so AvatarFragment's fields appear in the same
        // object as __typename.
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
            val avatarFragment: AvatarFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
          writer.writeFragment(avatarFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The result of readFragment is forced non-null with !!, so parsing fails if the fragment
         * cannot be read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                avatarFragment = reader.readFragment<AvatarFragment>(RESPONSE_FIELDS[0]) {
                reader ->
                AvatarFragment(reader)
        }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader ->
            Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, then Fragments reads from the same reader at this object's
       * level.
       */
      operator fun invoke(reader: ResponseReader): AddAvatar = AddAvatar(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<AddAvatar> = ResponseFieldMapper {
          reader ->
          AddAvatar(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation in requests.
     */
    const val OPERATION_ID: String = "7281903507f721ca05278057ecbaf1ad0194630fc602ecdf4553731a0efdabad"
    /**
     * Minified once when the class loads. The text includes FileFragment because AvatarFragment's
     * file field spreads it, so every referenced fragment travels with the mutation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation AddAvatar(\$fileId : String!, \$name : String, \$listOrder : Int) {\n  addAvatar(fileId: \$fileId, name: \$name, listOrder: \$listOrder) {\n    __typename\n    ...AvatarFragment\n  }\n}\nfragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  file {\n    __typename\n    ...FileFragment\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}"
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddAvatar"
    }
  }
}
