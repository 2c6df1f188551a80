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

class SsoMicrosoftMutation(
  val token: String,
  val isManager: YesOrNo
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  data class Role2(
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
    /**
     * Writes fields in RESPONSE_FIELDS order; a null optional field is passed through as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is a custom ID scalar, so it needs the CustomTypeField cast and writeCustom rather than
      // writeString.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // Enums are written back as their rawValue strings, the same form the reader parses, so a
      // marshalled Role2 reads back to equal values.
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], create)
      writer.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Reader and marshaller both index this array by position, so reordering or inserting an
       * entry must be matched in invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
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

      operator fun invoke(reader: ResponseReader): Role2 {
        // __typename is declared non-null in RESPONSE_FIELDS, so a missing value fails here with a
        // NullPointerException instead of producing a Role2.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        // Enum fields travel as strings; safeValueOf maps the raw text, and a null field stays
        // null rather than being mapped.
        val type = reader.readString(RESPONSE_FIELDS[3])?.let{ RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let{ YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role2(
          __typename = __typename,
          id = id,
          name = name,
          type = type,
          defaultRole = defaultRole,
          description = description,
          status = status,
          create = create,
          update = update
        )
      }

      fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke {
        Role2(it)
      }
    }
  }
  companion object {
    /**
     * The $ signs are escaped so Kotlin sends the GraphQL variables literally instead of
     * interpolating them.
     */
    val QUERY_DOCUMENT: String =
        "mutation ssoMicrosoft(\$token: String!, \$isManager: YesOrNo!) {\n" +
        "  ssoMicrosoft(token: \$token, isManager: \$isManager) {\n" +
        "    __typename\n" +
        "    ...Token\n" +
        "    manager {\n" +
        "      __typename\n" +
        "      ...Manager\n" +
        "    }\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...User\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }
}
