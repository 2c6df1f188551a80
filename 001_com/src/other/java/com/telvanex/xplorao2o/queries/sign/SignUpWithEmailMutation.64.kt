/*
 * Describes a sign-up mutation that takes four strings: country phone code, phone number, name and
 * email address. It also describes how the user record in its response converts between the wire
 * form and typed Kotlin values. Ward2 holds one private table of 34 response-field descriptors,
 * and its reader and its marshaller both walk that table in the same index order. On reading, each
 * raw value is taken by its descriptor's index and becomes a typed property. Writing goes the
 * other way through the same descriptors. Ward3 repeats the same property list and table but has
 * no reader or writer of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Stores the four constructor strings privately as the operation's inputs, and uses the same
 * nested Data type for both the mutation's raw data and its wrapped data type parameters.
 */
class SignUpWithEmailMutation(
	private val countryPhoneCode: String,
	private val phoneNumber: String,
	private val name: String,
	private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

	/**
	 * Both properties are lateinit with private setters, so only code inside this class can assign
	 * them.
	 */
	companion object {
		/**
		 * Reading this before it has been assigned throws Kotlin's
		 * UninitializedPropertyAccessException instead of returning null.
		 */
		lateinit var OPERATION_NAME: OperationName
			private set

		/**
		 * Like OPERATION_NAME, this must be assigned before it is first read, or the read throws.
		 */
		lateinit var QUERY_DOCUMENT: String
			private set
	}

	/**
	 * Holds one user record from the response. Only __typename is non-null, and every other
	 * property may be absent, so callers must handle null for each of them. Enum-typed properties
	 * are kept as Gender, YesOrNo and FullStatus values rather than raw strings.
	 */
	data class Ward2(
		val __typename: String, val id: String?, val userId: String?,
		val name: String?, val nickname: String?, val gender: Gender?,
		val birth: Int?, val birthStr: String?, val weight: String?,
		val height: String?, val firstName: String?, val lastName: String?,
		val countryCode: String?, val city: String?, val address1: String?,
		val address2: String?, val zipCode: String?, val emailAddress: String?,
		val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?,
		val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?,
		val status: FullStatus?, val lastLoginDate: Int?, val changePasswordDate: Int?,
		val loginFailCount: Int?, val extra: Any?, val xcoin: Int?,
		val currentStep: Int?, val totalStep: Int?, val create: Int?,
		val update: Int?
	) {

		companion object {
			/**
			 * The position of each descriptor is the index that invoke and marshaller both
			 * hard-code, so inserting, removing or reordering an entry means changing both index
			 * lists to match. Only __typename is marked non-optional (the fourth argument false).
			 * id uses the ID custom type and extra uses the JSON custom type, while gender,
			 * emailConfirm and status are declared as enums.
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

			/**
			 * Builds a Ward2 by reading every descriptor from the reader in table order, from
			 * index 0 to 33, then converting the three enum strings. The reader must be positioned
			 * on one user object.
			 */
			operator fun invoke(reader: ResponseReader): Ward2 {
				// The double-bang throws a NullPointerException if the response has no __typename
				// or gives it as null, so a missing type name fails the whole read instead of
				// producing a record.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// The cast is needed because the table is typed as plain ResponseField, while
				// readCustomType requires the CustomTypeField subtype. Index 1 was built with
				// forCustomType, so the cast matches what the table holds.
				val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val userId = reader.readString(RESPONSE_FIELDS[2])
				val name = reader.readString(RESPONSE_FIELDS[3])
				val nickname = reader.readString(RESPONSE_FIELDS[4])
				// Enum fields come off the wire as strings and are converted only when the object
				// is built below. A null here stays null and skips the conversion.
				val gender = reader.readString(RESPONSE_FIELDS[5])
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
				val emailConfirm = reader.readString(RESPONSE_FIELDS[22])
				val description = reader.readString(RESPONSE_FIELDS[23])
				val status = reader.readString(RESPONSE_FIELDS[24])
				val lastLoginDate = reader.readInt(RESPONSE_FIELDS[25])
				val changePasswordDate = reader.readInt(RESPONSE_FIELDS[26])
				val loginFailCount = reader.readInt(RESPONSE_FIELDS[27])
				// extra is read as the JSON custom type into Any, so callers must check its
				// runtime type before using it.
				val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField)
				val xcoin = reader.readInt(RESPONSE_FIELDS[29])
				val currentStep = reader.readInt(RESPONSE_FIELDS[30])
				val totalStep = reader.readInt(RESPONSE_FIELDS[31])
				val create = reader.readInt(RESPONSE_FIELDS[32])
				val update = reader.readInt(RESPONSE_FIELDS[33])
				// Each enum string is passed to its type's safeValueOf only when it is non-null,
				// through the ?.let calls. For example, a null status yields status = null without
				// calling FullStatus.safeValueOf.
				return Ward2(
					__typename = __typename, id = id, userId = userId, name = name, nickname = nickname,
					gender = gender?.let{Gender.safeValueOf(it)}, birth = birth, birthStr = birthStr, weight = weight,
					height = height, firstName = firstName, lastName = lastName, countryCode = countryCode,
					city = city, address1 = address1, address2 = address2, zipCode = zipCode,
					emailAddress = emailAddress, countryPhoneCode = countryPhoneCode, phoneNumber = phoneNumber,
					mobilePhoneNumber = mobilePhoneNumber, faxNumber = faxNumber,
					emailConfirm = emailConfirm?.let{YesOrNo.safeValueOf(it)}, description = description,
					status = status?.let{FullStatus.safeValueOf(it)}, lastLoginDate = lastLoginDate,
					changePasswordDate = changePasswordDate, loginFailCount = loginFailCount, extra = extra,
					xcoin = xcoin, currentStep = currentStep, totalStep = totalStep, create = create, update = update
				)
			}

			/**
			 * Wraps invoke in a ResponseFieldMapper so a caller that expects a mapper object can
			 * parse a Ward2 from a reader.
			 */
			fun Mapper(): ResponseFieldMapper<Ward2> =
				ResponseFieldMapper.invoke { reader -> Ward2.invoke(reader) }
		}

		/**
		 * Returns a marshaller that writes this record back out using the same descriptors and
		 * index order that invoke reads. Values read by invoke come back under the same field
		 * descriptors.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// __typename is non-null in Kotlin, so this write always supplies a value for
					// the one non-optional descriptor.
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
					writer.writeString(RESPONSE_FIELDS[2], userId)
					writer.writeString(RESPONSE_FIELDS[3], name)
					writer.writeString(RESPONSE_FIELDS[4], nickname)
					// Enums are written as their rawValue strings, mirroring the string read in
					// invoke. A null gender writes null instead of calling rawValue.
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
					writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
					writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
					writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
					// Like id at index 1, extra needs the CustomTypeField cast so writeCustom can
					// find the custom type attached to index 28.
					writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
					writer.writeInt(RESPONSE_FIELDS[29], xcoin)
					writer.writeInt(RESPONSE_FIELDS[30], currentStep)
					writer.writeInt(RESPONSE_FIELDS[31], totalStep)
					writer.writeInt(RESPONSE_FIELDS[32], create)
					writer.writeInt(RESPONSE_FIELDS[33], update)
				}
			}
		}
	}

	/**
	 * Has the same 34 properties, types and nullability as Ward2, but its own code defines only
	 * the field table. Its body has no reader, mapper or marshaller.
	 */
	data class Ward3(
		val __typename: String, val id: String?, val userId: String?,
		val name: String?, val nickname: String?, val gender: Gender?,
		val birth: Int?, val birthStr: String?, val weight: String?,
		val height: String?, val firstName: String?, val lastName: String?,
		val countryCode: String?, val city: String?, val address1: String?,
		val address2: String?, val zipCode: String?, val emailAddress: String?,
		val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?,
		val faxNumber: String?, val emailConfirm: YesOrNo?, val description: String?,
		val status: FullStatus?, val lastLoginDate: Int?, val changePasswordDate: Int?,
		val loginFailCount: Int?, val extra: Any?, val xcoin: Int?,
		val currentStep: Int?, val totalStep: Int?, val create: Int?,
		val update: Int?
	) {

		companion object {
			/**
			 * This table repeats Ward2's descriptors entry for entry in the same order. A change
			 * to one table leaves the other unchanged unless it is edited too.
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
