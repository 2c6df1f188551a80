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
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

  data class Orig(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Lists every field by name, in constructor order.
     */
    override fun toString(): String {
      return "Orig(__typename=$__typename, path=$path, urlPath=$urlPath, urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"
    }

    /**
     * Compares every constructor field, the same set that hashCode() uses, including __typename.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Orig) return false
      val o = other as Orig
      if (this.__typename != o.__typename) return false
      if (this.path != o.path) return false
      if (this.urlPath != o.urlPath) return false
      if (this.urlPathS3 != o.urlPathS3) return false
      if (this.size != o.size) return false
      if (this.width != o.width) return false
      if (this.height != o.height) return false
      return true
    }

    /**
     * Uses the same fields as equals() and the usual factor of 31, so equal objects get equal
     * hashes. A null field counts as 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + (urlPath?.hashCode() ?: 0)
      result = 31 * result + (urlPathS3?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      return result
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
        writer.writeString(RESPONSE_FIELDS[2], urlPath)
        writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
        writer.writeInt(RESPONSE_FIELDS[4], size)
        writer.writeInt(RESPONSE_FIELDS[5], width)
        writer.writeInt(RESPONSE_FIELDS[6], height)
      }
    }

    companion object {
      /**
       * The index of each entry here is used by both marshaller() and invoke(), so reordering,
       * inserting or removing a field means updating every RESPONSE_FIELDS[n] reference in this
       * class. Only __typename is declared non-nullable (the fourth argument is false); every
       * other field may be absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("size", "size", null, true, null), ResponseField.forInt("width",
          "width", null, true, null), ResponseField.forInt("height", "height", null, true, null))
      public operator fun invoke(reader: ResponseReader): Orig {
        // __typename is the only field declared non-nullable, so a missing value throws here
        // rather than producing a partly built Orig.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val path: String? = reader.readString(RESPONSE_FIELDS[1])
        val urlPath: String? = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3: String? = reader.readString(RESPONSE_FIELDS[3])
        val size: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val width: Int? = reader.readInt(RESPONSE_FIELDS[5])
        val height: Int? = reader.readInt(RESPONSE_FIELDS[6])
        return Orig(__typename, path, urlPath, urlPathS3, size, width, height)
      }

      /**
       * Wraps invoke() so this type can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Orig> {
        return ResponseFieldMapper { reader ->
          Orig.invoke(reader)
        }
      }
    }
  }

  data class Role(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val menus: List<Menu?>?,
    val create: Int?,
    val update: Int?
  ) {
    override fun toString(): String {
      return "Role(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, menus=$menus, create=$create, update=$update)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Role) return false
      val o = other as Role
      if (this.__typename != o.__typename) return false
      if (this.id != o.id) return false
      if (this.name != o.name) return false
      if (this.type != o.type) return false
      if (this.defaultRole != o.defaultRole) return false
      if (this.description != o.description) return false
      if (this.status != o.status) return false
      if (this.menus != o.menus) return false
      if (this.create != o.create) return false
      if (this.update != o.update) return false
      return true
    }

    override fun hashCode(): Int {
      // Covers the same ten fields as equals(), so the equals/hashCode contract holds. A null
      // field adds 0.
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (defaultRole?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (menus?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast relies on index 1 being created with forCustomType; any other field type there
        // fails at runtime.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // Enums are written back as their rawValue, the same string form that invoke() reads, so a
        // marshalled Role can be read again.
        writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], description)
        writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
        // Both the list and its items may be null. A null item passes null to writeObject, so
        // nulls inside the list are kept in the output.
        writer.writeList(RESPONSE_FIELDS[7], menus) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[8], create)
        writer.writeInt(RESPONSE_FIELDS[9], update)
      }
    }

    companion object {
      /**
       * Entries are addressed by position from marshaller() and invoke(): index 1 is the custom ID
       * field, indexes 3, 4 and 6 are enums stored as strings, and index 7 is the menus list. Keep
       * the order in step with both readers and writers.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forList("menus", "menus", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null))
      public operator fun invoke(reader: ResponseReader): Role {
        // A missing __typename throws at this point instead of giving a Role with a null type
        // name.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID field is read through the custom-type path with CustomType.ID, and the cast
        // assumes that type maps to a String.
        val id: String? = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val name: String? = reader.readString(RESPONSE_FIELDS[2])
        // Enums arrive as raw strings and are converted with safeValueOf; a null string stays null
        // and safeValueOf is never called.
        val type: RoleType? = reader.readString(RESPONSE_FIELDS[3])?.let {
          RoleType.safeValueOf(it)
        }
        val defaultRole: YesOrNo? = reader.readString(RESPONSE_FIELDS[4])?.let {
          YesOrNo.safeValueOf(it)
        }
        val description: String? = reader.readString(RESPONSE_FIELDS[5])
        val status: NormalStatus? = reader.readString(RESPONSE_FIELDS[6])?.let {
          NormalStatus.safeValueOf(it)
        }
        // Each list element is read as a Menu object. The element type is List<Menu?>, so a null
        // entry inside the list is kept as a null element.
        val menus: List<Menu?>? = reader.readList(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Menu> { reader ->
            Menu.invoke(reader)
          }
        }
        val create: Int? = reader.readInt(RESPONSE_FIELDS[8])
        val update: Int? = reader.readInt(RESPONSE_FIELDS[9])
        return Role(__typename, id, name, type, defaultRole, description, status, menus, create,
            update)
      }

      fun Mapper(): ResponseFieldMapper<Role> {
        return ResponseFieldMapper { reader ->
          Role.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * The selections in this text must match the RESPONSE_FIELDS tables of the nested types. For
     * example, role and orig request exactly the fields those classes read.
     */
    val QUERY_DOCUMENT: String =
        "mutation connect360(\$loginType: LoginType!, \$account: String!, \$password: String!, \$pushToken: String, \$platform: Platform!) {\n" +
        "  version: get(key: version)\n" +
        "  signin(loginType: \$loginType, account: \$account, password: \$password, pushToken: \$pushToken, platform: \$platform) {\n" +
        "    __typename\n" +
        "    xpo\n" +
        "    selfId\n" +
        "    xid\n" +
        "    account\n" +
        "    nickName\n" +
        "    countryCode\n" +
        "    role {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      type\n" +
        "      defaultRole\n" +
        "      description\n" +
        "      status\n" +
        "      menus {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        path\n" +
        "        rank\n" +
        "        create\n" +
        "        read\n" +
        "        update\n" +
        "        delete\n" +
        "      }\n" +
        "      create\n" +
        "      update\n" +
        "    }\n" +
        "    mobile\n" +
        "    email\n" +
        "    latestVersion\n" +
        "    category\n" +
        "    website\n" +
        "    orig {\n" +
        "      __typename\n" +
        "      path\n" +
        "      urlPath\n" +
        "      urlPathS3\n" +
        "      size\n" +
        "      width\n" +
        "      height\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "connect360"
    }
  }
}
