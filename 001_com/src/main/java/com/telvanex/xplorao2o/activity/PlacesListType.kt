/*
 * Gives Gson the generic type List<XPPlaces> for parsing search results.
 */
package com.telvanex.xplorao2o.activity

import com.google.gson.reflect.TypeToken
import com.telvanex.xplorao2o.model.XPPlaces

class PlacesListType : TypeToken<List<XPPlaces>>() {}
