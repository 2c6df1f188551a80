/*
 * Converts an Avatar GraphQL fragment between Apollo response readers and writers and Kotlin data
 * classes. Reading goes through each companion `invoke`: `AvatarFragment` reads its fields and
 * nests `File` through `readObject`. `File` reads `__typename` and then hands the same reader to
 * `Fragments`, which reads a `FileFragment`. Writing follows the same chain through `marshaller`.
 * The position of each field in `RESPONSE_FIELDS` is shared by reading and writing, so the two
 * must stay in step.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

data class AvatarFragment(
  val __typename: String = "Avatar",
  val id: String,
  val name: String?,
  val file: File?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds because entry 1 is built with `forCustomType` using `CustomType.ID`, so `id`
    // goes through the custom-type path.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // When `file` is null, the safe call passes null, so a null object is written for `file`.
    writer.writeObject(RESPONSE_FIELDS[3], file?.marshaller())
  }

  data class File(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer, flat beside `__typename`, rather than
      // under a nested key.
      fragments.marshaller().marshal(writer)
    }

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

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` throws if the reader gives back no `FileFragment` for this object.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): File {
        // `__typename` is declared non-null, so a missing value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // `Fragments` reads from the same reader, so its fields come from the same object level as
        // `__typename`.
        val fragments = Fragments(reader)
        return File(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The `...FileFragment` spread in this text is the part that `File.Fragments` reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  file {\n    __typename\n    ...FileFragment\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forObject("file", "file", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): AvatarFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // `name` is nullable (its field is built with `true`), so it has no `!!`, unlike
      // `__typename` and `id`.
      val name = reader.readString(RESPONSE_FIELDS[2])
      val file = reader.readObject<File>(RESPONSE_FIELDS[3]) { reader ->
        File(reader)
      }
      return AvatarFragment(
        __typename = __typename,
        id = id,
        name = name,
        file = file
      )
    }

    /**
     * Wraps `invoke` so that APIs which take a `ResponseFieldMapper` can build an
     * `AvatarFragment`.
     */
    fun Mapper(): ResponseFieldMapper<AvatarFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
