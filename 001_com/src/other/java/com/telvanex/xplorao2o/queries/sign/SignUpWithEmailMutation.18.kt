/*
 * Defines a GraphQL sign-up mutation for the Apollo runtime and the typed models its response is
 * read into and written back from. Data wraps one nullable object field, and File maps twelve
 * fields. Each model pairs a RESPONSE_FIELDS array with a marshaller, which writes values, and a
 * companion invoke, which reads them. Both index that array by position, so the array order is the
 * contract shared by reading and writing. Mapper wraps invoke so that the runtime can use it as a
 * ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * Holds the seven sign-up inputs, and only name is public. Each constructor value matches by name
 * one argument entry in Data's RESPONSE_FIELDS, so renaming one side without the other breaks the
 * link.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val password: String,
    val name: String,
    private val emailAddress: String,
    private val emailVerificationCode: String,
    private val verificationToken: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Response data of the signUpWithEmail mutation.
     */
    data class Data(
        val signUpWithEmail: SignUpWithEmail?
    ) : Operation.Data {
        /**
         * Writes the single object field back out. When signUpWithEmail is null, null is passed to
         * writeObject, so no nested marshaller runs.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], signUpWithEmail?.marshaller())
            }
        }

        companion object {
            /**
             * Each of the field's seven arguments is a map with kind Variable and a variableName,
             * so the values come from the operation's variables rather than inline literals. The
             * trailing true marks the field optional, matching the nullable property, and null
             * means no conditions apply.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "signUpWithEmail",
                    "signUpWithEmail",
                    mapOf(
                        "countryPhoneCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryPhoneCode"
                        ),
                        "phoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        ),
                        "password" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "password"
                        ),
                        "name" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "name"
                        ),
                        "emailAddress" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailAddress"
                        ),
                        "emailVerificationCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailVerificationCode"
                        ),
                        "verificationToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "verificationToken"
                        )
                    ),
                    true,
                    null)
            )

            /**
             * Each call wraps invoke in a new ResponseFieldMapper lambda, and no state is kept
             * between calls.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }

            /**
             * The operator form lets callers write Data(reader) as if it were a constructor. It
             * reads index 0 and hands the nested reader to SignUpWithEmail. A null object field
             * yields a Data whose signUpWithEmail is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<SignUpWithEmail>(RESPONSE_FIELDS[0]) { reader ->
                        SignUpWithEmail(reader)
                    }
                )
            }
        }
    }

    /**
     * Every property except __typename is nullable, matching the optional flag of its
     * RESPONSE_FIELDS entry.
     */
    data class File(
        // Defaults to the GraphQL type name when not given
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig?,
        val thumbnail: Thumbnail?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes all twelve fields in array order, using the same index that invoke reads. Adding
         * a field means changing the array, this block and invoke together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The casts at indexes 1 and 9 hold only because those entries are built with
                // forCustomType. Reordering the array would make them throw ClassCastException at
                // runtime.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                // Nested objects are written through their own marshallers. A null orig or
                // thumbnail passes null instead.
                writer.writeObject(RESPONSE_FIELDS[5], orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], description)
                writer.writeString(RESPONSE_FIELDS[8], ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[10], create)
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            /**
             * In each entry, the value after the two names is the arguments (null here), followed
             * by the optional flag. __typename is the only required field, marked false.
             * CustomType.ID and CustomType.JSON select the scalar adapters used for id and extra.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }

            operator fun invoke(reader: ResponseReader): File {
                // __typename is required, so the !! throws NullPointerException if the response
                // lacks it. The default "File" is never used on this path because the read value
                // is always passed. id is read as String, extra as untyped Any, and create and
                // update as nullable Int.
                return File(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    origName = reader.readString(RESPONSE_FIELDS[3]),
                    contentType = reader.readString(RESPONSE_FIELDS[4]),
                    orig = reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader -> Orig(reader) },
                    thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) {
                        reader -> Thumbnail(reader) },
                    description = reader.readString(RESPONSE_FIELDS[7]),
                    ipaddress = reader.readString(RESPONSE_FIELDS[8]),
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    create = reader.readInt(RESPONSE_FIELDS[10]),
                    update = reader.readInt(RESPONSE_FIELDS[11])
                )
            }
        }
    }

}
