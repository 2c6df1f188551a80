/*
 * Declares a GraphQL mutation type that carries a name and holds a nested Menu2 value mirroring
 * one Menu object from a response. Menu2 is built from a ResponseReader through its companion
 * invoke, which Mapper wraps, and is written back out through marshaller. Reading and writing both
 * pick fields from the same RESPONSE_FIELDS array by index, so each position there must line up
 * with the matching read and write. Enum fields travel as strings: they are written as rawValue
 * and rebuilt with safeValueOf.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

class SignUpWithEmailMutation(
  public val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * __typename defaults to "Menu" so code building a Menu2 by hand may omit it, while invoke
   * always passes the value it read.
   */
  data class Menu2(
    val __typename: String = "Menu",
    val id: String?,
    val menuId: String?,
    val name: String?,
    val status: NormalStatus?,
    val url: String?,
    val system: YesOrNo?,
    val listOrder: Int?,
    val create: Int?,
    val update: Int?
  ) {
    override fun toString(): String {
      return "Menu2(__typename=$__typename, id=$id, menuId=$menuId, name=$name, status=$status, url=$url, system=$system, listOrder=$listOrder, create=$create, update=$update)"
    }

    /**
     * All ten properties take part, __typename included, so two menus with identical data but
     * different typenames are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Menu2) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (menuId != other.menuId) return false
      if (name != other.name) return false
      if (status != other.status) return false
      if (url != other.url) return false
      if (system != other.system) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * Uses the same properties as equals, so equal objects hash alike; each null property adds 0
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (menuId?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (system?.hashCode() ?: 0)
      result = 31 * result + (listOrder?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    /**
     * Only returns a lambda; nothing is written until the marshaller is called with a writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was built with forCustomType, and writeCustom requires a
      // CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], menuId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      // A null status is written as a null string, not as a raw value.
      writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], listOrder)
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    companion object {
      /**
       * Array order fixes the indices used by invoke and marshaller; the fourth argument is false
       * only for __typename, the one required field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("menuId", "menuId", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forEnum("system", "system", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Menu2 {
        // The !! throws if the response has no __typename, matching the non-optional field at
        // index 0.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val menuId = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        // A missing value stays null; only a present string is passed to safeValueOf.
        val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
        val url = reader.readString(RESPONSE_FIELDS[5])
        val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
        val listOrder = reader.readInt(RESPONSE_FIELDS[7])
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return Menu2(
          __typename = __typename,
          id = id,
          menuId = menuId,
          name = name,
          status = status,
          url = url,
          system = system,
          listOrder = listOrder,
          create = create,
          update = update
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so a reader can be turned into a Menu2.
       */
      fun Mapper(): ResponseFieldMapper<Menu2> = ResponseFieldMapper { invoke(it) }
    }
  }
}
