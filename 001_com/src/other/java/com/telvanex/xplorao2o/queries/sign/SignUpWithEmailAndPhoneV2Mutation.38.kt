package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.FileType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.Nation
import com.telvanex.xplorao2o.type.PremiumFlagStatus
import com.telvanex.xplorao2o.type.StepType
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The optional variables are wrapped in Input so they can be left unset, as distinct from an
 * explicit null. The plain String parameters are always present.
 */
public final class SignUpWithEmailAndPhoneV2Mutation(
  public val countryPhoneCode: String,
  public val emailAddress: String,
  public val emailConsent: Input<Int>,
  public val firstName: Input<String>,
  public val lastName: Input<String>,
  public val name: String,
  public val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  /**
   * The single root field is nullable, so a response carrying no sign-up result still produces a
   * Data instance.
   */
  public data class Data(
    public val signUpWithEmailAndPhoneV2: SignUpWithEmailAndPhoneV2?
  ) : Operation.Data

  /**
   * The one non-null field is __typename; every other field may be absent in the response and is
   * written as null.
   */
  public data class SignUpWithEmailAndPhoneV2(
    public val __typename: String,
    public val address1: String?,
    public val address2: String?,
    public val avatar: Avatar?,
    public val birth: Int?,
    public val birthStr: String?,
    public val changePasswordDate: Int?,
    public val children: List<Child>?,
    public val city: String?,
    public val contacts: List<Contact2>?,
    public val countryCode: String?,
    public val countryPhoneCode: String?,
    public val create: Int?,
    public val currentStep: Int?,
    public val description: String?,
    public val emailAddress: String?,
    public val emailConfirm: YesOrNo?,
    public val emailConsent: String?,
    public val extra: Any?,
    public val faxNumber: String?,
    public val file: File6?,
    public val firstName: String?,
    public val gender: Gender?,
    public val height: String?,
    public val id: String?,
    public val lastLoginDate: Int?,
    public val lastName: String?,
    public val loginFailCount: Int?,
    public val mobilePhoneNumber: String?,
    public val mobilePhoneNumberInternational: String?,
    public val mobilePhoneNumberNational: String?,
    public val name: String?,
    public val nickname: String?,
    public val phoneNumber: String?,
    public val premiumFlags: PremiumFlags5?,
    public val roles: List<Role4>?,
    public val status: FullStatus?,
    public val stepsInfo: StepsInfo4?,
    public val totalStep: Int?,
    public val update: Int?,
    public val userId: String?,
    public val weight: String?,
    public val xcoin: Int?,
    public val zipCode: String?
  ) {
    // Nested objects are written through their own marshaller(); a null child writes a null object
    // instead of calling it.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], address1)
      writer.writeString(RESPONSE_FIELDS[2], address2)
      writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], birth)
      writer.writeString(RESPONSE_FIELDS[5], birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], changePasswordDate)
      // A null list is written as null; the lambda only iterates when the list is present, and an
      // empty list writes no items.
      writer.writeList(RESPONSE_FIELDS[7], children) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], city)
      writer.writeList(RESPONSE_FIELDS[9], contacts) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], countryCode)
      writer.writeString(RESPONSE_FIELDS[11], countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], create)
      writer.writeInt(RESPONSE_FIELDS[13], currentStep)
      writer.writeString(RESPONSE_FIELDS[14], description)
      writer.writeString(RESPONSE_FIELDS[15], emailAddress)
      // Enums are written by their rawValue, and a null enum writes null rather than a default.
      writer.writeString(RESPONSE_FIELDS[16], emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], emailConsent)
      // The cast requires entry 18 to be a ResponseField.CustomTypeField, or this throws
      // ClassCastException; extra is passed through untouched for the custom type adapter to
      // serialize.
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, extra)
      writer.writeString(RESPONSE_FIELDS[19], faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], firstName)
      writer.writeString(RESPONSE_FIELDS[22], gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], height)
      // id is declared String? but written as a custom scalar, so entry 24 must also be a
      // CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], lastName)
      writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], name)
      writer.writeString(RESPONSE_FIELDS[32], nickname)
      writer.writeString(RESPONSE_FIELDS[33], phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[36], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], update)
      writer.writeString(RESPONSE_FIELDS[40], userId)
      writer.writeString(RESPONSE_FIELDS[41], weight)
      writer.writeInt(RESPONSE_FIELDS[42], xcoin)
      writer.writeString(RESPONSE_FIELDS[43], zipCode)
    }

    // This has the same shape as Child.Avatar but is a separate class, so changing one leaves the
    // other as it is.
    public data class Avatar(
      public val __typename: String,
      public val adult: String?,
      public val background: Background?,
      public val face: String?,
      public val foot: String?,
      public val leg: String?,
      public val message: String?,
      public val state: String?
    ) {
      /**
       * Indices 0 through 7 must line up with this Avatar's own RESPONSE_FIELDS, not the parent's
       * array.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], adult)
        writer.writeObject(RESPONSE_FIELDS[2], background?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], face)
        writer.writeString(RESPONSE_FIELDS[4], foot)
        writer.writeString(RESPONSE_FIELDS[5], leg)
        writer.writeString(RESPONSE_FIELDS[6], message)
        writer.writeString(RESPONSE_FIELDS[7], state)
      }

      /**
       * The capitalized property names File, Image and Text are kept as declared; marshaller()
       * reads them under those names.
       */
      public data class Background(
        public val __typename: String,
        public val File: File?,
        public val Image: Image?,
        public val Text: String?,
        public val type: String?
      ) {
        /**
         * File and Image are each written through their own nested marshaller; a null value writes
         * null.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], File?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[2], Image?.marshaller())
          writer.writeString(RESPONSE_FIELDS[3], Text)
          writer.writeString(RESPONSE_FIELDS[4], type)
        }

        public data class File(
          public val __typename: String,
          public val type: FileType?
        ) {
          /**
           * Only the enum's rawValue is written, so a null type writes null.
           */
          public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
          }

          public companion object {
            /**
             * This is read by index in marshaller(); lateinit means any read before assignment
             * throws UninitializedPropertyAccessException.
             */
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
          }
        }

        public data class Image(
          public val __typename: String,
          public val height: Double?,
          public val type: FileType?,
          public val width: Double?
        ) {
          /**
           * Height and width are written as Doubles; a null in either position writes null.
           */
          public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], height)
            writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[3], width)
          }

          public companion object {
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
          }
        }

        public companion object {
          private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    // birth is a Double here but an Int on the parent type, so the two are marshalled with
    // different writer calls.
    public data class Child(
      public val __typename: String,
      public val avatar: Avatar?,
      public val birth: Double?,
      public val firstName: String?,
      public val gender: Gender?,
      public val key: Any?,
      public val lastName: String?,
      public val nation: Nation?,
      public val nationCode: String?,
      public val nationCodeInternal: String?
    ) {
      /**
       * Indices 0 through 9 follow the property order of this class.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], avatar?.marshaller())
        writer.writeDouble(RESPONSE_FIELDS[2], birth)
        writer.writeString(RESPONSE_FIELDS[3], firstName)
        writer.writeString(RESPONSE_FIELDS[4], gender?.rawValue)
        // The unchecked cast means key must be a String or null; any other runtime type throws
        // ClassCastException while marshalling.
        writer.writeString(RESPONSE_FIELDS[5], key as String?)
        writer.writeString(RESPONSE_FIELDS[6], lastName)
        writer.writeString(RESPONSE_FIELDS[7], nation?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], nationCode)
        writer.writeString(RESPONSE_FIELDS[9], nationCodeInternal)
      }

      /**
       * This class is nested under Child and has its own RESPONSE_FIELDS array, separate from the
       * top-level Avatar's.
       */
      public data class Avatar(
        public val __typename: String,
        public val adult: String?,
        public val background: Background?,
        public val face: String?,
        public val foot: String?,
        public val leg: String?,
        public val message: String?,
        public val state: String?
      ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], adult)
          writer.writeObject(RESPONSE_FIELDS[2], background?.marshaller())
          writer.writeString(RESPONSE_FIELDS[3], face)
          writer.writeString(RESPONSE_FIELDS[4], foot)
          writer.writeString(RESPONSE_FIELDS[5], leg)
          writer.writeString(RESPONSE_FIELDS[6], message)
          writer.writeString(RESPONSE_FIELDS[7], state)
        }

        public data class Background(
          public val __typename: String,
          public val File: File?,
          public val Image: Image?,
          public val Text: String?,
          public val type: String?
        ) {
          public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], File?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], Image?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], Text)
            writer.writeString(RESPONSE_FIELDS[4], type)
          }

          public data class File(
            public val __typename: String,
            public val type: FileType?
          ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
            }

            public companion object {
              private lateinit var RESPONSE_FIELDS: Array<ResponseField>
            }
          }

          public data class Image(
            public val __typename: String,
            public val height: Double?,
            public val type: FileType?,
            public val width: Double?
          ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeDouble(RESPONSE_FIELDS[1], height)
              writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
              writer.writeDouble(RESPONSE_FIELDS[3], width)
            }

            public companion object {
              private lateinit var RESPONSE_FIELDS: Array<ResponseField>
            }
          }

          public companion object {
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
          }
        }

        public companion object {
          private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    public data class Contact2(
      public val __typename: String,
      public val address: String?,
      public val city: String?,
      public val contactId: String?,
      public val countryCode: String?,
      public val firstName: String?,
      public val lastName: String?,
      public val nationCode: String?,
      public val phoneNumber: String?,
      public val phoneNumberCountryCode: String?,
      public val zipCode: String?
    ) {
      /**
       * Indices 0 through 10 follow the property order of this class.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], address)
        writer.writeString(RESPONSE_FIELDS[2], city)
        // contactId is a custom scalar like the top-level id, so entry 3 must be a
        // CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, contactId)
        writer.writeString(RESPONSE_FIELDS[4], countryCode)
        writer.writeString(RESPONSE_FIELDS[5], firstName)
        writer.writeString(RESPONSE_FIELDS[6], lastName)
        writer.writeString(RESPONSE_FIELDS[7], nationCode)
        writer.writeString(RESPONSE_FIELDS[8], phoneNumber)
        writer.writeString(RESPONSE_FIELDS[9], phoneNumberCountryCode)
        writer.writeString(RESPONSE_FIELDS[10], zipCode)
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    // __typename is nullable here, unlike in the other nested types, so it may be written as null.
    public data class PremiumFlags5(
      public val __typename: String?,
      public val promotionId: String?,
      public val status: PremiumFlagStatus?,
      public val value: Int?
    ) {
      /**
       * value is written with writeInt, and a null value writes null.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], promotionId)
        writer.writeString(RESPONSE_FIELDS[2], status?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[3], value)
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    // The backticks around data are needed because the property carries that exact name;
    // marshaller() refers to it without them.
    public data class Role4(
      public val __typename: String,
      public val `data`: List<String?>?,
      public val type: String?
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Items in data are nullable individually, so a null entry is written as a null list
        // element rather than being skipped.
        writer.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeString(item)
          }
        }
        writer.writeString(RESPONSE_FIELDS[2], type)
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    // Both fields are non-null, so this object never writes a null field.
    public data class StepsInfo4(
      public val __typename: String,
      public val type: StepType
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // type is non-null in StepsInfo4, so rawValue is read without a null check, unlike the
        // other enum fields.
        writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      }

      public companion object {
        private lateinit var RESPONSE_FIELDS: Array<ResponseField>
      }
    }

    public companion object {
      /**
       * marshaller() indexes this array from 0 to 43, so it must hold at least 44 entries in the
       * same order as the writes.
       */
      private lateinit var RESPONSE_FIELDS: Array<ResponseField>
    }
  }

  public companion object {
    /**
     * The private setter means only this companion can assign this value; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var QUERY_DOCUMENT: String
      private set

    /**
     * This is also assigned only inside the companion, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var OPERATION_NAME: OperationName
      private set
  }
}
