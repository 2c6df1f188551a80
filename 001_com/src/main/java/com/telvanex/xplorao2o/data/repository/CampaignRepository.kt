/*
 * Loads cards in two stages: Apollo fetches card groups for both CardGroupsQuery variants, then
 * all groups go into one hand-built GraphQL request posted through JsonService. getCampaignList
 * runs the stages, convertXpCardGroup turns each Apollo result into XPCardGroup objects, and
 * getCardData reads each group's cards back from the response. Any exception on the way ends in
 * getCampaignList, which then returns null.
 */
package com.telvanex.xplorao2o.data.repository

import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.card.adapter.CardViewManager
import com.telvanex.xplorao2o.handler.JsonService
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.queries.card.CardGroupsQuery
import javax.inject.Inject

class CampaignRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val retrofitService: JsonService
) {


    //build one GraphQL query that fetches the cards of every given card group
    private fun getCardApiQueryObject(cardGroupList: ArrayList<XPCardGroup>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("operationName", "card")
        jsonObject.add("variables", JsonObject())
        var query = "query card { "
        cardGroupList.forEach {
            // Each group becomes a field aliased as CARD_GROUP_PREFIX plus its id, the same key
            // getCardData reads back. Types starting with STATIC_CARD_PREFIX query STATIC_CARDS,
            // and all others query DYNAMIC_CARD.
            val cardType = if (it.type.startsWith(CardViewManager.STATIC_CARD_PREFIX)) CardViewManager.STATIC_CARDS else CardViewManager.DYNAMIC_CARD
            query += CardViewManager.CARD_GROUP_PREFIX + it.id + ": " + cardType + " (groupId: " + "\"${it.id}\") " +  XPCard.QueryHandler.getQueryString()
        }
        query += "} "
        jsonObject.addProperty("query", query)
        return jsonObject

    }

    private fun convertXpCardGroup(cardGroupsQueryData: CardGroupsQuery.Data?): List<XPCardGroup> {
        // The Apollo data is serialized back to JSON so the cardGroups array can be read with
        // Gson. If data or cardGroups is missing, the chained calls throw, and getCampaignList
        // catches it.
        val gsonObject = JsonParser.parseString(cardGroupsQueryData?.serialize()).asJsonObject
        val cardGroupJsonArray = gsonObject.get("data").asJsonObject.get("cardGroups").asJsonArray
        val dataList = ArrayList<XPCardGroup>()
        cardGroupJsonArray.forEach {
            val jsonObject = it as JsonObject
            val xpCard = XPCardGroup(jsonObject)
            dataList.add(xpCard)
        }

        return dataList

    }


    private suspend fun getCardData(cardGroupList: ArrayList<XPCardGroup>): List<XPCard> {
        val xpCardList = ArrayList<XPCard>()
        val cardApiQueryObject = getCardApiQueryObject(cardGroupList)
        try {
            // A failed request is logged below and passed on to getCampaignList, so no partial
            // list is returned.
            val response = retrofitService.postRequest(cardApiQueryObject)
            val currentLang = TelvanexUtil.currentLangCode
            // Cards keep the order of cardGroupList, then the order of each response array. Each
            // card is tagged with its group and viewType. A null response gives an empty list, and
            // a group missing from data adds no cards.
            cardGroupList.forEach { card ->
                response?.let {
                    val graphqlArrayJson = it.get("data")?.asJsonObject?.get(CardViewManager.CARD_GROUP_PREFIX + card.id)?.asJsonArray ?: JsonArray()
                    graphqlArrayJson.forEach { jsonElement ->
                        val jsonObject = jsonElement.asJsonObject
                        val xpCard = XPCard(jsonObject)
                        xpCard.cardGroup = card
                        xpCard.cardGroupViewType = card.viewType
                        xpCardList.add(xpCard)
                    }


                }

            }
            println("CampaignRepository.getCardData $response")

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return xpCardList
    }

    //load the card groups of both query variants, then fetch their cards
    suspend fun getCampaignList(): List<XPCard>? {
        var  xpCardList: List<XPCard>? = null
        try {
            // The queries run one after the other. Groups from the true variant come first, which
            // fixes the order of the returned cards.
            val campaignGroupsResponse = apolloClient.query(CardGroupsQuery(true)).await()
            val otherGroupsResponse = apolloClient.query(CardGroupsQuery(false)).await()

            val cardGroupList = ArrayList<XPCardGroup>()
            cardGroupList.addAll(convertXpCardGroup(campaignGroupsResponse.data))
            cardGroupList.addAll(convertXpCardGroup(otherGroupsResponse.data))
            xpCardList = getCardData(cardGroupList)

        } catch (e: Exception) {
            // Any failure in either stage, including the rethrow from getCardData, gives null. An
            // empty list means the requests succeeded but returned no cards.
            e.printStackTrace()
        }
        return xpCardList
    }

}
