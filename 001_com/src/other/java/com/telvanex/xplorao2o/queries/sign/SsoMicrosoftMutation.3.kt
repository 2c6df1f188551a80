package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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

/**
 * accessToken is required; the other inputs default to Input.absent(), which omits them from the
 * variables instead of sending null.
 */
data class SsoMicrosoftMutation(
    private val accessToken: String,
    private val countryCode: Input<String> = Input.absent(),
    private val phoneNumber: Input<String> = Input.absent(),
    private val verificationToken: Input<String> = Input.absent(),
    private val verifyCode: Input<String> = Input.absent()
    ) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    data class Child(
        val __typename: String = "Child",
        val id: String,
        val guardian: Guardian?,
        val ward: Ward?,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child.__typename)
                // The cast is needed because writeCustom takes a CustomTypeField; it holds only
                // while index 1 is declared with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child.id)
                // A null guardian writes a null object rather than skipping the field, matching
                // its nullable declaration.
                writer.writeObject(RESPONSE_FIELDS[2], this@Child.guardian?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this@Child.ward?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this@Child.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@Child.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], this@Child.listOrder)
                writer.writeInt(RESPONSE_FIELDS[7], this@Child.create)
            }
        }

        companion object {
            /**
             * Index order here must match both marshaller() and invoke(); inserting a field shifts
             * every index and would pair values with the wrong ResponseField.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("guardian", "guardian", null, true, null),
                ResponseField.forObject("ward", "ward", null, true, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Fields are read in declaration order, one per RESPONSE_FIELDS entry.
             */
            operator fun invoke(reader: ResponseReader): Child {
                // RESPONSE_FIELDS marks __typename and id non-nullable, so a missing value fails
                // here with a NullPointerException instead of building a partial Child.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { guardianReader ->
                    Guardian(guardianReader)
                }
                val ward = reader.readObject<Ward>(RESPONSE_FIELDS[3]) { wardReader ->
                    Ward(wardReader)
                }
                // An unknown enum string maps through safeValueOf rather than throwing, while a
                // null field stays null.
                val flag = reader.readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[6])
                val create = reader.readInt(RESPONSE_FIELDS[7])
                return Child(__typename, id, guardian, ward, flag, approval, listOrder, create)
            }

            /**
             * Returns a new mapper on each call; each one delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper.invoke { reader ->
                    Child(reader)
                }
            }
        }
    }

    /**
     * Typename defaults to "Child" as well, so Child and Child1 cannot be told apart by __typename
     * alone.
     */
    data class Child1(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child1.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child1.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Child1.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child1.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child1.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child1.create)
            }
        }

        companion object {
            /**
             * Same layout as Child without guardian and ward, so indexes 2 to 5 here differ from
             * those in Child; copying lines between the two classes needs re-indexing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Child1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child1(__typename, id, flag, approval, listOrder, create)
            }

            fun Mapper(): ResponseFieldMapper<Child1> {
                return ResponseFieldMapper.invoke { reader ->
                    Child1(reader)
                }
            }
        }
    }

    companion object {
        /**
         * The dollar signs are written as ${'$'} because a bare $ would start Kotlin string
         * interpolation inside the raw string.
         */
        val QUERY_DOCUMENT = """
        mutation SsoMicrosoft${'$'}accessToken: String!, ${'$'}countryCode: String, ${'$'}phoneNumber: String, ${'$'}verificationToken: String, ${'$'}verifyCode: String) {
          ssoMicrosoftUpdate(accessToken: ${'$'}accessToken, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber, verificationToken: ${'$'}verificationToken, verifyCode: ${'$'}verifyCode) {
            user {
              id
            }
            auth {
              AuthToken {
                accessToken
              }
              is2FARequired
            }
          }
          ssoMicrosoftCreate(accessToken: ${'$'}accessToken, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber, verificationToken: ${'$'}verificationToken, verifyCode: ${'$'}verifyCode) {
            create
            ssoMicrosoftUpdate {
              id
            }
          }
        }
        """.trimIndent()

        /**
         * Must stay equal to the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SsoMicrosoft"
            }
        }
    }
}
