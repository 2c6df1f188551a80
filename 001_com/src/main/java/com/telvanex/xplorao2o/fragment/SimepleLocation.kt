/*
 * Maps one location record between an Apollo GraphQL response and a Kotlin value, reading and
 * writing its thirteen fields through one shared field table. The companion's invoke pulls each
 * field by its index in RESPONSE_FIELDS and turns the two enum fields from raw strings into enum
 * values. The marshaller writes the properties back at the same indices, with enums as their
 * rawValue. Mapper hands invoke to Apollo, and FRAGMENT_DEFINITION is the query text that selects
 * the same fields.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.LocationHisType
import com.telvanex.xplorao2o.type.LocationType

data class SimepleLocation(
  val __typename: String = "SimpleLocation",
  val type: LocationHisType?,
  val tm: Int?,
  val lat: String?,
  val lng: String?,
  val rad: Int?,
  val country: String?,
  val countryAbbr: String?,
  val province: String?,
  val city: String?,
  val addr: String?,
  val poi: String?,
  val locateType: LocationType?
) : GraphqlFragment {
  /**
   * Each property is written at the index invoke reads it from, so the two blocks must change
   * together; a null property is passed to the writer as null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[2], tm)
    writer.writeString(RESPONSE_FIELDS[3], lat)
    writer.writeString(RESPONSE_FIELDS[4], lng)
    writer.writeInt(RESPONSE_FIELDS[5], rad)
    writer.writeString(RESPONSE_FIELDS[6], country)
    writer.writeString(RESPONSE_FIELDS[7], countryAbbr)
    writer.writeString(RESPONSE_FIELDS[8], province)
    writer.writeString(RESPONSE_FIELDS[9], city)
    writer.writeString(RESPONSE_FIELDS[10], addr)
    writer.writeString(RESPONSE_FIELDS[11], poi)
    writer.writeString(RESPONSE_FIELDS[12], locateType?.rawValue)
  }

  companion object {
    operator fun invoke(reader: ResponseReader): SimepleLocation {
      // Only __typename is marked non-optional in the field table, so the !! throws if the
      // response has no value for it.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val type = reader.readString(RESPONSE_FIELDS[1])
      val tm = reader.readInt(RESPONSE_FIELDS[2])
      val lat = reader.readString(RESPONSE_FIELDS[3])
      val lng = reader.readString(RESPONSE_FIELDS[4])
      val rad = reader.readInt(RESPONSE_FIELDS[5])
      val country = reader.readString(RESPONSE_FIELDS[6])
      val countryAbbr = reader.readString(RESPONSE_FIELDS[7])
      val province = reader.readString(RESPONSE_FIELDS[8])
      val city = reader.readString(RESPONSE_FIELDS[9])
      val addr = reader.readString(RESPONSE_FIELDS[10])
      val poi = reader.readString(RESPONSE_FIELDS[11])
      val locateType = reader.readString(RESPONSE_FIELDS[12])
      // A null raw string stays null and skips safeValueOf; only present strings are converted to
      // LocationHisType or LocationType.
      return SimepleLocation(
          __typename = __typename,
          type = type?.let { LocationHisType.safeValueOf(it) },
          tm = tm,
          lat = lat,
          lng = lng,
          rad = rad,
          country = country,
          countryAbbr = countryAbbr,
          province = province,
          city = city,
          addr = addr,
          poi = poi,
          locateType = locateType?.let { LocationType.safeValueOf(it) }
      )
    }

    /**
     * Selects exactly the fields listed in RESPONSE_FIELDS. Adding a field means changing this
     * text, the table, invoke and the marshaller. trimMargin strips everything up to each "|".
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment SimepleLocation on SimpleLocation {
        |  __typename
        |  type
        |  tm
        |  lat
        |  lng
        |  rad
        |  country
        |  countryAbbr
        |  province
        |  city
        |  addr
        |  poi
        |  locateType
        |}
        """.trimMargin()

    /**
     * Apollo calls the returned mapper with a reader, which simply delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<SimepleLocation> = ResponseFieldMapper { invoke(it) }

    /**
     * Both invoke and the marshaller address fields by position here, so reordering entries shifts
     * which property each index reads or writes. The fourth argument is false only for __typename.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forInt("tm", "tm", null, true, null),
      ResponseField.forString("lat", "lat", null, true, null),
      ResponseField.forString("lng", "lng", null, true, null),
      ResponseField.forInt("rad", "rad", null, true, null),
      ResponseField.forString("country", "country", null, true, null),
      ResponseField.forString("countryAbbr", "countryAbbr", null, true, null),
      ResponseField.forString("province", "province", null, true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("addr", "addr", null, true, null),
      ResponseField.forString("poi", "poi", null, true, null),
      ResponseField.forEnum("locateType", "locateType", null, true, null)
    )
  }
}
