/*
 * Models one display card parsed from a JSON object, with scalar fields, nested campaign, document
 * link, rank and product objects, and three multilingual text lists. After the fields are read,
 * the type string is mapped to an integer cardType code, so type must be read before that mapping
 * runs. The nested QueryHandler builds the matching field-selection string from the nested types'
 * query strings, listing the same keys the constructor reads.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xplorao2o.type.CardType
import com.telvanex.xpushapi.core.AppBaseItem

class XPCard : AppBaseItem {
    /**
     * Integer card codes that parseViewType maps type strings onto; an unmatched string yields
     * UNKNOWN_VIEW.
     */
    companion object {
        const val UNKNOWN_VIEW: Int = 1;
        const val IMAGE_CARD = 2;
        const val MOV_CARD = 3;
        const val UNSUBS_HEADER_CARD = 4;
        const val RANK_CARD = 5;
        const val LINK_CARD = 6;
    }

    var id: String = ""

    var title: ArrayList<XPMultiLangText> = arrayListOf()
    var subTitle: ArrayList<XPMultiLangText> = arrayListOf()
    var type: String = ""
    var lgBackground: XPFile = XPFile()
    var smBackground: XPFile = XPFile()
    var mov: XPFile = XPFile()
    var bgColor: String = ""
    var fgColor: String = ""
    var extra: JsonObject = JsonObject()
    var description: ArrayList<XPMultiLangText> = arrayListOf()
    var status: String = ""
    var campaign: XPCampaign = XPCampaign()
    var docLink: XPDocLink = XPDocLink()
    var campaignRanks: XPRankCard = XPRankCard()
    var product: XPUnPurchaseProduct = XPUnPurchaseProduct()
    var create: Long = 0
    var update: Long = 0
    var cardGroup: XPCardGroup = XPCardGroup()

    /**
     * Derived from type in the JSON constructor; stays UNKNOWN_VIEW (1) for the no-arg
     * constructor.
     */
    var cardType: Int = UNKNOWN_VIEW
    /**
     * Not read from JSON here; keeps -1 until assigned.
     */
    var cardGroupViewType: Int = -1

    /**
     * The constructor does not fill this list; it starts empty.
     */
    var horizontalMultiCardList: ArrayList<XPCard> = arrayListOf()

    var width: Int = 0
    var height: Int = 0

    constructor() : super()

    constructor(obj: JsonObject) : super(obj) {
        this.id = getString("id")
        this.type = getString("type")
        this.lgBackground = XPFile(getJsonObject("lgBackground"))
        this.smBackground = XPFile(getJsonObject("smBackground"))
        this.mov = XPFile(getJsonObject("mov"))
        this.bgColor = getString("bgColor")
        this.fgColor = getString("fgColor")
        this.extra = getJsonObject("extra")
        this.status = getString("status")
        this.width = getInt("width")
        this.height = getInt("height")
        this.create = getLong("create")
        this.update = getLong("update")
        this.campaign = XPCampaign(getJsonObject("campaign"))
        this.docLink = XPDocLink(getJsonObject("docLink"))
        this.campaignRanks = XPRankCard(getJsonObject("campaignRanks")!!)
        this.product = XPUnPurchaseProduct(getJsonObject("product"))

        // These calls append to the lists created at field initialization, so each list holds only
        // the items parsed for its key.
        setMultiLangText("title", this.title)
        setMultiLangText("subTitle", this.subTitle)
        setMultiLangText("description", this.description)

        this.cardType = parseViewType(this.type)
    }

    override fun toString(): String {
        return getJSON()
    }

    /**
     * Compares the raw type with each CardType's toString: a type equal to
     * CardType.RANK_CARD.toString() gives 5, while an empty or unknown string gives 1.
     */
    private fun parseViewType(strType: String): Int {
        return when(strType) {
            CardType.IMAGE_CARD.toString() -> IMAGE_CARD
            CardType.MOV_CARD.toString() -> MOV_CARD
            CardType.UNSUBS_HEADER_CARD.toString() -> UNSUBS_HEADER_CARD
            CardType.RANK_CARD.toString() -> RANK_CARD
            CardType.LINK_CARD.toString() -> LINK_CARD

            else -> UNKNOWN_VIEW
        }
    }

    /**
     * Appends one XPMultiLangText per array element to the given list. Any exception, such as a
     * missing field or a non-object element failing the cast, is printed and swallowed, and items
     * added before the failure stay in the list.
     */
    private fun setMultiLangText(field: String, textList: ArrayList<XPMultiLangText>) {
        try{
            val list = getJsonArray(field)
            for(itemObj in list){
                textList.add(XPMultiLangText(itemObj as JsonObject))
            }
        } catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    object QueryHandler {
        /**
         * The pieces are joined with no separator, so each nested query string must end in
         * whitespace or a brace to keep following names such as subTitle and type apart. The whole
         * string is wrapped in braces with a trailing space.
         */
        fun getQueryString(): String {
            val titleQuery: String = "title ${XPMultiLangText.QueryHandler.getQueryString()}"
            val subTitleQuery: String = "subTitle ${XPMultiLangText.QueryHandler.getQueryString()}"
            val lgBgQuery: String = "lgBackground ${XPFile.QueryHandler.getQueryString()}"
            val smBgQuery: String = "smBackground ${XPFile.QueryHandler.getQueryString()}"
            val movQuery: String = "mov ${XPFile.QueryHandler.getQueryString()}"
            val descQuery: String = "description ${XPMultiLangText.QueryHandler.getQueryString()}"

            val campaignQuery: String = "campaign ${XPCampaign.QueryHandler.queryString()}"
            val docLinkQuery: String = "docLink ${XPDocLink.QueryHandler.queryString()}"
            val rankQuery: String = "campaignRanks ${XPRankCard.QueryHandler.queryString()}"
            val productQuery: String = "product ${XPUnPurchaseProduct.QueryHandler.queryString}"

            return "{ id $titleQuery" +
                            "$subTitleQuery" +
                            "type $lgBgQuery" +
                            smBgQuery +
                            movQuery +
                            "bgColor fgColor extra $descQuery" +
                            "status width height create update $campaignQuery" +
                            docLinkQuery +
                            rankQuery +
                            productQuery +
                            "} "
        }
    }
}
