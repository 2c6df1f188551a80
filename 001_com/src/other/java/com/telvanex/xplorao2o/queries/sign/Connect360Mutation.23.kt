package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

class Connect360Mutation(
	type: String,
	password: String,
	lang: String
) : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {
        /**
         * Variable names here must match the keys set in valueMap: $password is sent to the server
         * as the input field pw, but the variable itself stays named password.
         */
        val QUERY_DOCUMENT: String =
            "mutation connect360(\$type: String!, \$password: String!, \$lang: String!) {\n" +
                    "  connect360(input: {\n" +
                    "    type: \$type\n" +
                    "    pw: \$password\n" +
                    "    lang: \$lang\n" +
                    "  }) {\n" +
                    "    __typename\n" +
                    "    errorCode\n" +
                    "    errorMsg\n" +
                    "    email\n" +
                    "    token\n" +
                    "    actTotalRefreshTimesInSixHour\n" +
                    "    firstLoginErrorMsg\n" +
                    "    autoLogin\n" +
                    "    userProfile {\n" +
                    "      __typename\n" +
                    "      sapId\n" +
                    "      deviceID\n" +
                    "      email\n" +
                    "      fullName\n" +
                    "      gender\n" +
                    "      height\n" +
                    "      weight\n" +
                    "      dob\n" +
                    "      occupation\n" +
                    "      addr1\n" +
                    "      addr2\n" +
                    "      addr3\n" +
                    "      postcode\n" +
                    "      city\n" +
                    "      state\n" +
                    "      village\n" +
                    "      countryCode\n" +
                    "      nationID\n" +
                    "      qrImgUrl\n" +
                    "      profileImgUrl\n" +
                    "      status\n" +
                    "      gplatFencingRadius\n" +
                    "      gplatFencingRefreshInterval\n" +
                    "      gplatFencingIsEnable\n" +
                    "      contactIgShow\n" +
                    "      contactSwitch\n" +
                    "    }\n" +
                    "    menu {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      menuId\n" +
                    "      name\n" +
                    "      status\n" +
                    "      url\n" +
                    "      system\n" +
                    "      listOrder\n" +
                    "      create\n" +
                    "      update\n" +
                    "    }\n" +
                    "    follow {\n" +
                    "      __typename\n" +
                    "      typeID\n" +
                    "      type\n" +
                    "      userID\n" +
                    "      name\n" +
                    "      DOB\n" +
                    "      imgID\n" +
                    "      profileImgUrl\n" +
                    "      qrImgUrl\n" +
                    "      create\n" +
                    "    }\n" +
                    "    bgImg {\n" +
                    "      __typename\n" +
                    "      srcUrl\n" +
                    "      type\n" +
                    "    }\n" +
                    "    redirectUrl {\n" +
                    "      __typename\n" +
                    "      heatMap\n" +
                    "      uvTrend\n" +
                    "      growthReport\n" +
                    "    }\n" +
                    "    tncUrl {\n" +
                    "      __typename\n" +
                    "      heatMap\n" +
                    "      uvTrend\n" +
                    "      growthReport\n" +
                    "    }\n" +
                    "    reportStandard {\n" +
                    "      __typename\n" +
                    "      uvuser\n" +
                    "      bmi\n" +
                    "      bmr\n" +
                    "      body_gov\n" +
                    "    }\n" +
                    "    crtUser {\n" +
                    "      __typename\n" +
                    "      name\n" +
                    "      mobile\n" +
                    "      email\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        /**
         * The name returned here must equal the operation name in QUERY_DOCUMENT, connect360.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "connect360"
        }

    }

    // Input parameters
    val type: String = type
    val password: String = password
    val lang: String = lang

    /**
     * A new Variables object is built on each call, reading the current constructor values; the
     * map is never cached.
     */
    override fun variables(): Operation.Variables {
        return object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                val valueMap = mutableMapOf<String, Any?>()
                // Keys match the $-variables in QUERY_DOCUMENT exactly; a renamed key leaves its
                // variable unbound and the server rejects the request because every variable is
                // declared non-null (String!).
                valueMap["type"] = type
                valueMap["password"] = password
                valueMap["lang"] = lang
                return valueMap
            }
        }
    }


    override fun operationName(): OperationName = OPERATION_NAME
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Data is passed through unchanged, so the operation's data type and variables type are both
     * Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Me declares fields such as mobile, verified, remark, file, roles and the login times that
     * the userProfile selection in QUERY_DOCUMENT does not request; those entries read as null
     * unless the response carries them under the same keys.
     */
    data class Me(
        val __typename: String,
        val sapId: String?,
        val deviceID: String?,
        val email: String?,
        val fullName: String?,
        val gender: Gender?,
        val height: Int?,
        val weight: String?,
        val dob: String?,
        val occupation: String?,
        val addr1: String?,
        val addr2: String?,
        val addr3: String?,
        val postcode: String?,
        val city: String?,
        val state: String?,
        val village: String?,
        val countryCode: String?,
        val nationID: String?,
        val qrImgUrl: String?,
        val profileImgUrl: String?,
        val mobile: String?,
        val verified: YesOrNo?,
        val remark: String?,
        val status: FullStatus?,
        val file: File3?,
        val gplatFencingRadius: Int?,
        val gplatFencingRefreshInterval: Int?,
        val gplatFencingIsEnable: Int?,
        val contactIgShow: Any?,
        val contactSwitch: Int?,
        val firstLoginFlag: Int?,
        val createTime: Int?,
        val updateTime: Int?,
        val lastLoginTime: Int?,
        val roles: List<String?>?,
        val children: List<String?>?,
        val contacts: List<String?>?
    ) {
        companion object {
            /**
             * Fields are read by position: each index used in invoke must match the order of this
             * array, so inserting or removing an entry means renumbering every later
             * RESPONSE_FIELDS index below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("sapId", "sapId", null, true, CustomType.ID, null),
                ResponseField.forString("deviceID", "deviceID", null, true, null),
                ResponseField.forString("email", "email", null, true, null),
                ResponseField.forString("fullName", "fullName", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forString("dob", "dob", null, true, null),
                ResponseField.forString("occupation", "occupation", null, true, null),
                ResponseField.forString("addr1", "addr1", null, true, null),
                ResponseField.forString("addr2", "addr2", null, true, null),
                ResponseField.forString("addr3", "addr3", null, true, null),
                ResponseField.forString("postcode", "postcode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("state", "state", null, true, null),
                ResponseField.forString("village", "village", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("nationID", "nationID", null, true, null),
                ResponseField.forString("qrImgUrl", "qrImgUrl", null, true, null),
                ResponseField.forString("profileImgUrl", "profileImgUrl", null, true, null),
                ResponseField.forString("mobile", "mobile", null, true, null),
                ResponseField.forEnum("verified", "verified", null, true, null),
                ResponseField.forString("remark", "remark", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("gplatFencingRadius", "gplatFencingRadius", null, true, null),
                ResponseField.forInt("gplatFencingRefreshInterval", "gplatFencingRefreshInterval", null, true, null),
                ResponseField.forInt("gplatFencingIsEnable", "gplatFencingIsEnable", null, true, null),
                ResponseField.forCustomType("contactIgShow", "contactIgShow", null, true, CustomType.ID, null),
                ResponseField.forInt("contactSwitch", "contactSwitch", null, true, null),
                ResponseField.forInt("firstLoginFlag", "firstLoginFlag", null, true, null),
                ResponseField.forInt("createTime", "createTime", null, true, null),
                ResponseField.forInt("updateTime", "updateTime", null, true, null),
                ResponseField.forInt("lastLoginTime", "lastLoginTime", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Me {
                // The selection marks __typename non-null, so a response lacking it fails here
                // with a NullPointerException rather than yielding a Me with a missing type name.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val sapId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val deviceID = reader.readString(RESPONSE_FIELDS[2])
                val email = reader.readString(RESPONSE_FIELDS[3])
                val fullName = reader.readString(RESPONSE_FIELDS[4])
                // Unknown enum strings go through safeValueOf instead of valueOf, so a value added
                // on the server side does not throw during parsing; a null string stays null.
                val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
                val height = reader.readInt(RESPONSE_FIELDS[6])
                val weight = reader.readString(RESPONSE_FIELDS[7])
                val dob = reader.readString(RESPONSE_FIELDS[8])
                val occupation = reader.readString(RESPONSE_FIELDS[9])
                val addr1 = reader.readString(RESPONSE_FIELDS[10])
                val addr2 = reader.readString(RESPONSE_FIELDS[11])
                val addr3 = reader.readString(RESPONSE_FIELDS[12])
                val postcode = reader.readString(RESPONSE_FIELDS[13])
                val city = reader.readString(RESPONSE_FIELDS[14])
                val state = reader.readString(RESPONSE_FIELDS[15])
                val village = reader.readString(RESPONSE_FIELDS[16])
                val countryCode = reader.readString(RESPONSE_FIELDS[17])
                val nationID = reader.readString(RESPONSE_FIELDS[18])
                val qrImgUrl = reader.readString(RESPONSE_FIELDS[19])
                val profileImgUrl = reader.readString(RESPONSE_FIELDS[20])
                val mobile = reader.readString(RESPONSE_FIELDS[21])
                val verified = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
                val remark = reader.readString(RESPONSE_FIELDS[23])
                val status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
                // A missing or null file object yields null without calling File3, since
                // readObject only invokes the lambda for a present object.
                val file = reader.readObject<File3>(RESPONSE_FIELDS[25]) { reader -> File3(reader) }
                val gplatFencingRadius = reader.readInt(RESPONSE_FIELDS[26])
                val gplatFencingRefreshInterval = reader.readInt(RESPONSE_FIELDS[27])
                val gplatFencingIsEnable = reader.readInt(RESPONSE_FIELDS[28])
                // Read as Any because this field is declared as an ID custom type but the model
                // keeps no fixed Kotlin type for it; callers must check the runtime type
                // themselves.
                val contactIgShow = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val contactSwitch = reader.readInt(RESPONSE_FIELDS[30])
                val firstLoginFlag = reader.readInt(RESPONSE_FIELDS[31])
                val createTime = reader.readInt(RESPONSE_FIELDS[32])
                val updateTime = reader.readInt(RESPONSE_FIELDS[33])
                val lastLoginTime = reader.readInt(RESPONSE_FIELDS[34])
                // Lists are nullable at both levels: the whole list may be null, and each item may
                // be null because readString on an item returns String?.
                val roles = reader.readList<String>(RESPONSE_FIELDS[35]) { item -> item.readString() }
                val children = reader.readList<String>(RESPONSE_FIELDS[36]) { item -> item.readString() }
                val contacts = reader.readList<String>(RESPONSE_FIELDS[37]) { item -> item.readString() }
                // Positional call over thirty-eight arguments: several neighbouring parameters
                // share a type (the address strings, the Int fencing and time fields), so a
                // misordered edit still compiles.
                return Me(
                    __typename, sapId, deviceID, email, fullName, gender, height, weight, dob, occupation,
                    addr1, addr2, addr3, postcode, city, state, village, countryCode, nationID, qrImgUrl,
                    profileImgUrl, mobile, verified, remark, status, file, gplatFencingRadius,
                    gplatFencingRefreshInterval, gplatFencingIsEnable, contactIgShow, contactSwitch,
                    firstLoginFlag, createTime, updateTime, lastLoginTime, roles, children, contacts
                )
            }

            /**
             * Mapper wraps invoke so the model can be handed to the client as a
             * ResponseFieldMapper without exposing the reader directly.
             */
            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class Menu(
        val __typename: String = "Menu",
        val id: String?,
        val menuId: String?,
        val name: String?,
        val status: NormalStatus?,
        val url: String?,
        val system: YesOrNo?,
        val listOrder: Int?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes fields in the same order and with the same raw enum strings that invoke reads, so
         * a Menu written here and read back through invoke yields an equal Menu, as long as the
         * enums map their raw values back.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Menu.__typename)
            // id is declared as a CustomType.ID field, so it must be written through writeCustom
            // with the cast; writeString would bypass the custom type adapter.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Menu.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Menu.menuId)
            writer.writeString(RESPONSE_FIELDS[3], this@Menu.name)
            // Enums are written as their rawValue string because the field is declared with
            // forEnum and read back with readString plus safeValueOf; a null status writes null.
            writer.writeString(RESPONSE_FIELDS[4], this@Menu.status?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], this@Menu.url)
            writer.writeString(RESPONSE_FIELDS[6], this@Menu.system?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], this@Menu.listOrder)
            writer.writeInt(RESPONSE_FIELDS[8], this@Menu.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@Menu.update)
        }

        companion object {
            /**
             * Positions here are shared by invoke and marshaller; both index by number, so
             * reordering this array silently swaps values between fields on read and on write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("menuId", "menuId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forEnum("system", "system", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Menu {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val menuId = reader.readString(RESPONSE_FIELDS[2])
                val name = reader.readString(RESPONSE_FIELDS[3])
                // Same pattern as the other enum fields: the raw string is read first and
                // converted only when present, so an absent status gives null.
                val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
                val url = reader.readString(RESPONSE_FIELDS[5])
                val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[7])
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                // Argument order must follow the constructor's parameter order because the call is
                // positional; swapping two same-typed values such as create and update would
                // compile without complaint.
                return Menu(__typename, id, menuId, name, status, url, system, listOrder, create, update)
            }

            /**
             * Same pattern as Me.Mapper: each call returns a fresh mapper that delegates to
             * invoke.
             */
            fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
