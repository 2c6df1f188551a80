package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Mutation taking phoneNumber and emailAddress as Input values. The Input wrapper lets either one
 * be left out of the request rather than sent as null.
 */
class SignInWithEmailOrPhoneMutation(
    private val phoneNumber: Input<String>,
    private val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    /**
     * Response model for one object in this mutation's result. Its shape mirrors RESPONSE_FIELDS
     * exactly. All fields except __typename are nullable because their entries are marked
     * optional.
     */
    class Ward(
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
        val file: File2?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role2?>?,
        val children: List<Child2?>?,
        val contacts: List<Contact1?>?
    ) {

        /**
         * Standard 31-multiplier hash over every property, in declaration order, with null counted
         * as 0. Int overflow simply wraps. Reordering these lines changes every hash value, so
         * keep the order stable if hashes are stored or compared across runs.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (birth?.hashCode() ?: 0)
            result = 31 * result + (birthStr?.hashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (address1?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (emailAddress?.hashCode() ?: 0)
            result = 31 * result + (countryPhoneCode?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
            result = 31 * result + (faxNumber?.hashCode() ?: 0)
            result = 31 * result + (emailConfirm?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (file?.hashCode() ?: 0)
            result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
            result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
            result = 31 * result + (loginFailCount?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (xcoin?.hashCode() ?: 0)
            result = 31 * result + (currentStep?.hashCode() ?: 0)
            result = 31 * result + (totalStep?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            result = 31 * result + (roles?.hashCode() ?: 0)
            result = 31 * result + (children?.hashCode() ?: 0)
            result = 31 * result + (contacts?.hashCode() ?: 0)
            return result
        }

        /**
         * Writes each property back out through the response field at the same index used for
         * reading. Index N here must stay the same field as index N in RESPONSE_FIELDS and in
         * invoke. Shifting one entry misaligns every later field.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Ward.__typename)
            // The cast holds only because entry 1 is built with forCustomType. If that entry
            // changes to a plain field kind, this cast fails at runtime, and so does the one in
            // invoke.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Ward.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Ward.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Ward.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Ward.nickname)
            // Enums go out as their rawValue, not their Kotlin name, so that safeValueOf in invoke
            // can read them back. A null enum writes null.
            writer.writeString(RESPONSE_FIELDS[5], this@Ward.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@Ward.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Ward.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Ward.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Ward.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Ward.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Ward.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Ward.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Ward.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Ward.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Ward.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Ward.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Ward.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Ward.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Ward.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Ward.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Ward.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@Ward.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Ward.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Ward.status?.rawValue)
            // A null file writes a null object. Otherwise the nested File2 marshaller writes its
            // own fields under this one.
            writer.writeObject(RESPONSE_FIELDS[25], this@Ward.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@Ward.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Ward.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@Ward.loginFailCount)
            // Entry 29 is also a forCustomType (JSON) entry, so the cast is valid. The value is
            // passed through as Any, and the custom type adapter decides how it is written.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Ward.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@Ward.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@Ward.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Ward.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@Ward.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@Ward.update)
            // A null list reaches the lambda as null, and the forEach is skipped. A null element
            // inside a list is still written, as a null object, so list length and positions
            // survive a round trip.
            writer.writeList(RESPONSE_FIELDS[35], this@Ward.roles) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@Ward.children) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@Ward.contacts) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }

        /**
         * RESPONSE_FIELDS, invoke and marshaller are kept in step by index, 0 to 37. Adding a
         * property means inserting it at the same position in all three, plus the constructor and
         * hashCode.
         */
        companion object {
            // One entry per property, in the order they are read and written.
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
             * Adapter so the library can call invoke through the ResponseFieldMapper interface. A
             * new mapper is created on each call.
             */
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper { invoke(it) }

            /**
             * Builds a Ward by reading fields in the same order as RESPONSE_FIELDS. Only
             * __typename is forced non-null with !!, matching its non-optional entry, so a
             * response without it throws here. Every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): Ward = Ward(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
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
                file = reader.readObject<File2>(RESPONSE_FIELDS[25]) { reader ->
                    File2.Mapper().map(reader)
                },
                lastLoginDate = reader.readInt(RESPONSE_FIELDS[26]),
                changePasswordDate = reader.readInt(RESPONSE_FIELDS[27]),
                loginFailCount = reader.readInt(RESPONSE_FIELDS[28]),
                extra = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                xcoin = reader.readInt(RESPONSE_FIELDS[30]),
                currentStep = reader.readInt(RESPONSE_FIELDS[31]),
                totalStep = reader.readInt(RESPONSE_FIELDS[32]),
                create = reader.readInt(RESPONSE_FIELDS[33]),
                update = reader.readInt(RESPONSE_FIELDS[34]),
                roles = reader.readList<Role2>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role2> { reader ->
                        Role2.Mapper().map(reader)
                    }
                },
                children = reader.readList<Child2>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child2> { reader ->
                        Child2.Mapper().map(reader)
                    }
                },
                contacts = reader.readList<Contact1>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact1> { reader ->
                        Contact1.Mapper().map(reader)
                    }
                }
            )
        }
    }
}
