/*
 * Sends up to eighteen optional profile inputs to the server's updateMyInfo mutation and turns the
 * returned user record into Kotlin objects. Each constructor argument is an Apollo Input, and only
 * inputs marked defined reach the request. Both valueMap and the marshaller of the shared
 * variables object apply this rule. To build a request, composeRequestBody hands this operation,
 * its query document and its variables to the library's body composer. To read a response, parse
 * feeds bytes to the library's response parser, which calls responseFieldMapper to build Data and
 * then UpdateMyInfo, each reading fields by position in its own RESPONSE_FIELDS array.
 */
package com.telvanex.xplorao2o.queries.myInfo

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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument defaults to Input.absent(), so a caller sets only the fields to change. For
 * example, UpdateMyInfoMutation(city = Input.fromNullable("Paris")) sends just city. An Input that
 * is defined but holds null is sent as an explicit null, which is not the same as leaving it
 * absent. As a data class, equality and copy cover only these eighteen inputs.
 */
data class UpdateMyInfoMutation(
    val name: Input<String> = Input.absent(),
    val emailAddress: Input<String> = Input.absent(),
    val birthday: Input<Int> = Input.absent(),
    val birthStr: Input<String> = Input.absent(),
    val gender: Input<Gender> = Input.absent(),
    val height: Input<String> = Input.absent(),
    val weight: Input<String> = Input.absent(),
    val profileId: Input<String> = Input.absent(),
    val oldPassword: Input<String> = Input.absent(),
    val newPassword: Input<String> = Input.absent(),
    val address1: Input<String> = Input.absent(),
    val address2: Input<String> = Input.absent(),
    val city: Input<String> = Input.absent(),
    val postCode: Input<String> = Input.absent(),
    val countryCode: Input<String> = Input.absent(),
    val emailVerificationCode: Input<String> = Input.absent(),
    val verificationToken: Input<String> = Input.absent(),
    val emailConsent: Input<Int> = Input.absent()
) : Mutation<UpdateMyInfoMutation.Data, UpdateMyInfoMutation.Data, Operation.Variables> {
    /**
     * Returns the constant from the companion object unchanged, whatever variables this instance
     * carries.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The name returned here, updateMyInfo, matches the operation name written at the start of
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the document minified once in the companion object, so no minification happens per
     * call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type in the Mutation signature, so the value
     * passes through as is and a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variables object created with this instance; it reads the constructor
     * properties each time valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to the two-argument overload with ScalarTypeAdapters.DEFAULT, so no app-supplied
     * custom scalar adapters take part in reading id or extra.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The library parser reads the response JSON and builds Data through responseFieldMapper
     * below; GraphQL errors come back inside the returned Response alongside, or instead of, the
     * data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Called by the parser with a reader on the response's data object; it delegates to Data's
     * invoke operator, which reads the nested updateMyInfo object in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the body carries the full query
     * text and the variables JSON written by the marshaller below.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes both flags through unchanged; a caller that sets withQueryDocument false gets a body
     * without the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Same flags as the no-argument overload, but lets the caller supply scalar adapters for the
     * variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the default adapters, like the BufferedSource overload.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Writes the bytes into a fresh okio Buffer, which is a BufferedSource, so the ByteString
        // path reuses the stream-based parser instead of duplicating it.
        val buf = Buffer().write(byteString)
        return parse(buf, scalarTypeAdapters)
    }

    /**
     * Marked transient so Java serialization of the mutation skips this anonymous object. Because
     * it is declared in the class body and not in the constructor, it is also left out of the data
     * class's equals, hashCode, toString and copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call, with one entry per defined input keyed by its GraphQL
        // variable name. Absent inputs have no key at all, while defined nulls are present with a
        // null value. For example, with only name and emailConsent set, the map has exactly two
        // keys.
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            // mutableMapOf keeps insertion order, so keys appear in the order the variables are
            // declared in QUERY_DOCUMENT.
            val result = mutableMapOf<kotlin.String, kotlin.Any?>()
      // Each key string must equal the matching $-variable in QUERY_DOCUMENT and the key the
      // marshaller writes; renaming one place without the others breaks the binding.
      if (name.defined) {
        result["name"] = name.value
      }
      if (emailAddress.defined) {
        result["emailAddress"] = emailAddress.value
      }
      if (birthday.defined) {
        result["birthday"] = birthday.value
      }
      if (birthStr.defined) {
        result["birthStr"] = birthStr.value
      }
      // Unlike the marshaller, this map stores the Gender value itself, not its rawValue string.
      if (gender.defined) {
        result["gender"] = gender.value
      }
      if (height.defined) {
        result["height"] = height.value
      }
      if (weight.defined) {
        result["weight"] = weight.value
      }
      if (profileId.defined) {
        result["profileId"] = profileId.value
      }
      if (oldPassword.defined) {
        result["oldPassword"] = oldPassword.value
      }
      if (newPassword.defined) {
        result["newPassword"] = newPassword.value
      }
      if (address1.defined) {
        result["address1"] = address1.value
      }
      if (address2.defined) {
        result["address2"] = address2.value
      }
      if (city.defined) {
        result["city"] = city.value
      }
      if (postCode.defined) {
        result["postCode"] = postCode.value
      }
      if (countryCode.defined) {
        result["countryCode"] = countryCode.value
      }
      if (emailVerificationCode.defined) {
        result["emailVerificationCode"] = emailVerificationCode.value
      }
      if (verificationToken.defined) {
        result["verificationToken"] = verificationToken.value
      }
      if (emailConsent.defined) {
        result["emailConsent"] = emailConsent.value
      }
            // An empty map results when every input is absent, which is the case for a mutation
            // built with all defaults.
            return result
        }

        // Writes the variables JSON for the request body using the same defined checks as
        // valueMap. The two are kept in step only by hand, so adding or renaming a variable means
        // editing both blocks and the query text.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (name.defined) {
        writer.writeString("name", name.value)
      }
      if (emailAddress.defined) {
        writer.writeString("emailAddress", emailAddress.value)
      }
      if (birthday.defined) {
        // birthday is an Int and goes through writeInt, matching the Int type declared for
        // $birthday in the document.
        writer.writeInt("birthday", birthday.value)
      }
      if (birthStr.defined) {
        writer.writeString("birthStr", birthStr.value)
      }
      if (gender.defined) {
        // The enum is written as its rawValue string; a defined input holding null writes a null
        // here because of the safe call.
        writer.writeString("gender", gender.value?.rawValue)
      }
      if (height.defined) {
        writer.writeString("height", height.value)
      }
      if (weight.defined) {
        writer.writeString("weight", weight.value)
      }
      if (profileId.defined) {
        writer.writeString("profileId", profileId.value)
      }
      if (oldPassword.defined) {
        writer.writeString("oldPassword", oldPassword.value)
      }
      if (newPassword.defined) {
        writer.writeString("newPassword", newPassword.value)
      }
      if (address1.defined) {
        writer.writeString("address1", address1.value)
      }
      if (address2.defined) {
        writer.writeString("address2", address2.value)
      }
      if (city.defined) {
        writer.writeString("city", city.value)
      }
      if (postCode.defined) {
        writer.writeString("postCode", postCode.value)
      }
      if (countryCode.defined) {
        writer.writeString("countryCode", countryCode.value)
      }
      if (emailVerificationCode.defined) {
        writer.writeString("emailVerificationCode", emailVerificationCode.value)
      }
      if (verificationToken.defined) {
        writer.writeString("verificationToken", verificationToken.value)
      }
      if (emailConsent.defined) {
        // emailConsent is the other Int variable and, like birthday, is written with writeInt.
        writer.writeInt("emailConsent", emailConsent.value)
      }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); this file treats it as an opaque string and never
         * computes or checks it against the document.
         */
        const val OPERATION_ID: String =
                "59029bc356727b9cfca768f53dedaf7d4122aff1706dd63878c16a3429c14a7c"

        /**
         * Minified once when the companion object loads. The text declares eighteen nullable
         * variables with the same names that the variables map and the marshaller write. It
         * selects thirty-four fields, __typename included, in the same order as UpdateMyInfo's
         * RESPONSE_FIELDS. Note that the request sends postCode and birthday, while the response
         * returns zipCode and birth.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation updateMyInfo(\$name: String, \$emailAddress: String, \$birthday: Int, \$birthStr: String, \$gender: Gender, \$height: String, \$weight: String, \$profileId: String, \$oldPassword: String, \$newPassword: String, \$address1: String, \$address2: String, \$city: String, \$postCode: String, \$countryCode: String, \$emailVerificationCode: String, \$verificationToken: String, \$emailConsent: Int) {\n"
                        + "  updateMyInfo(name: \$name, emailAddress: \$emailAddress, birthday: \$birthday, birthStr: \$birthStr, gender: \$gender, height: \$height, weight: \$weight, profileId: \$profileId, oldPassword: \$oldPassword, newPassword: \$newPassword, address1: \$address1, address2: \$address2, city: \$city, postCode: \$postCode, countryCode: \$countryCode, emailVerificationCode: \$emailVerificationCode, verificationToken: \$verificationToken, emailConsent: \$emailConsent) {\n"
                        + "    __typename\n"
                        + "    id\n"
                        + "    userId\n"
                        + "    name\n"
                        + "    nickname\n"
                        + "    gender\n"
                        + "    birth\n"
                        + "    birthStr\n"
                        + "    weight\n"
                        + "    height\n"
                        + "    firstName\n"
                        + "    lastName\n"
                        + "    countryCode\n"
                        + "    city\n"
                        + "    address1\n"
                        + "    address2\n"
                        + "    zipCode\n"
                        + "    emailAddress\n"
                        + "    countryPhoneCode\n"
                        + "    phoneNumber\n"
                        + "    mobilePhoneNumber\n"
                        + "    faxNumber\n"
                        + "    emailConfirm\n"
                        + "    description\n"
                        + "    status\n"
                        + "    lastLoginDate\n"
                        + "    changePasswordDate\n"
                        + "    loginFailCount\n"
                        + "    extra\n"
                        + "    xcoin\n"
                        + "    currentStep\n"
                        + "    totalStep\n"
                        + "    create\n"
                        + "    update\n" + "  }\n" + "}")

        /**
         * Supplies the name returned by name(); it is a single shared instance created with the
         * companion object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "updateMyInfo"
    }
    }

    /**
     * Holds one user record as returned by the mutation; every field except __typename is
     * nullable, matching the optional flag in RESPONSE_FIELDS. The "User" default for __typename
     * applies only when code constructs the record directly, because the reader path always passes
     * the value it read.
     */
    data class UpdateMyInfo(
        val __typename: String = "User",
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
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes the record back out field by field in RESPONSE_FIELDS order. Each index here must
         * point at the descriptor of the same name, and each writer call must match that
         * descriptor's kind.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is a custom ID scalar, so its descriptor is cast to CustomTypeField; the cast
            // would fail at runtime if index 1 were moved to a plain field.
            writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    id)
            writer.writeString(RESPONSE_FIELDS[2], userId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], nickname)
            // Enum fields are written back as their rawValue strings, mirroring how invoke reads
            // them as strings before conversion.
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
            writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
            // extra is the JSON custom scalar at index 28 and, like id, needs the CustomTypeField
            // cast.
            writer.writeCustom(
                    RESPONSE_FIELDS[28] as ResponseField.CustomTypeField,
                    extra)
            writer.writeInt(RESPONSE_FIELDS[29], xcoin)
            writer.writeInt(RESPONSE_FIELDS[30], currentStep)
            writer.writeInt(RESPONSE_FIELDS[31], totalStep)
            writer.writeInt(RESPONSE_FIELDS[32], create)
            writer.writeInt(RESPONSE_FIELDS[33], update)
        }

        companion object {
            /**
             * Reads each field through its descriptor, and every read except __typename may return
             * null. If __typename is missing, the !! throws NullPointerException, so such a
             * response fails to parse instead of yielding a record.
             */
            operator fun invoke(reader: ResponseReader): UpdateMyInfoMutation.UpdateMyInfo = reader.run {
                // Enum fields are read as strings and passed to each enum's safeValueOf only when
                // non-null, so a null gender, emailConfirm or status stays null.
                UpdateMyInfo(
	                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	                    id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
	                    userId = reader.readString(RESPONSE_FIELDS[2]),
	                    name = reader.readString(RESPONSE_FIELDS[3]),
	                    nickname = reader.readString(RESPONSE_FIELDS[4]),
	                    gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
	                    birth = reader.readInt(RESPONSE_FIELDS[6]),
	                    birthStr = reader.readString(RESPONSE_FIELDS[7]),
	                    weight = reader.readString(RESPONSE_FIELDS[8]),
	                    height = reader.readString(RESPONSE_FIELDS[9]),
	                    firstName = reader.readString(RESPONSE_FIELDS[10]),
	                    lastName = reader.readString(RESPONSE_FIELDS[11]),
	                    countryCode = reader.readString(RESPONSE_FIELDS[12]),
	                    city = reader.readString(RESPONSE_FIELDS[13]),
	                    address1 = reader.readString(RESPONSE_FIELDS[14]),
	                    address2 = reader.readString(RESPONSE_FIELDS[15]),
	                    zipCode = reader.readString(RESPONSE_FIELDS[16]),
	                    emailAddress = reader.readString(RESPONSE_FIELDS[17]),
	                    countryPhoneCode = reader.readString(RESPONSE_FIELDS[18]),
	                    phoneNumber = reader.readString(RESPONSE_FIELDS[19]),
	                    mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20]),
	                    faxNumber = reader.readString(RESPONSE_FIELDS[21]),
	                    emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
	                    description = reader.readString(RESPONSE_FIELDS[23]),
	                    status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
	                    lastLoginDate = reader.readInt(RESPONSE_FIELDS[25]),
	                    changePasswordDate = reader.readInt(RESPONSE_FIELDS[26]),
	                    loginFailCount = reader.readInt(RESPONSE_FIELDS[27]),
	                    extra = reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
	                    xcoin = reader.readInt(RESPONSE_FIELDS[29]),
	                    currentStep = reader.readInt(RESPONSE_FIELDS[30]),
	                    totalStep = reader.readInt(RESPONSE_FIELDS[31]),
	                    create = reader.readInt(RESPONSE_FIELDS[32]),
	                    update = reader.readInt(RESPONSE_FIELDS[33])
	                )
            }

            /**
             * Builds a mapper for reading this object on its own; it uses the same invoke path
             * that Data uses for the nested field.
             */
            fun Mapper(): ResponseFieldMapper<UpdateMyInfo> = ResponseFieldMapper { reader ->
                UpdateMyInfo(reader)
            }

            /**
             * Holds the field descriptors shared by marshaller and invoke, which both address
             * fields by index 0 through 33, so order matters. Arguments are response name, field
             * name, arguments, optional flag and conditions. __typename is the only entry whose
             * optional flag is false. The id and extra entries also name their custom scalar type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false,
                    null),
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
            ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true,
                    null),
            ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
            ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true,
                    null),
            ResponseField.forString("faxNumber", "faxNumber", null, true, null),
            ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forEnum("status", "status", null, true, null),
            ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
            ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true,
                    null),
            ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
            ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
            ResponseField.forInt("xcoin", "xcoin", null, true, null),
            ResponseField.forInt("currentStep", "currentStep", null, true, null),
            ResponseField.forInt("totalStep", "totalStep", null, true, null),
            ResponseField.forInt("create", "create", null, true, null),
            ResponseField.forInt("update", "update", null, true, null)
        )
        }
    }

    /**
     * The root of the response data is a single nullable updateMyInfo object, which is null when
     * the server returns null for the field.
     */
    data class Data(
        val updateMyInfo: UpdateMyInfo?
    ) : Operation.Data {
        /**
         * When updateMyInfo is null, the safe call passes a null marshaller, so the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateMyInfo?.marshaller())
        }

        companion object {
            /**
             * readObject runs the lambda only for a non-null object; otherwise updateMyInfo comes
             * back null without calling UpdateMyInfo's invoke.
             */
            operator fun invoke(reader: ResponseReader): UpdateMyInfoMutation.Data = reader.run {
                Data(
	                    updateMyInfo = reader.readObject<UpdateMyInfo>(RESPONSE_FIELDS[0]) { reader ->
	                        UpdateMyInfo(reader)
	                    }
	                )
            }

            /**
             * Builds the mapper form of invoke, for callers that need a ResponseFieldMapper
             * instead of calling the operator directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data(reader)
            }

            /**
             * Describes the root field together with its argument map. Each of the eighteen
             * arguments is a map with kind Variable and a variableName pointing at the operation
             * variable of the same name, mirroring the argument list in QUERY_DOCUMENT. The final
             * true marks the field as optional, which is why Data.updateMyInfo is nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateMyInfo",
                    "updateMyInfo",
                    mapOf<kotlin.String, Any?>("name" to mapOf("kind" to "Variable", "variableName" to
                        "name"
                            ),
        "emailAddress" to mapOf("kind" to "Variable", "variableName" to "emailAddress"
            ),
        "birthday" to mapOf("kind" to "Variable", "variableName" to "birthday"
            ),
        "birthStr" to mapOf("kind" to "Variable", "variableName" to "birthStr"
            ),
        "gender" to mapOf("kind" to "Variable", "variableName" to "gender"
            ),
        "height" to mapOf("kind" to "Variable", "variableName" to "height"
            ),
        "weight" to mapOf("kind" to "Variable", "variableName" to "weight"
            ),
        "profileId" to mapOf("kind" to "Variable", "variableName" to "profileId"
            ),
        "oldPassword" to mapOf("kind" to "Variable", "variableName" to "oldPassword"
            ),
        "newPassword" to mapOf("kind" to "Variable", "variableName" to "newPassword"
            ),
        "address1" to mapOf("kind" to "Variable", "variableName" to "address1"
            ),
        "address2" to mapOf("kind" to "Variable", "variableName" to "address2"
            ),
        "city" to mapOf("kind" to "Variable", "variableName" to "city"
            ),
        "postCode" to mapOf("kind" to "Variable", "variableName" to "postCode"
            ),
        "countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"
            ),
        "emailVerificationCode" to mapOf("kind" to "Variable", "variableName" to
                "emailVerificationCode"
            ),
        "verificationToken" to mapOf("kind" to "Variable", "variableName" to
                "verificationToken"
            ),
        "emailConsent" to mapOf("kind" to "Variable", "variableName" to "emailConsent"
            )),
                    true, null))
        }
    }
}
