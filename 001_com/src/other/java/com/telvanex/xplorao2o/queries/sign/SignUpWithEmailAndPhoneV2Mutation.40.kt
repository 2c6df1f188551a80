package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every argument is an Input, so callers choose per field whether to send a value. The eleven
 * parameters map one to one onto the variables of QUERY_DOCUMENT, and password1 and password2 are
 * passed through separately without being compared here.
 */
class SignUpWithEmailAndPhoneV2Mutation(
        private val email: Input<String>,
        private val phone: Input<String>,
        private val password1: Input<String>,
        private val password2: Input<String>,
        private val name: Input<String>,
        private val profilePicture: Input<Int>,
        private val activeCaloriesGoal: Input<Int>,
        private val timeActiveGoalInMinutes: Input<Int>,
        private val distanceGoalInMeters: Input<Int>,
        private val dailyStepsGoal: Input<Int>,
        private val activeHoursGoal: Input<Int>
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    companion object {
        /**
         * The GraphQL document of this mutation.
         */
        val QUERY_DOCUMENT: String = """
        mutation SignUpWithEmailAndPhoneV2(${'$'}email: String, ${'$'}phone: String, ${'$'}password1: String, ${'$'}password2: String, ${'$'}name: String, ${'$'}profilePicture: Int, ${'$'}activeCaloriesGoal: Int, ${'$'}timeActiveGoalInMinutes: Int, ${'$'}distanceGoalInMeters: Int, ${'$'}dailyStepsGoal: Int, ${'$'}activeHoursGoal: Int) {
          mutationResponse: createUserV3(email: ${'$'}email, phone: ${'$'}phone, password1: ${'$'}password1, password2: ${'$'}password2, name: ${'$'}name, profilePicture: ${'$'}profilePicture, activeCaloriesGoal: ${'$'}activeCaloriesGoal, timeActiveGoalInMinutes: ${'$'}timeActiveGoalInMinutes, distanceGoalInMeters: ${'$'}distanceGoalInMeters, dailyStepsGoal: ${'$'}dailyStepsGoal, activeHoursGoal: ${'$'}activeHoursGoal) {
            __typename
            responseValue: data {
              __typename
              oauthResponse: oAuthResponse {
                __typename
                accessToken: access_token
                expiresIn: expires_in
              }
              userResponse: user {
                __typename
                id
                email
                firstName
                lastName
                onboardingTutorialSteps
                onboardingTutorialStartedAt
                onboardingTutorialFinishedAt
                trackingPreferenceUserLastChoice
                language
                stepsInfo {
                  __typename
                  dailyStepsGoal
                  todaysSteps
                  totalSteps
                }
                activeTimeInfo {
                  __typename
                  dailyMinutesGoal
                  todaysMinutes
                  totalMinutes
                }
                measurementSystem
                profilePicture
                userAchievementsAreInEventSystem
                calorieInfo {
                  __typename
                  dailyMinutesGoal
                  todaysMinutes
                  totalMinutes
                }
                timeInActiveZoneInfo {
                  __typename
                  dailyMinutesGoal
                  todaysMinutes
                  totalMinutes
                }
                numberOfActiveHoursInfo {
                  __typename
                  dailyHoursGoal
                  todaysHours
                  totalHours
                }
                hasRunThePlaymotionR2P
              }
              firebaseTokenResponse {
                __typename
                firebaseToken
              }
            }
            messages {
              __typename
              message
            }
          }
        }
    """
                .replaceIndent()

        /**
         * The name of this operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmailAndPhoneV2"
        }
    }

    /**
     * Fixed hash that identifies this operation to the server, for example when only the id is
     * sent instead of the full document. Any edit to QUERY_DOCUMENT yields a different document,
     * so this value has to be regenerated with it or the two will no longer match.
     */
    override fun operationId(): String = "5c9ed49a138f089c690f09a9bf23186e331566cc155161dca7ea536f375dda53"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and the wrapped type are the same, so the parsed data is returned as is; a null from
     * the mapper stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = object : Operation.Variables() {
        // Every variable is always present in the map, even when its Input was never set; an unset
        // Input contributes a null value under its name. Keys must match the ${'$'} names declared
        // in QUERY_DOCUMENT exactly.
        override fun valueMap(): Map<String, Any?> = mapOf(
                "email" to email.value,
                "phone" to phone.value,
                "password1" to password1.value,
                "password2" to password2.value,
                "name" to name.value,
                "profilePicture" to profilePicture.value,
                "activeCaloriesGoal" to activeCaloriesGoal.value,
                "timeActiveGoalInMinutes" to timeActiveGoalInMinutes.value,
                "distanceGoalInMeters" to distanceGoalInMeters.value,
                "dailyStepsGoal" to dailyStepsGoal.value,
                "activeHoursGoal" to activeHoursGoal.value
        )
    }

    /**
     * Parsing of the whole response starts from Data.Mapper; the nested types above are reached
     * through it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Holds the __typename plus the three step counters, each of which may be null. The default
     * __typename is used only when it is built without a reader; invoke always passes the value it
     * read.
     */
    data class StepsInfo1(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        // Writes fields in the same order and with the same descriptors as RESPONSE_FIELDS, so
        // marshalling a value read by invoke reproduces the same keys.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            /**
             * The index order here is the contract shared by invoke and marshaller: index 0 is
             * __typename, then dailyStepsGoal, todaysSteps and totalSteps. Reordering entries
             * without updating both users would read or write values under the wrong keys.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            /**
             * Reads the four fields in RESPONSE_FIELDS order. Any counter missing or null in the
             * response becomes null, never zero.
             */
            operator fun invoke(reader: ResponseReader): StepsInfo1 {
                // The field is declared non-null in RESPONSE_FIELDS, so a response without
                // __typename throws here instead of building a StepsInfo1 with a null type name.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo1(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            /**
             * Wraps invoke so that callers needing a ResponseFieldMapper get one; a new mapper is
             * created on every call.
             */
            fun Mapper(): ResponseFieldMapper<StepsInfo1> = ResponseFieldMapper { reader ->
                StepsInfo1.invoke(reader)
            }
        }
    }

    /**
     * Same shape and parsing rules as StepsInfo1: __typename is required, and the three counters
     * are nullable.
     */
    data class StepsInfo2(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): StepsInfo2 {
                // Throws when __typename is absent, because the field is declared non-null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo2(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            fun Mapper(): ResponseFieldMapper<StepsInfo2> = ResponseFieldMapper { reader ->
                StepsInfo2.invoke(reader)
            }
        }
    }

    /**
     * Same shape and parsing rules as StepsInfo1 and StepsInfo2, kept as a separate type with its
     * own field table.
     */
    data class StepsInfo3(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): StepsInfo3 {
                // Throws when __typename is absent; the counters read below may each be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo3(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            fun Mapper(): ResponseFieldMapper<StepsInfo3> = ResponseFieldMapper { reader ->
                StepsInfo3.invoke(reader)
            }
        }
    }
}
