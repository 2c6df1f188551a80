/*
 * Describes a sign-up mutation that takes a country phone code, phone number, name and email
 * address, and models the user record the server returns. The nested record can be hashed and
 * written back out one field at a time. Its marshaller walks the companion's RESPONSE_FIELDS array
 * in index order. It pairs each descriptor with one property and uses the writer call that fits
 * the field's kind: string, int, custom scalar, nested object or list of objects. Enum properties
 * go out as their rawValue strings, and nested objects hand off to their own marshaller. The
 * descriptor array and the writer calls are linked by position, not by name, so both must stay in
 * the same order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * The four sign-up inputs are private, non-null strings held by the mutation. Data is given as
 * both response type arguments, so the raw and the wrapped result share one type.
 */
class SignUpWithEmailAndPhoneMutation(
        @NotNull private val countryPhoneCode: String,
        @NotNull private val phoneNumber: String,
        @NotNull private val name: String,
        @NotNull private val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * User record returned by the sign-up. Only __typename is required; every other property is
     * nullable and may be absent in a response. The constructor order matches RESPONSE_FIELDS
     * index by index, so adding or moving a property means changing the array and the marshaller
     * too.
     */
    class SignUpWithEmailAndPhone(
            @NotNull val __typename: String,
            @Nullable val id: String?,
            @Nullable val userId: String?,
            @Nullable val name: String?,
            @Nullable val nickname: String?,
            @Nullable val gender: Gender?,
            @Nullable val birth: Int?,
            @Nullable val birthStr: String?,
            @Nullable val weight: String?,
            @Nullable val height: String?,
            @Nullable val firstName: String?,
            @Nullable val lastName: String?,
            @Nullable val countryCode: String?,
            @Nullable val city: String?,
            @Nullable val address1: String?,
            @Nullable val address2: String?,
            @Nullable val zipCode: String?,
            @Nullable val emailAddress: String?,
            @Nullable val countryPhoneCode: String?,
            @Nullable val phoneNumber: String?,
            @Nullable val mobilePhoneNumber: String?,
            @Nullable val faxNumber: String?,
            @Nullable val emailConfirm: YesOrNo?,
            @Nullable val description: String?,
            @Nullable val status: FullStatus?,
            @Nullable val file: File?,
            @Nullable val lastLoginDate: Int?,
            @Nullable val changePasswordDate: Int?,
            @Nullable val loginFailCount: Int?,
            @Nullable val extra: Any?,
            @Nullable val xcoin: Int?,
            @Nullable val currentStep: Int?,
            @Nullable val totalStep: Int?,
            @Nullable val create: Int?,
            @Nullable val update: Int?,
            @Nullable val roles: List<Role?>?,
            @Nullable val children: List<Child?>?,
            @Nullable val contacts: List<Contact1?>?
    ) {

        // Folds every property into a running hash with multiplier 31, starting from __typename,
        // and a null property adds 0. For example, if only __typename is set and hashes to h, the
        // result is h times 31 raised to the 37th power. Int arithmetic wraps silently on
        // overflow, so the value is often negative.
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            // Enum hashCode is identity-based on the JVM, so any record with a gender,
            // emailConfirm or status set can hash differently from one process run to the next.
            // Don't persist or compare these hashes across runs.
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
            // extra is typed Any, so its contribution depends on whatever runtime object the
            // custom scalar was decoded into.
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (xcoin?.hashCode() ?: 0)
            result = 31 * result + (currentStep?.hashCode() ?: 0)
            result = 31 * result + (totalStep?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            // List hashes depend on element order and each element's own hashCode. The same roles
            // in a different order will usually give a different result.
            result = 31 * result + (roles?.hashCode() ?: 0)
            result = 31 * result + (children?.hashCode() ?: 0)
            result = 31 * result + (contacts?.hashCode() ?: 0)
            return result
        }

        // Returns a marshaller that does nothing until a writer invokes it. It then emits all 38
        // properties in RESPONSE_FIELDS order. The properties are vals, so each invocation writes
        // the same values.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id and extra are custom scalars, so their descriptors are cast to
                // CustomTypeField. The cast throws ClassCastException if the entry at that index
                // is ever changed to a different kind of field.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written as their rawValue string, and a null enum writes null, which
                // the optional descriptor permits.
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
                // emailConfirm and status follow the same enum-to-rawValue rule as gender. Their
                // descriptors are plain string fields, not enum fields.
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                // A missing file yields a null marshaller here, so writeObject is given nothing to
                // write for that field.
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                // extra pairs with the UNSIGNEDMAP descriptor at index 29. Its Any value is passed
                // through unchanged for the writer to encode as that custom type.
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                // writeList passes the list back into the lambda. A null list skips the loop
                // entirely. A null element is not dropped: it is passed on as a null marshaller,
                // so the written list keeps its length.
                writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                // children is written the same way as roles, with each element writing itself
                // through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                // contacts uses index 37, the last array entry. A property added after it needs
                // index 38 and a matching new last descriptor.
                writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        // Shared by all instances. In each descriptor, the response name and field name are
        // identical, so no aliases are used. No arguments are passed and no conditions are set.
        // The optional flag is false only for __typename.
        companion object {
            /**
             * Entries 0 to 37 line up one-to-one with the writer calls in marshaller. id is
             * declared with the LONG custom type and extra with UNSIGNEDMAP. The file entry is an
             * object field and the last three are list fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.LONG, emptyList()),
                    ResponseField.forString("userId", "userId", null, true, emptyList()),
                    ResponseField.forString("name", "name", null, true, emptyList()),
                    ResponseField.forString("nickname", "nickname", null, true, emptyList()),
                    ResponseField.forString("gender", "gender", null, true, emptyList()),
                    ResponseField.forInt("birth", "birth", null, true, emptyList()),
                    ResponseField.forString("birthStr", "birthStr", null, true, emptyList()),
                    ResponseField.forString("weight", "weight", null, true, emptyList()),
                    ResponseField.forString("height", "height", null, true, emptyList()),
                    ResponseField.forString("firstName", "firstName", null, true, emptyList()),
                    ResponseField.forString("lastName", "lastName", null, true, emptyList()),
                    ResponseField.forString("countryCode", "countryCode", null, true, emptyList()),
                    ResponseField.forString("city", "city", null, true, emptyList()),
                    ResponseField.forString("address1", "address1", null, true, emptyList()),
                    ResponseField.forString("address2", "address2", null, true, emptyList()),
                    ResponseField.forString("zipCode", "zipCode", null, true, emptyList()),
                    ResponseField.forString("emailAddress", "emailAddress", null, true, emptyList()),
                    ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, emptyList()),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, true, emptyList()),
                    ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, emptyList()),
                    ResponseField.forString("faxNumber", "faxNumber", null, true, emptyList()),
                    ResponseField.forString("emailConfirm", "emailConfirm", null, true, emptyList()),
                    ResponseField.forString("description", "description", null, true, emptyList()),
                    ResponseField.forString("status", "status", null, true, emptyList()),
                    ResponseField.forObject("file", "file", null, true, emptyList()),
                    ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, emptyList()),
                    ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, emptyList()),
                    ResponseField.forInt("loginFailCount", "loginFailCount", null, true, emptyList()),
                    ResponseField.forCustomType("extra", "extra", null, true, CustomType.UNSIGNEDMAP, emptyList()),
                    ResponseField.forInt("xcoin", "xcoin", null, true, emptyList()),
                    ResponseField.forInt("currentStep", "currentStep", null, true, emptyList()),
                    ResponseField.forInt("totalStep", "totalStep", null, true, emptyList()),
                    ResponseField.forInt("create", "create", null, true, emptyList()),
                    ResponseField.forInt("update", "update", null, true, emptyList()),
                    ResponseField.forList("roles", "roles", null, true, emptyList()),
                    ResponseField.forList("children", "children", null, true, emptyList()),
                    ResponseField.forList("contacts", "contacts", null, true, emptyList())
            )
        }
    }
}
