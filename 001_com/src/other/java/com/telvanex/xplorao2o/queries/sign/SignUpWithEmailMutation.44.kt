/*
 * Defines an Apollo GraphQL mutation whose instance carries a single name value; variables()
 * exposes it both as a map and through a marshaller that writes it as the "name" input. The
 * operation text and name are shared constants in the companion, and responses become Data through
 * responseFieldMapper. Menu1 describes one returned record. Its companion's RESPONSE_FIELDS array
 * fixes the field order, and both the reading invoke and the writing marshaller index into that
 * same array. Each position must therefore stay matched across the array, the query's selection
 * set, the reader and the writer.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

class SignUpWithEmailMutation(
  val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its input unchanged, so the data and the wrapped data are the same object, which fits
   * both type parameters being Data.
   */
  override fun wrapData(data: SignUpWithEmailMutation.Data?): Data? = data

  /**
   * Sends the name given to the constructor as the name variable of the request.
   */
  override fun variables(): Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must use the same key, "name", and it has to match the $name
    // variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mapOf("name" to this@SignUpWithEmailMutation.name)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("name", this@SignUpWithEmailMutation.name)
    }
  }

  /**
   * The mapper does no reading itself; it builds Data by handing it the ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Mirrors the fields selected under signup. Every property except __typename is nullable,
   * matching the optional flag in RESPONSE_FIELDS, and __typename defaults to "Menu".
   */
  data class Menu1(
    val __typename: String = "Menu",
    val id: String?,
    val menuId: String?,
    val name: String?,
    val status: NormalStatus?,
    val url: String?,
    val system: YesOrNo?,
    val listOrder: Int?,
    val create: Int?,
    val update: Int?
  ) {
    override fun toString(): String =
        """Menu1(__typename=${this.__typename}, id=${this.id}, menuId=${this.menuId}, name=${this.name}, status=${this.status}, url=${this.url}, system=${this.system}, listOrder=${this.listOrder}, create=${this.create}, update=${this.update})"""

    /**
     * Compares all ten properties in declaration order and returns false at the first difference;
     * keep it in step with hashCode when adding fields.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Menu1) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (menuId != other.menuId) return false
      if (name != other.name) return false
      if (status != other.status) return false
      if (url != other.url) return false
      if (system != other.system) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * Folds the same ten properties with the multiplier 31; a null property contributes 0, because
     * Kotlin's hashCode on a nullable receiver returns 0 for null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + menuId.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + url.hashCode()
      result = 31 * result + system.hashCode()
      result = 31 * result + listOrder.hashCode()
      result = 31 * result + create.hashCode()
      result = 31 * result + update.hashCode()
      return result
    }

    /**
     * Writes the fields in RESPONSE_FIELDS order. Enums are written as their rawValue strings,
     * with null staying null, and id goes through writeCustom as the ID custom type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Menu1.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Menu1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Menu1.menuId)
      writer.writeString(RESPONSE_FIELDS[3], this@Menu1.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Menu1.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@Menu1.url)
      writer.writeString(RESPONSE_FIELDS[6], this@Menu1.system?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], this@Menu1.listOrder)
      writer.writeInt(RESPONSE_FIELDS[8], this@Menu1.create)
      writer.writeInt(RESPONSE_FIELDS[9], this@Menu1.update)
    }

    companion object {
      /**
       * Each entry gives the response name, field name, no arguments, the optional flag and no
       * conditions; only __typename is non-optional, which is why invoke asserts it with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("menuId", "menuId", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forEnum("system", "system", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Menu1> = ResponseFieldMapper { Menu1(it) }

      /**
       * Lets callers write Menu1(reader); reads follow RESPONSE_FIELDS index order, and a null
       * __typename throws NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): Menu1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val menuId = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        // Status and system arrive as strings and are converted to enums only when present; a null
        // string stays null.
        val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
        val url = reader.readString(RESPONSE_FIELDS[5])
        val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
        val listOrder = reader.readInt(RESPONSE_FIELDS[7])
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return Menu1(
          __typename = __typename,
          id = id,
          menuId = menuId,
          name = name,
          status = status,
          url = url,
          system = system,
          listOrder = listOrder,
          create = create,
          update = update
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} inserts a literal dollar sign, so $name reaches the server as a GraphQL variable
     * instead of being a Kotlin template. The selected fields follow the same order as
     * RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = (
        "mutation signUpWithEmail(${'$'}name: String!) {\n" +
        "  signup(name: ${'$'}name, email: \"user@mail.example\", passwordHash: \"PASSWORD_HASH_PLACEHOLDER\") {\n" +
        "    __typename\n" +
        "    id\n" +
        "    menuId\n" +
        "    name\n" +
        "    status\n" +
        "    url\n" +
        "    system\n" +
        "    listOrder\n" +
        "    create\n" +
        "    update\n" +
        "  }\n" +
        "}"
        )

    /**
     * Returns "signUpWithEmail", the same name the mutation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmail"
    }
  }
}
