/*
 * Translates activity-type codes in both directions between two numbering schemes: device codes,
 * held in the hex constants below, and technosType values, which the switch tables map to and
 * from. The two switches are exact inverses over the 100 named constants, so any named device code
 * converted to technosType and back returns itself. Any input either table does not list is
 * returned unchanged. The two public lists partition the device codes into a partial group and a
 * complete group. The batch method converts a whole technosType list to device codes, element by
 * element.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds no mutable state apart from the two lists, and every method reads only constants, so
 * instances differ only in their list objects.
 */
public class MormaiiLifeUltraGpsTypes {
    /**
     * Each constant is a final int set from a literal, which makes it a compile-time constant even
     * though it is an instance field; that is what lets the switches use these names as case
     * labels. Device codes are written in hex and technosType values in decimal, so 0x30 here is
     * 48 and maps to technosType 2. All values must stay distinct, because two case labels with
     * the same value in one switch will not compile.
     */
    private final int RUNNING = 0x30;
    private final int TREADMILL_RUNNING = 0x31;
    private final int WALKING = 0x34;
    private final int TREADMILL_WALK = 0x35;
    private final int BIKE = 0x32;
    private final int SPINNING = 0x33;
    private final int POOL_SWIMMING = 0x36;
    private final int SEA_SWIMMING = 0x37;
    /**
     * HIKING is 0x4, which is 4 in decimal, and it maps to technosType 4, so this code is the same
     * number in both schemes; CLIMB (0x6 to 6) and YOGA (0x12, which is 18, to 18) behave the same
     * way.
     */
    private final int HIKING = 0x4;
    private final int YOGA = 0x12;
    private final int DANCE = 0x1D;
    private final int ROWER = 0x39;
    private final int ELLIPTIC = 0x38;
    private final int ACROBATIC_TISSUE = 0x4B;
    private final int CROSS_TRAINING = 0x9;
    private final int HIIT = 0x3A;
    private final int SUP = 0x65;
    private final int CORE_TRAINING = 0x66;
    /**
     * 0x20 is 32 in decimal, but technosType 32 means ROWER (0x39), so the number 32 stands for
     * different sports depending on the scheme; always convert in the direction the value actually
     * came from.
     */
    private final int PILATES =0x20;
    private final int STRETCHING = 0x68;
    private final int GYM_WORKOUT = 0x6E;
    private final int AEROBICS = 0x11;
    private final int SLACKLINE = 0x67;
    private final int ABDOMINAL = 0xD;
    private final int CAPOEIRA = 0x25;
    private final int JAZZ =0x72;
    private final int PULL_UP = 0x70;
    private final int KRAV_MAGA = 0xE;
    private final int SQUAT = 0x73;
    private final int WRESTLING = 0x74;
    private final int FUNCTIONAL_TRAINING = 0xF;
    private final int ZUMBA = 0x76;
    private final int BOXING = 0x75;
    private final int MARTIAL_ARTS = 0x77;
    private final int TAI_CHI = 0x78;
    private final int TAEKWONDO = 0x79;
    private final int KARATE = 0x7A;
    private final int JUDO = 0x7B;
    private final int FENCING = 0x7C;
    private final int ARCHERY = 0x7D;
    private final int GYMNASTICS = 0x7E;
    private final int WEIGHTLIFTING = 0x7F;
    private final int PARALLEL_BARS = 0x80;
    private final int VOLLEYBALL = 0x81;
    private final int SHOT_PUT = 0x82;
    private final int BOWLING = 0x83;
    private final int TENNIS = 0x18;
    private final int TABLE_TENNIS = 0x14;
    private final int GOLF = 0x19;
    private final int SOCCER = 0x16;
    private final int BASKETBALL = 0x15;
    private final int BEACH_TENNIS = 0x84;
    private final int FRESCOBALL = 0x7;
    private final int HOCKEY = 0x85;
    private final int AMERICAN_FOOTBALL = 0x86;
    private final int SQUASH = 0x87;
    private final int SOFTBALL = 0x88;
    private final int HANDBALL = 0x89;
    private final int ALTINHA = 0x8A;
    private final int BASEBALL = 0x1A;
    private final int FUTSAL = 0x8B;
    private final int SYNC_SWIM = 0x8C;
    private final int MUAY_THAI = 0x8D;
    private final int TAP_DANCE = 0x24;
    private final int BREAKDANCE = 0x98;
    private final int BALLET = 0x99;
    private final int ATHLETICS = 0x9A;
    private final int CLIMB = 0x6;
    private final int JUMP_ROPE = 0x13;
    private final int SHUTTLECOCK = 0x9B;
    private final int DARTS = 0x9C;
    private final int HORSE_RIDING = 0x9D;
    private final int STAIR_CLIMBING = 0x9E;
    private final int BOCCE =0x9F;
    private final int FISHING = 0xA0;
    private final int FOIL_SURFING = 0xA1;
    private final int JUI_JITSU = 0xA2;
    private final int SKATING = 0x1B;
    private final int SNOW_BOARDING = 0xA3;
    private final int ALPINE_SKIING = 0xA5;
    private final int ATHLETIC_MARCH = 0xA6;
    private final int BEACH_FUNCTION = 0xA4;
    private final int OBSTACLE_RACE = 0xA7;
    private final int RELAY_RACE = 0xA8;
    private final int POLE_DANCE = 0xA9;
    private final int SURF = 0xAA;
    private final int SAILLING = 0xAB;
    private final int WINDSURFING = 0xAC;
    private final int KAYAKING = 0xAD;
    private final int WAKEBOARD = 0xAF;
    private final int BEACH_VOLLEY = 0xB0;
    private final int MOTOCROSS = 0xAE;
    private final int KICKBOXING = 0xB1;
    private final int KUNG_FU = 0xB2;
    private final int MOUNTAINEERING = 0xB3;
    private final int SKATEBOARDING = 0xB4;
    private final int RAPPEL = 0xB5;
    private final int FOOTVOLLEY = 0xB6;
    private final int PARKOUR = 0xB7;
    private final int BMX = 0xB8;
    /**
     * Device codes for the group shown when the partial list is requested; none of the eight codes
     * in the complete list appear here. Entries are in display order, not numeric order, and each
     * must also have a case in both switches or it will pass through unconverted.
     */
    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(Arrays.asList(
            SPINNING, YOGA, DANCE, ROWER, ELLIPTIC, ACROBATIC_TISSUE, CROSS_TRAINING, HIIT,
            BALLET, CORE_TRAINING, PILATES, ABDOMINAL, GYM_WORKOUT, AEROBICS, SLACKLINE,
            KRAV_MAGA, CAPOEIRA, JUDO, PULL_UP, WEIGHTLIFTING, SQUAT, JUMP_ROPE, FUNCTIONAL_TRAINING,
            ZUMBA, BOXING, MARTIAL_ARTS, TAI_CHI, TAEKWONDO, KARATE, JAZZ, FENCING, ARCHERY,
            GYMNASTICS, SAILLING, PARALLEL_BARS, VOLLEYBALL, SHOT_PUT, BOWLING, TENNIS,
            BEACH_TENNIS, BEACH_VOLLEY, SOCCER, BASKETBALL, TABLE_TENNIS, FRESCOBALL, HOCKEY,
            FOOTVOLLEY, SQUASH, SOFTBALL, HANDBALL, MOTOCROSS, BASEBALL, FUTSAL, SYNC_SWIM,
            MUAY_THAI, TAP_DANCE, BREAKDANCE, STRETCHING, ATHLETICS, CLIMB, ALTINHA, SHUTTLECOCK,
            DARTS, HORSE_RIDING, STAIR_CLIMBING, BOCCE, FISHING, FOIL_SURFING, JUI_JITSU, SKATING,
            SNOW_BOARDING, ALPINE_SKIING, ATHLETIC_MARCH, BEACH_FUNCTION, OBSTACLE_RACE, RELAY_RACE,
            POLE_DANCE, SURF, SUP, WINDSURFING, KAYAKING, WAKEBOARD, GOLF, WRESTLING, KICKBOXING,
            KUNG_FU, MOUNTAINEERING, SKATEBOARDING, RAPPEL, AMERICAN_FOOTBALL, PARKOUR, BMX));

    /**
     * Device codes for running, walking, cycling, hiking, the treadmill modes and both swimming
     * modes; these are kept apart from the partial list above.
     */
    public final List<Integer> SPORT_LIST_COMPLETE = new ArrayList<>(Arrays.asList(
            RUNNING, WALKING, BIKE, HIKING, TREADMILL_RUNNING, TREADMILL_WALK, POOL_SWIMMING,
            SEA_SWIMMING
    ));


    /**
     * Converts technosType values to device codes while keeping their order and count, so element
     * i of the result comes from element i of the input. For example, [2, 200, 999] becomes [0x30,
     * 0x31, 999], because 999 has no case and passes through. Each Integer is unboxed to call the
     * int converter, so a null element throws NullPointerException, and a null list throws before
     * the stream is built.
     */
    public List<Integer> getMormaiiLifeUltraGpsSportModeSort(ArrayList<Integer> technosTypes){
        // Collectors.toList builds a new list, so the caller's ArrayList is read but never
        // modified.
        List<Integer> gpsType = technosTypes.stream()
                .map(technosType -> convertTechnosTypeToMormaiiLifeUltraGpsType(technosType))
                .collect(Collectors.toList());
        // An empty input gives an empty list rather than null.
        return gpsType;
    }

    /**
     * Returns the field itself, not a copy, so anything a caller adds to or removes from it is
     * seen by every later call on the same instance.
     */
    public List<Integer> getMormaiiLifeUltraGpsParcialList(){
        return SPORT_LIST_PARCIAL;
    }

    /**
     * Returns the field itself, with the same sharing as the partial list getter.
     */
    public List<Integer> getMormaiiLifeUltraGpsCompleteList(){
        return SPORT_LIST_COMPLETE;
    }

    /**
     * Maps a device code to its technosType value through the switch below; the parameter is a raw
     * device code, normally one of the constants or an entry from one of the two lists.
     */
    public int convertMormaiiLifeUltraGpsTypeToTechnosType(int MormaiiLifeUltraType){
        // Each case returns directly, so there is no fall-through between cases and the order of
        // cases has no effect on the result.
        switch (MormaiiLifeUltraType){
            case RUNNING:
                return 2;
            case TREADMILL_RUNNING:
                // Treadmill modes use technosType 200 and 201 rather than the outdoor values 2 and
                // 1, so indoor and outdoor running and walking stay distinct after conversion.
                return 200;
            case TREADMILL_WALK:
                return 201;
            case BIKE:
                return 3;
            case WALKING:
                return 1;
            case HIKING:
                return 4;
            case YOGA:
                return 18;
            case DANCE:
                return 29;
            case ROWER:
                return 32;
            case POOL_SWIMMING:
                return 54;
            case ELLIPTIC:
                return 31;
            case SPINNING:
                return 10;
            case HIIT:
                return 203;
            case BALLET:
                return 204;
            case CORE_TRAINING:
                return 205;
            case PILATES:
                return 30;
            case ACROBATIC_TISSUE:
                return 202;
            case ABDOMINAL:
                return 206;
            case GYM_WORKOUT:
                return 207;
            case AEROBICS:
                return 208;
            case SLACKLINE:
                return 209;
            case KRAV_MAGA:
                return 210;
            case CAPOEIRA:
                return 211;
            case JUDO:
                return 212;
            case PULL_UP:
                return 213;
            case WEIGHTLIFTING:
                return 214;
            case SQUAT:
                return 215;
            // CROSS_TRAINING is 0x9 on the device but 198 as a technosType, so a device code below
            // 0x10 does not always keep its number after conversion.
            case CROSS_TRAINING:
                return 198;
            case JUMP_ROPE:
                return 216;
            case FUNCTIONAL_TRAINING:
                return 217;
            case ZUMBA:
                return 218;
            case BOXING:
                return 219;
            case MARTIAL_ARTS:
                return 220;
            case TAI_CHI:
                return 221;
            case TAEKWONDO:
                return 222;
            case KARATE:
                return 223;
            case JAZZ:
                return 224;
            case GYMNASTICS:
                return 227;
            case ARCHERY:
                return 226;
            case FENCING:
                return 225;
            case TENNIS:
                return 24;
            case BEACH_TENNIS:
                return 75;
            case VOLLEYBALL:
                return 23;
            case PARALLEL_BARS:
                return 229;
            case SQUASH:
                return 236;
            case HANDBALL:
                return 238;
            case SHOT_PUT:
                return 230;
            case BOWLING:
                return 231;
            case SOCCER:
                return 22;
            case BASKETBALL:
                return 21;
            case TABLE_TENNIS:
                return 233;
            case HOCKEY:
                return 235;
            case AMERICAN_FOOTBALL:
                return 274;
            case SOFTBALL:
                return 237;
            case BASEBALL:
                return 240;
            case FUTSAL:
                return 241;
            case CLIMB:
                return 6;
            case SAILLING:
                return 228;
            case POLE_DANCE:
                return 263;
            case KAYAKING:
                return 265;
            case WINDSURFING:
                return 264;
            case SURF:
                // SURF (0xAA) maps to 170, which is 0xAA in decimal, so this pair also keeps the
                // same numeric value in both schemes.
                return 170;
            case ALTINHA:
                return 248;
            case FRESCOBALL:
                return 234;
            case SHUTTLECOCK:
                return 249;
            case DARTS:
                return 250;
            case HORSE_RIDING:
                return 251;
            case STAIR_CLIMBING:
                return 33;
            case BOCCE:
                return 252;
            case FISHING:
                return 253;
            case FOIL_SURFING:
                return 254;
            case JUI_JITSU:
                return 255;
            case SKATING:
                return 256;
            case SNOW_BOARDING:
                return 257;
            case BEACH_FUNCTION:
                return 260;
            case ATHLETIC_MARCH:
                return 259;
            case ALPINE_SKIING:
                return 258;
            case OBSTACLE_RACE:
                return 261;
            case RELAY_RACE:
                return 262;
            case BEACH_VOLLEY:
                return 232;
            case WAKEBOARD:
                return 266;
            case TAP_DANCE:
                return 244;
            case BREAKDANCE:
                return 245;
            case SYNC_SWIM:
                return 242;
            case MUAY_THAI:
                return 243;
            case ATHLETICS:
                return 247;
            case STRETCHING:
                return 246;
            case GOLF:
                return 267;
            case FOOTVOLLEY:
                return 187;
            case SEA_SWIMMING:
                return 55;
            case BMX:
                return 276;
            case PARKOUR:
                return 275;
            case WRESTLING:
                return 268;
            case MOTOCROSS:
                return 239;
            case RAPPEL:
                return 273;
            case KICKBOXING:
                return 269;
            case KUNG_FU:
                return 270;
            case MOUNTAINEERING:
                return 271;
            case SKATEBOARDING:
                return 272;
            case SUP:
                return 188;


            // An unlisted device code is returned as is, so callers cannot tell from the result
            // whether a conversion happened. For example, 0xFF comes back as 255, which is also
            // the technosType for JUI_JITSU.
            default:
                return MormaiiLifeUltraType;
        }
    }

    /**
     * Maps a technosType value to a device code, the exact reverse of the method above. For
     * example, 32 returns ROWER (0x39, which is 57), and converting 57 back with the other method
     * gives 32 again.
     */
    public int convertTechnosTypeToMormaiiLifeUltraGpsType(int technosType){

        // Cases are not in numeric order (75, 170 and 198 come before 54), so check the whole
        // switch for an existing case before adding a new value, or the switch will not compile.
        switch (technosType){
            case 1:
                return WALKING;
            case 2:
                return RUNNING;
            case 3:
                return BIKE;
            case 4:
                return HIKING;
            case 6:
                return CLIMB;
            case 10:
                return SPINNING;
            case 18:
                return YOGA;
            // BEACH_TENNIS, SURF, CROSS_TRAINING, FOOTVOLLEY and SUP use technosType values
            // outside the 200 to 276 block that most of the other sports use.
            case 75:
                return BEACH_TENNIS;
            case 170:
                return SURF;
            case 198:
                return CROSS_TRAINING;
            case 54:
                return POOL_SWIMMING;
            case 55:
                return SEA_SWIMMING;
            case 187:
                return FOOTVOLLEY;
            case 188:
                return SUP;
            case 21:
                return BASKETBALL;
            case 22:
                return SOCCER;
            case 23:
                return VOLLEYBALL;
            case 24:
                return TENNIS;
            case 29:
                return DANCE;
            case 30:
                return PILATES;
            case 31:
                return ELLIPTIC;
            case 32:
                return ROWER;
            // STAIR_CLIMBING maps from 33 even though its device code 0x9E sits among the later
            // sports, so its technosType value falls outside the 200 block.
            case 33:
                return STAIR_CLIMBING;
            // From here to 276 the technosType values run in unbroken order, which makes it easy
            // to spot a value with no case when a new sport is added.
            case 200:
                return TREADMILL_RUNNING;
            case 201:
                return TREADMILL_WALK;
            case 202:
                return ACROBATIC_TISSUE;
            case 203:
                return HIIT;
            case 204:
                return BALLET;
            case 205:
                return CORE_TRAINING;
            case 206:
                return ABDOMINAL;
            case 207:
                return GYM_WORKOUT;
            case 208:
                return AEROBICS;
            case 209:
                return SLACKLINE;
            case 210:
                return KRAV_MAGA;
            case 211:
                return CAPOEIRA;
            case 212:
                return JUDO;
            case 213:
                return PULL_UP;
            case 214:
                return WEIGHTLIFTING;
            case 215:
                return SQUAT;
            case 216:
                return JUMP_ROPE;
            case 217:
                return FUNCTIONAL_TRAINING;
            case 218:
                return ZUMBA;
            case 219:
                return BOXING;
            case 220:
                return MARTIAL_ARTS;
            case 221:
                return TAI_CHI;
            case 222:
                return TAEKWONDO;
            case 223:
                return KARATE;
            case 224:
                return JAZZ;
            case 225:
                return FENCING;
            case 226:
                return ARCHERY;
            case 227:
                return GYMNASTICS;
            case 228:
                return SAILLING;
            case 229:
                return PARALLEL_BARS;
            case 230:
                return SHOT_PUT;
            case 231:
                return BOWLING;
            case 232:
                return BEACH_VOLLEY;
            case 233:
                return TABLE_TENNIS;
            case 234:
                return FRESCOBALL;
            case 235:
                return HOCKEY;
            case 236:
                return SQUASH;
            case 237:
                return SOFTBALL;
            case 238:
                return HANDBALL;
            case 239:
                return MOTOCROSS;
            case 240:
                return BASEBALL;
            case 241:
                return FUTSAL;
            case 242:
                return SYNC_SWIM;
            case 243:
                return MUAY_THAI;
            case 244:
                return TAP_DANCE;
            case 245:
                return BREAKDANCE;
            case 246:
                return STRETCHING;
            case 247:
                return ATHLETICS;
            case 248:
                return ALTINHA;
            case 249:
                return SHUTTLECOCK;
            case 250:
                return DARTS;
            case 251:
                return HORSE_RIDING;
            case 252:
                return BOCCE;
            case 253:
                return FISHING;
            case 254:
                return FOIL_SURFING;
            case 255:
                return JUI_JITSU;
            case 256:
                return SKATING;
            case 257:
                return SNOW_BOARDING;
            case 258:
                return ALPINE_SKIING;
            case 259:
                return ATHLETIC_MARCH;
            case 260:
                return BEACH_FUNCTION;
            case 261:
                return OBSTACLE_RACE;
            case 262:
                return RELAY_RACE;
            case 263:
                return POLE_DANCE;
            case 264:
                return WINDSURFING;
            case 265:
                return KAYAKING;
            case 266:
                return WAKEBOARD;
            case 267:
                return GOLF;
            case 268:
                return WRESTLING;
            case 269:
                return KICKBOXING;
            case 270:
                return KUNG_FU;
            case 271:
                return MOUNTAINEERING;
            case 272:
                return SKATEBOARDING;
            case 273:
                return RAPPEL;
            case 274:
                return AMERICAN_FOOTBALL;
            case 275:
                return PARKOUR;
            case 276:
                return BMX;

            // Values with no case pass through unchanged, which is why a technosType such as 48
            // comes back as 48 and then reads as the device code for RUNNING.
            default:
                return technosType;


        }
    }
}
