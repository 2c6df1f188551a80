/*
 * A medicine reminder holding the medicine name, a time point and a seven-bit weekday repeat mask
 * that the setters never leave empty.
 */
package com.valbelia.bluetooth.bean;

import androidx.annotation.NonNull;

import java.util.Date;

public class MedicineRemindItem {
    @NonNull
    public String medicine;
    @NonNull
    public Date timePoint;

    /**
     * Bit 0 is Monday up to bit 6 for Sunday; 0x7F means every day.
     */
    private int repeat = 0x7F;

    public MedicineRemindItem(@NonNull String medicine, @NonNull Date timePoint) {
        this(medicine, timePoint, 0x7F);
    }

    public MedicineRemindItem(@NonNull String medicine, @NonNull Date timePoint, int repeat) {
        this.medicine = medicine;
        this.timePoint = timePoint;
        setRepeat(repeat);
    }

    /**
     * Builds the mask with Monday in bit 0 through Sunday in bit 6, so Monday plus Friday gives
     * 0x11; all false gives 0, which setRepeat turns into 0x7F.
     */
    public void setRepeat(boolean mon, boolean tue, boolean wed, boolean thu, boolean fri, boolean sat, boolean sun) {
        int repeat = 0;
        repeat |= mon ? 0x01 : 0;
        repeat |= tue ? 0x02 : 0;
        repeat |= wed ? 0x04 : 0;
        repeat |= thu ? 0x08 : 0;
        repeat |= fri ? 0x10 : 0;
        repeat |= sat ? 0x20 : 0;
        repeat |= sun ? 0x40 : 0;

        this.setRepeat(repeat);
    }

    /**
     * Only the low seven bits are checked, but the value is stored unmasked when any of them is
     * set; 0x80 has none of them set and so becomes 0x7F.
     */
    public void setRepeat(int repeat) {
        // No day selected means every day
        this.repeat = (repeat & 0x7F) != 0 ? repeat : 0x7F;
    }

    public int getRepeat() {
        return repeat;
    }

}
