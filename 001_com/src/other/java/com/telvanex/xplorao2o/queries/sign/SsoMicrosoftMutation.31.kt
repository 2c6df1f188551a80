package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both inputs default to Input.absent(). An absent input is left out of the request, while
 * Input.fromNullable(null) would send an explicit null, so the two are not interchangeable.
 */
class SsoMicrosoftMutation(
    val countryCode: Input<String?> = Input.absent(),
    val phoneNumber: Input<String?> = Input.absent()
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    /**
     * Mirrors the user selection of the ssoMicrosoft mutation. __typename is the only property
     * that is non-null. File, Role, Child and Contact2 are read with only their __typename
     * selected, so they carry nothing beyond it.
     */
    data class User(
        val __typename: String,
        val id: String?,
        val userId: String?,
        val name: String?,
        val nickname: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,
        val weight: String?,
        val height: String?,
        val firstName: String?,
        val lastName: String?,
        val countryCode: String?,
        val city: String?,
        val address1: String?,
        val address2: String?,
        val zipCode: String?,
        val emailAddress: String?,
        val countryPhoneCode: String?,
        val phoneNumber: String?,
        val mobilePhoneNumber: String?,
        val faxNumber: String?,
        val emailConfirm: YesOrNo?,
        val description: String?,
        val status: FullStatus?,
        val file: File?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role>?,
        val children: List<Child>?,
        val contacts: List<Contact2>?
    ) {
        /**
         * Each write uses a fixed index into RESPONSE_FIELDS, so this order and the array order
         * must stay in step. Inserting or moving a field in one place without the other writes
         * values under the wrong response names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is declared with forCustomType (CustomType.ID), so it must go through writeCustom
            // with the cast. writeString would not match the field's declared type.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], userId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], nickname)
            // Enums are written as their rawValue strings, matching the forString declaration. A
            // null enum writes null.
            writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], birth)
            writer.writeString(RESPONSE_FIELDS[7], birthStr)
            writer.writeString(RESPONSE_FIELDS[8], weight)
            writer.writeString(RESPONSE_FIELDS[9], height)
            writer.writeString(RESPONSE_FIELDS[10], firstName)
            writer.writeString(RESPONSE_FIELDS[11], lastName)
            writer.writeString(RESPONSE_FIELDS[12], countryCode)
            writer.writeString(RESPONSE_FIELDS[13], city)
            writer.writeString(RESPONSE_FIELDS[14], address1)
            writer.writeString(RESPONSE_FIELDS[15], address2)
            writer.writeString(RESPONSE_FIELDS[16], zipCode)
            writer.writeString(RESPONSE_FIELDS[17], emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], description)
            writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
            // file is written as a nested object with its own marshaller. When file is null, null
            // is passed and the field is written as null.
            writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
            // extra is a custom OBJECT field (index 29), so it is written as an Any? value through
            // the custom-type path, as with id.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[30], xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], create)
            writer.writeInt(RESPONSE_FIELDS[34], update)
            // A null list passes through as null because of value?.forEach. An empty list writes
            // an empty list. Each element writes itself with its own marshaller.
            writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

        /**
         * Holds the response field descriptors, kept private, that marshaller() indexes by
         * position.
         */
        companion object {
            /**
             * The position in this array is the index used by marshaller(). Every entry's name
             * must also appear in the user selection of QUERY_DOCUMENT. Only __typename is marked
             * non-optional (false); every other field may be null, matching the nullable
             * properties.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null as List<ResponseField.Condition>?),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forString("height", "height", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.OBJECT, null as List<ResponseField.Condition>?),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )
        }
    }

    companion object {
        /**
         * This name must equal the operation name declared in QUERY_DOCUMENT ("SsoMicrosoft").
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SsoMicrosoft"
        }

        /**
         * The margin text is trimmed first and then minified before it is sent. ${'$'} emits a
         * literal dollar sign, because a bare $ would start a Kotlin string template. The fields
         * selected under user follow the same order as RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation SsoMicrosoft(${'$'}countryCode: String, ${'$'}phoneNumber: String) {
            |  ssoMicrosoft(countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber) {
            |    __typename
            |    user {
            |      __typename
            |      id
            |      userId
            |      name
            |      nickname
            |      gender
            |      birth
            |      birthStr
            |      weight
            |      height
            |      firstName
            |      lastName
            |      countryCode
            |      city
            |      address1
            |      address2
            |      zipCode
            |      emailAddress
            |      countryPhoneCode
            |      phoneNumber
            |      mobilePhoneNumber
            |      faxNumber
            |      emailConfirm
            |      description
            |      status
            |      file {
            |        __typename
            |      }
            |      lastLoginDate
            |      changePasswordDate
            |      loginFailCount
            |      extra
            |      xcoin
            |      currentStep
            |      totalStep
            |      create
            |      update
            |      roles {
            |        __typename
            |      }
            |      children {
            |        __typename
            |      }
            |      contacts {
            |        __typename
            |      }
            |    }
            |  }
            |}
            """.trimMargin()
        )
    }
}
