/*
 * Declares a GraphQL sign-up mutation for the Apollo client. The class carries the four String
 * variables, the operation text and its name, and nested types convert the selected response
 * objects to and from Kotlin values. Contact4's companion invoke pulls each field from a
 * ResponseReader using the entries of its RESPONSE_FIELDS table, and marshaller writes the fields
 * back through the same entries, so both directions depend on that table's index order. The nested
 * me and file objects are handed to Me3 and File8 for reading and writing. Contacter keeps a field
 * table that mirrors the me selection set, in which every field except __typename is optional.
 */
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

/**
 * Both the data and wrapped-data type parameters are the nested Data type. The four constructor
 * values correspond one to one with the String! variables declared in QUERY_DOCUMENT.
 */
class SignUpWithEmailMutation(val countryPhoneCode: String, val phoneNumber: String, val name: String, val emailAddress: String) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  companion object {
    /**
     * The dollar signs are escaped so Kotlin does not treat $countryPhoneCode and the others as
     * string templates, and they reach the server literally as GraphQL variable references. Each
     * object level selects __typename, which the nested field tables read at index 0. If a field
     * that a table marks non-optional is removed from this text, its !! read will throw.
     */
    public val QUERY_DOCUMENT: String = "mutation SignUpWithEmail(\$countryPhoneCode: String!, \$phoneNumber: String!, \$name: String!, \$emailAddress: String!) {\n" +
        "  signUpWithEmail(countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, name: \$name, emailAddress: \$emailAddress) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    message\n" +
        "    contact {\n" +
        "      __typename\n" +
        "      id\n" +
        "      me {\n" +
        "        __typename\n" +
        "        id\n" +
        "        userId\n" +
        "        name\n" +
        "        nickname\n" +
        "        gender\n" +
        "        birth\n" +
        "        birthStr\n" +
        "        weight\n" +
        "        height\n" +
        "        firstName\n" +
        "        lastName\n" +
        "        countryCode\n" +
        "        city\n" +
        "        address1\n" +
        "        address2\n" +
        "        zipCode\n" +
        "        emailAddress\n" +
        "        countryPhoneCode\n" +
        "        phoneNumber\n" +
        "        mobilePhoneNumber\n" +
        "        faxNumber\n" +
        "        emailConfirm\n" +
        "        description\n" +
        "        status\n" +
        "        lastLoginDate\n" +
        "        changePasswordDate\n" +
        "        loginFailCount\n" +
        "        extra\n" +
        "        xcoin\n" +
        "        currentStep\n" +
        "        totalStep\n" +
        "        create\n" +
        "        update\n" +
        "      }\n" +
        "      name\n" +
        "      phoneNumber\n" +
        "      extra\n" +
        "      listOrder\n" +
        "      file {\n" +
        "        __typename\n" +
        "        id\n" +
        "        listOrder\n" +
        "        name\n" +
        "        originalName\n" +
        "        type\n" +
        "        extension\n" +
        "        size\n" +
        "        uri\n" +
        "        url\n" +
        "        viewUrl\n" +
        "        downloadUrl\n" +
        "        extra\n" +
        "        width\n" +
        "        height\n" +
        "        checksum\n" +
        "      }\n" +
        "      create\n" +
        "      update\n" +
        "    }\n" +
        "    authentication {\n" +
        "      __typename\n" +
        "      accessToken\n" +
        "      expireAt\n" +
        "      tokenType\n" +
        "      xtoken\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The returned name must match the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmail"
    }
  }

  /**
   * Holds one contact object from the response. __typename defaults to "Contact", and me is the
   * only nullable member, which matches the only entry flagged optional in RESPONSE_FIELDS.
   */
  data class Contact4(
    val __typename: String = "Contact",
    val id: String,
    val me: Me3?,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val file: File8,
    val create: Int,
    val update: Int
  ) {
    /**
     * Writes the fields with the same ResponseField entries and indices that invoke reads, so one
     * table governs both directions. When me is null, null is passed to writeObject in place of a
     * nested marshaller. file is non-null, so its marshaller is always supplied.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and extra are custom scalars (CustomType.ID and CustomType.JSON), so the entry must be
      // cast to CustomTypeField to use writeCustom. The cast holds only while indices 1 and 5
      // remain forCustomType entries.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], me?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeObject(RESPONSE_FIELDS[7], file.marshaller())
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    companion object {
      /**
       * Builds a Contact4 from the reader. Each non-optional field is asserted with !!, so a null
       * or absent value throws NullPointerException rather than producing a partial object. Only
       * me is left nullable.
       */
      public operator fun invoke(reader: ResponseReader): Contact4 {
        // __typename is non-optional in the table, so a response that lacks it fails at this first
        // read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The lambda receives a reader for the nested me object and hands construction to Me3.
        val me = reader.readObject<Me3>(RESPONSE_FIELDS[2]) { reader ->
          Me3(reader)
        }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[6])!!
        // file is non-optional, so the nested result is asserted after File8 builds it.
        val file = reader.readObject<File8>(RESPONSE_FIELDS[7]) { reader ->
          File8(reader)
        }!!
        val create = reader.readInt(RESPONSE_FIELDS[8])!!
        val update = reader.readInt(RESPONSE_FIELDS[9])!!
        // Named arguments keep the mapping explicit, because several fields share the String and
        // Int types and a positional mistake would silently swap values.
        return SignUpWithEmailMutation.Contact4(__typename = __typename, id = id, me = me, name = name,
            phoneNumber = phoneNumber, extra = extra, listOrder = listOrder, file = file, create =
            create, update = update)
      }

      /**
       * Order matters here: index 0 is __typename and index 9 is update, and both invoke and
       * marshaller address entries by these indices. The arguments and conditions are null because
       * this selection passes no field arguments or directives. The fourth argument is the
       * optional flag, which is true only for me.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("me", "me", null, true, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forObject("file", "file", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      /**
       * Wraps invoke as a ResponseFieldMapper, so the Apollo parsing code can build a Contact4
       * from a reader it supplies.
       */
      public fun Mapper(): ResponseFieldMapper<Contact4> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the me selection. Every field is private, and all except __typename are nullable. The
   * enum fields use the Gender, YesOrNo and FullStatus types.
   */
  class Contacter(private val __typename: String, private val id: String?, private val userId: String?, private val name: String?, private val nickname: String?, private val gender: Gender?, private val birth: Int?, private val birthStr: String?, private val weight: String?, private val height: String?, private val firstName: String?, private val lastName: String?, private val countryCode: String?, private val city: String?, private val address1: String?, private val address2: String?, private val zipCode: String?, private val emailAddress: String?, private val countryPhoneCode: String?, private val phoneNumber: String?, private val mobilePhoneNumber: String?, private val faxNumber: String?, private val emailConfirm: YesOrNo?, private val description: String?, private val status: FullStatus?, private val lastLoginDate: Int?, private val changePasswordDate: Int?, private val loginFailCount: Int?, private val extra: Any?, private val xcoin: Int?, private val currentStep: Int?, private val totalStep: Int?, private val create: Int?, private val update: Int?) {
    companion object {
      /**
       * Entries follow the order of the me selection set in QUERY_DOCUMENT, from __typename at
       * index 0 to update at index 33, for 34 entries in all. Every entry except __typename passes
       * true for optional, which matches the nullable constructor parameters. gender, emailConfirm
       * and status are declared as enums, and id and extra as the ID and JSON custom scalars.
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
