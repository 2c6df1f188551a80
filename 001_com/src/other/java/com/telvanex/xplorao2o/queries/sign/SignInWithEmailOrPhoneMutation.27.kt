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

class SignInWithEmailOrPhoneMutation(
  val emailOrPhone: String,
  val pwd: String
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The operation's raw data and wrapped data are the same type, so no conversion is needed.
   */
  override fun wrapData(data: Data): Data = data

  override fun variables(): Operation.Variables? = null

  data class Role3(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is declared as CustomType.ID, so it must go through the custom-type writer, which
      // needs the cast back to CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // Enums travel as their raw strings; a null enum is written as a null string.
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], create)
      writer.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Order is positional: the marshaller and invoke read and write by index, so inserting or
       * reordering an entry here shifts every field after it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Wraps invoke so the type can be handed to Apollo wherever a mapper object is expected.
       */
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Only __typename is declared non-nullable, so it alone is forced with !!; every other field
       * may come back null and is passed through as is.
       */
      operator fun invoke(reader: ResponseReader): Role3 = Role3(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])?.let {
          // A missing value stays null because of the ?.let; only a present string reaches
          // safeValueOf.
          RoleType.safeValueOf(
            it
          )
        },
        reader.readString(RESPONSE_FIELDS[4])?.let {
          YesOrNo.safeValueOf(
            it
          )
        },
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readString(RESPONSE_FIELDS[6])?.let {
          NormalStatus.safeValueOf(
            it
          )
        },
        reader.readInt(RESPONSE_FIELDS[7]),
        reader.readInt(RESPONSE_FIELDS[8])
      )
    }
  }
}
