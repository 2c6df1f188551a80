package com.telvanex.xplorao2o.queries.sign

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
 * The same Data type serves as both the raw and the wrapped result type, so no conversion step
 * sits between parsing and the value returned to callers.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    /**
     * Parsed form of a contact record; every property except _id is nullable, matching the
     * nullable flags in RESPONSE_FIELDS.
     */
    class Contacter(
        val _id: String,
        val city: String?,
        val cityName: String?,
        val country: String?,
        val countryName: String?,
        val gender: Gender?,
        val countryTelephone: Int?,
        val dateBirth: String?,
        val mail: String?,
        val firstName: String?,
        val lastName: String?,
        val lastName2: String?,
        val fullName: String?,
        val alias: String?,
        val address: String?,
        val address2: String?,
        val address3: String?,
        val telephone: String?,
        val telephone2: String?,
        val nationality: String?,
        val nationalityName: String?,
        val carer: String?,
        val consent: YesOrNo?,
        val paternityLeave: String?,
        val status: FullStatus?,
        val file: File4?,
        val countryFiscal: Int?,
        val countryIdentifier: Int?,
        val countryContact: Int?,
        val count: Any?,
        val countryVAT: Int?,
        val groupOrderCount: Int?,
        val unconfirmedCount: Int?,
        val emailsSended: Int?,
        val lastGroupOrderId: Int?,
        val roles: List<String?>?,
        val children: List<String?>?,
        val contacts: List<Contacts?>?
    ) {
        companion object {

            /**
             * Order matters: invoke reads by index, so entry 29 must stay the FLOAT custom type
             * and entry 1 the TRIMMEDSTRING one, or the casts to CustomTypeField will fail.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null),
                ResponseField.forCustomType("city", "city", null, true, CustomType.TRIMMEDSTRING, null),
                ResponseField.forString("cityName", "cityName", null, true, null),
                ResponseField.forString("country", "country", null, true, null),
                ResponseField.forString("countryName", "countryName", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
                ResponseField.forInt("countryTelephone", "countryTelephone", null, true, null),
                ResponseField.forString("dateBirth", "dateBirth", null, true, null),
                ResponseField.forString("mail", "mail", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("lastName2", "lastName2", null, true, null),
                ResponseField.forString("fullName", "fullName", null, true, null),
                ResponseField.forString("alias", "alias", null, true, null),
                ResponseField.forString("address", "address", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("address3", "address3", null, true, null),
                ResponseField.forString("telephone", "telephone", null, true, null),
                ResponseField.forString("telephone2", "telephone2", null, true, null),
                ResponseField.forString("nationality", "nationality", null, true, null),
                ResponseField.forString("nationalityName", "nationalityName", null, true, null),
                ResponseField.forString("carer", "carer", null, true, null),
                ResponseField.forString("consent", "consent", null, true, null),
                ResponseField.forString("paternityLeave", "paternityLeave", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("countryFiscal", "countryFiscal", null, true, null),
                ResponseField.forInt("countryIdentifier", "countryIdentifier", null, true, null),
                ResponseField.forInt("countryContact", "countryContact", null, true, null),
                ResponseField.forCustomType("count", "count", null, true, CustomType.FLOAT, null),
                ResponseField.forInt("countryVAT", "countryVAT", null, true, null),
                ResponseField.forInt("groupOrderCount", "groupOrderCount", null, true, null),
                ResponseField.forInt("unconfirmedCount", "unconfirmedCount", null, true, null),
                ResponseField.forInt("emailsSended", "emailsSended", null, true, null),
                ResponseField.forInt("lastGroupOrderId", "lastGroupOrderId", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )

            /**
             * Reads fields strictly by position in RESPONSE_FIELDS, so each index here must match
             * the order of that array; inserting or removing an entry there shifts every later
             * index and silently reads the wrong field.
             */
            operator fun invoke(reader: ResponseReader): Contacter = reader.run {
                // Index 0 is the only field declared non-nullable in RESPONSE_FIELDS, so a missing
                // or null _id fails the whole Contacter read here instead of producing a partial
                // object.
                val _id = readString(RESPONSE_FIELDS[0])!!
                // The cast succeeds only because entry 1 was built with forCustomType; declaring
                // it with forString would make this line throw ClassCastException.
                val city = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val cityName = readString(RESPONSE_FIELDS[2])
                val country = readString(RESPONSE_FIELDS[3])
                val countryName = readString(RESPONSE_FIELDS[4])
                // Enum fields arrive as strings and go through safeValueOf only when present, so a
                // null from the server stays null rather than being mapped to an enum value.
                val gender = readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
                val countryTelephone = readInt(RESPONSE_FIELDS[6])
                val dateBirth = readString(RESPONSE_FIELDS[7])
                val mail = readString(RESPONSE_FIELDS[8])
                val firstName = readString(RESPONSE_FIELDS[9])
                val lastName = readString(RESPONSE_FIELDS[10])
                val lastName2 = readString(RESPONSE_FIELDS[11])
                val fullName = readString(RESPONSE_FIELDS[12])
                val alias = readString(RESPONSE_FIELDS[13])
                val address = readString(RESPONSE_FIELDS[14])
                val address2 = readString(RESPONSE_FIELDS[15])
                val address3 = readString(RESPONSE_FIELDS[16])
                val telephone = readString(RESPONSE_FIELDS[17])
                val telephone2 = readString(RESPONSE_FIELDS[18])
                val nationality = readString(RESPONSE_FIELDS[19])
                val nationalityName = readString(RESPONSE_FIELDS[20])
                val carer = readString(RESPONSE_FIELDS[21])
                val consent = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
                val paternityLeave = readString(RESPONSE_FIELDS[23])
                val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
                // The lambda only runs when the file object is present; a null file gives a null
                // result without calling File4.invoke.
                val file = readObject<File4>(RESPONSE_FIELDS[25]) {
                    File4.invoke(it)
                }
                val countryFiscal = readInt(RESPONSE_FIELDS[26])
                val countryIdentifier = readInt(RESPONSE_FIELDS[27])
                val countryContact = readInt(RESPONSE_FIELDS[28])
                // Read as Any because the FLOAT custom type's runtime class depends on the adapter
                // registered for it, so callers must check the type before using count as a
                // number.
                val count = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val countryVAT = readInt(RESPONSE_FIELDS[30])
                val groupOrderCount = readInt(RESPONSE_FIELDS[31])
                val unconfirmedCount = readInt(RESPONSE_FIELDS[32])
                val emailsSended = readInt(RESPONSE_FIELDS[33])
                val lastGroupOrderId = readInt(RESPONSE_FIELDS[34])
                // The list itself may be null when absent, and individual elements may also be
                // null, hence List<String?>? on the property.
                val roles = readList<String>(RESPONSE_FIELDS[35]) {
                    it.readString()
                }
                val children = readList<String>(RESPONSE_FIELDS[36]) {
                    it.readString()
                }
                // Each element is read as a nested object through Contacts.invoke, so a null
                // element inside the list stays null instead of being skipped.
                val contacts = readList<Contacts>(RESPONSE_FIELDS[37]) {
                    it.readObject {
                        Contacts.invoke(it)
                    }
                }
                Contacter(
                    _id = _id,
                    city = city,
                    cityName = cityName,
                    country = country,
                    countryName = countryName,
                    gender = gender,
                    countryTelephone = countryTelephone,
                    dateBirth = dateBirth,
                    mail = mail,
                    firstName = firstName,
                    lastName = lastName,
                    lastName2 = lastName2,
                    fullName = fullName,
                    alias = alias,
                    address = address,
                    address2 = address2,
                    address3 = address3,
                    telephone = telephone,
                    telephone2 = telephone2,
                    nationality = nationality,
                    nationalityName = nationalityName,
                    carer = carer,
                    consent = consent,
                    paternityLeave = paternityLeave,
                    status = status,
                    file = file,
                    countryFiscal = countryFiscal,
                    countryIdentifier = countryIdentifier,
                    countryContact = countryContact,
                    count = count,
                    countryVAT = countryVAT,
                    groupOrderCount = groupOrderCount,
                    unconfirmedCount = unconfirmedCount,
                    emailsSended = emailsSended,
                    lastGroupOrderId = lastGroupOrderId,
                    roles = roles,
                    children = children,
                    contacts = contacts
                )
            }

            /**
             * Wraps invoke so Contacter can be used wherever the library expects a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * Root result of the mutation; connect360 is nullable, so callers must handle a null result
     * even when the response itself parses.
     */
    data class Data(val connect360: Connect360?) : Operation.Data {
        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("connect360", "connect360", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // Delegates to Connect360.invoke only when the field is present, so a null
                // connect360 in the response gives Data(null) rather than an error.
                val connect360 = readObject<Connect360>(RESPONSE_FIELDS[0]) {
                    Connect360.invoke(it)
                }
                Data(connect360 = connect360)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }

        /**
         * Writes back using the same RESPONSE_FIELDS entry used for reading, so the serialized key
         * always matches the parsed one; a null connect360 is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeObject(RESPONSE_FIELDS[0], connect360?.marshaller())
        }
    }
}
