/*
 * Defines a GraphQL mutation for the Apollo client that holds four string inputs (country phone
 * code, phone number, name, email address) as private constructor values. Ward3 is a nested value
 * type for a User record with about three dozen nullable profile, contact, status and counter
 * fields. It overrides toString to print every field in declaration order. It overrides equals to
 * compare those same fields one by one.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * All four inputs are non-null Strings, so a caller must supply each one, but the constructor does
 * not check them, so empty strings are accepted as they are.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    /**
     * Every property except __typename is nullable and has no default, so a constructor call must
     * pass each one explicitly, using null where a value is absent. __typename defaults to "User"
     * and may be omitted. Because toString and equals are written by hand, Kotlin still generates
     * hashCode, copy and componentN. The generated hashCode covers the same properties that equals
     * compares, so equal instances hash alike.
     */
    public data class Ward3(
        public val __typename: String = "User",
        public val id: String?,
        public val userId: String?,
        public val name: String?,
        public val nickname: String?,
        public val gender: Gender?,
        public val birth: Int?,
        public val birthStr: String?,
        public val weight: String?,
        public val height: String?,
        public val firstName: String?,
        public val lastName: String?,
        public val countryCode: String?,
        public val city: String?,
        public val address1: String?,
        public val address2: String?,
        public val zipCode: String?,
        public val emailAddress: String?,
        public val countryPhoneCode: String?,
        public val phoneNumber: String?,
        public val mobilePhoneNumber: String?,
        public val faxNumber: String?,
        public val emailConfirm: YesOrNo?,
        public val description: String?,
        public val status: FullStatus?,
        public val lastLoginDate: Int?,
        public val changePasswordDate: Int?,
        public val loginFailCount: Int?,
        public val extra: Any?,
        public val xcoin: Int?,
        public val currentStep: Int?,
        public val totalStep: Int?,
        public val create: Int?,
        public val update: Int?,
    ) {
        /**
         * Null fields print as the text null, because StringBuilder.append(Any?) writes "null" for
         * a null argument. For example, an instance with id "7" and every other nullable field
         * null prints "Ward3(__typename=User, id=7, userId=null, name=null, ...)". The output ends
         * with "update=null)". The last field gets no trailing separator.
         */
        override fun toString(): String = StringBuilder("Ward3(")
                .append("__typename=").append(__typename).append(", ")
                .append("id=").append(id).append(", ")
                .append("userId=").append(userId).append(", ")
                .append("name=").append(name).append(", ")
                .append("nickname=").append(nickname).append(", ")
                .append("gender=").append(gender).append(", ")
                .append("birth=").append(birth).append(", ")
                .append("birthStr=").append(birthStr).append(", ")
                .append("weight=").append(weight).append(", ")
                .append("height=").append(height).append(", ")
                .append("firstName=").append(firstName).append(", ")
                .append("lastName=").append(lastName).append(", ")
                .append("countryCode=").append(countryCode).append(", ")
                .append("city=").append(city).append(", ")
                .append("address1=").append(address1).append(", ")
                .append("address2=").append(address2).append(", ")
                .append("zipCode=").append(zipCode).append(", ")
                .append("emailAddress=").append(emailAddress).append(", ")
                .append("countryPhoneCode=").append(countryPhoneCode).append(", ")
                .append("phoneNumber=").append(phoneNumber).append(", ")
                .append("mobilePhoneNumber=").append(mobilePhoneNumber).append(", ")
                .append("faxNumber=").append(faxNumber).append(", ")
                .append("emailConfirm=").append(emailConfirm).append(", ")
                .append("description=").append(description).append(", ")
                .append("status=").append(status).append(", ")
                .append("lastLoginDate=").append(lastLoginDate).append(", ")
                .append("changePasswordDate=").append(changePasswordDate).append(", ")
                .append("loginFailCount=").append(loginFailCount).append(", ")
                .append("extra=").append(extra).append(", ")
                .append("xcoin=").append(xcoin).append(", ")
                .append("currentStep=").append(currentStep).append(", ")
                .append("totalStep=").append(totalStep).append(", ")
                .append("create=").append(create).append(", ")
                .append("update=").append(update)
                .append(")")
                .toString()

        /**
         * Fields are checked in declaration order, and the method returns false at the first
         * mismatch. The Kotlin != operator is null-safe, so two nulls count as equal and a null
         * never equals a non-null value.
         */
        override fun equals(other: Any?): Boolean {
            // Identity is checked first, so comparing an instance with itself returns true without
            // reading any field.
            if (this === other) return true
            // A null argument or any object that is not a Ward3 fails here. Data classes are
            // final, so a subclass can never reach the field checks.
            if (other !is Ward3) return false
            // __typename is part of equality, so two records with the same data but different type
            // names are unequal.
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (userId != other.userId) return false
            if (name != other.name) return false
            if (nickname != other.nickname) return false
            if (gender != other.gender) return false
            if (birth != other.birth) return false
            if (birthStr != other.birthStr) return false
            if (weight != other.weight) return false
            if (height != other.height) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (countryCode != other.countryCode) return false
            if (city != other.city) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (zipCode != other.zipCode) return false
            if (emailAddress != other.emailAddress) return false
            if (countryPhoneCode != other.countryPhoneCode) return false
            if (phoneNumber != other.phoneNumber) return false
            if (mobilePhoneNumber != other.mobilePhoneNumber) return false
            if (faxNumber != other.faxNumber) return false
            if (emailConfirm != other.emailConfirm) return false
            if (description != other.description) return false
            if (status != other.status) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (changePasswordDate != other.changePasswordDate) return false
            if (loginFailCount != other.loginFailCount) return false
            // extra is typed Any?, so this comparison calls the runtime object's own equals.
            // Whether two values match therefore depends on what was stored, such as a map
            // compared by content versus an array compared by reference.
            if (extra != other.extra) return false
            if (xcoin != other.xcoin) return false
            if (currentStep != other.currentStep) return false
            if (totalStep != other.totalStep) return false
            if (create != other.create) return false
            if (update != other.update) return false
            // This line is reached only when all compared fields, __typename included, are equal.
            return true
        }
    }

}
