package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * These suppressions silence style warnings across this whole file; removing them changes no
 * behaviour.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
/**
 * Required arguments are plain strings and always sent. Optional ones use Input, where
 * Input.absent() leaves the variable out of the request entirely, unlike an explicit null value,
 * so a server default can apply.
 */
data class SignUpWithEmailAndPhoneV2Mutation(
    val countryPhoneCode: String,
    val emailAddress: String,
    val emailConsent: Input<Int> = Input.absent(),
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val name: String,
    val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
    /**
     * Every field is nullable because the response may leave any of them out or set them to null,
     * so callers must null-check even id and userId. The nested types such as Avatar1 and File1
     * carry numeric suffixes to keep their names distinct.
     */
    data class Guardian(
        public val __typename: String = "User",
        public val address1: String?,
        public val address2: String?,
        public val avatar: Avatar1?,
        public val birth: Int?,
        public val birthStr: String?,
        public val changePasswordDate: Int?,
        public val city: String?,
        public val contacts: List<Contact?>?,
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
        public val file: File1?,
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
        public val premiumFlags: PremiumFlags?,
        public val roles: List<Role?>?,
        public val status: FullStatus?,
        public val stepsInfo: StepsInfo?,
        public val totalStep: Int?,
        public val update: Int?,
        public val userId: String?,
        public val weight: String?,
        public val xcoin: Int?,
        public val zipCode: String?
    )
}
