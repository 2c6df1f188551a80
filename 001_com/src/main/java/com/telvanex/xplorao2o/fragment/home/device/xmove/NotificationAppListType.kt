/*
 * Gives Gson a concrete generic type so JSON arrays parse into lists of NotificationAppData.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import com.google.gson.reflect.TypeToken
import com.telvanex.xplorao2o.model.NotificationAppData

class NotificationAppListType : TypeToken<List<NotificationAppData>>()
