/*
 * Static facade over the diagnostic log DAO: each row records the tag, the device (provider), the
 * SDK, the place in the code (context) and the message, dated now.
 */
package com.reactlibrary.dataStorage.repositories.logTable;

import com.reactlibrary.dataStorage.DAOs.logTable.LogTableDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.logTable.LogTableItem;
import com.reactlibrary.helpers.DateHelpers;

import java.util.Date;

public class LogTableItemRepository {
    public static void insert(String tag, String provider, String sdk, String context, String message) {
        LogTableItem item = new LogTableItem();
        item.tag = tag;
        item.provider = provider;
        item.sdk = sdk;
        item.context = context;
        item.message = message;
        item.creationDate = DateHelpers.formatDateISO(new Date());
        getLogTableDAO().insert(item);
    }

    public static void deleteOldHistory(String minDate) {
        getLogTableDAO().deleteOldHistory(minDate);
    }

    private static LogTableDAO getLogTableDAO() {
        return DataStorage.getInstance().getDatabase().LogTableDAO();
    }
}
