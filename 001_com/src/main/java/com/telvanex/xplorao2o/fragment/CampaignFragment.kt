/*
 * Converts one GraphQL Campaign object between Apollo's response reader and writer and an
 * immutable Kotlin value. The companion's invoke reads twenty fields by position from
 * RESPONSE_FIELDS. It hands each nested object to a small wrapper class, and that wrapper reads
 * its own __typename and then a Fragments holder, which parses a named fragment from the same
 * reader. marshaller writes the value back using the same positions in the same order, so the
 * field array, the read sequence and the write sequence must stay aligned. FRAGMENT_DEFINITION is
 * the GraphQL text whose selections these fields mirror.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Every property except __typename is nullable, matching the optional flag on each RESPONSE_FIELDS
 * entry. The __typename default applies only when the class is built directly, because invoke
 * always passes the value it read. The property new_ carries the response field named new. The
 * list properties hold non-null elements because invoke rejects null items.
 */
data class CampaignFragment(
  val __typename: String = "Campaign",
  val id: String?,
  val category: Category?,
  val name: List<Name>?,
  val lgProfile: LgProfile?,
  val cardProfile: CardProfile?,
  val cardMov: CardMov?,
  val xcoin: Int?,
  val description: List<Description>?,
  val content: List<Content>?,
  val rewardDescription: List<RewardDescription>?,
  val tags: List<Tag>?,
  val extra: Any?,
  val start: Int?,
  val end: Int?,
  val status: NormalStatus?,
  val new_: YesOrNo?,
  val hot: YesOrNo?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes each property under the ResponseField at the same index invoke reads it from, starting
   * with __typename. Changing an index here without changing RESPONSE_FIELDS and invoke writes a
   * value under the wrong field name.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The array is typed as plain ResponseField, so the entry built by forCustomType must be cast
    // back to CustomTypeField before writeCustom accepts it. id goes out as the ID custom scalar.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // A null category passes a null marshaller instead of a nested object. The three file-backed
    // objects below follow the same rule.
    writer.writeObject(RESPONSE_FIELDS[2], category?.marshaller())
    // Each list item writes itself through its own marshaller. When the list is null, the safe
    // call skips the loop and no items are written. The four other list fields below use the same
    // pattern.
    writer.writeList(RESPONSE_FIELDS[3], name) { value, listItemWriter -> value?.forEach { value
        -> listItemWriter.writeObject(value.marshaller()) } }
    writer.writeObject(RESPONSE_FIELDS[4], lgProfile?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], cardProfile?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], cardMov?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[7], xcoin)
    writer.writeList(RESPONSE_FIELDS[8], description) { value, listItemWriter -> value?.forEach { value
        -> listItemWriter.writeObject(value.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[9], content) { value, listItemWriter -> value?.forEach { value
        -> listItemWriter.writeObject(value.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[10], rewardDescription) { value, listItemWriter -> value?.forEach {
        value -> listItemWriter.writeObject(value.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[11], tags) { value, listItemWriter -> value?.forEach { value
        -> listItemWriter.writeObject(value.marshaller()) } }
    // extra goes through the JSON custom-scalar entry at index 12, the same entry invoke uses to
    // read it back as Any.
    writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[13], start)
    writer.writeInt(RESPONSE_FIELDS[14], end)
    // Enums are written as their rawValue strings, or null when the property is null. invoke turns
    // those strings back with safeValueOf, so an enum makes the round trip in string form.
    writer.writeString(RESPONSE_FIELDS[15], status?.rawValue)
    // new_ is written under index 16, whose response name is new, not new_.
    writer.writeString(RESPONSE_FIELDS[16], new_?.rawValue)
    writer.writeString(RESPONSE_FIELDS[17], hot?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[18], create)
    writer.writeInt(RESPONSE_FIELDS[19], update)
  }

  /**
   * Prints all twenty properties in declaration order. Nested wrappers and lists print through
   * their own toString, so the fragment contents appear in the output too.
   */
  override fun toString(): String =
      "CampaignFragment(__typename=$__typename, id=$id, category=$category, name=$name, lgProfile=$lgProfile, cardProfile=$cardProfile, cardMov=$cardMov, xcoin=$xcoin, description=$description, content=$content, rewardDescription=$rewardDescription, tags=$tags, extra=$extra, start=$start, end=$end, status=$status, new_=$new_, hot=$hot, create=$create, update=$update)"

  /**
   * Compares the twenty properties one by one in declaration order and returns false at the first
   * difference. List properties compare element by element through List.equals, which in turn uses
   * each wrapper's equals.
   */
  override fun equals(other: Any?): Boolean {
    // The same instance is equal at once, without comparing any fields.
    if (this === other) return true

    // Any other type, and a null other, fails here. After this line Kotlin smart-casts other, so
    // the property reads below are on a CampaignFragment.
    if (other !is CampaignFragment) return false

    if (__typename != other.__typename) return false

    if (id != other.id) return false

    if (category != other.category) return false

    if (name != other.name) return false

    if (lgProfile != other.lgProfile) return false

    if (cardProfile != other.cardProfile) return false

    if (cardMov != other.cardMov) return false

    if (xcoin != other.xcoin) return false

    if (description != other.description) return false

    if (content != other.content) return false

    if (rewardDescription != other.rewardDescription) return false

    if (tags != other.tags) return false

    if (extra != other.extra) return false

    if (start != other.start) return false

    if (end != other.end) return false

    if (status != other.status) return false

    if (new_ != other.new_) return false

    if (hot != other.hot) return false

    if (create != other.create) return false

    if (update != other.update) return false

    return true
  }

  /**
   * Folds the properties into a 31-based polynomial in the same order equals checks them, and a
   * null property adds 0. Equal fragments therefore hash alike as long as each property's hashCode
   * agrees with its equals. Int arithmetic wraps on overflow. For example, if __typename hashes to
   * h and the other nineteen properties are null, the result is h times 31 to the 19th, taken
   * modulo 2 to the 32.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Worked step: with result 5 and a null id, the new result is 31 × 5 + 0 = 155. A non-null id
    // adds its own hash instead of 0.
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (category?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (lgProfile?.hashCode() ?: 0)
    result = 31 * result + (cardProfile?.hashCode() ?: 0)
    result = 31 * result + (cardMov?.hashCode() ?: 0)
    result = 31 * result + (xcoin?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (content?.hashCode() ?: 0)
    result = 31 * result + (rewardDescription?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (extra?.hashCode() ?: 0)
    result = 31 * result + (start?.hashCode() ?: 0)
    result = 31 * result + (end?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (new_?.hashCode() ?: 0)
    result = 31 * result + (hot?.hashCode() ?: 0)
    result = 31 * result + (create?.hashCode() ?: 0)
    result = 31 * result + (update?.hashCode() ?: 0)
    return result
  }

  /**
   * Wraps the category object as its __typename plus a Fragments holder. It is read only through
   * the companion invoke and written only through marshaller.
   */
  data class Category(
    val __typename: String = "CampaignCategory",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write into the same writer. The
     * category's own fields and the fragment's fields therefore end up in one object, not in a
     * further nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Passes the writer it was given, not a new one, so the fragment's fields land alongside
      // __typename.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Category(__typename=$__typename, fragments=$fragments)"

    /**
     * Two categories are equal only when both __typename and the held fragment are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Category) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    /**
     * Example: with __typename hashing to t and fragments hashing to f, the result is 31 × t + f.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * Holds the parsed CampaignCategoryFragment. The property type is non-null, and invoke
     * enforces this with !!.
     */
    data class Fragments(
      val campaignCategoryFragment: CampaignCategoryFragment
    ) {
      /**
       * writeFragment hands the whole write to the fragment's own marshaller, so this holder adds
       * no fields of its own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(campaignCategoryFragment.marshaller())
      }

      override fun toString(): String =
          "Fragments(campaignCategoryFragment=$campaignCategoryFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (campaignCategoryFragment != other.campaignCategoryFragment) return false

        return true
      }

      override fun hashCode(): Int = campaignCategoryFragment.hashCode()

      companion object {
        // A single fragment entry keyed on __typename, with no condition list given. invoke reads
        // the category fragment through it.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Parses the fragment from the same reader that Category.invoke passed in. The !! throws
          // a NullPointerException if readFragment returns null, so a category without fragment
          // data fails the whole campaign parse.
          val campaignCategoryFragment = reader.readFragment<CampaignCategoryFragment>(RESPONSE_FIELDS[0]) { reader ->
            CampaignCategoryFragment(reader)
          }!!
          return Fragments(campaignCategoryFragment = campaignCategoryFragment)
        }

        // Wraps invoke as a ResponseFieldMapper for code that expects the mapper interface rather
        // than the operator call.
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      /**
       * The __typename entry is marked non-optional (the false flag), which matches the !! in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename first and then builds Fragments from the same reader. In GraphQL, a
       * spread fragment's fields belong to the enclosing object, so both parts come from one
       * response object.
       */
      operator fun invoke(reader: ResponseReader): Category {
        // A missing or null __typename throws here through !!, which aborts the read of the
        // enclosing campaign as well.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // Uses the Fragments companion's invoke operator on the unchanged reader. There is no
        // nested readObject, so the fragment's fields are read at this object's level.
        val fragments = Fragments(reader)

        return Category(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Has the same structure as Category but holds a MultiLangTextFragment. One Name is built for
   * each element of the campaign's name list.
   */
  data class Name(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the text fragment into the same writer, in the order Name.invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Name(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Name) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      override fun toString(): String = "Fragments(multiLangTextFragment=$multiLangTextFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (multiLangTextFragment != other.multiLangTextFragment) return false

        return true
      }

      override fun hashCode(): Int = multiLangTextFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // If the reader returns no MultiLangTextFragment, !! throws, and the whole name list,
          // and with it the campaign, fails to parse.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(multiLangTextFragment = multiLangTextFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Name {
        // A missing __typename on any single name element throws and stops the list read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Name(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Name> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Wraps one file object through FileFragment. CardProfile and CardMov below repeat this
   * structure under their own class names, so each of the three properties keeps a distinct type.
   */
  data class LgProfile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the FileFragment fields into the writer that the campaign's
     * writeObject opened for lgProfile.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "LgProfile(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LgProfile) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      override fun toString(): String = "Fragments(fileFragment=$fileFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (fileFragment != other.fileFragment) return false

        return true
      }

      override fun hashCode(): Int = fileFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the FileFragment from the lgProfile object's reader. A null result throws
          // because of !!.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(fileFragment = fileFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): LgProfile {
        // The __typename read here is the file object's own, not the campaign's.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return LgProfile(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<LgProfile> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Structurally identical to LgProfile, filled from the cardProfile field at index 5.
   */
  data class CardProfile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "CardProfile(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CardProfile) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      override fun toString(): String = "Fragments(fileFragment=$fileFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (fileFragment != other.fileFragment) return false

        return true
      }

      override fun hashCode(): Int = fileFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the FileFragment for cardProfile. A null result throws, just as it does for
          // lgProfile.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(fileFragment = fileFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): CardProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return CardProfile(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<CardProfile> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Structurally identical to LgProfile, filled from the cardMov field at index 6.
   */
  data class CardMov(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "CardMov(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CardMov) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      override fun toString(): String = "Fragments(fileFragment=$fileFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (fileFragment != other.fileFragment) return false

        return true
      }

      override fun hashCode(): Int = fileFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the FileFragment for cardMov. A null result throws, just as it does for the
          // other two file objects.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(fileFragment = fileFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): CardMov {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return CardMov(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<CardMov> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds a MultiLangTextFragment, like Name and Content. One Description is built for each
   * element of the description list at index 8.
   */
  data class Description(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Description(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Description) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      override fun toString(): String = "Fragments(multiLangTextFragment=$multiLangTextFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (multiLangTextFragment != other.multiLangTextFragment) return false

        return true
      }

      override fun hashCode(): Int = multiLangTextFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null text fragment on any description element throws and aborts the list.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(multiLangTextFragment = multiLangTextFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Description {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Description(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Description> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds a MultiLangTextFragment. One Content is built for each element of the content list at
   * index 9.
   */
  data class Content(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Content(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Content) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      override fun toString(): String = "Fragments(multiLangTextFragment=$multiLangTextFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (multiLangTextFragment != other.multiLangTextFragment) return false

        return true
      }

      override fun hashCode(): Int = multiLangTextFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null text fragment on any content element throws and aborts the list.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(multiLangTextFragment = multiLangTextFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Content(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds a MultiLangTextFragment. One RewardDescription is built for each element of the
   * rewardDescription list at index 10.
   */
  data class RewardDescription(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "RewardDescription(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is RewardDescription) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(multiLangTextFragment.marshaller())
      }

      override fun toString(): String = "Fragments(multiLangTextFragment=$multiLangTextFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (multiLangTextFragment != other.multiLangTextFragment) return false

        return true
      }

      override fun hashCode(): Int = multiLangTextFragment.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null text fragment on any reward-description element throws and aborts the list.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(multiLangTextFragment = multiLangTextFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): RewardDescription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return RewardDescription(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<RewardDescription> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Wraps one tag object. One Tag is built for each element of the tags list at index 11.
   */
  data class Tag(
    val __typename: String = "CampaignTag",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Tag(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Tag) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * The class name CampaignTagFragmet is shared by this property, the readFragment call and the
     * spread in FRAGMENT_DEFINITION, so a rename must touch all of them together.
     */
    data class Fragments(
      val campaignTagFragmet: CampaignTagFragmet
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(campaignTagFragmet.marshaller())
      }

      override fun toString(): String = "Fragments(campaignTagFragmet=$campaignTagFragmet)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (campaignTagFragmet != other.campaignTagFragmet) return false

        return true
      }

      override fun hashCode(): Int = campaignTagFragmet.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
              "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the CampaignTagFragmet for one tag. A null result throws and aborts the tags
          // list.
          val campaignTagFragmet = reader.readFragment<CampaignTagFragmet>(RESPONSE_FIELDS[0]) { reader ->
            CampaignTagFragmet(reader)
          }!!
          return Fragments(campaignTagFragmet = campaignTagFragmet)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Tag {
        // Each tag element must carry __typename, or the read throws.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Tag(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * The GraphQL text for this fragment. trimMargin strips everything up to and including each
     * leading bar, which leaves the two-space indentation. Every nested selection asks for
     * __typename and spreads a named fragment. Under GraphQL rules, any document that sends this
     * text must also contain the definitions of CampaignCategoryFragment, MultiLangTextFragment,
     * FileFragment and CampaignTagFragmet. The field order here matches RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment CampaignFragment on Campaign {
    |  __typename
    |  id
    |  category {
    |    __typename
    |    ...CampaignCategoryFragment
    |  }
    |  name {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  lgProfile {
    |    __typename
    |    ...FileFragment
    |  }
    |  cardProfile {
    |    __typename
    |    ...FileFragment
    |  }
    |  cardMov {
    |    __typename
    |    ...FileFragment
    |  }
    |  xcoin
    |  description {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  content {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  rewardDescription {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  tags {
    |    __typename
    |    ...CampaignTagFragmet
    |  }
    |  extra
    |  start
    |  end
    |  status
    |  new
    |  hot
    |  create
    |  update
    |}
    """.trimMargin()

    /**
     * One entry per property, at the positions invoke and marshaller index. Entry 0 is the
     * non-optional __typename, and entries 1 to 19 follow the property order and are all optional.
     * In every entry the response name equals the field name, which is why index 16 uses new
     * rather than new_. The builder used for each entry tells the reader what to parse: a custom
     * scalar, object, list, int or enum.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forObject("category", "category", null, true, null),
        ResponseField.forList("name", "name", null, true, null),
        ResponseField.forObject("lgProfile", "lgProfile", null, true, null),
        ResponseField.forObject("cardProfile", "cardProfile", null, true, null),
        ResponseField.forObject("cardMov", "cardMov", null, true, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forList("description", "description", null, true, null),
        ResponseField.forList("content", "content", null, true, null),
        ResponseField.forList("rewardDescription", "rewardDescription", null, true, null),
        ResponseField.forList("tags", "tags", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("start", "start", null, true, null),
        ResponseField.forInt("end", "end", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("new", "new", null, true, null),
        ResponseField.forEnum("hot", "hot", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * Reads every field in index order and builds the fragment. Nested objects go to their
     * wrapper's invoke, and lists get one readObject per element. A missing optional field yields
     * null. Anywhere !! appears, a null throws, so a missing __typename, a missing nested fragment
     * or a null list element aborts the whole read.
     */
    operator fun invoke(reader: ResponseReader): CampaignFragment {
      // __typename is required, so !! turns its absence into an immediate exception before any
      // other field is read.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // id is read as a String through the ID custom-scalar entry. The cast mirrors the one in
      // marshaller.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      // The lambda receives a reader scoped to the category object and builds it through
      // Category.invoke. An absent category leaves the value null.
      val category = reader.readObject<Category>(RESPONSE_FIELDS[2]) { reader ->
        Category.invoke(reader)
      }
      // readList calls the outer lambda once per element with an item reader, and each item is
      // read as an object through Name.invoke. The resulting items are typed nullable here and are
      // checked when the fragment is built.
      val name = reader.readList<Name>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Name> { reader ->
          Name.invoke(reader)
        }
      }
      // lgProfile, cardProfile and cardMov are read separately from indices 4, 5 and 6, each into
      // its own wrapper type, although all three hold a FileFragment.
      val lgProfile = reader.readObject<LgProfile>(RESPONSE_FIELDS[4]) { reader ->
        LgProfile.invoke(reader)
      }
      val cardProfile = reader.readObject<CardProfile>(RESPONSE_FIELDS[5]) { reader ->
        CardProfile.invoke(reader)
      }
      val cardMov = reader.readObject<CardMov>(RESPONSE_FIELDS[6]) { reader -> CardMov.invoke(reader)
          }
      // Ints are read straight into Int?, so an absent xcoin, start, end, create or update stays
      // null rather than 0.
      val xcoin = reader.readInt(RESPONSE_FIELDS[7])
      // The description, content and rewardDescription lists follow the same per-item pattern as
      // name, each with its own wrapper type.
      val description = reader.readList<Description>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Description> { reader ->
          Description.invoke(reader)
        }
      }
      val content = reader.readList<Content>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<Content> { reader ->
          Content.invoke(reader)
        }
      }
      val rewardDescription = reader.readList<RewardDescription>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<RewardDescription> { reader ->
          RewardDescription.invoke(reader)
        }
      }
      // Tags are read per item through Tag.invoke, and each item in turn requires a
      // CampaignTagFragmet.
      val tags = reader.readList<Tag>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Tag> { reader ->
          Tag.invoke(reader)
        }
      }
      // extra is read untyped as Any through the JSON custom-scalar entry. Callers must cast it
      // themselves.
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)
      val start = reader.readInt(RESPONSE_FIELDS[13])
      val end = reader.readInt(RESPONSE_FIELDS[14])
      // A null or absent status string stays null. A present string is converted by
      // NormalStatus.safeValueOf.
      val status = reader.readString(RESPONSE_FIELDS[15])?.let{ NormalStatus.safeValueOf(it) }
      // new_ and hot both use YesOrNo, read from the response names new and hot at indices 16 and
      // 17.
      val new_ = reader.readString(RESPONSE_FIELDS[16])?.let{ YesOrNo.safeValueOf(it) }
      val hot = reader.readString(RESPONSE_FIELDS[17])?.let{ YesOrNo.safeValueOf(it) }
      val create = reader.readInt(RESPONSE_FIELDS[18])
      val update = reader.readInt(RESPONSE_FIELDS[19])
      // Each list property goes through map { it!! }, which throws on the first null element and
      // otherwise produces a List of non-null items. A null list stays null. For example, a name
      // list with two parsed items becomes a two-item List<Name>, while [item, null] throws.
      return CampaignFragment(
        __typename = __typename,
        id = id,
        category = category,
        name = name?.map { it!! },
        lgProfile = lgProfile,
        cardProfile = cardProfile,
        cardMov = cardMov,
        xcoin = xcoin,
        description = description?.map { it!! },
        content = content?.map { it!! },
        rewardDescription = rewardDescription?.map { it!! },
        tags = tags?.map { it!! },
        extra = extra,
        start = start,
        end = end,
        status = status,
        new_ = new_,
        hot = hot,
        create = create,
        update = update
      )
    }

    /**
     * Wraps the companion invoke as a ResponseFieldMapper<CampaignFragment> for code that expects
     * the mapper interface.
     */
    fun Mapper(): ResponseFieldMapper<CampaignFragment> = ResponseFieldMapper { reader ->
        invoke(reader) }
  }
}
