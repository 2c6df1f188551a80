/*
 * Models a GraphQL fragment for a paged list of blog links and converts it between Apollo response
 * readers and writers. Reading starts in the companion invoke, which reads the typename and three
 * nullable paging ints. It then builds each list item through List's invoke, which reads the
 * item's typename and passes the same reader to Fragments to parse the nested BlogLinkFragment.
 * Writing mirrors this in the same field order, and each item delegates to its fragment's
 * marshaller.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BlogLinkListFragment(
    val __typename: String = "BlogLinkList",
    val offset: Int?,
    val limit: Int?,
    val total: Int?,
    val list: kotlin.collections.List<List?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], offset)
    writer.writeInt(RESPONSE_FIELDS[2], limit)
    writer.writeInt(RESPONSE_FIELDS[3], total)
    // The lambda's value is the whole list; a null item passes null to writeObject.
    writer.writeList(RESPONSE_FIELDS[4], list) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
  }

  data class List(
      val __typename: String = "BlogLink",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as the typename, mirroring how invoke reads
      // both from one reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
        val blogLinkFragment: BlogLinkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(blogLinkFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so every list item
          // must carry BlogLinkFragment data.
          val blogLinkFragment = reader.readFragment<BlogLinkFragment>(RESPONSE_FIELDS[0]) { reader -> BlogLinkFragment(reader) }!!
          return Fragments(
              blogLinkFragment = blogLinkFragment
          )
        }
      }
    }

    companion object {
      /**
       * Both entries describe __typename; only index 0 is read or written by this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<List> = ResponseFieldMapper { reader -> invoke(reader) }

      operator fun invoke(reader: ResponseReader): List {
        // The typename field is declared non-optional, and the !! throws if the response lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passing the same reader means the fragment's fields are read from this item's object.
        val fragments = Fragments.invoke(reader)
        return List(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * The definition spreads ...BlogLinkFragment, so any GraphQL document using it also needs that
     * fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """fragment BlogLinkListFragment on BlogLinkList {
  |  __typename
  |  offset
  |  limit
  |  total
  |  list {
  |    __typename
  |    ...BlogLinkFragment
  |  }
  |}""".trimMargin()

    /**
     * The order matters: invoke and marshaller both address these entries by index 0 to 4. The
     * paging ints and the list are marked optional, matching their nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("offset", "offset", null, true, null),
        ResponseField.forInt("limit", "limit", null, true, null),
        ResponseField.forInt("total", "total", null, true, null),
        ResponseField.forList("list", "list", null, true, null)
    )

    fun Mapper(): ResponseFieldMapper<BlogLinkListFragment> = ResponseFieldMapper { reader -> invoke(reader) }

    operator fun invoke(reader: ResponseReader): com.telvanex.xplorao2o.fragment.BlogLinkListFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val offset = reader.readInt(RESPONSE_FIELDS[1])
      val limit = reader.readInt(RESPONSE_FIELDS[2])
      val total = reader.readInt(RESPONSE_FIELDS[3])
      // Each element is read as an object through List's invoke.
      val list = reader.readList<List>(RESPONSE_FIELDS[4]) { reader -> reader.readObject<List> { reader -> List(reader) } }
      return BlogLinkListFragment(
          __typename = __typename,
          offset = offset,
          limit = limit,
          total = total,
          list = list
      )
    }
  }
}
