/*
 * Maps a CampaignCategory result from an Apollo GraphQL response to a Kotlin value and writes it
 * back through a ResponseWriter. Reading starts at the companion invoke(reader), which reads each
 * field by its RESPONSE_FIELDS index and hands the nested name and file objects to the Name and
 * File factories. Each of those reads its shared fragment through its own Fragments wrapper.
 * Writing mirrors this: marshaller() writes the same fields by the same indexes and delegates
 * nested objects to their own marshallers.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

/**
 * The __typename default only applies when the value is built by hand, because invoke always
 * passes the value read from the response.
 */
data class CampaignCategoryFragment(
  val __typename: String = "CampaignCategory",
  val id: String,
  val name: List<Name?>?,
  val status: NormalStatus?,
  val create: Int,
  val update: Int,
  val file: File?
) : GraphqlFragment {
  /**
   * The indexes here must match the companion's RESPONSE_FIELDS, or a value would be written under
   * the wrong field name.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is declared
      // with forCustomType as an ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // When name is null, the forEach is skipped, and each null item is passed on as a null
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[2], name) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      // Enums are written as their raw string, and a null status writes null.
      writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], create)
      writer.writeInt(RESPONSE_FIELDS[5], update)
      writer.writeObject(RESPONSE_FIELDS[6], file?.marshaller())
    }
  }

  /**
   * Each name entry keeps its __typename plus a wrapper around MultiLangTextFragment.
   */
  data class Name(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer, so they sit beside __typename
        // rather than under a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(multiLangTextFragment.marshaller())
        }
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws NullPointerException if readFragment yields null, so a Name can only
          // exist with its fragment present.
          val multiLangTextFragment =
              reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(
              multiLangTextFragment = multiLangTextFragment
          )
        }

        /**
         * This is the only field in this array, and it is declared with forFragment so
         * readFragment can take it.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename","__typename", null)
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Name {
        // The !! makes a missing __typename fail here, before the fragment is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader as __typename, because its fields are
        // flattened into the same object.
        val fragments = Fragments(reader)
        return Name(
            __typename = __typename,
            fragments = fragments
        )
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)  ,
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<Name> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This has the same shape as Name, but wraps FileFragment instead.
   */
  data class File(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(fileFragment.marshaller())
        }
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // As with Name, the !! turns a missing FileFragment into a NullPointerException.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(
              fileFragment = fileFragment
          )
        }

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename","__typename", null)
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): File {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return File(
            __typename = __typename,
            fragments = fragments
        )
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)  ,
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): CampaignCategoryFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The ID custom type is read as a String, and the !! rejects a null id.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!
      // Both the list and its items may be null, and each item is built through Name's factory.
      val name = reader.readList(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject { reader ->
          Name(reader)
        }
      }
      // safeValueOf only runs on a non-null string, so a missing status stays null instead of
      // becoming an enum value.
      val status = reader.readString(RESPONSE_FIELDS[3])?.let(NormalStatus.Companion::safeValueOf)
      // create and update are non-null Ints, so a missing value throws here.
      val create = reader.readInt(RESPONSE_FIELDS[4])!!
      val update = reader.readInt(RESPONSE_FIELDS[5])!!
      // file is optional, so a null object just gives a null file.
      val file = reader.readObject<File>(RESPONSE_FIELDS[6]) { reader ->
        File(reader)
      }
      return CampaignCategoryFragment(
          __typename = __typename,
          id = id,
          name = name,
          status = status,
          create = create,
          update = update,
          file = file
      )
    }

    /**
     * The order here is the shared contract between invoke and marshaller: for example, index 3 is
     * status in both.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)  ,
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)  ,
        ResponseField.forList("name", "name", null, true, null)  ,
        ResponseField.forEnum("status", "status", null, true, null)  ,
        ResponseField.forInt("create", "create", null, false, null)  ,
        ResponseField.forInt("update", "update", null, false, null)  ,
        ResponseField.forObject("file","file", null, true, null)
        )

    /**
     * trimMargin strips each line up to and including the leading pipe, which leaves the GraphQL
     * fragment text indented as shown.
     */
    val FRAGMENT_DEFINITION: String = """
            |fragment CampaignCategoryFragment on CampaignCategory {
            |  __typename
            |  id
            |  name {
            |    __typename
            |    ...MultiLangTextFragment
            |  }
            |  status
            |  create
            |  update
            |  file {
            |    __typename
            |    ...FileFragment
            |  }
            |}
            """.trimMargin()


    /**
     * This lets Apollo callers get the same parsing as invoke in the form of a
     * ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<CampaignCategoryFragment> = ResponseFieldMapper { invoke(it) }
  }
}
