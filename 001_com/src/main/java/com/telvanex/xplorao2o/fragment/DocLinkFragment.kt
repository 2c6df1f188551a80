/*
 * Maps a GraphQL DocLink object between a response and Kotlin values in both directions. The
 * companion invoke reads each field from a ResponseReader in the order of RESPONSE_FIELDS, and
 * marshaller writes the same fields back by the same indexes, so the array, the reader and the
 * writer must stay in step. Title, Description and LgImage are nested objects. Each one's reader
 * takes __typename first and then passes the same reader to a Fragments holder, which builds
 * MultiLangTextFragment or FileFragment from it.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.LinkDocType
import com.telvanex.xplorao2o.type.NormalStatus

/**
 * Only __typename and id are non-null. Every other property is null when the response leaves its
 * field out or sets it to null.
 */
data class DocLinkFragment(
  val __typename: String = "DocLink",
  val id: String,
  val campaignId: String?,
  val title: List<Title?>?,
  val link: String?,
  val type: LinkDocType?,
  val lgImage: LgImage?,
  val status: NormalStatus?,
  val description: List<Description?>?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order, index 0 to 10. Each index here must name the same
   * field that invoke reads at that index.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
    // writeCustom takes the CustomTypeField that forCustomType builds at index 1.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], campaignId)
    // A null list is passed on as null. Each element is written through its own marshaller, and a
    // null element becomes writeObject(null).
    writer.writeList(RESPONSE_FIELDS[3], title) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it?.marshaller()) } }
    writer.writeString(RESPONSE_FIELDS[4], link)
    // Enums are written as their rawValue strings, the form that invoke turns back into enum
    // values with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[5], type?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[6], lgImage?.marshaller())
    writer.writeString(RESPONSE_FIELDS[7], status?.rawValue)
    writer.writeList(RESPONSE_FIELDS[8], description) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it?.marshaller()) } }
    writer.writeInt(RESPONSE_FIELDS[9], create)
    writer.writeInt(RESPONSE_FIELDS[10], update)
  }

  /**
   * One entry of the title list. Its content lives in the wrapped MultiLangTextFragment, not in
   * fields of its own.
   */
  data class Title(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write into the same writer, in the order
     * that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * The !! throws NullPointerException when __typename is missing. Fragments reads from this
       * same reader rather than from a nested object.
       */
      operator fun invoke(reader: ResponseReader): Title =
        Title(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Title> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the spread MultiLangTextFragment, which is read from the Title's own reader rather
     * than from a field of its own.
     */
    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        /**
         * readFragment uses the forFragment field at index 0 to build a MultiLangTextFragment from
         * the fragment reader. The !! throws if no fragment comes back, so every Title built here
         * carries one.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(multiLangTextFragment =
              reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                MultiLangTextFragment(fragmentReader) }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The lgImage object follows the same pattern as Title but wraps a FileFragment.
   */
  data class LgImage(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * As in Title, a missing __typename throws, and the FileFragment is read from this same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): LgImage =
        LgImage(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<LgImage> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        /**
         * The !! throws if readFragment returns no FileFragment, so every LgImage built here holds
         * one.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(fileFragment =
              reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                FileFragment(fragmentReader) }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One entry of the description list, built the same way as Title around a MultiLangTextFragment.
   */
  data class Description(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      operator fun invoke(reader: ResponseReader): Description =
        Description(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Description> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(multiLangTextFragment =
              reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                MultiLangTextFragment(fragmentReader) }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * GraphQL text of the fragment. Its selection lists the same eleven fields in the same order
     * as RESPONSE_FIELDS. It spreads MultiLangTextFragment and FileFragment, whose definitions
     * this text does not contain.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DocLinkFragment on DocLink {\n  __typename\n  id\n  campaignId\n  title {\n    __typename\n    ...MultiLangTextFragment\n  }\n  link\n  type\n  lgImage {\n    __typename\n    ...FileFragment\n  }\n  status\n  description {\n    __typename\n    ...MultiLangTextFragment\n  }\n  create\n  update\n}"

    /**
     * Index order is 0 __typename, 1 id, 2 campaignId, 3 title, 4 link, 5 type, 6 lgImage, 7
     * status, 8 description, 9 create, 10 update. Only the first two are declared non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
        CustomType.ID, null), ResponseField.forString("campaignId", "campaignId", null, true, null),
        ResponseField.forList("title", "title", null, true, null), ResponseField.forString("link",
        "link", null, true, null), ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forObject("lgImage", "lgImage", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forList("description", "description", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null))

    /**
     * Builds the fragment by reading fields in index order. For example, a title list of two items
     * runs the lambda twice, each time building a Title from an object reader. A null status
     * string skips safeValueOf through ?.let and leaves status null. A missing __typename or id
     * throws NullPointerException through the !!.
     */
    operator fun invoke(reader: ResponseReader): DocLinkFragment =
      DocLinkFragment(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!,
          campaignId = reader.readString(RESPONSE_FIELDS[2]),
          title = reader.readList<Title>(RESPONSE_FIELDS[3]) { value ->
              value.readObject<Title> { objectReader -> Title(objectReader) } },
          link = reader.readString(RESPONSE_FIELDS[4]),
          type =
              reader.readString(RESPONSE_FIELDS[5])?.let{LinkDocType.safeValueOf(it)},
          lgImage = reader.readObject<LgImage>(RESPONSE_FIELDS[6]) { objectReader ->
              LgImage(objectReader) },
          status =
              reader.readString(RESPONSE_FIELDS[7])?.let{NormalStatus.safeValueOf(it)},
          description = reader.readList<Description>(RESPONSE_FIELDS[8]) { value ->
              value.readObject<Description> { objectReader -> Description(objectReader) } },
          create = reader.readInt(RESPONSE_FIELDS[9]),
          update = reader.readInt(RESPONSE_FIELDS[10]))

    /**
     * Wraps invoke as a ResponseFieldMapper so the fragment can be handed to Apollo calls that
     * take a mapper instead of a reader function.
     */
    fun Mapper(): ResponseFieldMapper<DocLinkFragment> = ResponseFieldMapper { invoke(it) }
  }
}
