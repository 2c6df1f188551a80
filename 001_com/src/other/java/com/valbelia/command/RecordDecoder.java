/*
 * Turns a packet whose command is 18 into a list of CountryCodeClickListener records, choosing the
 * byte layout from the packet key. Keys 2 and 4 can carry several records per packet, and keys 3
 * and 5 carry one. Any other command or key, or data shorter than the layout needs, gives null
 * rather than an empty list. An instance only holds a dataType, and decode passes straight to the
 * static parseRecords.
 */
package com.valbelia.command;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordDecoder {
    
    private final int dataType;

    public int getDataType() {
        return dataType;
    }

    public RecordDecoder(int dataType) {
        this.dataType = dataType;
    }

    public List<CountryCodeClickListener> decode(Packet dataPacket) {
        return parseRecords(dataPacket);
    }

    public static List<CountryCodeClickListener> parseRecords(Packet packet) {

        List<CountryCodeClickListener> parameterV = null;

        // Any other command returns null, not an empty list, so callers must check for null.
        if (packet.getCommand() != 18)
            return parameterV;

        byte[] data = packet.getData();
        switch (packet.getKey()) {
            case 2:
                // data = year month day, one byte, then records of hour minute value(2b)
                if (data.length >= 4) {
                    parameterV = new ArrayList<>();
                    int year = 2000 + (data[0] & 0xff);
                    int month = data[1] & 0xff;
                    int day = data[2] & 0xff;
                    int intervalMinute = data[3];

                    // One Calendar is reused for every record, but getTime returns a new Date each
                    // time, so earlier records keep their own times; seconds stay 0.
                    Calendar calendar = Utils.buildCalendar(year, month, day, 0, 0, 0);

                    int minutes = 0, values = 0;
                    double value = 0;

                    // Each 4-byte record is hour, minute and a value split over two bytes; a
                    // trailing group shorter than 4 bytes is ignored.
                    for (int i = 4; i <= data.length - 4; i += 4) {
                        minutes = data[i] & 0xff;
                        values = data[i + 1] & 0xff;

                        // The two bytes are joined as decimal text, so 36 and 7 give 36.7, and 36
                        // and 12 give 36.12.
                        value = Double.parseDouble((data[i + 2] & 0xff) + "." + (data[i + 3] & 0xff));

                        calendar.set(Calendar.HOUR_OF_DAY, minutes);
                        calendar.set(Calendar.MINUTE, values);

                        parameterV.add(new CountryCodeClickListener(calendar.getTime(), value, 0));
                    }
                }
                break;
            case 3:
                // data = integer part, fractional part
                if (data.length >= 2) {
                    parameterV = new ArrayList<>();
                    // Same joining: 98 and 6 give 98.6, stamped with the current time.
                    String value = (data[0] & 0xff) + "." + (data[1] & 0xff);
                    double vResult = Double.parseDouble(value);
                    parameterV.add(new CountryCodeClickListener(new Date(), vResult, 0));
                }
                break;
            case 5:
                if (data.length >= 13) {
                    parameterV = new ArrayList<>();
                    // Bytes 0 to 5 hold the date, read through decodeDate; with at least 13 bytes,
                    // all six fields are present.
                    Calendar calendar = Utils.decodeCalendar(data);
                    short heartRate = Protocol.ByteReader.readShort(data, 6);
                    short step = Protocol.ByteReader.readShort(data, 8);
                    short calory = Protocol.ByteReader.readShort(data, 10);
                    int type = data[12] & 0xff;

                    // -32768 marks a missing value and becomes null; other values are divided by
                    // 100, so 7250 gives 72.5.
                    parameterV.add(new CountryCodeClickListener(calendar.getTime(),
                            heartRate == -32768 ? null : heartRate / 100.0,
                            step == -32768 ? null : step / 100.0,
                            calory == -32768 ? null : calory / 100.0,
                            type
                    ));
                }
                break;
            case 4:
                // records of 13 bytes: date (6b), three values (2b each), type (1b)
                if (data.length >= 13) {
                    parameterV = new ArrayList<>();
                    int i = 0;
                    // Records sit 13 bytes apart with the same layout, sentinel and scaling as key
                    // 5; a trailing group shorter than 13 bytes is ignored.
                    while (i <= data.length - 13) {
                        Calendar calendar = Utils.readCalendar(data, i);
                        short heartRate = Protocol.ByteReader.readShort(data, i + 6);
                        short step = Protocol.ByteReader.readShort(data, i + 8);
                        short calory = Protocol.ByteReader.readShort(data, i + 10);
                        int type = data[i + 12] & 0xff;
                        parameterV.add(new CountryCodeClickListener(calendar.getTime(),
                                heartRate == -32768 ? null : heartRate / 100.0,
                                step == -32768 ? null : step / 100.0,
                                calory == -32768 ? null : calory / 100.0,
                                type
                        ));
                        i += 13;
                    }
                }
                break;
        }

        return parameterV;
    }
}
