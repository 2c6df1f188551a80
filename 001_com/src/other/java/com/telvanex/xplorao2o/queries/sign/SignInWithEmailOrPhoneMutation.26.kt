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

/**
 * Both Data type parameters are the same Data class, so the parsed response is handed back without
 * a wrapping step.
 */
class SignInWithEmailOrPhoneMutation(
  val countryCode: String?,
  val phone: String?,
  val email: String?,
  val password: String,
  val groupId: String?
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  data class Data(
    /**
     * the account
     */
    val signin: Signin?
  ) : Operation.Data

  data class Signin(
    /**
     * the accountId
     */
    val accountId: String,
    /**
     * display name
     */
    val name: String?,
    /**
     * the org id
     */
    val orgId: String?,
    /**
     * token, cant be null
     */
    val token: String,
    /**
     * role,cant be null
     */
    val role: Role
  )

  data class Role(
    /**
     * role id
     */
    val id: String?,
    /**
     * role name
     */
    val name: String?,
    /**
     * role type
     */
    val type: RoleType?,
    /**
     * default or not
     */
    val defaultRole: YesOrNo?,
    /**
     * description
     */
    val description: String?,
    /**
     * status
     */
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  )

  data class Role2(
    val __typename: String = "Role",
    /**
     * role id
     */
    val id: String?,
    /**
     * role name
     */
    val name: String?,
    /**
     * role type
     */
    val type: RoleType?,
    /**
     * default or not
     */
    val defaultRole: YesOrNo?,
    /**
     * description
     */
    val description: String?,
    /**
     * status
     */
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Fields are written in the same order and with the same RESPONSE_FIELDS indices that invoke
     * reads, so a cache round trip restores the same Role2; reordering one side alone mismatches
     * the fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom ID scalar, so it goes through the custom type path rather
      // than writeString.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      it.writeString(RESPONSE_FIELDS[5], description)
      it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      it.writeInt(RESPONSE_FIELDS[7], create)
      it.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Every field except __typename is nullable here, matching the nullable Role2 properties;
       * changing a flag here also means changing the matching read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null), ResponseField.forInt("create",
          "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))

      fun invoke(reader: ResponseReader): Role2 = reader.run {
        // The schema field is declared non-null, so a missing __typename fails here instead of
        // building a Role2 with a null discriminator.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = readString(RESPONSE_FIELDS[2])
        // An enum value this client does not know is passed to safeValueOf rather than valueOf, so
        // a newer server value does not make the whole response fail to parse.
        val type = readString(RESPONSE_FIELDS[3])?.let{ RoleType.safeValueOf(it) }
        val defaultRole = readString(RESPONSE_FIELDS[4])?.let{ YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[5])
        val status = readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[7])
        val update = readInt(RESPONSE_FIELDS[8])
        Role2(__typename, id, name, type, defaultRole, description, status, create, update)
      }

      fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Only password is declared non-null, so the caller must supply it while countryCode, phone,
     * email and groupId may all be sent as null.
     */
    val QUERY_DOCUMENT: String = ("mutation SignInWithEmailOrPhone(\$countryCode: String, \$phone:String, \$email: String, \$password: String!, \$groupId: String) {\n"
        + "  signin(countryCode: \$countryCode, phone: \$phone, email: \$email, password:\$password, groupId: \$groupId){\n"
        + "    accountId\n"
        + "    name\n"
        + "    orgId\n"
        + "    token\n"
        + "    role {\n"
        + "      id\n"
        + "      name\n"
        + "      type\n"
        + "      defaultRole\n"
        + "      description\n"
        + "      status\n"
        + "      create\n"
        + "      update\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * This name must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignInWithEmailOrPhone"
    }
  }
}
