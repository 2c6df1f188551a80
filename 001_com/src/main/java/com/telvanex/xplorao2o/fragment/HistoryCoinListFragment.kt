/*
 * Converts an Apollo GraphQL HistoryCoinList fragment between response data and Kotlin objects.
 * The companion `invoke` reads each field through a ResponseReader using the `RESPONSE_FIELDS`
 * order, and `marshaller` writes the fields back with the same indexes. Each list element is a
 * nested `List` holding its own `__typename` plus a `Fragments` wrapper that hands off to
 * `HistoryCoinFragment`, so both reading and writing recurse down that chain. Each array index
 * must stay matched to its read and write calls.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class HistoryCoinListFragment (
  public val __typename: String = "HistoryCoinList",
  public val offset: Int?,
  public val limit: Int?,
  public val total: Int?,
  public val list: kotlin.collections.List<List?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], offset)
      writer.writeInt(RESPONSE_FIELDS[2], limit)
      writer.writeInt(RESPONSE_FIELDS[3], total)
      // The outer `value?` skips iteration when the list is null, and a null element passes a null
      // marshaller to `writeObject`.
      writer.writeList(RESPONSE_FIELDS[4], list) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    }
  }

  override fun toString(): String = "HistoryCoinListFragment(__typename=$__typename, offset=$offset, limit=$limit, total=$total, list=$list)"

  public data class List(
    public val __typename: String = "HistoryCoin",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer right after `__typename`, not as
        // a separate nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String = "List(__typename=$__typename, fragments=$fragments)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      public operator fun invoke(reader: ResponseReader): List {
        // The `!!` throws NullPointerException when a list element has no `__typename`.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // `Fragments` reads from the same reader, so the `HistoryCoinFragment` fields come from
        // this same list element.
        val fragments = Fragments(reader)
        return List(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<List> = ResponseFieldMapper { invoke(it) }
    }

    public data class Fragments(
      public val historyCoinFragment: HistoryCoinFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(historyCoinFragment.marshaller())
        }
      }

      override fun toString(): String = "Fragments(historyCoinFragment=$historyCoinFragment)"

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a null result into NullPointerException, so every element read here
          // must carry `HistoryCoinFragment` data.
          val historyCoinFragment = reader.readFragment<HistoryCoinFragment>(RESPONSE_FIELDS[0]) {
            HistoryCoinFragment(it)
          }!!
          return Fragments(
          	historyCoinFragment = historyCoinFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper<Fragments> { invoke(it) }
      }
    }
  }

  public companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("offset", "offset", null, true, null),
      ResponseField.forInt("limit", "limit", null, true, null),
      ResponseField.forInt("total", "total", null, true, null),
      ResponseField.forList("list", "list", null, true, null)
      )

    /**
     * `trimMargin` strips each line up to the `|`. Because this text spreads
     * `...HistoryCoinFragment`, it must be sent together with that fragment's own definition.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment HistoryCoinListFragment on HistoryCoinList {
        |  __typename
        |  offset
        |  limit
        |  total
        |  list {
        |    __typename
        |    ...HistoryCoinFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Only `__typename` is required; `offset`, `limit` and `total` are declared nullable and may
     * come back null.
     */
    public operator fun invoke(reader: ResponseReader): HistoryCoinListFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val offset = reader.readInt(RESPONSE_FIELDS[1])
      val limit = reader.readInt(RESPONSE_FIELDS[2])
      val total = reader.readInt(RESPONSE_FIELDS[3])
      // Each item is read as an object and built by the nested `List` companion `invoke`, which in
      // turn builds its `Fragments`.
      val list = reader.readList<List>(RESPONSE_FIELDS[4]) { list ->
          list.readObject<List> { reader ->
            List(reader)
          }
        }
      return HistoryCoinListFragment(
        __typename = __typename,
        offset = offset,
        limit = limit,
        total = total,
        list = list
      )
    }

    /**
     * Wraps `invoke` so that Apollo can build this fragment from any ResponseReader it supplies.
     */
    public fun Mapper(): ResponseFieldMapper<HistoryCoinListFragment> =
        ResponseFieldMapper<HistoryCoinListFragment> { invoke(it) }
  }
}
