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

class SsoMicrosoftMutation :
    Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        val QUERY_DOCUMENT: String

        val OPERATION_NAME: OperationName
    }

    data class User(
        val __typename: String,
        val id: String?,
        val firstName: String?,
        val lastName: String?,
        val title: String?,
        val gender: com.telvanex.xplorao2o.type.Gender?,
        val yob: Int?,
        val address1: String?,
        val address2: String?,
        val address3: String?,
        val address4: String?,
        val zip: String?,
        val nationality: String?,
        val phoneNumber: String?,
        val email: String?,
        val notes: String?,
        val passport: String?,
        val passportEmergencyEmail: String?,
        val passportEmergencyPhone: String?,
        val passportExpireDate: String?,
        val bloodType: String?,
        val medicalDisease: String?,
        val temporary: com.telvanex.xplorao2o.type.YesOrNo?,
        val language: String?,
        val status: com.telvanex.xplorao2o.type.FullStatus?,
        val file: File?,
        val bookmarkPlaces: Int?,
        val bookmarkBricks: Int?,
        val preferences: Int?,
        val checksum: Any?,
        val passCategoryId: Int?,
        val create: Int?,
        val update: Int?,
        val lastLogin: Int?,
        val deleted: Int?,
        val roles: List<Role?>?,
        val children: List<Child?>?,
        val contacts: List<Contact?>?,
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Wraps invoke(reader) so Apollo can build a User while parsing a nested response
             * object.
             */
            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
                User(it)
            }

            /**
             * The indexes used below, 0 to 37, must line up with the entries of
             * User.RESPONSE_FIELDS in the same order; a mismatch reads the wrong key or fails the
             * CustomTypeField cast at index 1 or 29.
             */
            operator fun invoke(reader: ResponseReader): User {
                // Same rule as the other readers: __typename is required and a missing value
                // throws here, while every other User field is optional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val firstName = reader.readString(RESPONSE_FIELDS[2])
                val lastName = reader.readString(RESPONSE_FIELDS[3])
                val title = reader.readString(RESPONSE_FIELDS[4])
                // Enum-valued fields (gender, temporary, status) are read as strings and mapped
                // through safeValueOf, so unknown values depend on that mapping rather than
                // failing the read; absent values stay null.
                val gender = reader.readString(RESPONSE_FIELDS[5])?.let{ Gender.safeValueOf(it) }
                val yob = reader.readInt(RESPONSE_FIELDS[6])
                val address1 = reader.readString(RESPONSE_FIELDS[7])
                val address2 = reader.readString(RESPONSE_FIELDS[8])
                val address3 = reader.readString(RESPONSE_FIELDS[9])
                val address4 = reader.readString(RESPONSE_FIELDS[10])
                val zip = reader.readString(RESPONSE_FIELDS[11])
                val nationality = reader.readString(RESPONSE_FIELDS[12])
                val phoneNumber = reader.readString(RESPONSE_FIELDS[13])
                val email = reader.readString(RESPONSE_FIELDS[14])
                val notes = reader.readString(RESPONSE_FIELDS[15])
                val passport = reader.readString(RESPONSE_FIELDS[16])
                val passportEmergencyEmail = reader.readString(RESPONSE_FIELDS[17])
                val passportEmergencyPhone = reader.readString(RESPONSE_FIELDS[18])
                val passportExpireDate = reader.readString(RESPONSE_FIELDS[19])
                val bloodType = reader.readString(RESPONSE_FIELDS[20])
                val medicalDisease = reader.readString(RESPONSE_FIELDS[21])
                val temporary = reader.readString(RESPONSE_FIELDS[22])?.let{ YesOrNo.safeValueOf(it) }
                val language = reader.readString(RESPONSE_FIELDS[23])
                val status = reader.readString(RESPONSE_FIELDS[24])?.let{ FullStatus.safeValueOf(it) }
                val file = reader.readObject<File>(RESPONSE_FIELDS[25]) { reader ->
                    File(reader)
                }
                val bookmarkPlaces = reader.readInt(RESPONSE_FIELDS[26])
                val bookmarkBricks = reader.readInt(RESPONSE_FIELDS[27])
                val preferences = reader.readInt(RESPONSE_FIELDS[28])
                // checksum is a custom scalar read as Any, so its runtime type depends on the
                // adapter registered for that custom type.
                val checksum = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val passCategoryId = reader.readInt(RESPONSE_FIELDS[30])
                val create = reader.readInt(RESPONSE_FIELDS[31])
                val update = reader.readInt(RESPONSE_FIELDS[32])
                val lastLogin = reader.readInt(RESPONSE_FIELDS[33])
                val deleted = reader.readInt(RESPONSE_FIELDS[34])
                // Each list element is read as an object; both the list and its elements are
                // nullable, so a null entry in the response stays a null element instead of being
                // dropped.
                val roles = reader.readList<Role>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role> { reader ->
                        Role(reader)
                    }
                }
                val children = reader.readList<Child>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child> { reader ->
                        Child(reader)
                    }
                }
                val contacts = reader.readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact> { reader ->
                        Contact(reader)
                    }
                }

                return User(
                    __typename = __typename,
                    id = id,
                    firstName = firstName,
                    lastName = lastName,
                    title = title,
                    gender = gender,
                    yob = yob,
                    address1 = address1,
                    address2 = address2,
                    address3 = address3,
                    address4 = address4,
                    zip = zip,
                    nationality = nationality,
                    phoneNumber = phoneNumber,
                    email = email,
                    notes = notes,
                    passport = passport,
                    passportEmergencyEmail = passportEmergencyEmail,
                    passportEmergencyPhone = passportEmergencyPhone,
                    passportExpireDate = passportExpireDate,
                    bloodType = bloodType,
                    medicalDisease = medicalDisease,
                    temporary = temporary,
                    language = language,
                    status = status,
                    file = file,
                    bookmarkPlaces = bookmarkPlaces,
                    bookmarkBricks = bookmarkBricks,
                    preferences = preferences,
                    checksum = checksum,
                    passCategoryId = passCategoryId,
                    create = create,
                    update = update,
                    lastLogin = lastLogin,
                    deleted = deleted,
                    roles = roles,
                    children = children,
                    contacts = contacts,
                )
            }
        }
    }

    /**
     * __typename defaults to "AppVersion" so a Version built in code carries the same type name
     * the server sends; the reader always overrides it with the value from the response.
     */
    data class Version(
        val __typename: String = "AppVersion",
        val id: String?,
        val version: String?,
        val requireUpdate: YesOrNo?,
        val downloadUrl: String?,
        val description: String?,
        val create: Int?,
        val update: Int?

    ) {
        /**
         * Writes the fields in the same order and with the same RESPONSE_FIELDS entries the reader
         * uses, so a Version written here can be read back by invoke(reader) unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke {
                it.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                // id is a custom scalar of type CustomType.ID, so it must go through writeCustom
                // with the CustomTypeField cast; writing it with writeString would skip the custom
                // type adapter used on read.
                it.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    this@Version.id
                )
                it.writeString(
                    RESPONSE_FIELDS[2],
                    version
                )
                // The enum is written back as its rawValue string, the same form the reader passes
                // to safeValueOf, so marshalling then reading keeps the value.
                it.writeString(
                    RESPONSE_FIELDS[3],
                    requireUpdate?.rawValue
                )
                it.writeString(
                    RESPONSE_FIELDS[4],
                    downloadUrl
                )
                it.writeString(
                    RESPONSE_FIELDS[5],
                    description
                )
                it.writeInt(
                    RESPONSE_FIELDS[6],
                    create
                )
                it.writeInt(
                    RESPONSE_FIELDS[7],
                    update
                )
            }

        companion object {

            fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper.invoke {
                Version(it)
            }

            /**
             * Builds a Version from one response object. Every field except __typename may be
             * null, matching the optional flags in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader
            ): Version {
                // __typename is declared non-optional in RESPONSE_FIELDS, so a response without it
                // fails here through !! rather than producing a Version with a missing type name.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val version = reader.readString(RESPONSE_FIELDS[2])
                // requireUpdate is declared with forEnum but read as a plain string and mapped
                // through YesOrNo.safeValueOf, so an unknown server value is handled by
                // safeValueOf instead of throwing during parsing; a null field stays null.
                val requireUpdate =
                    reader.readString(RESPONSE_FIELDS[3])?.let{ YesOrNo.safeValueOf(it) }
                val downloadUrl = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val create = reader.readInt(RESPONSE_FIELDS[6])
                val update = reader.readInt(RESPONSE_FIELDS[7])
                return Version(
                    __typename = __typename,
                    id = id,
                    version = version,
                    requireUpdate = requireUpdate,
                    downloadUrl = downloadUrl,
                    description = description,
                    create = create,
                    update = update
                )
            }

            /**
             * Positions in this array are the contract between the reader and the marshaller:
             * index 0 is __typename, 1 id, 3 requireUpdate, 6 create, 7 update. Inserting or
             * reordering an entry shifts every RESPONSE_FIELDS[n] lookup above, so a field would
             * be read from the wrong key or cast to CustomTypeField on the wrong entry.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString(
                    "version",
                    "version",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "requireUpdate",
                    "requireUpdate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "downloadUrl",
                    "downloadUrl",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "create",
                    "create",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "update",
                    "update",
                    null,
                    true,
                    null
                )
            )

        }

    }

}
