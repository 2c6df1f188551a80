/*
 * Translates sport codes between the watch-side numbering held in the constants below and a second
 * numbering the code calls Technos. It also exposes two fixed lists of watch codes. The two switch
 * methods are mirror tables: every case in one has a partner in the other, so a code converted one
 * way and then back returns to where it started. Any code that neither table knows passes through
 * unchanged. getMormaiiLifeUltraSportModeSort applies the Technos-to-watch table to a whole list,
 * and the two list getters hand out lists built once per instance. Nothing changes after
 * construction, and the two lists are the only data handed out by reference.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Every constant is an instance field, so each new instance builds its own pair of lists from the
 * same values. The conversion methods read no fields at all and give the same answer on any
 * instance.
 */
public class MormaiiLifeUltraTypes {

    /**
     * These are the watch-side sport codes. The switch tables below repeat these values as
     * literals instead of naming these constants, so changing a value here leaves both conversions
     * as they were. Both matching switch cases must be edited along with it.
     */
    private final int RUNNING = 0x30;//48
    private final int TREADMILL_RUNNING = 0x31;//49
    private final int WALKING = 0x34;//52
    private final int TREADMILL_WALK = 0x35;//53
    private final int BIKE = 0x32;//50
    private final int SPINNING = 0x33;//51
    private final int POOL_SWIMMING = 0x36;//54
    private final int SEA_SWIMMING = 0x37;//55
    /**
     * Several codes keep the same number on both sides, such as HIKING 0x04 mapping to Technos 4
     * and YOGA 0x12 mapping to 18, so converting them in either direction returns the input value.
     */
    private final int HIKING = 0x04;//4
    private final int YOGA = 0x12;//18
    private final int DANCE = 0x1D;//29
    private final int ROWER = 0x39;//57
    private final int ELLIPTIC = 0x38;//56
    private final int ACROBATIC_TISSUE = 0x4B;//75
    private final int CROSS_TRAINING = 0x09;//9
    private final int HIIT = 0x3A;//58
    /**
     * SUP 0x65 (101) maps to Technos 188. Its Technos value is not near the other water sports
     * further down, so related sports cannot be assumed to sit next to each other in the Technos
     * numbering.
     */
    private final int SUP = 0x65;//101
    private final int CORE_TRAINING = 0x66;//102
    private final int PILATES = 0x20;//32
    private final int STRETCHING = 0x68;//104
    private final int GYM_WORKOUT = 0x6E;//110
    private final int AEROBICS = 0x11;//17
    private final int SLACKLINE = 0x67;//103
    private final int ABDOMINAL = 0x0D;//13
    private final int CAPOEIRA = 0x25;//37
    private final int JAZZ = 0x72;//114
    private final int PULL_UP = 0x70;//112
    private final int KRAV_MAGA = 0x0E;//14
    private final int SQUAT = 0x73;//115
    private final int WRESTLING = 0x74;//116 Luta
    private final int FUNCTIONAL_TRAINING = 0x0F;//15
    private final int ZUMBA = 0x76;//118
    private final int BOXING = 0x75;//117 Boxe
    private final int MARTIAL_ARTS = 0x77;//119
    private final int TAI_CHI = 0x78;//120
    private final int TAEKWONDO = 0x79;//121
    private final int KARATE = 0x7A;//122
    private final int JUDO = 0x7b;//123
    private final int FENCING = 0x7C;//124 Esgrima
    private final int ARCHERY = 0x7D;//125
    private final int GYMNASTICS = 0x7E;//126
    private final int WEIGHTLIFTING = 0x7F;//127 Levantamento de Peso
    private final int PARALLEL_BARS = 0x80;//128 Barra Paralela
    private final int VOLLEYBALL = 0x81;//129
    private final int SHOT_PUT = 0x82;//130 Arremesso de Peso
    private final int BOWLING = 0x83;//131
    private final int TENNIS = 0x18;//24
    private final int TABLE_TENNIS = 0x14;//20
    private final int GOLF = 0x19;//25
    private final int SOCCER = 0x16;//22
    private final int BASKETBALL = 0x15;//21
    /**
     * BEACH_TENNIS 0x84 maps to Technos 75, while the codes from 0x85 upward mostly map into the
     * 200s. Each pair has to be read from the switches rather than worked out from a pattern.
     */
    private final int BEACH_TENNIS = 0x84;//132
    private final int FRESCOBALL = 0x07;//7
    private final int HOCKEY = 0x85;//133
    private final int AMERICAN_FOOTBALL = 0x86;//134
    private final int SQUASH = 0x87;//135
    private final int SOFTBALL = 0x88;//136
    private final int HANDBALL = 0x89;//137
    private final int ALTINHA = 0x8A;//138
    private final int BASEBALL = 0x1A;//26
    private final int FUTSAL = 0x8B;//139
    private final int SYNC_SWIM = 0x8C;//140
    private final int MUAY_THAI = 0x8D;//141
    private final int TAP_DANCE = 0x24;//36
    private final int BREAKDANCE = 0x98;//152
    private final int BALLET = 0x99;//153
    private final int ATHLETICS = 0x9A;//154
    private final int CLIMB = 0x06;//6
    private final int JUMP_ROPE = 0x13;//19
    private final int SHUTTLECOCK = 0x9B;//155
    private final int DARTS = 0x9C;//156
    private final int HORSE_RIDING = 0x9D;//157
    private final int STAIR_CLIMBING = 0x9E;//158
    private final int BOCCE = 0x9F;//159
    private final int FISHING = 0xA0;//160
    private final int FOIL_SURFING = 0xA1;//161
    private final int JUI_JITSU = 0xA2;//162
    private final int SKATING = 0x1B;//27
    private final int SNOW_BOARDING = 0xA3;//163
    private final int ALPINE_SKIING = 0xA5;//165
    private final int ATHLETIC_MARCH = 0xA6;//166
    private final int BEACH_FUNCTION = 0xA4;//164
    private final int OBSTACLE_RACE = 0xA7;//167
    private final int RELAY_RACE = 0xA8;//168
    private final int POLE_DANCE = 0xA9;//169
    /**
     * SURF 0xAA (170) maps to Technos 170, another value that is the same on both sides.
     */
    private final int SURF = 0xAA;//170
    private final int SAILLING = 0xAB;//171
    private final int WINDSURFING = 0xAC;//172
    private final int KAYAKING = 0xAD;//173
    private final int WAKEBOARD = 0xAF;//175
    private final int BEACH_VOLLEY = 0xB0;//176
    private final int MOTOCROSS = 0xAE;//174
    private final int KICKBOXING = 0xB1;//177
    private final int KUNG_FU = 0xB2;//178
    private final int MOUNTAINEERING = 0xB3;//179
    private final int SKATEBOARDING = 0xB4;//180
    private final int RAPPEL = 0xB5;//181
    private final int FOOTVOLLEY = 0xB6;//182
    private final int PARKOUR = 0xB7;//183
    /**
     * BMX is the highest watch code here, 0xB8 (184), and it maps to Technos 276, the highest
     * Technos value in either table.
     */
    private final int BMX = 0xB8;//184

    /**
     * Lista de esportes disponiveis para o suporte SPORT_TYPES_COMPLETE
     */
    public final List<Integer> SPORT_LIST_COMPLETE = new ArrayList<Integer>(Arrays.asList(RUNNING, WALKING, BIKE, HIKING, TREADMILL_RUNNING, TREADMILL_WALK, POOL_SWIMMING, SEA_SWIMMING));
    /**
     * Lista de esportes disponiveis para o suporte SPORT_TYPES_PARCIAL
     */
    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<Integer>(
            Arrays.asList(SPINNING, YOGA, DANCE, ROWER, ELLIPTIC, ACROBATIC_TISSUE, CROSS_TRAINING, HIIT, BALLET, CORE_TRAINING, PILATES, ABDOMINAL, GYM_WORKOUT, AEROBICS, SLACKLINE, KRAV_MAGA, CAPOEIRA, JUDO, PULL_UP, WEIGHTLIFTING, SQUAT, JUMP_ROPE,
                    FUNCTIONAL_TRAINING, ZUMBA, BOXING, MARTIAL_ARTS, TAI_CHI, TAEKWONDO, KARATE, JAZZ, FENCING, ARCHERY, GYMNASTICS, SAILLING, PARALLEL_BARS, VOLLEYBALL, SHOT_PUT, BOWLING, TENNIS, BEACH_TENNIS, BEACH_VOLLEY, SOCCER, BASKETBALL, TABLE_TENNIS, FRESCOBALL,
                    HOCKEY, FOOTVOLLEY, SQUASH, SOFTBALL, HANDBALL, MOTOCROSS, BASEBALL, FUTSAL, SYNC_SWIM, MUAY_THAI, TAP_DANCE, BREAKDANCE, STRETCHING, ATHLETICS, CLIMB, ALTINHA, SHUTTLECOCK, DARTS, HORSE_RIDING, STAIR_CLIMBING, BOCCE, FISHING, FOIL_SURFING, JUI_JITSU, SKATING,
                    SNOW_BOARDING, ALPINE_SKIING, ATHLETIC_MARCH, BEACH_FUNCTION, OBSTACLE_RACE, RELAY_RACE, POLE_DANCE, SURF, SUP, WINDSURFING, KAYAKING, WAKEBOARD, GOLF, WRESTLING, KICKBOXING, KUNG_FU, MOUNTAINEERING, SKATEBOARDING, RAPPEL, AMERICAN_FOOTBALL, PARKOUR, BMX));

    /**
     * Builds a new list in the same order as technosTypes, passing each element through
     * convertTechnosTypeToMormaiiLifeUltraType. For example, [2, 200, 999] becomes [0x30, 0x31,
     * 999], because 999 has no case and passes through. Nothing is sorted or de-duplicated here,
     * so order and repeats come from the caller. An empty input yields an empty list. A null list
     * throws NullPointerException, and so does a null element, when the Integer is unboxed for the
     * int parameter.
     */
    public List<Integer> getMormaiiLifeUltraSportModeSort(ArrayList<Integer> technosTypes) {
        return technosTypes.stream().map(this::convertTechnosTypeToMormaiiLifeUltraType).collect(Collectors.toList());
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds or removes entries
     * changes what every later call on this instance returns.
     */
    public List<Integer> getMormaiiLifeUltraParcialList() {
        return SPORT_LIST_PARCIAL;
    }

    /**
     * Shares its list the same way as the partial getter. The complete list holds the running,
     * walking, bike, treadmill and swimming codes, plus HIKING.
     */
    public List<Integer> getMormaiiLifeUltraCompleteList() {
        return SPORT_LIST_COMPLETE;
    }

    // Maps a watch sport code to the Technos sport code; unknown codes pass through unchanged.
    public int convertMormaiiLifeUltraTypeToTechnosType(int mormaiiLifeUltraType) {
        // Cases are listed roughly by watch code but not strictly sorted, and their order has no
        // effect because each case returns at once. For example, BIKE 0x32 (50) returns Technos 3,
        // and convertTechnosTypeToMormaiiLifeUltraType(3) returns 0x32 again.
        switch (mormaiiLifeUltraType) {
            case 0x04:
                return 4;
            case 0x09:
                // CROSS_TRAINING 0x09 moves well away from its own number to Technos 198, so a
                // watch code and its Technos value can differ by far more than a small offset.
                return 198;
            case 0x0D:
                return 206;
            case 0x0E:
                return 210;
            case 0x0F:
                return 217;
            case 0x11:
                return 208;
            case 0x12:
                return 18;
            case 0x13:
                return 216;
            case 0x14:
                return 233;
            case 0x15:
                return 21;
            case 0x16:
                return 22;
            case 0x18:
                return 24;
            case 0x19:
                return 267;
            case 0x1D:
                return 29;
            case 0x20:
                return 30;
            case 0x06:
                return 6;
            case 0x25:
                return 211;
            case 0x07:
                return 234;
            case 0x4B:
                return 202;
            case 0x24:
                return 244;
            case 0x30:
                return 2;
            case 0x31:
                return 200;
            case 0x32:
                return 3;
            case 0x33:
                return 10;
            case 0x34:
                return 1;
            case 0x35:
                return 201;
            case 0x36:
                return 54;
            case 0x37:
                return 55;
            case 0x38:
                return 31;
            case 0x39:
                return 32;
            case 0x3A:
                return 203;
            case 0x65:
                return 188;
            case 0x66:
                return 205;
            case 0x67:
                return 209;
            case 0x68:
                return 246;
            case 0x70:
                return 213;
            case 0x72:
                return 224;
            case 0x6E:
                return 207;
            case 0x73:
                return 215;
            case 0x74:
                return 268;
            case 0x76:
                return 218;
            case 0x77:
                return 220;
            case 0x78:
                return 221;
            case 0x79:
                return 222;
            case 0x7A:
                return 223;
            case 0x7b:
                return 212;
            case 0x7C:
                return 225;
            case 0x7D:
                return 226;
            case 0x7E:
                return 227;
            case 0x7F:
                return 214;
            case 0x75:
                return 219;
            case 0x80:
                return 229;
            case 0x81:
                return 23;
            case 0x82:
                return 230;
            case 0x83:
                return 231;
            case 0x84:
                return 75;
            case 0x85:
                return 235;
            case 0x86:
                return 274;
            case 0x87:
                return 236;
            case 0x88:
                return 237;
            case 0x89:
                return 238;
            case 0x8A:
                return 248;
            case 0x1A:
                return 240;
            case 0x8B:
                return 241;
            case 0x8C:
                return 242;
            case 0x8D:
                return 243;
            case 0x98:
                return 245;
            case 0x99:
                return 204;
            case 0x9A:
                return 247;
            case 0x9B:
                return 249;
            case 0x9C:
                return 250;
            case 0x9D:
                return 251;
            case 0x9E:
                return 33;
            case 0x9F:
                return 252;
            case 0x1B:
                return 256;
            case 0xA0:
                return 253;
            case 0xA1:
                return 254;
            case 0xA2:
                return 255;
            case 0xA3:
                return 257;
            case 0xA4:
                return 260;
            case 0xA5:
                return 258;
            case 0xA6:
                return 259;
            case 0xA7:
                return 261;
            case 0xA8:
                return 262;
            case 0xA9:
                return 263;
            case 0xAA:
                // SURF is one of the few high watch codes whose Technos value is unchanged: 0xAA
                // is 170 and the case returns 170.
                return 170;
            case 0xAB:
                return 228;
            case 0xAC:
                return 264;
            case 0xAD:
                return 265;
            case 0xAF:
                return 266;
            case 0xB0:
                return 232;
            case 0xAE:
                return 239;
            case 0xB1:
                return 269;
            case 0xB2:
                return 270;
            case 0xB3:
                return 271;
            case 0xB4:
                return 272;
            case 0xB5:
                return 273;
            case 0xB6:
                return 187;
            case 0xB7:
                return 275;
            case 0xB8:
                return 276;
            // Any code without a case returns unchanged, including codes from neither numbering. A
            // caller therefore cannot tell from the result alone whether a mapping took place.
            default:
                return mormaiiLifeUltraType;
        }
    }

    // Maps a Technos sport code to the watch sport code; unknown codes pass through unchanged.
    public int convertTechnosTypeToMormaiiLifeUltraType(int technosType) {
        // Mirrors the table above: every Technos value returned there appears here as a case that
        // returns the original watch code. For example, 198 returns 0x09 (CROSS_TRAINING) and 75
        // returns 0x84 (BEACH_TENNIS). Adding a sport means adding a case to both switches and, if
        // it should be offered, adding its watch code to one of the lists.
        switch (technosType) {
            case 206:
                return 0x0D;
            case 210:
                return 0x0E;
            case 217:
                return 0x0F;
            case 208:
                return 0x11;
            case 18:
                return 0x12;
            case 216:
                return 0x13;
            case 233:
                return 0x14;
            case 21:
                return 0x15;
            case 22:
                return 0x16;
            case 24:
                return 0x18;
            case 267:
                return 0x19;
            case 29:
                return 0x1D;
            case 30:
                return 0x20;
            case 4:
                return 0x04;
            case 6:
                return 0x06;
            case 198:
                return 0x09;
            case 211:
                return 0x25;
            case 234:
                return 0x07;
            case 202:
                return 0x4B;
            case 244:
                return 0x24;
            case 1:
                // Technos 1 is WALKING 0x34 and Technos 2 is RUNNING 0x30, so the small Technos
                // values for the basic sports are not in the same order as the watch codes.
                return 0x34;
            case 2:
                return 0x30;
            case 3:
                return 0x32;
            case 200:
                return 0x31;
            case 201:
                return 0x35;
            case 10:
                return 0x33;
            case 54:
                // Pool and sea swimming keep their numbers: Technos 54 and 55 return 0x36 and
                // 0x37, which are the same values 54 and 55.
                return 0x36;
            case 55:
                return 0x37;
            case 31:
                return 0x38;
            case 32:
                return 0x39;
            case 203:
                return 0x3A;
            case 205:
                return 0x66;
            case 188:
                return 0x65;
            case 209:
                return 0x67;
            case 246:
                return 0x68;
            case 213:
                return 0x70;
            case 224:
                return 0x72;
            case 207:
                return 0x6E;
            case 215:
                return 0x73;
            case 268:
                return 0x74;
            case 218:
                return 0x76;
            case 220:
                return 0x77;
            case 221:
                return 0x78;
            case 222:
                return 0x79;
            case 223:
                return 0x7A;
            case 212:
                return 0x7b;
            case 225:
                return 0x7C;
            case 226:
                return 0x7D;
            case 227:
                return 0x7E;
            case 214:
                return 0x7F;
            case 219:
                return 0x75;
            case 229:
                return 0x80;
            case 23:
                return 0x81;
            case 230:
                return 0x82;
            case 231:
                return 0x83;
            case 75:
                return 0x84;
            case 235:
                return 0x85;
            case 274:
                return 0x86;
            case 236:
                return 0x87;
            case 237:
                return 0x88;
            case 238:
                return 0x89;
            case 248:
                return 0x8A;
            case 240:
                return 0x1A;
            case 241:
                return 0x8B;
            case 242:
                return 0x8C;
            case 243:
                return 0x8D;
            case 245:
                return 0x98;
            case 204:
                return 0x99;
            case 247:
                return 0x9A;
            case 249:
                return 0x9B;
            case 250:
                return 0x9C;
            case 251:
                return 0x9D;
            case 33:
                return 0x9E;
            case 252:
                return 0x9F;
            case 256:
                return 0x1B;
            case 253:
                return 0xA0;
            case 254:
                return 0xA1;
            case 255:
                return 0xA2;
            case 257:
                return 0xA3;
            case 260:
                return 0xA4;
            case 258:
                return 0xA5;
            case 259:
                return 0xA6;
            case 261:
                return 0xA7;
            case 262:
                return 0xA8;
            case 263:
                return 0xA9;
            case 170:
                return 0xAA;
            case 228:
                return 0xAB;
            case 264:
                return 0xAC;
            case 265:
                return 0xAD;
            case 266:
                // Technos 266 returns WAKEBOARD 0xAF (175), while 0xAE is MOTOCROSS from 239, so
                // neighbouring watch codes do not come from neighbouring Technos values.
                return  0xAF;
            case 232:
                return 0xB0;
            case 239:
                return 0xAE;
            case 269:
                return 0xB1;
            case 270:
                return 0xB2;
            case 271:
                return 0xB3;
            case 272:
                return 0xB4;
            case 273:
                return 0xB5;
            case 187:
                return 0xB6;
            case 275:
                return 0xB7;
            case 276:
                return 0xB8;
            // Unmapped Technos codes return as they are; for example, 100 has no case and comes
            // back as 100.
            default:
                return technosType;
        }
    }


}
