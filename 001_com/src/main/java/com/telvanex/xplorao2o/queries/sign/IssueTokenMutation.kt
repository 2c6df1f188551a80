/*
 * Builds and decodes a GraphQL mutation that sends a country code, phone number, password,
 * language and time zone and gets back a token record. The outer class holds the five input
 * strings and exposes them through a Variables object whose marshaller writes each as a string.
 * OperationRequestBodyComposer turns the variables and the minified QUERY_DOCUMENT into the
 * request body. On the way back, parse hands the bytes to SimpleOperationResponseParser, which
 * calls responseFieldMapper; Data.invoke then reads down into IssueToken, User, App and W360, each
 * by index from its own RESPONSE_FIELDS array, and each type's marshaller writes the same fields
 * in the same index order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.AppFragment
import com.telvanex.xplorao2o.fragment.UserFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * All five constructor values are non-null Strings, matching the String! declarations in the query
 * text, so the server never receives a null for any of them; as a data class, two instances with
 * equal inputs compare equal.
 */
data class IssueTokenMutation(val countryPhoneNumber: String, val phoneNumber: String, val password: String, val userLang: String, val timeZone: String) : Mutation<IssueTokenMutation.Data, IssueTokenMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text rather than relying on the operation id alone; scalars use the default
     * adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as the no-argument overload, but scalars are encoded with the adapters the caller
     * supplies.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose whether to send the query text and whether to use persisted queries;
     * the other two overloads both delegate to the same composer with fixed flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * A fresh mapper object is returned on each call; it simply builds Data from the reader, so
     * all decoding logic lives in Data.invoke and the nested invoke functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object:ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    @Transient private val variables: Operation.Variables = object: Operation.Variables() {
        // Keys here must match the variable names declared in the query text ($countryPhoneNumber
        // and so on); a key that differed would leave that variable unbound on the server.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["countryPhoneNumber"] = countryPhoneNumber
            result["phoneNumber"] = phoneNumber
            result["password"] = password
            result["userLang"] = userLang
            result["timeZone"] = timeZone
            return result
        }

        // Writes the same five values as valueMap, each as a string under the same key, for use
        // when the request body is composed.
        override fun marshaller(): InputFieldMarshaller {
            return object:InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("countryPhoneNumber", countryPhoneNumber)
                    writer.writeString("phoneNumber", phoneNumber)
                    writer.writeString("password", password)
                    writer.writeString("userLang", userLang)
                    writer.writeString("timeZone", timeZone)
                }

            }
        }
    }

    /**
     * Every other parse overload ends here; SimpleOperationResponseParser reads the JSON and uses
     * this operation's responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Falls back to the default scalar adapters, then goes through the ByteString path below.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so the source-based parser
     * can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Data is both the response type and the wrapped type of this mutation, so it is returned as
     * is; a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * issueToken is nullable, so a response whose issueToken field is null decodes to Data(null)
     * rather than failing.
     */
    data class Data(val issueToken: IssueToken?) : Operation.Data {
        /**
         * Writes issueToken under its field definition; when issueToken is null, null is passed
         * instead of a marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], issueToken?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds each argument of issueToken to the operation variable of the
             * same name, so the field definition matches the call written in QUERY_DOCUMENT; the
             * trailing true marks the field as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("issueToken", "issueToken", mapOf<String, Any>(
                "countryPhoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "countryPhoneNumber"),
                "phoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumber"),
                "password" to mapOf<String, Any>("kind" to "Variable", "variableName" to "password"),
                "userLang" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userLang"),
                "timeZone" to mapOf<String, Any>("kind" to "Variable", "variableName" to "timeZone")), true, null))

            /**
             * readObject hands a nested reader to IssueToken.invoke; if the field is null in the
             * response, the lambda is not run and issueToken becomes null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<IssueToken>(RESPONSE_FIELDS[0]) { reader ->
                    IssueToken.invoke(reader)
                })
            }

            /**
             * Returns a new mapper per call that defers to invoke, for callers that need a
             * ResponseFieldMapper rather than the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object:ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return invoke(responseReader)
                }
            }
        }
    }

    /**
     * Only __typename and token are non-null; the rest mirror fields declared nullable in
     * RESPONSE_FIELDS, so their absence in a response leaves them null here.
     */
    data class IssueToken(val __typename: String = "Token", val id: String?,val token: String,val issueDate: Int?,val expireDate: Int?,val user: User?,val app: App?,val valid: Boolean?,val w360: W360?) {
        /**
         * Each write uses the same index as the matching read in invoke, so the order of
         * RESPONSE_FIELDS decides which field each value goes to; reordering that array without
         * updating both places would mix fields up.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@IssueToken.__typename)
                // id is declared with CustomType.ID, so it is written through the custom-scalar
                // path and must be cast to CustomTypeField for that call.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], token)
                writer.writeInt(RESPONSE_FIELDS[3], issueDate)
                writer.writeInt(RESPONSE_FIELDS[4], expireDate)
                writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], app?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[7], this@IssueToken.valid)
                writer.writeObject(RESPONSE_FIELDS[8], w360?.marshaller())

            }
        }

        companion object {
            /**
             * Declared without an initializer and set in the init block below, which runs when the
             * companion is first loaded, before invoke or marshaller can read it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * The !! on __typename and token throws a NullPointerException if either comes back
             * null, since both are non-null in the constructor; every other field accepts null.
             */
            operator fun invoke(reader: ResponseReader): IssueToken {
                return IssueToken(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    token = reader.readString(RESPONSE_FIELDS[2])!!,
                    issueDate = reader.readInt(RESPONSE_FIELDS[3]),
                    expireDate = reader.readInt(RESPONSE_FIELDS[4]),
                    user = reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
                        User.invoke(reader)
                    },
                    app = reader.readObject<App>(RESPONSE_FIELDS[6]) { reader ->
                        App.invoke(reader)
                    },
                    valid = reader.readBoolean(RESPONSE_FIELDS[7]),
                    w360 = reader.readObject<W360>(RESPONSE_FIELDS[8]) { reader ->
                        W360.invoke(reader)
                    })
            }

            fun Mapper(): ResponseFieldMapper<IssueToken> = object:ResponseFieldMapper<IssueToken> {
                override fun map(responseReader: ResponseReader): IssueToken {
                    return invoke(responseReader)
                }
            }

            /**
             * Nine entries, indexed 0 to 8 in the same order as the fields in QUERY_DOCUMENT's
             * issueToken selection; the boolean in each call is whether the field may be null.
             */
            init {
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("token", "token", null, false, null),
                    ResponseField.forInt("issueDate", "issueDate", null, true, null),
                    ResponseField.forInt("expireDate", "expireDate", null, true, null),
                    ResponseField.forObject("user", "user", null, true, null),
                    ResponseField.forObject("app", "app", null, true, null),
                    ResponseField.forBoolean("valid", "valid", null, true, null),
                    ResponseField.forObject("w360", "w360", null, true, null))
            }
        }
    }

    /**
     * Holds only the type name plus a Fragments wrapper; the user's own fields are read by
     * UserFragment from the same reader.
     */
    data class User(val __typename: String = "User", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
                // Fragment fields are written into the same writer as __typename, not under a
                // nested key, because a fragment spread adds its fields to the enclosing object.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the single UserFragment spread used in the query's user selection.
         */
        data class Fragments(val userFragment: UserFragment) {


            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.userFragment.marshaller())
                }
            }

            companion object {
                /**
                 * Keyed on __typename, matching the fragment spread in the query, which also
                 * requests __typename in the same selection.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! makes decoding fail with a NullPointerException if readFragment yields
                 * null, for example when the fragment does not apply to the returned type.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
                            UserFragment.invoke(reader)
                        }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = object:ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments {
                        return invoke(responseReader)
                    }
                }
            }
        }

        companion object {
            /**
             * Set in the init block below; invoke reads only index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Reads __typename, then passes the same reader to Fragments.invoke so the fragment
             * fields come from the same JSON object.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<User> = object:ResponseFieldMapper<User> {
                override fun map(responseReader: ResponseReader): User {
                    return invoke(responseReader)
                }
            }

            /**
             * Both entries describe __typename; only the first is read by invoke and written by
             * marshaller.
             */
            init {
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            }
        }
    }

    /**
     * Same shape as User, but its fragment is AppFragment, matching the app selection in the
     * query.
     */
    data class App(val __typename: String = "App", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@App.__typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the AppFragment spread; the fragment's fields share the App object's reader and
         * writer.
         */
        data class Fragments(val appFragment: AppFragment) {


            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.appFragment.marshaller())
                }
            }

            companion object {
                /**
                 * Like User.Fragments, a single entry keyed on __typename that carries the
                 * fragment spread.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Throws a NullPointerException through !! if the fragment reader gives back null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        appFragment = reader.readFragment<AppFragment>(RESPONSE_FIELDS[0]) { reader ->
                            AppFragment.invoke(reader)
                        }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = object:ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments {
                        return invoke(responseReader)
                    }
                }
            }
        }

        companion object {
            /**
             * Assigned in the init block below before any read; invoke and marshaller use index 0
             * only.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            operator fun invoke(reader: ResponseReader): App {
                return App(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<App> = object:ResponseFieldMapper<App> {
                override fun map(responseReader: ResponseReader): App {
                    return invoke(responseReader)
                }
            }

            /**
             * Two __typename entries, of which only index 0 is used.
             */
            init {
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            }
        }
    }

    /**
     * Only __typename is required; token, secret and qid are all nullable, so a w360 object with
     * any of them missing still decodes.
     */
    data class W360(val __typename: String = "W360Auth", val token: String?, val secret: String?, val qid: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@W360.__typename)
                writer.writeString(RESPONSE_FIELDS[1], token)
                writer.writeString(RESPONSE_FIELDS[2], secret)
                writer.writeString(RESPONSE_FIELDS[3], qid)

            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * The !! on __typename throws if the type name is missing; the three other reads take
             * null as is.
             */
            operator fun invoke(reader: ResponseReader): W360 {
                return W360(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    token = reader.readString(RESPONSE_FIELDS[1]),
                    secret = reader.readString(RESPONSE_FIELDS[2]),
                    qid = reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<W360> = object:ResponseFieldMapper<W360> {
                override fun map(responseReader: ResponseReader): W360 {
                    return invoke(responseReader)
                }
            }

            /**
             * Index order here (typename, token, secret, qid) is the order marshaller writes and
             * invoke reads; the three optional fields are flagged nullable with true.
             */
            init {
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("token", "token", null, true, null),
                    ResponseField.forString("secret", "secret", null, true, null),
                    ResponseField.forString("qid", "qid", null, true, null))
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it pairs with the query text and is what the server matches
         * when the body is sent without the document.
         */
        const val OPERATION_ID = "a62e02ce2cbf6e98c5558bddec318d49ce39a150720cd7068d577115a659948e"

        /**
         * Minified once when the companion is loaded; it holds the mutation plus every fragment it
         * uses, directly or through other fragments (UserFragment pulls in FileFragment and
         * SimpleUserFragment, which pulls in ContactsFragment and ContactorFragment), because the
         * server needs all fragment definitions in one document.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation IssueToken(\$countryPhoneNumber: String!, \$phoneNumber: String!, \$password: String!, \$userLang: String!, \$timeZone: String!) {\n"
            + "  issueToken(countryPhoneNumber: \$countryPhoneNumber, phoneNumber: \$phoneNumber, password: \$password, userLang: \$userLang, timeZone: \$timeZone) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    token\n"
            + "    issueDate\n"
            + "    expireDate\n"
            + "    user {\n"
            + "      __typename\n"
            + "      ...UserFragment\n"
            + "    }\n"
            + "    app {\n"
            + "      __typename\n"
            + "      ...AppFragment\n"
            + "    }\n"
            + "    valid\n"
            + "    w360 {\n"
            + "      __typename\n"
            + "      token\n"
            + "      secret\n"
            + "      qid\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment UserFragment on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  userId\n"
            + "  name\n"
            + "  nickname\n"
            + "  gender\n"
            + "  birth\n"
            + "  birthStr\n"
            + "  weight\n"
            + "  height\n"
            + "  countryCode\n"
            + "  emailAddress\n"
            + "  emailConsent\n"
            + "  countryPhoneCode\n"
            + "  phoneNumber\n"
            + "  mobilePhoneNumber\n"
            + "  emailConfirm\n"
            + "  status\n"
            + "  file {\n"
            + "    __typename\n"
            + "    ...FileFragment\n"
            + "  }\n"
            + "  extra\n"
            + "  xcoin\n"
            + "  currentStep\n"
            + "  totalStep\n"
            + "  create\n"
            + "  update\n"
            + "  children {\n"
            + "    __typename\n"
            + "    id\n"
            + "    guardian {\n"
            + "      __typename\n"
            + "      ...SimpleUserFragment\n"
            + "    }\n"
            + "    ward {\n"
            + "      __typename\n"
            + "      ...SimpleUserFragment\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment FileFragment on File {\n"
            + "  __typename\n"
            + "  id\n"
            + "  name\n"
            + "}\n"
            + "fragment SimpleUserFragment on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  userId\n"
            + "  name\n"
            + "  nickname\n"
            + "  gender\n"
            + "  countryCode\n"
            + "  countryPhoneCode\n"
            + "  phoneNumber\n"
            + "  mobilePhoneNumber\n"
            + "  file {\n"
            + "    __typename\n"
            + "    ...FileFragment\n"
            + "  }\n"
            + "  xcoin\n"
            + "  currentStep\n"
            + "  totalStep\n"
            + "  extra\n"
            + "  contacts {\n"
            + "    __typename\n"
            + "    ...ContactsFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment ContactsFragment on Contact {\n"
            + "  __typename\n"
            + "  id\n"
            + "  me {\n"
            + "    __typename\n"
            + "    ...ContactorFragment\n"
            + "  }\n"
            + "  contacter {\n"
            + "    __typename\n"
            + "    ...ContactorFragment\n"
            + "  }\n"
            + "  phoneNumber\n"
            + "  extra\n"
            + "  listOrder\n"
            + "  file {\n"
            + "    __typename\n"
            + "    ...FileFragment\n"
            + "  }\n"
            + "  create\n"
            + "  update\n"
            + "}\n"
            + "fragment ContactorFragment on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  userId\n"
            + "  name\n"
            + "  nickname\n"
            + "  countryCode\n"
            + "  countryPhoneCode\n"
            + "  mobilePhoneNumber\n"
            + "  phoneNumber\n"
            + "}\n"
            + "fragment AppFragment on App {\n"
            + "  __typename\n"
            + "  id\n"
            + "  name\n"
            + "  packageName\n"
            + "  apiKey\n"
            + "  apiSecret\n"
            + "  terminalType\n"
            + "  description\n"
            + "  status\n"
            + "  versions {\n"
            + "    __typename\n"
            + "    ...VersionFragment\n"
            + "  }\n"
            + "  create\n"
            + "  update\n"
            + "}\n"
            + "fragment VersionFragment on AppVersion {\n"
            + "  __typename\n"
            + "  id\n"
            + "  version\n"
            + "  requireUpdate\n"
            + "  downloadUrl\n"
            + "  description\n"
            + "  create\n"
            + "  update\n"
            + "}")

        /**
         * Returned by name(); the string must match the operation name after the mutation keyword
         * in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "IssueToken"
            }
        }
    }
}
