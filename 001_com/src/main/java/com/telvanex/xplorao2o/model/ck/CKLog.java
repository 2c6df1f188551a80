/*
 * Log entry holding a text and the time it was created.
 */
package com.telvanex.xplorao2o.model.ck;

import com.telvanex.xpushapi.core.AppBaseItem;

public class CKLog extends AppBaseItem
{
    public long time;
    public String content;

    @Override
    public String toString() {
        return "CKLog{" +
                "time=" + time +
                ", content='" + content + '\'' +
                '}';
    }

    public CKLog(String content) {
        time = 0;
        this.content = "";
        // Stored in whole seconds since the epoch; integer division drops the remainder, so 5,999
        // ms becomes 5.
        time = System.currentTimeMillis()/1000;
        this.content = content;
    }

}
