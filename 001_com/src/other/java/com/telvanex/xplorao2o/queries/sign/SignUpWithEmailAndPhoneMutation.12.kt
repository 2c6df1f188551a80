/*
 * Defines a GraphQL sign-up mutation on Apollo's Android API. It holds four string inputs and the
 * nested response models the mutation reads back. Guardian turns Apollo response data into typed
 * values through invoke, or through the mapper Mapper returns, and writes them back out through
 * marshaller. Both directions look up each field by its position in the private RESPONSE_FIELDS
 * array, so that array's order is the shared contract between reading and writing. Nested File1,
 * Role1, Child1 and Contact objects are built from their own reader and written through their own
 * marshaller. Me declares a similar field table without the nested objects and lists.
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
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four inputs are non-null strings held as properties. Because this is a data class, two
 * mutations with equal inputs compare equal and share a hash code.
 */
data class SignUpWithEmailAndPhoneMutation(val countryPhoneCode: String, val phoneNumber: String, val name: String, val emailAddress: String) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Declared here without an initializer. Its value comes from nothing shown in this file.
         */
        val OPERATION_NAME: OperationName

        val QUERY_DOCUMENT: String
    }

    /**
     * Each response field except __typename is nullable, matching the optional flag in
     * RESPONSE_FIELDS. Data-class equality covers all 38 properties, including extra, which is
     * typed Any? and so compares with whatever equals its runtime object has.
     */
    data class Guardian(val __typename: String, val id: String?, val userId: String?, val name: String?, val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?, val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?, val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?, val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val file: File1?, val lastLoginDate: Int?, val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?, val totalStep: Int?, val create: Int?, val update: Int?, val roles: List<Role1>?, val children: List<Child1>?, val contacts: List<Contact>?) {

        /**
         * Writes every property in the same index order that invoke reads them, so a Guardian
         * marshalled and then read back keeps its values. The only exception is an enum raw value
         * that safeValueOf maps differently. The this@Guardian qualifier makes each value come
         * from the enclosing instance rather than from the lambda scope.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Guardian.__typename)
            // The cast needs entry 1 to be made by forCustomType, which it is (CustomType.ID). If
            // that array slot is replaced with another kind of field, the cast throws
            // ClassCastException at write time.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Guardian.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Guardian.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Guardian.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Guardian.nickname)
            // Enums are written as their rawValue strings, and a null gender writes null. invoke
            // reverses this by reading the string and passing it to Gender.safeValueOf.
            writer.writeString(RESPONSE_FIELDS[5], this@Guardian.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@Guardian.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Guardian.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Guardian.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Guardian.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Guardian.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Guardian.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Guardian.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Guardian.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Guardian.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Guardian.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Guardian.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Guardian.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Guardian.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Guardian.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Guardian.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Guardian.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@Guardian.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Guardian.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Guardian.status?.rawValue)
            // A null file passes null to writeObject. A non-null file delegates to File1's own
            // marshaller, so the nested fields follow File1's field table, not this one.
            writer.writeObject(RESPONSE_FIELDS[25], this@Guardian.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@Guardian.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Guardian.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@Guardian.loginFailCount)
            // Index 29 is the JSON custom-type field. Like index 1, it must stay a CustomTypeField
            // or the cast fails.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Guardian.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@Guardian.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@Guardian.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Guardian.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@Guardian.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@Guardian.update)
            // A null roles list reaches the lambda as null, and the safe call then writes no
            // items. An empty list also writes no items. Each element is written by its own
            // marshaller, in list order.
            writer.writeList(RESPONSE_FIELDS[35], this@Guardian.roles) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@Guardian.children) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@Guardian.contacts) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * The order is the contract. For example, index 25 is file and index 29 is extra, and
             * both marshaller and invoke hard-code these positions. Inserting or removing an entry
             * shifts every later index in both methods. In each forX call the fourth argument is
             * Apollo's optional flag, and it is false only for __typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
            )

            /**
             * Wraps invoke in Apollo's ResponseFieldMapper type, for callers that take a mapper
             * rather than calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke {
                invoke(it)
            }

            /**
             * Reads the fields strictly by index, then builds the Guardian with named arguments so
             * each local value lands in the matching property whatever the constructor order is.
             */
            operator fun invoke(reader: ResponseReader): Guardian {
                // __typename is the one non-optional field. If the reader returns null here, the
                // !! throws NullPointerException and no Guardian is built.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Index 1 is read as a custom type with String as the target. The cast to
                // CustomTypeField has the same requirement as in marshaller.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = reader.readString(RESPONSE_FIELDS[2])
                val name = reader.readString(RESPONSE_FIELDS[3])
                val nickname = reader.readString(RESPONSE_FIELDS[4])
                // A missing gender stays null without calling safeValueOf. Only a present string
                // goes through the enum lookup, so the same pattern applies to emailConfirm and
                // status below.
                val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
                val birth = reader.readInt(RESPONSE_FIELDS[6])
                val birthStr = reader.readString(RESPONSE_FIELDS[7])
                val weight = reader.readString(RESPONSE_FIELDS[8])
                val height = reader.readString(RESPONSE_FIELDS[9])
                val firstName = reader.readString(RESPONSE_FIELDS[10])
                val lastName = reader.readString(RESPONSE_FIELDS[11])
                val countryCode = reader.readString(RESPONSE_FIELDS[12])
                val city = reader.readString(RESPONSE_FIELDS[13])
                val address1 = reader.readString(RESPONSE_FIELDS[14])
                val address2 = reader.readString(RESPONSE_FIELDS[15])
                val zipCode = reader.readString(RESPONSE_FIELDS[16])
                val emailAddress = reader.readString(RESPONSE_FIELDS[17])
                val countryPhoneCode = reader.readString(RESPONSE_FIELDS[18])
                val phoneNumber = reader.readString(RESPONSE_FIELDS[19])
                val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20])
                val faxNumber = reader.readString(RESPONSE_FIELDS[21])
                val emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
                val description = reader.readString(RESPONSE_FIELDS[23])
                val status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
                // readObject hands the nested reader to File1's constructor. The inner lambda
                // parameter shadows the outer reader, so the File1 fields are read from the nested
                // object, not from this Guardian's fields.
                val file = reader.readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
                    File1(reader)
                }
                val lastLoginDate = reader.readInt(RESPONSE_FIELDS[26])
                val changePasswordDate = reader.readInt(RESPONSE_FIELDS[27])
                val loginFailCount = reader.readInt(RESPONSE_FIELDS[28])
                // extra is read as Any with no further typing. What object comes back depends on
                // the adapter registered for CustomType.JSON.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = reader.readInt(RESPONSE_FIELDS[30])
                val currentStep = reader.readInt(RESPONSE_FIELDS[31])
                val totalStep = reader.readInt(RESPONSE_FIELDS[32])
                val create = reader.readInt(RESPONSE_FIELDS[33])
                val update = reader.readInt(RESPONSE_FIELDS[34])
                // Each list item is read as an object through a nested reader and built by Role1.
                // children and contacts below use the same shape with their own types.
                val roles = reader.readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role1> { reader -> Role1(reader) }
                }
                val children = reader.readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child1> { reader -> Child1(reader) }
                }
                val contacts = reader.readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact> { reader -> Contact(reader) }
                }
                // Named arguments here guard against mixing up the many adjacent String? and Int?
                // parameters, which positional calls would not catch at compile time.
                return Guardian(__typename = __typename, id = id, userId = userId, name = name, nickname = nickname, gender = gender, birth = birth, birthStr = birthStr, weight = weight, height = height, firstName = firstName, lastName = lastName, countryCode = countryCode, city = city, address1 = address1, address2 = address2, zipCode = zipCode, emailAddress = emailAddress, countryPhoneCode = countryPhoneCode, phoneNumber = phoneNumber, mobilePhoneNumber = mobilePhoneNumber, faxNumber = faxNumber, emailConfirm = emailConfirm, description = description, status = status, file = file, lastLoginDate = lastLoginDate, changePasswordDate = changePasswordDate, loginFailCount = loginFailCount, extra = extra, xcoin = xcoin, currentStep = currentStep, totalStep = totalStep, create = create, update = update, roles = roles, children = children, contacts = contacts)
            }
        }
    }

    /**
     * Has the same scalar properties as Guardian but no file, roles, children or contacts. So its
     * field indices diverge from Guardian's from the file slot onward.
     */
    data class Me(val __typename: String, val id: String?, val userId: String?, val name: String?, val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?, val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?, val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?, val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val lastLoginDate: Int?, val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?, val totalStep: Int?, val create: Int?, val update: Int?) {
        companion object {
            /**
             * Because file is absent, lastLoginDate sits at index 25 here but at 26 in Guardian,
             * and update at 33 rather than 34. Index-based code written for Guardian cannot be
             * reused against this array.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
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
}
