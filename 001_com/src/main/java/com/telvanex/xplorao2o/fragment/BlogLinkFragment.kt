/*
 * Holds one BlogLink selection from a GraphQL response and converts it both ways. The companion
 * invoke reads each field from a ResponseReader in RESPONSE_FIELDS order, and marshaller writes
 * them back through a ResponseWriter in that same order. Each nested object (Campaign, Title,
 * Description, LgImage) reads its own __typename and then passes the same reader to a Fragments
 * holder, which reads the shared fragment named in FRAGMENT_DEFINITION. RESPONSE_FIELDS is the one
 * index table both directions depend on, so its order, names and nullability flags must stay in
 * step with the reads, the writes and the query text.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.LinkDocType
import com.telvanex.xplorao2o.type.NormalStatus

/**
 * Fields mirror the selection in FRAGMENT_DEFINITION. Only __typename and id are non-null,
 * matching the two RESPONSE_FIELDS entries whose fourth argument is false. __typename defaults to
 * the schema type name, so an instance built by hand may omit it.
 */
data class BlogLinkFragment (
  val __typename: String = "BlogLink",
  val id: String,
  val campaign: Campaign?,
  val title: List<Title?>?,
  val link: String?,
  val type: LinkDocType?,
  val lgImage: LgImage?,
  val status: NormalStatus?,
  val description: List<Description?>?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes every field in the index order that invoke reads, so output from here parses back
   * through invoke. Null nested objects, lists and enums are written as null, not skipped.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BlogLinkFragment.__typename)
    // The cast holds only because index 1 is built with forCustomType; reordering RESPONSE_FIELDS
    // would make it throw a ClassCastException at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeObject(RESPONSE_FIELDS[2], campaign?.marshaller())
    // A null list is written as null. Inside a list, a null Title item becomes a null object,
    // because it?.marshaller() yields null.
    writer.writeList(RESPONSE_FIELDS[3], title) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[4], link)
    // Enums go out as their rawValue string, the same form that invoke turns back into the enum
    // through safeValueOf.
    writer.writeString(RESPONSE_FIELDS[5], type?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[6], lgImage?.marshaller())
    writer.writeString(RESPONSE_FIELDS[7], status?.rawValue)
    writer.writeList(RESPONSE_FIELDS[8], description) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    // create and update are plain nullable Ints, passed through with no conversion in either
    // direction.
    writer.writeInt(RESPONSE_FIELDS[9], create)
    writer.writeInt(RESPONSE_FIELDS[10], update)
  }
  
  companion object {
    /**
     * Each nested object here selects __typename plus a fragment spread. That is why the nested
     * classes wrap a Fragments holder instead of declaring their own fields.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment BlogLinkFragment on BlogLink {
          __typename
          id
          campaign {
            __typename
            ...CampaignFragment
          }
          title {
            __typename
            ...MultiLangTextFragment
          }
          link
          type
          lgImage {
            __typename
            ...FileFragment
          }
          status
          description {
            __typename
            ...MultiLangTextFragment
          }
          create
          update
        }
        """.trimIndent()
    
    /**
     * Position n here is the nth field written by marshaller and read by invoke. The fourth
     * argument marks whether the field may be null; only __typename and id pass false.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("campaign", "campaign", null, true, null),
      ResponseField.forList("title", "title", null, true, null),
      ResponseField.forString("link", "link", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forObject("lgImage", "lgImage", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forList("description", "description", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )
    
    /**
     * The !! on __typename and id turns a missing required value into a NullPointerException, so
     * no instance is built without them. Every other field may come back null.
     */
    operator fun invoke(reader: ResponseReader): BlogLinkFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[2]) { reader ->
         Campaign(reader)
      }
      // Each element is read as an object through Title(reader). A null list stays null; it does
      // not become an empty list.
      val title = reader.readList<Title>(RESPONSE_FIELDS[3]) { reader ->
         reader.readObject<Title> { reader ->
          Title(reader)
        }
      }
      val link = reader.readString(RESPONSE_FIELDS[4])
      // safeValueOf runs only when the string is present, so an absent type stays null.
      val type = reader.readString(RESPONSE_FIELDS[5])?.let{ LinkDocType.safeValueOf(it) }
      val lgImage = reader.readObject<LgImage>(RESPONSE_FIELDS[6]) { reader ->
         LgImage(reader)
      }
      // status follows the same rule as type: the raw string goes through NormalStatus.safeValueOf
      // only when it is non-null.
      val status = reader.readString(RESPONSE_FIELDS[7])?.let{ NormalStatus.safeValueOf(it) }
      val description = reader.readList<Description>(RESPONSE_FIELDS[8]) { reader ->
         reader.readObject<Description> { reader ->
          Description(reader)
        }
      }
      val create = reader.readInt(RESPONSE_FIELDS[9])
      val update = reader.readInt(RESPONSE_FIELDS[10])
      return BlogLinkFragment(
        __typename = __typename,
        id = id,
        campaign = campaign,
        title = title,
        link = link,
        type = type,
        lgImage = lgImage,
        status = status,
        description = description,
        create = create,
        update = update
      )
    }
    
    /**
     * Wraps invoke as a ResponseFieldMapper for callers that expect a mapper object instead of a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<BlogLinkFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }
  /**
   * Its only own field is __typename. Everything else comes from the CampaignFragment held in
   * fragments.
   */
  data class Campaign (
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Campaign.__typename)
        // Runs after __typename is written, so the fragment's fields land in the same writer in
        // the order invoke reads them.
        fragments.marshaller().marshal(writer)
      }
    }
    
    data class Fragments (
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(campaignFragment.marshaller())
        }
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a campaign object whose fragment cannot be read fails with a
          // NullPointerException. A Fragments instance therefore always holds a CampaignFragment.
          val campaignFragment = reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) { reader ->
            CampaignFragment(reader)
          }!!
          return Fragments(
            campaignFragment = campaignFragment
          )
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      /**
       * Reads __typename, then hands this same reader to Fragments, so the fragment fields are
       * read at this object's level rather than from a nested object.
       */
      operator fun invoke(reader: ResponseReader): Campaign {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Campaign(
          __typename = __typename,
          fragments = fragments
        )
      }
      
      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
  
  /**
   * One element of the title list, with the same two-step shape as Campaign but carrying a
   * MultiLangTextFragment. Description below has the identical layout.
   */
  data class Title (
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Title.__typename)
        fragments.marshaller().marshal(writer)
      }
    }
    
    data class Fragments (
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(multiLangTextFragment.marshaller())
        }
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // As with Campaign, the !! makes a title item without readable MultiLangTextFragment
          // data fail parsing instead of producing an empty wrapper.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(
            multiLangTextFragment = multiLangTextFragment
          )
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): Title {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, after __typename has been taken from it.
        val fragments = Fragments(reader)
        return Title(
          __typename = __typename,
          fragments = fragments
        )
      }
      
      fun Mapper(): ResponseFieldMapper<Title> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
  
  /**
   * One element of the description list. It is built per item by the readList lambda in invoke and
   * written per item by the writeList lambda in marshaller.
   */
  data class Description (
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Description.__typename)
        fragments.marshaller().marshal(writer)
      }
    }
    
    data class Fragments (
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(multiLangTextFragment.marshaller())
        }
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // A description item whose MultiLangTextFragment cannot be read throws here, so
          // Fragments never holds a null fragment.
          val multiLangTextFragment = reader.readFragment<MultiLangTextFragment>(RESPONSE_FIELDS[0]) { reader ->
            MultiLangTextFragment(reader)
          }!!
          return Fragments(
            multiLangTextFragment = multiLangTextFragment
          )
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): Description {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from this same reader level, so they share one JSON object with
        // __typename.
        val fragments = Fragments(reader)
        return Description(
          __typename = __typename,
          fragments = fragments
        )
      }
      
      fun Mapper(): ResponseFieldMapper<Description> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
  
  /**
   * The wrapper behind the nullable lgImage field. When the object is present, it reads __typename
   * and then a FileFragment from the same reader.
   */
  data class LgImage (
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LgImage.__typename)
        // Writes the file fragment after __typename, in the same order as invoke, so the output
        // parses back.
        fragments.marshaller().marshal(writer)
      }
    }
    
    data class Fragments (
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(fileFragment.marshaller())
        }
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means an lgImage object that is present but has no readable FileFragment fails
          // parsing. The whole lgImage is null only when the response field itself is null.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          return Fragments(
            fileFragment = fileFragment
          )
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): LgImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this reader after __typename, the same order that marshaller
        // writes.
        val fragments = Fragments(reader)
        return LgImage(
          __typename = __typename,
          fragments = fragments
        )
      }
      
      /**
       * Exposed for Apollo code that reads this object through a mapper; it delegates straight to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<LgImage> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
