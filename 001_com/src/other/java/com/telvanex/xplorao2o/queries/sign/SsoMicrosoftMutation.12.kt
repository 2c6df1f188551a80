package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class SsoMicrosoftMutation(
    val accessToken: kotlin.String,
    val countryCode: Input<kotlin.String>,
    val phoneNumber: Input<kotlin.String>,
    val verificationToken: Input<kotlin.String>,
    val verifyCode: Input<kotlin.String>
) : Mutation<SsoMicrosoftMutation.Data, Data, Operation.Variables> {
    data class Data (
         val ssoMicrosoft: SsoMicrosoft?
    ) : Operation.Data {
        /**
         * Writing null for an absent ssoMicrosoft keeps the field present in the output, mirroring
         * the nullable declaration used when reading.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],ssoMicrosoft?.let{ it.marshaller() }) }

        companion object {
            /**
             * Each argument maps a GraphQL parameter to the operation variable of the same name,
             * so renaming a constructor property without updating its variableName here sends the
             * request with that argument unbound.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
                ResponseField.forObject("ssoMicrosoft", "ssoMicrosoft", mapOf<String, Any>(
                    "accessToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accessToken"), 
                    "countryCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "countryCode"), 
                    "phoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumber"), 
                    "verificationToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "verificationToken"), 
                    "verifyCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "verifyCode")), 
                true, null)
            )

            /**
             * A null or missing ssoMicrosoft object yields Data(null), because the field is
             * declared nullable and the nested SsoMicrosoft reader runs only when the object is
             * present.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject(RESPONSE_FIELDS[0])  { 
                        SsoMicrosoft.Companion.invoke(it) }
                )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class File(
        val __typename: kotlin.String = "File", 
        val id: kotlin.String?, 
        val name: kotlin.String?, 
        val origName: kotlin.String?, 
        val contentType: kotlin.String?, 
        val orig: Orig?, 
        val thumbnail: Thumbnail?, 
        val description: kotlin.String?, 
        val ipaddress: kotlin.String?, 
        val extra: kotlin.Any?, 
        val create: kotlin.Int?, 
        val update: kotlin.Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // id and extra go through writeCustom with their CustomType entries, so the adapters
            // registered for ID and JSON decide their wire form rather than plain string handling.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.name)
            writer.writeString(RESPONSE_FIELDS[3], this.origName)
            writer.writeString(RESPONSE_FIELDS[4], this.contentType)
            // Nested objects delegate to their own marshallers, so a null orig or thumbnail writes
            // an explicit null instead of an empty object.
            writer.writeObject(RESPONSE_FIELDS[5],orig?.let{ it.marshaller() })
            writer.writeObject(RESPONSE_FIELDS[6],thumbnail?.let{ it.marshaller() })
            writer.writeString(RESPONSE_FIELDS[7], this.description)
            writer.writeString(RESPONSE_FIELDS[8], this.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.extra)
            writer.writeInt(RESPONSE_FIELDS[10], this.create)
            writer.writeInt(RESPONSE_FIELDS[11], this.update)
        }

        companion object {
            /**
             * The order of this array is the contract for both marshaller() and invoke(): each
             * index must name the same field in both, so inserting or reordering an entry means
             * shifting every index below it in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): File =
                File(
                    reader.readString(RESPONSE_FIELDS[0])!!, 
                    reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), 
                    reader.readString(RESPONSE_FIELDS[2]), 
                    reader.readString(RESPONSE_FIELDS[3]), 
                    reader.readString(RESPONSE_FIELDS[4]), 
                    reader.readObject(RESPONSE_FIELDS[5])  { 
                        Orig.Companion.invoke(it) }, 
                    reader.readObject(RESPONSE_FIELDS[6])  { 
                        Thumbnail.Companion.invoke(it) }, 
                    reader.readString(RESPONSE_FIELDS[7]), 
                    reader.readString(RESPONSE_FIELDS[8]), 
                    reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField), 
                    reader.readInt(RESPONSE_FIELDS[10]), 
                    reader.readInt(RESPONSE_FIELDS[11])
                )

            fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { invoke(it) }
        }
    }

}
