package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

/**
 * phoneNumber is wrapped in Input, so it can be left undefined and kept apart from an explicit
 * null.
 */
class SsoMicrosoftMutation(
  val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, since the variable and wrapped data types are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * child defaults to null, so a response without the child object still yields a Data instance.
   */
  data class Data(
    val child: Child4? = null
  ) : Operation.Data

  data class Child(
    val __typename: String = "Child",
    val id: String,
    val name: String,
    val deviceId: String?,
    val phoneNumber: String?,
    val icon: Int,
    val age: Int,
    val flag: Flag2?,
    val listOrder: Int?,
    val li: LI?,
    val watch: Watch?
  ) {
    data class Flag(
      val achievements: Flag2?
    )

    data class LI(
      val __typename: String,
      val id: String,
      val enabled: Boolean
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          RESPONSE_FIELDS.forEach {
            when (it) {
              // This is matched by equality against the array entry, not by field name, so each
              // branch fires exactly once per forEach pass.
              RESPONSE_FIELDS[0] -> writer.writeString(
                it,
                this@LI.__typename
              )
              // The cast only holds while entry 1 is built with forCustomType. Changing it to
              // another factory makes this throw ClassCastException at write time.
              RESPONSE_FIELDS[1] -> writer.writeCustom(
                it as ResponseField.CustomTypeField,
                this@LI.id
              )
              RESPONSE_FIELDS[2] -> writer.writeBoolean(
                it,
                this@LI.enabled
              )
            }
          }
        }
      }

      companion object {
        /**
         * The when blocks in marshaller() pick each writer by matching against these entries by
         * index, so the array order and the indexes used there and in invoke() must stay in step.
         * Reordering entries here silently sends values to the wrong field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
            CustomType.ID, null), ResponseField.forBoolean("enabled", "enabled", null, false, null))

        /**
         * Every field here is declared non-null, so each !! turns a missing or null value in the
         * response into a NullPointerException that aborts the whole parse.
         */
        operator fun invoke(reader: ResponseReader): LI {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readCustomType<String>(
              RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val enabled = reader.readBoolean(RESPONSE_FIELDS[2])!!
          return LI(__typename, id, enabled)
        }
      }
    }

    data class Watch(
      val batteryLevel: Int,
      val me: Me?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          RESPONSE_FIELDS.forEach {
            when (it) {
              RESPONSE_FIELDS[0] -> writer.writeInt(it,
                  this@Watch.batteryLevel)
              // A null me passes a null marshaller, which writes the field as null. This matches
              // entry 1 being declared optional.
              RESPONSE_FIELDS[1] -> writer.writeObject(it,
                  this@Watch.me?.marshaller())
            }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt("batteryLevel",
            "batteryLevel", null, false, null), ResponseField.forObject("me", "me", null, true,
            null))

        operator fun invoke(reader: ResponseReader): Watch {
          val batteryLevel = reader.readInt(RESPONSE_FIELDS[0])!!
          // Returns null when the response has no me object. The lambda only runs for a present
          // object.
          val me = reader.readObject<Me>(RESPONSE_FIELDS[1]) { reader ->
            Me(reader)
          }
          return Watch(batteryLevel, me)
        }

        /**
         * Wraps invoke() so the type can be passed wherever a ResponseFieldMapper is expected.
         */
        fun Mapper(): ResponseFieldMapper<Watch> {
          return ResponseFieldMapper { Watch(it) }
        }
      }
    }
  }

  data class Flag2(
    val weekDay: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Flag2.weekDay
            )
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("weekDay",
          "weekDay", null, false, null))

      /**
       * weekDay is required, so an absent value throws at !!.
       */
      operator fun invoke(reader: ResponseReader): Flag2 {
        val weekDay = reader.readString(RESPONSE_FIELDS[0])!!
        return Flag2(weekDay)
      }
    }
  }

  data class Me(
    val batteryLevel: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeInt(it, this@Me.batteryLevel)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forInt("batteryLevel",
          "batteryLevel", null, false, null))

      /**
       * batteryLevel is required, so an absent value throws at !!.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val batteryLevel = reader.readInt(RESPONSE_FIELDS[0])!!
        return Me(batteryLevel)
      }

      fun Mapper(): ResponseFieldMapper<Me> {
        return ResponseFieldMapper {
          Me(it)
        }
      }
    }
  }

  /**
   * The "Child" default on __typename applies only when a caller builds this directly. invoke()
   * always passes the value read from the response.
   */
  data class Child2(
    val __typename: String = "Child",
    val id: String,
    val li: LI2?
  ) {
    /**
     * As in Child2, the default __typename applies only to direct construction. The reader always
     * supplies the value from the response.
     */
    data class LI2(
      val __typename: String = "Child",
      val id: String,
      val enabled: Boolean
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          RESPONSE_FIELDS.forEach {
            when (it) {
              RESPONSE_FIELDS[0] -> writer.writeString(
                it,
                this@LI2.__typename
              )
              RESPONSE_FIELDS[1] -> writer.writeCustom(
                it as ResponseField.CustomTypeField,
                this@LI2.id
              )
              RESPONSE_FIELDS[2] -> writer.writeBoolean(
                it,
                this@LI2.enabled
              )
            }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename",
            "__typename", null, false, null), ResponseField.Companion.forCustomType("id", "id", null,
            false, CustomType.ID, null), ResponseField.Companion.forBoolean("enabled", "enabled", null,
            false, null))

        /**
         * All three fields are required, and any null throws at its !!.
         */
        operator fun invoke(reader: ResponseReader): LI2 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readCustomType<String>(
              RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val enabled = reader.readBoolean(RESPONSE_FIELDS[2])!!
          return LI2(__typename, id, enabled)
        }

        fun Mapper(): ResponseFieldMapper<LI2> {
          return ResponseFieldMapper {
            LI2(it)
          }
        }
      }
    }
  }

  data class Achievement(
    val achievementId: String,
    val completed: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Achievement.achievementId
            )
            RESPONSE_FIELDS[1] -> writer.writeBoolean(
              it,
              this@Achievement.completed
            )
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("achievementId", "achievementId", null, false, null),
          ResponseField.Companion.forBoolean("completed", "completed", null, true, null))

      operator fun invoke(reader: ResponseReader): Achievement {
        val achievementId = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here because completed is declared optional, so an absent value becomes null
        // rather than failing the parse.
        val completed = reader.readBoolean(RESPONSE_FIELDS[1])
        return Achievement(achievementId, completed)
      }

      fun Mapper(): ResponseFieldMapper<Achievement> {
        return ResponseFieldMapper {
          Achievement(it)
        }
      }
    }
  }

  data class Approval2(
    val achievements: List<Achievement>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeList(it,
                this@Approval2.achievements) { listItem, listItemWriter ->
              listItem?.forEach {
                listItemWriter.writeObject(it?.marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("achievements",
          "achievements", null, true, null))

      /**
       * A null list stays null. A list holding any null element throws at the !! below, so callers
       * only ever see a list of non-null items.
       */
      operator fun invoke(reader: ResponseReader): Approval2 {
        val achievements = reader.readList<Achievement>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Achievement> {
            Achievement(it)
          }
        }?.map { it!! }
        return Approval2(achievements)
      }

      fun Mapper(): ResponseFieldMapper<Approval2> {
        return ResponseFieldMapper {
          Approval2(it)
        }
      }
    }
  }

  data class Child3(
    val id: String,
    val flag: Flag?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Child3.id
            )
            // A null flag is written as a null object, matching entry 1 being declared optional.
            RESPONSE_FIELDS[1] -> writer.writeObject(it, this@Child3.flag?.marshaller())
          }
        }
      }
    }

    data class Flag(
      val weekDay: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          RESPONSE_FIELDS.forEach {
            when (it) {
              RESPONSE_FIELDS[0] -> writer.writeString(
                it,
                this@Flag.weekDay
              )
            }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("weekDay", "weekDay", null, false,
            null))

        operator fun invoke(reader: ResponseReader): Flag {
          val weekDay = reader.readString(RESPONSE_FIELDS[0])!!
          return Flag(weekDay)
        }

        fun Mapper(): ResponseFieldMapper<Flag> {
          return ResponseFieldMapper {
            Flag(it)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.Companion.forObject("flag", "flag", null, true, null))

      operator fun invoke(reader: ResponseReader): Child3 {
        // Only id is required. A missing flag object yields null through readObject.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!
        val flag = reader.readObject<Flag>(RESPONSE_FIELDS[1]) { reader ->
          Flag(reader)
        }
        return Child3(id, flag)
      }

      fun Mapper(): ResponseFieldMapper<Child3> {
        return ResponseFieldMapper { Child3(it) }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }

    /**
     * This is sent as the operation identifier alongside the document and has to change whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "4e00f6869b40bb513ab2173884e90648639d68a7a3169102f5f1ae600646fa07"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start Kotlin string interpolation
     * instead of the GraphQL variable reference.
     */
    val QUERY_DOCUMENT: String = "mutation ssoMicrosoft(${'$'}phoneNumber: String) {\n" +
        "  child: childOAuth(authorization: MICROSOFT, token: \"TOKEN_PLACEHOLDER\", phoneNumber: ${'$'}phoneNumber) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    deviceId\n" +
        "    phoneNumber\n" +
        "    icon\n" +
        "    age\n" +
        "    flag\n" +
        "    listOrder\n" +
        "    li: leader_inc {\n" +
        "      __typename\n" +
        "      id\n" +
        "      enabled\n" +
        "    }\n" +
        "    watch {\n" +
        "      batteryLevel\n" +
        "      me {\n" +
        "        batteryLevel\n" +
        "      }\n" +
        "    }\n" +
        "    parent {\n" +
        "      __typename\n" +
        "      id\n" +
        "      enabled\n" +
        "    }\n" +
        "    approval {\n" +
        "      __typename\n" +
        "      achievements {\n" +
        "        achievementId\n" +
        "        completed\n" +
        "      }\n" +
        "    }\n" +
        "    parent(authorization: MICROSOFT, token: \"TOKEN_PLACEHOLDER\") {\n" +
        "      id\n" +
        "      flag\n" +
        "    }\n" +
        "    flag\n" +
        "  }\n" +
        "}"
  }

  data class Child4(
    val __typename: String = "Child",
    val id: String,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    /**
     * Writes the fields in array order. Nullable fields are written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Child4.__typename
            )
            RESPONSE_FIELDS[1] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Child4.id
            )
            // Enums go back out as their raw string form, the reverse of the safeValueOf read in
            // invoke().
            RESPONSE_FIELDS[2] -> writer.writeString(it, this@Child4.flag?.rawValue)
            RESPONSE_FIELDS[3] -> writer.writeString(it, this@Child4.approval?.rawValue)
            RESPONSE_FIELDS[4] -> writer.writeInt(it, this@Child4.listOrder)
            RESPONSE_FIELDS[5] -> writer.writeInt(it, this@Child4.create)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null,
          false, null), ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.Companion.forEnum("flag", "flag", null, true, null),
          ResponseField.Companion.forEnum("approval", "approval", null, true, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, true, null),
          ResponseField.Companion.forInt("create", "create", null, true, null))

      /**
       * The reads follow the array order and the constructor argument order. A new field needs all
       * three updated together.
       */
      operator fun invoke(reader: ResponseReader): Child4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // An absent flag stays null. Any present string is handed to safeValueOf, so mapping
        // unknown values is left to GuardianType.
        val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.Companion.safeValueOf(it) }
        // Same handling as flag, through Approval.safeValueOf.
        val approval = reader.readString(RESPONSE_FIELDS[3])?.let {
          Approval.Companion.safeValueOf(it) }
        val listOrder = reader.readInt(RESPONSE_FIELDS[4])
        val create = reader.readInt(RESPONSE_FIELDS[5])
        return Child4(__typename, id, flag, approval, listOrder, create)
      }

      fun Mapper(): ResponseFieldMapper<Child4> {
        return ResponseFieldMapper {
          Child4(it)
        }
      }
    }
  }

  data class Contact(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Contact.__typename
            )
            RESPONSE_FIELDS[1] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Contact.id
            )
            RESPONSE_FIELDS[2] -> writer.writeString(
              it,
              this@Contact.name
            )
            RESPONSE_FIELDS[3] -> writer.writeString(
              it,
              this@Contact.phoneNumber
            )
            // extra is written through the JSON custom type adapter, which pairs with the read in
            // invoke().
            RESPONSE_FIELDS[4] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Contact.extra
            )
            RESPONSE_FIELDS[5] -> writer.writeInt(
              it,
              this@Contact.listOrder
            )
            RESPONSE_FIELDS[6] -> writer.writeInt(
              it,
              this@Contact.create
            )
            RESPONSE_FIELDS[7] -> writer.writeInt(
              it,
              this@Contact.update
            )
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null,
          false, null), ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.Companion.forString("name", "name", null, false, null),
          ResponseField.Companion.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.Companion.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.Companion.forInt("create", "create", null, false, null),
          ResponseField.Companion.forInt("update", "update", null, false, null))

      /**
       * All eight fields are required, so any missing one throws here instead of producing a
       * partial Contact.
       */
      operator fun invoke(reader: ResponseReader): Contact {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
        // extra is read as a JSON custom type into Any, so its shape is not checked at this point.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
        val create = reader.readInt(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact(__typename, id, name, phoneNumber, extra, listOrder, create, update)
      }

      fun Mapper(): ResponseFieldMapper<Contact> {
        return ResponseFieldMapper {
          Contact(it)
        }
      }
    }
  }
}
