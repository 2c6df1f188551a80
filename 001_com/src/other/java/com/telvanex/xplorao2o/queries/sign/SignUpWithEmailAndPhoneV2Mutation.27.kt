package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data,
    SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  /**
   * Nullable flags keep "absent" apart from false. Callers must treat null as its own case.
   */
  data class PremiumFlags(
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
     * Writes fields in the same order as RESPONSE_FIELDS. Null flags are handed to the writer as
     * null rather than replaced with false.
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

    companion object {
      /**
       * Marshaller and invoke both address fields by index, so each entry's position must stay in
       * step with both. Reordering or inserting here without updating every index would silently
       * write or read a value under the wrong field name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
       * Builds a PremiumFlags from one response object. __typename is declared non-optional, so a
       * null read fails here with a NullPointerException. Every other field may come back null and
       * is passed through unchanged.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags = PremiumFlags(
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
       * Wraps invoke so Apollo can map this nested object while parsing.
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
