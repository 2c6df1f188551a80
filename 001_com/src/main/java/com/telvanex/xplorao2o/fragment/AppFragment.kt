/*
 * Maps the App object of a GraphQL response to an immutable Kotlin value and back. One table of
 * field descriptors is shared, so reading and writing use the same positions. The companion's
 * invoke reads each field in table order, turning enum strings into TerminalType and NormalStatus
 * and each versions entry into a nested Version. Each Version reads its own __typename and hands
 * the rest to Fragments, which holds a VersionFragment. FRAGMENT_DEFINITION is the matching
 * selection text.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.TerminalType

data class AppFragment(
  val __typename: String = "App",
  val id: String?,
  val name: String?,
  val packageName: String?,
  val apiKey: String?,
  val apiSecret: String?,
  val terminalType: TerminalType?,
  val description: String?,
  val status: NormalStatus?,
  val versions: List<Version>?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes fields by index into RESPONSE_FIELDS, so each index must match the descriptor for the
   * same property. Enums are written as their rawValue string, and a null enum writes null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], packageName)
    writer.writeString(RESPONSE_FIELDS[4], apiKey)
    writer.writeString(RESPONSE_FIELDS[5], apiSecret)
    writer.writeString(RESPONSE_FIELDS[6], terminalType?.rawValue)
    writer.writeString(RESPONSE_FIELDS[7], description)
    writer.writeString(RESPONSE_FIELDS[8], status?.rawValue)
    // Each version is written as a nested object through its own marshaller.
    writer.writeList(RESPONSE_FIELDS[9], versions) { value, listItemWriter ->
      value?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
    writer.writeInt(RESPONSE_FIELDS[10], create)
    writer.writeInt(RESPONSE_FIELDS[11], update)
  }

  companion object {
    /**
     * The array order fixes the indexes that both marshaller and invoke use. Only __typename is
     * declared non-nullable, and id is handled as the custom scalar CustomType.ID.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("packageName", "packageName", null, true, null),
      ResponseField.forString("apiKey", "apiKey", null, true, null),
      ResponseField.forString("apiSecret", "apiSecret", null, true, null),
      ResponseField.forEnum("terminalType", "terminalType", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forList("versions", "versions", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
    |fragment AppFragment on App {
    |  __typename
    |  id
    |  name
    |  packageName
    |  apiKey
    |  apiSecret
    |  terminalType
    |  description
    |  status
    |  versions {
    |    __typename
    |    ...VersionFragment
    |  }
    |  create
    |  update
    |}
    """.trimMargin()

    /**
     * A missing __typename throws through !!. A null entry in versions also throws, because map {
     * it!! } turns List<Version?> into List<Version>. A null versions list stays null. safeValueOf
     * is called only when the enum string is present.
     */
    operator fun invoke(reader: ResponseReader): AppFragment = reader.run {
      AppFragment(
      __typename = readString(RESPONSE_FIELDS[0])!!,
      id = readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
      name = readString(RESPONSE_FIELDS[2]),
      packageName = readString(RESPONSE_FIELDS[3]),
      apiKey = readString(RESPONSE_FIELDS[4]),
      apiSecret = readString(RESPONSE_FIELDS[5]),
      terminalType = readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) },
      description = readString(RESPONSE_FIELDS[7]),
      status = readString(RESPONSE_FIELDS[8])?.let { NormalStatus.safeValueOf(it) },
      versions = readList<Version>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Version> { reader ->
              Version(reader)
            }
          }?.map { it!! },
      create = readInt(RESPONSE_FIELDS[10]),
      update = readInt(RESPONSE_FIELDS[11])
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can build an AppFragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<AppFragment> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }

  data class Version(
    val __typename: String = "AppVersion",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets Fragments write the VersionFragment fields into the same
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments so the VersionFragment fields
       * come from this same object.
       */
      operator fun invoke(reader: ResponseReader): Version = reader.run {
        Version(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val versionFragment: VersionFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(versionFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment's result is forced non-null, so a null result throws rather than yielding a
         * Fragments without a VersionFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
          versionFragment = readFragment<VersionFragment>(RESPONSE_FIELDS[0]) { reader ->
                  VersionFragment(reader)
                }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }
}
