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

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

  data class Child(
    val __typename: String = "Child",
    val id: String,
    val guardian: Guardian?,
    val ward: Ward?,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    companion object {
      /**
       * The __typename field is built first and put at index 0, the position both the reader and
       * the marshaller rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = ResponseField.forString("__typename", "__typename",
          null, false, null).let {
        arrayOf(
          it,
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.ID, null),
          ResponseField.forObject("guardian", "guardian", null, true, null), 
          ResponseField.forObject("ward", "ward", null, true, null), 
          ResponseField.forEnum("flag", "flag", null, true, null), 
          ResponseField.forEnum("approval", "approval", null, true, null), 
          ResponseField.forInt("listOrder", "listOrder", null, true, null), 
          ResponseField.forInt("create", "create", null, true, null)
        )
      }

      /**
       * Indexes into RESPONSE_FIELDS must match the array order; reordering the array without
       * updating every read and write here and in marshaller() silently maps values to the wrong
       * fields.
       */
      operator fun invoke(reader: ResponseReader): Child = Child(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { listItemReader ->
            Guardian(listItemReader)
        }  , 
        ward = reader.readObject<Ward>(RESPONSE_FIELDS[3]) { listItemReader ->
            Ward(listItemReader)
        }  , 
        flag = reader.readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }, 
        approval = reader.readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }, 
        listOrder = reader.readInt(RESPONSE_FIELDS[6]), 
        create = reader.readInt(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper {
        invoke(it) }

    }

    /**
     * Writes fields in the same order and with the same RESPONSE_FIELDS entries the reader uses,
     * so a written Child reads back to an equal value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null guardian or ward is written as a null object, not skipped.
      writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
      // Enums are written by rawValue, the same string form the reader passes to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeInt(RESPONSE_FIELDS[7], create)
    }
  }

  /**
   * Same shape as Child without the guardian and ward objects, so every index after id is two
   * lower than in Child.
   */
  data class Child1(
    val __typename: String = "Child",
    val id: String,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = ResponseField.forString("__typename", "__typename",
          null, false, null).let {
        arrayOf(
          it,
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.ID, null),
          ResponseField.forEnum("flag", "flag", null, true, null), 
          ResponseField.forEnum("approval", "approval", null, true, null), 
          ResponseField.forInt("listOrder", "listOrder", null, true, null), 
          ResponseField.forInt("create", "create", null, true, null)
        )
      }

      /**
       * Indexes 2 to 5 here correspond to 4 to 7 in Child; copying code between the two classes
       * needs the indexes adjusted.
       */
      operator fun invoke(reader: ResponseReader): Child1 = Child1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }, 
        approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }, 
        listOrder = reader.readInt(RESPONSE_FIELDS[4]), 
        create = reader.readInt(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper {
        invoke(it) }

    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], listOrder)
      writer.writeInt(RESPONSE_FIELDS[5], create)
    }
  }
}
