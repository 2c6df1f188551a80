/*
 * Lets Room store an ActivityOrigin as its label string and read it back by exact match on that
 * label.
 */
package com.reactlibrary.dataStorage.models.converters

import androidx.room.TypeConverter
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin

class ActivityOriginTypeConverter {

    @TypeConverter
    fun fromActivityOrigin(origin: ActivityOrigin) : String {
        return origin.origin
    }

    @TypeConverter
    fun toActivityOrigin(origin: String?): ActivityOrigin {
        ActivityOrigin.values().forEach {
            if (it.origin == origin)
                return it
        }
            // A null or unrecognised label falls back to PHONE.
            return ActivityOrigin.PHONE
    }
}
