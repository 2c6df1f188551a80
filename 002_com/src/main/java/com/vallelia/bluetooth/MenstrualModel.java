/*
 * Fills the SDK's Menstrual record from a bridge map sent by the JavaScript side, copying the
 * cycle settings field by field, and renders the record as text for logging.
 */
package com.vallelia.bluetooth;

import com.facebook.react.bridge.ReadableMap;
import com.vallelia.ble.protocol.model.Menstrual;

public class MenstrualModel extends Menstrual {

    public MenstrualModel(ReadableMap menstrual) {
        // The flag is stored as a code, not a boolean: enabled true becomes 0xAA and false becomes
        // 0x55.
        this.on_off = menstrual.getBoolean("enabled") ? 0xAA : 0x55;
        this.menstrual_length = menstrual.getInt("menstrualPeriodLength");
        this.menstrual_cycle = menstrual.getInt("menstrualCycleLength");
        this.last_menstrual_day = menstrual.getInt("lastMenstrualPeriodDay");
        // The month is shifted up by one before it is stored, so a map month of 0 is stored as 1
        // and 11 as 12.
        this.last_menstrual_month = menstrual.getInt("lastMenstrualPeriodMonth") + 1;
        this.last_menstrual_year = menstrual.getInt("lastMenstrualPeriodYear");
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Menstrual{");
        sb.append("on_off=").append(this.on_off);
        sb.append(", menstrual_length=").append(this.menstrual_length);
        sb.append(", menstrual_cycle=").append(this.menstrual_cycle);
        sb.append(", last_menstrual_year=").append(this.last_menstrual_year);
        sb.append(", last_menstrual_month=").append(this.last_menstrual_month);
        sb.append(", last_menstrual_day=").append(this.last_menstrual_day);
        // The constructor never sets the ovulation fields, so these print whatever the Menstrual
        // base holds.
        sb.append(", ovulation_interval_day=").append(this.ovulation_interval_day);
        sb.append(", ovulation_before_day=").append(this.ovulation_before_day);
        sb.append(", ovulation_after_day=").append(this.ovulation_after_day);
        sb.append("}");
        return sb.toString();
    }
}
