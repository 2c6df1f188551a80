package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  /**
   * Returns the shared constant rather than allocating a new name per call.
   */
  override fun name(): OperationName = OPERATION_NAME

  companion object {
    /**
     * The GraphQL query text:
     * ```
     * mutation signUpWithEmailAndPhoneV2(
     *   $email: String!,
     *   $phoneNumber: String!,
     *   $name: String!,
     *   $password: String!,
     *   $testId: String!,
     *   $dateOfBirth: String,
     *   $gender: Int,
     *   $deviceId: String!,
     *   $pushToken: String,
     *   $accountSource: String!
     * ) {
     *   signUpWithEmailAndPhoneV2(
     *     email: $email,
     *     phoneNumber: $phoneNumber,
     *     name: $name,
     *     password: $password,
     *     testId: $testId,
     *     dateOfBirth: $dateOfBirth,
     *     gender: $gender,
     *     deviceId: $deviceId,
     *     pushToken: $pushToken,
     *     accountSource: $accountSource
     *   ) {
     *     __typename
     *     token {
     *       __typename
     *       token
     *       expires_in
     *       refresh_token
     *     }
     *     activated
     *     category
     *     newUser
     *     premiumFlags {
     *       __typename
     *       canManageSubscription
     *       goLearn
     *       hasMppSubscription
     *       hideMpp
     *       isPodcastAvailable
     *       isPremiumAvailable
     *       mppOwner
     *       oldUser
     *       purchasedBy
     *     }
     *   }
     * }
     * ```
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmailAndPhoneV2($" + "email: String!, $" +
        "phoneNumber: String!, $" +
        "name: String!, $" +
        "password: String!, $" +
        "testId: String!, $" +
        "dateOfBirth: String, $" +
        "gender: Int, $" +
        "deviceId: String!, $" +
        "pushToken: String, $" +
        "accountSource: String!) {\n" +
        "  signUpWithEmailAndPhoneV2(email: $" + "email, phoneNumber: $" +
        "phoneNumber, name: $" +
        "name, password: $" +
        "password, testId: $" +
        "testId, dateOfBirth: $" +
        "dateOfBirth, gender: $" +
        "gender, deviceId: $" +
        "deviceId, pushToken: $" +
        "pushToken, accountSource: $" +
        "accountSource) {\n" +
        "    __typename\n" +
        "    token {\n" +
        "      __typename\n" +
        "      token\n" +
        "      expires_in\n" +
        "      refresh_token\n" +
        "    }\n" +
        "    activated\n" +
        "    category\n" +
        "    newUser\n" +
        "    premiumFlags {\n" +
        "      __typename\n" +
        "      canManageSubscription\n" +
        "      goLearn\n" +
        "      hasMppSubscription\n" +
        "      hideMpp\n" +
        "      isPodcastAvailable\n" +
        "      isPremiumAvailable\n" +
        "      mppOwner\n" +
        "      oldUser\n" +
        "      purchasedBy\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, since the server matches on it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhoneV2"
    }
  }

  /**
   * Mirrors the premiumFlags selection in QUERY_DOCUMENT field for field. Adding a field there
   * requires a property, an array entry, a write and a read here.
   */
  data class PremiumFlags3(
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
     * Writes fields in the same order and with the same types as RESPONSE_FIELDS. mppOwner and
     * purchasedBy are strings, and the rest after __typename are booleans. Null values are passed
     * through as-is.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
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
       * Positions in this array are a contract. The marshaller and the reader both address fields
       * by index, so reordering or inserting an entry without updating both silently maps values
       * to the wrong fields. Every field except __typename is declared nullable, matching the
       * Boolean? and String? properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true, null), ResponseField.forBoolean("goLearn", "goLearn", null, true, null), ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null), ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null), ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null), ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null), ResponseField.forString("mppOwner", "mppOwner", null, true, null), ResponseField.forBoolean("oldUser", "oldUser", null, true, null), ResponseField.forString("purchasedBy", "purchasedBy", null, true, null))

      /**
       * Rebuilds the object from a response reader using the same indices the marshaller writes. A
       * value produced by marshaller() should therefore read back to an equal instance.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags3 = reader.run {
        // The reader throws a NullPointerException here if the response lacks __typename, because
        // field 0 is declared non-nullable and the value is unwrapped with !!.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val canManageSubscription = readBoolean(RESPONSE_FIELDS[1])
        val goLearn = readBoolean(RESPONSE_FIELDS[2])
        val hasMppSubscription = readBoolean(RESPONSE_FIELDS[3])
        val hideMpp = readBoolean(RESPONSE_FIELDS[4])
        val isPodcastAvailable = readBoolean(RESPONSE_FIELDS[5])
        val isPremiumAvailable = readBoolean(RESPONSE_FIELDS[6])
        val mppOwner = readString(RESPONSE_FIELDS[7])
        val oldUser = readBoolean(RESPONSE_FIELDS[8])
        val purchasedBy = readString(RESPONSE_FIELDS[9])
        PremiumFlags3(__typename = __typename, canManageSubscription = canManageSubscription, goLearn = goLearn, hasMppSubscription = hasMppSubscription, hideMpp = hideMpp, isPodcastAvailable = isPodcastAvailable, isPremiumAvailable = isPremiumAvailable, mppOwner = mppOwner, oldUser = oldUser, purchasedBy = purchasedBy)
      }

      /**
       * Adapter so the reader-based invoke can be handed to code expecting a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags3> = ResponseFieldMapper { PremiumFlags3(it) }
    }
  }
}
