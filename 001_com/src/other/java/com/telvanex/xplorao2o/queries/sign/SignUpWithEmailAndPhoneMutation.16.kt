/*
 * Converts the Role object of a sign-up mutation's GraphQL response between Apollo's response
 * reader and writer and a Kotlin data class. Role's companion holds RESPONSE_FIELDS, an ordered
 * array of field descriptors. Reading and writing both index that array by position, so each
 * property must use the same index in both directions. Enum properties are carried as strings, and
 * menus are nested objects that each Menu reads and writes for itself.
 */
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

class SignUpWithEmailAndPhoneMutation(
  val name:String,
 ) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

   data class Role(
     val __typename: String = "Role",
     val id: String?,
     val name: String?,
     val type: RoleType?,
     val defaultRole: YesOrNo?,
     val description: String?,
     val status: NormalStatus?,
     val menus: List<Menu>?,
     val create: Int?,
     val update: Int?
   ) {

     fun marshaller(): ResponseFieldMarshaller {
       return ResponseFieldMarshaller { writer ->
         writer.writeString(RESPONSE_FIELDS[0], this@Role.__typename)
         // The id is declared with the custom ID type, so it is written through writeCustom with
         // the field cast to CustomTypeField, and on read the result is cast back to String?.
         writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role.id)
         writer.writeString(RESPONSE_FIELDS[2], this@Role.name)
         // A null enum gives a null rawValue, so an absent type, defaultRole or status is written
         // as null.
         writer.writeString(RESPONSE_FIELDS[3], this@Role.type?.rawValue)
         writer.writeString(RESPONSE_FIELDS[4], this@Role.defaultRole?.rawValue)
         writer.writeString(RESPONSE_FIELDS[5], this@Role.description)
         writer.writeString(RESPONSE_FIELDS[6], this@Role.status?.rawValue)
         // When menus is null the lambda has nothing to iterate, and each item that is present is
         // written as an object through its own marshaller.
         writer.writeList(RESPONSE_FIELDS[7], this@Role.menus) { value, listItemWriter ->
           value?.forEach { item ->
             listItemWriter.writeObject(item.marshaller())
           }
         }
         writer.writeInt(RESPONSE_FIELDS[8], this@Role.create)
         writer.writeInt(RESPONSE_FIELDS[9], this@Role.update)
       }
     }

     companion object {
       /**
        * invoke and marshaller both depend on this index order, from __typename at 0 to update at
        * 9; __typename is the only field marked non-optional.
        */
       private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forEnum("type", "type", null, true, null), ResponseField.forEnum("defaultRole", "defaultRole", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forList("menus", "menus", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))

       /**
        * Wraps invoke so that Apollo can build a Role from a reader.
        */
       fun Mapper(): ResponseFieldMapper<Role> {
         return ResponseFieldMapper { reader ->
           Role(reader)
         }
       }

       operator fun invoke(reader: ResponseReader): Role {
         // __typename is read with !!, so a response without it throws, while every other field
         // stays nullable and is passed through as null.
         return Role(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?, reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }, reader.readList<Menu>(RESPONSE_FIELDS[7]) { obj ->
           obj.readObject<Menu> { menuReader ->
             Menu(menuReader)
           }
         }, reader.readInt(RESPONSE_FIELDS[8]), reader.readInt(RESPONSE_FIELDS[9]))
       }
     }
   }

   companion object {
     fun getOPERATION_NAME(): OperationName = OPERATION_NAME

     fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
   }
 }
