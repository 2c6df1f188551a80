package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both the Data and wrapped-data type parameters are Data, so the parsed response is exposed
 * unchanged.
 */
class SignUpWithEmailAndPhoneV2Mutation :
    Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    /**
     * Field values map one-to-one onto RESPONSE_FIELDS; adding a property needs a matching entry
     * plus a read in invoke and a write in marshaller at the same index.
     */
    data class PremiumFlags5(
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
        companion object {
            /**
             * Order is the wire contract: invoke and marshaller address fields by index, so
             * inserting or reordering an entry shifts every later read and write onto the wrong
             * field.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true,
                        null),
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
             * Only __typename is declared non-null, so a response missing it throws here; every
             * other field may be absent and reads as null.
             */
            operator fun invoke(reader: ResponseReader): PremiumFlags5 = PremiumFlags5(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                canManageSubscription = reader.readBoolean(RESPONSE_FIELDS[1]),
                goLearn = reader.readBoolean(RESPONSE_FIELDS[2]),
                hasMppSubscription = reader.readBoolean(RESPONSE_FIELDS[3]),
                hideMpp = reader.readBoolean(RESPONSE_FIELDS[4]),
                isPodcastAvailable = reader.readBoolean(RESPONSE_FIELDS[5]),
                isPremiumAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                mppOwner = reader.readString(RESPONSE_FIELDS[7]),
                oldUser = reader.readBoolean(RESPONSE_FIELDS[8]),
                purchasedBy = reader.readString(RESPONSE_FIELDS[9])
            )

            /**
             * Wraps invoke so Apollo can build PremiumFlags5 from a nested response object.
             */
            fun Mapper(): ResponseFieldMapper<PremiumFlags5> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Writes the same fields in the same order as invoke reads them, so a read-then-write
         * round trip reproduces the object, including null flags.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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
}
