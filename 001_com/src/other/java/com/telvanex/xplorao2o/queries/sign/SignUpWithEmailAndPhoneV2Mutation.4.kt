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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Parsed results nest Child and Avatar4 types, each exposing invoke for reading and marshaller for
 * writing the same field list.
 */
class SignUpWithEmailAndPhoneV2Mutation(
  val name: String,
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the wrapped and parsed data types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This operation sends no variables; the name constructor property is not passed to the server.
   */
  override fun variables(): Operation.Variables = EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  data class Avatar4(
    val __typename: String = "Avatar",
    val create: Int?,
    val id: String,
    val listOrder: Int?,
    val name: String?,
    val update: Int?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], create)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[3], listOrder)
      writer.writeString(RESPONSE_FIELDS[4], name)
      writer.writeInt(RESPONSE_FIELDS[5], update)
    }

    companion object {
      /**
       * Index order here must match the writer indices in marshaller() and the reader indices in
       * invoke(); reordering an entry without updating both silently swaps fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar4 {
        // __typename and id are declared non-null in RESPONSE_FIELDS, so the !! here throws if a
        // response omits either; the remaining fields stay nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val create = reader.readInt(RESPONSE_FIELDS[1])
        // The ID custom type is read through the generic custom-type path and cast to String, so a
        // registered adapter for ID must yield a String or this cast fails.
        val id = reader.readCustomType(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!! as String
        val listOrder = reader.readInt(RESPONSE_FIELDS[3])
        val name = reader.readString(RESPONSE_FIELDS[4])
        val update = reader.readInt(RESPONSE_FIELDS[5])
        return Avatar4(
          __typename = __typename,
          create = create,
          id = id,
          listOrder = listOrder,
          name = name,
          update = update
        )
      }

      /**
       * Wraps invoke so callers needing a ResponseFieldMapper can parse an Avatar4 without
       * touching the reader directly.
       */
      fun Mapper(): ResponseFieldMapper<Avatar4> = ResponseFieldMapper { reader ->
        Avatar4.invoke(reader)
      }
    }
  }

  data class Child(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val guardian: Guardian?,
    val id: String,
    val listOrder: Int?,
    val premiumFlags: PremiumFlags1?,
    val ward: Ward?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums are written back as their rawValue strings, which is the inverse of the safeValueOf
      // read in invoke().
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      // A null child object writes a null marshaller, so round-tripping preserves absent nested
      // objects rather than writing empty ones.
      writer.writeObject(RESPONSE_FIELDS[4], guardian?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeObject(RESPONSE_FIELDS[7], premiumFlags?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], ward?.marshaller())
    }

    companion object {
      /**
       * Positions 0 to 8 are referenced by index in marshaller() and invoke(), so inserting a
       * field means renumbering every later index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forObject("ward", "ward", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // An unrecognised enum string is passed to safeValueOf rather than valueOf, so new server
        // values are mapped instead of throwing; only an absent field gives null.
        val approval = reader.readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[2])
        val flag = reader.readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        // Nested objects are parsed lazily by their own invoke; readObject returns null without
        // calling the lambda when the field is null.
        val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[4]) { reader ->
          Guardian(reader)
        }
        val id = reader.readCustomType(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)!! as String
        val listOrder = reader.readInt(RESPONSE_FIELDS[6])
        val premiumFlags = reader.readObject<PremiumFlags1>(RESPONSE_FIELDS[7]) { reader ->
          PremiumFlags1(reader)
        }
        val ward = reader.readObject<Ward>(RESPONSE_FIELDS[8]) { reader ->
          Ward(reader)
        }
        return Child(
          __typename = __typename,
          approval = approval,
          create = create,
          flag = flag,
          guardian = guardian,
          id = id,
          listOrder = listOrder,
          premiumFlags = premiumFlags,
          ward = ward
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { reader ->
        Child.invoke(reader)
      }
    }
  }
}
