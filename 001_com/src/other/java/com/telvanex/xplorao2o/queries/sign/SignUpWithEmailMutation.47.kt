/*
 * Defines an Apollo mutation class that carries a name string, plus two nested data classes, Menu4
 * and Orig, that convert between Apollo's response reader and writer and plain Kotlin values. Each
 * nested class keeps a private RESPONSE_FIELDS array. invoke reads fields from a ResponseReader by
 * index into that array, and marshaller writes them back through the same indices, so the array
 * order is the contract both directions share. Mapper wraps invoke as a ResponseFieldMapper, and
 * enum fields travel as raw strings that are converted on each side.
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

/**
 * The constructor's name is the only input value held by the mutation itself.
 */
class SignUpWithEmailMutation(
  val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * The "Menu" default for __typename applies only when a Menu4 is built directly, because invoke
   * always passes the value it read.
   */
  data class Menu4(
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
    fun marshaller(): ResponseFieldMarshaller {
      // The lambda is only stored here and writes nothing until a ResponseWriter is passed to it,
      // in the same field order that invoke reads.
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed to reach the custom-type write call, and it holds because index 1 is
        // built with forCustomType.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(RESPONSE_FIELDS[2], menuId)
        it.writeString(RESPONSE_FIELDS[3], name)
        // Enums are written as their rawValue, and a null status is written as null.
        it.writeString(RESPONSE_FIELDS[4], status?.rawValue)
        it.writeString(RESPONSE_FIELDS[5], url)
        it.writeString(RESPONSE_FIELDS[6], system?.rawValue)
        it.writeInt(RESPONSE_FIELDS[7], listOrder)
        it.writeInt(RESPONSE_FIELDS[8], create)
        it.writeInt(RESPONSE_FIELDS[9], update)
      }
    }

    companion object {
      /**
       * Indices into this array are shared by invoke and marshaller, so inserting or reordering an
       * entry shifts both. For example, status sits at index 4 as an enum field and is read and
       * written as a string.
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

      fun Mapper(): ResponseFieldMapper<Menu4> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Menu4 {
        // __typename is declared non-optional, so a null from the reader throws
        // NullPointerException here and no Menu4 is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val menuId = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        // Only a non-null string reaches safeValueOf, so a missing status stays null.
        val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
        val url = reader.readString(RESPONSE_FIELDS[5])
        val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
        val listOrder = reader.readInt(RESPONSE_FIELDS[7])
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])

        return Menu4(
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
    }
  }

  /**
   * Orig follows the Menu4 pattern with seven fields, and its __typename default is "FileInfo".
   */
  data class Orig(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], path)
        it.writeString(RESPONSE_FIELDS[2], urlPath)
        it.writeString(RESPONSE_FIELDS[3], urlPathS3)
        it.writeInt(RESPONSE_FIELDS[4], size)
        it.writeInt(RESPONSE_FIELDS[5], width)
        it.writeInt(RESPONSE_FIELDS[6], height)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Orig {
        // As in Menu4, a null __typename makes the non-null assertion throw before any other field
        // is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        val size = reader.readInt(RESPONSE_FIELDS[4])
        val width = reader.readInt(RESPONSE_FIELDS[5])
        val height = reader.readInt(RESPONSE_FIELDS[6])
        return Orig(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }
    }
  }
}
