/*
 * Looks up app resources by name: the type and name resolve to a numeric id in the app's own
 * package, and the text helpers load that id's string.
 */
package com.obvelio.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {
    public static int getStringId(Context context, String name){
        return getResourceId(context,"string",name);
    }

    public static int getResourceId(Context context, String type, String name){
        Resources resources = context.getResources();
        return resources.getIdentifier(name,type,context.getPackageName());
    }

    public static CharSequence getText(Context context, String name){
        int id = getStringId(context, name);
        // An unknown name yields id 0, for which getText throws Resources.NotFoundException.
        return context.getText(id);
    }

    public static String getTextString(Context context, String name){
        return getText(context, name).toString();
    }
}
