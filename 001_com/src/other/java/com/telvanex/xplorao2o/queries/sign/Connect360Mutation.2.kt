package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.TerminalType

// This file shows part 2 of 34 of the Connect360Mutation class: its nested App type, with
// its fields, its response field table, and its marshalling and reading code.
// Members used here and declared in other parts:
//   companion object val QUERY_DOCUMENT: String
//   companion object val OPERATION_NAME: OperationName
//   class File6
//   class Version
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  data class App (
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only while entry 1 stays a forCustomType field; changing it to another kind
      // makes this cast, and the one in invoke, fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], packageName)
      writer.writeString(RESPONSE_FIELDS[4], apiKey)
      writer.writeString(RESPONSE_FIELDS[5], apiSecret)
      // Enums are written by their rawValue, so the round trip through invoke keeps the same wire
      // string.
      writer.writeString(RESPONSE_FIELDS[6], terminalType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], description)
      writer.writeString(RESPONSE_FIELDS[8], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], file?.marshaller())
      // Both the list and its items are nullable: a null list writes null, and a null entry is
      // written as a null object inside the list.
      writer.writeList(RESPONSE_FIELDS[10], versions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[11], create)
      writer.writeInt(RESPONSE_FIELDS[12], update)
    }

    companion object {
      /**
       * Index order here is the contract for both marshaller() and invoke(reader); inserting or
       * reordering an entry shifts every RESPONSE_FIELDS[n] lookup below.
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

      /**
       * Only __typename is non-null in the field table, so the !! on it is the single place
       * reading throws on a missing value; every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): App = App(
                         __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                         id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), 
                         name = reader.readString(RESPONSE_FIELDS[2]), 
                         packageName = reader.readString(RESPONSE_FIELDS[3]), 
                         apiKey = reader.readString(RESPONSE_FIELDS[4]), 
                         apiSecret = reader.readString(RESPONSE_FIELDS[5]), 
                         terminalType = reader.readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) }, 
                         description = reader.readString(RESPONSE_FIELDS[7]), 
                         status = reader.readString(RESPONSE_FIELDS[8])?.let({
                                   // Unknown status strings are mapped by NormalStatus.safeValueOf
                                   // rather than failing the read, so a value added on the server
                                   // does not break parsing.
                                   NormalStatus.safeValueOf(it)}), 
                         file = reader.readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                            File6.invoke(reader)
                         },
                         versions = reader.readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                            reader.readObject<Version> { reader ->
                               Version(reader)
                            }
                         }
                         ,
                         create = reader.readInt(RESPONSE_FIELDS[11]), 
                         update = reader.readInt(RESPONSE_FIELDS[12])
             )

      /**
       * Capitalised to match the mapper factory naming used by the other generated types, hence
       * the suppressed warning.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper.invoke { App(it) }
    }
  }
}
