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
import com.telvanex.xplorao2o.type.TerminalType

class SsoMicrosoftMutation(
    val tenantId: String, val brandId: String
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
    companion object {
        /**
         * ${'$'} inside the raw string yields a literal dollar sign, so the document contains
         * GraphQL variables such as $tenantId rather than Kotlin string templates.
         */
        val QUERY_DOCUMENT: String = """

            mutation SsoMicrosoft(${'$'}tenantId: ID!, ${'$'}brandId: ID!) {
              me {
                __typename
                mutation {
                  __typename
                  sso {
                    __typename
                    microsoft(tenantId: ${'$'}tenantId, brandId: ${'$'}brandId)
                  }
                }
              }
            }
            """
        /**
         * This name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "SsoMicrosoft"
        }
    }

    val variables = Operation.Variables()
    override fun name() = OPERATION_NAME
    override fun variables() = variables
    override fun queryDocument() = QUERY_DOCUMENT
    /**
     * Data is returned unchanged because the operation's data and wrapped-data types are the same
     * class.
     */
    override fun wrapData(data: Data?) = data

    data class App(
        val __typename: String = "App",
        val id: String?,
        val name: String?,
        val packageName: String?,
        val apiKey: String?,
        val apiSecret: String?,
        val terminalType: TerminalType?,
        val description: String?,
        val status: NormalStatus?,
        val file: File6?,
        val versions: List<Version?>?,
        val create: Int?,
        val update: Int?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is required because the writer's custom-type overload takes a
            // CustomTypeField, and entry 1 is built with forCustomType so it holds at runtime.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], packageName)
            writer.writeString(RESPONSE_FIELDS[4], apiKey)
            writer.writeString(RESPONSE_FIELDS[5], apiSecret)
            writer.writeString(RESPONSE_FIELDS[6], terminalType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], description)
            writer.writeString(RESPONSE_FIELDS[8], status?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[9], file?.marshaller())
            // Null entries inside the list are passed through as null objects rather than dropped,
            // keeping the list length the same as the one read.
            writer.writeList(RESPONSE_FIELDS[10], versions) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
            writer.writeInt(RESPONSE_FIELDS[11], create)
            writer.writeInt(RESPONSE_FIELDS[12], update)
        }

        companion object {
            /**
             * Indices into this array are shared by marshaller() and invoke(), so reordering,
             * inserting or removing an entry shifts every later index in both places and silently
             * pairs values with the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("packageName", "packageName", null, true, null),
                ResponseField.forString("apiKey", "apiKey", null, true, null),
                ResponseField.forString("apiSecret", "apiSecret", null, true, null),
                ResponseField.forEnum("terminalType", "terminalType", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forList("versions", "versions", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): App {
                return App(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    packageName = reader.readString(RESPONSE_FIELDS[3]),
                    apiKey = reader.readString(RESPONSE_FIELDS[4]),
                    apiSecret = reader.readString(RESPONSE_FIELDS[5]),
                    terminalType = reader.readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[7]),
                    status = reader.readString(RESPONSE_FIELDS[8])?.let { NormalStatus.safeValueOf(it) },
                    file = reader.readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                        File6.invoke(reader)
                    },
                    versions = reader.readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                        reader.readObject<Version> { reader ->
                            Version.invoke(reader)
                        }
                    },
                    create = reader.readInt(RESPONSE_FIELDS[11]),
                    update = reader.readInt(RESPONSE_FIELDS[12])
                )
            }

            /**
             * Lets the Apollo runtime build an App from a reader without knowing the invoke
             * operator.
             */
            fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper.invoke { responseReader ->
                App(responseReader)
            }
        }
    }
}
