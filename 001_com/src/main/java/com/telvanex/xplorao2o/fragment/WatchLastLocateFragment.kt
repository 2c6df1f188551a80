/*
 * Holds one location snapshot from a GraphQL response as an Apollo fragment model, and can read it
 * from or write it back to a response. RESPONSE_FIELDS is the shared index table: invoke reads
 * property i through RESPONSE_FIELDS[i] and marshaller writes the same property through the same
 * index. The array order, the read order, the write order and the FRAGMENT_DEFINITION selection
 * therefore have to stay aligned when a field is added or moved. Mapper wraps invoke so Apollo can
 * build instances from a ResponseReader. The locateType enum crosses the wire as its raw string in
 * both directions.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.LocationType

/**
 * The __typename default of "Location" matches the fragment's type condition. Every other property
 * is nullable, matching the optional flag of true on its RESPONSE_FIELDS entry.
 */
data class WatchLastLocateFragment(
  val __typename: String = "Location",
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
  val battery: Int?,
  val isCharging: Boolean?,
  val isAdjusted: Boolean?,
  val locateType: LocationType?,
  val step: Int?,
  val distance: Int?,
  val isInSafeZone: Boolean?,
  val safeZoneLabel: String?,
  val batteryTm: Int?
) : GraphqlFragment {
  /**
   * Each property goes out through the ResponseField at the same index that invoke reads it from.
   * Null properties are passed to the writer unchanged rather than skipped.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], tm)
    writer.writeString(RESPONSE_FIELDS[2], lat)
    writer.writeString(RESPONSE_FIELDS[3], lng)
    writer.writeInt(RESPONSE_FIELDS[4], rad)
    writer.writeString(RESPONSE_FIELDS[5], country)
    writer.writeString(RESPONSE_FIELDS[6], countryAbbr)
    writer.writeString(RESPONSE_FIELDS[7], province)
    writer.writeString(RESPONSE_FIELDS[8], city)
    writer.writeString(RESPONSE_FIELDS[9], addr)
    writer.writeString(RESPONSE_FIELDS[10], poi)
    writer.writeInt(RESPONSE_FIELDS[11], battery)
    writer.writeBoolean(RESPONSE_FIELDS[12], isCharging)
    writer.writeBoolean(RESPONSE_FIELDS[13], isAdjusted)
    // The enum is written as its rawValue string, the same form invoke reads back. A null
    // locateType writes null.
    writer.writeString(RESPONSE_FIELDS[14], locateType?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[15], step)
    writer.writeInt(RESPONSE_FIELDS[16], distance)
    writer.writeBoolean(RESPONSE_FIELDS[17], isInSafeZone)
    writer.writeString(RESPONSE_FIELDS[18], safeZoneLabel)
    writer.writeInt(RESPONSE_FIELDS[19], batteryTm)
  }

  /**
   * Spells out all twenty properties by hand, so adding or renaming a property also means editing
   * this string.
   */
  override fun toString(): String =
      "WatchLastLocateFragment(__typename=$__typename, tm=$tm, lat=$lat, lng=$lng, rad=$rad, country=$country, countryAbbr=$countryAbbr, province=$province, city=$city, addr=$addr, poi=$poi, battery=$battery, isCharging=$isCharging, isAdjusted=$isAdjusted, locateType=$locateType, step=$step, distance=$distance, isInSafeZone=$isInSafeZone, safeZoneLabel=$safeZoneLabel, batteryTm=$batteryTm)"

  companion object {
    /**
     * trimMargin strips each line up to and including the leading "|", leaving the plain fragment
     * text. The selected fields appear in the same order as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment WatchLastLocateFragment on Location {
          |  __typename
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
          |  battery
          |  isCharging
          |  isAdjusted
          |  locateType
          |  step
          |  distance
          |  isInSafeZone
          |  safeZoneLabel
          |  batteryTm
          |}""".trimMargin()
    /**
     * Each entry gives the response name, the field name, no arguments, the optional flag and no
     * conditions. Only __typename has optional set to false, which is why invoke asserts it
     * non-null. For example, index 14 is the enum field that both invoke and marshaller treat as a
     * string.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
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
        ResponseField.forInt("battery", "battery", null, true, null),
        ResponseField.forBoolean("isCharging", "isCharging", null, true, null),
        ResponseField.forBoolean("isAdjusted", "isAdjusted", null, true, null),
        ResponseField.forEnum("locateType", "locateType", null, true, null),
        ResponseField.forInt("step", "step", null, true, null),
        ResponseField.forInt("distance", "distance", null, true, null),
        ResponseField.forBoolean("isInSafeZone", "isInSafeZone", null, true, null),
        ResponseField.forString("safeZoneLabel", "safeZoneLabel", null, true, null),
        ResponseField.forInt("batteryTm", "batteryTm", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): WatchLastLocateFragment {
      // The !! throws NullPointerException when the response carries no __typename, because that
      // field is declared non-optional.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val tm = reader.readInt(RESPONSE_FIELDS[1])
      val lat = reader.readString(RESPONSE_FIELDS[2])
      val lng = reader.readString(RESPONSE_FIELDS[3])
      val rad = reader.readInt(RESPONSE_FIELDS[4])
      val country = reader.readString(RESPONSE_FIELDS[5])
      val countryAbbr = reader.readString(RESPONSE_FIELDS[6])
      val province = reader.readString(RESPONSE_FIELDS[7])
      val city = reader.readString(RESPONSE_FIELDS[8])
      val addr = reader.readString(RESPONSE_FIELDS[9])
      val poi = reader.readString(RESPONSE_FIELDS[10])
      val battery = reader.readInt(RESPONSE_FIELDS[11])
      val isCharging = reader.readBoolean(RESPONSE_FIELDS[12])
      val isAdjusted = reader.readBoolean(RESPONSE_FIELDS[13])
      // The enum is read as a string and converted through LocationType.safeValueOf. A missing or
      // null string yields a null locateType without calling the conversion.
      val locateType = reader.readString(RESPONSE_FIELDS[14])?.let { LocationType.safeValueOf(it) }
      val step = reader.readInt(RESPONSE_FIELDS[15])
      val distance = reader.readInt(RESPONSE_FIELDS[16])
      val isInSafeZone = reader.readBoolean(RESPONSE_FIELDS[17])
      val safeZoneLabel = reader.readString(RESPONSE_FIELDS[18])
      val batteryTm = reader.readInt(RESPONSE_FIELDS[19])
      // Named arguments keep the mapping correct even if the constructor's parameter order
      // changes. The reads above must still follow the RESPONSE_FIELDS indices.
      return WatchLastLocateFragment(
          __typename = __typename,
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
          battery = battery,
          isCharging = isCharging,
          isAdjusted = isAdjusted,
          locateType = locateType,
          step = step,
          distance = distance,
          isInSafeZone = isInSafeZone,
          safeZoneLabel = safeZoneLabel,
          batteryTm = batteryTm
      )
    }

    /**
     * Returns a mapper that only delegates to invoke, so both ways of building the fragment
     * produce identical objects from the same reader.
     */
    fun Mapper(): ResponseFieldMapper<WatchLastLocateFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
