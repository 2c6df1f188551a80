/*
 * Defines a GraphQL query with no arguments that fetches the readMyInfo field through the
 * UserFragment selection, and converts it between JSON and Kotlin objects. Request bodies are
 * built by OperationRequestBodyComposer from this operation and its minified QUERY_DOCUMENT.
 * Response bytes pass into SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Reading runs Data, then ReadMyInfo, then Fragments, then UserFragment, and
 * the marshaller methods walk the same chain back to write a response. Each level's
 * RESPONSE_FIELDS array ties a property to its response key by index.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.UserFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ReadMyInfoQuery : Query<ReadMyInfoQuery.Data, ReadMyInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Raw and wrapped data share the Data type, so the parsed value is returned as is, null
   * included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    // The query document declares no variables, so the shared empty variables object is returned.
    return Operation.EMPTY_VARIABLES
  }

  override fun composeRequestBody(): ByteString {
    // The defaults passed here are autoPersistQueries = false and withQueryDocument = true,
    // following the parameter order of the three-argument overload below, so the full document
    // text is included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    // Every parse overload ends in the two-argument BufferedSource version; DEFAULT adapters apply
    // when no custom scalar handling is given.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser builds Data through this operation's responseFieldMapper, so any change to the
    // selection must be mirrored in the invoke methods below.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio Buffer so ByteString input reuses the BufferedSource
    // path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.invoke(it) }
  }

  /**
   * readMyInfo is nullable because its field is declared optional (the true argument in
   * RESPONSE_FIELDS). A null in the response yields Data(null), and the marshaller writes it back
   * as null.
   */
  data class Data(
    val readMyInfo: ReadMyInfo?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], readMyInfo?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("readMyInfo", "readMyInfo",
          null, true, null))

      fun invoke(reader: ResponseReader): Data {
        return Data(
        readMyInfo = reader.readObject<ReadMyInfo>(RESPONSE_FIELDS[0]) {
          ReadMyInfo.invoke(it)
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to "User", but invoke always passes the value read from the response.
   */
  data class ReadMyInfo(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into this same object after __typename rather than
        // under a nested key, matching how invoke reads them from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          val userFragment = userFragment
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment is read through the __typename key, the same key the enclosing object reads
         * first.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        fun invoke(reader: ResponseReader): Fragments {
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) {
            UserFragment.invoke(it)
          }
          // userFragment is non-null, so the !! makes a missing fragment fail with
          // NullPointerException instead of producing a partial Fragments.
          return Fragments(userFragment = userFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun invoke(reader: ResponseReader): ReadMyInfo {
        // __typename is declared non-optional; a null value throws at the !!. Fragments.invoke
        // gets the same reader, so UserFragment's fields are read at this object's level, not from
        // a child.
        return ReadMyInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<ReadMyInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ReadMyInfo"
      }
    }

    /**
     * trimMargin strips the leading bars before minifying. The document has to carry every
     * fragment that UserFragment spreads, directly or nested: FileFragment, SimpleUserFragment,
     * ContactsFragment and ContactorFragment. Without them, GraphQL validation cannot resolve the
     * spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ReadMyInfo {
        |  readMyInfo {
        |    __typename
        |    ...UserFragment
        |  }
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  userId
        |  name
        |  nickname
        |  gender
        |  birth
        |  birthStr
        |  weight
        |  height
        |  countryCode
        |  emailAddress
        |  emailConsent
        |  countryPhoneCode
        |  phoneNumber
        |  mobilePhoneNumber
        |  emailConfirm
        |  status
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  extra
        |  xcoin
        |  currentStep
        |  totalStep
        |  create
        |  update
        |  children {
        |    __typename
        |    id
        |    guardian {
        |      __typename
        |      ...SimpleUserFragment
        |    }
        |    ward {
        |      __typename
        |      ...SimpleUserFragment
        |    }
        |  }
        |}
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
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

    /**
     * Returned unchanged by operationId(), alongside OPERATION_NAME from name().
     */
    const val OPERATION_ID: String =
          "a0cbaa5f0a312d421a15ffac5acd7b00e25545c25a9acbf4ecce54e9bb7341fb"

  }
}
