/*
 * Builds the modifySafeZone GraphQL mutation request for the Apollo client and reads back its
 * single integer result. The constructor's nine arguments become operation variables; the
 * variables object serialises each one, leaving out any optional Input that is absent. The
 * composeRequestBody overloads hand this operation, its minified query document and those
 * variables to OperationRequestBodyComposer. The parse overloads turn a response into Data through
 * SimpleOperationResponseParser, which calls responseFieldMapper to read the modifySafeZone field.
 */
package com.telvanex.xplorao2o.queries.watch.sZone

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * zoneId is required and always sent; every other argument defaults to Input.absent(), so a caller
 * sets only the fields it wants to change.
 */
data class ModifySafeZoneMutation(
    val zoneId: String,
    val groupId: Input<String> = Input.absent(),
    val name: Input<String> = Input.absent(),
    val lat: Input<String> = Input.absent(),
    val lng: Input<String> = Input.absent(),
    val rad: Input<Int> = Input.absent(),
    val address: Input<String> = Input.absent(),
    val description: Input<String> = Input.absent(),
    val extra: Input<Any> = Input.absent()
) : Mutation<ModifySafeZoneMutation.Data, ModifySafeZoneMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only Inputs whose defined flag is set are written; an absent Input is left out of the
        // request, so the server gets no value for it instead of an explicit null.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller.invoke { writer ->
            writer.writeString("zoneId", zoneId)
            if (groupId.defined) {
                    writer.writeString("groupId", groupId.value)
            }
            if (name.defined) {
                    writer.writeString("name", name.value)
            }
            if (lat.defined) {
                    writer.writeString("lat", lat.value)
            }
            if (lng.defined) {
                    writer.writeString("lng", lng.value)
            }
            if (rad.defined) {
                    writer.writeInt("rad", rad.value)
            }
            if (address.defined) {
                    writer.writeString("address", address.value)
            }
            if (description.defined) {
                    writer.writeString("description", description.value)
            }
            if (extra.defined) {
                    // extra is declared as JSON in the query document, so it goes through the
                    // CustomType.JSON scalar adapter rather than being written as a plain string.
                    writer.writeCustom("extra", CustomType.JSON, extra.value)
            }
            }

        // Mirrors marshaller(): the same keys with the same absent-skipping rule, but extra is
        // stored as its raw value with no scalar adapter applied.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            val instance = this@ModifySafeZoneMutation
            it["zoneId"] = instance.zoneId
            if (instance.groupId.defined) {
                    it["groupId"] = instance.groupId.value
            }
            if (instance.name.defined) {
                    it["name"] = instance.name.value
            }
            if (instance.lat.defined) {
                    it["lat"] = instance.lat.value
            }
            if (instance.lng.defined) {
                    it["lng"] = instance.lng.value
            }
            if (instance.rad.defined) {
                    it["rad"] = instance.rad.value
            }
            if (instance.address.defined) {
                    it["address"] = instance.address.value
            }
            if (instance.description.defined) {
                    it["description"] = instance.description.value
            }
            if (instance.extra.defined) {
                    it["extra"] = instance.extra.value
            }
            }
    }

	override fun operationId(): String = OPERATION_ID

	override fun name(): OperationName = OPERATION_NAME

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Default request: automatic persisted queries off and the full query document included, using
	 * the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )


	/**
	 * Lets the caller choose persisted-query and document-inclusion behaviour and supply adapters,
	 * for example ones that register a type for the JSON scalar.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )


  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )


	/**
	 * The operation's data and wrapped types are both Data, so no wrapping is needed and null
	 * passes through unchanged.
	 */
	override fun wrapData(data: Data?) = data

	/**
	 * Called by the response parser to build Data from a ResponseReader positioned on the
	 * response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

  public override fun variables(): Operation.Variables = variables

	override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)


	/**
	 * The other three parse overloads end up here, with ScalarTypeAdapters.DEFAULT unless adapters
	 * are passed in.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )


	override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)


	/**
	 * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so the source-based
	 * overload can parse them.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)


	override fun toString() = "ModifySafeZoneMutation(zoneId=${zoneId
        }, groupId=${groupId
        }, name=${name
        }, lat=${lat
        }, lng=${lng
        }, rad=${rad
        }, address=${address
        }, description=${description
        }, extra=${extra
        })"


	/**
	 * Folds all nine constructor properties in declaration order, multiplying by 31 at each step;
	 * if each hash were 1, the first steps would give 1*31+1 = 32, then 32*31+1 = 993. The
	 * variables object is not included.
	 */
	override fun hashCode(): Int = ((((((((zoneId.hashCode()
            * 31 + groupId.hashCode())
            * 31 + name.hashCode())
            * 31 + lat.hashCode())
            * 31 + lng.hashCode())
            * 31 + rad.hashCode())
            * 31 + address.hashCode())
            * 31 + description.hashCode())
            * 31 + extra.hashCode())


	/**
	 * Compares the same nine properties hashCode uses, so equal mutations also hash equally.
	 */
	override fun equals(other: Any?) = (this === other)
      || (other is ModifySafeZoneMutation
        && zoneId == other.zoneId
        && groupId == other.groupId
        && name == other.name
        && lat == other.lat
        && lng == other.lng
        && rad == other.rad
        && address == other.address
        && description == other.description
        && extra == other.extra)

  /**
   * modifySafeZone is nullable because the response field is declared optional; a null in the
   * response arrives here as null.
   */
  data class Data(
      val modifySafeZone: Int?
  ) : Operation.Data {
      // Writes the value back under the same ResponseField used for reading, so a Data object can
      // be serialised into the same shape it was parsed from.
      override fun marshaller(): ResponseFieldMarshaller =
          ResponseFieldMarshaller.invoke { writer ->
              writer.writeInt(RESPONSE_FIELDS[0], this@Data.modifySafeZone)
        }
      companion object {
          /**
           * The single field is an optional Int whose arguments map every mutation argument to the
           * variable of the same name, so the field is tied to the values sent in the request.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt("modifySafeZone",
        "modifySafeZone",mapOf("zoneId" to mapOf(
                "kind" to "Variable",
                "variableName" to "zoneId"
                ),
            "groupId" to mapOf(
                "kind" to "Variable",
                "variableName" to "groupId"
                ),
            "name" to mapOf(
                "kind" to "Variable",
                "variableName" to "name"
                ),
            "lat" to mapOf(
                "kind" to "Variable",
                "variableName" to "lat"
                ),
            "lng" to mapOf(
                "kind" to "Variable",
                "variableName" to "lng"
                ),
            "rad" to mapOf(
                "kind" to "Variable",
                "variableName" to "rad"
                ),
            "address" to mapOf(
                "kind" to "Variable",
                "variableName" to "address"
                ),
            "description" to mapOf(
                "kind" to "Variable",
                "variableName" to "description"
                ),
            "extra" to mapOf(
                "kind" to "Variable",
                "variableName" to "extra"
                )
        ),true,null))

          /**
           * Reads only the first and only field; a missing or null value gives Data(null).
           */
          operator fun invoke(reader: ResponseReader): Data {

              val modifySafeZone = reader.readInt(RESPONSE_FIELDS[0])

              return Data(modifySafeZone)
              }

          /**
           * Gives the same result as the mutation's responseFieldMapper() without needing a
           * mutation instance.
           */
          @Suppress("FunctionName")
          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
              Data(reader)
          }
      }
    }

  companion object {
      /**
       * Returned by operationId().
       */
      const val OPERATION_ID: String =
        "1dea915949cb3364ef3c3cb8ec17e125e2475d8d00df11fcdef3879e6beaf520"

      /**
       * Minified once when the companion object is initialised; the ${'$'} sequences produce
       * literal dollar signs for the GraphQL variable names.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation modifySafeZone(${'$'}zoneId: String!, ${'$'}groupId: String, ${'$'}name: String, ${'$'}lat: String, ${'$'}lng: String, ${'$'}rad: Int, ${'$'}address: String, ${'$'}description: String, ${'$'}extra: JSON) {\n"
            + "  modifySafeZone(zoneId: ${'$'}zoneId, groupId: ${'$'}groupId, name: ${'$'}name, lat: ${'$'}lat, lng: ${'$'}lng, rad: ${'$'}rad, address: ${'$'}address, description: ${'$'}description, extra: ${'$'}extra)\n"
            + "}"
      )

      /**
       * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "modifySafeZone"
    }
  }
}
