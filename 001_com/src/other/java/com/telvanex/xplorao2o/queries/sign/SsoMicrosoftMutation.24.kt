package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  data class Orig(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Orig.path)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig.urlPath)
      writer.writeString(RESPONSE_FIELDS[3], this@Orig.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], this@Orig.size)
      writer.writeInt(RESPONSE_FIELDS[5], this@Orig.width)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig.height)
    }

    companion object {
      /**
       * The index of each entry is the one used by marshaller and invoke; reordering this array
       * without updating both would write and read the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * Returns a mapper that defers to invoke, so both entry points build the object the same
       * way.
       */
      fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Orig {
        return Orig(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            path = reader.readString(RESPONSE_FIELDS[1]),
            urlPath = reader.readString(RESPONSE_FIELDS[2]),
            urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
            size = reader.readInt(RESPONSE_FIELDS[4]),
            width = reader.readInt(RESPONSE_FIELDS[5]),
            height = reader.readInt(RESPONSE_FIELDS[6])
        )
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role.__typename)
      // The id is declared with forCustomType, so the cast to CustomTypeField is needed for
      // writeCustom and must match the field's declaration at index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Role.name)
      // Enums are written back as their rawValue strings so the output matches what the reader
      // parses with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[3], this@Role.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this@Role.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@Role.description)
      writer.writeString(RESPONSE_FIELDS[6], this@Role.status?.rawValue)
      // A null menus list is passed through unchanged, and null entries inside it are written as
      // null objects, keeping list positions intact.
      writer.writeList(RESPONSE_FIELDS[7], this@Role.menus) { value, listItemWriter ->
        value?.forEach { menu ->
          listItemWriter.writeObject(menu?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[8], this@Role.create)
      writer.writeInt(RESPONSE_FIELDS[9], this@Role.update)
    }

    companion object {
      /**
       * Index order must stay in step with marshaller and invoke, which refer to these fields by
       * position, from 0 to 9.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forList("menus", "menus", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Role {
        return Role(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField),
            name = reader.readString(RESPONSE_FIELDS[2]),
            type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
            defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it)
                },
            description = reader.readString(RESPONSE_FIELDS[5]),
            status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
            menus = reader.readList<Menu>(RESPONSE_FIELDS[7]) { reader ->
              reader.readObject<Menu> {
                // Each list element is read as a nested object and built by the Menu mapper, so
                // menu entries come from the same response reader as the role.
                Menu.Mapper().map(it)
              }
            },
            create = reader.readInt(RESPONSE_FIELDS[8]),
            update = reader.readInt(RESPONSE_FIELDS[9])
        )
      }
    }
  }
}
