package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  companion object

  data class PremiumFlags1(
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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

      operator fun invoke(reader: ResponseReader): PremiumFlags1 = reader.run {
          PremiumFlags1(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            canManageSubscription = readBoolean(RESPONSE_FIELDS[1]),
            goLearn = readBoolean(RESPONSE_FIELDS[2]),
            hasMppSubscription = readBoolean(RESPONSE_FIELDS[3]),
            hideMpp = readBoolean(RESPONSE_FIELDS[4]),
            isPodcastAvailable = readBoolean(RESPONSE_FIELDS[5]),
            isPremiumAvailable = readBoolean(RESPONSE_FIELDS[6]),
            mppOwner = readString(RESPONSE_FIELDS[7]),
            oldUser = readBoolean(RESPONSE_FIELDS[8]),
            purchasedBy = readString(RESPONSE_FIELDS[9])
          )
        }

      fun Mapper(): ResponseFieldMapper<PremiumFlags1> = ResponseFieldMapper.invoke {
          SignUpWithEmailAndPhoneV2Mutation.PremiumFlags1.invoke(it)
        }
    }
  }
}
