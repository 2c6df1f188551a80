package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUpWithEmailAndPhoneV2"
            }
        }

        /**
         * The PremiumFlags4 selection here must keep the same fields as
         * PremiumFlags4.RESPONSE_FIELDS, because the reader resolves each value by its response
         * name. A field that is selected but not declared is ignored, and a field that is declared
         * but not selected reads as null.
         */
        val QUERY_DOCUMENT: String = "mutation SignUpWithEmailAndPhoneV2(\$signUpWithEmailAndPhoneV2Dto: SignUpWithEmailAndPhoneV2Dto!) {\n" +
                "  SignUpWithEmailAndPhoneV2(signUpWithEmailAndPhoneV2Dto: \$signUpWithEmailAndPhoneV2Dto) {\n" +
                "    __typename\n" +
                "    status\n" +
                "    reason\n" +
                "    errorCode\n" +
                "    message {\n" +
                "      __typename\n" +
                "      email\n" +
                "      emailVerified\n" +
                "      phoneNumberVerified\n" +
                "      isActivatedGuide\n" +
                "      canManageSubscription\n" +
                "      hasOldUserPopup\n" +
                "      guideNoProfilePictureAlert\n" +
                "       premiumFlags {\n" +
                "        __typename\n" +
                "        canManageSubscription\n" +
                "        goLearn\n" +
                "        hasMppSubscription\n" +
                "        hideMpp\n" +
                "        isPodcastAvailable\n" +
                "        isPremiumAvailable\n" +
                "        mppOwner\n" +
                "        oldUser\n" +
                "        purchasedBy\n" +
                "      }\n" +
                "      accessToken\n" +
                "      refreshToken\n" +
                "    }\n" +
                "  }\n" +
                "}"
    }

    data class PremiumFlags4(
        val __typename: String = "PremiumFlags",
        val canManageSubscription: Boolean?,
        val goLearn: Boolean?,
        val hasMppSubscription: Boolean?,
        val hideMpp: Boolean?,
        val isPodcastAvailable: Boolean?,
        val isPremiumAvailable: Boolean?,
        val mppOwner: String?,
        val oldUser: Boolean?,
        val purchasedBy: String?
    ) {
        /**
         * The writer receives the same RESPONSE_FIELDS entries as the reader, so writing and then
         * reading an instance produces equal values, nulls included.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
                writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
                writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
                writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
                writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
                writer.writeString(RESPONSE_FIELDS[7], mppOwner)
                writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
                writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
            }
        }

        companion object {
            /**
             * The array order is a contract: the marshaller and invoke both address fields by
             * index, so inserting or reordering an entry shifts every later index. For example, a
             * new entry at index 3 would make invoke pass the hideMpp value into
             * hasMppSubscription.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true, null),
                ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
                ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
                ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
                ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
                ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
                ResponseField.forString("mppOwner", "mppOwner", null, true, null),
                ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
                ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
            )

            /**
             * The arguments are positional and follow the constructor order, which matches
             * RESPONSE_FIELDS index for index. The property and field names are never checked
             * against each other.
             */
            operator fun invoke(reader: ResponseReader): PremiumFlags4 {
                return PremiumFlags4(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1]),
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readBoolean(RESPONSE_FIELDS[4]),
                    reader.readBoolean(RESPONSE_FIELDS[5]),
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readBoolean(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9])
                )
            }

            /**
             * This wraps invoke so the nested message object can build its premiumFlags from a
             * sub-reader.
             */
            fun Mapper(): ResponseFieldMapper<PremiumFlags4> {
                return ResponseFieldMapper { reader ->
                    PremiumFlags4.invoke(reader)
                }
            }
        }
    }
}
