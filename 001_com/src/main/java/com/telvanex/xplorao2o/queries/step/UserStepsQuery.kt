/*
 * Defines the Apollo GraphQL query that fetches one user's step data from the `uid`, optional `tz`
 * and `date` variables. `composeRequestBody` hands the query to `OperationRequestBodyComposer`,
 * which reads `operationId`, `queryDocument`, `name` and the private `variables` object. To read
 * the reply, `parse` feeds bytes to `SimpleOperationResponseParser`, which calls
 * `responseFieldMapper`. That mapper builds `Data`, then `UserSteps`, then `Fragments` and finally
 * `UserStepsFragment` from one `ResponseReader`. The `marshaller` methods walk the same tree in
 * the same order to write a response back out.
 */
package com.telvanex.xplorao2o.queries.step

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.UserStepsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because `variables` is declared in the class body, `equals` and `hashCode` compare only `uid`,
 * `tz` and `date`. `tz` defaults to `Input.absent()`, so callers who omit it send no `tz` key at
 * all.
 */
data class UserStepsQuery(val uid: String, val tz: Input<String> = Input.absent(), val date: Int) :
    Query<UserStepsQuery.Data, UserStepsQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This overload passes `autoPersistQueries` false and `withQueryDocument` true with the default
   * scalar adapters, so the full query text goes in every body built this way.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The caller picks both flags here, for example to send only `OPERATION_ID` when persisted
   * queries are used.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * The wrapped type and the data type are both `Data`, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each `parse` overload ends in the `BufferedSource` form below: a `ByteString` is copied into a
   * new `Buffer`, and missing adapters become `ScalarTypeAdapters.DEFAULT`.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
      source, this@UserStepsQuery, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
      Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Builds the same mapper as `Data.Mapper()`; the parser calls it with a reader at the top level
   * of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data.invoke(it)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Absent and defined-null `tz` differ here: with `uid` "a", `date` 5 and `tz` absent, the map
    // is {uid=a, date=5}; a defined `tz` whose value is null adds the key `tz` mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result: MutableMap<String, Any?> = mutableMapOf()
      result["uid"] = uid
      if (tz.defined) {
        result["tz"] = tz.value
      }
      result["date"] = date
      return result
    }

    // This must write the same keys under the same `tz.defined` rule as `valueMap`, or the request
    // body and the cache arguments would disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("uid", uid)
      if (tz.defined) {
        // A defined tz may carry a String or null; a null value is written as an explicit null.
        writer.writeString("tz", tz.value)
      }
      writer.writeInt("date", date)
    }
  }

  /**
   * `userSteps` is nullable because its response field is marked optional, so a null from the
   * server yields `Data(null)` rather than an error.
   */
  data class Data(val userSteps: UserSteps?) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userSteps?.marshaller())
    }

    companion object {

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }

      /**
       * The arguments map points each field argument at a variable by name. These names must match
       * the keys that `valueMap` produces, or they would resolve to nothing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "userSteps",
              "userSteps",
              mapOf(
                  "uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
                  "tz" to mapOf("kind" to "Variable", "variableName" to "tz"),
                  "date" to mapOf("kind" to "Variable", "variableName" to "date")),
              true,
              null)
      )

      /**
       * The `readObject` lambda runs only for a non-null object, and it receives a reader
       * positioned inside `userSteps`.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val userSteps = readObject<UserSteps>(RESPONSE_FIELDS[0]) { reader ->
          UserSteps.invoke(reader)
        }
        Data(userSteps = userSteps)
      }
    }
  }

  /**
   * `__typename` defaults to "UserStep", the type that `UserStepsFragment` is declared on in the
   * query document.
   */
  data class UserSteps(val __typename: String = "UserStep", val fragments: Fragments) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {

      fun Mapper(): ResponseFieldMapper<UserSteps> = ResponseFieldMapper.invoke {
        UserSteps.invoke(it)
      }

      /**
       * Only index 0 is read or written by the code below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserSteps = reader.run {
        // The field is declared non-optional, so a missing or null `__typename` throws here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader because the fragment's fields sit beside `__typename` in the same
        // JSON object, not in a nested one.
        val fragments = Fragments.invoke(reader)
        UserSteps(__typename = __typename, fragments = fragments)
      }
    }

    /**
     * Groups the fragment data so `UserSteps` can expose `UserStepsFragment` without copying its
     * fields.
     */
    data class Fragments(val userStepsFragment: UserStepsFragment) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(userStepsFragment.marshaller())
      }

      companion object {

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments.invoke(it)
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The `!!` throws if `readFragment` returns null, so a `UserSteps` object always carries
          // a fragment.
          val userStepsFragment = readFragment<UserStepsFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserStepsFragment.invoke(reader)
          }!!
          Fragments(userStepsFragment = userStepsFragment)
        }
      }
    }
  }

  companion object {

    /**
     * Returned by `operationId()`. The request composer uses it to identify the operation,
     * alongside the query document or in its place depending on the flags passed in.
     */
    const val OPERATION_ID =
        "f74e41a8e3d5f0ab816ae3f4182a8cbb0947e31df724a4b44f9fbdacc16294b3"

    /**
     * Minified once, when the companion object is initialized. The text includes every fragment
     * that `UserStepsFragment` reaches through nested spreads, because the server needs each
     * fragment definition in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query UserSteps(\$uid: String!, \$tz: String, \$date : Int!) {\n" +
            "  userSteps(uid: \$uid, tz : \$tz, date: \$date) {\n" +
            "    __typename\n" +
            "    ...UserStepsFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment UserStepsFragment on UserStep {\n" +
            "  __typename\n" +
            "  age\n" +
            "  user {\n" +
            "    __typename\n" +
            "    ...UserFragment\n" +
            "  }\n" +
            "  day\n" +
            "  monthSteps {\n" +
            "    __typename\n" +
            "    ...StepItemFragment\n" +
            "  }\n" +
            "  daySteps {\n" +
            "    __typename\n" +
            "    ...StepItemFragment\n" +
            "  }\n" +
            "  timeSteps {\n" +
            "    __typename\n" +
            "    ...StepItemFragment\n" +
            "  }\n" +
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
            "}\n" +
            "fragment StepItemFragment on StepItem {\n" +
            "  __typename\n" +
            "  key\n" +
            "  step\n" +
            "}"
    )

    /**
     * Returned by `name()`; it matches the operation name in the `query UserSteps` declaration
     * above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserSteps"
    }
  }
}
