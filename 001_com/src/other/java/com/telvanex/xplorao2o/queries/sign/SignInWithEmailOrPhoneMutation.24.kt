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

/**
 * Apollo mutation for signing in by email or phone; Data is both the raw and the wrapped result,
 * and it takes no variables.
 */
class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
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
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.path)
      writer.writeString(RESPONSE_FIELDS[2], this.urlPath)
      writer.writeString(RESPONSE_FIELDS[3], this.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], this.size)
      writer.writeInt(RESPONSE_FIELDS[5], this.width)
      writer.writeInt(RESPONSE_FIELDS[6], this.height)
    }

    companion object {
      /**
       * Index order here is the contract: marshaller and invoke address fields by position, so
       * reordering or inserting an entry shifts every read and write.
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
       * Only __typename is non-null in the schema, so it alone is force-unwrapped; a response
       * missing it throws here instead of building a partial Orig.
       */
      fun invoke(reader: ResponseReader): Orig = Orig(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,  path = reader.readString(RESPONSE_FIELDS[1]),  urlPath = reader.readString(RESPONSE_FIELDS[2]),  urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),  size = reader.readInt(RESPONSE_FIELDS[4]),  width = reader.readInt(RESPONSE_FIELDS[5]),  height = reader.readInt(RESPONSE_FIELDS[6])	  
      )

      /**
       * Mapper lets the Apollo parser build an Orig from a reader without calling invoke directly.
       */
      fun Mapper() = ResponseFieldMapper { reader ->
        invoke(reader)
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
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // id is a custom ID scalar, so it needs the CustomTypeField cast and the registered adapter
      // rather than a plain string write.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      // Enums are written back by rawValue, keeping the round trip symmetric with the safeValueOf
      // reads; a null enum writes null.
      writer.writeString(RESPONSE_FIELDS[3], this.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this.description)
      writer.writeString(RESPONSE_FIELDS[6], this.status?.rawValue)
      // each menu is written as a nested object
      writer.writeList(RESPONSE_FIELDS[7], this.menus) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[8], this.create)
      writer.writeInt(RESPONSE_FIELDS[9], this.update)
    }

    companion object {
      /**
       * Keep the same field order as the Role constructor's reads and the marshaller; menus at
       * index 7 is the only list.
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
      /**
       * Enum fields arrive as raw strings and go through safeValueOf, so a value the client does
       * not know still parses instead of failing the whole response.
       */
      fun invoke(reader: ResponseReader): Role = Role(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,  id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),  name = reader.readString(RESPONSE_FIELDS[2]),  type = reader.readString(RESPONSE_FIELDS[3])?.let {
            RoleType.safeValueOf(it)
          },  defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
            YesOrNo.safeValueOf(it)
          },  description = reader.readString(RESPONSE_FIELDS[5]),  status = reader.readString(RESPONSE_FIELDS[6])?.let {
            NormalStatus.safeValueOf(it)
          },  menus = reader.readList<Menu>(RESPONSE_FIELDS[7]) { listItemReader ->
            listItemReader.readObject<Menu> { objectReader ->
              Menu.invoke(objectReader)
            }
          },  create = reader.readInt(RESPONSE_FIELDS[8]),  update = reader.readInt(RESPONSE_FIELDS[9])	  
      )

      fun Mapper() = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

}
