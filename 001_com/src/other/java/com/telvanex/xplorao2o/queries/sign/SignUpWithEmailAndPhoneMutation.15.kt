/*
 * Describes the signUpWithEmailAndPhone GraphQL mutation for an Apollo client. The companion holds
 * the operation name and the query text, and nested data classes map parts of the response. Menu
 * and Orig each pair a private RESPONSE_FIELDS array with a marshaller that writes their
 * properties and an invoke that builds an instance from a ResponseReader. In both directions a
 * property is tied to its field only by array index, so the array, the writer and the reader must
 * stay in the same order. Mapper wraps invoke so a nested object of that type can be parsed
 * wherever a ResponseFieldMapper is expected.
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
import com.telvanex.xplorao2o.type.YesOrNo

class SignUpWithEmailAndPhoneMutation(
    val name: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * Holds one entry of role.menus in the response. Every property except __typename is nullable,
     * matching the true optional flag each field gets in RESPONSE_FIELDS.
     */
    data class Menu(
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
            // Writes the ten fields in RESPONSE_FIELDS order. Enums are written as their rawValue
            // string, so a null status or system writes null instead of failing.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds only because entry 1 is built with forCustomType. Moving another
                // field into that slot would make this line throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], menuId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[7], listOrder)
                writer.writeInt(RESPONSE_FIELDS[8], create)
                writer.writeInt(RESPONSE_FIELDS[9], update)
            }
        }

        companion object {
            /**
             * Index order is the contract between this array, marshaller and invoke. For example,
             * entry 1 is id, entry 4 is status and entry 6 is system, and both methods use those
             * positions directly.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("menuId", "menuId", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forEnum("system", "system", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null))

            operator fun invoke(reader: ResponseReader): Menu {
                // __typename is the only non-optional field, and the !! throws
                // NullPointerException if the reader yields null for it. The custom id value is
                // cast to String?, so an adapter that returns any other type fails here.
                return Menu(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    menuId = reader.readString(RESPONSE_FIELDS[2]),
                    name = reader.readString(RESPONSE_FIELDS[3]),
                    status = reader.readString(RESPONSE_FIELDS[4])?.let {
                        // The enum is looked up by its raw string only when the field is present.
                        // A missing value stays null and safeValueOf is never called.
                        NormalStatus.safeValueOf(it)
                    },
                    url = reader.readString(RESPONSE_FIELDS[5]),
                    system = reader.readString(RESPONSE_FIELDS[6])?.let {
                        YesOrNo.safeValueOf(it)
                    },
                    listOrder = reader.readInt(RESPONSE_FIELDS[7]),
                    create = reader.readInt(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9]))
            }

            /**
             * Returns a new mapper on each call that delegates to invoke, for places that expect a
             * ResponseFieldMapper for a nested Menu object.
             */
            fun Mapper(): ResponseFieldMapper<Menu> {
                return ResponseFieldMapper { reader ->
                    Menu.invoke(reader)
                }
            }
        }
    }

    /**
     * Holds the Orig object selected under user, with FileInfo as its default type name. It has no
     * custom or enum fields, so every value is a plain string or int.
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
            // Writes seven fields, index 0 through 6, in the same order as RESPONSE_FIELDS below.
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
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("path", "path", null, true, null),
                    ResponseField.forString("urlPath", "urlPath", null, true, null),
                    ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
                    ResponseField.forInt("size", "size", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forInt("height", "height", null, true, null))

            operator fun invoke(reader: ResponseReader): Orig {
                // Builds an Orig by reading each field at its array index. Only __typename is
                // forced non-null with !!, and the other fields stay null when they are absent.
                return Orig(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    path = reader.readString(RESPONSE_FIELDS[1]),
                    urlPath = reader.readString(RESPONSE_FIELDS[2]),
                    urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
                    size = reader.readInt(RESPONSE_FIELDS[4]),
                    width = reader.readInt(RESPONSE_FIELDS[5]),
                    height = reader.readInt(RESPONSE_FIELDS[6]))
            }

            /**
             * Wraps invoke in a fresh ResponseFieldMapper for a nested Orig object.
             */
            fun Mapper(): ResponseFieldMapper<Orig> {
                return ResponseFieldMapper { reader ->
                    Orig.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * The returned name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "signUpWithEmailAndPhone"
        }

        /**
         * The ${'$'} template emits a literal dollar sign, so the text reads $data, a non-null
         * SignUpWithEmailAndPhoneRequest. The selection asks for role with its menus and for user
         * with its Orig file fields. It also requests __typename at every level, which each invoke
         * reads as its one required field.
         */
        val QUERY_DOCUMENT: String
        //language=Graphql
        = """
          mutation signUpWithEmailAndPhone(${'$'}data: SignUpWithEmailAndPhoneRequest!) {
            signUpWithEmailAndPhone(data: ${'$'}data) {
              __typename
              role {
                __typename
                id
                roleId
                name
                status
                listOrder
                create
                update
                menus {
                  __typename
                  id
                  menuId
                  name
                  status
                  url
                  system
                  listOrder
                  create
                  update
                }
              }
              user {
                __typename
                phone
                id
                userId
                name
                status
                carNo
                carBrand
                carModel
                carColor
                create
                update
                langCode
                curRole
                curOpCode
                curOrg
                Orig {
                  __typename
                  path
                  urlPath
                  urlPathS3
                  size
                  width
                  height
                }
              }
            }
          }
        """
    }
}
