package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class SignInWithEmailOrPhoneMutation(
    val email_or_phone: String,
    val password: String
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    /**
     * __typename defaults to "Token"; invoke always overwrites it with the value read from the
     * response.
     */
    data class SignInWithEmailOrPhone(
        val __typename: String = "Token",
        val id: String?,
        val token: String,
        val refreshToken: String?,
        val issueDate: Int?,
        val expireDate: Int?,
        val user: User?,
        val app: App?,
        val valid: Boolean?,
        val w360: W360?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes fields in the same index order that invoke reads them, so a value read and
            // written back keeps each field under its own name.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@SignInWithEmailOrPhone.__typename)
                // The cast is required because writeCustom takes a CustomTypeField; index 1 must
                // stay the forCustomType entry or this throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@SignInWithEmailOrPhone.id)
                writer.writeString(RESPONSE_FIELDS[2], this@SignInWithEmailOrPhone.token)
                writer.writeString(RESPONSE_FIELDS[3], this@SignInWithEmailOrPhone.refreshToken)
                writer.writeInt(RESPONSE_FIELDS[4], this@SignInWithEmailOrPhone.issueDate)
                writer.writeInt(RESPONSE_FIELDS[5], this@SignInWithEmailOrPhone.expireDate)
                // Nested objects are written through their own marshaller; a null user writes a
                // null object rather than skipping the field.
                writer.writeObject(RESPONSE_FIELDS[6], this@SignInWithEmailOrPhone.user?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], this@SignInWithEmailOrPhone.app?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[8], this@SignInWithEmailOrPhone.valid)
                writer.writeObject(RESPONSE_FIELDS[9], this@SignInWithEmailOrPhone.w360?.marshaller())
            }
        }

        companion object {
            /**
             * Order is positional: marshaller and invoke address these fields by index, so
             * inserting or reordering an entry shifts every later index and misreads or miswrites
             * each field after it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, true, null),
                ResponseField.forInt("issueDate", "issueDate", null, true, null),
                ResponseField.forInt("expireDate", "expireDate", null, true, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forObject("app", "app", null, true, null),
                ResponseField.forBoolean("valid", "valid", null, true, null),
                ResponseField.forObject("w360", "w360", null, true, null)
            )

            /**
             * Builds one entry from a response object. The "!!" on __typename and token throws if
             * either is absent, matching their non-null declarations in RESPONSE_FIELDS; every
             * other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhone {
                return SignInWithEmailOrPhone(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    token = reader.readString(RESPONSE_FIELDS[2])!!,
                    refreshToken = reader.readString(RESPONSE_FIELDS[3]),
                    issueDate = reader.readInt(RESPONSE_FIELDS[4]),
                    expireDate = reader.readInt(RESPONSE_FIELDS[5]),
                    user = reader.readObject<User>(RESPONSE_FIELDS[6]) { reader -> User(reader) },
                    app = reader.readObject<App>(RESPONSE_FIELDS[7]) { reader -> App(reader) },
                    valid = reader.readBoolean(RESPONSE_FIELDS[8]),
                    w360 = reader.readObject<W360>(RESPONSE_FIELDS[9]) { reader -> W360(reader) }
                )
            }

            /**
             * Wraps invoke so callers needing a ResponseFieldMapper can parse this type.
             */
            fun Mapper(): ResponseFieldMapper<SignInWithEmailOrPhone> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }
}
