/*
 * A GraphQL mutation class, built from four strings, carries two nested user record types that
 * move user data between Apollo's response format and Kotlin objects. Me2 makes a full round trip.
 * Its companion invoke reads every field from a ResponseReader into a new instance, and its
 * marshaller writes the same fields back out. Both sides find each field by position in one shared
 * RESPONSE_FIELDS array, so that array, the constructor and the marshaller must keep the same
 * order. Me3 holds only the scalar and enum user fields, keeps them private, and shows them to
 * other code only through toString, equals and hashCode.
 */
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
 * The four constructor values are private, non-null Strings, so no caller can pass null for any of
 * them. The class names Data as both the operation's data type and its result type, and uses plain
 * Operation.Variables for its variables.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Every property except __typename is nullable, which matches RESPONSE_FIELDS, where only
     * __typename is built with optional set to false. invoke passes values to this constructor by
     * position. Adding, removing or moving a property therefore means changing the constructor
     * call in invoke, the marshaller and RESPONSE_FIELDS together. If only one of them changes,
     * values land in the wrong properties.
     */
    data class Me2(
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
        val file: File5?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<String?>?,
        val children: List<Child3?>?,
        val contacts: List<Contact3?>?
    ) {
        /**
         * Writes one field per RESPONSE_FIELDS entry, in index order, and each call pairs an index
         * with the property at the same position in the constructor. If an index is off by one, a
         * value is written under a neighbouring field's name: writing nickname at index 3, for
         * example, would emit it as name. Null properties are passed straight through, so the
         * writer receives null for that field.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField. It succeeds because
            // entry 1 is built with forCustomType and CustomType.ID. If this entry were rebuilt
            // with forString, the cast would throw ClassCastException each time an instance is
            // marshalled.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], userId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], nickname)
            // An enum is written as its rawValue string, and a null enum writes null. invoke reads
            // the same field back with readString and converts it with Gender.safeValueOf, so both
            // directions depend on the raw string form.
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
            // The nested file object is written through File5's own marshaller. When file is null,
            // the safe call yields null and writeObject receives null instead of a marshaller.
            writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
            // Index 29 is the second custom-type entry, declared as CustomType.JSON, and is cast
            // the same way as index 1. The property is typed Any?, so the writer decides how the
            // value is encoded for that custom type.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[30], xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], create)
            writer.writeInt(RESPONSE_FIELDS[34], update)
            // The values?.forEach guard handles a null list handed to the lambda by doing nothing.
            // A null element inside a non-null roles list is still passed to writeString, so
            // element nulls keep their positions.
            writer.writeList(RESPONSE_FIELDS[35], roles) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeString(value) }
            }
            // Each child is written through its own marshaller. A null element becomes
            // writeObject(null) rather than being skipped, which keeps the list's length and
            // positions. The contacts list below follows the same pattern.
            writer.writeList(RESPONSE_FIELDS[36], children) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[37], contacts) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            /**
             * Holds 38 entries, indices 0 to 37, in the same order as the constructor parameters.
             * Each entry repeats the name for response name and field name, has no arguments,
             * gives the optional flag and has no conditions. Index 0 (__typename) is the only
             * required entry. Indices 1 and 29 are custom types, 5, 22 and 24 are enums, 25 is an
             * object, and 35 to 37 are lists. Both invoke and the marshaller read positions from
             * here.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
                    com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    com.apollographql.apollo.api.ResponseField.forString("userId", "userId", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("nickname", "nickname", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("gender", "gender", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("birth", "birth", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("birthStr", "birthStr", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("weight", "weight", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("height", "height", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("firstName", "firstName", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("lastName", "lastName", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("countryCode", "countryCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("city", "city", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("address1", "address1", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("address2", "address2", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("zipCode", "zipCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("status", "status", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forObject("file", "file", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    com.apollographql.apollo.api.ResponseField.forInt("xcoin", "xcoin", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("currentStep", "currentStep", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("totalStep", "totalStep", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("create", "create", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("update", "update", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forList("roles", "roles", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forList("children", "children", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forList("contacts", "contacts", null, true, null)
            )

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that need a mapper object instead
             * of a function. Each call creates a new mapper, and each reader passed to it produces
             * a fresh Me2.
             */
            fun Mapper(): ResponseFieldMapper<Me2> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }

            /**
             * Builds an instance by reading the fields in array order and passing each result
             * positionally to the constructor. The type arguments on readCustomType, readObject
             * and readList fix the Kotlin types expected for the custom, nested and list fields.
             */
            operator fun invoke(reader: ResponseReader): Me2 {
                // __typename is forced with !!, so a response without it throws
                // NullPointerException here instead of producing a partial record. Every other
                // field may be null. Enum strings go through safeValueOf only when they are
                // non-null: a null gender string gives gender = null without calling
                // Gender.safeValueOf. Nested file, child and contact objects are built by passing
                // the sub-reader to the File5, Child3 or Contact3 constructor. A null list field
                // yields a null list.
                return Me2(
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
                        reader.readObject<File5>(RESPONSE_FIELDS[25]) { fileReader ->
                            File5(fileReader)
                        },
                        reader.readInt(RESPONSE_FIELDS[26]),
                        reader.readInt(RESPONSE_FIELDS[27]),
                        reader.readInt(RESPONSE_FIELDS[28]),
                        reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                        reader.readInt(RESPONSE_FIELDS[30]),
                        reader.readInt(RESPONSE_FIELDS[31]),
                        reader.readInt(RESPONSE_FIELDS[32]),
                        reader.readInt(RESPONSE_FIELDS[33]),
                        reader.readInt(RESPONSE_FIELDS[34]),
                        reader.readList<String>(RESPONSE_FIELDS[35]) { listItemReader ->
                            listItemReader.readString()
                        },
                        reader.readList<Child3>(RESPONSE_FIELDS[36]) { listItemReader ->
                            listItemReader.readObject<Child3> { childReader -> Child3(childReader) }
                        },
                        reader.readList<Contact3>(RESPONSE_FIELDS[37]) { listItemReader ->
                            listItemReader.readObject<Contact3> { contactReader -> Contact3(contactReader) }
                        }
                )
            }
        }
    }

    /**
     * Shares its first 25 fields with Me2 but has no file, roles, children or contacts, which
     * leaves 34 properties. All of them are private, so outside code cannot read them back one by
     * one. They still take part in the generated equals, hashCode and copy, and in the toString
     * below. __typename defaults to "User". Because it is the first parameter, a caller who leaves
     * it out must pass every later argument by name, since positional arguments would start
     * filling __typename.
     */
    data class Me3(
            private val __typename: String = "User",
            private val id: String?,
            private val userId: String?,
            private val name: String?,
            private val nickname: String?,
            private val gender: Gender?,
            private val birth: Int?,
            private val birthStr: String?,
            private val weight: String?,
            private val height: String?,
            private val firstName: String?,
            private val lastName: String?,
            private val countryCode: String?,
            private val city: String?,
            private val address1: String?,
            private val address2: String?,
            private val zipCode: String?,
            private val emailAddress: String?,
            private val countryPhoneCode: String?,
            private val phoneNumber: String?,
            private val mobilePhoneNumber: String?,
            private val faxNumber: String?,
            private val emailConfirm: YesOrNo?,
            private val description: String?,
            private val status: FullStatus?,
            private val lastLoginDate: Int?,
            private val changePasswordDate: Int?,
            private val loginFailCount: Int?,
            private val extra: Any?,
            private val xcoin: Int?,
            private val currentStep: Int?,
            private val totalStep: Int?,
            private val create: Int?,
            private val update: Int?
    ) {
        /**
         * Lists all 34 properties in declaration order, in the form Me3(name=value, ...). A null
         * property prints as the text null. Nullable enums print through their own toString, and
         * extra prints as whatever object the JSON value holds.
         */
        override fun toString(): String {
            return "Me3(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update)"
        }

        companion object {
            /**
             * Repeats Me2's entries with the same names, flags and custom types, but drops file
             * and the three lists, which leaves 34 entries. Every entry after index 24 therefore
             * sits one place earlier than in Me2: lastLoginDate is at 25 here but 26 in Me2, and
             * extra is at 28 here but 29 in Me2. Indices cannot be copied between the two arrays.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
                    com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    com.apollographql.apollo.api.ResponseField.forString("userId", "userId", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("nickname", "nickname", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("gender", "gender", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("birth", "birth", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("birthStr", "birthStr", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("weight", "weight", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("height", "height", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("firstName", "firstName", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("lastName", "lastName", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("countryCode", "countryCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("city", "city", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("address1", "address1", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("address2", "address2", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("zipCode", "zipCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forEnum("status", "status", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    com.apollographql.apollo.api.ResponseField.forInt("xcoin", "xcoin", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("currentStep", "currentStep", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("totalStep", "totalStep", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("create", "create", null, true, null),
                    com.apollographql.apollo.api.ResponseField.forInt("update", "update", null, true, null)
            )
        }
    }
}
