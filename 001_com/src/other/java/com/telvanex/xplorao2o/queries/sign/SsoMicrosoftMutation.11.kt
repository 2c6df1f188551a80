package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The two inputs are the variables declared in QUERY_DOCUMENT, where both are typed as nullable
 * String.
 */
class SsoMicrosoftMutation(
    private val countryCode: Input<String>,
    private val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        /**
         * The name returned here must match the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "SsoMicrosoftMutation"
        }

        /**
         * The dollar sign is produced with ${'$'} so that Kotlin does not treat $countryCode as
         * string interpolation in the raw string. The response is aliased as result, and __authKey
         * is requested alongside the Contacter fragment.
         */
        val QUERY_DOCUMENT: String = """
            mutation SsoMicrosoftMutation(${'$'}countryCode: String, ${'$'}phoneNumber: String) 
            {
              result: _sso_microsoft(countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber){ 
                __typename
                __authKey
                ...Contacter
              }    
            } 
            fragment Contacter on Contacter { 
               __typename
                id
                userId
                name
                nickname
                gender
                birth
                birthStr
                weight
                height
                firstName
                lastName
                countryCode
                city
                address1
                address2
                zipCode
                emailAddress
                countryPhoneCode
                phoneNumber
                mobilePhoneNumber
                faxNumber
                emailConfirm
                description
                status
                file {
                    __typename
                    name
                    path
                    size
                    type
                    creation
                    modification
                }
                lastLoginDate
                changePasswordDate
                loginFailCount
                extra
                xcoin
                currentStep
                totalStep
                create
                update
                roles {
                    __typename
                    id
                    name
                }
                children {
                    __typename
                    id
                    status
                    name
                    firstName
                    lastName
                    avatar {
                        __typename
                        name
                        path
                        size
                        type
                        creation
                        modification
                    }
                    file {
                        __typename
                        name
                        path
                        size
                        type
                        creation
                        modification
                    }
                    birth
                    gender
                    weight
                    height
                    device {
                        __typename
                        id
                        uid
                        status
                        name
                        type
                        five
                        registerPassword
                        payBalance
                        balance
                        currentLatitude
                        currentLongitude
                        currentAccuracy
                        currentPlace
                        currentPlaceId
                        currentDateTime
                        currentFormattedAddress
                        currentLocationUpdated
                        currentStep
                        currentHeartrate
                        step {
                            __typename
                            step
                            heartRate
                            update
                        }
                    }
                    fence {
                        __typename
                        id
                        type
                        latitude
                        longitude
                        accuracy
                        speedLimit
                        place
                        placeId
                        areaLimit
                        radius
                        endureTime
                        wifis
                        aps
                        dateTimeStart
                        dateTimeEnd
                        timeStart
                        timeEnd
                        monday
                        tuesday
                        wednesday
                        thursday
                        friday
                        saturday
                        sunday
                        vacation
                        description
                        status
                        alertTogether
                        file {
                            __typename
                            name
                            path
                            size
                            type
                            creation
                            modification
                        }
                        create
                        update
                    }
                }
                contacts {
                    __typename
                    id
                    relationship
                    contacter {
                        __typename
                        id
                        flag
                        contactNote
                        description
                        create
                        update
                        user {
                            __typename
                            id
                        }
                        contacter {
                            __typename
                            id
                            userId
                            name
                            nickname
                            gender
                            birth
                            birthStr
                            weight
                            height
                            firstName
                            lastName
                            countryCode
                            city
                            address1
                            address2
                            zipCode
                            emailAddress
                            countryPhoneCode
                            phoneNumber
                            mobilePhoneNumber
                            faxNumber
                            emailConfirm
                            description
                            status
                            file {
                                __typename
                                name
                                path
                                size
                                type
                                creation
                                modification
                            }
                            lastLoginDate
                            changePasswordDate
                            loginFailCount
                            extra
                            xcoin
                            currentStep
                            totalStep
                            create
                            update
                        }
                    }
                }
            }
        """.trimIndent()
    }

    /**
     * The fields follow the order of the Contacter fragment selection, which is also the order of
     * RESPONSE_FIELDS. A field that is added or removed has to be updated in the constructor,
     * RESPONSE_FIELDS, marshaller and invoke together.
     */
    class Contacter(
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

        // Null-safe: a null property contributes 0
        override fun hashCode(): Int {
            // The hash combines every property in declaration order, multiplying by 31 at each
            // step. With only __typename "A" set, the first step gives 65, and each null field
            // then multiplies by 31 and adds 0. Changing the field order changes the hash.
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + birth.hashCode()
            result = 31 * result + birthStr.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + address1.hashCode()
            result = 31 * result + address2.hashCode()
            result = 31 * result + zipCode.hashCode()
            result = 31 * result + emailAddress.hashCode()
            result = 31 * result + countryPhoneCode.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + mobilePhoneNumber.hashCode()
            result = 31 * result + faxNumber.hashCode()
            result = 31 * result + emailConfirm.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + file.hashCode()
            result = 31 * result + lastLoginDate.hashCode()
            result = 31 * result + changePasswordDate.hashCode()
            result = 31 * result + loginFailCount.hashCode()
            // Extra is of type Any?, so its contribution depends on the runtime value's own
            // hashCode.
            result = 31 * result + extra.hashCode()
            result = 31 * result + xcoin.hashCode()
            result = 31 * result + currentStep.hashCode()
            result = 31 * result + totalStep.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + update.hashCode()
            // The list hashes include the elements, so two lists with the same items in a
            // different order give different hashes.
            result = 31 * result + roles.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + contacts.hashCode()
            return result
        }

        /**
         * The writes use the same indices as the reads in invoke, so that marshalling and then
         * mapping again gives back the same values.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Index 1 is cast to CustomTypeField because id is written as a custom scalar. The
                // invoke reader reads this slot with the matching readCustomType, so the two sides
                // must change together.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written as their rawValue string, which mirrors the safeValueOf
                // decoding in the reader. A null enum is written as a null string.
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
                // A null file passes a null marshaller, so the writer receives null for this
                // object field.
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                // Extra is declared as Any?, so its value is written as a custom scalar. The
                // writer, not this class, decides how that value is encoded.
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                // A null list and an empty list are written differently. Null skips the forEach
                // entirely, while an empty list loops zero times. Null items within a list are
                // written as null objects, not dropped.
                writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            /**
             * This wraps invoke so the class can be passed wherever a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { invoke(it) }

            // Reads a Contacter field by field, in RESPONSE_FIELDS order
            operator fun invoke(reader: ResponseReader): Contacter {
                // The reader must be called in RESPONSE_FIELDS order because the arguments are
                // positional. Swapping two reads of the same kind, such as two readString calls,
                // would still compile but silently put each value into the other property.
                return Contacter(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10]),
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15]),
                    reader.readString(RESPONSE_FIELDS[16]),
                    reader.readString(RESPONSE_FIELDS[17]),
                    reader.readString(RESPONSE_FIELDS[18]),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21]),
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    reader.readObject(RESPONSE_FIELDS[25], object : ResponseReader.ObjectReader<File4> {
                        // A new File4 mapper is created for each read. The nested object is read
                        // with its own reader, scoped to the file selection.
                        override fun read(it: ResponseReader) = File4.Mapper().map(it)
                    }),
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList(RESPONSE_FIELDS[35], object : ResponseReader.ListReader<Role4> {
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Role4> {
                            override fun read(it: ResponseReader) = Role4.Mapper().map(it)
                        })
                    }),
                    reader.readList(RESPONSE_FIELDS[36], object : ResponseReader.ListReader<Child4> {
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Child4> {
                            override fun read(it: ResponseReader) = Child4.Mapper().map(it)
                        })
                    }),
                    reader.readList(RESPONSE_FIELDS[37], object : ResponseReader.ListReader<Contact4> {
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Contact4> {
                            override fun read(it: ResponseReader) = Contact4.Mapper().map(it)
                        })
                    })
                )
            }

            /**
             * The marshaller and the invoke reader both index into this array by position. Slot 1
             * and slot 29 must hold ResponseField.CustomTypeField instances, or the casts in both
             * places throw a ClassCastException. Reading it before it has been assigned throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }
    }
}
