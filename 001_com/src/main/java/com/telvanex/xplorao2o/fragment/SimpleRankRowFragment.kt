/*
 * Converts one SimpleRankRow selection between a GraphQL response and a Kotlin data class, in both
 * directions. Reading starts at invoke or Mapper, which reads each scalar by its RESPONSE_FIELDS
 * index and then builds Avatar. Avatar reads its own __typename and passes the same reader to
 * Fragments, which builds the nested FileFragment. Writing follows the same path in the same order
 * through the marshaller methods.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Type: SimpleRankRowFragment
data class SimpleRankRowFragment(
  val __typename: String = "SimpleRankRow", 
  val id: String?, 
  val userName: String?, 
  val userId: String?, 
  val score: Int?, 
  val rank: Int?, 
  val avatar: Avatar?
) : GraphqlFragment {
  /**
   * Each field is written with the same RESPONSE_FIELDS index that invoke reads it with. A null
   * avatar is written as a null object rather than skipped.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], userName)
      writer.writeString(RESPONSE_FIELDS[3], userId)
      writer.writeInt(RESPONSE_FIELDS[4], score)
      writer.writeInt(RESPONSE_FIELDS[5], rank)
      writer.writeObject(RESPONSE_FIELDS[6], avatar?.marshaller())
    }
  }

  companion object {
    /**
     * The fourth argument marks a field as optional. Only __typename is required, which matches
     * the !! in invoke. If a response lacks __typename, reading throws NullPointerException.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("userName", "userName", null, true, null),
      ResponseField.forString("userId", "userId", null, true, null),
      ResponseField.forInt("score", "score", null, true, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("avatar", "avatar", null, true, null)
    )
    
    /**
     * The avatar selection spreads FileFragment. Avatar.Fragments reads that spread into a
     * FileFragment instance.
     */
    val FRAGMENT_DEFINITION: String = "fragment SimpleRankRowFragment on SimpleRankRow {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userName\n" +
        "  userId\n" +
        "  score\n" +
        "  rank\n" +
        "  avatar {\n" +
        "    __typename\n" +
        "    ...FileFragment\n" +
        "  }\n" +
        "}"

    /**
     * Nullable scalars come back as null when they are absent. The avatar stays null unless the
     * response holds an object for it.
     */
    operator fun invoke(reader: ResponseReader): SimpleRankRowFragment{
      return reader.run {
        SimpleRankRowFragment(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readString(RESPONSE_FIELDS[1]),
          userName = readString(RESPONSE_FIELDS[2]),
          userId = readString(RESPONSE_FIELDS[3]),
          score = readInt(RESPONSE_FIELDS[4]),
          rank = readInt(RESPONSE_FIELDS[5]),
          avatar = readObject<Avatar>(RESPONSE_FIELDS[6]) { reader ->
            Avatar(reader)
          }
          )
      }
    }

    /**
     * Wraps invoke so that callers expecting a ResponseFieldMapper can build this fragment.
     */
    fun Mapper(): ResponseFieldMapper<SimpleRankRowFragment> {
      return ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds the avatar's type name together with the fragment data read from that same object.
   */
  data class Avatar(
    val __typename: String = "File", 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment fields are written into the avatar object itself, next to __typename, not
        // under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * The same reader goes to Fragments, so FileFragment's fields are read from the avatar
       * object.
       */
      operator fun invoke(reader: ResponseReader): Avatar{
        return reader.run {
          Avatar(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
            )
        }
      }

      fun Mapper(): ResponseFieldMapper<Avatar> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(fileFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * The !! makes a missing FileFragment throw instead of yielding an Avatar without file
         * data.
         */
        operator fun invoke(reader: ResponseReader): Fragments{
          return reader.run {
            @Suppress("UNCHECKED_CAST")
            return@run Fragments(
              fileFragment = readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
                FileFragment(reader)
              }!!
            )
          }
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }
      }
    }
  }
}
