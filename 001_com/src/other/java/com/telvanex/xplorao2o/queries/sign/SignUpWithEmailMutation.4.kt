/*
 * Defines the signUpWithEmail GraphQL mutation and two response records, Child3 and Child4, that
 * build themselves from a ResponseReader and write themselves back through a
 * ResponseFieldMarshaller. Each record keeps a private RESPONSE_FIELDS array. Its invoke reads
 * fields by index and its marshaller writes them by the same index, so that array's order ties
 * parsing and serialization together. Nested guardian and ward objects are handed to their own
 * reader constructors and marshallers. The flag and approval values travel as raw strings, turned
 * into typed values on read and back into rawValue on write.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  companion object {
    /**
     * Holds only the operation header run through QueryDocumentMinifier. OPERATION_NAME below
     * returns the same name by hand, so renaming the operation means editing both.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation signUpWithEmail")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmail"
    }
  }

  /**
   * Child3 and Child4 carry the same eight fields and differ only in the nested guardian and ward
   * types. __typename defaults to "Child" for records built by hand rather than from a response.
   */
  data class Child3(
    val __typename: String = "Child",
    val id: String,
    val guardian: Guardian2?,
    val ward: Ward2?,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    companion object {
      /**
       * Each entry gives response name, field name, arguments, an optional flag and conditions.
       * Only __typename and id are marked non-optional, which matches the two reads below that use
       * !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forObject("ward", "ward", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null)
      )

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that expect a mapper object instead of
       * calling the companion directly.
       */
      fun Mapper(): ResponseFieldMapper<Child3> = ResponseFieldMapper.invoke { Child3(it) }

      /**
       * Reads by fixed position in RESPONSE_FIELDS, so inserting or reordering an entry there
       * shifts every read below.
       */
      operator fun invoke(reader: ResponseReader): Child3 = with(reader) {
            // The !! throws NullPointerException if the response carries no __typename, rather
            // than building a record with a missing value.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // The cast is needed because readCustomType takes a CustomTypeField. The ID scalar is
            // read as a String.
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            // The lambda runs only when the guardian object is present; otherwise readObject
            // yields null and guardian stays null.
            val guardian = readObject<Guardian2>(RESPONSE_FIELDS[2]) {
                  Guardian2(it)
            }

            val ward = readObject<Ward2>(RESPONSE_FIELDS[3]) {
                  Ward2(it)
            }

            // A null string keeps flag null. Any other string is passed to safeValueOf, and the
            // result is whatever that function returns for it.
            val flag = readString(RESPONSE_FIELDS[4])?.let { GuardianType.Companion.safeValueOf(it) }
            
            val approval = readString(RESPONSE_FIELDS[5])?.let { Approval.Companion.safeValueOf(it) }
            
            // readInt gives Int?, so listOrder and create remain null when the field is absent.
            val listOrder = readInt(RESPONSE_FIELDS[6])
            
            val create = readInt(RESPONSE_FIELDS[7])
            
            Child3(
                __typename = __typename,
                id = id,
                guardian = guardian,
                ward = ward,
                flag = flag,
                approval = approval,
                listOrder = listOrder,
                create = create
            )
        }
    }

    /**
     * Writes in the same index order that invoke reads. A null guardian or ward passes null to
     * writeObject instead of a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { __writer ->
        __writer.writeString(RESPONSE_FIELDS[0], __typename)
        __writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        __writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
        __writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
        // Writes rawValue, the string form that safeValueOf consumed on read, so a parsed record
        // writes back the same strings it came from.
        __writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
        __writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
        __writer.writeInt(RESPONSE_FIELDS[6], listOrder)
        __writer.writeInt(RESPONSE_FIELDS[7], create)
      }
    }

    override fun toString(): String =
        "Child3(__typename=$__typename, id=$id, guardian=$guardian, ward=$ward, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other !is Child3) {
          return false
      }
      if (__typename != other.__typename) {
          return false
      }
      if (id != other.id) {
          return false
      }
      if (guardian != other.guardian) {
          return false
      }
      if (ward != other.ward) {
          return false
      }
      // flag and approval are compared by reference with !==, while the other fields use
      // structural !=.
      if (flag !== other.flag) {
          return false
      }
      if (approval !== other.approval) {
          return false
      }
      if (listOrder != other.listOrder) {
          return false
      }
      if (create != other.create) {
          return false
      }
      return true
    }

    /**
     * Folds each field's hash into the result by multiplying by 31, with null fields adding 0. For
     * example, with only __typename hash a and id hash b set, the result is (a*31+b)*31^6,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + (guardian?.hashCode() ?: 0)
      result = result * 31 + (ward?.hashCode() ?: 0)
      result = result * 31 + (flag?.hashCode() ?: 0)
      result = result * 31 + (approval?.hashCode() ?: 0)
      result = result * 31 + (listOrder?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Keep this RESPONSE_FIELDS, invoke and marshaller in step with Child3. Only Guardian3 and Ward3
   * replace Guardian2 and Ward2.
   */
  data class Child4(
    val __typename: String = "Child",
    val id: String,
    val guardian: Guardian3?,
    val ward: Ward3?,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forObject("ward", "ward", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Child4> = ResponseFieldMapper.invoke { Child4(it) }

      /**
       * Same positional reads as Child3; the !! on __typename and id throws when either is
       * missing.
       */
      operator fun invoke(reader: ResponseReader): Child4 = with(reader) {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val guardian = readObject<Guardian3>(RESPONSE_FIELDS[2]) {
                  Guardian3(it)
            }

            val ward = readObject<Ward3>(RESPONSE_FIELDS[3]) {
                  Ward3(it)
            }

            val flag = readString(RESPONSE_FIELDS[4])?.let { GuardianType.Companion.safeValueOf(it) }
            
            val approval = readString(RESPONSE_FIELDS[5])?.let { Approval.Companion.safeValueOf(it) }
            
            val listOrder = readInt(RESPONSE_FIELDS[6])
            
            val create = readInt(RESPONSE_FIELDS[7])
            
            Child4(
                __typename = __typename,
                id = id,
                guardian = guardian,
                ward = ward,
                flag = flag,
                approval = approval,
                listOrder = listOrder,
                create = create
            )
        }
    }

    /**
     * Mirrors invoke's index order, so a change to either side has to be matched on the other.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { __writer ->
        __writer.writeString(RESPONSE_FIELDS[0], __typename)
        __writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        __writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
        __writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
        __writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
        __writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
        __writer.writeInt(RESPONSE_FIELDS[6], listOrder)
        __writer.writeInt(RESPONSE_FIELDS[7], create)
      }
    }

    override fun toString(): String =
        "Child4(__typename=$__typename, id=$id, guardian=$guardian, ward=$ward, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other !is Child4) {
          return false
      }
      if (__typename != other.__typename) {
          return false
      }
      if (id != other.id) {
          return false
      }
      if (guardian != other.guardian) {
          return false
      }
      if (ward != other.ward) {
          return false
      }
      // Reference comparison for flag and approval here as well, matching Child3.
      if (flag !== other.flag) {
          return false
      }
      if (approval !== other.approval) {
          return false
      }
      if (listOrder != other.listOrder) {
          return false
      }
      if (create != other.create) {
          return false
      }
      return true
    }

    /**
     * Uses the same fields as equals, so two equal Child4 values produce the same hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + (guardian?.hashCode() ?: 0)
      result = result * 31 + (ward?.hashCode() ?: 0)
      result = result * 31 + (flag?.hashCode() ?: 0)
      result = result * 31 + (approval?.hashCode() ?: 0)
      result = result * 31 + (listOrder?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      return result
    }
  }

}
