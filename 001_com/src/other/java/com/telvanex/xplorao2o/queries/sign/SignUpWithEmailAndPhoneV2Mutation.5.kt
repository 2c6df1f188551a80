package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

// Child1 and Child2 are response data holders, each with its field list, mapper and marshaller.
class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  /**
   * Child1 defaults __typename to "Child", which is what the marshaller writes unless a different
   * value was read.
   */
  data class Child1(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val id: String,
    val listOrder: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order, so reordering the array or these reads shifts
       * which value lands in which property.
       */
      operator fun invoke(reader: ResponseReader): Child1 = reader.run {
        // __typename and id are declared non-nullable, so a null from the reader throws a
        // NullPointerException here instead of yielding a Child1.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Enums arrive as raw strings; a null string leaves approval null, and a non-null one is
        // converted through safeValueOf.
        val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[2])
        val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        // The cast is required because readCustomType only accepts a CustomTypeField; index 4 must
        // stay the forCustomType entry or this throws ClassCastException.
        val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])
        Child1(__typename, approval, create, flag, id, listOrder)
      }

      fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes mirror the reads field for field, so output from this marshaller can be read back by
     * invoke into an equal Child1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums are written as their rawValue, the same string form the reader hands to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
    }
  }

  data class Child2(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val id: String,
    val listOrder: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null)
      )

      /**
       * Same field layout and null rules as Child1; changes to one field list must be repeated in
       * the other.
       */
      operator fun invoke(reader: ResponseReader): Child2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[2])
        val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])
        Child2(__typename, approval, create, flag, id, listOrder)
      }

      fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
    }
  }
}
