package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both variables are wrapped in Input, so each can be left out of the request or sent explicitly
 * as null. The document declares both as optional Strings, so sending one of them, both, or
 * neither all form a valid request. phoneNumber is passed to the server argument named
 * mobilePhoneNumber.
 */
class SignInWithEmailOrPhoneMutation(
    val phoneNumber: Input<String?>,
    val emailAddress: Input<String?>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object {
        /**
         * ${"$"} yields a literal dollar sign inside the raw string, because a bare $ would start
         * a Kotlin string template. The server therefore receives $emailAddress and $phoneNumber
         * as GraphQL variables. trimIndent strips the shared leading indentation, so the text sent
         * matches the document as written.
         */
        val QUERY_DOCUMENT: String = """
                mutation SignInWithEmailOrPhone(${"$"}emailAddress: String, ${"$"}phoneNumber: String) {
                  signInWithEmailOrPhone(emailAddress: ${"$"}emailAddress, mobilePhoneNumber: ${"$"}phoneNumber) {
                    __typename
                    accessToken
                    refreshToken
                    user {
                      __typename
                      id
                      email
                      mobileNo
                      roles: roleUsers {
                        __typename
                        roleId
                      }
                      children {
                        __typename
                        id
                        firstName
                        regionalName
                        languageCode
                        status
                        order
                      }
                      contacts {
                        __typename
                        id
                        name
                        email
                        description
                        phone
                        relationship
                        order
                      }
                    }
                    guardian {
                      __typename
                      id
                      userId
                      name
                      nickname
                      gender
                      birth
                      birthStr
                      weight
                      height
                      firstName
                      lastName
                      countryCode
                      city
                      address1
                      address2
                      zipCode
                      emailAddress
                      countryPhoneCode
                      phoneNumber
                      mobilePhoneNumber
                      faxNumber
                      emailConfirm
                      description
                      status
                      file {
                        __typename
                        id
                        name
                        origName
                        contentType
                        description
                        ipaddress
                        extra
                        create
                        update
                      }
                      lastLoginDate
                      changePasswordDate
                      loginFailCount
                      extra
                      xcoin
                      currentStep
                      totalStep
                      create
                      update
                      roles {
                        __typename
                        roleId
                      }
                      children {
                        __typename
                        id
                        firstName
                        regionalName
                        languageCode
                        status
                        order
                        create
                        update
                      }
                      contacts {
                        __typename
                        id
                        name
                        phone
                        email
                        relationship
                        description
                        order
                        status
                        file {
                          __typename
                          id
                          name
                          origName
                          contentType
                          description
                          ipaddress
                          extra
                          create
                          update
                        }
                        create
                        update
                      }
                    }
                  }
                }
            """.trimIndent()

        val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String {
                    // This must equal the operation name in QUERY_DOCUMENT,
                    // SignInWithEmailOrPhone, so the operation is reported under the same name the
                    // document declares.
                    return "SignInWithEmailOrPhone"
                }
            }
    }

    /**
     * Holds the guardian object from the sign-in payload. roles, children and contacts stay null
     * when the server omits them, and are empty lists when it returns none.
     */
    class Guardian (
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
        val status: com.telvanex.xplorao2o.type.FullStatus?,
        val file: File1?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role1>?,
        val children: List<Child1>?,
        val contacts: List<com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Contact>?
    ) {
        companion object {
            /**
             * This list follows the guardian selection in QUERY_DOCUMENT, field for field. The
             * nullable flag is true for everything except __typename, matching the nullable
             * constructor parameters, so a null from the server for any of those is accepted.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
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
                ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )	  }
    }

    /**
     * __typename defaults to "File", so a File6 built directly in code reports the same GraphQL
     * type name that a server response would carry. invoke always passes the value that was
     * actually read instead.
     */
    data class File6(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes fields in the same index order that invoke reads them, so data written here can
         * be read back into an equal File6.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                // The cast only succeeds because entry 1 was built with forCustomType. If that
                // entry became a plain string field, this line would throw ClassCastException when
                // the marshaller runs.
                writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS.get(2), this.name)
                writer.writeString(RESPONSE_FIELDS.get(3), this.origName)
                writer.writeString(RESPONSE_FIELDS.get(4), this.contentType)
                writer.writeString(RESPONSE_FIELDS.get(5), this.description)
                writer.writeString(RESPONSE_FIELDS.get(6), this.ipaddress)
                // As with id, entry 7 must stay a forCustomType entry, here for CustomType.JSON,
                // or this cast fails. The JSON value is typed Any?, so its shape is not checked at
                // this point.
                writer.writeCustom(RESPONSE_FIELDS.get(7) as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS.get(8), create)
                writer.writeInt(RESPONSE_FIELDS.get(9), update)
            }
        }

        companion object {
            /**
             * Each entry's position is its identity here. The marshaller and invoke address fields
             * only by index, so inserting, removing or reordering an entry shifts every later
             * index. Both must then be updated together, or values land in the wrong fields, for
             * example name written under origName.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString( "__typename", "__typename", null, false,null),
                    ResponseField.forCustomType("id",	"id", null, true, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("origName", "origName", null, true, null),
                    ResponseField.forString("contentType", "contentType", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                    ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null) )

            operator fun invoke(reader: ResponseReader): File6 {
                // __typename is declared non-nullable above, so the reader is expected to return a
                // value. The !! turns a missing __typename into a NullPointerException rather than
                // a File6 with a null type name.
                return File6(reader.readString( RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[8]),
                    reader.readInt(RESPONSE_FIELDS[9]))
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface, so a parser can build File6 from
             * any ResponseReader positioned on a file object.
             */
            fun Mapper(): ResponseFieldMapper<File6> = ResponseFieldMapper.invoke { reader -> File6.invoke(reader) }
        }
    }
}
