package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * All seven variables are declared String! in the document, so each must be supplied even when
 * only an email or only a phone number is used; the type system already rules out null here.
 */
class SignInWithEmailOrPhoneMutation(
    val countryPhoneNumber: String,
    val phoneNumber: String,
    val password: String,
    val emailAddress: String,
    val client: String,
    val userLang: String,
    val timeZone: String,
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    companion object {
        /**
         * The dollar signs are written as ${'$'} because a bare $ inside a Kotlin raw string
         * starts a template. Variable names here must match the argument map in
         * Data.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = """
            mutation signInWithEmailOrPhone 
            (${'$'}countryPhoneNumber: String!, ${'$'}phoneNumber: String!, ${'$'}password: String!, ${'$'}emailAddress: String!, ${'$'}client: String!, ${'$'}userLang: String!, ${'$'}timeZone: String!) 
            {
              signInWithEmailOrPhone(countryPhoneNumber: ${'$'}countryPhoneNumber, phoneNumber: ${'$'}phoneNumber, password: ${'$'}password, emailAddress: ${'$'}emailAddress, client: ${'$'}client, userLang: ${'$'}userLang, timeZone: ${'$'}timeZone) 
              {
                _id
                _v
                refreshToken
                token
                updatedAt
                phone {
                  __typename
                  id
                  countryCode
                  countryName
                  carrier
                  countryOffset
                  dialCode
                  phoneNumber
                  isoCountryCode
                  phoneNumberFormat
                }
                photo {
                  __typename
                  id
                  name
                  origName
                  contentType
                  orig {
                    __typename
                    id
                    souId
                    authorized
                    name
                    origName
                    contentType
                    size
                    ext
                    width
                    height
                    position
                    uploaded
                  }
                  thumbnail {
                    __typename
                    ${'$'}fragment imageDetails
                  }
                  description
                  ipaddress
                  extra
                  create
                  update
                }
                refreshToken
                xplorarId
                personalInfo {
                  __typename
                  id
                  firstName
                  lastName
                  birthday
                  gender
                  email {
                    __typename
                    id
                    address
                  }
                  phone {
                    __typename
                    id
                    countryCode
                    countryName
                    carrier
                    countryOffset
                    dialCode
                    phoneNumber
                    isoCountryCode
                    phoneNumberFormat
                  }
                  language
                  isTelvanexTeamMember
                  placeOfResidence
                  hasUsedTelvanex
                  firstTelvanexUsage
                }
                isCreator
                expert
              }
            }
        """.trimIndent()

        /**
         * The name must equal the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "signInWithEmailOrPhone"
        }
    }

    data class Data(
        val signInWithEmailOrPhone: SignInWithEmailOrPhone?
    ) : Operation.Data {
        companion object {
            /**
             * The field is nullable, so a null signInWithEmailOrPhone in the response yields Data
             * with a null property rather than a failure. Each argument is bound to the operation
             * variable of the same name, so renaming a constructor parameter also requires
             * changing the name here and in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "signInWithEmailOrPhone", "signInWithEmailOrPhone",
                    mapOf(Pair("countryPhoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryPhoneNumber"))), Pair("phoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "phoneNumber"))), Pair("password", mapOf(Pair("kind", "Variable"), Pair("variableName", "password"))), Pair("emailAddress", mapOf(Pair("kind", "Variable"), Pair("variableName", "emailAddress"))), Pair("client", mapOf(Pair("kind", "Variable"), Pair("variableName", "client"))), Pair("userLang", mapOf(Pair("kind", "Variable"), Pair("variableName", "userLang"))), Pair("timeZone", mapOf(Pair("kind", "Variable"), Pair("variableName", "timeZone")))),
                    true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                // Delegates to invoke, so both entry points parse identically.
                return ResponseFieldMapper.invoke { Data(it) }
            }

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<SignInWithEmailOrPhone>(RESPONSE_FIELDS[0]) { reader ->
                        SignInWithEmailOrPhone(reader)
                    })
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null result writes a null object, keeping the marshalled output in step
                    // with a response where sign-in returned nothing.
                    writer.writeObject(RESPONSE_FIELDS[0], signInWithEmailOrPhone?.marshaller())
                }
            }
        }

    }


    /**
     * Reads and writes its twelve fields by position in RESPONSE_FIELDS, so the constructor order,
     * the reader calls in invoke and the writer calls in marshaller must all follow that array;
     * inserting a field in one place only shifts every later value onto the wrong field.
     */
    data class File(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig?,
        val thumbnail: Thumbnail?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Each writer call uses the same index as the matching reader call in invoke, so writing a
         * value read from a response reproduces the same field layout.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField; it holds only
                // while index 1 is built with forCustomType, so reordering the array turns this
                // into a ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                // A null orig writes a null object instead of calling a marshaller, matching the
                // nullable flag on the orig field.
                writer.writeObject(RESPONSE_FIELDS[5], orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], description)
                writer.writeString(RESPONSE_FIELDS[8], ipaddress)
                // Index 9 is the JSON custom type, so extra is passed through as Any rather than
                // as a String like id.
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[10], create)
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper.invoke { File(it) }
            }

            /**
             * __typename is the only field declared non-nullable, so the !! turns a response that
             * lacks it into a NullPointerException here, while every other field may come back
             * null.
             */
            operator fun invoke(reader: ResponseReader): File {
                return File(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader ->
                        Orig(reader)
                    },
                    reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                        Thumbnail(reader)
                    },
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[10]),
                    reader.readInt(RESPONSE_FIELDS[11])
                )
            }
        }
    }

}
