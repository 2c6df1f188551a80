/*
 * Converts a WatchAlarm GraphQL selection between Apollo's response reader and writer and an
 * immutable Kotlin model. The companion invoke builds the model by reading each entry of
 * RESPONSE_FIELDS by index, and marshaller writes the same entries back by the same index. The
 * array, the reads in invoke and the writes in marshaller must stay aligned. The nested watch and
 * user objects read their own __typename and then pass the same reader to a Fragments holder that
 * wraps WatchFragment or UserFragment. Writing mirrors that flat layout. FRAGMENT_DEFINITION holds
 * the GraphQL text of this selection.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

/**
 * Immutable model of one WatchAlarm selection. Only __typename and id are required; every other
 * field is null when the response carries no value for it.
 */
data class WatchAlarmFragment(
  val __typename: String = "WatchAlarm",
  val id: String,
  val vendorName: String?,
  val vendorId: String?,
  val watch: Watch?,
  val user: User?,
  val name: String?,
  val start: Int?,
  val end: Int?,
  val weekRepeat: String?,
  val occurMin: Int?,
  val description: String?,
  val extra: Any?,
  val create: Int?,
  val update: Int?,
  val status: NormalStatus?
) : GraphqlFragment {
  /**
   * Writes the fields in RESPONSE_FIELDS order, and index n here must name the same field that
   * invoke reads at index n. When watch or user is absent, a null marshaller is passed for it.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds because entry 1 is built with forCustomType; an entry built any other way
    // would throw ClassCastException here.
    it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    it.writeString(RESPONSE_FIELDS[2], vendorName)
    it.writeString(RESPONSE_FIELDS[3], vendorId)
    it.writeObject(RESPONSE_FIELDS[4], watch?.marshaller())
    it.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
    it.writeString(RESPONSE_FIELDS[6], name)
    it.writeInt(RESPONSE_FIELDS[7], start)
    it.writeInt(RESPONSE_FIELDS[8], end)
    it.writeString(RESPONSE_FIELDS[9], weekRepeat)
    it.writeInt(RESPONSE_FIELDS[10], occurMin)
    it.writeString(RESPONSE_FIELDS[11], description)
    // extra uses the JSON custom type and is passed through as Any, with no conversion in this
    // class.
    it.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, extra)
    it.writeInt(RESPONSE_FIELDS[13], create)
    it.writeInt(RESPONSE_FIELDS[14], update)
    // The enum is written as its raw string, the reverse of the safeValueOf lookup in invoke.
    it.writeString(RESPONSE_FIELDS[15], status?.rawValue)
  }

  /**
   * Wrapper for the watch object: its own __typename plus the WatchFragment fields read from that
   * same object.
   */
  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    override fun toString(): String = "Watch(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Watch) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    /**
     * Combines the two hashes with the usual multiplier of 31. For example, a typename hash of 7
     * and a fragments hash of 3 give 31*7+3 = 220.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * Writes __typename, then lets the fragment write its fields into the same writer, so the
     * watch stays one flat object rather than a further nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      override fun toString(): String = "Fragments(watchFragment=$watchFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (watchFragment != other.watchFragment) return false

        return true
      }

      override fun hashCode(): Int = watchFragment.hashCode()

      /**
       * writeFragment adds the WatchFragment's own fields to the object currently being written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(watchFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Reads from the reader positioned on the watch object. The !! turns a null fragment
         * result into a NullPointerException, so a Watch can't exist without WatchFragment data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        watchFragment = reader.readFragment(RESPONSE_FIELDS[0], ){
          WatchFragment(it)
        }!!
      )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
        
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null)
          ,
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the required __typename first, and !! throws if it is null. It then hands the same
       * reader to Fragments, so the WatchFragment fields come from this object level.
       */
      operator fun invoke(reader: ResponseReader): Watch = Watch(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!
      ,
      
      fragments = Fragments.invoke(reader)
      
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface for callers that expect a mapper.
       */
      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }
      
    }
  }

  /**
   * Same shape as Watch, but it holds UserFragment for the user object.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    override fun toString(): String = "User(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is User) return false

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
     * Same flat layout as the Watch marshaller: typename first, then the UserFragment fields in
     * the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val userFragment: UserFragment
    ) {
      override fun toString(): String = "Fragments(userFragment=$userFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (userFragment != other.userFragment) return false

        return true
      }

      override fun hashCode(): Int = userFragment.hashCode()

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The !! makes a null UserFragment result throw instead of producing a User without
         * fragment data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        userFragment = reader.readFragment(RESPONSE_FIELDS[0], ){
          UserFragment(it)
        }!!
      )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
        
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null)
          ,
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the required __typename before the fragment fields, all from the same reader.
       */
      operator fun invoke(reader: ResponseReader): User = User(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!
      ,
      
      fragments = Fragments.invoke(reader)
      
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
      
    }
  }

  companion object {
    /**
     * GraphQL text of the selection; trimMargin removes the leading indentation up to and
     * including each bar.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment WatchAlarmFragment on WatchAlarm {
        |  __typename
        |  id
        |  vendorName
        |  vendorId
        |  watch {
        |    __typename
        |    ...WatchFragment
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  name
        |  start
        |  end
        |  weekRepeat
        |  occurMin
        |  description
        |  extra
        |  start
        |  create
        |  update
        |  status
        |}
        """.trimMargin()

    /**
     * Holds one entry per constructor field, indexed 0 to 15. The fourth argument says whether
     * null is allowed, and it is false only for __typename and id. Adding, removing or reordering
     * an entry requires the same change in invoke and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
        ,
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        ,
          ResponseField.forString("vendorName", "vendorName", null, true, null)
        ,
          ResponseField.forString("vendorId", "vendorId", null, true, null)
        ,
          ResponseField.forObject("watch", "watch", null, true, null)
        ,
          ResponseField.forObject("user", "user", null, true, null)
        ,
          ResponseField.forString("name", "name", null, true, null)
        ,
          ResponseField.forInt("start", "start", null, true, null)
        ,
          ResponseField.forInt("end", "end", null, true, null)
        ,
          ResponseField.forString("weekRepeat", "weekRepeat", null, true, null)
        ,
          ResponseField.forInt("occurMin", "occurMin", null, true, null)
        ,
          ResponseField.forString("description", "description", null, true, null)
        ,
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null)
        ,
          ResponseField.forInt("create", "create", null, true, null)
        ,
          ResponseField.forInt("update", "update", null, true, null)
        ,
          ResponseField.forEnum("status", "status", null, true, null)
        )

    /**
     * Builds the model by reading each field at its RESPONSE_FIELDS index. Only __typename and id
     * use !!, so a null in either throws NullPointerException, while nulls in every other field
     * pass through unchanged.
     */
    operator fun invoke(reader: ResponseReader): WatchAlarmFragment = WatchAlarmFragment(
    __typename = reader.readString(RESPONSE_FIELDS[0])!!
    ,
    
    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    ,
    
    vendorName = reader.readString(RESPONSE_FIELDS[2])
    ,
    
    vendorId = reader.readString(RESPONSE_FIELDS[3])
    ,
    
    watch = reader.readObject(RESPONSE_FIELDS[4]) {
        // Runs only for a non-null watch value; readObject returns null for watch otherwise.
        Watch.invoke(it)
      }
    ,
    
    user = reader.readObject(RESPONSE_FIELDS[5]) {
        // Same as watch: the User is built only when the user object is present.
        User.invoke(it)
      }
    ,
    
    name = reader.readString(RESPONSE_FIELDS[6])
    ,
    
    start = reader.readInt(RESPONSE_FIELDS[7])
    ,
    
    end = reader.readInt(RESPONSE_FIELDS[8])
    ,
    
    weekRepeat = reader.readString(RESPONSE_FIELDS[9])
    ,
    
    occurMin = reader.readInt(RESPONSE_FIELDS[10])
    ,
    
    description = reader.readString(RESPONSE_FIELDS[11])
    ,
    
    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)
    ,
    
    create = reader.readInt(RESPONSE_FIELDS[13])
    ,
    
    update = reader.readInt(RESPONSE_FIELDS[14])
    ,
    status = reader.readString(RESPONSE_FIELDS[15])?.let{
        // safeValueOf runs only when the status string is non-null, so a missing status stays
        // null.
        NormalStatus.safeValueOf(it)
      }
    
    )

    /**
     * Gives callers a ResponseFieldMapper that builds a WatchAlarmFragment through invoke.
     */
    fun Mapper(): ResponseFieldMapper<WatchAlarmFragment> = ResponseFieldMapper { invoke(it) }
    
  }
}
