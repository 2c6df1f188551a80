/*
 * Defines one GraphQL sign-up mutation for the Apollo client and parses its reply. It carries five
 * required string arguments and four optional ones, turns them into request variables, and
 * composes a request body that contains the full query document. A reply is parsed through
 * SimpleOperationResponseParser into Data, whose nullable signUp holds a __typename and the user
 * fields read by UserFragment. Each nested class has a companion invoke that reads its fields from
 * a ResponseReader, and a marshaller that writes them back in the same order. Argument names must
 * agree in four places: the variable map, the input marshaller, the response field arguments and
 * the query document.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.UserFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The five plain String properties are always sent. The four Input properties are sent only when
 * defined, so an unset one leaves its key out of the request entirely instead of sending null.
 */
data class SignUpMutation(val countryPhoneCode: String, val phoneNumber: String, val password: String, val confirmCode: String, val name: Input<String> = Input.absent(), val emailAddress: Input<String> = Input.absent(), val profileId: Input<String> = Input.absent(), val userLang: String, val timeZone: Input<String> = Input.absent()) : Mutation<SignUpMutation.Data, SignUpMutation.Data, Operation.Variables>{
    /**
     * Must stay equal to OPERATION_ID in the companion; the same string serves as the
     * persisted-query identifier when a request is composed with autoPersistQueries set.
     */
    override fun operationId(): String = "ed01f3388b97b749a4599f9bc12d9f5c88f824199a732cb349aa2f3c0f68205b"
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Delegates to Data's companion invoke, which reads the single signUp object from the reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }
    override fun variables(): Operation.Variables = variables
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps keys in insertion order, which follows the argument order of the
        // query document. A defined Input whose value is null still adds its key, mapped to null.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().let {
            it["countryPhoneCode"] = this@SignUpMutation.countryPhoneCode
            it["phoneNumber"] = this@SignUpMutation.phoneNumber
            it["password"] = this@SignUpMutation.password
            it["confirmCode"] = this@SignUpMutation.confirmCode
            // An absent Input adds no key here, which is how "not provided" differs from an
            // explicit null.
            if (this@SignUpMutation.name.defined)
                it["name"] = this@SignUpMutation.name.value
            if (this@SignUpMutation.emailAddress.defined)
                it["emailAddress"] = this@SignUpMutation.emailAddress.value
            if (this@SignUpMutation.profileId.defined)
                it["profileId"] = this@SignUpMutation.profileId.value
            it["userLang"] = this@SignUpMutation.userLang
            if (this@SignUpMutation.timeZone.defined)
                it["timeZone"] = this@SignUpMutation.timeZone.value
            it
        }
        // Writes the same keys, in the same order and under the same defined checks, as valueMap;
        // a new argument has to be added to both blocks.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("countryPhoneCode", this@SignUpMutation.countryPhoneCode)
            it.writeString("phoneNumber", this@SignUpMutation.phoneNumber)
            it.writeString("password", this@SignUpMutation.password)
            it.writeString("confirmCode", this@SignUpMutation.confirmCode)
            if (this@SignUpMutation.name.defined)
                it.writeString("name", this@SignUpMutation.name.value)
            if (this@SignUpMutation.emailAddress.defined)
                it.writeString("emailAddress", this@SignUpMutation.emailAddress.value)
            if (this@SignUpMutation.profileId.defined)
                it.writeString("profileId", this@SignUpMutation.profileId.value)
            it.writeString("userLang", this@SignUpMutation.userLang)
            if (this@SignUpMutation.timeZone.defined)
                it.writeString("timeZone", this@SignUpMutation.timeZone.value)
        }
    }
    /**
     * Returns the value unchanged, because this operation uses Data as both its raw and its
     * wrapped data type.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the default body
     * sends the whole minified document rather than only the operation id.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
     * version below.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    data class Data(val signUp: SignUp?) : Operation.Data {
        // When signUp is null, a null object is written for the field.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], this@Data.signUp?.marshaller()) }
        companion object {
            /**
             * The signUp field maps each of its nine arguments to the variable of the same name,
             * including the optional ones that valueMap may omit. The true flag marks the field as
             * nullable, matching the SignUp? property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("signUp", "signUp", mapOf("countryPhoneCode" to mapOf("kind" to "Variable", "variableName" to "countryPhoneCode"), "phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber"), "password" to mapOf("kind" to "Variable", "variableName" to "password"), "confirmCode" to mapOf("kind" to "Variable", "variableName" to "confirmCode"), "name" to mapOf("kind" to "Variable", "variableName" to "name"), "emailAddress" to mapOf("kind" to "Variable", "variableName" to "emailAddress"), "profileId" to mapOf("kind" to "Variable", "variableName" to "profileId"), "userLang" to mapOf("kind" to "Variable", "variableName" to "userLang"), "timeZone" to mapOf("kind" to "Variable", "variableName" to "timeZone")), true, null)
            )
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(it)
            }
            /**
             * readObject hands a nested reader to the lambda, and SignUp builds itself from that
             * nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(signUp = reader.readObject(Data.RESPONSE_FIELDS[0]) {
                    SignUp(it)
                })
        }
        // Kotlin's hashCode on a null receiver returns 0, so a Data with no signUp hashes to 0.
        override fun hashCode(): Int = signUp.hashCode()
        override fun equals(other: Any?): Boolean = other is Data && signUp == other.signUp
        override fun toString(): String = "Data(signUp=$signUp)"
    }
    /**
     * __typename defaults to "User", the type named by the fragment condition in the query
     * document.
     */
    data class SignUp(val __typename: String = "User", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Writes __typename first, then lets the fragment marshaller write the user fields
            // into the same writer.
            it.writeString(RESPONSE_FIELDS[0], this@SignUp.__typename)
            fragments.marshaller().marshal(it)
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
            fun Mapper(): ResponseFieldMapper<SignUp> = ResponseFieldMapper {
                SignUp(it)
            }
            /**
             * __typename is declared non-optional, so a null from the reader makes the !! throw a
             * NullPointerException. The fragments are then read from the same reader.
             */
            operator fun invoke(reader: ResponseReader): SignUp = SignUp(
                    __typename = reader.readString(SignUp.RESPONSE_FIELDS[0])!!,
                    fragments = SignUp.Fragments(reader)
            )
        }
        data class Fragments(val userFragment: UserFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it.writeFragment(userFragment.marshaller()) }
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    Fragments(it)
                }
                /**
                 * Builds UserFragment from the same object's fields; a null from readFragment
                 * makes the !! throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(userFragment = reader.readFragment<UserFragment>(Fragments.RESPONSE_FIELDS[0]) {
                        UserFragment(it)
                    }!!)
            }
            override fun hashCode(): Int = userFragment.hashCode()
            override fun equals(other: Any?): Boolean = other is Fragments && userFragment == other.userFragment
            override fun toString(): String = "Fragments(userFragment=$userFragment)"
        }
        /**
         * Combines the two field hashes as typename*31 + fragments, the same pattern the data
         * class would use.
         */
        override fun hashCode(): Int = (__typename.hashCode() * 31 + fragments.hashCode())
        override fun equals(other: Any?): Boolean = other is SignUp && __typename == other.__typename && fragments == other.fragments
        override fun toString(): String = "SignUp(__typename=$__typename, fragments=$fragments)"
    }
    /**
     * Folds the nine property hashes left to right, multiplying the running total by 31 before
     * each addition. For example, hashes 1 and 2 for the first two fields give 1*31 = 31, then (2
     * + 31)*31 = 1023. Int overflow wraps silently, and the Input wrappers contribute their own
     * hashCode.
     */
    override fun hashCode(): Int = ((countryPhoneCode.hashCode() * 31).let {
        (phoneNumber.hashCode() + it) * 31
    }.let {
        (password.hashCode() + it) * 31
    }.let {
        (confirmCode.hashCode() + it) * 31
    }.let {
        (name.hashCode() + it) * 31
    }.let {
        (emailAddress.hashCode() + it) * 31
    }.let {
        (profileId.hashCode() + it) * 31
    }.let {
        (userLang.hashCode() + it) * 31
    }.let {
        timeZone.hashCode() + it
    })
    /**
     * Compares all nine properties. Input wrappers are compared with their own equals, so an
     * absent Input and a defined one are checked by that class.
     */
    override fun equals(other: Any?): Boolean = other is SignUpMutation && countryPhoneCode == other.countryPhoneCode && phoneNumber == other.phoneNumber && password == other.password && confirmCode == other.confirmCode && name == other.name && emailAddress == other.emailAddress && profileId == other.profileId && userLang == other.userLang && timeZone == other.timeZone
    override fun toString(): String = "SignUpMutation(countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, password=$password, confirmCode=$confirmCode, name=$name, emailAddress=$emailAddress, profileId=$profileId, userLang=$userLang, timeZone=$timeZone)"
    companion object {
        /**
         * Must match operationId() above.
         */
        const val OPERATION_ID: String = "ed01f3388b97b749a4599f9bc12d9f5c88f824199a732cb349aa2f3c0f68205b"
        /**
         * Minified once when the companion initializes; \$ is Kotlin's escape for a literal dollar
         * sign. The five String! variables correspond to the plain properties and the four
         * nullable ones to the Input properties. FileFragment, SimpleUserFragment,
         * ContactsFragment and ContactorFragment are included because UserFragment refers to them,
         * directly or through nested fragments, and the server needs every fragment it spreads
         * defined in the same document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SignUp(\$countryPhoneCode: String!, \$phoneNumber: String!, \$password: String!, \$confirmCode: String!, \$name: String, \$emailAddress: String, \$profileId: String, \$userLang: String!, \$timeZone: String) {\n  signUp(countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, password: \$password, confirmCode: \$confirmCode, name: \$name, emailAddress: \$emailAddress, profileId: \$profileId, userLang: \$userLang, timeZone: \$timeZone) {\n    __typename\n    ...UserFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  birth\n  birthStr\n  weight\n  height\n  countryCode\n  emailAddress\n  emailConsent\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  emailConfirm\n  status\n  file {\n    __typename\n    ...FileFragment\n  }\n  extra\n  xcoin\n  currentStep\n  totalStep\n  create\n  update\n  children {\n    __typename\n    id\n    guardian {\n      __typename\n      ...SimpleUserFragment\n    }\n    ward {\n      __typename\n      ...SimpleUserFragment\n    }\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment SimpleUserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  countryCode\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  file {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  currentStep\n  totalStep\n  extra\n  contacts {\n    __typename\n    ...ContactsFragment\n  }\n}\nfragment ContactsFragment on Contact {\n  __typename\n  id\n  me {\n    __typename\n    ...ContactorFragment\n  }\n  contacter {\n    __typename\n    ...ContactorFragment\n  }\n  phoneNumber\n  extra\n  listOrder\n  file {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment ContactorFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  countryCode\n  countryPhoneCode\n  mobilePhoneNumber\n  phoneNumber\n}")
        /**
         * The name "SignUp" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignUp"
        }
    }
}
