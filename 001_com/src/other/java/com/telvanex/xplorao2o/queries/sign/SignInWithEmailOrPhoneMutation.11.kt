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
 * Both variables are Input<String>, so each one can be left out of the request entirely instead of
 * being sent as null.
 */
class SignInWithEmailOrPhoneMutation(
    val phoneNumber: Input<String>,
	val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object

    /**
     * Contacter mirrors a selection set in the response: only __typename is required, and every
     * other field may be null.
     */
    data class Contacter(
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
        val file: File4?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role4?>?,
        val children: List<Child4?>?,
        val contacts: List<Contact4?>?
    ) {
        /**
         * Writes every field in the same index order used by RESPONSE_FIELDS and invoke(); each
         * index must refer to the same field in all three places, or values will be written under
         * the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Contacter.__typename)
            // The cast to CustomTypeField must stay in step with the forCustomType entry at index
            // 1; if that entry becomes a plain field, this cast fails at runtime with a
            // ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contacter.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Contacter.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Contacter.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Contacter.nickname)
            // Enums are written through rawValue so the string sent out matches the string that
            // safeValueOf reads back in invoke().
            writer.writeString(RESPONSE_FIELDS[5], this@Contacter.gender?.rawValue)
            // birth and the other date-like fields, lastLoginDate, changePasswordDate, create and
            // update, are declared as plain Int here, so any value outside the Int range cannot be
            // carried by them.
            writer.writeInt(RESPONSE_FIELDS[6], this@Contacter.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Contacter.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Contacter.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Contacter.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Contacter.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Contacter.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Contacter.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Contacter.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Contacter.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Contacter.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Contacter.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Contacter.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Contacter.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Contacter.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Contacter.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Contacter.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@Contacter.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Contacter.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Contacter.status?.rawValue)
            // When file is null a null marshaller is passed, so the field is written as null
            // instead of being left out.
            writer.writeObject(RESPONSE_FIELDS[25], this@Contacter.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@Contacter.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Contacter.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@Contacter.loginFailCount)
            // extra is the CustomType.ANY scalar, so whatever object the adapter produced is
            // written back as is; no shape is enforced on it at this point.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Contacter.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@Contacter.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@Contacter.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Contacter.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@Contacter.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@Contacter.update)
            // A null roles list is passed straight to writeList, and the forEach is skipped; a
            // null element inside the list is written as a null object, not dropped, so list
            // length and positions survive a round trip.
            writer.writeList(RESPONSE_FIELDS[35], this@Contacter.roles) { value, listItemWriter ->
                value?.forEach { role ->
                    listItemWriter.writeObject(role?.marshaller())
                }
            }
            // Same rule as roles: a null list stays null, and null entries are kept in place.
            writer.writeList(RESPONSE_FIELDS[36], this@Contacter.children) { value, listItemWriter ->
                value?.forEach { child ->
                    listItemWriter.writeObject(child?.marshaller())
                }
            }
            // Same rule as roles: a null list stays null, and null entries are kept in place.
            writer.writeList(RESPONSE_FIELDS[37], this@Contacter.contacts) { value, listItemWriter ->
                value?.forEach { contact ->
                    listItemWriter.writeObject(contact?.marshaller())
                }
            }
        }

        /**
         * Adding, removing or reordering an entry in RESPONSE_FIELDS means shifting every index
         * after it in both marshaller() and invoke(). For example, inserting a field at index 3
         * moves nickname from 4 to 5 in every place it is used.
         */
        companion object {
            // Field order matches the indices used by marshaller() and invoke().
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                            responseName = "id",
                            fieldName = "id",
                            arguments = emptyMap(),
                            optional = true,
                            scalarType = CustomType.INT64,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "userId",
                            fieldName = "userId",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "name",
                            fieldName = "name",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "nickname",
                            fieldName = "nickname",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "gender",
                            fieldName = "gender",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "birth",
                            fieldName = "birth",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "birthStr",
                            fieldName = "birthStr",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "weight",
                            fieldName = "weight",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "height",
                            fieldName = "height",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "firstName",
                            fieldName = "firstName",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "lastName",
                            fieldName = "lastName",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "countryCode",
                            fieldName = "countryCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "city",
                            fieldName = "city",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "address1",
                            fieldName = "address1",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "address2",
                            fieldName = "address2",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "zipCode",
                            fieldName = "zipCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "emailAddress",
                            fieldName = "emailAddress",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "countryPhoneCode",
                            fieldName = "countryPhoneCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "phoneNumber",
                            fieldName = "phoneNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "mobilePhoneNumber",
                            fieldName = "mobilePhoneNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "faxNumber",
                            fieldName = "faxNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "emailConfirm",
                            fieldName = "emailConfirm",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "description",
                            fieldName = "description",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "status",
                            fieldName = "status",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forObject(
                            responseName = "file",
                            fieldName = "file",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "lastLoginDate",
                            fieldName = "lastLoginDate",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "changePasswordDate",
                            fieldName = "changePasswordDate",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "loginFailCount",
                            fieldName = "loginFailCount",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                            responseName = "extra",
                            fieldName = "extra",
                            arguments = emptyMap(),
                            optional = true,
                            scalarType = CustomType.ANY,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "xcoin",
                            fieldName = "xcoin",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "currentStep",
                            fieldName = "currentStep",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "totalStep",
                            fieldName = "totalStep",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "create",
                            fieldName = "create",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "update",
                            fieldName = "update",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "roles",
                            fieldName = "roles",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "children",
                            fieldName = "children",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "contacts",
                            fieldName = "contacts",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * Reads fields by the same indices as marshaller(), so a Contacter written by
             * marshaller() and read back here keeps every value, provided the indices line up.
             */
            operator fun invoke(reader: ResponseReader): Contacter = reader.run {
                // __typename is declared non-optional in RESPONSE_FIELDS, so a missing or null
                // value is treated as a broken response and fails here with a NullPointerException
                // instead of producing a Contacter.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // id is declared as CustomType.INT64 but read as String, so the configured adapter
                // for that scalar decides how the number is turned into text; changing the generic
                // type here without changing the adapter breaks the read.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = readString(RESPONSE_FIELDS[2])
                val name = readString(RESPONSE_FIELDS[3])
                val nickname = readString(RESPONSE_FIELDS[4])
                // Enum fields are read as raw strings and converted with safeValueOf; a null
                // string stays null, while an unknown string goes to whatever safeValueOf returns
                // for values it does not recognise.
                val gender = readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
                val birth = readInt(RESPONSE_FIELDS[6])
                val birthStr = readString(RESPONSE_FIELDS[7])
                val weight = readString(RESPONSE_FIELDS[8])
                val height = readString(RESPONSE_FIELDS[9])
                val firstName = readString(RESPONSE_FIELDS[10])
                val lastName = readString(RESPONSE_FIELDS[11])
                val countryCode = readString(RESPONSE_FIELDS[12])
                val city = readString(RESPONSE_FIELDS[13])
                val address1 = readString(RESPONSE_FIELDS[14])
                val address2 = readString(RESPONSE_FIELDS[15])
                val zipCode = readString(RESPONSE_FIELDS[16])
                val emailAddress = readString(RESPONSE_FIELDS[17])
                val countryPhoneCode = readString(RESPONSE_FIELDS[18])
                val phoneNumber = readString(RESPONSE_FIELDS[19])
                val mobilePhoneNumber = readString(RESPONSE_FIELDS[20])
                val faxNumber = readString(RESPONSE_FIELDS[21])
                // Same conversion as gender: null on the wire gives a null emailConfirm, and any
                // other string goes through YesOrNo.safeValueOf.
                val emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
                val description = readString(RESPONSE_FIELDS[23])
                // Same conversion as gender: null on the wire gives a null status, and any other
                // string goes through FullStatus.safeValueOf.
                val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
                // file is an optional nested object; if it is absent the lambda is not run and
                // file stays null, which marshaller() mirrors with file?.marshaller().
                val file = readObject<File4>(RESPONSE_FIELDS[25]) { reader ->
                    File4(reader)
                }
                val lastLoginDate = readInt(RESPONSE_FIELDS[26])
                val changePasswordDate = readInt(RESPONSE_FIELDS[27])
                val loginFailCount = readInt(RESPONSE_FIELDS[28])
                // The value comes back as whatever the ANY adapter decodes, for example a map, a
                // list or a primitive, so callers must check its type before using it.
                val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = readInt(RESPONSE_FIELDS[30])
                val currentStep = readInt(RESPONSE_FIELDS[31])
                val totalStep = readInt(RESPONSE_FIELDS[32])
                val create = readInt(RESPONSE_FIELDS[33])
                val update = readInt(RESPONSE_FIELDS[34])
                // Each list element is read as a nested object through its own Role4 reader; the
                // element type declared here must match the element type written by marshaller().
                val roles = readList<Role4>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role4> { reader ->
                        Role4(reader)
                    }
                }
                // Children are decoded the same way as roles, each element through Child4(reader).
                val children = readList<Child4>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child4> { reader ->
                        Child4(reader)
                    }
                }
                // Contacts are decoded the same way as roles, each element through
                // Contact4(reader).
                val contacts = readList<Contact4>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact4> { reader ->
                        Contact4(reader)
                    }
                }
                // Every argument is passed by name, so the constructor parameter order does not
                // have to match the order of the RESPONSE_FIELDS indices.
                Contacter(
                        __typename = __typename,
                        id = id,
                        userId = userId,
                        name = name,
                        nickname = nickname,
                        gender = gender,
                        birth = birth,
                        birthStr = birthStr,
                        weight = weight,
                        height = height,
                        firstName = firstName,
                        lastName = lastName,
                        countryCode = countryCode,
                        city = city,
                        address1 = address1,
                        address2 = address2,
                        zipCode = zipCode,
                        emailAddress = emailAddress,
                        countryPhoneCode = countryPhoneCode,
                        phoneNumber = phoneNumber,
                        mobilePhoneNumber = mobilePhoneNumber,
                        faxNumber = faxNumber,
                        emailConfirm = emailConfirm,
                        description = description,
                        status = status,
                        file = file,
                        lastLoginDate = lastLoginDate,
                        changePasswordDate = changePasswordDate,
                        loginFailCount = loginFailCount,
                        extra = extra,
                        xcoin = xcoin,
                        currentStep = currentStep,
                        totalStep = totalStep,
                        create = create,
                        update = update,
                        roles = roles,
                        children = children,
                        contacts = contacts
                )
            }

            /**
             * Wraps invoke() as a ResponseFieldMapper so this type can be handed to the Apollo
             * reading machinery; no other logic is added.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }
}
