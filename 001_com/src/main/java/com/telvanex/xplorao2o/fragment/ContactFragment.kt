/*
 * Turns one contact object from a GraphQL response into an immutable value, and writes it back
 * out. The companion's invoke reads each field through a ResponseReader, using the RESPONSE_FIELDS
 * slot for that field. For the owner, contact user and file it builds nested wrappers, and each
 * wrapper reads its shared fragment from that same nested object. marshaller writes the same
 * properties back through a ResponseWriter, using the same slots. Reading and writing both index
 * RESPONSE_FIELDS by position, so any change to the field list must update both paths and
 * FRAGMENT_DEFINITION together.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.ContactApproval
import com.telvanex.xplorao2o.type.ContactGuardianType
import com.telvanex.xplorao2o.type.CustomType

/**
 * Only __typename is non-null; every other property may be null, matching the optional flag set to
 * true for those slots in RESPONSE_FIELDS.
 */
data class ContactFragment(
  val __typename: String = "XPContact",
  val id: String?,
  val ownUser: OwnUser?,
  val name: String?,
  val countryPhoneNumber: String?,
  val phoneNumber: String?,
  val contactUser: ContactUser?,
  val extra: Any?,
  val listOrder: Int?,
  val file: File?,
  val approval: ContactApproval?,
  val guardianType: ContactGuardianType?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes properties in the same order and at the same indices that invoke reads them, so slot n
   * always pairs with one property in both directions.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast succeeds only because slot 1 is built with forCustomType; the ID value goes through
    // the writer's custom-type handling.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // When ownUser is null, the safe call passes null and no nested marshaller runs.
    writer.writeObject(RESPONSE_FIELDS[2], ownUser?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], countryPhoneNumber)
    writer.writeString(RESPONSE_FIELDS[5], phoneNumber)
    writer.writeObject(RESPONSE_FIELDS[6], contactUser?.marshaller())
    // extra is declared as the JSON custom type and held as Any, so its encoding is left to the
    // writer's custom-type handling.
    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[8], listOrder)
    writer.writeObject(RESPONSE_FIELDS[9], file?.marshaller())
    // Enums are written as their rawValue string, which mirrors the string that invoke reads and
    // maps through safeValueOf.
    writer.writeString(RESPONSE_FIELDS[10], approval?.rawValue)
    writer.writeString(RESPONSE_FIELDS[11], guardianType?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[12], create)
    writer.writeInt(RESPONSE_FIELDS[13], update)
  }

  /**
   * The contact's owner, which holds only its typename and the user fragment read from the same
   * response object.
   */
  data class OwnUser(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the current object beside __typename, not under a
      // separate key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val simpleUserFragment: SimpleUserFragment
    ) {
      /**
       * Delegates to SimpleUserFragment's own marshaller so that the user fields are written in a
       * single place.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(simpleUserFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * Reads SimpleUserFragment from the object the reader is on. If the read yields null, the
         * !! throws a NullPointerException instead of building a Fragments without it.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleUserFragment = reader.readFragment<SimpleUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            SimpleUserFragment(reader)
          }!!

          return Fragments(
            simpleUserFragment = simpleUserFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<OwnUser> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): OwnUser {
        // __typename is required, so a null here throws before any fragment is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads with the same reader, so the user fragment's fields come from the object that also
        // holds __typename.
        val fragments: Fragments = Fragments(reader)

        return OwnUser(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

  }

  /**
   * Has the same structure and read and write steps as OwnUser, but for the user the contact
   * refers to.
   */
  data class ContactUser(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Follows the same flat layout as OwnUser: __typename first, then the fragment fields in the
      // same object.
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

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleUserFragment = reader.readFragment<SimpleUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            SimpleUserFragment(reader)
          }!!

          return Fragments(
            simpleUserFragment = simpleUserFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ContactUser> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): ContactUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)

        return ContactUser(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

  }

  /**
   * Wraps the attached file. It follows the OwnUser pattern but carries FileFragment.
   */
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

      override fun toString(): String = "Fragments(fileFragment=$fileFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // If the FileFragment read gives null, the !! throws, so a File is never built without
          // its fragment.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!

          return Fragments(
            fileFragment = fileFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): File {
        // __typename must be present. A null throws here and aborts the read of the whole contact.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)

        return File(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

  }

  companion object {
    /**
     * The query text for this fragment. Its fields follow the same order as RESPONSE_FIELDS. Its
     * spreads of SimpleUserFragment and FileFragment need those fragment definitions in any
     * document that uses it.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment ContactFragment on XPContact {
      __typename
      id
      ownUser {
        __typename
        ...SimpleUserFragment
      }
      name
      countryPhoneNumber
      phoneNumber
      contactUser {
        __typename
        ...SimpleUserFragment
      }
      extra
      listOrder
      file {
        __typename
        ...FileFragment
      }
      approval
      guardianType
      create
      update
    }
    """.trimIndent()

    /**
     * The slot table that invoke and marshaller share. The fourth argument is the optional flag,
     * which is false only for __typename. Slots 1 and 7 must stay custom-type fields, because both
     * paths cast them to CustomTypeField.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forObject("ownUser", "ownUser", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("countryPhoneNumber", "countryPhoneNumber", null, true,
        null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
      ResponseField.forObject("contactUser", "contactUser", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("listOrder", "listOrder", null, true, null),
      ResponseField.forObject("file", "file", null, true, null),
      ResponseField.forEnum("approval", "approval", null, true, null),
      ResponseField.forEnum("guardianType", "guardianType", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * Wraps invoke so that ContactFragment can be passed wherever a ResponseFieldMapper is
     * expected.
     */
    fun Mapper(): ResponseFieldMapper<ContactFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * Builds the contact in one pass over the reader. For example, a response with approval
     * present and guardianType absent gives approval from ContactApproval.safeValueOf and
     * guardianType null, because ?.let skips the lookup when the read is null.
     */
    operator fun invoke(reader: ResponseReader): ContactFragment {
      // The one field read with !!, so a response without __typename throws before any other field
      // is read.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // A nested object that is missing or null gives a null property, because its mapper lambda
      // runs only when the reader has an object to hand it.
      return ContactFragment(
        __typename = __typename,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        ownUser = reader.readObject<OwnUser>(RESPONSE_FIELDS[2]) { reader ->
          OwnUser(reader)
        },
        name = reader.readString(RESPONSE_FIELDS[3]),
        countryPhoneNumber = reader.readString(RESPONSE_FIELDS[4]),
        phoneNumber = reader.readString(RESPONSE_FIELDS[5]),
        contactUser = reader.readObject<ContactUser>(RESPONSE_FIELDS[6]) { reader ->
          ContactUser(reader)
        },
        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
        listOrder = reader.readInt(RESPONSE_FIELDS[8]),
        file = reader.readObject<File>(RESPONSE_FIELDS[9]) { reader ->
          File(reader)
        },
        approval = reader.readString(RESPONSE_FIELDS[10])?.let() { ContactApproval.safeValueOf(it) },
        guardianType = reader.readString(RESPONSE_FIELDS[11])?.let() {
            // guardianType is mapped the same way as approval: a string goes to the enum's
            // safeValueOf, and null stays null.
            ContactGuardianType.safeValueOf(it) },
        create = reader.readInt(RESPONSE_FIELDS[12]),
        update = reader.readInt(RESPONSE_FIELDS[13])
      )
    }
  }
}
