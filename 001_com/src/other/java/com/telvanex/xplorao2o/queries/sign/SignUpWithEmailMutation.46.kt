/*
 * Defines a GraphQL sign-up mutation that takes one required name variable and keeps its operation
 * name and query text in a companion object. It also holds a nested Menu3 record that converts to
 * and from a response. Menu3 reads its fields through a ResponseReader in the fixed order of
 * RESPONSE_FIELDS and writes them back in that same order, so the array index ties each property
 * to its field.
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

class SignUpWithEmailMutation(val name: String) : Mutation<SignUpWithEmailMutation.Data,
		SignUpWithEmailMutation.Data, Operation.Variables> {
	companion object {
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name() = "signUpWithEmail"
		}

		/**
		 * The ${'$'} produces a literal dollar sign so Kotlin does not treat $name as a template;
		 * the query passes the non-null name and requests __typename, id, the user's fields and
		 * token.
		 */
		val QUERY_DOCUMENT: String =
				"mutation signUpWithEmail(${'$'}name: String!) {\n" + "  signUpWithEmail(name: ${'$'}name) {\n" + "    __typename\n" + "    id\n" + "    user {\n" + "      __typename\n" + "      id\n" + "      email\n" + "      telephone\n" + "      userName\n" + "    }\n" + "    token\n" + "  }\n" + "}"
	}

	data class Menu3(
		// GraphQL type name; defaults to "Menu" when not supplied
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
		companion object {
			/**
			 * Only __typename (index 0) is marked non-optional. Every other field is nullable, and
			 * invoke and marshaller both rely on these indices.
			 */
			private val RESPONSE_FIELDS = arrayOf(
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

			/**
			 * Wraps invoke in a ResponseFieldMapper so callers can pass it where a mapper object
			 * is expected.
			 */
			fun Mapper(): ResponseFieldMapper<Menu3> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): Menu3 {
				// The !! matches the non-optional __typename field, so a missing value throws
				// instead of yielding null.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// The cast is needed because readCustomType accepts only a CustomTypeField.
				val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val menuId = reader.readString(RESPONSE_FIELDS[2])
				val name = reader.readString(RESPONSE_FIELDS[3])
				// Enums arrive as strings, so a null value stays null and a present value goes
				// through safeValueOf.
				val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
				val url = reader.readString(RESPONSE_FIELDS[5])
				val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
				val listOrder = reader.readInt(RESPONSE_FIELDS[7])
				val create = reader.readInt(RESPONSE_FIELDS[8])
				val update = reader.readInt(RESPONSE_FIELDS[9])
				return Menu3(__typename, id, menuId, name, status, url, system, listOrder, create, update)
			}
		}

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
			writer.writeString(RESPONSE_FIELDS[2], menuId)
			writer.writeString(RESPONSE_FIELDS[3], name)
			// Enums are written back as their rawValue strings, or null when unset.
			writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
			writer.writeString(RESPONSE_FIELDS[5], url)
			writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
			writer.writeInt(RESPONSE_FIELDS[7], listOrder)
			writer.writeInt(RESPONSE_FIELDS[8], create)
			writer.writeInt(RESPONSE_FIELDS[9], update)
		}
	}
}
