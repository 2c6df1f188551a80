/*
 * Converts the GraphQL fragment ContactListFragment on XPContactList between Apollo response
 * readers and writers and immutable data classes. Reading starts at the companion invoke or
 * Mapper, which reads __typename and then the two optional lists. Each Contact or FollowRequest
 * item reads its own __typename, then a Fragments wrapper that hands the same reader to
 * ContactFragment or FollowRequestFragment. Writing follows the same path in reverse through
 * marshaller. Every RESPONSE_FIELDS array is indexed by position, so each read and write step must
 * use the index of the entry it describes.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * XPContactList
 */
data class ContactListFragment(
  val __typename: String = "XPContactList",
  val contacts: List<Contact?>?,
  val followRequest: List<FollowRequest?>?
) : GraphqlFragment {
  /**
   * Fields are written in RESPONSE_FIELDS order. A null list is passed to writeList as null, so
   * the forEach writes no items. A null item inside a list goes to writeObject with a null
   * marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], contacts) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], followRequest) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }
  }

  data class Contact(
    val __typename: String = "XPContact",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer right after __typename, not into a nested
        // object, which mirrors how invoke reads them from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val contactFragment: ContactFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(contactFragment.marshaller())
        }
      }

      companion object {
        /**
         * The reader is the one Contact already used, so the ContactFragment fields are read from
         * the same object. The !! turns a missing fragment into a NullPointerException instead of
         * a Contact without one.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              contactFragment = reader.readFragment<ContactFragment>(RESPONSE_FIELDS[0]) { reader ->
                ContactFragment(reader)
              }!!
          )
        }

        fun Mapper() = ResponseFieldMapper<Fragments> { reader ->
          Fragments(reader)
        }

        /**
         * This single entry serves only as the key passed to readFragment.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Contact {
        // The __typename field is declared non-optional (false), and !! throws if the response
        // still lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The run block only returns Fragments(reader). Fragment fields are read from this
        // object's reader and not from a child field.
        val fragments = reader.run {
          return@run Fragments(reader)
        }
        return Contact(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Contact> {
        return ResponseFieldMapper { responseReader ->
          Contact(responseReader)
        }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class FollowRequest(
    val __typename: String = "XPFollowRequest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val followRequestFragment: FollowRequestFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(followRequestFragment.marshaller())
        }
      }

      companion object {
        /**
         * The !! makes a missing FollowRequestFragment fail here, the same way the Contact
         * fragment does.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              followRequestFragment = reader.readFragment<FollowRequestFragment>(RESPONSE_FIELDS[0]) { reader ->
                FollowRequestFragment(reader)
              }!!
          )
        }

        fun Mapper() = ResponseFieldMapper<Fragments> { reader ->
          Fragments(reader)
        }

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): FollowRequest {
        // FollowRequest is parsed in the same order as Contact: first __typename, then the
        // fragment from the same reader.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = reader.run {
          return@run Fragments(reader)
        }
        return FollowRequest(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<FollowRequest> {
        return ResponseFieldMapper { responseReader ->
          FollowRequest(responseReader)
        }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Both lists are marked optional (true in forList), so a response with contacts: null leaves
     * contacts null. A response with contacts: [] gives an empty list.
     */
    operator fun invoke(reader: ResponseReader): ContactListFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val contacts = reader.readList<Contact>(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.readObject<Contact> { _reader ->
          Contact(_reader)
        }
      }
      val followRequest = reader.readList<FollowRequest>(RESPONSE_FIELDS[2]) { listItemReader ->
        listItemReader.readObject<FollowRequest> { _reader ->
          FollowRequest(_reader)
        }
      }
      return ContactListFragment(
          __typename = __typename,
          contacts = contacts,
          followRequest = followRequest
      )
    }

    /**
     * Wraps invoke for Apollo calls that expect a ResponseFieldMapper instead of a direct reader
     * call.
     */
    fun Mapper(): ResponseFieldMapper<ContactListFragment> {
      return ResponseFieldMapper { responseReader ->
        ContactListFragment(responseReader)
      }
    }

    /**
     * The positions here (0 = __typename, 1 = contacts, 2 = followRequest) are the indices that
     * invoke and marshaller use.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("contacts", "contacts", null, true, null),
        ResponseField.forList("followRequest", "followRequest", null, true, null)
    )

    /**
     * The text spreads ...ContactFragment and ...FollowRequestFragment. Under GraphQL rules, any
     * document that sends this fragment must also include the definitions of those two fragments.
     */
    val FRAGMENT_DEFINITION: String = "fragment ContactListFragment on XPContactList {\n" +
        "  __typename\n" +
        "  contacts {\n" +
        "    __typename\n" +
        "    ...ContactFragment\n" +
        "  }\n" +
        "  followRequest {\n" +
        "    __typename\n" +
        "    ...FollowRequestFragment\n" +
        "  }\n" +
        "}"
  }
}
