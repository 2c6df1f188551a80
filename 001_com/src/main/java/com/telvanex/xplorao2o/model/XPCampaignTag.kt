/*
 * Models a campaign tag with an id, a creation time and a list of per-language names read from a
 * JSON array. The JSON constructor reads the scalar fields and then fills the name list through
 * setMultiLangText.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem
import java.util.ArrayList

class XPCampaignTag : AppBaseItem {

        var id  :  String = "";
        var name  :  ArrayList<XPMultiLangText> = ArrayList();
        var create  :  Long = 0;

        object QueryHandler
        {
            fun queryString()  :  String
            {
                val nameQuery   =   "name " + XPMultiLangText.QueryHandler.getQueryString();
                return "{ id $nameQuery" +
                        "create } "
            }
        }

        constructor() {

        }

        constructor(obj: JsonObject) : super(obj)
        {
            id = getString("id");
            create = getLong("create");
            // name is already an empty list here because property initializers run before this
            // constructor body, and the helper appends into that same list.
            setMultiLangText("name", name);
        }

        /**
         * If an element is not a JsonObject, the Kotlin cast throws; that error, or any other
         * raised while reading the array, is caught and printed. Entries added before the failure
         * stay in the list.
         */
        private fun setMultiLangText(field : String, textList:ArrayList<XPMultiLangText>)
        {
            try
            {
                var jArray: JsonArray =   getJsonArray(field);
                for (jsonElement :JsonElement in jArray)
                {
                    var jsonObject : JsonObject = jsonElement as JsonObject

                    var lang = XPMultiLangText(jsonObject)
                    textList.add(lang);
                }
            }
            catch (ex: Exception)
            {
                ex.printStackTrace();
            }
        }

        override fun toString(): String {
            return getJSON();
        }

}
