package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

class SignUpWithEmailAndPhoneV2Mutation :
    Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  private val name: String

  companion object {
    /**
     * Identifies this operation by name, matching the name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2"
    }

    /**
     * The selection set here fixes which fields the server returns, and every nested data class
     * must read exactly the fields named in its part of this text.
     */
    val QUERY_DOCUMENT: String =
        "mutation SignUpWithEmailAndPhoneV2(${'$'}user: UserInputV2 \u0021) { signUp(user: ${'$'}user) { __typename hash salt user { __typename matrixID areaCode body { __typename showMobile } createType defaultSet displayLang email flAge flGender iconPath id kpoint latitude longitude mobile name phoneCountryDs softsysntheticNumericId statusDs systemStatusDs tip userStatus userVip } userId menus { __typename create id listOrder menuId name status system update url } webMenus { __typename create id listOrder menuId name status system update url } matrix { __typename commpletePassword loginAddress loginName loginPort } hmily { __typename branchLevel branchType startTime } uploadFile { __typename origin { __typename height path size urlPath urlPathS3 width } thumbnail } } } "
  }

  /**
   * One entry of the menus or webMenus lists in the signUp response; both selections ask for the
   * same fields.
   */
  data class Menu(
    val __typename: String = "Menu",
    val create: Int?,
    val id: String?,
    val listOrder: Int?,
    val menuId: String?,
    val name: String?,
    val status: NormalStatus?,
    val system: YesOrNo?,
    val update: Int?,
    val url: String?
  ) {
    override fun toString(): String = buildString {
      append("Menu(")
      append("__typename=$__typename, ")
      append("create=$create, ")
      append("id=$id, ")
      append("listOrder=$listOrder, ")
      append("menuId=$menuId, ")
      append("name=$name, ")
      append("status=$status, ")
      append("system=$system, ")
      append("update=$update, ")
      append("url=$url")
      append(")")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Menu) return false
      if (__typename != other.__typename) return false
      if (create != other.create) return false
      if (id != other.id) return false
      if (listOrder != other.listOrder) return false
      if (menuId != other.menuId) return false
      if (name != other.name) return false
      if (status != other.status) return false
      if (system != other.system) return false
      if (update != other.update) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Folds fields in the same order equals compares them, counting a null as 0, so equal Menus
     * always hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (listOrder?.hashCode() ?: 0)
      result = 31 * result + (menuId?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (system?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index that invoke reads from, so
     * reordering that array without changing both places swaps fields on the wire.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], create)
        // The cast is needed because writeCustom takes a CustomTypeField; index 2 is built with
        // forCustomType, so the cast holds only while that entry stays at index 2.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[3], listOrder)
        writer.writeString(RESPONSE_FIELDS[4], menuId)
        writer.writeString(RESPONSE_FIELDS[5], name)
        // Enums are written back as their rawValue strings, the same form invoke reads them from,
        // so a Menu marshalled and read again keeps its status and system.
        writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], system?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[8], update)
        writer.writeString(RESPONSE_FIELDS[9], url)
      }
    }

    companion object {
      /**
       * Only __typename is non-null; every other field may be absent or null in the response,
       * matching the nullable properties.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("listOrder", "listOrder", null, true, null),
          ResponseField.forString("menuId", "menuId", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forEnum("system", "system", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forString("url", "url", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Menu = reader.run {
        // __typename is declared non-null in RESPONSE_FIELDS, so a missing value throws here
        // instead of building a Menu with a null type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val create = readInt(RESPONSE_FIELDS[1])
        // id is declared as CustomType.ID and read through the custom type path, but kept as a
        // String on the model.
        val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val listOrder = readInt(RESPONSE_FIELDS[3])
        val menuId = readString(RESPONSE_FIELDS[4])
        val name = readString(RESPONSE_FIELDS[5])
        // Both enum fields travel as plain strings; safeValueOf maps them to the generated enum,
        // and a null wire value stays null rather than reaching safeValueOf.
        val status = readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val system = readString(RESPONSE_FIELDS[7])?.let { YesOrNo.safeValueOf(it) }
        val update = readInt(RESPONSE_FIELDS[8])
        val url = readString(RESPONSE_FIELDS[9])
        Menu(
          __typename = __typename,
          create = create,
          id = id,
          listOrder = listOrder,
          menuId = menuId,
          name = name,
          status = status,
          system = system,
          update = update,
          url = url
        )
      }

      /**
       * Wraps invoke so the reader can build a Menu from a nested object.
       */
      fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * File metadata for the origin object under uploadFile; its default type name is FileInfo, not
   * Orig.
   */
  data class Orig(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    override fun toString(): String = buildString {
      append("Orig(")
      append("__typename=$__typename, ")
      append("height=$height, ")
      append("path=$path, ")
      append("size=$size, ")
      append("urlPath=$urlPath, ")
      append("urlPathS3=$urlPathS3, ")
      append("width=$width")
      append(")")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Orig) return false
      if (__typename != other.__typename) return false
      if (height != other.height) return false
      if (path != other.path) return false
      if (size != other.size) return false
      if (urlPath != other.urlPath) return false
      if (urlPathS3 != other.urlPathS3) return false
      if (width != other.width) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (urlPath?.hashCode() ?: 0)
      result = 31 * result + (urlPathS3?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      return result
    }

    /**
     * Writes in the same index order invoke reads, so RESPONSE_FIELDS must stay aligned with both.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], height)
        writer.writeString(RESPONSE_FIELDS[2], path)
        writer.writeInt(RESPONSE_FIELDS[3], size)
        writer.writeString(RESPONSE_FIELDS[4], urlPath)
        writer.writeString(RESPONSE_FIELDS[5], urlPathS3)
        writer.writeInt(RESPONSE_FIELDS[6], width)
      }
    }

    companion object {
      /**
       * Indices 0 to 6 are read by invoke and written by marshaller in this order.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("path", "path", null, true, null),
          ResponseField.forInt("size", "size", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("width", "width", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Orig = reader.run {
        // As in Menu, a null __typename throws rather than yielding a partial Orig.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val height = readInt(RESPONSE_FIELDS[1])
        val path = readString(RESPONSE_FIELDS[2])
        val size = readInt(RESPONSE_FIELDS[3])
        val urlPath = readString(RESPONSE_FIELDS[4])
        val urlPathS3 = readString(RESPONSE_FIELDS[5])
        val width = readInt(RESPONSE_FIELDS[6])
        Orig(
          __typename = __typename,
          height = height,
          path = path,
          size = size,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          width = width
        )
      }

      fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper { invoke(it) }
    }
  }

}
