/*
 * Models the Contact GraphQL fragment for an Apollo client. The companion invoke reads a
 * ResponseReader field by field into an immutable ContactsFragment, and marshaller writes the same
 * fields back through a ResponseWriter. Both methods walk the shared RESPONSE_FIELDS array by
 * index, so the array and both methods must keep the same order. The nested Me, Contacter and File
 * types repeat this pattern one level down: each reads its __typename, then passes the same reader
 * to a Fragments holder that builds a ContactorFragment or FileFragment.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * Each property matches one selection in FRAGMENT_DEFINITION. Only me may be null, matching the
 * one entry in RESPONSE_FIELDS marked optional.
 */
data class ContactsFragment(
  val __typename: String = "Contact",
  val id: String,
  val me: Me?,
  val contacter: Contacter,
  val phoneNumber: String,
  val extra: Any,
  val listOrder: Int,
  val file: File,
  val create: Int,
  val update: Int
) : GraphqlFragment {
  /**
   * Writes in RESPONSE_FIELDS order. The casts at indices 1 and 5 hold only because those entries
   * are built with forCustomType, so reordering the array without updating these indices would
   * throw ClassCastException or write values under the wrong field.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // A null me passes a null marshaller, so the field is written as null rather than skipped.
    writer.writeObject(RESPONSE_FIELDS[2], me?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], contacter.marshaller())
    writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[6], listOrder)
    writer.writeObject(RESPONSE_FIELDS[7], file.marshaller())
    writer.writeInt(RESPONSE_FIELDS[8], create)
    writer.writeInt(RESPONSE_FIELDS[9], update)
  }

  data class Me(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then runs the fragment's marshaller on the same writer, so
     * ContactorFragment's fields land inside this object instead of under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contactorFragment: ContactorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contactorFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds ContactorFragment from the current reader. If readFragment yields null, the !!
         * throws NullPointerException, so no Fragments is created without the fragment's data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val contactorFragment =
              reader.readFragment(RESPONSE_FIELDS[0], { ContactorFragment(it) })
          return Fragments(contactorFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first from index 0, then the same reader goes to Fragments, which reads
       * the fragment's fields from this same object.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Me(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Contacter(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contactorFragment: ContactorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contactorFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val contactorFragment =
              reader.readFragment(RESPONSE_FIELDS[0], { ContactorFragment(it) })
          return Fragments(contactorFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Parsing is the same as in Me.invoke, even though the contacter field itself is required. A
       * missing __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): Contacter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Contacter(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class File(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fileFragment = reader.readFragment(RESPONSE_FIELDS[0], { FileFragment(it) })
          return Fragments(fileFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): File {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return File(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * GraphQL text for this fragment. trimMargin strips each line's indent up to and including the
     * pipe, so a line becomes, for example, "  id". The text spreads ContactorFragment and
     * FileFragment, so any operation that uses it must also include those fragments' definitions.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ContactsFragment on Contact {
        |  __typename
        |  id
        |  me {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  contacter {
        |    __typename
        |    ...ContactorFragment
        |  }
        |  phoneNumber
        |  extra
        |  listOrder
        |  file {
        |    __typename
        |    ...FileFragment
        |  }
        |  create
        |  update
        |}
        """.trimMargin()

    /**
     * This index order is the contract for both invoke and marshaller. Entry 2 (me) is the only
     * one created with optional true. id and extra are custom scalars whose Kotlin values come
     * from whatever is mapped to CustomType.ID and CustomType.JSON.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("me", "me", null, true, null),
        ResponseField.forObject("contacter", "contacter", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forObject("file", "file", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
    )

    /**
     * Reads fields in array order. Every field except me is unwrapped with !!, so a null or absent
     * value for any of them throws NullPointerException instead of producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): ContactsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Expects the value produced for CustomType.ID to be a String.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val me = reader.readObject<Me>(RESPONSE_FIELDS[2], { Me(it) })
      val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[3], { Contacter(it) })!!
      val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      val listOrder = reader.readInt(RESPONSE_FIELDS[6])!!
      val file = reader.readObject<File>(RESPONSE_FIELDS[7], { File(it) })!!
      val create = reader.readInt(RESPONSE_FIELDS[8])!!
      val update = reader.readInt(RESPONSE_FIELDS[9])!!
      return ContactsFragment(__typename, id, me, contacter, phoneNumber, extra, listOrder, file, create, update)
    }

    /**
     * Gives Apollo a mapper that delegates to invoke, so parsing logic stays in one place.
     */
    fun Mapper(): ResponseFieldMapper<ContactsFragment> = ResponseFieldMapper { invoke(it) }
  }
}
