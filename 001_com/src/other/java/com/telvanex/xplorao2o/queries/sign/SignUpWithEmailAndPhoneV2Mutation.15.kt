package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(
        public val name: String
        ) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

        companion object {
                public fun getOPERATION_NAME(): OperationName {
                        return SignUpWithEmailAndPhoneV2Mutation.OPERATION_NAME;
                }

                public fun getQUERY_DOCUMENT(): String {
                        return SignUpWithEmailAndPhoneV2Mutation.QUERY_DOCUMENT;
                }
        }

        /**
         * Constructor properties are all nullable except __typename, which defaults to "File".
         */
        data class File2(
                public val __typename: String = "File",
                public val contentType: String?,
                public val create: Int?,
                public val description: String?,
                public val extra: Any?,
                public val id: String?,
                public val ipaddress: String?,
                public val name: String?,
                public val origName: String?,
                public val update: Int?
        ) {
    /**
     * Lists all ten properties explicitly, so a new field must be added here too or it will not
     * appear in logs.
     */
    public override fun toString(): String = java.lang.StringBuilder().append("File2(__typename=$__typename, ").append("contentType=$contentType, ").append("create=$create, ").append("description=$description, ").append("extra=$extra, ").append("id=$id, ").append("ipaddress=$ipaddress, ").append("name=$name, ").append("origName=$origName, ").append("update=$update").append(")").toString()

    /**
     * Compares every property including __typename, so two files differing only in typename are
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is File2) {
        return false
      }
      val _file2 = other
      if (__typename != _file2.__typename)
        return false
      if (contentType != _file2.contentType)
        return false
      if (create != _file2.create)
        return false
      if (description != _file2.description)
        return false
      if (extra != _file2.extra)
        return false
      if (id != _file2.id)
        return false
      if (ipaddress != _file2.ipaddress)
        return false
      if (name != _file2.name)
        return false
      if (origName != _file2.origName)
        return false
      if (update != _file2.update)
        return false
      return true
    }

    /**
     * Uses the usual 31 multiplier over the same fields equals compares, with 0 for null, so equal
     * objects always hash alike; Int overflow just wraps.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (contentType?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + (extra?.hashCode() ?: 0)
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + (ipaddress?.hashCode() ?: 0)
      result = result * 31 + (name?.hashCode() ?: 0)
      result = result * 31 + (origName?.hashCode() ?: 0)
      result = result * 31 + (update?.hashCode() ?: 0)
      return result
    }

    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contentType)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], description)
      // The casts to CustomTypeField hold only because entries 4 and 5 are built with
      // forCustomType; changing either to a plain type breaks this cast at runtime.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], name)
      writer.writeString(RESPONSE_FIELDS[8], origName)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    public companion object {
      /**
       * Order is positional: marshaller and invoke address fields by index 0..9, so inserting or
       * reordering an entry here must be mirrored in both, or values land in the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order; only __typename is declared non-nullable, every
       * other field may come back null and is passed through as is.
       */
      public operator fun invoke(reader: ResponseReader): File2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val contentType = readString(RESPONSE_FIELDS[1])
        val create = readInt(RESPONSE_FIELDS[2])
        val description = readString(RESPONSE_FIELDS[3])
        // extra is declared as CustomType.JSON and read as Any, so its runtime shape depends on
        // the registered adapter, not on this class.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = readString(RESPONSE_FIELDS[6])
        val name = readString(RESPONSE_FIELDS[7])
        val origName = readString(RESPONSE_FIELDS[8])
        val update = readInt(RESPONSE_FIELDS[9])
        // The !! throws if the response omits __typename, matching its non-nullable declaration in
        // RESPONSE_FIELDS.
        File2(
          __typename = __typename!!,
          contentType = contentType,
          create = create,
          description = description,
          extra = extra,
          id = id,
          ipaddress = ipaddress,
          name = name,
          origName = origName,
          update = update
        )
      }

      /**
       * Wraps invoke so Apollo can map a File2 from a ResponseReader.
       */
      public fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper { invoke(it) }
    }
  }
}
