/*
 * Describes one GraphQL sign-up mutation for the Apollo client: seven string arguments go out, and
 * a nested user record is declared to come back. A caller builds an instance, and
 * composeRequestBody asks it for its name, document, id and variables to build a request body; the
 * variable values in that body come from the marshaller inside the default variables object. On
 * the way back, all four parse overloads end in the BufferedSource overload, which hands the bytes
 * and this operation to the library parser, so responseFieldMapper and wrapData shape the result.
 * The companion object holds the document text, id and name that every instance shares. An
 * instance keeps no state apart from its constructor values, so one can be reused or compared
 * freely.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

@Suppress("unused", "MemberVisibilityCanBePrivate")
class SignUpWithEmailMutation(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val password: String,
        val name: String,
        val emailAddress: String,
        val emailVerificationCode: String,
        val verificationToken: String,
        @Transient private val variables: Operation.Variables = object : Operation.Variables() {
            /**
             * Each key is a variable name declared in QUERY_DOCUMENT without its dollar sign, and
             * each must equal the name written by the marshaller below. Keep the two lists in step
             * when renaming or adding an argument. mapOf keeps insertion order, so the map
             * iterates in the order of the document's declaration. A default-argument expression
             * may read earlier constructor parameters, which is why this anonymous object can use
             * them directly.
             */
            override fun valueMap(): Map<String, Any?> = mapOf(
                    "countryPhoneCode" to countryPhoneCode,
                    "phoneNumber" to phoneNumber,
                    "password" to password,
                    "name" to name,
                    "emailAddress" to emailAddress,
                    "emailVerificationCode" to emailVerificationCode,
                    "verificationToken" to verificationToken
            )

            /**
             * When the variables of the request body are written out, they go through this
             * marshaller, so these calls decide the JSON that is sent. Every argument is declared
             * String! in the document and every property is a non-null Kotlin String. Each call
             * therefore writes a real value, and no argument is ever left out of the body.
             */
            override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
                writer.writeString("countryPhoneCode", countryPhoneCode)
                // The write order sets only the key order inside the JSON variables object.
                // GraphQL matches variables by name, so reordering these lines changes nothing for
                // the server, but each name string must stay equal to its dollar-prefixed
                // counterpart in the document.
                writer.writeString("phoneNumber", phoneNumber)
                writer.writeString("password", password)
                // Nothing in this class checks the format, length or emptiness of any of the seven
                // values. Whatever the caller passed is written as is, so any validation has to
                // happen before the instance is built.
                writer.writeString("name", name)
                writer.writeString("emailAddress", emailAddress)
                writer.writeString("emailVerificationCode", emailVerificationCode)
                // The last of the seven writes. Together with the six above, it covers every
                // variable the document declares, with none missing and none extra.
                writer.writeString("verificationToken", verificationToken)
            }
        }
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    // Returns the companion's fixed id, which is the same for every instance whatever its argument
    // values. The three-argument composeRequestBody puts it in the body when a caller turns on
    // autoPersistQueries.
    override fun operationId(): String = OPERATION_ID

    // Returns the minified text built once when the class is initialised, so repeated calls do no
    // string work. Both default composeRequestBody overloads embed exactly this text in the body.
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns whatever was handed to the constructor. By default that object is built from the
     * seven properties above, so they reach the request body.
     */
    override fun variables(): Operation.Variables = variables

    // Returns the shared OPERATION_NAME object. Its name must equal the operation name written
    // after "mutation" in QUERY_DOCUMENT, because the composer sends it next to the document as
    // operationName.
    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(null) }

    // D and V are both Data here, so the parsed value is returned unchanged. A null Data stays
    // null, and nothing is copied or wrapped.
    override fun wrapData(data: Data?): Data? = data

    // Uses ScalarTypeAdapters.DEFAULT, which carries no custom scalar adapters, and then follows
    // the ByteString path below.
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Lets a caller that holds a complete response as a ByteString reuse the stream-based parser
    // instead of a second parsing path.
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Buffer.write appends the ByteString's bytes to a fresh buffer, which gives a
        // BufferedSource over the whole payload. An okio ByteString is immutable, so the caller's
        // input is left as it was.
        val buffer = Buffer().write(byteString)
        // Passes on the caller's adapters rather than DEFAULT, so custom scalar mappings survive
        // the ByteString route.
        return parse(buffer, scalarTypeAdapters)
    }

    // Uses the same default as the ByteString overload, with no custom scalar adapters, and then
    // goes to the two-argument source overload.
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    // All parse overloads end here. The library parser reads the JSON response from source and
    // builds Data through this operation's responseFieldMapper. It passes that through wrapData
    // and returns it with any GraphQL errors from the payload inside a Response. Changing either
    // of those two methods changes what every parse overload returns.
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Passing this, rather than a mapper alone, lets the parser call back into the operation
        // for both the field mapper and wrapData.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    // The default body, used when a caller gives no options: persisted queries are off, the full
    // document is on, and the scalar adapters are DEFAULT. The body therefore always carries the
    // whole QUERY_DOCUMENT text, the marshalled variables and the operation name.
    override fun composeRequestBody(): ByteString {
        // The composer reads this operation's name, document, id and variables itself. Changes to
        // name(), queryDocument(), operationId() or variables() therefore show up in every body
        // built here without any edit to this call.
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    // Uses the same fixed flags as the no-argument overload, but the caller chooses the scalar
    // adapters. The seven default variables are written with writeString, so for them the choice
    // of adapters does not change the output.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    // The only overload that passes the caller's flags through unchanged. With autoPersistQueries
    // true, the composer adds OPERATION_ID as a persisted-query hash. With withQueryDocument
    // false, it leaves the document text out, so the server has to recognise the operation from
    // the id alone.
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun toString(): String {
        return "SignUpWithEmailMutation(countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, password=$password, name=$name, emailAddress=$emailAddress, emailVerificationCode=$emailVerificationCode, verificationToken=$verificationToken)"
    }

    // Compares by the seven argument strings only and ignores the variables object. Two instances
    // built from the same strings but with different custom variables therefore count as equal.
    // hashCode uses the same seven fields, which keeps the two methods consistent for use in sets
    // and map keys.
    override fun equals(other: Any?): Boolean {
        // A shortcut for identity: an instance always equals itself, without any field being read.
        if (this === other) return true
        // The is check smart-casts other so its properties can be read. It also rejects null and
        // objects of any other class, including Data.
        if (other is SignUpWithEmailMutation) {
            // All seven must match. && stops at the first difference, so instances that differ in
            // countryPhoneCode fail after one comparison, while ones that differ only in
            // verificationToken need all seven.
            return countryPhoneCode == other.countryPhoneCode &&
                    phoneNumber == other.phoneNumber &&
                    password == other.password &&
                    name == other.name &&
                    emailAddress == other.emailAddress &&
                    emailVerificationCode == other.emailVerificationCode &&
                    verificationToken == other.verificationToken
        }
        // Reached for null and for any object that is not a SignUpWithEmailMutation.
        return false
    }

    // Folds the same seven fields that equals compares, in the same order, with the usual
    // multiply-by-31 step, so equal instances always share a hash. Reordering these lines would
    // change the hash values but not that guarantee.
    override fun hashCode(): Int {
        // Starts from the first field's hash. With every field set to "a", whose hash is 97, the
        // running value goes 97, then 31*97+97 = 3104, then 96321, 2986048 and 92567585 over the
        // next lines.
        var result = countryPhoneCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + emailAddress.hashCode()
        // Int arithmetic wraps without error. In the "a" example, this step computes
        // 31*92567585+97 = 2869595232, which exceeds Int.MAX_VALUE and so wraps to -1425372064.
        result = 31 * result + emailVerificationCode.hashCode()
        result = 31 * result + verificationToken.hashCode()
        // For seven "a" values, the last step gives 31*(-1425372064)+97, which wraps to
        // -1236860927. Negative results are normal here, and the value is never range-checked.
        return result
    }

    // Holds values that every instance shares, set up once when the class is initialised.
    // QUERY_DOCUMENT is a raw string, and ${'$'} produces a literal dollar sign because a bare
    // dollar would start a Kotlin template. trimMargin then removes everything up to each leading
    // bar, and the minifier collapses the whitespace before the text is stored. The document
    // declares seven String! variables, one for each key written by the variables object, and
    // selects a deep tree of nested user, file, role, children and contact fields.
    companion object {
        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * mutation SignUpWithEmail($countryPhoneCode: String!, $phoneNumber: String!, $password: String!, $name: String!, $emailAddress: String!, $emailVerificationCode: String!, $verificationToken: String!) {
         *   signUpWithEmail(countryPhoneCode: $countryPhoneCode, phoneNumber: $phoneNumber, password: $password, name: $name, emailAddress: $emailAddress, emailVerificationCode: $emailVerificationCode, verificationToken: $verificationToken) {
         *     __typename
         *     id
         *     userId
         *     name
         *     nickname
         *     gender
         *     birth
         *     birthStr
         *     weight
         *     height
         *     firstName
         *     lastName
         *     countryCode
         *     city
         *     address1
         *     address2
         *     zipCode
         *     emailAddress
         *     countryPhoneCode
         *     phoneNumber
         *     mobilePhoneNumber
         *     faxNumber
         *     emailConfirm
         *     description
         *     status
         *     file {
         *       __typename
         *       id
         *       name
         *       origName
         *       contentType
         *       orig {
         *         __typename
         *         path
         *         urlPath
         *         urlPathS3
         *         size
         *         width
         *         height
         *       }
         *       thumbnail {
         *         __typename
         *         path
         *         urlPath
         *         urlPathS3
         *         size
         *         width
         *         height
         *       }
         *       description
         *       ipaddress
         *       extra
         *       create
         *       update
         *     }
         *     lastLoginDate
         *     changePasswordDate
         *     loginFailCount
         *     extra
         *     xcoin
         *     currentStep
         *     totalStep
         *     create
         *     update
         *     roles {
         *       __typename
         *       id
         *       name
         *       type
         *       defaultRole
         *       description
         *       status
         *       menus {
         *         __typename
         *         id
         *         menuId
         *         name
         *         status
         *         url
         *         system
         *         listOrder
         *         create
         *         update
         *       }
         *       create
         *       update
         *     }
         *     children {
         *       __typename
         *       id
         *       guardian {
         *         __typename
         *         id
         *         userId
         *         name
         *         nickname
         *         gender
         *         birth
         *         birthStr
         *         weight
         *         height
         *         firstName
         *         lastName
         *         countryCode
         *         city
         *         address1
         *         address2
         *         zipCode
         *         emailAddress
         *         countryPhoneCode
         *         phoneNumber
         *         mobilePhoneNumber
         *         faxNumber
         *         emailConfirm
         *         description
         *         status
         *         file {
         *           __typename
         *           id
         *           name
         *           origName
         *           contentType
         *           orig {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           thumbnail {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           description
         *           ipaddress
         *           extra
         *           create
         *           update
         *         }
         *         lastLoginDate
         *         changePasswordDate
         *         loginFailCount
         *         extra
         *         xcoin
         *         currentStep
         *         totalStep
         *         create
         *         update
         *         roles {
         *           __typename
         *           id
         *           name
         *           type
         *           defaultRole
         *           description
         *           status
         *           menus {
         *             __typename
         *             id
         *             menuId
         *             name
         *             status
         *             url
         *             system
         *             listOrder
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *         children {
         *           __typename
         *           id
         *           ward {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           flag
         *           approval
         *           listOrder
         *           create
         *         }
         *         contacts {
         *           __typename
         *           id
         *           me {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           name
         *           phoneNumber
         *           contacter {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           extra
         *           listOrder
         *           file {
         *             __typename
         *             id
         *             name
         *             origName
         *             contentType
         *             description
         *             ipaddress
         *             extra
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *       }
         *       ward {
         *         __typename
         *         id
         *         userId
         *         name
         *         nickname
         *         gender
         *         birth
         *         birthStr
         *         weight
         *         height
         *         firstName
         *         lastName
         *         countryCode
         *         city
         *         address1
         *         address2
         *         zipCode
         *         emailAddress
         *         countryPhoneCode
         *         phoneNumber
         *         mobilePhoneNumber
         *         faxNumber
         *         emailConfirm
         *         description
         *         status
         *         file {
         *           __typename
         *           id
         *           name
         *           origName
         *           contentType
         *           orig {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           thumbnail {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           description
         *           ipaddress
         *           extra
         *           create
         *           update
         *         }
         *         lastLoginDate
         *         changePasswordDate
         *         loginFailCount
         *         extra
         *         xcoin
         *         currentStep
         *         totalStep
         *         create
         *         update
         *         roles {
         *           __typename
         *           id
         *           name
         *           type
         *           defaultRole
         *           description
         *           status
         *           menus {
         *             __typename
         *             id
         *             menuId
         *             name
         *             status
         *             url
         *             system
         *             listOrder
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *         children {
         *           __typename
         *           id
         *           guardian {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           flag
         *           approval
         *           listOrder
         *           create
         *         }
         *         contacts {
         *           __typename
         *           id
         *           me {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           name
         *           phoneNumber
         *           contacter {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           extra
         *           listOrder
         *           file {
         *             __typename
         *             id
         *             name
         *             origName
         *             contentType
         *             description
         *             ipaddress
         *             extra
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *       }
         *       flag
         *       approval
         *       listOrder
         *       create
         *     }
         *     contacts {
         *       __typename
         *       id
         *       me {
         *         __typename
         *         id
         *         userId
         *         name
         *         nickname
         *         gender
         *         birth
         *         birthStr
         *         weight
         *         height
         *         firstName
         *         lastName
         *         countryCode
         *         city
         *         address1
         *         address2
         *         zipCode
         *         emailAddress
         *         countryPhoneCode
         *         phoneNumber
         *         mobilePhoneNumber
         *         faxNumber
         *         emailConfirm
         *         description
         *         status
         *         file {
         *           __typename
         *           id
         *           name
         *           origName
         *           contentType
         *           orig {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           thumbnail {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           description
         *           ipaddress
         *           extra
         *           create
         *           update
         *         }
         *         lastLoginDate
         *         changePasswordDate
         *         loginFailCount
         *         extra
         *         xcoin
         *         currentStep
         *         totalStep
         *         create
         *         update
         *         roles {
         *           __typename
         *           id
         *           name
         *           type
         *           defaultRole
         *           description
         *           status
         *           menus {
         *             __typename
         *             id
         *             menuId
         *             name
         *             status
         *             url
         *             system
         *             listOrder
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *         children {
         *           __typename
         *           id
         *           guardian {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           ward {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           flag
         *           approval
         *           listOrder
         *           create
         *         }
         *         contacts {
         *           __typename
         *           id
         *           name
         *           phoneNumber
         *           contacter {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           extra
         *           listOrder
         *           file {
         *             __typename
         *             id
         *             name
         *             origName
         *             contentType
         *             description
         *             ipaddress
         *             extra
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *       }
         *       name
         *       phoneNumber
         *       contacter {
         *         __typename
         *         id
         *         userId
         *         name
         *         nickname
         *         gender
         *         birth
         *         birthStr
         *         weight
         *         height
         *         firstName
         *         lastName
         *         countryCode
         *         city
         *         address1
         *         address2
         *         zipCode
         *         emailAddress
         *         countryPhoneCode
         *         phoneNumber
         *         mobilePhoneNumber
         *         faxNumber
         *         emailConfirm
         *         description
         *         status
         *         file {
         *           __typename
         *           id
         *           name
         *           origName
         *           contentType
         *           orig {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           thumbnail {
         *             __typename
         *             path
         *             urlPath
         *             urlPathS3
         *             size
         *             width
         *             height
         *           }
         *           description
         *           ipaddress
         *           extra
         *           create
         *           update
         *         }
         *         lastLoginDate
         *         changePasswordDate
         *         loginFailCount
         *         extra
         *         xcoin
         *         currentStep
         *         totalStep
         *         create
         *         update
         *         roles {
         *           __typename
         *           id
         *           name
         *           type
         *           defaultRole
         *           description
         *           status
         *           menus {
         *             __typename
         *             id
         *             menuId
         *             name
         *             status
         *             url
         *             system
         *             listOrder
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *         children {
         *           __typename
         *           id
         *           guardian {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           ward {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           flag
         *           approval
         *           listOrder
         *           create
         *         }
         *         contacts {
         *           __typename
         *           id
         *           me {
         *             __typename
         *             id
         *             userId
         *             name
         *             nickname
         *             gender
         *             birth
         *             birthStr
         *             weight
         *             height
         *             firstName
         *             lastName
         *             countryCode
         *             city
         *             address1
         *             address2
         *             zipCode
         *             emailAddress
         *             countryPhoneCode
         *             phoneNumber
         *             mobilePhoneNumber
         *             faxNumber
         *             emailConfirm
         *             description
         *             status
         *             lastLoginDate
         *             changePasswordDate
         *             loginFailCount
         *             extra
         *             xcoin
         *             currentStep
         *             totalStep
         *             create
         *             update
         *           }
         *           name
         *           phoneNumber
         *           extra
         *           listOrder
         *           file {
         *             __typename
         *             id
         *             name
         *             origName
         *             contentType
         *             description
         *             ipaddress
         *             extra
         *             create
         *             update
         *           }
         *           create
         *           update
         *         }
         *       }
         *       extra
         *       listOrder
         *       file {
         *         __typename
         *         id
         *         name
         *         origName
         *         contentType
         *         orig {
         *           __typename
         *           path
         *           urlPath
         *           urlPathS3
         *           size
         *           width
         *           height
         *         }
         *         thumbnail {
         *           __typename
         *           path
         *           urlPath
         *           urlPathS3
         *           size
         *           width
         *           height
         *         }
         *         description
         *         ipaddress
         *         extra
         *         create
         *         update
         *       }
         *       create
         *       update
         *     }
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |mutation SignUpWithEmail(${'$'}countryPhoneCode: String!, ${'$'}phoneNumber: String!, ${'$'}password: String!, ${'$'}name: String!, ${'$'}emailAddress: String!, ${'$'}emailVerificationCode: String!, ${'$'}verificationToken: String!) {
          |  signUpWithEmail(countryPhoneCode: ${'$'}countryPhoneCode, phoneNumber: ${'$'}phoneNumber, password: ${'$'}password, name: ${'$'}name, emailAddress: ${'$'}emailAddress, emailVerificationCode: ${'$'}emailVerificationCode, verificationToken: ${'$'}verificationToken) {
          |    __typename
          |    id
          |    userId
          |    name
          |    nickname
          |    gender
          |    birth
          |    birthStr
          |    weight
          |    height
          |    firstName
          |    lastName
          |    countryCode
          |    city
          |    address1
          |    address2
          |    zipCode
          |    emailAddress
          |    countryPhoneCode
          |    phoneNumber
          |    mobilePhoneNumber
          |    faxNumber
          |    emailConfirm
          |    description
          |    status
          |    file {
          |      __typename
          |      id
          |      name
          |      origName
          |      contentType
          |      orig {
          |        __typename
          |        path
          |        urlPath
          |        urlPathS3
          |        size
          |        width
          |        height
          |      }
          |      thumbnail {
          |        __typename
          |        path
          |        urlPath
          |        urlPathS3
          |        size
          |        width
          |        height
          |      }
          |      description
          |      ipaddress
          |      extra
          |      create
          |      update
          |    }
          |    lastLoginDate
          |    changePasswordDate
          |    loginFailCount
          |    extra
          |    xcoin
          |    currentStep
          |    totalStep
          |    create
          |    update
          |    roles {
          |      __typename
          |      id
          |      name
          |      type
          |      defaultRole
          |      description
          |      status
          |      menus {
          |        __typename
          |        id
          |        menuId
          |        name
          |        status
          |        url
          |        system
          |        listOrder
          |        create
          |        update
          |      }
          |      create
          |      update
          |    }
          |    children {
          |      __typename
          |      id
          |      guardian {
          |        __typename
          |        id
          |        userId
          |        name
          |        nickname
          |        gender
          |        birth
          |        birthStr
          |        weight
          |        height
          |        firstName
          |        lastName
          |        countryCode
          |        city
          |        address1
          |        address2
          |        zipCode
          |        emailAddress
          |        countryPhoneCode
          |        phoneNumber
          |        mobilePhoneNumber
          |        faxNumber
          |        emailConfirm
          |        description
          |        status
          |        file {
          |          __typename
          |          id
          |          name
          |          origName
          |          contentType
          |          orig {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          thumbnail {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          description
          |          ipaddress
          |          extra
          |          create
          |          update
          |        }
          |        lastLoginDate
          |        changePasswordDate
          |        loginFailCount
          |        extra
          |        xcoin
          |        currentStep
          |        totalStep
          |        create
          |        update
          |        roles {
          |          __typename
          |          id
          |          name
          |          type
          |          defaultRole
          |          description
          |          status
          |          menus {
          |            __typename
          |            id
          |            menuId
          |            name
          |            status
          |            url
          |            system
          |            listOrder
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |        children {
          |          __typename
          |          id
          |          ward {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          flag
          |          approval
          |          listOrder
          |          create
          |        }
          |        contacts {
          |          __typename
          |          id
          |          me {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          name
          |          phoneNumber
          |          contacter {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          extra
          |          listOrder
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |      }
          |      ward {
          |        __typename
          |        id
          |        userId
          |        name
          |        nickname
          |        gender
          |        birth
          |        birthStr
          |        weight
          |        height
          |        firstName
          |        lastName
          |        countryCode
          |        city
          |        address1
          |        address2
          |        zipCode
          |        emailAddress
          |        countryPhoneCode
          |        phoneNumber
          |        mobilePhoneNumber
          |        faxNumber
          |        emailConfirm
          |        description
          |        status
          |        file {
          |          __typename
          |          id
          |          name
          |          origName
          |          contentType
          |          orig {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          thumbnail {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          description
          |          ipaddress
          |          extra
          |          create
          |          update
          |        }
          |        lastLoginDate
          |        changePasswordDate
          |        loginFailCount
          |        extra
          |        xcoin
          |        currentStep
          |        totalStep
          |        create
          |        update
          |        roles {
          |          __typename
          |          id
          |          name
          |          type
          |          defaultRole
          |          description
          |          status
          |          menus {
          |            __typename
          |            id
          |            menuId
          |            name
          |            status
          |            url
          |            system
          |            listOrder
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |        children {
          |          __typename
          |          id
          |          guardian {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          flag
          |          approval
          |          listOrder
          |          create
          |        }
          |        contacts {
          |          __typename
          |          id
          |          me {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          name
          |          phoneNumber
          |          contacter {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          extra
          |          listOrder
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |      }
          |      flag
          |      approval
          |      listOrder
          |      create
          |    }
          |    contacts {
          |      __typename
          |      id
          |      me {
          |        __typename
          |        id
          |        userId
          |        name
          |        nickname
          |        gender
          |        birth
          |        birthStr
          |        weight
          |        height
          |        firstName
          |        lastName
          |        countryCode
          |        city
          |        address1
          |        address2
          |        zipCode
          |        emailAddress
          |        countryPhoneCode
          |        phoneNumber
          |        mobilePhoneNumber
          |        faxNumber
          |        emailConfirm
          |        description
          |        status
          |        file {
          |          __typename
          |          id
          |          name
          |          origName
          |          contentType
          |          orig {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          thumbnail {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          description
          |          ipaddress
          |          extra
          |          create
          |          update
          |        }
          |        lastLoginDate
          |        changePasswordDate
          |        loginFailCount
          |        extra
          |        xcoin
          |        currentStep
          |        totalStep
          |        create
          |        update
          |        roles {
          |          __typename
          |          id
          |          name
          |          type
          |          defaultRole
          |          description
          |          status
          |          menus {
          |            __typename
          |            id
          |            menuId
          |            name
          |            status
          |            url
          |            system
          |            listOrder
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |        children {
          |          __typename
          |          id
          |          guardian {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          ward {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          flag
          |          approval
          |          listOrder
          |          create
          |        }
          |        contacts {
          |          __typename
          |          id
          |          name
          |          phoneNumber
          |          contacter {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          extra
          |          listOrder
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |      }
          |      name
          |      phoneNumber
          |      contacter {
          |        __typename
          |        id
          |        userId
          |        name
          |        nickname
          |        gender
          |        birth
          |        birthStr
          |        weight
          |        height
          |        firstName
          |        lastName
          |        countryCode
          |        city
          |        address1
          |        address2
          |        zipCode
          |        emailAddress
          |        countryPhoneCode
          |        phoneNumber
          |        mobilePhoneNumber
          |        faxNumber
          |        emailConfirm
          |        description
          |        status
          |        file {
          |          __typename
          |          id
          |          name
          |          origName
          |          contentType
          |          orig {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          thumbnail {
          |            __typename
          |            path
          |            urlPath
          |            urlPathS3
          |            size
          |            width
          |            height
          |          }
          |          description
          |          ipaddress
          |          extra
          |          create
          |          update
          |        }
          |        lastLoginDate
          |        changePasswordDate
          |        loginFailCount
          |        extra
          |        xcoin
          |        currentStep
          |        totalStep
          |        create
          |        update
          |        roles {
          |          __typename
          |          id
          |          name
          |          type
          |          defaultRole
          |          description
          |          status
          |          menus {
          |            __typename
          |            id
          |            menuId
          |            name
          |            status
          |            url
          |            system
          |            listOrder
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |        children {
          |          __typename
          |          id
          |          guardian {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          ward {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          flag
          |          approval
          |          listOrder
          |          create
          |        }
          |        contacts {
          |          __typename
          |          id
          |          me {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          name
          |          phoneNumber
          |          extra
          |          listOrder
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          create
          |          update
          |        }
          |      }
          |      extra
          |      listOrder
          |      file {
          |        __typename
          |        id
          |        name
          |        origName
          |        contentType
          |        orig {
          |          __typename
          |          path
          |          urlPath
          |          urlPathS3
          |          size
          |          width
          |          height
          |        }
          |        thumbnail {
          |          __typename
          |          path
          |          urlPath
          |          urlPathS3
          |          size
          |          width
          |          height
          |        }
          |        description
          |        ipaddress
          |        extra
          |        create
          |        update
          |      }
          |      create
          |      update
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * The fixed id returned by operationId(), which the composer puts into the body when
         * autoPersistQueries is true. As a const val it is inlined into any Kotlin code that reads
         * it, so that code has to be recompiled after a change.
         */
        const val OPERATION_ID: String = "16681a75272672a36419e3ef327feaa2fc76c30e2c18a6aaf0eda220db7b675d"

        /**
         * A single anonymous OperationName that every instance shares. name() must match the word
         * after "mutation" in QUERY_DOCUMENT, because the composer sends it as operationName.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmail"
        }
    }

    // The response payload type, holding one field named after the mutation's root field. That
    // field is nullable, so callers must handle a Data that carries no user record. As a data
    // class, its equality and hashCode follow that single field.
    @Suppress("unused")
    data class Data(val signUpWithEmail: SignUpWithEm?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { }

        /**
         * id and userId are non-null, while every other field, including children, may be null. As
         * a data class it gets equals, hashCode, copy and componentN over all constructor
         * properties in declaration order. Inserting a property therefore shifts the component
         * numbers that destructuring callers rely on. children is a MutableList, and equality
         * compares its contents, so mutating the list after storing an instance in a hash-based
         * collection changes its hash.
         */
        @Suppress("unused")
        data class SignUpWithEm( // info from sign up
                val id: String,
                val userId: String,
                val name: String?,
                val nickname: String?,
                val gender: Int?,
                val birth: String?,
                val birthStr: String?,
                val weight: Int?,
                val height: Int?,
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
                val emailConfirm: Boolean?,
                val description: String?,
                val status: String?,
                val create: String?,
                val update: String?,

                val children: MutableList<ChildCell>?
        )
    }
}
