package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data is used for both the raw and wrapped type, so wrapData returns its argument unchanged.
 */
class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * No variables are sent even though the query document declares eight, including the non-null
   * $password, so a server resolving the document will reject the request for the missing
   * $password.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Passes the parsed Data through as is, including a null when the response carries no data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val signUpWithEmailAndPhoneV2: SignUpWithEmailAndPhoneV2?
  ) : Operation.Data {
    /**
     * Writes back only the single top-level field; a null sign-up result is written as a null
     * object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], signUpWithEmailAndPhoneV2?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signUpWithEmailAndPhoneV2", "signUpWithEmailAndPhoneV2", mapOf<String, Any>(
            "countryPhoneCode" to mapOf("kind" to "Variable", "variableName" to "countryPhoneCode"),
            "emailAddress" to mapOf("kind" to "Variable", "variableName" to "emailAddress"),
            "emailConsent" to mapOf("kind" to "Variable", "variableName" to "emailConsent"),
            "firstName" to mapOf("kind" to "Variable", "variableName" to "firstName"),
            "lastName" to mapOf("kind" to "Variable", "variableName" to "lastName"),
            "name" to mapOf("kind" to "Variable", "variableName" to "name"),
            "password" to mapOf("kind" to "Variable", "variableName" to "password"),
            "phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber")
          ), true, null)
      )

      /**
       * The top-level field is nullable, so a response where the mutation returned null still
       * produces a Data with a null value here.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val signUpWithEmailAndPhoneV2 = reader.readObject<SignUpWithEmailAndPhoneV2>(RESPONSE_FIELDS[0]) { reader ->
          SignUpWithEmailAndPhoneV2(reader)
        }
        return Data(signUpWithEmailAndPhoneV2)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  }

  /**
   * Holds only the contacter selection; __typename is requested in the document but has no field
   * in RESPONSE_FIELDS and is not kept.
   */
  data class SignUpWithEmailAndPhoneV2(
    val contacter: Contacter?
  ) {
    /**
     * The nested marshaller writes contacter through Contacter.marshaller(), so that method must
     * exist on Contacter for this to compile.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contacter?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contacter", "contacter", null, true, null)
      )

      /**
       * contacter is optional, so a sign-up result without one yields
       * SignUpWithEmailAndPhoneV2(null).
       */
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2 {
        val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[0]) { reader ->
          Contacter(reader)
        }
        return SignUpWithEmailAndPhoneV2(contacter)
      }

      fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhoneV2> = ResponseFieldMapper { reader -> SignUpWithEmailAndPhoneV2(reader) }
    }
  }

  data class Contacter(
    val id: String,
    val name: String?,
    val surname: String?,
    val avatar: Avatar3?,
    val age: Int?,
    val nationality: String?,
    val phoneCode: Int?,
    val children: List<Any?>?,
    val description: String?,
    val address: String?,
    val postalCode: String?,
    val score: Int?,
    val level: Int?,
    val token: String?,
    val sessionId: String?,
    val emailConsent: YesOrNo?,
    val phoneNumber: String?,
    val customValue: Any?,
    val locale: String?,
    val photo: File3?,
    val timezone: String?,
    private val gender: Gender?,
    val language: String?,
    val customId: String?,
    val points: Int?,
    val referralCode: String?,
    val rank: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val note: String?,
    val website: String?,
    val company: String?,
    val premiumFlags: PremiumFlags3?,
    val roles: List<Any?>?,
    private val status: FullStatus?,
    val stepsInfo: StepsInfo2?,
    val stepCount: Int?,
    val stepTotal: Int?,
    val lastSeen: String?,
    val bannedReason: String?,
    val attempts: Int?,
    val externalRef: String?
  ) {

    companion object {
      // Read in this order by invoke; indices must match.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("surname", "surname", null, true, null),
          ResponseField.forObject("avatar", "avatar", null, true, null),
          ResponseField.forInt("age", "age", null, true, null),
          ResponseField.forString("nationality", "nationality", null, true, null),
          ResponseField.forInt("phoneCode", "phoneCode", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("address", "address", null, true, null),
          ResponseField.forString("postalCode", "postalCode", null, true, null),
          ResponseField.forInt("score", "score", null, true, null),
          ResponseField.forInt("level", "level", null, true, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forString("sessionId", "sessionId", null, true, null),
          ResponseField.forEnum("emailConsent", "emailConsent", null, true, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
          ResponseField.forCustomType("customValue", "customValue", null, true, CustomType.JSON, null),
          ResponseField.forString("locale", "locale", null, true, null),
          ResponseField.forObject("photo", "photo", null, true, null),
          ResponseField.forString("timezone", "timezone", null, true, null),
          ResponseField.forEnum("gender", "gender", null, true, null),
          ResponseField.forString("language", "language", null, true, null),
          ResponseField.forCustomType("customId", "customId", null, true, CustomType.ID, null),
          ResponseField.forInt("points", "points", null, true, null),
          ResponseField.forString("referralCode", "referralCode", null, true, null),
          ResponseField.forInt("rank", "rank", null, true, null),
          ResponseField.forString("createdAt", "createdAt", null, true, null),
          ResponseField.forString("updatedAt", "updatedAt", null, true, null),
          ResponseField.forString("deletedAt", "deletedAt", null, true, null),
          ResponseField.forString("note", "note", null, true, null),
          ResponseField.forString("website", "website", null, true, null),
          ResponseField.forString("company", "company", null, true, null),
          ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
          ResponseField.forInt("stepCount", "stepCount", null, true, null),
          ResponseField.forInt("stepTotal", "stepTotal", null, true, null),
          ResponseField.forString("lastSeen", "lastSeen", null, true, null),
          ResponseField.forString("bannedReason", "bannedReason", null, true, null),
          ResponseField.forInt("attempts", "attempts", null, true, null),
          ResponseField.forString("externalRef", "externalRef", null, true, null)
      )

      /**
       * Reads the 43 fields in declaration order and passes them positionally to the constructor,
       * so the argument list must follow the same order as the properties.
       */
      operator fun invoke(reader: ResponseReader): Contacter {
        // id is the only field declared non-nullable (forString with optional=false), so a missing
        // or null id fails here with a NullPointerException instead of producing a Contacter.
        val id = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val surname = reader.readString(RESPONSE_FIELDS[2])
        val avatar = reader.readObject<Avatar3>(RESPONSE_FIELDS[3]) { reader ->
          Avatar3(reader)
        }
        val age = reader.readInt(RESPONSE_FIELDS[4])
        val nationality = reader.readString(RESPONSE_FIELDS[5])
        val phoneCode = reader.readInt(RESPONSE_FIELDS[6])
        // Each element of children is read as the JSON custom type; the list itself may be null,
        // and this read runs only for elements that are present.
        val children = reader.readList<Any>(RESPONSE_FIELDS[7]) { reader ->
          reader.readCustomType<Any>(CustomType.JSON as ScalarType) as Any
        }
        val description = reader.readString(RESPONSE_FIELDS[8])
        val address = reader.readString(RESPONSE_FIELDS[9])
        val postalCode = reader.readString(RESPONSE_FIELDS[10])
        val score = reader.readInt(RESPONSE_FIELDS[11])
        val level = reader.readInt(RESPONSE_FIELDS[12])
        val token = reader.readString(RESPONSE_FIELDS[13])
        val sessionId = reader.readString(RESPONSE_FIELDS[14])
        // Enums arrive as strings and go through safeValueOf, so a value this client does not know
        // is mapped by that function instead of throwing from valueOf.
        val emailConsent = reader.readString(RESPONSE_FIELDS[15])?.let { YesOrNo.safeValueOf(it) }
        val phoneNumber = reader.readString(RESPONSE_FIELDS[16])
        // The cast to CustomTypeField holds only because entry 17 was built with forCustomType;
        // changing that entry to a plain field type makes this throw ClassCastException.
        val customValue = reader.readCustomType<Any>(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField)
        val locale = reader.readString(RESPONSE_FIELDS[18])
        val photo = reader.readObject<File3>(RESPONSE_FIELDS[19]) { reader ->
          File3(reader)
        }
        val timezone = reader.readString(RESPONSE_FIELDS[20])
        // gender is kept as a private property, so it is parsed and stored but not readable from
        // outside Contacter.
        val gender = reader.readString(RESPONSE_FIELDS[21])?.let { Gender.safeValueOf(it) }
        val language = reader.readString(RESPONSE_FIELDS[22])
        // The ID custom type is cast to String?, so whatever adapter is registered for
        // CustomType.ID must yield a String or null, or this cast fails at runtime.
        val customId = reader.readCustomType<Any>(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField) as String?
        val points = reader.readInt(RESPONSE_FIELDS[24])
        val referralCode = reader.readString(RESPONSE_FIELDS[25])
        val rank = reader.readInt(RESPONSE_FIELDS[26])
        val createdAt = reader.readString(RESPONSE_FIELDS[27])
        val updatedAt = reader.readString(RESPONSE_FIELDS[28])
        val deletedAt = reader.readString(RESPONSE_FIELDS[29])
        val note = reader.readString(RESPONSE_FIELDS[30])
        val website = reader.readString(RESPONSE_FIELDS[31])
        val company = reader.readString(RESPONSE_FIELDS[32])
        val premiumFlags = reader.readObject<PremiumFlags3>(RESPONSE_FIELDS[33]) { reader ->
          PremiumFlags3(reader)
        }
        // roles is read the same way as children: a nullable list of JSON custom values, each
        // element decoded with the JSON adapter.
        val roles = reader.readList<Any>(RESPONSE_FIELDS[34]) { reader ->
          reader.readCustomType<Any>(CustomType.JSON as ScalarType) as Any
        }
        // status is private like gender; the parsed FullStatus is held but not exposed.
        val status = reader.readString(RESPONSE_FIELDS[35])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = reader.readObject<StepsInfo2>(RESPONSE_FIELDS[36]) { reader ->
          StepsInfo2(reader)
        }
        val stepCount = reader.readInt(RESPONSE_FIELDS[37])
        val stepTotal = reader.readInt(RESPONSE_FIELDS[38])
        val lastSeen = reader.readString(RESPONSE_FIELDS[39])
        val bannedReason = reader.readString(RESPONSE_FIELDS[40])
        val attempts = reader.readInt(RESPONSE_FIELDS[41])
        val externalRef = reader.readString(RESPONSE_FIELDS[42])
        return Contacter(id, name, surname, avatar, age, nationality, phoneCode, children, description, address, postalCode, score, level, token, sessionId, emailConsent, phoneNumber, customValue, locale, photo, timezone, gender, language, customId, points, referralCode, rank, createdAt, updatedAt, deletedAt, note, website, company, premiumFlags, roles, status, stepsInfo, stepCount, stepTotal, lastSeen, bannedReason, attempts, externalRef)
      }

      fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { reader -> Contacter(reader) }
    }
  }

  companion object {
    /**
     * Sent as the operation id, for example when the server looks up a persisted query by it; it
     * must stay paired with QUERY_DOCUMENT, so editing the document text without a matching new id
     * can make the server resolve a different query.
     */
    const val OPERATION_ID: String = "4fb59112624bede0fca1a5afb8f449bb19c52a60ff15934a234b5648ef940153"

    /**
     * The selection order in this document mirrors RESPONSE_FIELDS; a field added here is only
     * parsed once it is also added to RESPONSE_FIELDS and read in invoke.
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmailAndPhoneV2(\$emailAddress: String, \$phoneNumber: String, \$name: String, \$emailConsent: YesOrNo, \$password: String!, \$countryPhoneCode: Int, \$lastName: String, \$firstName: String) {\n" +
        "  signUpWithEmailAndPhoneV2(emailAddress: \$emailAddress, phoneNumber: \$phoneNumber, name: \$name, emailConsent: \$emailConsent, password: \$password, countryPhoneCode: \$countryPhoneCode, lastName: \$lastName, firstName: \$firstName) {\n" +
        "    __typename\n" +
        "    contacter {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      surname\n" +
        "      avatar {\n" +
        "        __typename\n" +
        "        filename\n" +
        "        originalFilename\n" +
        "        size\n" +
        "        type\n" +
        "      }\n" +
        "      age\n" +
        "      nationality\n" +
        "      phoneCode\n" +
        "      children\n" +
        "      description\n" +
        "      address\n" +
        "      postalCode\n" +
        "      score\n" +
        "      level\n" +
        "      token\n" +
        "      sessionId\n" +
        "      emailConsent\n" +
        "      phoneNumber\n" +
        "      customValue\n" +
        "      locale\n" +
        "      photo {\n" +
        "        __typename\n" +
        "        filename\n" +
        "        originalFilename\n" +
        "        size\n" +
        "        type\n" +
        "      }\n" +
        "      timezone\n" +
        "      gender\n" +
        "      language\n" +
        "      customId\n" +
        "      points\n" +
        "      referralCode\n" +
        "      rank\n" +
        "      createdAt\n" +
        "      updatedAt\n" +
        "      deletedAt\n" +
        "      note\n" +
        "      website\n" +
        "      company\n" +
        "      premiumFlags {\n" +
        "        __typename\n" +
        "        vip\n" +
        "        ca\n" +
        "        premium\n" +
        "        team_manager\n" +
        "        freeze\n" +
        "        adventure_pass\n" +
        "      }\n" +
        "      roles\n" +
        "      status\n" +
        "      stepsInfo {\n" +
        "        __typename\n" +
        "        hasActive\n" +
        "        totalSteps\n" +
        "        eventId\n" +
        "        date\n" +
        "      }\n" +
        "      stepCount\n" +
        "      stepTotal\n" +
        "      lastSeen\n" +
        "      bannedReason\n" +
        "      attempts\n" +
        "      externalRef\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The operation name must equal the name after "mutation" in QUERY_DOCUMENT so the server
     * selects this operation from the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhoneV2"
    }
  }
}
