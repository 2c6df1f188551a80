/*
 * Fixed lookups between the Force watch's activity codes and the app's activity codes, one
 * if-chain per direction. The table above lists the pairs, but the if-chains are what actually
 * apply. The two chains are not exact inverses, because several device codes collapse onto one app
 * code and each direction has its own fallback value.
 */
package com.lorsalio.bluetooth.activitytypes.devices;

/**
 DESC   MORMAII     TECHNOS

 ACTIVITY_NAME_WALK     0           1
 ACTIVITY_NAME_RUN      1           2
 ACTIVITY_NAME_HIKE     2           3
 ACTIVITY_NAME_SWIM    *3         === 33
 ACTIVITY_NAME_HIIT     4           75
 ACTIVITY_NAME_YOGA     5           21
 ACTIVITY_NAME_STRETCHING 6         22
 ACTIVITY_NAME_ZUMBA    7           54
 ACTIVITY_NAME_DANCING  8           4
 ACTIVITY_NAME_BOX      9           24
 ACTIVITY_NAME_BODY_SCULPT 10       10
 ACTIVITY_NAME_BIKE     11          170
 ACTIVITY_NAME_ROPE_SKIPPING 12     18
 ACTIVITY_NAME_SOCCER  *13     +     9
 ACTIVITY_NAME_VOLLEYBALL 14        29
 ACTIVITY_NAME_BASKETBALL 15        30
 ACTIVITY_NAME_TENNIS  *16     +     31
 ACTIVITY_NAME_OTHER   *17 +         N/A
 ACTIVITY_NAME_OTHER   18            198
 ACTIVITY_NAME_ABDOMINAL 19          23
 ACTIVITY_NAME_ROWING  20            12
 ACTIVITY_NAME_PILATES 21            188
 ACTIVITY_NAME_BALLET  22            187
 JUMP                  *23       +   N/A
 ACTIVITY_NAME_VOLLEYBALL 24         32
 */

public class CRPForceTypeMapper {
    /**
     * Device codes 0 to 24 each have an entry. Codes 17 and 23 share app code 8 with the fallback,
     * so any value outside 0 to 24, including negatives, also becomes 8.
     */
    public int convertMormaiiForceTypeToTechnosType(int type) {
        if (type == 0) return 1;    // walk
        if (type == 1) return 2;    // run
        if (type == 2) return 3;    // hike

        if (type == 3) return 33;   // swim
        if (type == 4) return 75;   // hiit

        if (type == 5) return 21;   // yoga
        if (type == 6) return 22;   // stretching
        if (type == 7) return 54;   // zumba
        if (type == 8) return 4;    // dance

        if (type == 9) return 24;   // box
        if (type == 10) return 10;  // body sculpt
        if (type == 11) return 170; // bike

        if (type == 12) return 18;  // rope skipping
        if (type == 13) return 9;   // soccer
        if (type == 14) return 29;  // volleyball
        if (type == 15) return 30;  // basketball
        if (type == 16) return 31;  // tennis

        // Both 17 and 18 are "other" on the device, but they map to different app codes.
        if (type == 17) return 8;   // other -> functional training (nao existe no force)
        if (type == 18) return 198; // other -> strength
        if (type == 19) return 23;  // abdominal
        if (type == 20) return 12;  // rowing

        if (type == 21) return 188; // pilates
        if (type == 22) return 187; // ballet

        if (type == 23) return 8;   // jump -> functional training (nao existe)
        // Device code 24 lands on app code 32, not on the swim code 33 used by device code 3.
        if (type == 24) return 32;  // swim -> water polo

        // Because of this fallback, the method never returns its input unchanged for unknown
        // codes.
        return 8; // other -> functional training (nao existe no force constante)
    }

    /**
     * Covers every app code the forward method produces except 8. Code 8 therefore falls to 25, so
     * device codes 17 and 23 come back as 25 after a round trip (for example, 17 → 8 → 25).
     */
    public int convertTechnosTypeToMormaiiForceType(int type) {
        if (type == 1) return 0;    // walk
        if (type == 2) return 1;    // run
        if (type == 3) return 2;    // hike

        if (type == 33) return 3;   // swim
        if (type == 75) return 4;   // hiit

        if (type == 21) return 5;   // yoga
        if (type == 22) return 6;   // stretching
        if (type == 54) return 7;   // zumba
        if (type == 4) return 8;    // dance

        if (type == 24) return 9;   // box
        if (type == 10) return 10;  // body sculpt
        if (type == 170) return 11; // bike

        if (type == 18) return 12;  // rope skipping
        if (type == 9) return 13;   // soccer
        if (type == 29) return 14;  // volleyball
        if (type == 30) return 15;  // basketball
        if (type == 31) return 16;  // tennis

        if (type == 198) return 18; // other -> strength
        if (type == 23) return 19;  // abdominal
        if (type == 12) return 20;  // rowing

        if (type == 188) return 21; // pilates
        if (type == 187) return 22; // ballet

        if (type == 32) return 24;  // swim -> water polo

        // The value 25 is outside the 0 to 24 range handled above, so passing it back through the
        // forward method yields 8.
        return 25; // other -> star training (nao exsite no force)
    }

}
