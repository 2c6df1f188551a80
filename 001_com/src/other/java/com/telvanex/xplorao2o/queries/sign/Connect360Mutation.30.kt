package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * method, payload and appId are held as private values and are not used by any member shown here.
 * The same Data type serves as both the raw and the wrapped result type of the mutation.
 */
class Connect360Mutation(private val method: String, private val payload: String, private val appId: String) :
    Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    data class Data(val connect360: Connect360Mutation.Connect360?){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            // The single property is wrapped in a list so that null compares equal to null, in the
            // same way as the multi-field classes.
            return listOf(this.connect360) == listOf(other.connect360)
        }

        /**
         * Starting from 1 and folding in one nullable field gives 31 + hash(connect360), or 31
         * when connect360 is null.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = 1
            result = prime * result + (connect360?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(connect360=$connect360)"
        }
    }

    /**
     * success, message, user and userPackage are all nullable, so a response may carry any subset
     * of them; only __typename is guaranteed.
     */
    data class Connect360(val __typename: kotlin.String, val success: kotlin.Boolean?, val message: kotlin.String?, val user: User?, val userPackage: UserPackage?){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connect360) return false
            return listOf(this.__typename, this.success, this.message, this.user, this.userPackage) == listOf(other.__typename, other.success, other.message, other.user, other.userPackage)
        }

        /**
         * __typename is non-null, so the Elvis fallback to 0 never applies to it; the other four
         * nullable fields each add 0 when absent.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = 1
            result = prime * result + (__typename?.hashCode() ?: 0)
            result = prime * result + (success?.hashCode() ?: 0)
            result = prime * result + (message?.hashCode() ?: 0)
            result = prime * result + (user?.hashCode() ?: 0)
            result = prime * result + (userPackage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Connect360(__typename=$__typename, success=$success, message=$message, user=$user, userPackage=$userPackage)"
        }
    }

//<editor-fold desc="data">
    data class User(
        val __typename: kotlin.String ,
        val id: String?,
        val userId: String?,
        val name: kotlin.String?,
        val nickname: kotlin.String?,
        val gender: Gender?,
        val birth: kotlin.Int?,
        val birthStr: kotlin.String?,
        val weight: kotlin.String?,
        val height: kotlin.String?,
        val firstName: kotlin.String?,
        val lastName: kotlin.String?,
        val countryCode: kotlin.String?,
        val city: kotlin.String?,
        val address1: kotlin.String?,
        val address2: kotlin.String?,
        val zipCode: kotlin.String?,
        val emailAddress: kotlin.String?,
        val countryPhoneCode: kotlin.String?,
        val phoneNumber: kotlin.String?,
        val mobilePhoneNumber: kotlin.String?,
        val faxNumber: kotlin.String?,
        val emailConfirm: YesOrNo?,
        val description: kotlin.String?,
        val status: FullStatus?,
        val file: File?,
        val lastLoginDate: kotlin.Int?,
        val changePasswordDate: kotlin.Int?,
        val loginFailCount: kotlin.Int?,
        val extra: Any? ,
        val xcoin: kotlin.Int?,
        val currentStep: kotlin.Int?,
        val totalStep: kotlin.Int?,
        val create: kotlin.Int?,
        val update: kotlin.Int?,
        val roles: List<Role?>?,
        val children: List<Child?>?,
        val contacts: List<Contact2?>?
    ) {
        /**
         * Equality compares all 38 properties through two lists in declaration order, so two users
         * are equal only when every field matches, including the nested file, roles, children and
         * contacts. A new property has to be added to both lists in the same position, or it is
         * silently ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            return listOf(this.__typename, this.id, this.userId, this.name, this.nickname, this.gender, this.birth, this.birthStr, this.weight, this.height, this.firstName, this.lastName, this.countryCode, this.city, this.address1, this.address2, this.zipCode, this.emailAddress, this.countryPhoneCode, this.phoneNumber, this.mobilePhoneNumber, this.faxNumber, this.emailConfirm, this.description, this.status, this.file, this.lastLoginDate, this.changePasswordDate, this.loginFailCount, this.extra, this.xcoin, this.currentStep, this.totalStep, this.create, this.update, this.roles, this.children, this.contacts) == listOf(other.__typename, other.id, other.userId, other.name, other.nickname, other.gender, other.birth, other.birthStr, other.weight, other.height, other.firstName, other.lastName, other.countryCode, other.city, other.address1, other.address2, other.zipCode, other.emailAddress, other.countryPhoneCode, other.phoneNumber, other.mobilePhoneNumber, other.faxNumber, other.emailConfirm, other.description, other.status, other.file, other.lastLoginDate, other.changePasswordDate, other.loginFailCount, other.extra, other.xcoin, other.currentStep, other.totalStep, other.create, other.update, other.roles, other.children, other.contacts)
        }

        /**
         * The hash starts from __typename, which is non-null, and folds in every other property
         * with the factor 31. A null property counts as 0, so a null field and one whose hash is 0
         * contribute the same. Keep this list in step with equals so that equal users hash alike.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = __typename.hashCode()
            result = prime * result + (id?.hashCode() ?: 0)
            result = prime * result + (userId?.hashCode() ?: 0)
            result = prime * result + (name?.hashCode() ?: 0)
            result = prime * result + (nickname?.hashCode() ?: 0)
            result = prime * result + (gender?.hashCode() ?: 0)
            result = prime * result + (birth?.hashCode() ?: 0)
            result = prime * result + (birthStr?.hashCode() ?: 0)
            result = prime * result + (weight?.hashCode() ?: 0)
            result = prime * result + (height?.hashCode() ?: 0)
            result = prime * result + (firstName?.hashCode() ?: 0)
            result = prime * result + (lastName?.hashCode() ?: 0)
            result = prime * result + (countryCode?.hashCode() ?: 0)
            result = prime * result + (city?.hashCode() ?: 0)
            result = prime * result + (address1?.hashCode() ?: 0)
            result = prime * result + (address2?.hashCode() ?: 0)
            result = prime * result + (zipCode?.hashCode() ?: 0)
            result = prime * result + (emailAddress?.hashCode() ?: 0)
            result = prime * result + (countryPhoneCode?.hashCode() ?: 0)
            result = prime * result + (phoneNumber?.hashCode() ?: 0)
            result = prime * result + (mobilePhoneNumber?.hashCode() ?: 0)
            result = prime * result + (faxNumber?.hashCode() ?: 0)
            result = prime * result + (emailConfirm?.hashCode() ?: 0)
            result = prime * result + (description?.hashCode() ?: 0)
            result = prime * result + (status?.hashCode() ?: 0)
            result = prime * result + (file?.hashCode() ?: 0)
            result = prime * result + (lastLoginDate?.hashCode() ?: 0)
            result = prime * result + (changePasswordDate?.hashCode() ?: 0)
            result = prime * result + (loginFailCount?.hashCode() ?: 0)
            result = prime * result + (extra?.hashCode() ?: 0)
            result = prime * result + (xcoin?.hashCode() ?: 0)
            result = prime * result + (currentStep?.hashCode() ?: 0)
            result = prime * result + (totalStep?.hashCode() ?: 0)
            result = prime * result + (create?.hashCode() ?: 0)
            result = prime * result + (update?.hashCode() ?: 0)
            result = prime * result + (roles?.hashCode() ?: 0)
            result = prime * result + (children?.hashCode() ?: 0)
            result = prime * result + (contacts?.hashCode() ?: 0)
            return result
        }

        /**
         * Every field is printed, including the contact details, birth data and extra, so this
         * string holds the full user record.
         */
        override fun toString(): String {
            return "User(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, file=$file, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update, roles=$roles, children=$children, contacts=$contacts)"
        }

        // Writes the fields in the same order as RESPONSE_FIELDS; enums are written by raw value
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
            // id is declared as a custom scalar (CustomType.ID) in RESPONSE_FIELDS, so it goes
            // through writeCustom with a cast; writing it with writeString would not match the
            // field type of index 1.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@User.id)
            writer.writeString(RESPONSE_FIELDS[2], this@User.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@User.name)
            writer.writeString(RESPONSE_FIELDS[4], this@User.nickname)
            // gender, emailConfirm and status are enums; their rawValue is written as a string,
            // and a null enum writes a null string.
            writer.writeString(RESPONSE_FIELDS[5], this@User.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@User.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@User.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@User.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@User.height)
            writer.writeString(RESPONSE_FIELDS[10], this@User.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@User.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@User.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@User.city)
            writer.writeString(RESPONSE_FIELDS[14], this@User.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@User.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@User.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@User.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@User.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@User.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@User.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@User.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@User.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@User.description)
            writer.writeString(RESPONSE_FIELDS[24], this@User.status?.rawValue)
            // A null file passes a null marshaller, which writes the object field as null rather
            // than skipping it.
            writer.writeObject(RESPONSE_FIELDS[25], this@User.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@User.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@User.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@User.loginFailCount)
            // extra is a JSON custom scalar, so it is typed Any? and written through writeCustom.
            // How it is turned into JSON is left to whatever adapter is registered for
            // CustomType.JSON.
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@User.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@User.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@User.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@User.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@User.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@User.update)
            // A null roles list is passed straight to writeList, and the lambda's value?.forEach
            // then writes no items. A null element is handed on as a null marshaller, so the list
            // keeps its length and positions.
            writer.writeList(RESPONSE_FIELDS[35], this@User.roles) { value, listItemWriter ->
                value?.forEach { role -> listItemWriter.writeObject(role?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@User.children) { value, listItemWriter ->
                value?.forEach { child -> listItemWriter.writeObject(child?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@User.contacts) { value, listItemWriter ->
                value?.forEach { contact -> listItemWriter.writeObject(contact?.marshaller()) }
            }
        }

        companion object {
            /**
             * Each position in this array is bound to a numbered writer call in marshaller(), 0
             * through 37. Adding, removing or reordering an entry shifts every later index, so the
             * two must change together. The casts at 1 and 29 also depend on those positions
             * holding forCustomType entries.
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
        }
    }

//</editor-fold>
}
