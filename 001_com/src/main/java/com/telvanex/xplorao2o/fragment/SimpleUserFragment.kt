/*
 * Maps a GraphQL `User` fragment to and from an Apollo response. The companion `invoke` reads each
 * field through a `ResponseReader` into an immutable data class, and `marshaller` writes the same
 * fields back through a `ResponseWriter`. Both walk `RESPONSE_FIELDS` by index, so the array, the
 * reader and the writer must stay in step. The nested `File` and `Contact` types read their own
 * `__typename` and then hand the same reader to a `Fragments` holder, which wraps `FileFragment`
 * or `ContactsFragment`.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.Gender

/**
 * Only `__typename` is non-null; every other field may be null, matching the `true` nullable flag
 * on its `RESPONSE_FIELDS` entry. `__typename` defaults to "User" when built directly, but
 * `invoke` always passes the value read from the response.
 */
data class SimpleUserFragment(
  val __typename: String = "User",
  val id: String?,
  val userId: String?,
  val name: String?,
  val nickname: String?,
  val gender: Gender?,
  val countryCode: String?,
  val countryPhoneCode: String?,
  val phoneNumber: String?,
  val mobilePhoneNumber: String?,
  val file: File?,
  val xcoin: Int?,
  val currentStep: Int?,
  val totalStep: Int?,
  val extra: Any?,
  val contacts: List<Contact?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 is built with `forCustomType`; reordering the array
    // would make it throw `ClassCastException`.
    writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], userId)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], nickname)
    // The enum is written as its raw string, and `invoke` turns it back through
    // `Gender.safeValueOf`, so a null gender writes null.
    writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], countryCode)
    writer.writeString(RESPONSE_FIELDS[7], countryPhoneCode)
    writer.writeString(RESPONSE_FIELDS[8], phoneNumber)
    writer.writeString(RESPONSE_FIELDS[9], mobilePhoneNumber)
    // A null `file` passes a null marshaller, so the object is written as null rather than as
    // empty.
    writer.writeObject(RESPONSE_FIELDS[10], file?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[11], xcoin)
    writer.writeInt(RESPONSE_FIELDS[12], currentStep)
    writer.writeInt(RESPONSE_FIELDS[13], totalStep)
    writer.writeCustom(RESPONSE_FIELDS[14] as CustomTypeField, extra)
    // The whole list may be null, and so may any single item; a null contact hands `writeObject` a
    // null marshaller.
    writer.writeList(RESPONSE_FIELDS[15], contacts) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  data class File(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go to the same writer right after `__typename`, so they sit flat in
     * this object and are not nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * `__typename` must be read before the fragment; a missing value makes `!!` throw
       * `NullPointerException`.
       */
      operator fun invoke(reader: ResponseReader): File {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments.invoke(reader)
        return File(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the spread `...FileFragment`, whose fields sit in the same response object as `File`.
     */
    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
            invoke(reader) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read through a `forFragment` field on the same object; if the reader
          // yields null, `!!` throws, so a `File` always carries a `FileFragment`.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) {
            FileFragment.invoke(it)
          }
          return Fragments(
            fileFragment = fileFragment!!
          )
        }
      }
    }
  }

  /**
   * Mirrors `File`, but wraps `ContactsFragment`; one instance is built per item in the `contacts`
   * list.
   */
  data class Contact(
    val __typename: String = "Contact",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contactsFragment: ContactsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contactsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
            invoke(reader) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // As in `File.Fragments`, a null result fails at `!!`.
          val contactsFragment = reader.readFragment<ContactsFragment>(RESPONSE_FIELDS[0]) {
            ContactsFragment.invoke(it)
          }
          return Fragments(
            contactsFragment = contactsFragment!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper.invoke { reader -> invoke(reader)
          }

      /**
       * Reads in the same order as `File.invoke`: first `__typename`, then the fragment fields
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Contact {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments.invoke(reader)
        return Contact(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * This is the fragment's query text; `trimMargin` strips everything up to and including each
     * leading "|". Any field added here also needs an entry in `RESPONSE_FIELDS`, a read in
     * `invoke` and a write in `marshaller`.
     */
    public val FRAGMENT_DEFINITION: String = """
    |fragment SimpleUserFragment on User {
    |  __typename
    |  id
    |  userId
    |  name
    |  nickname
    |  gender
    |  countryCode
    |  countryPhoneCode
    |  phoneNumber
    |  mobilePhoneNumber
    |  file {
    |    __typename
    |    ...FileFragment
    |  }
    |  xcoin
    |  currentStep
    |  totalStep
    |  extra
    |  contacts {
    |    __typename
    |    ...ContactsFragment
    |  }
    |}
    """.trimMargin()

    /**
     * The index order is the contract for the reader and the writer. For example, `xcoin` is index
     * 11, so inserting an entry before it would shift `xcoin`, `currentStep`, `totalStep`, `extra`
     * and `contacts`. Every index used in `invoke` and `marshaller` would then need updating.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("userId", "userId", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("nickname", "nickname", null, true, null),
      ResponseField.forEnum("gender", "gender", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
      ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
      ResponseField.forObject("file", "file", null, true, null),
      ResponseField.forInt("xcoin", "xcoin", null, true, null),
      ResponseField.forInt("currentStep", "currentStep", null, true, null),
      ResponseField.forInt("totalStep", "totalStep", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forList("contacts", "contacts", null, true, null)
    )

    fun Mapper(): ResponseFieldMapper<SimpleUserFragment> = ResponseFieldMapper.invoke { reader ->
        invoke(reader) }

    /**
     * Reads each field in array order from a single reader. Only `__typename` is required; every
     * other field stays null when it is absent.
     */
    operator fun invoke(reader: ResponseReader): SimpleUserFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      // `id` uses the `ID` custom type, and the adapter registered for it decides how the raw
      // value becomes a `String`.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)
      val userId = reader.readString(RESPONSE_FIELDS[2])
      val name = reader.readString(RESPONSE_FIELDS[3])
      val nickname = reader.readString(RESPONSE_FIELDS[4])
      // Null is passed through, and a present string is handed to `Gender.safeValueOf`.
      val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
      val countryCode = reader.readString(RESPONSE_FIELDS[6])
      val countryPhoneCode = reader.readString(RESPONSE_FIELDS[7])
      val phoneNumber = reader.readString(RESPONSE_FIELDS[8])
      val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[9])
      // The nested object is read only when present; otherwise `file` is null and `File.invoke` is
      // never called.
      val file = reader.readObject<File>(RESPONSE_FIELDS[10]) { reader_ ->
        File.invoke(reader_)
      }
      val xcoin = reader.readInt(RESPONSE_FIELDS[11])
      val currentStep = reader.readInt(RESPONSE_FIELDS[12])
      val totalStep = reader.readInt(RESPONSE_FIELDS[13])
      // `extra` is declared as `CustomType.JSON` and read as `Any`, so its runtime shape depends
      // on the adapter registered for that type.
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[14] as CustomTypeField)
      // Each list item is read as an object and built through `Contact.invoke`.
      val contacts = reader.readList<Contact>(RESPONSE_FIELDS[15]) { reader_ ->
        reader_.readObject { reader_ ->
          Contact.invoke(reader_)
        }
      }
      // `!!` makes a response without `__typename` fail here, after every other field has already
      // been read.
      return SimpleUserFragment(
        __typename = __typename!!,
        id = id,
        userId = userId,
        name = name,
        nickname = nickname,
        gender = gender,
        countryCode = countryCode,
        countryPhoneCode = countryPhoneCode,
        phoneNumber = phoneNumber,
        mobilePhoneNumber = mobilePhoneNumber,
        file = file,
        xcoin = xcoin,
        currentStep = currentStep,
        totalStep = totalStep,
        extra = extra,
        contacts = contacts
      )
    }
  }
}
