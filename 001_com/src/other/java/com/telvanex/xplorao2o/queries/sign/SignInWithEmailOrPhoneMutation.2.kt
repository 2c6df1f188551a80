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

/**
 * 根据手机号码或者邮箱进行用户登录
 */
class SignInWithEmailOrPhoneMutation: Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object {
        val QUERY_DOCUMENT: String = """
    query {
        apps(appName: "p_1_DCup.", version: "1.0.0") {
            totalDataNumber,
            data{
                id
            }
        }
    }
    """

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This name is what Operation.name() reports for this operation.
                return "SignInWithEmailOrPhone"
            }
        }
    }

    data class App(
            val __typename:String = "App",
            val id:String?,
            val name:String?,
            val packageName:String?,
            val apiKey:String?,
            val apiSecret:String?,
            val terminalType:TerminalType?,
            val description:String?,
            val status:NormalStatus?,
            val file:File6?,
            val versions:List<Version>?,
            val create:Int?,
            val update:Int?
    ) {

        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@App.__typename)
                // The cast relies on index 1 being the CustomType.ID field, so the id is written
                // through the custom scalar adapter.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@App.id)
                writer.writeString(RESPONSE_FIELDS[2], this@App.name)
                writer.writeString(RESPONSE_FIELDS[3], this@App.packageName)
                writer.writeString(RESPONSE_FIELDS[4], this@App.apiKey)
                writer.writeString(RESPONSE_FIELDS[5], this@App.apiSecret)
                // Enums are written as their rawValue strings, which invoke() turns back into
                // constants with safeValueOf.
                writer.writeString(RESPONSE_FIELDS[6], this@App.terminalType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], this@App.description)
                writer.writeString(RESPONSE_FIELDS[8], this@App.status?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[9], this@App.file?.marshaller())
                // A null versions list leaves the lambda with nothing to iterate, and each present
                // Version writes itself through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[10], this@App.versions) { value, listItemWriter ->
                    value?.forEach { version ->
                        listItemWriter.writeObject(version.marshaller())
                    }
                }
                writer.writeInt(RESPONSE_FIELDS[11], this@App.create)
                writer.writeInt(RESPONSE_FIELDS[12], this@App.update)
            }
        }


        companion object {

            /**
             * Field order is shared by marshaller() and invoke(), which both address fields by
             * position. Reordering, inserting or removing an entry shifts every later index in
             * both places. Only __typename is declared non-nullable.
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
                    ResponseField.forInt("update", "update", null, true, null))

            /**
             * Builds an App from one response object, reading each field by its index in
             * RESPONSE_FIELDS, so the read order here follows the array.
             */
            operator fun invoke(reader: ResponseReader): App = reader.run {
                // The __typename field is declared non-nullable, so a missing value throws here
                // instead of producing an App with a null type name.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The cast relies on index 1 having been built with forCustomType, and
                // CustomType.ID is the mapping used to decode the value.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = readString(RESPONSE_FIELDS[2])
                val packageName = readString(RESPONSE_FIELDS[3])
                val apiKey = readString(RESPONSE_FIELDS[4])
                val apiSecret = readString(RESPONSE_FIELDS[5])
                // A null string leaves terminalType null, and any other string is turned into an
                // enum constant by safeValueOf.
                val terminalType = readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) }
                val description = readString(RESPONSE_FIELDS[7])
                val status = readString(RESPONSE_FIELDS[8])?.let { NormalStatus.safeValueOf(it) }
                // A null file object gives a null File6, and a present one is decoded by File6's
                // own reader.
                val file = readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                    File6(reader)
                }
                // Each list item is read as a nested object and decoded into a Version.
                val versions = readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                    reader.readObject<Version> { reader ->
                        Version(reader)
                    }
                }
                val create = readInt(RESPONSE_FIELDS[11])
                val update = readInt(RESPONSE_FIELDS[12])
                App(
                        __typename = __typename,
                        id = id,
                        name = name,
                        packageName = packageName,
                        apiKey = apiKey,
                        apiSecret = apiSecret,
                        terminalType = terminalType,
                        description = description,
                        status = status,
                        file = file,
                        versions = versions,
                        create = create,
                        update = update
                )
            }

            /**
             * Wraps invoke so callers can pass an App parser wherever a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper { invoke(it) }
        }

    }
}
