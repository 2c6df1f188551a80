/*
 * Defines a GraphQL mutation that sends a phone number and a name, and describes how its reply is
 * read and written. The companion object holds a fixed operation id, the query text and the
 * operation name. The instance methods hand these to the Apollo runtime along with variables built
 * from the two constructor values. The nested Contact type reads its fields in the order of its
 * RESPONSE_FIELDS table and writes them back in that same order, so the table, the reader and the
 * marshaller must stay aligned by index.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * Both constructor values are non-null Kotlin strings, which matches the String! declarations of
 * the two variables in QUERY_DOCUMENT.
 */
class SignUpWithEmailAndPhoneMutation(
  val phoneNumber: String,
  val name: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
  companion object {
    /**
     * operationId() returns this value as it stands; nothing in this class derives it from the
     * query text.
     */
    val OPERATION_ID: String =
        "f84df66b342c2a233787e67ebd4aa5f48670cd1af82191945841c6b620e1c5e1"

    /**
     * In a raw string, ${'$'} yields a literal dollar sign, so the GraphQL variable markers
     * survive. trimMargin strips each line up to and including its leading '|', so the source
     * indentation is never sent.
     */
    val QUERY_DOCUMENT: String = """
        |mutation SignUpWithEmailAndPhone(${'$'}phoneNumber: String!, ${'$'}name: String!) {
        |  signUpWithEmailAndPhone(phoneNumber: ${'$'}phoneNumber, name: ${'$'}name) {
        |    __typename
        |    ...Auth
        |  }
        |}
        |fragment Me on Me {
        |  __typename
        |  id
        |  avatar
        |  phoneNumber
        |  statusMsg
        |  nickname
        |  profileUrl
        |  profileDescription
        |  workspace
        |  channelToken
        |  disposeToken
        |  update
        |  create
        |  kycInfo {
        |    __typename
        |    ...KycInfo
        |  }
        |  logs
        |  status
        |  ssoID
        |  contacter {
        |    __typename
        |    intros
        |    addresses
        |  }
        |}
        |fragment KycInfo on KycInfo {
        |  __typename
        |  again
        |  step2
        |  step3
        |  step4
        |  step5
        |  step6
        |}
        |fragment Contact on Contact {
        |  __typename
        |  id
        |  me {
        |    __typename
        |    ...Me
        |  }
        |  name
        |  phoneNumber
        |  contacter {
        |    __typename
        |    intros
        |    addresses
        |  }
        |  extra
        |  listOrder
        |  file {
        |    __typename
        |    ...File
        |  }
        |  create
        |  update
        |}
        |fragment Auth on Auth {
        |  __typename
        |  accessToken
        |  expires
        |  user {
        |    __typename
        |    ...Me
        |  }
        |  isExists
        |  contact {
        |    __typename
        |    ...Contact
        |  }
        |}
        |fragment File on File {
        |  __typename
        |  id
        |  userId
        |  path
        |  length
        |  source
        |  log
        |  description
        |  update
        |  create
        |}
        """.trimMargin()

    /**
     * The returned name matches the mutation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhone"
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mutation uses Data for both its data and wrapped types, so the value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call. Its keys must match the variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["phoneNumber"] = this@SignUpWithEmailAndPhoneMutation.phoneNumber
      this["name"] = this@SignUpWithEmailAndPhoneMutation.name
    }

    // Writes the same two keys as valueMap, both as strings, so the two views of the variables
    // agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("phoneNumber", this@SignUpWithEmailAndPhoneMutation.phoneNumber)
      writer.writeString("name", this@SignUpWithEmailAndPhoneMutation.name)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Mirrors the Contact fragment in QUERY_DOCUMENT. Only me is nullable, which follows the
   * optional flags in RESPONSE_FIELDS.
   */
  data class Contact(
    val __typename: String = "Contact",
    val id: String,
    val me: Me?,
    val name: String,
    val phoneNumber: String,
    val contacter: Contacter,
    val extra: Any,
    val listOrder: Int,
    val file: File2,
    val create: Int,
    val update: Int
  ) {
    // Writes fields by index in table order. Casting entries 1 and 6 to CustomTypeField is valid
    // only because those slots are built with forCustomType, so reordering the table breaks these
    // casts.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], me?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[5], contacter.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[7], listOrder)
      writer.writeObject(RESPONSE_FIELDS[8], file.marshaller())
      writer.writeInt(RESPONSE_FIELDS[9], create)
      writer.writeInt(RESPONSE_FIELDS[10], update)
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag, and only me sets it to true. id
       * maps to CustomType.ID and extra maps to CustomType.JSON.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("me", "me", null, true, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forObject("contacter", "contacter", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forObject("file", "file", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      /**
       * Reads each field by the same index the marshaller writes it with. Every non-optional read
       * ends in !!, so if listOrder comes back null, for example, a NullPointerException is thrown
       * before any Contact is built.
       */
      operator fun invoke(reader: ResponseReader): Contact {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The custom ID type is read as a plain String here, matching the id property's type.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // No !! here, so a null me becomes a Contact with me set to null.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
          Me(reader)
        }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
        val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
          Contacter(reader)
        }!!
        // The JSON custom type is read as Any, so callers must check the runtime shape of extra
        // themselves.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[7])!!
        val file = reader.readObject<File2>(RESPONSE_FIELDS[8]) { reader ->
          File2(reader)
        }!!
        val create = reader.readInt(RESPONSE_FIELDS[9])!!
        val update = reader.readInt(RESPONSE_FIELDS[10])!!
        return Contact(
          __typename = __typename,
          id = id,
          me = me,
          name = name,
          phoneNumber = phoneNumber,
          contacter = contacter,
          extra = extra,
          listOrder = listOrder,
          file = file,
          create = create,
          update = update
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper so the runtime can build a Contact from any reader
       * positioned on a Contact object.
       */
      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { reader ->
        Contact(reader)
      }
    }
  }

}
