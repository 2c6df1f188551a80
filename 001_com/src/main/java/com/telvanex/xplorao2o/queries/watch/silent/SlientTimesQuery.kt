/*
 * Sends a GraphQL query that asks the server for the silent-mode entries of one uid, and turns the
 * JSON reply into typed Kotlin objects. The query object supplies its document, name, operation id
 * and a variables object with uid as its only input, and OperationRequestBodyComposer builds
 * request bodies from these. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads the
 * silentTimes list, and each item becomes a SilentTime that reads its __typename and passes the
 * remaining fields to SilentModeFragment through Fragments. The marshaller methods walk the same
 * tree the other way to write the objects back out.
 */
package com.telvanex.xplorao2o.queries.watch.silent

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.telvanex.xplorao2o.fragment.SilentModeFragment
import okio.BufferedSource
import okio.ByteString

/**
 * Only uid is a constructor property, so two queries with the same uid are equal and hash alike.
 * The variables object declared in the body plays no part in equals, hashCode or toString.
 */
data class SlientTimesQuery(val uid: String) : Query<SlientTimesQuery.Data, SlientTimesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The data is returned unchanged, so the operation's result type is the same Data that parsing
     * produces.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Data(it) here resolves to the companion's operator invoke, which reads the fields from the
     * ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * This overload always uses the default scalar adapters. Callers that need custom scalar
     * handling must use the two-argument overload.
     */
    override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * With these defaults the body carries the full query text and asks for no persisted-query
     * handling.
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

    /**
     * Both flags are passed straight through, so the caller decides whether the document text is
     * sent.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Like the source-based overload, this one falls back to the default scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are copied into a fresh `Buffer` to obtain the `BufferedSource` that
     * the source-based `parse` expects, using the same `scalarTypeAdapters`.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both the list and its items may be null, matching the optional flag on the list's
     * ResponseField.
     */
    data class Data(
      val silentTimes: List<SilentTime?>?,
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // If silentTimes is null the lambda writes no items. Otherwise each position is written,
        // null items included, so [a, null, b] comes out as three entries with a null in the
        // middle.
        it.writeList(RESPONSE_FIELDS[0], silentTimes) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
      }

      companion object {
        /**
         * The silentTimes field takes one argument, uid, bound to the operation variable named
         * "uid". The true argument marks the field as optional, so the reader may return null for
         * it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              "silentTimes",
              "silentTimes",
              mapOf("uid" to mapOf("kind" to "Variable",
                        "variableName" to "uid")),
              true,
              null
            )
        )

        /**
         * The reader yields null for a null list, and each element goes through readObject. A
         * reply with an empty silentTimes array therefore produces an empty list rather than null.
         */
        operator fun invoke(reader: ResponseReader): Data {
          val silentTimes = reader.readList(RESPONSE_FIELDS[0]) {
            it.readObject {
              SilentTime.invoke(it)
            }
          }
          return Data(
            silentTimes = silentTimes)
        }

        /**
         * Returns a mapper that does the same work as invoke. It is useful where a
         * ResponseFieldMapper instance is needed.
         */
        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
      }
    }

    data class SilentTime(
      val __typename: String = "SilentMode",
      val fragments: Fragments,
    ) {
      /**
       * The __typename is written first, and then the fragment's fields go into the same writer
       * without nesting. This mirrors the query, which spreads the fragment's fields into the same
       * JSON object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }

      /**
       * This holds the fragment's view of one silentTimes item. It reads from the same JSON object
       * as the enclosing SilentTime.
       */
      data class Fragments(
        val silentModeFragment: SilentModeFragment,
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeFragment(silentModeFragment.marshaller())
        }

        companion object {
          /**
           * The entry is keyed on __typename and has no type conditions.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // If readFragment returns null, the !! throws a NullPointerException. Parsing of the
            // whole response then fails instead of producing an item without its fragment.
            val silentModeFragment = reader.readFragment<SilentModeFragment>(RESPONSE_FIELDS[0]) { reader ->
              SilentModeFragment(reader)
            }!!
            return Fragments(
              silentModeFragment = silentModeFragment)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): SilentTime {
          // The __typename field is declared non-optional, and the !! turns a missing or null
          // value into a NullPointerException.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // The same reader is passed on rather than a nested one, so SilentModeFragment reads its
          // fields from the current list item's object.
          val fragments = Fragments.invoke(
            reader)
          return SilentTime(
            __typename = __typename,
            fragments = fragments)
        }

        fun Mapper(): ResponseFieldMapper<SilentTime> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * This fixed identifier is returned by operationId. It does not depend on uid.
       */
      const val OPERATION_ID: String =
        "1a6fb5ea2bbc7bf63110e76ea02d8089714f2a7efd684cefe46026a449cd1ef3"

      /**
       * This is minified once, when the companion initialises. The text holds the query plus every
       * fragment it reaches, from SilentModeFragment through WatchFragment, UserFragment and the
       * nested ones, so each spread it uses has a matching definition. The ${'$'} inside the raw
       * string produces a literal dollar sign, giving $uid in the query text.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          |query SlientTimes(${'$'}uid : String!) {
          |  silentTimes(uid: ${'$'}uid) {
          |    __typename
          |    ...SilentModeFragment
          |  }
          |}
          |fragment SilentModeFragment on SilentMode {
          |  __typename
          |  id
          |  vendorName
          |  vendorId
          |  watch {
          |    __typename
          |    ...WatchFragment
          |  }
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  start
          |  end
          |  weekRepeat
          |  description
          |  extra
          |  status
          |  create
          |  update
          |}
          |fragment WatchFragment on Watch {
          |  __typename
          |  id
          |  group {
          |    __typename
          |    ...WatchGroupFragment
          |  }
          |  vendor {
          |    __typename
          |    ...VendorFragment
          |  }
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  name
          |  swKey
          |  groupName
          |  os
          |  osName
          |  osVersion
          |  brand
          |  phoneNumber
          |  qrCode
          |  countryPhoneCode
          |  onlineStatus
          |  status
          |  activated
          |  extra
          |  create
          |  update
          |}
          |fragment WatchGroupFragment on WatchGroup {
          |  __typename
          |  id
          |  name
          |  status
          |  extra
          |  description
          |  create
          |  update
          |}
          |fragment VendorFragment on Vendor {
          |  __typename
          |  id
          |  name
          |  status
          |  extra
          |  description
          |  create
          |  update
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
        """.trimMargin()
      )

      /**
       * The name must match the one declared in the document, "query SlientTimes", spelling
       * included.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "SlientTimes"
      }
    }

    /**
     * The backing field is marked transient for JVM serialization. The values it reports are read
     * from uid whenever they are requested.
     */
    @Transient
    private val variables: Operation.Variables =
      object : Operation.Variables() {
      // Each call builds a new map with the single key "uid", so changes made by a caller do not
      // affect later calls.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["uid"] = uid
        return result
      }

      // Writes uid as a String, matching the String! type declared for $uid in the query document.
      override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          writer.writeString("uid", uid)
        }
    }
}
