/*
 * Sends a GraphQL mutation named addSilentTime with a uid, start, end, weekRepeat, an optional
 * description and an optional JSON extra, and turns the reply into typed Kotlin objects for the
 * returned SilentMode. Constructor values become operation variables through the variables object,
 * which writes them into the request and also exposes them as a map. The request body is built by
 * OperationRequestBodyComposer from QUERY_DOCUMENT. The JSON reply is parsed by
 * SimpleOperationResponseParser, which calls responseFieldMapper, so that Data, AddSilentTime and
 * Fragments each read their level through their companion invoke. The marshallers run the same
 * chain the other way, writing a typed result back out through the same RESPONSE_FIELDS
 * descriptors.
 */
package com.telvanex.xplorao2o.queries.watch.silent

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
import com.telvanex.xplorao2o.fragment.SlientModeFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the arguments of one mutation call. Because it is a data class, two instances with equal
 * arguments compare equal. description and extra default to Input.absent(), so callers who omit
 * them send nothing for those keys.
 */
data class AddSilentTimeMutation(
  val uid: String, 
  val start: Int, 
  val end: Int, 
  val weekRepeat: String, 
  val description: Input<String> = Input.absent(),
  val extra: Input<Any> = Input.absent()
) : Mutation<AddSilentTimeMutation.Data, AddSilentTimeMutation.Data, Operation.Variables> {
  
  /**
   * Returns the fixed identifier kept in the companion, which stands for the document when a
   * request is composed with autoPersistQueries set.
   */
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * The result type and the data type are both Data here, so no conversion is needed and a null
   * data passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun variables(): Operation.Variables = variables
  
  /**
   * Transient, so Java serialization of the mutation skips this object; it reads the constructor
   * properties directly when asked for values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writes the four required variables every time, then each optional one only when it is
      // defined. Example: with description = Input.fromNullable("Nap") and extra left absent, five
      // keys are written and extra is omitted. Input.fromNullable(null) is still defined, so it
      // sends description as an explicit null rather than leaving it out.
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
        writer.writeInt("start", start)
        writer.writeInt("end", end)
        writer.writeString("weekRepeat", weekRepeat)
        if (description.defined) {
          writer.writeString("description", description.value)
        }
        if (extra.defined) {
          // extra is written through the JSON custom scalar, so the adapter for CustomType.JSON in
          // the ScalarTypeAdapters given to composeRequestBody decides how the value is
          // serialized.
          writer.writeCustom("extra", CustomType.JSON, extra.value)
        }
      }
    }
    
    // Mirrors the marshaller with the same defined checks, so the map holds four entries when both
    // optional values are absent and up to six otherwise. A new variable has to be added in both
    // places.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "uid" to uid,
      "start" to start,
      "end" to end,
      "weekRepeat" to weekRepeat
    ).apply {
      if (description.defined) {
        put("description", description.value)
      }
      if (extra.defined) {
        put("extra", extra.value)
      }
    }
  }
  
  /**
   * Used by the response parser: it hands the reader for the top-level data object to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }
  
  /**
   * The other parse overloads all lead here. Byte strings are first copied into an okio Buffer,
   * and the forms without an adapters argument use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * The arguments false, true mean no automatic persisted query and the full query document
   * included in the body. The three-argument overload below lets callers choose otherwise.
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
  
  /**
   * addSilentTime is nullable because its field descriptor is marked optional, so a null in the
   * reply yields Data(null) rather than an error.
   */
  data class Data (
    val addSilentTime: AddSilentTime?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addSilentTime?.marshaller())
    }
    
    companion object {
      /**
       * Each argument is a Variable reference that names an operation variable instead of holding
       * a literal, so its value is resolved against the operation's variables. All six are listed
       * even when description or extra is absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("addSilentTime", "addSilentTime", mapOf<String, Any?>(
          "uid" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "uid"
          ), 
          "start" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "start"
          ), 
          "end" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "end"
          ), 
          "weekRepeat" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "weekRepeat"
          ), 
          "description" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "description"
          ), 
          "extra" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "extra"
          )
        ), true, null)
      )
      
      operator fun invoke(reader: ResponseReader): Data {
        // The lambda receives a reader scoped to the addSilentTime object and builds it with
        // AddSilentTime.invoke; when the object is null, the result is null.
        val addSilentTime = reader.readObject<AddSilentTime>(RESPONSE_FIELDS[0]) { reader ->
          com.telvanex.xplorao2o.queries.watch.silent.AddSilentTimeMutation.AddSilentTime.invoke(reader)
        }
        return Data(addSilentTime)
      }
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }
  
  /**
   * __typename defaults to SilentMode, the type condition of the fragment in QUERY_DOCUMENT, while
   * parsing takes the value from the reply.
   */
  data class AddSilentTime (
    val __typename: String = "SilentMode",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment marshaller write its fields into the same object,
     * so those fields appear beside __typename rather than nested under it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): AddSilentTime {
        // __typename is requested in the query and its descriptor is non-optional, so a missing
        // value ends in an exception here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a nested one, because a fragment spread adds
        // its fields to the enclosing selection.
        val fragments = com.telvanex.xplorao2o.queries.watch.silent.AddSilentTimeMutation.AddSilentTime.Fragments.invoke(reader)
        return AddSilentTime(__typename = __typename, fragments = fragments)
      }
      
      fun Mapper(): ResponseFieldMapper<AddSilentTime> = ResponseFieldMapper { responseReader ->
        AddSilentTime(responseReader)
      }
    }
    
    /**
     * Groups the fragment spreads of this selection, of which there is one, SlientModeFragment.
     */
    data class Fragments (
      val slientModeFragment: SlientModeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(slientModeFragment.marshaller())
      }
      
      companion object {
        /**
         * The fragment descriptor is given no type conditions, so the reader does not filter on
         * __typename before reading it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds SlientModeFragment from the same object. The double bang makes a missing
          // fragment throw instead of producing a Fragments that holds null.
          val slientModeFragment = reader.readFragment<SlientModeFragment>(RESPONSE_FIELDS[0]) {
            SlientModeFragment.invoke(it)
          }!!
          return Fragments(slientModeFragment = slientModeFragment)
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }
  
  companion object {
    /**
     * Identifier for this operation's document, sent with the request when autoPersistQueries is
     * true, so it has to change together with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "e70976b312b2967eb78a83ba17a6d7afd1c569321ca073b7ce23602e7f79dd5a"
    
    /**
     * Every fragment reached through a spread, whether directly or through another fragment, is
     * defined in this text, since the server needs all of them to accept the document. minify
     * collapses the whitespace before the text is used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation AddSilentTime(\$uid: String!, \$start: Int!, \$end: Int!, \$weekRepeat: String!, \$description: String, \$extra: JSON) {\n" +
          "  addSilentTime(uid: \$uid, start: \$start, end: \$end, weekRepeat: \$weekRepeat, description: \$description, extra: \$extra) {\n" +
          "    __typename\n" +
          "    ...SlientModeFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment SlientModeFragment on SilentMode {\n" +
          "  __typename\n" +
          "  id\n" +
          "  vendorName\n" +
          "  vendorId\n" +
          "  watch {\n" +
          "    __typename\n" +
          "    ...WatchFragment\n" +
          "  }\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...UserFragment\n" +
          "  }\n" +
          "  start\n" +
          "  end\n" +
          "  weekRepeat\n" +
          "  description\n" +
          "  extra\n" +
          "  start\n" +
          "  create\n" +
          "  update\n" +
          "}\n" +
          "fragment WatchFragment on Watch {\n" +
          "  __typename\n" +
          "  id\n" +
          "  group {\n" +
          "    __typename\n" +
          "    ...WatchGroupFragment\n" +
          "  }\n" +
          "  vendor {\n" +
          "    __typename\n" +
          "    ...VendorFragment\n" +
          "  }\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...UserFragment\n" +
          "  }\n" +
          "  name\n" +
          "  swKey\n" +
          "  groupName\n" +
          "  os\n" +
          "  osName\n" +
          "  osVersion\n" +
          "  brand\n" +
          "  phoneNumber\n" +
          "  qrCode\n" +
          "  countryPhoneCode\n" +
          "  onlineStatus\n" +
          "  status\n" +
          "  activated\n" +
          "  extra\n" +
          "  create\n" +
          "  update\n" +
          "}\n" +
          "fragment WatchGroupFragment on WatchGroup {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "  status\n" +
          "  extra\n" +
          "  description\n" +
          "  create\n" +
          "  update\n" +
          "}\n" +
          "fragment VendorFragment on Vendor {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "  status\n" +
          "  extra\n" +
          "  description\n" +
          "  create\n" +
          "  update\n" +
          "}\n" +
          "fragment UserFragment on User {\n" +
          "  __typename\n" +
          "  id\n" +
          "  userId\n" +
          "  name\n" +
          "  nickname\n" +
          "  gender\n" +
          "  birth\n" +
          "  birthStr\n" +
          "  weight\n" +
          "  height\n" +
          "  countryCode\n" +
          "  emailAddress\n" +
          "  emailConsent\n" +
          "  countryPhoneCode\n" +
          "  phoneNumber\n" +
          "  mobilePhoneNumber\n" +
          "  emailConfirm\n" +
          "  status\n" +
          "  file {\n" +
          "    __typename\n" +
          "    ...FileFragment\n" +
          "  }\n" +
          "  extra\n" +
          "  xcoin\n" +
          "  currentStep\n" +
          "  totalStep\n" +
          "  create\n" +
          "  update\n" +
          "  children {\n" +
          "    __typename\n" +
          "    id\n" +
          "    guardian {\n" +
          "      __typename\n" +
          "      ...SimpleUserFragment\n" +
          "    }\n" +
          "    ward {\n" +
          "      __typename\n" +
          "      ...SimpleUserFragment\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment FileFragment on File {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "}\n" +
          "fragment SimpleUserFragment on User {\n" +
          "  __typename\n" +
          "  id\n" +
          "  userId\n" +
          "  name\n" +
          "  nickname\n" +
          "  gender\n" +
          "  countryCode\n" +
          "  countryPhoneCode\n" +
          "  phoneNumber\n" +
          "  mobilePhoneNumber\n" +
          "  file {\n" +
          "    __typename\n" +
          "    ...FileFragment\n" +
          "  }\n" +
          "  xcoin\n" +
          "  currentStep\n" +
          "  totalStep\n" +
          "  extra\n" +
          "  contacts {\n" +
          "    __typename\n" +
          "    ...ContactsFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment ContactsFragment on Contact {\n" +
          "  __typename\n" +
          "  id\n" +
          "  me {\n" +
          "    __typename\n" +
          "    ...ContactorFragment\n" +
          "  }\n" +
          "  contacter {\n" +
          "    __typename\n" +
          "    ...ContactorFragment\n" +
          "  }\n" +
          "  phoneNumber\n" +
          "  extra\n" +
          "  listOrder\n" +
          "  file {\n" +
          "    __typename\n" +
          "    ...FileFragment\n" +
          "  }\n" +
          "  create\n" +
          "  update\n" +
          "}\n" +
          "fragment ContactorFragment on User {\n" +
          "  __typename\n" +
          "  id\n" +
          "  userId\n" +
          "  name\n" +
          "  nickname\n" +
          "  countryCode\n" +
          "  countryPhoneCode\n" +
          "  mobilePhoneNumber\n" +
          "  phoneNumber\n" +
          "}"
    )
    
    /**
     * The returned name has to match the operation name declared in QUERY_DOCUMENT, which is
     * AddSilentTime.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddSilentTime"
    }
  }
}
