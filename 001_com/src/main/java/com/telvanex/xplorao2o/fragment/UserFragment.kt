/*
 * Maps the GraphQL UserFragment selection on a User object between Apollo's response reader and
 * writer and a set of Kotlin data classes. Each class pairs a RESPONSE_FIELDS table with an invoke
 * operator that reads from a ResponseReader and a marshaller that writes back, and both reach
 * fields by their index into that table. Nested objects are handled by recursion: UserFragment
 * passes file to File and each children entry to Child, and Child passes guardian and ward to
 * Guardian and Ward. File, Guardian and Ward hand their spread selections to Fragments holders,
 * which read FileFragment or SimpleUserFragment from the same reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Holds one parsed user. Every property except __typename is nullable, matching the optional flag
 * set to true on its RESPONSE_FIELDS entry, so a null value in the response becomes a null
 * property.
 */
data class UserFragment(
  val __typename: String = "User",
  val id: String?,
  val userId: String?,
  val name: String?,
  val nickname: String?,
  val gender: Gender?,
  val birth: Int?,
  val birthStr: String?,
  val weight: String?,
  val height: String?,
  val countryCode: String?,
  val emailAddress: String?,
  val emailConsent: String?,
  val countryPhoneCode: String?,
  val phoneNumber: String?,
  val mobilePhoneNumber: String?,
  val emailConfirm: YesOrNo?,
  val status: FullStatus?,
  val file: File?,
  val extra: Any?,
  val xcoin: Int?,
  val currentStep: Int?,
  val totalStep: Int?,
  val create: Int?,
  val update: Int?,
  val children: List<Child?>?
) : GraphqlFragment {
  /**
   * Writes the properties in the same index order as RESPONSE_FIELDS, so a field added to the
   * table must also be added here at the matching index, as well as in invoke and
   * FRAGMENT_DEFINITION.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared with CustomType.ID, so it is written through writeCustom, which takes a
    // CustomTypeField; the cast holds because index 1 was built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], userId)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], nickname)
    // Enum properties are written as their rawValue strings, the same form invoke reads back and
    // passes to safeValueOf; a null enum writes null.
    writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[6], birth)
    writer.writeString(RESPONSE_FIELDS[7], birthStr)
    writer.writeString(RESPONSE_FIELDS[8], weight)
    writer.writeString(RESPONSE_FIELDS[9], height)
    writer.writeString(RESPONSE_FIELDS[10], countryCode)
    writer.writeString(RESPONSE_FIELDS[11], emailAddress)
    writer.writeString(RESPONSE_FIELDS[12], emailConsent)
    writer.writeString(RESPONSE_FIELDS[13], countryPhoneCode)
    writer.writeString(RESPONSE_FIELDS[14], phoneNumber)
    writer.writeString(RESPONSE_FIELDS[15], mobilePhoneNumber)
    writer.writeString(RESPONSE_FIELDS[16], emailConfirm?.rawValue)
    writer.writeString(RESPONSE_FIELDS[17], status?.rawValue)
    // file is written by its own marshaller, or as null when there is no file.
    writer.writeObject(RESPONSE_FIELDS[18], file?.marshaller())
    // extra is typed Any because its field uses CustomType.JSON, so it goes through writeCustom
    // like id, with the cast valid because index 19 was built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[19] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[20], xcoin)
    writer.writeInt(RESPONSE_FIELDS[21], currentStep)
    writer.writeInt(RESPONSE_FIELDS[22], totalStep)
    writer.writeInt(RESPONSE_FIELDS[23], create)
    writer.writeInt(RESPONSE_FIELDS[24], update)
    // With a null children list the safe call skips the loop body. Otherwise each element,
    // including a null one, is written as an object through its own marshaller.
    writer.writeList(RESPONSE_FIELDS[25], children) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment, built with trimMargin so that everything up to and including
     * each leading bar is stripped. Its selections line up one to one with RESPONSE_FIELDS. The
     * file selection and the guardian and ward selections under children each pick __typename plus
     * a spread of FileFragment or SimpleUserFragment, which the nested Fragments classes read.
     */
    val FRAGMENT_DEFINITION: String = """fragment UserFragment on User {
      |  __typename
      |  id
      |  userId
      |  name
      |  nickname
      |  gender
      |  birth
      |  birthStr
      |  weight
      |  height
      |  countryCode
      |  emailAddress
      |  emailConsent
      |  countryPhoneCode
      |  phoneNumber
      |  mobilePhoneNumber
      |  emailConfirm
      |  status
      |  file {
      |    __typename
      |    ...FileFragment
      |  }
      |  extra
      |  xcoin
      |  currentStep
      |  totalStep
      |  create
      |  update
      |  children {
      |    __typename
      |    id
      |    guardian {
      |      __typename
      |      ...SimpleUserFragment
      |    }
      |    ward {
      |      __typename
      |      ...SimpleUserFragment
      |    }
      |  }
      |}""".trimMargin()

    /**
     * Twenty-six field descriptors, indexed 0 to 25; the fourth argument is the optional flag,
     * which is false only for __typename. The methods reach entries by position: index 5, for
     * example, is gender, read as a string and mapped to Gender. Reordering or inserting entries
     * therefore shifts every later index used in marshaller and invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("userId", "userId", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("nickname", "nickname", null, true, null),
      ResponseField.forEnum("gender", "gender", null, true, null),
      ResponseField.forInt("birth", "birth", null, true, null),
      ResponseField.forString("birthStr", "birthStr", null, true, null),
      ResponseField.forString("weight", "weight", null, true, null),
      ResponseField.forString("height", "height", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forString("emailAddress", "emailAddress", null, true, null),
      ResponseField.forString("emailConsent", "emailConsent", null, true, null),
      ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
      ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
      ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forObject("file", "file", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("xcoin", "xcoin", null, true, null),
      ResponseField.forInt("currentStep", "currentStep", null, true, null),
      ResponseField.forInt("totalStep", "totalStep", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null),
      ResponseField.forList("children", "children", null, true, null)
    )

    /**
     * Builds a UserFragment by reading each field in table order. Scalars come straight from the
     * reader, enums are converted from their raw strings, and file and children recurse into File
     * and Child.
     */
    operator fun invoke(reader: ResponseReader): UserFragment {
      // __typename is declared non-optional, so a null here throws a NullPointerException through
      // the non-null assertion instead of producing a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val userId = reader.readString(RESPONSE_FIELDS[2])
      val name = reader.readString(RESPONSE_FIELDS[3])
      val nickname = reader.readString(RESPONSE_FIELDS[4])
      // A null gender string stays null, and a non-null one goes through Gender.safeValueOf;
      // emailConfirm and status below take the same route.
      val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
      val birth = reader.readInt(RESPONSE_FIELDS[6])
      val birthStr = reader.readString(RESPONSE_FIELDS[7])
      val weight = reader.readString(RESPONSE_FIELDS[8])
      val height = reader.readString(RESPONSE_FIELDS[9])
      val countryCode = reader.readString(RESPONSE_FIELDS[10])
      val emailAddress = reader.readString(RESPONSE_FIELDS[11])
      val emailConsent = reader.readString(RESPONSE_FIELDS[12])
      val countryPhoneCode = reader.readString(RESPONSE_FIELDS[13])
      val phoneNumber = reader.readString(RESPONSE_FIELDS[14])
      val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[15])
      val emailConfirm = reader.readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
      val status = reader.readString(RESPONSE_FIELDS[17])?.let { FullStatus.safeValueOf(it) }
      // The nested reader handed to the lambda serves the file object, and File.invoke reads it
      // with File's own table.
      val file = reader.readObject<File>(RESPONSE_FIELDS[18]) { reader ->
        File(reader)
      }
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[19] as ResponseField.CustomTypeField)
      val xcoin = reader.readInt(RESPONSE_FIELDS[20])
      val currentStep = reader.readInt(RESPONSE_FIELDS[21])
      val totalStep = reader.readInt(RESPONSE_FIELDS[22])
      val create = reader.readInt(RESPONSE_FIELDS[23])
      val update = reader.readInt(RESPONSE_FIELDS[24])
      // Each list element is read as an object and turned into a Child; the list type allows both
      // a null list and null elements.
      val children = reader.readList<Child>(RESPONSE_FIELDS[25]) { reader ->
        reader.readObject<Child> { reader ->
          Child(reader)
        }
      }
      // Named arguments tie each local to its property, so the order here does not have to follow
      // the table order.
      return UserFragment(
        __typename = __typename,
      
        id = id,
      
        userId = userId,
      
        name = name,
      
        nickname = nickname,
      
        gender = gender,
      
        birth = birth,
      
        birthStr = birthStr,
      
        weight = weight,
      
        height = height,
      
        countryCode = countryCode,
      
        emailAddress = emailAddress,
      
        emailConsent = emailConsent,
      
        countryPhoneCode = countryPhoneCode,
      
        phoneNumber = phoneNumber,
      
        mobilePhoneNumber = mobilePhoneNumber,
      
        emailConfirm = emailConfirm,
      
        status = status,
      
        file = file,
      
        extra = extra,
      
        xcoin = xcoin,
      
        currentStep = currentStep,
      
        totalStep = totalStep,
      
        create = create,
      
        update = update,
      
        children = children
      )
    }

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface, so code that takes a mapper can
     * parse this fragment without calling invoke directly.
     */
    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper { UserFragment(it) }
  }

  /**
   * Wrapper for the file object: it keeps only __typename itself and leaves the file's fields to
   * the FileFragment held in fragments.
   */
  data class File(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment marshal into the same writer, so the fragment's
     * fields sit beside __typename rather than in a further nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then hands the same reader to Fragments, so the fragment's
       * fields are read from the file object itself.
       */
      operator fun invoke(reader: ResponseReader): File {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return File(
          __typename = __typename,
         
          fragments = fragments
        )
      }

      /**
       * Mapper form of File.invoke, for code that takes a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { File(it) }
    }

    /**
     * Holds the spread fragment. Its single property is non-null, so a File cannot be built
     * without a FileFragment.
     */
    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is given the forFragment descriptor at index 0 and builds a FileFragment
         * from the reader; the non-null assertion turns a null result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fileFragment =
              reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
                FileFragment(reader)
              }!!
          return Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  /**
   * One entry of the children list: a required id plus optional guardian and ward objects, each of
   * which wraps a SimpleUserFragment.
   */
  data class Child(
    val __typename: String = "Child",
    val id: String,
    val guardian: Guardian?,
    val ward: Ward?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id uses the same CustomType.ID kind as UserFragment.id, but here it is non-null, so
      // writeCustom always receives a value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
    }

    companion object {
      /**
       * Unlike the outer table, this table sets the optional flag on id to false, matching the
       * non-null id property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forObject("ward", "ward", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The non-null assertion makes a null id from the reader throw instead of building a
        // Child.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { reader ->
          Guardian(reader)
        }
        val ward = reader.readObject<Ward>(RESPONSE_FIELDS[3]) { reader ->
          Ward(reader)
        }
        return Child(
          __typename = __typename,
         
          id = id,
         
          guardian = guardian,
         
          ward = ward
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { Child(it) }
    }
  }

  /**
   * User-typed object in the guardian position. Its default __typename is User, and its fields
   * come from SimpleUserFragment.
   */
  data class Guardian(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Flattens the SimpleUserFragment fields into the guardian object, the same way File does
      // for FileFragment.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Uses the same two-step read as File.invoke, with Fragments reading SimpleUserFragment from
       * the guardian object.
       */
      operator fun invoke(reader: ResponseReader): Guardian {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Guardian(
          __typename = __typename,
         
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper { Guardian(it) }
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

        /**
         * Reads the SimpleUserFragment spread; a null result from readFragment throws through the
         * non-null assertion.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleUserFragment =
              reader.readFragment<SimpleUserFragment>(RESPONSE_FIELDS[0]) { reader ->
                SimpleUserFragment(reader)
              }!!
          return Fragments(
            simpleUserFragment = simpleUserFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  /**
   * Mirrors Guardian field for field, for the ward position. The two are separate classes, so
   * editing one leaves the other unchanged.
   */
  data class Ward(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ward {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Ward(
          __typename = __typename,
         
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper { Ward(it) }
    }

    /**
     * Holds the ward's SimpleUserFragment; like Guardian.Fragments, it cannot be built without the
     * fragment.
     */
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

        /**
         * A null from readFragment throws here, and nothing in these invoke calls catches it, so a
         * ward without the spread aborts the whole UserFragment read.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleUserFragment =
              reader.readFragment<SimpleUserFragment>(RESPONSE_FIELDS[0]) { reader ->
                SimpleUserFragment(reader)
              }!!
          return Fragments(
            simpleUserFragment = simpleUserFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }
}
