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
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME

    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
  }

  /**
   * Every flag is nullable because each matching ResponseField is declared optional. __typename
   * defaults to "PremiumFlags", the type name, not the class name.
   */
  data class PremiumFlags2(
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
     * Writes fields in RESPONSE_FIELDS order. Nulls are passed through unchanged, so a null flag
     * round-trips as null rather than false.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
        it.writeBoolean(RESPONSE_FIELDS[2], goLearn)
        it.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
        it.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
        it.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
        it.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
        it.writeString(RESPONSE_FIELDS[7], mppOwner)
        it.writeBoolean(RESPONSE_FIELDS[8], oldUser)
        it.writeString(RESPONSE_FIELDS[9], purchasedBy)
      }

    companion object {
      /**
       * Positions in this array are the indices that marshaller() and invoke() use, so adding,
       * removing or reordering an entry shifts every read and write after it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
       * Reads fields in the same order as RESPONSE_FIELDS. Only __typename is declared non-null,
       * so a missing __typename throws at the !! while every other field may come back null.
       */
      fun invoke(reader: ResponseReader): PremiumFlags2 {
        return PremiumFlags2(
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
       * Each call returns a new mapper that delegates to invoke().
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags2> {
        return ResponseFieldMapper {
          PremiumFlags2.invoke(it)
        }
      }
    }
  }
}
