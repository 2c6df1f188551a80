/*
 * Converts an AppVersion GraphQL fragment between Apollo response data and a Kotlin value. The
 * companion's RESPONSE_FIELDS array sets the order and nullability of eight fields. invoke reads
 * those fields from a ResponseReader into a VersionFragment, Mapper wraps invoke for Apollo, and
 * marshaller writes them back using the same indices. FRAGMENT_DEFINITION holds the matching query
 * text, so adding a field means changing the array, the text, the reader and the writer together.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.YesOrNo

data class VersionFragment(
  val __typename: String = "AppVersion",
  val id: String?,
  val version: String?,
  val requireUpdate: YesOrNo?,
  val downloadUrl: String?,
  val description: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // id is declared as the ID custom type, so it is written through writeCustom with the field
    // cast to CustomTypeField rather than with writeString.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.version)
    // The enum is written as its raw string, and a null requireUpdate writes null.
    writer.writeString(RESPONSE_FIELDS[3], this.requireUpdate?.rawValue)
    writer.writeString(RESPONSE_FIELDS[4], this.downloadUrl)
    writer.writeString(RESPONSE_FIELDS[5], this.description)
    writer.writeInt(RESPONSE_FIELDS[6], this.create)
    writer.writeInt(RESPONSE_FIELDS[7], this.update)
  }

  companion object {
    /**
     * Indices 0 to 7 are shared by marshaller and invoke, and only __typename is declared
     * non-nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("version", "version", null, true, null),
      ResponseField.forEnum("requireUpdate", "requireUpdate", null, true, null),
      ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )
    val FRAGMENT_DEFINITION: String =
        "fragment VersionFragment on AppVersion {\n" +
        "  __typename\n" +
        "  id\n" +
        "  version\n" +
        "  requireUpdate\n" +
        "  downloadUrl\n" +
        "  description\n" +
        "  create\n" +
        "  update\n" +
        "}"

    operator fun invoke(reader: ResponseReader): VersionFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val version = reader.readString(RESPONSE_FIELDS[2])
      // The enum comes back as a string and is converted by YesOrNo.safeValueOf, and an absent
      // value stays null.
      val requireUpdate = reader.readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) }
      val downloadUrl = reader.readString(RESPONSE_FIELDS[4])
      val description = reader.readString(RESPONSE_FIELDS[5])
      val create = reader.readInt(RESPONSE_FIELDS[6])
      val update = reader.readInt(RESPONSE_FIELDS[7])
      // __typename!! throws if the reader returned null for it, while every other field passes
      // through as nullable.
      return VersionFragment(
        __typename = __typename!!,
        id = id,
        version = version,
        requireUpdate = requireUpdate,
        downloadUrl = downloadUrl,
        description = description,
        create = create,
        update = update
      )
    }

    /**
     * Each call builds a new mapper object that delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<VersionFragment> = object : ResponseFieldMapper<VersionFragment> {
      override fun map(reader: ResponseReader): VersionFragment = VersionFragment.invoke(reader)
    }
  }
}
