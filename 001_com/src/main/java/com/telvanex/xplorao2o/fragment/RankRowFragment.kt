/*
 * Maps a RankRow GraphQL fragment between Apollo response readers and writers. The companion's
 * invoke reads __typename, the optional user object, score and rank in the order of
 * RESPONSE_FIELDS, and marshaller writes them back in that same order. The nested User reads its
 * own __typename and then hands the same reader to Fragments, which builds a SimpleUserFragment
 * from the user object's fields. Mapper functions wrap each invoke so Apollo can call them as a
 * ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class RankRowFragment(
  val __typename: String = "RankRow",
  val user: User?,
  val score: Int?,
  val rank: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null user writes a null object, which matches the optional user field.
    writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[2], score)
    writer.writeInt(RESPONSE_FIELDS[3], rank)
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same user object rather than a nested one,
      // mirroring how Fragments reads them from the user's reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val simpleUserFragment: SimpleUserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(simpleUserFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws a NullPointerException if the reader yields no fragment, so user data
          // without SimpleUserFragment content makes this call throw.
          val simpleUserFragment = reader.readFragment<SimpleUserFragment>(RESPONSE_FIELDS[0]) { reader1 ->
            SimpleUserFragment(reader1)
          }!!
          return Fragments(
              simpleUserFragment = simpleUserFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // __typename is non-optional, so a missing value throws here instead of producing a User.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return User(
            __typename = __typename,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User(reader)
      }
    }
  }

  companion object {
    /**
     * Both invoke and marshaller use indices 0 to 3 of this array. The true flag marks user, score
     * and rank as optional, which is why those properties are nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forInt("score", "score", null, true, null),
        ResponseField.forInt("rank", "rank", null, true, null)
    )

    /**
     * Because this text spreads SimpleUserFragment, any query that uses it must also include that
     * fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = "fragment RankRowFragment on RankRow {\n" +
        "  __typename\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...SimpleUserFragment\n" +
        "  }\n" +
        "  score\n" +
        "  rank\n" +
        "}"

    operator fun invoke(reader: ResponseReader): RankRowFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      return RankRowFragment(
          __typename = __typename,
          user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader1 ->
            User(reader1)
          },
          score = reader.readInt(RESPONSE_FIELDS[2]),
          rank = reader.readInt(RESPONSE_FIELDS[3])
      )
    }

    fun Mapper(): ResponseFieldMapper<RankRowFragment> = ResponseFieldMapper { reader ->
      RankRowFragment(reader)
    }
  }
}
