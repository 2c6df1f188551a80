/*
 * Defines one fixed GraphQL query, StaticCard, that fetches the staticCards list with a constant
 * groupId argument and no variables, together with the typed model its response is read into and
 * written back out of. Requests are built by composeRequestBody, which hands this operation,
 * QUERY_DOCUMENT and the scalar adapters to OperationRequestBodyComposer. Responses come back
 * through the parse overloads, which all end in SimpleOperationResponseParser and reach Data
 * through responseFieldMapper. Each model class pairs a companion invoke(reader), which reads
 * fields in the order of its RESPONSE_FIELDS array, with a marshaller() that writes the same
 * fields by the same indices. Nested objects that spread a shared fragment keep only __typename
 * and a Fragments holder, which reads the fragment from the same reader position.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.CampaignFragment
import com.telvanex.xplorao2o.fragment.DocLinkFragment
import com.telvanex.xplorao2o.fragment.FileFragment
import com.telvanex.xplorao2o.fragment.MultiLangTextFragment
import com.telvanex.xplorao2o.fragment.RankCardFragment
import com.telvanex.xplorao2o.fragment.UnpurchaseProductFragment
import com.telvanex.xplorao2o.type.CardType
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is both the raw and the wrapped result, because wrapData returns its input. variables() is
 * empty and the class has no fields, so every instance sends the same request and holds no state
 * of its own.
 */
class StaticCardQuery : Query<StaticCardQuery.Data, StaticCardQuery.Data, Operation.Variables> {
  /**
   * Default request body: persisted-query mode off and the full document text included, with the
   * default scalar adapters. The shorter overloads all funnel into the three-argument
   * composeRequestBody.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Convenience overload that supplies ScalarTypeAdapters.DEFAULT and delegates to the
   * two-argument parse, so the ID and JSON custom scalars are decoded with the default adapters.
   */
  override fun parse(source: BufferedSource): Response<StaticCardQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Identity mapping: the wrapped result is exactly the parsed Data, and a null input stays null.
   */
  override fun wrapData(data: StaticCardQuery.Data?): StaticCardQuery.Data? = data

  /**
   * Keeps the flags of the no-argument form (false, true) but lets the caller supply its own
   * adapters for the ID and JSON custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Every parse path ends here. Passing this operation to the parser is how responseFieldMapper,
   * and through it Data.invoke, are reached.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<StaticCardQuery.Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * autoPersistQueries and withQueryDocument go straight to OperationRequestBodyComposer. The
   * other overloads fix them to false and true, so only a direct call to this overload can change
   * them.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(byteString: ByteString): Response<StaticCardQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource. Traced:
   * parse(bytes) → parse(bytes, DEFAULT) → parse(Buffer, DEFAULT) →
   * SimpleOperationResponseParser.parse(Buffer, this, DEFAULT).
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<StaticCardQuery.Data> = parse(Buffer().write(byteString)
      , scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the constant from the companion, with nothing computed per call.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No variables are declared. The groupId argument is written as a literal inside QUERY_DOCUMENT
   * and in the Data field arguments, so changing it means editing both places rather than passing
   * a value.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Builds the root Data from a reader positioned at the top-level data object by delegating to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<StaticCardQuery.Data> =
      ResponseFieldMapper { StaticCardQuery.Data(it) }

  /**
   * Root result. staticCards is null when the response has a null list, and each entry may also be
   * null.
   */
  data class Data(
    val staticCards: List<StaticCard?>?
  ) : Operation.Data {
    /**
     * Writes the list with the same ResponseField used for reading. The values?. guard covers a
     * null list, and null entries are written as null objects because item?.marshaller() yields
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], staticCards) { values, listItemWriter ->
        values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }
    companion object {
      /**
       * Single optional list field. Its arguments map carries the same fixed groupId string as the
       * document text, so the two must be kept in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("staticCards", "staticCards", mapOf("groupId" to "#groupId"), true, null)
      )

      /**
       * Reads each list entry as an object through StaticCard.invoke. A null or missing list gives
       * a null staticCards instead of an empty list.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.Data {
        return StaticCardQuery.Data(
          staticCards = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject { StaticCard(it) }
          }
        )
      }

      /**
       * Exposes the same reading as a ResponseFieldMapper for callers that need the mapper
       * interface rather than the invoke operator.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One card entry. __typename is the only non-null field, and its default value applies only when
   * the class is built by hand, since invoke always reads it from the response.
   */
  data class StaticCard(
    val __typename: String = "XPCard",
    val id: String?,
    val title: List<Title?>?,
    val type: CardType?,
    val lgBackground: LgBackground?,
    val smBackground: SmBackground?,
    val mov: Mov?,
    val bgColor: String?,
    val fgColor: String?,
    val extra: Any?,
    val description: List<Description?>?,
    val status: NormalStatus?,
    val width: Int?,
    val height: Int?,
    val create: Int?,
    val update: Int?,
    val campaign: Campaign?,
    val docLink: DocLink?,
    val campaignRanks: CampaignRanks?,
    val product: Product?
  ) {
    /**
     * Writes fields strictly by RESPONSE_FIELDS index, mirroring invoke. Enums are written as
     * their rawValue strings, and nested objects are written as their own marshaller or as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 is built with forCustomType. Reordering the array without
      // updating both this marshaller and invoke would break this cast and the one at index 9, or
      // pair a value with the wrong field name.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // Each Title is written as an object holding its own __typename and fragment fields. Null
      // entries stay null in the written list.
      it.writeList(RESPONSE_FIELDS[2], title) { values, listItemWriter ->
        values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      // type goes back out as its raw string, the same form invoke reads before calling
      // safeValueOf.
      it.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      it.writeObject(RESPONSE_FIELDS[4], lgBackground?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], smBackground?.marshaller())
      it.writeObject(RESPONSE_FIELDS[6], mov?.marshaller())
      it.writeString(RESPONSE_FIELDS[7], bgColor)
      it.writeString(RESPONSE_FIELDS[8], fgColor)
      // extra is the JSON custom scalar typed as Any?, so whatever object the JSON adapter
      // produced on reading is handed back to it unchanged.
      it.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
      it.writeList(RESPONSE_FIELDS[10], description) { values, listItemWriter ->
        values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[11], status?.rawValue)
      // width, height, create and update are plain nullable ints. A null field is written as a
      // null value.
      it.writeInt(RESPONSE_FIELDS[12], width)
      it.writeInt(RESPONSE_FIELDS[13], height)
      it.writeInt(RESPONSE_FIELDS[14], create)
      it.writeInt(RESPONSE_FIELDS[15], update)
      // The four trailing objects each write their own __typename followed by their fragment's
      // fields.
      it.writeObject(RESPONSE_FIELDS[16], campaign?.marshaller())
      it.writeObject(RESPONSE_FIELDS[17], docLink?.marshaller())
      it.writeObject(RESPONSE_FIELDS[18], campaignRanks?.marshaller())
      it.writeObject(RESPONSE_FIELDS[19], product?.marshaller())
    }
    companion object {
      /**
       * Index order here is the contract shared by invoke and marshaller: 0 __typename, 1 id, 2
       * title, 3 type, 4 to 6 the three File objects, 7 and 8 the colors, 9 extra, 10 description,
       * 11 status, 12 to 15 the ints, 16 to 19 the nested objects. Only __typename is declared
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forList("title", "title", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forObject("lgBackground", "lgBackground", null, true, null),
        ResponseField.forObject("smBackground", "smBackground", null, true, null),
        ResponseField.forObject("mov", "mov", null, true, null),
        ResponseField.forString("bgColor", "bgColor", null, true, null),
        ResponseField.forString("fgColor", "fgColor", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forList("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null),
        ResponseField.forObject("campaign", "campaign", null, true, null),
        ResponseField.forObject("docLink", "docLink", null, true, null),
        ResponseField.forObject("campaignRanks", "campaignRanks", null, true, null),
        ResponseField.forObject("product", "product", null, true, null)
      )

      /**
       * Reads all twenty fields in array order. __typename uses !!, so an entry without it throws
       * instead of producing a card.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.StaticCard {
        return StaticCardQuery.StaticCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
              String?,
          title = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject { Title(it) }
          },
          type = reader.readString(RESPONSE_FIELDS[3])?.let { CardType.safeValueOf(it) },
          lgBackground = reader.readObject(RESPONSE_FIELDS[4]) { LgBackground(it) },
          smBackground = reader.readObject(RESPONSE_FIELDS[5]) { SmBackground(it) },
          mov = reader.readObject(RESPONSE_FIELDS[6]) { Mov(it) },
          bgColor = reader.readString(RESPONSE_FIELDS[7]),
          fgColor = reader.readString(RESPONSE_FIELDS[8]),
          extra = reader.readCustomType(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
          description = reader.readList(RESPONSE_FIELDS[10]) { listItemReader ->
            listItemReader.readObject { Description(it) }
          },
          status = reader.readString(RESPONSE_FIELDS[11])?.let { NormalStatus.safeValueOf(it) },
          width = reader.readInt(RESPONSE_FIELDS[12]),
          height = reader.readInt(RESPONSE_FIELDS[13]),
          create = reader.readInt(RESPONSE_FIELDS[14]),
          update = reader.readInt(RESPONSE_FIELDS[15]),
          campaign = reader.readObject(RESPONSE_FIELDS[16]) { Campaign(it) },
          docLink = reader.readObject(RESPONSE_FIELDS[17]) { DocLink(it) },
          campaignRanks = reader.readObject(RESPONSE_FIELDS[18]) { CampaignRanks(it) },
          product = reader.readObject(RESPONSE_FIELDS[19]) { Product(it) }
        )
      }

      fun Mapper(): ResponseFieldMapper<StaticCard> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one MultiLangText entry: its __typename plus the MultiLangTextFragment fields, which sit
   * in the same JSON object rather than under a nested key.
   */
  data class Title(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, then the fragment's marshaller writes its fields into the same
     * writer, so both end up side by side in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    /**
     * Holder for the fragment spread. The fragment is non-null here, so every Title built by
     * invoke carries one.
     */
    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // writeFragment merges the fragment's fields into the current object instead of opening a
        // child object.
        it.writeFragment(multiLangTextFragment.marshaller())
      }
      companion object {
        /**
         * One fragment field keyed on __typename, with null passed for its last argument.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.Title.Fragments {
          // !! turns a null fragment result into an exception, so a Title without readable
          // fragment data fails the whole parse.
          val multiLangTextFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              MultiLangTextFragment(it) }!!
          return StaticCardQuery.Title.Fragments(
            multiLangTextFragment = multiLangTextFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then hands the same reader to Fragments.invoke, so the fragment reads
       * this object's own fields rather than a child object.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.Title {
        return StaticCardQuery.Title(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.Title.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Title> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Title, but the spread is FileFragment. It backs the large background image
   * reference of a card.
   */
  data class LgBackground(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment fields are written after __typename into the same object, matching the order
      // in which invoke reads them.
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fileFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.LgBackground.Fragments {
          // A missing FileFragment throws through !! instead of yielding an LgBackground with no
          // file data.
          val fileFragment = reader.readFragment(RESPONSE_FIELDS[0]) { FileFragment(it) }!!
          return StaticCardQuery.LgBackground.Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required, and the fragment is read from the same reader as its fields.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.LgBackground {
        return StaticCardQuery.LgBackground(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.LgBackground.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<LgBackground> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as LgBackground, built from FileFragment, for the smBackground field.
   */
  data class SmBackground(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fileFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.SmBackground.Fragments {
          // The !! rule is the same as in LgBackground: no fragment means the parse fails.
          val fileFragment = reader.readFragment(RESPONSE_FIELDS[0]) { FileFragment(it) }!!
          return StaticCardQuery.SmBackground.Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): StaticCardQuery.SmBackground {
        return StaticCardQuery.SmBackground(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.SmBackground.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<SmBackground> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as LgBackground, built from FileFragment, for the mov field.
   */
  data class Mov(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fileFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.Mov.Fragments {
          // The !! rule is the same as for the other File holders.
          val fileFragment = reader.readFragment(RESPONSE_FIELDS[0]) { FileFragment(it) }!!
          return StaticCardQuery.Mov.Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): StaticCardQuery.Mov {
        return StaticCardQuery.Mov(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.Mov.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Mov> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Title, built from MultiLangTextFragment, for the description list. Each list
   * entry is parsed independently through this class.
   */
  data class Description(
    val __typename: String = "MultiLangText",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val multiLangTextFragment: MultiLangTextFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(multiLangTextFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.Description.Fragments {
          // The !! rule is the same as in Title.Fragments: a null fragment aborts parsing of the
          // card.
          val multiLangTextFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              MultiLangTextFragment(it) }!!
          return StaticCardQuery.Description.Fragments(
            multiLangTextFragment = multiLangTextFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): StaticCardQuery.Description {
        return StaticCardQuery.Description(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.Description.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Description> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holder for the card's campaign object. All campaign details live in CampaignFragment, which
   * itself spreads category, text, file and tag fragments.
   */
  data class Campaign(
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(campaignFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.Campaign.Fragments {
          // A missing CampaignFragment throws, so a non-null campaign always has its fragment
          // filled.
          val campaignFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              CampaignFragment(it) }!!
          return StaticCardQuery.Campaign.Fragments(
            campaignFragment = campaignFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the CampaignFragment fields from the same reader.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.Campaign {
        return StaticCardQuery.Campaign(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.Campaign.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holder for the card's docLink object, whose fields come entirely from DocLinkFragment.
   */
  data class DocLink(
    val __typename: String = "DocLink",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val docLinkFragment: DocLinkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(docLinkFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.DocLink.Fragments {
          // The !! rule is the same as for the other holders.
          val docLinkFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              DocLinkFragment(it) }!!
          return StaticCardQuery.DocLink.Fragments(
            docLinkFragment = docLinkFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): StaticCardQuery.DocLink {
        return StaticCardQuery.DocLink(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.DocLink.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<DocLink> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holder for the campaignRanks object, typed by RankCardFragment. That fragment nests a campaign
   * and two rank rows, so this object can be deep.
   */
  data class CampaignRanks(
    val __typename: String = "RankCard",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val rankCardFragment: RankCardFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(rankCardFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.CampaignRanks.Fragments {
          // A null RankCardFragment throws, and the whole StaticCard read fails with it.
          val rankCardFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              RankCardFragment(it) }!!
          return StaticCardQuery.CampaignRanks.Fragments(
            rankCardFragment = rankCardFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the RankCardFragment fields from the same reader.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.CampaignRanks {
        return StaticCardQuery.CampaignRanks(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.CampaignRanks.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<CampaignRanks> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holder for the product object, whose fields come from UnpurchaseProductFragment.
   */
  data class Product(
    val __typename: String = "UnpurchaseProduct",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }
    data class Fragments(
      val unpurchaseProductFragment: UnpurchaseProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(unpurchaseProductFragment.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): StaticCardQuery.Product.Fragments {
          // The !! rule is the same as for the other holders.
          val unpurchaseProductFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              UnpurchaseProductFragment(it) }!!
          return StaticCardQuery.Product.Fragments(
            unpurchaseProductFragment = unpurchaseProductFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Last nested read of a card. Like the others, it reads __typename and then the fragment
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): StaticCardQuery.Product {
        return StaticCardQuery.Product(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = StaticCardQuery.Product.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Constant identifier returned by operationId(). It is not computed from QUERY_DOCUMENT at
     * runtime, so editing the document text leaves this value unchanged.
     */
    const val OPERATION_ID: String =
        "d7f0560c265c101eb466d5bc332be99a3b78c65d86c06420675a7ceebd8ac510"

    /**
     * Full query text followed by every fragment it spreads, including indirect ones. For example,
     * RankCardFragment pulls in CampaignFragment and RankRowFragment, RankRowFragment pulls in
     * SimpleUserFragment, and that chains on to ContactsFragment and ContactorFragment, so each of
     * these must appear here. trimMargin strips the leading bars, and the text is then compacted
     * once when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query StaticCard {
      |  staticCards(groupId: "#groupId") {
      |    __typename
      |    id
      |    title {
      |      __typename
      |      ...MultiLangTextFragment
      |    }
      |    type
      |    lgBackground {
      |      __typename
      |      ...FileFragment
      |    }
      |    smBackground {
      |      __typename
      |      ...FileFragment
      |    }
      |    mov {
      |      __typename
      |      ...FileFragment
      |    }
      |    bgColor
      |    fgColor
      |    extra
      |    description {
      |      __typename
      |      ...MultiLangTextFragment
      |    }
      |    status
      |    width
      |    height
      |    create
      |    update
      |    campaign {
      |      __typename
      |      ...CampaignFragment
      |    }
      |    docLink {
      |      __typename
      |      ...DocLinkFragment
      |    }
      |    campaignRanks {
      |      __typename
      |      ...RankCardFragment
      |    }
      |    product {
      |      __typename
      |      ...UnpurchaseProductFragment
      |    }
      |  }
      |}
      |fragment MultiLangTextFragment on MultiLangText {
      |  __typename
      |  id
      |  key
      |  langId
      |  langKey
      |  text
      |  type
      |  create
      |}
      |fragment FileFragment on File {
      |  __typename
      |  id
      |  name
      |}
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
      |fragment CampaignCategoryFragment on CampaignCategory {
      |  __typename
      |  id
      |  name {
      |    __typename
      |    ...MultiLangTextFragment
      |  }
      |  status
      |  create
      |  update
      |  file {
      |    __typename
      |    ...FileFragment
      |  }
      |}
      |fragment CampaignTagFragmet on CampaignTag {
      |  __typename
      |  id
      |  name {
      |    __typename
      |    ...MultiLangTextFragment
      |  }
      |  create
      |}
      |fragment DocLinkFragment on DocLink {
      |  __typename
      |  id
      |  campaignId
      |  title {
      |    __typename
      |    ...MultiLangTextFragment
      |  }
      |  link
      |  type
      |  lgImage {
      |    __typename
      |    ...FileFragment
      |  }
      |  status
      |  description {
      |    __typename
      |    ...MultiLangTextFragment
      |  }
      |  create
      |  update
      |}
      |fragment RankCardFragment on RankCard {
      |  __typename
      |  campaign {
      |    __typename
      |    ...CampaignFragment
      |  }
      |  topRank {
      |    __typename
      |    ...RankRowFragment
      |  }
      |  userRank {
      |    __typename
      |    ...RankRowFragment
      |  }
      |}
      |fragment RankRowFragment on RankRow {
      |  __typename
      |  user {
      |    __typename
      |    ...SimpleUserFragment
      |  }
      |  score
      |  rank
      |}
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
      |fragment ContactsFragment on Contact {
      |  __typename
      |  id
      |  me {
      |    __typename
      |    ...ContactorFragment
      |  }
      |  contacter {
      |    __typename
      |    ...ContactorFragment
      |  }
      |  phoneNumber
      |  extra
      |  listOrder
      |  file {
      |    __typename
      |    ...FileFragment
      |  }
      |  create
      |  update
      |}
      |fragment ContactorFragment on User {
      |  __typename
      |  id
      |  userId
      |  name
      |  nickname
      |  countryCode
      |  countryPhoneCode
      |  mobilePhoneNumber
      |  phoneNumber
      |}
      |fragment UnpurchaseProductFragment on UnpurchaseProduct {
      |  __typename
      |  productId
      |  productName
      |}
      """.trimMargin())

    /**
     * Returned by name(). The string matches the operation name declared after the query keyword
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StaticCard"
    }
  }
}
