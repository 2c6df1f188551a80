/*
 * Describes a role with its identity, type, status, timestamps and menus, read field by field from
 * a JSON object. The query string selects every scalar field but not menus. Menus are filled only
 * when the parsed object has a menus array of objects.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPRole : AppBaseItem {

    var id: String = ""
    var name: String = ""
    var type: String = ""
    var defaultRole: String = ""
    var description: String = ""
    var status: String = ""
    var menus = ArrayList<XPMenu>()
    var create: Long = 0
    var update: Long = 0

    object QueryHandler {
        fun getQueryString() : String {
            return  "{ id name type defaultRole description status create update } "
        }
    }


    constructor() : super() {}

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id");
        name = getString("name");
        type = getString("type");
        defaultRole = getString("defaultRole");
        description = getString("description");
        status = getString("status");
        // A failing element, for example one that asJsonObject rejects, stops further menus from
        // being added. It does not stop parsing, because create and update are read after the
        // catch.
        try {
            for (element in getJsonArray("menus")) menus.add(
                XPMenu(
                    element.asJsonObject
                )
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }
        create = getLong("create");
        update = getLong("update");

    }


    override fun toString(): String {
        return "XPRole(id='$id', name='$name', type='$type', defaultRole='$defaultRole', description='$description', status='$status', menus=$menus, create=$create, update=$update)"
    }


}
