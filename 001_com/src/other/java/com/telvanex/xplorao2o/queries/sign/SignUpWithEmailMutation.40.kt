/*
 * Declares an Apollo GraphQL mutation for signing up with an email address, built from four string
 * inputs. It nests Me2, a general user profile type with personal, contact, address,
 * account-status, role, child and contact fields. Every Me2 field except __typename is nullable,
 * so code reading a profile must handle missing values.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The country phone code, phone number, name and email address are non-null, read-only constructor
 * properties. Mutation is given Data as both its first and second type argument, and plain
 * Operation.Variables as its third.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * Represents general user's profile
   */
  data class Me2(
    val __typename: String,
    /**
     * ID
     */
    val id: String?,
    val userId: String?,
    val name: String?,
    val nickname: String?,
    val gender: Gender?,
    val birth: Int?,
    val birthStr: String?,
    val weight: String?,
    val height: String?,
    /**
     * First name
     */
    val firstName: String?,
    /**
     * Last name (Surname)
     */
    val lastName: String?,
    val countryCode: String?,
    val city: String?,
    /**
     * The address box represents first line of address information.
     */
    val address1: String?,
    /**
     * The address box represents second line of address information.
     */
    val address2: String?,
    val zipCode: String?,
    /**
     * user email
     */
    val emailAddress: String?,
    val countryPhoneCode: String?,
    val phoneNumber: String?,
    val mobilePhoneNumber: String?,
    val faxNumber: String?,
    val emailConfirm: YesOrNo?,
    val description: String?,
    val status: FullStatus?,
    val file: File5?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    /**
     * Extra information
     */
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role3?>?,
    /**
     * attached children information
     */
    val children: List<Child3?>?,
    /**
     * Contacts
     */
    val contacts: List<Contact3?>?
  )
}
