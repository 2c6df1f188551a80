package com.telvanex.xplorao2o.queries.sign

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
 * Data is used for both the response data type and the wrapped view, so no conversion happens
 * between them.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName

        val QUERY_DOCUMENT: String
    }

    /**
     * Guardian entry of the response, including its roles, children and contacts.
     */
    data class Guardian(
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
        val file: File1?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role1?>?,
        val children: List<Child1?>?,
        val contacts: List<Contact?>?
    ) {
        /** Writes the fields in the order of RESPONSE_FIELDS. */
        fun marshaller(): ResponseFieldMarshaller {
            // Indexes here must match the constructor argument order in invoke below; shifting one
            // field means renumbering both sides, or values land in the wrong properties without
            // any error when the types agree.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
                // id is written as a custom scalar, so RESPONSE_FIELDS[1] must stay a
                // CustomTypeField or this cast throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2]!!, userId)
                writer.writeString(RESPONSE_FIELDS[3]!!, name)
                writer.writeString(RESPONSE_FIELDS[4]!!, nickname)
                writer.writeString(RESPONSE_FIELDS[5]!!, gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6]!!, birth)
                writer.writeString(RESPONSE_FIELDS[7]!!, birthStr)
                writer.writeString(RESPONSE_FIELDS[8]!!, weight)
                writer.writeString(RESPONSE_FIELDS[9]!!, height)
                writer.writeString(RESPONSE_FIELDS[10]!!, firstName)
                writer.writeString(RESPONSE_FIELDS[11]!!, lastName)
                writer.writeString(RESPONSE_FIELDS[12]!!, countryCode)
                writer.writeString(RESPONSE_FIELDS[13]!!, city)
                writer.writeString(RESPONSE_FIELDS[14]!!, address1)
                writer.writeString(RESPONSE_FIELDS[15]!!, address2)
                writer.writeString(RESPONSE_FIELDS[16]!!, zipCode)
                writer.writeString(RESPONSE_FIELDS[17]!!, emailAddress)
                writer.writeString(RESPONSE_FIELDS[18]!!, countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19]!!, phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20]!!, mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21]!!, faxNumber)
                writer.writeString(RESPONSE_FIELDS[22]!!, emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23]!!, description)
                writer.writeString(RESPONSE_FIELDS[24]!!, status?.rawValue)
                // A null file writes a null object rather than omitting the field.
                writer.writeObject(RESPONSE_FIELDS[25]!!, file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26]!!, lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27]!!, changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28]!!, loginFailCount)
                // Index 29 must also be a CustomTypeField; extra is Any? and passes through the
                // custom type adapter unchanged.
                writer.writeCustom(RESPONSE_FIELDS[29]!! as ResponseField.CustomTypeField,
                    extra)
                writer.writeInt(RESPONSE_FIELDS[30]!!, xcoin)
                writer.writeInt(RESPONSE_FIELDS[31]!!, currentStep)
                writer.writeInt(RESPONSE_FIELDS[32]!!, totalStep)
                writer.writeInt(RESPONSE_FIELDS[33]!!, create)
                writer.writeInt(RESPONSE_FIELDS[34]!!, update)
                // A null list is written as null; null items inside a list are written as null
                // objects, so list length is kept on a round trip.
                writer.writeList(RESPONSE_FIELDS[35]!!, roles) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
                writer.writeList(RESPONSE_FIELDS[36]!!, children) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
                writer.writeList(RESPONSE_FIELDS[37]!!, contacts) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
            }
        }

        companion object {
            /**
             * Holds 38 entries, indexes 0 to 37, one per constructor parameter in declaration
             * order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Wraps invoke so Guardian can be passed wherever Apollo expects a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { invoke(it) }

            /** Reads the fields in the order of RESPONSE_FIELDS. */
            operator fun invoke(reader: ResponseReader): Guardian {
                // Only __typename is forced non-null with !!, so a response missing it throws
                // here, while every other field may come back null.
                return Guardian(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let{ Gender.safeValueOf(it) },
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
                    reader.readString(RESPONSE_FIELDS[22])?.let{ YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let{ FullStatus.safeValueOf(it) },
                    reader.readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
                        File1.invoke(reader)}
                    ,
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType(RESPONSE_FIELDS[29]!! as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
                        reader.readObject<Role1> { reader -> Role1.invoke(reader) }},
                    reader.readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
                        reader.readObject<Child1> { reader -> Child1.invoke(reader) }},
                    reader.readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
                        reader.readObject<Contact> { reader -> Contact.invoke(reader) }})
            }
        }
    }

    /**
     * Carries the same fields as Guardian but with the File3, Role3, Child3 and Contact3 nested
     * types; it is a plain class, so it has no generated equals, hashCode or copy.
     */
    class Me(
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
        val file: File3?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role3?>?,
        val children: List<Child3?>?,
        val contacts: List<Contact3?>?
    ) {
        companion object {
            /**
             * Must list fields in the same order as the constructor parameters, as Guardian's
             * does.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>
        }
    }
}
