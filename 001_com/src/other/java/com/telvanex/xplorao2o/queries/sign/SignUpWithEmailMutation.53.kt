/*
 * Defines an Apollo Android GraphQL mutation for signing up a user by email. It holds the
 * operation text, a fixed operation name and field tables that describe the returned user record
 * and each of its role entries. Role4 reads and writes one role by indexing into its own
 * RESPONSE_FIELDS. It hands each menu entry to Menu4 in both directions. SignUpWithEmail holds the
 * user record's values together with its field table. The field order must stay the same in four
 * places: the selection in QUERY_DOCUMENT, each RESPONSE_FIELDS array, the reader that indexes
 * that array and the marshaller that indexes it.
 */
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
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Keeps four sign-up strings as public read-only properties. Data is used as both the raw and the
 * wrapped result type of the Mutation, and Operation.Variables is the variable type.
 */
class SignUpWithEmailMutation(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val name: String,
        val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Holds the user object that the mutation returns. Every property except __typename is
     * nullable, which matches the optional flag (true) on every other entry of RESPONSE_FIELDS.
     * All properties are private, so only code inside this class and its companion can read them.
     */
    class SignUpWithEmail(private val __typename: String,
                          private val id: kotlin.String?,
                          private val userId: kotlin.String?,
                          private val name: kotlin.String?,
                          private val nickname: kotlin.String?,
                          private val gender: Gender?,
                          private val birth: kotlin.Int?,
                          private val birthStr: kotlin.String?,
                          private val weight: kotlin.String?,
                          private val height: kotlin.String?,
                          private val firstName: kotlin.String?,
                          private val lastName: kotlin.String?,
                          private val countryCode: kotlin.String?,
                          private val city: kotlin.String?,
                          private val address1: kotlin.String?,
                          private val address2: kotlin.String?,
                          private val zipCode: kotlin.String?,
                          private val emailAddress: kotlin.String?,
                          private val countryPhoneCode: kotlin.String?,
                          private val phoneNumber: kotlin.String?,
                          private val mobilePhoneNumber: kotlin.String?,
                          private val faxNumber: kotlin.String?,
                          private val emailConfirm: YesOrNo?,
                          private val description: kotlin.String?,
                          private val status: FullStatus?,
                          private val file: File?,
                          private val lastLoginDate: kotlin.Int?,
                          private val changePasswordDate: kotlin.Int?,
                          private val loginFailCount: kotlin.Int?,
                          private val extra: kotlin.Any?,
                          private val xcoin: kotlin.Int?,
                          private val currentStep: kotlin.Int?,
                          private val totalStep: kotlin.Int?,
                          private val create: kotlin.Int?,
                          private val update: kotlin.Int?,
                          private val roles: kotlin.collections.List<Role>?,
                          private val children: kotlin.collections.List<Child>?,
                          private val contacts: kotlin.collections.List<Contact2>?) {

        // The companion keeps the field table private to this class, so the table is shared by all
        // instances instead of being rebuilt for each one.
        companion object {
            /**
             * Has 38 entries in the same order as the 38 constructor parameters, so entry i
             * describes parameter i. Each factory takes a response name, a field name, arguments
             * (null means none), an optional flag and conditions (null means none). Only
             * __typename passes false, which marks it as required. id and extra use the custom
             * scalar types ID and JSON. gender, emailConfirm and status are enum fields, and their
             * values travel as strings. file is declared as an object and roles, children and
             * contacts as lists, and their inner shapes come from the selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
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
                    ResponseField.forList("contacts", "contacts", null, true, null))

        }
    }

    /**
     * Models one entry of the roles selection. As a data class it derives equals, hashCode, copy
     * and toString from all ten properties. __typename defaults to "Role", so an instance built in
     * code without that argument still carries the type name that the marshaller writes out.
     */
    data class Role4(val __typename: String = "Role",
                     val id: kotlin.String?,
                     val name: kotlin.String?,
                     val type: RoleType?,
                     val defaultRole: YesOrNo?,
                     val description: kotlin.String?,
                     val status: NormalStatus?,
                     val menus: kotlin.collections.List<Menu4>?,
                     val create: kotlin.Int?,
                     val update: kotlin.Int?) {
        /**
         * Returns a marshaller that writes the ten properties in the same index order that invoke
         * reads them. A Role4 written this way can be read back by invoke into an equal instance,
         * provided Menu4 round-trips the same way.
         */
        fun marshaller(): ResponseFieldMarshaller {
            // The lambda only runs later, when the marshaller is given a writer. It reads
            // this@Role4 at that moment, so the values written are this instance's current
            // properties.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[0], this@Role4.__typename)
                // writeCustom needs a CustomTypeField, and this cast holds only while index 1 is
                // the entry built with forCustomType. If the array is reordered without updating
                // this line, the cast throws ClassCastException.
                writer.writeCustom(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role4.id)
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[2], this@Role4.name)
                // Enums are written as their rawValue strings. When type is null, the safe call
                // passes null, so a missing role type goes out as null rather than failing.
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[3], this@Role4.type?.rawValue)
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[4], this@Role4.defaultRole?.rawValue)
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[5], this@Role4.description)
                writer.writeString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[6], this@Role4.status?.rawValue)
                // Each menu is written as a nested object through its own marshaller. Because of
                // the safe call, a null menus list triggers no item writes, and an empty list
                // writes no items either.
                writer.writeList(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[7], this@Role4.menus, { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                })
                // create and update are plain Ints, so a null value here is written as null with
                // no conversion.
                writer.writeInt(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[8], this@Role4.create)
                writer.writeInt(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[9], this@Role4.update)
            }
        }

        /**
         * The companion holds Role4's private field table, the reader that uses it and a mapper
         * factory.
         */
        companion object {
            /**
             * Has ten entries matching, in order, the fields under roles in QUERY_DOCUMENT and the
             * ten constructor properties. Both marshaller and invoke address fields only by index,
             * so adding or moving a field means changing this array, both of those methods and the
             * query text together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("type", "type", null, true, null),
                    ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forList("menus", "menus", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null))

            /**
             * Declared as operator invoke, so Role4(reader) builds a role straight from a response
             * reader. It reads each field by the index of its table entry and converts enum
             * strings back into enum values.
             */
            operator fun invoke(reader: ResponseReader): Role4 {
                // The !! throws NullPointerException when the response has no __typename. In that
                // case the default "Role" is not used, because the default applies only when the
                // argument is omitted.
                return Role4(__typename = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<kotlin.String>(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        name = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[2]),
                        type = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[3])?.let({ RoleType.safeValueOf(it) }),
                        defaultRole = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[4])?.let({ YesOrNo.safeValueOf(it) }),
                        description = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[5]),
                        status = reader.readString(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[6])?.let({ NormalStatus.safeValueOf(it) }),
                        menus = reader.readList<Menu4>(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[7]) { reader ->
                            reader.readObject<Menu4> { reader ->
                                Menu4.invoke(reader)
                            }
                        },
                        create = reader.readInt(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[8]),
                        update = reader.readInt(SignUpWithEmailMutation.Role4.RESPONSE_FIELDS[9]))
            }

            /**
             * Wraps invoke in a ResponseFieldMapper for code that expects a mapper rather than a
             * function. Each call returns a new mapper, but every one of them delegates to the
             * same invoke.
             */
            fun Mapper(): ResponseFieldMapper<Role4> {
                return ResponseFieldMapper.invoke { reader -> SignUpWithEmailMutation.Role4.invoke(reader) }
            }
        }
    }

    /**
     * The operation's companion holds its name and its GraphQL text as shared constants.
     */
    companion object {
        /**
         * An anonymous OperationName whose name() returns the same fixed string on every call.
         * That string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUpWithEmail"
            }
        }

        /**
         * Each \$ escape stops Kotlin from treating the variable names as string templates, so a
         * literal dollar sign reaches the GraphQL text. All seven variables are declared String!,
         * so the server expects a non-null value for each one. Every object level selects
         * __typename, except i18n, which selects only title. The top-level selection follows the
         * order of SignUpWithEmail.RESPONSE_FIELDS, and the roles block follows
         * Role4.RESPONSE_FIELDS. Renaming a field here without changing the matching response name
         * leaves the reader looking under a name the response no longer contains.
         */
        val QUERY_DOCUMENT: String = "mutation SignUpWithEmail(\$name: String!, \$nickname: String!, \$emailAddress: String!, \$password: String!, \$phoneNumber: String!, \$countryPhoneCode: String!, \$countryCode: String!) {\n" +
                "  SignUpWithEmail(name: \$name, nickname: \$nickname, emailAddress: \$emailAddress, password: \$password, phoneNumber: \$phoneNumber, countryPhoneCode: \$countryPhoneCode, countryCode: \$countryCode) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    userId\n" +
                "    name\n" +
                "    nickname\n" +
                "    gender\n" +
                "    birth\n" +
                "    birthStr\n" +
                "    weight\n" +
                "    height\n" +
                "    firstName\n" +
                "    lastName\n" +
                "    countryCode\n" +
                "    city\n" +
                "    address1\n" +
                "    address2\n" +
                "    zipCode\n" +
                "    emailAddress\n" +
                "    countryPhoneCode\n" +
                "    phoneNumber\n" +
                "    mobilePhoneNumber\n" +
                "    faxNumber\n" +
                "    emailConfirm\n" +
                "    description\n" +
                "    status\n" +
                "    file {\n" +
                "      __typename\n" +
                "      id\n" +
                "      caption\n" +
                "      previews {\n" +
                "        __typename\n" +
                "        small {\n" +
                "          __typename\n" +
                "          x1 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x2 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x3 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "        }\n" +
                "        medium {\n" +
                "          __typename\n" +
                "          x1 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x2 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x3 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "        }\n" +
                "        large {\n" +
                "          __typename\n" +
                "          x1 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x2 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "          x3 {\n" +
                "            __typename\n" +
                "            url\n" +
                "            create\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "      originalFile {\n" +
                "        __typename\n" +
                "        size\n" +
                "        url\n" +
                "      }\n" +
                "      videoPreviews\n" +
                "      videoViews\n" +
                "      extra\n" +
                "      status\n" +
                "      create\n" +
                "    }\n" +
                "    lastLoginDate\n" +
                "    changePasswordDate\n" +
                "    loginFailCount\n" +
                "    extra\n" +
                "    xcoin\n" +
                "    currentStep\n" +
                "    totalStep\n" +
                "    create\n" +
                "    update\n" +
                "    roles {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "      type\n" +
                "      defaultRole\n" +
                "      description\n" +
                "      status\n" +
                "      menus {\n" +
                "        __typename\n" +
                "        id\n" +
                "        nameStr\n" +
                "        nameKey\n" +
                "        pageId\n" +
                "        parent\n" +
                "        order\n" +
                "        create\n" +
                "        update\n" +
                "        isHomePage\n" +
                "        status\n" +
                "        i18n {\n" +
                "          title\n" +
                "        }\n" +
                "      }\n" +
                "      create\n" +
                "      update\n" +
                "    }\n" +
                "    children {\n" +
                "      __typename\n" +
                "      id\n" +
                "      userId\n" +
                "      code\n" +
                "      nickname\n" +
                "      gender\n" +
                "      birth\n" +
                "      lastVisitPoi\n" +
                "      file {\n" +
                "        __typename\n" +
                "        id\n" +
                "        caption\n" +
                "        previews {\n" +
                "          __typename\n" +
                "          small {\n" +
                "            __typename\n" +
                "            x1 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x2 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x3 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "          }\n" +
                "          medium {\n" +
                "            __typename\n" +
                "            x1 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x2 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x3 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "          }\n" +
                "          large {\n" +
                "            __typename\n" +
                "            x1 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x2 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "            x3 {\n" +
                "              __typename\n" +
                "              url\n" +
                "              create\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "        originalFile {\n" +
                "          __typename\n" +
                "          size\n" +
                "          url\n" +
                "        }\n" +
                "        videoPreviews\n" +
                "        videoViews\n" +
                "        extra\n" +
                "        status\n" +
                "        create\n" +
                "      }\n" +
                "      groups {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "      }\n" +
                "      create\n" +
                "      update\n" +
                "    }\n" +
                "    contacts {\n" +
                "      __typename\n" +
                "      id\n" +
                "      userId\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      nickname\n" +
                "      emailAddress\n" +
                "      phoneNumber1\n" +
                "      phoneNumber2\n" +
                "      selected\n" +
                "      create\n" +
                "      update\n" +
                "    }\n" +
                "  }\n" +
                "}"
    }
}
