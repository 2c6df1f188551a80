package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class SsoMicrosoftMutation(
  val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SsoMicrosoft"
        }
        /**
         * This document declares only $accessToken, while the class carries phoneNumber. Variables
         * are sent according to the Operation.Variables implementation, not this text.
         */
        val QUERY_DOCUMENT: String = """
        mutation SsoMicrosoft(${'$'}accessToken: String) {
          ssoMicrosoft(accessToken: ${'$'}accessToken) {
            __typename
            authToken
            refreshToken
            isNewUser
            user {
              __typename
              id
              firstName
              lastName

              isEligibleForPromocode
              emailConfirmedByStudent
              codesAmount
              studentReferrals
              promoCode
              promoCodeAmount
              promocodeAmountOptions
              referralAddress
              referralRewardAmount
              referralCodeAmount
              b2bLink
              hasPartneredStudentAccess
              referredAmountTotal

              codeUpsell
              eduStatus
              college {
                __typename
                id
                name
                isGood
                hasPossibleDuplicates
              }


              contacts {
                __typename
                id
                name
                phoneNumber
                extra
                listOrder
                create
                update
              }

              email
              eduEmail
              eduPeriodEnd
              emailAllowed
              sendEmailCopy
              termsConsent
              gender
              phone
              birthday
              financialAid

              media {
                __typename
                id
                srcPrefix
                src
              }

              study {
                __typename
                id
                name
              }

              nationality {
                __typename
                id
                iso
                name
              }

              paymentMethodToken


            }
          }
        }
        """.trimIndent()
    }

    /**
     * Mirrors one entry of the contacts selection in QUERY_DOCUMENT. Adding a field to the query
     * means adding a property here and a matching RESPONSE_FIELDS entry.
     */
    data class Contact3(
      val `__typename`: String = "Contact",
      val id: String,
      val name: String,
      val phoneNumber: String,
      val extra: Any,
      val listOrder: Int,
      val create: Int,
      val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Contact3.`__typename`)
            // The cast is required because writeCustom only takes a CustomTypeField. Entry 1 must
            // stay a forCustomType field, or this line fails at runtime with a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[5], listOrder)
            writer.writeInt(RESPONSE_FIELDS[6], create)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * Readers and marshaller use these entries by position. The order must match the
             * Contact3 constructor and the marshaller indices 0 through 7, so a reorder here needs
             * the same change in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forInt("create", "create", null, false, null),
          ResponseField.forInt("update", "update", null, false, null)
        )

            operator fun invoke(reader: ResponseReader): Contact3 {
                val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
                // Apollo returns a CustomType.ID value as a String here, and every non-null field
                // in this list ends in !!, so any field the server leaves out or sends as null
                // throws instead of being mapped.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
                // The extra field has the JSON custom type and is read as Any, so its shape is not
                // checked here. An adapter for CustomType.JSON has to be registered with the
                // client for this read to work.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
                val create = reader.readInt(RESPONSE_FIELDS[6])!!
                val update = reader.readInt(RESPONSE_FIELDS[7])!!
                return Contact3(`__typename`, id, name, phoneNumber, extra, listOrder, create, update)
            }

            /**
             * Wraps invoke so nested list readers can build one Contact3 per element.
             */
            fun Mapper(): ResponseFieldMapper<Contact3> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }
}
