/*
 * Maps a GraphQL CampaignTag selection between a ResponseReader and a ResponseWriter, matching the
 * FRAGMENT_DEFINITION query text. Reading starts at the companion invoke, which reads the four
 * RESPONSE_FIELDS entries by index and builds each name item through Name.invoke. Name.invoke
 * passes the same reader on to Fragments.invoke for the MultiLangTextFragment spread. Writing runs
 * the other way: marshaller writes the same indexed fields, and each Name writes its __typename
 * and then its embedded fragment. Each RESPONSE_FIELDS array's positions must stay aligned with
 * both its reader and its writer.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

data class CampaignTagFragmet(
  /**
   * The name of the current Object type at runtime.
   */
  val __typename: String = "CampaignTag",
  val id: String,
  val name: List<Name?>?,
  val create: Int
) : GraphqlFragment {

  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // writeCustom needs a CustomTypeField, and index 1 is declared with forCustomType and
    // CustomType.ID; moving another entry to that index would make this cast throw.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // A null list is written as null, and a null item inside it reaches writeObject as a null
    // marshaller.
    writer.writeList(RESPONSE_FIELDS[2], name) { value, listItemWriter ->
       value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeInt(RESPONSE_FIELDS[3], create)
  }

  data class Name(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer rather than a nested object, which mirrors
      // Fragments.invoke reading them from the Name's own reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Name {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Name(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Name> = ResponseFieldMapper.invoke { reader ->
        Name.invoke(reader = reader)
      }
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {

          // The !! makes a Name without MultiLangTextFragment data throw, so every Fragments built
          // here holds a non-null fragment.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) {
            MultiLangTextFragment.invoke(it)
          }!!
          return Fragments(multiLangTextFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader = reader)
        }
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forList("name", "name", null, true, null),
        ResponseField.forInt("create", "create", null, false, null))

    val FRAGMENT_DEFINITION: String = """
        fragment CampaignTagFragmet on CampaignTag {
          __typename
          id
          name {
            __typename
            ...MultiLangTextFragment
          }
          create
        }""".trimIndent()

    operator fun invoke(reader: ResponseReader): CampaignTagFragmet = reader.run {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The !! here and on create turns a missing required field into an exception instead of a
      // partly built object.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The name field is declared nullable in forList, so the list itself may be null and gets no
      // !!.
      val name = readList<Name>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<Name> {
          Name.invoke(reader = it)
        }
      }
      val create = readInt(RESPONSE_FIELDS[3])!!
      CampaignTagFragmet(__typename, id, name, create)
    }

    fun Mapper(): ResponseFieldMapper<CampaignTagFragmet> = ResponseFieldMapper.invoke { reader ->
      CampaignTagFragmet.invoke(reader = reader)
    }
  }
}
