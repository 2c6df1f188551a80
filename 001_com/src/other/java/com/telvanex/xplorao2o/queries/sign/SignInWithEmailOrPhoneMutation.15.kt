package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignInWithEmailOrPhoneMutation :
    Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

  companion object {
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME

    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
  }

  data class File3(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only while index 1 was built with forCustomType; changing that entry to
      // another factory makes this cast fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], origName)
      writer.writeString(RESPONSE_FIELDS[4], contentType)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      // Same rule as id: index 7 must stay a custom-type field, here mapped to CustomType.JSON, so
      // extra can hold any decoded JSON value.
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    override fun toString(): String {
      return "File3(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is File3) return false
      // The cast is redundant after the is check but harmless; comparison covers every constructor
      // field so it matches the generated data class contract.
      val file1 = other as File3
      if (__typename != file1.__typename) return false
      if (id != file1.id) return false
      if (name != file1.name) return false
      if (origName != file1.origName) return false
      if (contentType != file1.contentType) return false
      if (description != file1.description) return false
      if (ipaddress != file1.ipaddress) return false
      if (extra != file1.extra) return false
      if (create != file1.create) return false
      if (update != file1.update) return false
      return true
    }

    /**
     * Folds every field with multiplier 31 in the same order equals compares them, with null
     * counting as 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + __typename.hashCode()
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + (name?.hashCode() ?: 0)
      result = result * 31 + (origName?.hashCode() ?: 0)
      result = result * 31 + (contentType?.hashCode() ?: 0)
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + (ipaddress?.hashCode() ?: 0)
      result = result * 31 + (extra?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      result = result * 31 + (update?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The order of this array is the contract for both marshaller and invoke: each index is read
       * and written by position, so inserting or reordering an entry shifts every later field.
       * Only __typename is declared non-nullable here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("origName", "origName", null, true, null),
          ResponseField.forString("contentType", "contentType", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("ipaddress", "ipaddress", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Wraps invoke so callers needing a ResponseFieldMapper get the same positional reading
       * logic.
       */
      fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): File3 {
        // The !! relies on __typename being declared non-nullable in RESPONSE_FIELDS; a response
        // without it throws here rather than producing a File3 with a null type name.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val origName = reader.readString(RESPONSE_FIELDS[3])
        val contentType = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File3(
            __typename = typename,
            id = id,
            name = name,
            origName = origName,
            contentType = contentType,
            description = description,
            ipaddress = ipaddress,
            extra = extra,
            create = create,
            update = update
        )
      }
    }
  }
}
