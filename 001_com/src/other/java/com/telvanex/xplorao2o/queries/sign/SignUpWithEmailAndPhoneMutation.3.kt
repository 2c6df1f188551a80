/*
 * Models two nested result types of a GraphQL sign-up mutation for the Apollo client, and holds
 * the operation's name, mutation text and ID. Each nested type is built by its companion's invoke
 * from a ResponseReader and written back by its marshaller to a ResponseWriter. Both directions
 * index one private RESPONSE_FIELDS array, so the read order, the write order and the array order
 * must stay aligned. The outer class returns the companion constants through operationId and
 * queryDocument.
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
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

// This file shows part of the SignUpWithEmailAndPhoneMutation class: the nested Child and Child1
// data classes and the companion object that exposes the operation name and query document.
// Members from other parts that this code uses:
//   class Guardian { fun marshaller(): ResponseFieldMarshaller }
//   class Ward { fun marshaller(): ResponseFieldMarshaller }
class SignUpWithEmailAndPhoneMutation(
  val name: String,
  val email: String?,
  val countryCode: String?,
  val phone: String?,
  val password: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID literal from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the trimmed mutation text built once in the companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands back the same object, null included, because the wrapped and raw data types are the same
   * Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The __typename default of "Child" applies only to direct construction, since invoke always
   * passes the value it read.
   */
  data class Child(
    val __typename: String = "Child",
    val id: String,
    val guardian: Guardian?,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    /**
     * Writes the seven fields by the same indices invoke reads. Enums go out as rawValue, and a
     * null guardian becomes a null object because its marshaller is never created.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was built with forCustomType, and writeCustom accepts only
      // a CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
    }

    companion object {
      /**
       * Only __typename and id are declared non-optional (the false argument); the other five may
       * be absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child {
        // The !! throws NullPointerException when __typename is missing, which matches its
        // non-optional declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // If the ID custom type yields null or a non-String value, the cast throws instead of
        // producing a Child.
        val id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
            String
        // The lambda runs only for a present guardian object; a null field leaves guardian null.
        val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2], ChildGuardianReader@ {
          Guardian.invoke(it)
        })
        // The enum is read as its raw string. safeValueOf is reached only when that string is
        // non-null, so an absent flag stays null.
        val flag = reader.readString(RESPONSE_FIELDS[3])?.let({ GuardianType.safeValueOf(it) })
        val approval = reader.readString(RESPONSE_FIELDS[4])?.let({ Approval.safeValueOf(it) })
        // readInt returns a nullable Int, so missing listOrder and create values stay null rather
        // than becoming 0.
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])
        val create = reader.readInt(RESPONSE_FIELDS[6])
        return Child(
          __typename = __typename,
          id = id,
          guardian = guardian,
          flag = flag,
          approval = approval,
          listOrder = listOrder,
          create = create
        )
      }

      /**
       * Wraps invoke so a Child can be supplied wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { Child.invoke(it) }
    }
  }

  /**
   * Same shape and field order as Child, with ward at index 2 in place of guardian. Its __typename
   * default is also "Child".
   */
  data class Child1(
    val __typename: String = "Child",
    val id: String,
    val ward: Ward?,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    /**
     * Mirrors Child.marshaller. A null ward writes a null object, and the index order must match
     * Child1's RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], ward?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
    }

    companion object {
      /**
       * Index 2 is "ward" here; changing the order would misalign invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("ward", "ward", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child1 {
        // Throws when __typename is absent, as in Child.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
            String
        // Ward.invoke runs only when the ward object is present in the response.
        val ward = reader.readObject<Ward>(RESPONSE_FIELDS[2], Child1WardReader@ {
          Ward.invoke(it)
        })
        val flag = reader.readString(RESPONSE_FIELDS[3])?.let({ GuardianType.safeValueOf(it) })
        val approval =
            reader.readString(RESPONSE_FIELDS[4])?.let({ Approval.safeValueOf(it) })
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])
        val create = reader.readInt(RESPONSE_FIELDS[6])
        return Child1(
          __typename = __typename,
          id = id,
          ward = ward,
          flag = flag,
          approval = approval,
          listOrder = listOrder,
          create = create
        )
      }

      /**
       * Exposes Child1.invoke as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper { Child1.invoke(it) }
    }
  }

  companion object {
    /**
     * The operation name must match the operation name declared in the mutation document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String =
          "SignUpWithEmailAndPhone"
    }

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a Kotlin
     * template. trimMargin removes everything up to and including each leading '|'. The name and
     * password variables are non-null (!), matching the constructor's non-null parameters, while
     * email, countryCode and phone may be null.
     */
    val QUERY_DOCUMENT: String = """
        |mutation SignUpWithEmailAndPhone(${'$'}name: String!, ${'$'}email: String, ${'$'}countryCode: String, ${'$'}phone: String, ${'$'}password: String!) {
        |  signUpWithEmailAndPhone(Signup: {email: ${'$'}email, countryCode: ${'$'}countryCode, phone: ${'$'}phone, password: ${'$'}password, name: ${'$'}name}) {
        |    __typename
        |    token
        |    user {
        |      __typename
        |      isFirstLogin
        |      onboarding
        |      role
        |      guardian {
        |        __typename
        |        id
        |        child {
        |          __typename
        |          id
        |          guardian {
        |            __typename
        |            id
        |            child {
        |              __typename
        |              id
        |            }
        |          }
        |          flag
        |          approval
        |          listOrder
        |          create
        |        }
        |        flag
        |        approval
        |        listOrder
        |        create
        |      }
        |      ward {
        |        __typename
        |        id
        |        guardian {
        |          __typename
        |          id
        |          ward {
        |            __typename
        |            id
        |          }
        |        }
        |        ward1 {
        |          __typename
        |          id
        |          guardian {
        |            __typename
        |            id
        |            ward {
        |              __typename
        |              id
        |            }
        |          }
        |        }
        |        flag
        |        approval
        |        listOrder
        |        create
        |      }
        |      id
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * A fixed literal returned by operationId; it is not derived here from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    val OPERATION_ID: String = "68f7fe8de249bafba9176b1b4bb3be1ad476e2224f7940458ec037e3021c3089"
  }
}
