package com.telnevio.bluetooth.repository;

import java.util.Date;
import java.util.List;

/**
 * A record the app has already sent to its server (deletedSavedData): its date and its
 * {@link com.reactlibrary.DeletedCategory}, so that the histories leave it out.
 */
public class SMADataDeleted implements SMAData {
    /** The form in which the app hands the dates back (the dates the histories send). */
    public static final String DELETED_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public Date date;
    public int category;
    public Date createdAt;

    /** The entry of that category at exactly that date, or null. */
    public static SMADataDeleted getDeletedByCategoryAndDate(List<SMADataDeleted> deletedList, int category, Date date) {
        if (deletedList == null || date == null) return null;
        for (SMADataDeleted deleted : deletedList) {
            if (deleted.category == category && date.equals(deleted.date)) {
                return deleted;
            }
        }
        return null;
    }
}
