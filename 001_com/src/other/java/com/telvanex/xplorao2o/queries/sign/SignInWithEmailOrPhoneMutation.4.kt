package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "signInWithEmailOrPhone"
        }

        /**
         * Kept as one string so the fields requested match those the nested RESPONSE_FIELDS arrays
         * read; adding a field in one place without the other leaves it unread or unrequested.
         */
        val QUERY_DOCUMENT: String = "mutation signInWithEmailOrPhone(\$input: LoginInput!) {\n"+
                    "  signInWithEmailOrPhone(input: \$input) {\n"+
                    "    __typename\n"+
                    "    name\n"+
                    "    id\n"+
                    "    phoneNumber\n"+
                    "    operatingSystem\n"+
                    "    isProfileCompleted\n"+
                    "    user {\n"+
                    "      __typename\n"+
                    "      lastSyncedTime\n"+
                    "      isFirstTimeLogin\n"+
                    "      children {\n"+
                    "        __typename\n"+
                    "        id\n"+
                    "        flag\n"+
                    "        approval\n"+
                    "        listOrder\n"+
                    "        create\n"+
                    "      }\n"+
                    "    }\n"+
                    "    phoneNumberVerified\n"+
                    "  }\n"+
                    "}"
                    .trimIndent()
    }

    // Response data for a child record, with its reader and writer.
    data class Child2(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0],this@Child2.__typename)
                // id is a CustomType.ID field, so it goes through writeCustom rather than
                // writeString; the cast relies on RESPONSE_FIELDS[1] being built with
                // forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,this@Child2.id)
                // Enums are written back as their rawValue strings, mirroring how invoke() reads
                // them, so a read-then-write round trip keeps the same wire value.
                writer.writeString(RESPONSE_FIELDS[2],this@Child2.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3],this@Child2.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4],this@Child2.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5],this@Child2.create)
            }
        }

        companion object {
            /**
             * Indices 0–5 are positional: marshaller() and invoke() address fields by index, so
             * reordering this array without updating both silently swaps values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null,),
                            ResponseField.forCustomType("id","id",null,false,CustomType.ID,null,),
                            ResponseField.forEnum("flag","flag",null,true,null,),
                            ResponseField.forEnum("approval","approval",null,true,null,),
                            ResponseField.forInt("listOrder","listOrder",null,true,null,),
                            ResponseField.forInt("create","create",null,true,null,)
                    )

            fun invoke(reader: ResponseReader): Child2 {
                // __typename and id are declared non-nullable above, so a null here throws rather
                // than yielding a partial Child2.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // The enum arrives as its raw string; a null string stays null, while a non-null
                // string is mapped through GuardianType.safeValueOf.
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                // listOrder and create are nullable Ints, so an absent value stays null rather
                // than defaulting to 0.
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child2(__typename, id, flag, approval, listOrder, create)
            }

            /**
             * Wraps invoke() so callers that expect a ResponseFieldMapper can build a Child2 from
             * a reader.
             */
            fun Mapper(): ResponseFieldMapper<Child2> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }

    }

    // Response data for a child record, with its reader and writer.
    data class Child3(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0],this@Child3.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,this@Child3.id)
                writer.writeString(RESPONSE_FIELDS[2],this@Child3.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3],this@Child3.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4],this@Child3.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5],this@Child3.create)
            }
        }

        companion object {
            /**
             * Same positional layout as in Child2: the indices used by marshaller() and invoke()
             * depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null,),
                            ResponseField.forCustomType("id","id",null,false,CustomType.ID,null,),
                            ResponseField.forEnum("flag","flag",null,true,null,),
                            ResponseField.forEnum("approval","approval",null,true,null,),
                            ResponseField.forInt("listOrder","listOrder",null,true,null,),
                            ResponseField.forInt("create","create",null,true,null,)
                    )

            fun invoke(reader: ResponseReader): Child3 {
                // A null __typename or id throws here, since both are declared non-nullable.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // Null stays null; a present string is mapped through GuardianType.safeValueOf, as
                // in Child2.
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child3(__typename, id, flag, approval, listOrder, create)
            }

            fun Mapper(): ResponseFieldMapper<Child3> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }

    }

}
