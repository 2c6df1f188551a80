package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(
  val name: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  /**
   * This nested type models the File shape of the response. __typename defaults to "File" so
   * callers building one by hand need not pass it.
   */
  @Suppress("NAME_SHADOWING")
  data class File5(
    val __typename: String = "File",
    val contentType: String?,
    val create: Int?,
    val description: String?,
    val extra: Any?,
    val id: String?,
    val ipaddress: String?,
    val name: String?,
    val origName: String?,
    val update: Int?
  ) {
    override fun toString(): String = "File5(__typename=$__typename, contentType=$contentType, create=$create, description=$description, extra=$extra, id=$id, ipaddress=$ipaddress, name=$name, origName=$origName, update=$update)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is File5) return false
      if (this.__typename != other.__typename) return false
      if (this.contentType != other.contentType) return false
      if (this.create != other.create) return false
      if (this.description != other.description) return false
      if (this.extra != other.extra) return false
      if (this.id != other.id) return false
      if (this.ipaddress != other.ipaddress) return false
      if (this.name != other.name) return false
      if (this.origName != other.origName) return false
      if (this.update != other.update) return false
      return true
    }

    /**
     * This folds fields in declaration order with multiplier 31, and null counts as 0. Two objects
     * equal under equals() therefore always get the same hash, and this must be kept true if a
     * field is added to one method but not the other.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (contentType?.hashCode() ?: 0)
      __result = 31 * __result + (create?.hashCode() ?: 0)
      __result = 31 * __result + (description?.hashCode() ?: 0)
      __result = 31 * __result + (extra?.hashCode() ?: 0)
      __result = 31 * __result + (id?.hashCode() ?: 0)
      __result = 31 * __result + (ipaddress?.hashCode() ?: 0)
      __result = 31 * __result + (name?.hashCode() ?: 0)
      __result = 31 * __result + (origName?.hashCode() ?: 0)
      __result = 31 * __result + (update?.hashCode() ?: 0)
      return __result
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File5.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@File5.contentType)
      writer.writeInt(RESPONSE_FIELDS[2], this@File5.create)
      writer.writeString(RESPONSE_FIELDS[3], this@File5.description)
      // extra and id are declared with forCustomType, so the casts to CustomTypeField hold only
      // while entries 4 and 5 keep that kind. Turning either into a plain field makes the cast
      // throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File5.extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File5.id)
      writer.writeString(RESPONSE_FIELDS[6], this@File5.ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], this@File5.name)
      writer.writeString(RESPONSE_FIELDS[8], this@File5.origName)
      writer.writeInt(RESPONSE_FIELDS[9], this@File5.update)
    }

    companion object {
      /**
       * The index of each entry is the contract shared by marshaller() and invoke(). Reordering,
       * inserting or removing an entry shifts every later index, so both must be updated together
       * or fields are read and written under the wrong names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): File5 {
        // __typename is declared non-null in RESPONSE_FIELDS, so a response without it fails here
        // with a NullPointerException instead of building a File5 with a missing type name.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contentType = reader.readString(RESPONSE_FIELDS[1])
        val create = reader.readInt(RESPONSE_FIELDS[2])
        val description = reader.readString(RESPONSE_FIELDS[3])
        // extra maps to CustomType.JSON and stays untyped as Any?, so equals and hashCode on File5
        // depend on whatever equality the adapter's result type provides.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        val name = reader.readString(RESPONSE_FIELDS[7])
        val origName = reader.readString(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File5(
          __typename = __typename,
          contentType = contentType,
          create = create,
          description = description,
          extra = extra,
          id = id,
          ipaddress = ipaddress,
          name = name,
          origName = origName,
          update = update
        )
      }

      /**
       * This wraps invoke so the type can be handed to APIs that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper { invoke(it) }
    }
  }

    companion object {
    val QUERY_DOCUMENT: String = "mutation SignUpWithEmailAndPhoneV2Mutation"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2Mutation"
    }
  }
}
