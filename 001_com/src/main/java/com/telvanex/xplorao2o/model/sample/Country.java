/*
 * Country entry with a display name, a code and an isFirst flag, built as an AppBaseItem with the
 * given values stored unchanged.
 */
package com.telvanex.xplorao2o.model.sample;

import com.telvanex.xpushapi.core.AppBaseItem;

public class Country extends AppBaseItem {
    public String countryName;
    public String countryCode;
    public boolean isFirst;
    public Country(String countryName, String countryCode, boolean isFirst) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.isFirst = isFirst;
    }
}
