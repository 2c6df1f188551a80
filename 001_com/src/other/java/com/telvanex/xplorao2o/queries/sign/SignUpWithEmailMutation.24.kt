/*
 * Defines one GraphQL mutation for the Apollo client and the classes that read and write its
 * result. The query text sends one required string variable, name, to signUpWithEmail and selects
 * user fields plus nested API_KEY and files objects. Data reads the nullable top-level object
 * through SignUpWithEmail.invoke and writes it back through that object's marshaller, and File6
 * does the same for the fields selected under files. Each class keeps a RESPONSE_FIELDS array, and
 * its reader, constructor and marshaller pick entries by fixed index, so the array order and those
 * indices must change together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * name is the value meant for the $name variable in QUERY_DOCUMENT; both data type parameters are
 * Data, so the parsed result is handed back as Data itself.
 */
class SignUpWithEmailMutation(val name: String) :
    Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    companion object {
        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template. Each field selected here must also appear in a RESPONSE_FIELDS array, or the
         * reader has no entry for it.
         */
        val QUERY_DOCUMENT = "mutation signUpWithEmail(${'$'}name: String!) {\n  signUpWithEmail(name: ${'$'}name) {\n    __typename\n    _id\n    userName\n    avatar\n    email\n    API_KEY {\n      __typename\n      key\n      expires_at\n    }\n    files {\n      __typename\n      id\n      name\n      origName\n      contentType\n      description\n      ipaddress\n      extra\n      create\n      update\n    }\n  }\n}"

        /**
         * The returned name must match the name after the mutation keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "signUpWithEmail"
        }
    }

    /**
     * signUpWithEmail is nullable because its response field below is declared optional.
     */
    data class Data(val signUpWithEmail: SignUpWithEmailMutation.SignUpWithEmail?) : Operation.Data{
        companion object {
            /**
             * The argument map with kind Variable tells Apollo to take the name argument from the
             * operation's variables rather than from a literal. The true flag marks the field
             * optional, and the empty list means no conditions apply to it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "signUpWithEmail",
                    "signUpWithEmail",
                    mapOf(
                        "name" to mapOf("kind" to "Variable", "variableName" to "name")
                    ),
                    true,
                    listOf()
                )
            )

            /**
             * Builds Data from a response reader. readObject gives the lambda a reader scoped to
             * the nested object, and SignUpWithEmail.invoke builds that object from it.
             */
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailMutation.Data> {
                return ResponseFieldMapper<SignUpWithEmailMutation.Data> { reader ->
                    Data(
                        signUpWithEmail = reader.readObject<SignUpWithEmailMutation.SignUpWithEmail>(RESPONSE_FIELDS[0]) { reader ->
                            SignUpWithEmail.invoke(reader)
                        }
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The safe call passes null instead of a marshaller when signUpWithEmail is
                    // null, so writing never dereferences a missing object.
                    writer.writeObject(SignUpWithEmailMutation.Data.RESPONSE_FIELDS[0], signUpWithEmail?.marshaller())
                }
            }
        }
    }

    /**
     * __typename is the only non-null field and defaults to File; every other field is nullable,
     * matching the true flags in RESPONSE_FIELDS.
     */
    data class File6(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?

    ) {

        companion object {
            /**
             * Indices 0 to 9 follow the constructor order. id and extra are custom scalars of the
             * ID and JSON types, so they must be read with readCustomType and written with
             * writeCustom. create and update are read as Int.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),

                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType(
                    "extra",
                    "extra",
                    null,
                    true,
                    CustomType.JSON,
                    null
                ),
                ResponseField.forInt("create", "create", null, true, null),


                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The !! on __typename throws if the response omits it, because that field is declared
             * non-null. The casts to CustomTypeField succeed only while indices 1 and 7 hold
             * forCustomType entries.
             */
            operator fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File6 {
                return SignUpWithEmailMutation.File6(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),

                    name = reader.readString(RESPONSE_FIELDS[2]),

                    origName = reader.readString(RESPONSE_FIELDS[3]),

                    contentType = reader.readString(RESPONSE_FIELDS[4]),

                    description = reader.readString(RESPONSE_FIELDS[5]),

                    ipaddress = reader.readString(RESPONSE_FIELDS[6]),

                    extra = reader.readCustomType<Any>(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),

                    create = reader.readInt(RESPONSE_FIELDS[8]),

                   update = reader.readInt(RESPONSE_FIELDS[9]),

                    )
            }

            /**
             * Wraps invoke for callers that expect a ResponseFieldMapper instead of a direct call.
             */
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailMutation.File6> {
                return ResponseFieldMapper<SignUpWithEmailMutation.File6> { reader ->
                    invoke(reader)
                }
            }
        }

        /**
         * Lists all ten fields in constructor order.
         */
        override fun toString(): String {
            return "File6(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
        }

        /**
         * Compares the same ten fields that hashCode mixes, so equal objects always produce equal
         * hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUpWithEmailMutation.File6) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false

            if (origName != other.origName) return false
            if (contentType != other.contentType) return false

            if (description != other.description) return false

            if (ipaddress != other.ipaddress) return false

            if (extra != other.extra) return false

            if (create != other.create) return false

            if (update != other.update) return false
            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, with null adding 0. With
            // all nine nullable fields null, the result is __typename.hashCode() times 31 to the
            // ninth power, wrapping on Int overflow.
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (origName?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (ipaddress?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        /**
         * Writes the fields in RESPONSE_FIELDS order by the same fixed indices that invoke reads,
         * so a round trip through invoke and marshal keeps every value in place.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[0], __typename)
                    writer.writeCustom(
                        SignUpWithEmailMutation.File6.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField

                        ,
                        id
                    )
                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[2], name)

                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[3], origName)

                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[4], contentType)

                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[5], description)

                    writer.writeString(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[6], ipaddress)
                    // extra goes through the JSON custom-type path, so writing it depends on
                    // whatever adapter the writer has for that type.
                    writer.writeCustom(
                        SignUpWithEmailMutation.File6.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField

                        ,
                        extra
                    )
                    writer.writeInt(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[8], create)

                    writer.writeInt(SignUpWithEmailMutation.File6.RESPONSE_FIELDS[9], update)

                }
            }
        }


    }

}
