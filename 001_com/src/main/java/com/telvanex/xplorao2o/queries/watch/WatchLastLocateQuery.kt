/*
 * Builds a GraphQL query that asks for the last known location of the device identified by uid,
 * and turns the JSON reply into typed Kotlin objects. The uid is exposed both as a value map and
 * through a marshaller that writes it as the request's "uid" variable. Parsing runs from
 * SimpleOperationResponseParser through responseFieldMapper into Data. Data reads the nullable
 * watchLastLocate object, which reads its __typename and then hands the location fields to
 * WatchLastLocateFragment through Fragments. The marshallers follow the same path in reverse to
 * write these objects back out.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.fragment.WatchLastLocateFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class WatchLastLocateQuery(
  val uid: String
) : Query<WatchLastLocateQuery.Data, WatchLastLocateQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Built once per query instance and reads uid when called. It is not a constructor property, so
   * the data class's equals and copy ignore it. Being transient, Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("uid", uid)
      }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
      }
  }

  /**
   * Each call returns a mapper that defers to Data.invoke, so parsing always starts at the root
   * watchLastLocate field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so that both parse overloads end in the same
   * SimpleOperationResponseParser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * By default persisted queries are off and the query text is included, so the server gets the
   * full QUERY_DOCUMENT instead of only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Response data holding the watch's last location.
   */
  data class Data(
    val watchLastLocate: WatchLastLocate?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], watchLastLocate?.marshaller())
      }

    companion object {
      /**
       * The uid argument is a Variable reference, so it is filled from the valueMap at request
       * time. The true flag marks the field optional, and a null object in the reply gives
       * Data(watchLastLocate = null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("watchLastLocate", "watchLastLocate", mapOf<String, Any>(
            "uid" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "uid"
              )
          ), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data = Data(
        watchLastLocate = reader.readObject<WatchLastLocate>(RESPONSE_FIELDS[0]) { reader ->
            WatchLastLocate(reader)
          }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class WatchLastLocate(
    val __typename: String = "Location",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer right after __typename. This produces one flat
        // object, matching how the query spreads the fragment into watchLastLocate.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val watchLastLocateFragment: WatchLastLocateFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(watchLastLocateFragment.marshaller())
        }

      companion object {
        /**
         * The fragment entry is keyed on __typename with no conditions. The !! below throws a
         * NullPointerException if the reader yields no fragment, instead of storing null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          val watchLastLocateFragment = reader.readFragment<WatchLastLocateFragment>(RESPONSE_FIELDS[0]) {
              WatchLastLocateFragment(
                reader = it
              )
            }!!
          return Fragments(
            watchLastLocateFragment = watchLastLocateFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }

    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): WatchLastLocate {
        // __typename is required, so a reply without it fails here. Fragments then reads the
        // remaining location fields from the same reader.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return WatchLastLocate(
          __typename = __typename,
          fragments = Fragments(reader)
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WatchLastLocate> = ResponseFieldMapper { invoke(it) }
    }

  }

  companion object {
    /**
     * Identifies the operation when its ID is sent in place of the query text.
     */
    const val OPERATION_ID: String = "3754e4d5d7a224efaf0c665cfc2c62140ba5422b3b2ccdd203bd2b04af2a8198"

    /**
     * Minified once when the companion is initialized. The fragment definition has to ship
     * alongside the query because the query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        query WatchLastLocate(${'$'}uid: String!) {
          watchLastLocate(uid: ${'$'}uid) {
            __typename
            ...WatchLastLocateFragment
          }
        }
        fragment WatchLastLocateFragment on Location {
          __typename
          tm
          lat
          lng
          rad
          country
          countryAbbr
          province
          city
          addr
          poi
          battery
          isCharging
          isAdjusted
          locateType
          step
          distance
          isInSafeZone
          safeZoneLabel
          batteryTm
        }
        """.trimIndent()
    )

    /**
     * Supplies "WatchLastLocate" as the operation name, matching the name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "WatchLastLocate"
      }
  }
}
