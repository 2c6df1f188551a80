/*
 * Builds the GraphQL AddContact mutation as an Apollo operation: it holds the contact inputs,
 * turns them into request variables, supplies the full query text, and parses the reply into typed
 * Kotlin objects. A request body is composed from queryDocument() plus the variables from
 * variables(). The reply is read by SimpleOperationResponseParser through responseFieldMapper(),
 * which builds Data, then AddContact, then its Fragments holding a ContactFragment. The
 * marshallers run the same chain in reverse, writing each object back out field by field. The
 * companion holds the name, id and document shared by every instance.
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
import com.telvanex.xplorao2o.fragment.ContactFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only uid is required. Each other input defaults to absent, so it is left out of the variables
 * entirely rather than being sent as null.
 */
data class AddContactMutation(
  val uid: String,
  val contactName: Input<String> = Input.absent(),
  val countryPhoneNumber: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val fileId: Input<String> = Input.absent()
) : Mutation<AddContactMutation.Data, AddContactMutation.Data, Operation.Variables> {

  /**
   * marshaller() and valueMap() apply the same rule. uid is always written, and each optional
   * input is written only when defined. So a defined Input holding null is sent as an explicit
   * null, while an absent one is omitted. Keep the two in step when adding or renaming an input.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
        if (contactName.defined) {
          writer.writeString("contactName", contactName.value)
        }
        if (countryPhoneNumber.defined) {
          writer.writeString("countryPhoneNumber", countryPhoneNumber.value)
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value)
        }
        if (fileId.defined) {
          writer.writeString("fileId", fileId.value)
        }
      }
    }

    // For example, with uid "u1" and only phoneNumber defined, the map holds exactly two keys, uid
    // and phoneNumber.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["uid"] = uid
      if (contactName.defined) {
        it["contactName"] = contactName.value
      }
      if (countryPhoneNumber.defined) {
        it["countryPhoneNumber"] = countryPhoneNumber.value
      }
      if (phoneNumber.defined) {
        it["phoneNumber"] = phoneNumber.value
      }
      if (fileId.defined) {
        it["fileId"] = fileId.value
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type of this operation, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this. Reading starts at the root data object and descends through
   * Data.invoke into AddContact and its fragment.
   */
  override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(responseReader)
    }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource path. Both overloads
   * without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true. The body
   * therefore includes the full document text and does not ask for automatic persisting.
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
   * Root of the parsed reply. addContact is null when the server returns null for that field.
   */
  data class Data(
    val addContact: AddContact?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addContact?.marshaller())
    }

    companion object {
      /**
       * Each argument of kind Variable names the operation variable that supplies its value, here
       * always the variable with the same name. The true flag marks the field as optional, which
       * matches the nullable addContact property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("addContact", "addContact", mapOf<String, Any>(
          "uid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "uid"),
          "contactName" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "contactName"),
          "countryPhoneNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "countryPhoneNumber"),
          "phoneNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "phoneNumber"),
          "fileId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "fileId")
        ), true, null)
      )

      /**
       * readObject yields null when the reply's addContact is null. Otherwise the nested reader
       * builds AddContact from that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[
          0]) { reader ->
        AddContact(reader)
      })

      /**
       * Wraps the same invoke logic as a ResponseFieldMapper for callers that need a mapper
       * object. The other Mapper() functions below do the same for their types.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The default __typename matches the XPContact type condition of ContactFragment in the query
   * document.
   */
  data class AddContact(
    val __typename: String = "XPContact",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so the
     * output is one flat object. This mirrors invoke, which reads both from the same reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! makes a reply whose __typename is missing or null throw a NullPointerException
       * instead of building a partial contact. Fragments reads from this same reader, so the
       * fragment's fields come from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): AddContact = AddContact(reader.readString(
          RESPONSE_FIELDS[0])!!, Fragments(reader))

      fun Mapper(): ResponseFieldMapper<AddContact> = ResponseFieldMapper.invoke { AddContact(it) }
    }

    data class Fragments(
      val contactFragment: ContactFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contactFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment reads ContactFragment's fields from the current object. The !! turns a
          // null result into a NullPointerException, since contactFragment is non-null.
          val contactFragment = reader.readFragment<ContactFragment>(RESPONSE_FIELDS[0]) { reader ->
            ContactFragment(reader)
          }!!
          return Fragments(
              contactFragment = contactFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "AddContact"
    }

    /**
     * Constant identifier returned by operationId() for every instance.
     */
    const val OPERATION_ID: String =
        "fb89bcf60a97f6895126c4844fcd3d4ba4bbc082b1b7075cf2e61432bf64e772"

    /**
     * ${"$"} puts a literal dollar sign into the raw string, trimMargin strips the | prefixes, and
     * minify compacts the whitespace. Every fragment reached from ContactFragment is defined here,
     * down through SimpleUserFragment, FileFragment, ContactsFragment and ContactorFragment. This
     * is required because GraphQL needs each spread fragment to be defined in the same document.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |mutation AddContact(${"$"}uid : String!, ${"$"}contactName : String, ${"$"}countryPhoneNumber : String, ${"$"}phoneNumber : String, ${"$"}fileId : String) {
        |  addContact(uid: ${"$"}uid, contactName: ${"$"}contactName, countryPhoneNumber: ${"$"}countryPhoneNumber, phoneNumber: ${"$"}phoneNumber, fileId: ${"$"}fileId) {
        |    __typename
        |    ...ContactFragment
        |  }
        |}
        |fragment ContactFragment on XPContact {
        |  __typename
        |  id
        |  ownUser {
        |    __typename
        |    ...SimpleUserFragment
        |  }
        |  name
        |  countryPhoneNumber
        |  phoneNumber
        |  contactUser {
        |    __typename
        |    ...SimpleUserFragment
        |  }
        |  extra
        |  listOrder
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  approval
        |  guardianType
        |  create
        |  update
        |}
        |fragment SimpleUserFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  gender
        |  countryCode
        |  countryPhoneCode
        |  phoneNumber
        |  mobilePhoneNumber
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  xcoin
        |  currentStep
        |  totalStep
        |  extra
        |  contacts {
        |    __typename
        |    ...ContactsFragment
        |  }
        |}
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
        |}
        |fragment ContactsFragment on Contact {
        |  __typename
        |  id
        |  me {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  contacter {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  phoneNumber
        |  extra
        |  listOrder
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  create
        |  update
        |}
        |fragment ContactorFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  countryCode
        |  countryPhoneCode
        |  mobilePhoneNumber
        |  phoneNumber
        |}
        """.trimMargin())
  }
}
