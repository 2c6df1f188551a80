/*
 * Defines a GraphQL query that fetches a contact list, optionally narrowed by a `uid` argument,
 * and turns the JSON reply into typed Kotlin objects. Every request-body overload goes through
 * `OperationRequestBodyComposer`, and every parse overload ends in
 * `SimpleOperationResponseParser`. That parser calls `responseFieldMapper`, which reads the
 * nesting `Data` → `Contacts` → `Fragments` → `ContactListFragment`. Each level has a marshaller
 * that writes the same shape back out. The `variables` object holds the only per-request state,
 * read from `uid`.
 */
package com.telvanex.xplorao2o.queries.watch.contact

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.ContactListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashing depend only on `uid`, because `variables` is declared in
 * the body and not in the constructor.
 */
data class ContactsQuery(
  val uid: Input<String> = Input.absent()
) : Query<ContactsQuery.Data, ContactsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
          writer ->
        if (uid.defined) {
          writer.writeString("uid", uid.value)
        }
      }
    }

    // Mirrors the marshaller, so the map always has zero entries or the single `"uid"` entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (uid.defined) {
        result["uid"] = uid.value
      }
      return result
    }
  }

  override fun composeRequestBody(): ByteString {
                    // The `false, true` flags mean no automatic persisted-query mode, and the full
                    // query document is included in the body.
                    return OperationRequestBodyComposer.compose(this
                                  , false, true, ScalarTypeAdapters.DEFAULT)
                }

  override fun parse(source: BufferedSource): Response<Data> {
                    return parse(source, ScalarTypeAdapters.DEFAULT)
                }

  /**
   * Returns its argument unchanged, because the raw and wrapped data types are both `Data`.
   */
  override fun wrapData(data: Data?): ContactsQuery.Data? {
            return data
          }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
                ByteString {
                    return OperationRequestBodyComposer.compose(this
                                  , false, true, scalarTypeAdapters)
                }

  override fun parse(source: BufferedSource, scalarTypeAdapters:
                ScalarTypeAdapters): Response<Data> {
                    // The other parse overloads funnel into this one; the parser fills `Data`
                    // through `responseFieldMapper()`.
                    return SimpleOperationResponseParser.parse(source, this,
                                            scalarTypeAdapters)
                }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries,
                                withQueryDocument, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> {
                return parse(byteString, ScalarTypeAdapters.DEFAULT)
            }

  override fun parse(byteString: ByteString, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes in a new `Buffer` so the `ByteString` path reuses the `BufferedSource`
    // parser.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun name(): OperationName {
            return OPERATION_NAME;
          }

  override fun operationId(): String {
                return OPERATION_ID
            }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Entry point the response parser uses to build `Data` from the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper<Data> {
                        reader -> Data.invoke(reader) }

  override fun variables(): Operation.Variables = variables

  /**
   * Root of the parsed reply; `contacts` is null when the server returns no contact list.
   */
  data class Data(
    /**
     * 联系人列表
     */
    val contacts: Contacts?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Passes a null marshaller when `contacts` is null, which writes the field as null.
      return ResponseFieldMarshaller {
          writer ->
        writer.writeObject(RESPONSE_FIELDS[0], contacts?.marshaller())
      }
    }

    companion object {
      /**
       * The `contacts` field takes its `uid` argument from the operation variable of the same
       * name; the `true` flag marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contacts", "contacts", mapOf<String, Any>(
              "uid" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "uid"
              )
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader -> invoke(reader)
      }

      /**
       * `readObject` runs the lambda only for a present object, so a missing or null `contacts`
       * yields `Data(null)`.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<Contacts>(RESPONSE_FIELDS[0]) {
            reader -> Contacts.invoke(reader)
        })
    }
  }

  /**
   * Typed wrapper around the `contacts` object, holding its `__typename` and the fragment data
   * read at the same level.
   */
  data class Contacts(
    val __typename: String = "XPContactList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        with(writer) {
          writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment writes into the same writer, so its fields sit beside `__typename`
          // instead of in a nested object.
          fragments.marshaller().marshal(this)
        }
      }

    /**
     * Auto generated fragment container class
     * @property contactListFragment [ContactListFragment].
     */
    data class Fragments(
      /**
       * 联系人列表
       */
      val contactListFragment: ContactListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(contactListFragment.marshaller()) }

      companion object {
        /**
         * A fragment entry keyed on `__typename` with no type conditions, so the fragment is read
         * for every `Contacts` object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          reader -> invoke(reader)
        }

        /**
         * The `!!` throws a `NullPointerException` if the reader yields no fragment, since
         * `contactListFragment` is non-null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment<ContactListFragment>
                    (RESPONSE_FIELDS[0]) {
              reader -> ContactListFragment.invoke(reader)
          }!!)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Contacts> = ResponseFieldMapper {
        reader -> invoke(reader) }

      /**
       * Both the string field and the fragment come from the same reader, because fragment fields
       * share the parent object. A null `__typename` throws at the `!!`.
       */
      operator fun invoke(reader: ResponseReader): Contacts =
        Contacts(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader))
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6ed0d49dfd4ad45e7cb03c1959a67f24572a8ed50315751299f9a14e5b509560"

    /**
     * Minified once, when the companion is initialised. It carries every nested fragment
     * definition the query spreads, from `ContactListFragment` down to `ContactorFragment` and
     * `FileFragment`.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier
        .minify("""query Contacts(${'$'}uid: String) {
  contacts(uid: ${'$'}uid) {
    __typename
    ...ContactListFragment
  }
}
fragment ContactListFragment on XPContactList {
  __typename
  contacts {
    __typename
    ...ContactFragment
  }
  followRequest {
    __typename
    ...FollowRequestFragment
  }
}
fragment ContactFragment on XPContact {
  __typename
  id
  ownUser {
    __typename
    ...SimpleUserFragment
  }
  name
  countryPhoneNumber
  phoneNumber
  contactUser {
    __typename
    ...SimpleUserFragment
  }
  extra
  listOrder
  file {
    __typename
    ...FileFragment
  }
  approval
  guardianType
  create
  update
}
fragment SimpleUserFragment on User {
  __typename
  id
  userId
  name
  nickname
  gender
  countryCode
  countryPhoneCode
  phoneNumber
  mobilePhoneNumber
  file {
    __typename
    ...FileFragment
  }
  xcoin
  currentStep
  totalStep
  extra
  contacts {
    __typename
    ...ContactsFragment
  }
}
fragment FileFragment on File {
  __typename
  id
  name
}
fragment ContactsFragment on Contact {
  __typename
  id
  me {
    __typename
    ...ContactorFragment
  }
  contacter {
    __typename
    ...ContactorFragment
  }
  phoneNumber
  extra
  listOrder
  file {
    __typename
    ...FileFragment
  }
  create
  update
}
fragment ContactorFragment on User {
  __typename
  id
  userId
  name
  nickname
  countryCode
  countryPhoneCode
  mobilePhoneNumber
  phoneNumber
}
fragment FollowRequestFragment on XPFollowRequest {
  __typename
  id
  qid
  deviceId
  name
  iconUrl
  phoneNumber
  countryCode
  requestTime
}""")

    /**
     * Returns `"Contacts"`, the same operation name declared at the top of `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "Contacts"
      }
    }
  }
}
