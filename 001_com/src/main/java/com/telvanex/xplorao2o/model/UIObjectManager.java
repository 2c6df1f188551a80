/*
 * Keeps UIField objects in a HashMap keyed by each one's field string.
 */
package com.telvanex.xplorao2o.model;

import com.telvanex.xpushapi.common.AppLog;

import java.util.HashMap;

public class UIObjectManager
{
    String TAG = "UIObjectManager";
    AppLog Log = AppLog.getInstance();

    HashMap<String,UIField> ui_map = new HashMap<>();

    public void addUIObjectField(UIField field) {
        // A second field with the same key replaces the first.
        ui_map.put(field.field,field);

    }


    public void clear() {
        try {

            ui_map.clear();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public UIField findUIObjectField(String field) {
        // Returns null when nothing was stored under the key.
        return ui_map.get(field);
    }
}
