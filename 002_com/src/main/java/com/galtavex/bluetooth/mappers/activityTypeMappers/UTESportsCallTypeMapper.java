/*
 * Converts activity-type codes in both directions between the sports-call set in the constants
 * class and a second numbering, using two independent switch statements. The forward method
 * matches on the constants and returns literal numbers. The reverse method matches on those
 * literal numbers and returns the constants. So a pair such as WALKING 35 and 1 is written once in
 * each switch, and both switches must be edited together. Input that no case lists never throws:
 * the forward direction falls back to 8 and the reverse to 167. The class keeps no state, so calls
 * need no particular order and every instance gives the same results.
 */
package com.galtavex.bluetooth.mappers.activityTypeMappers;

/**
 * Has no fields and no constructor logic, so an instance can be created anywhere and shared. Each
 * call's result depends only on its argument.
 */
public class UTESportsCallTypeMapper {


    // Maps a UTE sports-call type to the Technos activity type code
    public int convertSportsCallTypeToTechnosType(int value) {
        // Declared without an initializer because every case, and the default, assigns it before
        // breaking. Java's definite-assignment check then guarantees a value at the return, and a
        // new case that forgot the assignment would fail to compile. The method does no
        // arithmetic; it is one lookup, for example input 35 matches WALKING and returns 1.
        int result;

        // The labels are the constants' compile-time values, so the order of cases does not affect
        // the result. Each case ends in break; removing one would fall through into the next case
        // and overwrite result with that case's number.
        switch (value) {
            // RUNNING (1) returns 2, and case 2 in the reverse method returns 1, so this code
            // survives a round trip.
            case UTESportsCallActivityTypes.RUNNING:
                result = 2;
                break;

            case UTESportsCallActivityTypes.WALKING:
                result = 1;
                break;

            case UTESportsCallActivityTypes.HIKING:
                result = 4;
                break;

            case UTESportsCallActivityTypes.CYCLING:
                result = 3;
                break;

            // SKIING (37) gives 300, and the reverse switch turns 300 back into SKIING, giving 37
            // to 300 to 37.
            case UTESportsCallActivityTypes.SKIING:
                result = 300;
                break;

            case UTESportsCallActivityTypes.SNOWBOARDING:
                result = 257;
                break;

            case UTESportsCallActivityTypes.MOUNTAINEERING:
                result = 271;
                break;

            case UTESportsCallActivityTypes.TENNIS:
                result = 24;
                break;

            case UTESportsCallActivityTypes.SOCCER:
                result = 22;
                break;

            case UTESportsCallActivityTypes.BASKETBALL:
                result = 21;
                break;

            case UTESportsCallActivityTypes.VOLLEYBALL:
                result = 23;
                break;

            case UTESportsCallActivityTypes.BASEBALL:
                result = 240;
                break;

            case UTESportsCallActivityTypes.AMERICAN_FOOTBALL:
                result = 274;
                break;

            case UTESportsCallActivityTypes.JUMP_ROPE:
                result = 216;
                break;

            case UTESportsCallActivityTypes.FREE_TRAINING:
                result = 277;
                break;

            case UTESportsCallActivityTypes.STRENGTH_TRAINING:
                result = 278;
                break;

            case UTESportsCallActivityTypes.CORE_TRAINING:
                result = 205;
                break;

            case UTESportsCallActivityTypes.BAR_EXERCISE:
                result = 283;
                break;

            case UTESportsCallActivityTypes.WEIGHTLIFTING:
                result = 214;
                break;

            // The two numberings overlap, so the same int means different activities depending on
            // direction. Input 6 here is BEACH_TENNIS and yields 75, yet CLIMBING yields 6.
            // Likewise, calling this method again on RUNNING's result 2 reads it as CYCLING and
            // returns 3. Results from this method must therefore go to the reverse method, never
            // back into this one.
            case UTESportsCallActivityTypes.BEACH_TENNIS:
                result = 75;
                break;

            case UTESportsCallActivityTypes.BOXING:
                result = 219;
                break;

            case UTESportsCallActivityTypes.MMA:
                result = 282;
                break;

            case UTESportsCallActivityTypes.MUAY_THAI:
                result = 243;
                break;

            case UTESportsCallActivityTypes.KICKBOXING:
                result = 269;
                break;

            case UTESportsCallActivityTypes.JIU_JITSU:
                result = 284;
                break;

            case UTESportsCallActivityTypes.ZUMBA:
                result = 218;
                break;

            case UTESportsCallActivityTypes.YOGA:
                result = 18;
                break;

            case UTESportsCallActivityTypes.DANCING:
                result = 29;
                break;

            case UTESportsCallActivityTypes.HOCKEY:
                result = 235;
                break;

            case UTESportsCallActivityTypes.MOTOCROSS:
                result = 239;
                break;

            case UTESportsCallActivityTypes.SAILBOAT:
                result = 228;
                break;

            case UTESportsCallActivityTypes.ARTISTIC_GYMNASTICS:
                result = 279;
                break;

            case UTESportsCallActivityTypes.GYMNASTICS:
                result = 227;
                break;

            case UTESportsCallActivityTypes.FRESCOBOL:
                result = 234;
                break;

            case UTESportsCallActivityTypes.MARTIAL_ARTS:
                result = 220;
                break;

            case UTESportsCallActivityTypes.WRESTLING:
                result = 268;
                break;

            case UTESportsCallActivityTypes.BALLET:
                result = 204;
                break;

            // SWIMMING (4) gives 54, while 4 as an output here is what HIKING produces.
            case UTESportsCallActivityTypes.SWIMMING:
                result = 54;
                break;

            case UTESportsCallActivityTypes.RELAY_RACE:
                result = 262;
                break;

            case UTESportsCallActivityTypes.ELLIPTICAL_MACHINE:
                result = 31;
                break;

            case UTESportsCallActivityTypes.SANDBOARD:
                result = 289;
                break;

            case UTESportsCallActivityTypes.SAND_SOCCER:
                result = 291;
                break;

            case UTESportsCallActivityTypes.FUNCTIONAL_TRAINING:
                result = 217;
                break;

            // CLIMBING (111) gives 6, and case 6 in the reverse switch returns 111.
            case UTESportsCallActivityTypes.CLIMBING:
                result = 6;
                break;

            case UTESportsCallActivityTypes.BEACH_FUNCTIONAL_TRAINING:
                result = 281;
                break;

            case UTESportsCallActivityTypes.PILATES:
                result = 30;
                break;

            case UTESportsCallActivityTypes.HANDBALL:
                result = 238;
                break;

            case UTESportsCallActivityTypes.KARATE:
                result = 223;
                break;

            case UTESportsCallActivityTypes.TAEKWONDO:
                result = 222;
                break;

            case UTESportsCallActivityTypes.ABDOMINAL:
                result = 206;
                break;

            case UTESportsCallActivityTypes.JUDO:
                result = 212;
                break;

            case UTESportsCallActivityTypes.STAIR_CLIMBING:
                result = 33;
                break;

            case UTESportsCallActivityTypes.CALISTHENICS:
                result = 296;
                break;

            case UTESportsCallActivityTypes.KUNG_FU:
                result = 270;
                break;

            case UTESportsCallActivityTypes.KRAV_MAGA:
                result = 210;
                break;

            case UTESportsCallActivityTypes.ALTINHA:
                result = 248;
                break;

            case UTESportsCallActivityTypes.OBSTACLE_COURCE_RACING:
                result = 261;
                break;

            case UTESportsCallActivityTypes.ROWING:
                result = 32;
                break;

            case UTESportsCallActivityTypes.SUP:
                result = 188;
                break;

            case UTESportsCallActivityTypes.BREAKDANCING:
                result = 245;
                break;

            // DOWN_HILL (113) gives 302 and MOUNTAIN_CYCLING (123) gives 303. These are the two
            // highest results this switch produces, and both map back in the reverse method.
            case UTESportsCallActivityTypes.DOWN_HILL:
                result = 302;
                break;

            case UTESportsCallActivityTypes.MOUNTAIN_CYCLING:
                result = 303;
                break;

            case UTESportsCallActivityTypes.FOIL_SURFING:
                result = 254;
                break;

            case UTESportsCallActivityTypes.BODYBOARDING:
                result = 301;
                break;

            // The cases do not follow the declaration order of the constants, for example
            // KITESURFING comes before WINDSURFING and AEROBIC_EXERCISE sits among them. A new
            // case can go anywhere inside the switch.
            case UTESportsCallActivityTypes.KITESURFING:
                result = 298;
                break;

            case UTESportsCallActivityTypes.WINDSURFING:
                result = 264;
                break;

            case UTESportsCallActivityTypes.AEROBIC_EXERCISE:
                result = 208;
                break;

            case UTESportsCallActivityTypes.JAZZ:
                result = 224;
                break;

            case UTESportsCallActivityTypes.SPINNING:
                result = 10;
                break;

            case UTESportsCallActivityTypes.FENCING:
                result = 225;
                break;

            case UTESportsCallActivityTypes.SYNCHRONIZED_SWIMMING:
                result = 242;
                break;

            case UTESportsCallActivityTypes.SPEED_SKATING:
                result = 286;
                break;

            case UTESportsCallActivityTypes.PARALLEL_BARS:
                result = 229;
                break;

            case UTESportsCallActivityTypes.SOFTBALL:
                result = 237;
                break;

            case UTESportsCallActivityTypes.TABLE_TENNIS:
                result = 233;
                break;

            // TREADMILL_WALKING (26) gives 201, and the reverse switch returns 26 for 201.
            case UTESportsCallActivityTypes.TREADMILL_WALKING:
                result = 201;
                break;

            case UTESportsCallActivityTypes.SKATING:
                result = 256;
                break;

            case UTESportsCallActivityTypes.ATHLETIC_MARCH:
                result = 259;
                break;

            case UTESportsCallActivityTypes.STEP:
                result = 293;
                break;

            case UTESportsCallActivityTypes.WAKEBOARD:
                result = 266;
                break;

            case UTESportsCallActivityTypes.JUMP:
                result = 280;
                break;

            case UTESportsCallActivityTypes.POLE_DANCE:
                result = 263;
                break;

            case UTESportsCallActivityTypes.KAYAK:
                result = 265;
                break;

            case UTESportsCallActivityTypes.RAFTING:
                result = 299;
                break;

            case UTESportsCallActivityTypes.FOOTVOLLEY:
                result = 187;
                break;

            // TREADMILL_RUNNING (166) gives 200, and 200 maps back to 166.
            case UTESportsCallActivityTypes.TREADMILL_RUNNING:
                result = 200;
                break;

            case UTESportsCallActivityTypes.SURFING:
                result = 170;
                break;

            case UTESportsCallActivityTypes.HIIT:
                result = 203;
                break;

            case UTESportsCallActivityTypes.BEACH_VOLLEYBALL:
                result = 232;
                break;

            case UTESportsCallActivityTypes.FUTSAL:
                result = 241;
                break;

            case UTESportsCallActivityTypes.POLO:
                result = 294;
                break;

            case UTESportsCallActivityTypes.SKINBOARDING:
                result = 290;
                break;

            case UTESportsCallActivityTypes.RAPPEL:
                result = 273;
                break;

            case UTESportsCallActivityTypes.TRAMPOLINE:
                result = 288;
                break;

            case UTESportsCallActivityTypes.CAPOEIRA:
                result = 211;
                break;

            case UTESportsCallActivityTypes.TAP_DANCE:
                result = 244;
                break;

            case UTESportsCallActivityTypes.SLACKLINE:
                result = 209;
                break;

            case UTESportsCallActivityTypes.RUGBY:
                result = 295;
                break;

            case UTESportsCallActivityTypes.GOLF:
                result = 267;
                break;

            case UTESportsCallActivityTypes.HAWAIIAN_CANOE:
                result = 297;
                break;

            case UTESportsCallActivityTypes.HIP_HOP:
                result = 285;
                break;

            case UTESportsCallActivityTypes.SKATEBOARDING:
                result = 272;
                break;

            case UTESportsCallActivityTypes.PARKOUR:
                result = 275;
                break;

            case UTESportsCallActivityTypes.SHOT_PUT:
                result = 230;
                break;

            case UTESportsCallActivityTypes.KICK_UPS:
                result = 292;
                break;

            // GYM_WORKOUT (151) gives 207, and case 207 in the reverse method returns 151.
            case UTESportsCallActivityTypes.GYM_WORKOUT:
                result = 207;
                break;

            case UTESportsCallActivityTypes.STRETCHING:
                result = 246;
                break;

            case UTESportsCallActivityTypes.ATHLETICS:
                result = 247;
                break;

            case UTESportsCallActivityTypes.AMERICAN_SQUASH:
                result = 236;
                break;

            // Reached for 0, negative numbers and any int that matches no label above. The
            // constants are plain ints, so nothing stops such values from arriving. The fallback 8
            // is not a label in the reverse switch, so the reverse method turns it into 167 rather
            // than into the original input.
            default:
                result = 8; // default value
                break;
        }
        // Exactly one branch assigned result, so the method returns a single int and never throws
        // for any input.
        return result;
    }

    /**
     * Performs the inverse lookup: it takes a code in the second numbering and returns the
     * matching sports-call constant. For example, 1 returns 35 (WALKING) and 300 returns 37
     * (SKIING). Its cases are kept by hand, separately from the forward switch, so a pair added or
     * changed in one method must be mirrored here.
     */
    public int convertTechnosTypeToSportsCallType(int sportType) {
        // Same pattern as the forward method: every case and the default assign result, so the
        // compiler can prove it is set before the return.
        int result;

        // Labels are literal ints from 1 to 303 with many gaps. They must stay distinct, because
        // Java rejects a duplicate case label at compile time. The order of cases has no effect on
        // the result.
        switch (sportType) {
            // The first ten cases return bare literals, and each equals the constant named in its
            // trailing comment, for example 35 is WALKING. If a constant is renumbered, these
            // literals will not follow it, unlike the cases further down.
            case 1:
                result = 35; // WALKING
                break;

            case 2:
                result = 1; // RUNNING
                break;

            case 3:
                result = 2; // CYCLING
                break;

            case 4:
                result = 36; // HIKING
                break;

            // Input 6 here means CLIMBING and returns 111, even though the constant with value 6
            // is BEACH_TENNIS. This is the overlap between the two numberings seen from the
            // reverse side.
            case 6:
                result = 111; // CLIMBING
                break;

            case 10:
                result = 134; // SPINNING
                break;

            case 18:
                // From here on, results reference the constants, so renumbering a constant changes
                // what this method returns without editing the case. The input labels are still
                // literals, however, and must match whatever the forward switch produces.
                result = UTESportsCallActivityTypes.YOGA; //YOGA
                break;

            case 21:
                result = 10; // BASKETBALL
                break;

            case 22:
                result = 11; // SOCCER
                break;

            case 23:
                result = 13; // VOLLEYBALL
                break;

            case 24:
                result = 7; // TENNIS
                break;

            case 29:
                result = UTESportsCallActivityTypes.DANCING; //DANCING
                break;

            case 30:
                result = UTESportsCallActivityTypes.PILATES; //PILATES
                break;

            case 31:
                result = UTESportsCallActivityTypes.ELLIPTICAL_MACHINE; //ELLIPTICAL MACHINE
                break;

            case 32:
                result = UTESportsCallActivityTypes.ROWING; // ROWING
                break;

            case 33:
                result = UTESportsCallActivityTypes.STAIR_CLIMBING; //STAIR CLIMBING
                break;

            // 54 returns SWIMMING (4), the inverse of the forward case.
            case 54:
                result = UTESportsCallActivityTypes.SWIMMING; //SWIMMING
                break;

            case 75:
                result = UTESportsCallActivityTypes.BEACH_TENNIS; //BEACH TENNIS
                break;

            case 170:
                result = UTESportsCallActivityTypes.SURFING; //SURFING
                break;

            case 187:
                result = UTESportsCallActivityTypes.FOOTVOLLEY; //FOOTVOLLEY
                break;

            case 188:
                result = UTESportsCallActivityTypes.SUP; //SUP
                break;

            case 200:
                result = UTESportsCallActivityTypes.TREADMILL_RUNNING; //TREADMILL RUNNING
                break;

            case 201:
                result = UTESportsCallActivityTypes.TREADMILL_WALKING; //TREADMILL WALKING
                break;

            case 203:
                result = UTESportsCallActivityTypes.HIIT; //HIIT
                break;

            case 204:
                result = UTESportsCallActivityTypes.BALLET; //BALLET
                break;

            case 205:
                result = UTESportsCallActivityTypes.CORE_TRAINING; //CORE TRAINING
                break;

            case 206:
                result = UTESportsCallActivityTypes.ABDOMINAL; //ABDOMINAL
                break;

            case 207:
                result = UTESportsCallActivityTypes.GYM_WORKOUT; //GYM WORKOUT
                break;

            // 208 returns AEROBIC_EXERCISE (178); the forward switch sends 178 to 208.
            case 208:
                result = UTESportsCallActivityTypes.AEROBIC_EXERCISE; //AEROBIC EXERCISE
                break;

            case 209:
                result = UTESportsCallActivityTypes.SLACKLINE; //SLACKLINE
                break;

            case 210:
                result = UTESportsCallActivityTypes.KRAV_MAGA; //KRAV MAGA
                break;

            case 211:
                result = UTESportsCallActivityTypes.CAPOEIRA; //CAPOEIRA
                break;

            case 212:
                result = UTESportsCallActivityTypes.JUDO; //JUDO
                break;

            case 214:
                result = UTESportsCallActivityTypes.WEIGHTLIFTING; //WEIGHTLIFTING
                break;

            case 216:
                result = UTESportsCallActivityTypes.JUMP_ROPE; //JUMP ROPE
                break;

            case 217:
                result = UTESportsCallActivityTypes.FUNCTIONAL_TRAINING; //FUNCTIONAL TRAINING
                break;

            case 218:
                result = UTESportsCallActivityTypes.ZUMBA; //ZUMBA
                break;

            case 219:
                result = UTESportsCallActivityTypes.BOXING; //BOXING
                break;

            case 220:
                result = UTESportsCallActivityTypes.MARTIAL_ARTS; //MARTIAL ARTS
                break;

            case 222:
                result = UTESportsCallActivityTypes.TAEKWONDO; //TAEKWONDO
                break;

            case 223:
                result = UTESportsCallActivityTypes.KARATE; //KARATE
                break;

            case 224:
                result = UTESportsCallActivityTypes.JAZZ; //JAZZ
                break;

            case 225:
                result = UTESportsCallActivityTypes.FENCING; //FENCING
                break;

            case 227:
                result = UTESportsCallActivityTypes.GYMNASTICS; //GYMNASTICS
                break;

            case 228:
                result = UTESportsCallActivityTypes.SAILBOAT; //SAILBOAT
                break;

            case 229:
                result = UTESportsCallActivityTypes.PARALLEL_BARS; //PARALLEL BARS
                break;

            case 230:
                result = UTESportsCallActivityTypes.SHOT_PUT; //SHOT PUT
                break;

            case 232:
                result = UTESportsCallActivityTypes.BEACH_VOLLEYBALL; //BEACH VOLLEYBALL
                break;

            case 233:
                result = UTESportsCallActivityTypes.TABLE_TENNIS; //TABLE TENNIS
                break;

            case 234:
                result = UTESportsCallActivityTypes.FRESCOBOL; //FRESCOBOL
                break;

            case 235:
                result = UTESportsCallActivityTypes.HOCKEY; //HOCKEY
                break;

            // 236 returns AMERICAN_SQUASH (196), matching the forward case for 196.
            case 236:
                result = UTESportsCallActivityTypes.AMERICAN_SQUASH; //AMERICAN SQUASH
                break;

            case 237:
                result = UTESportsCallActivityTypes.SOFTBALL; //SOFTBALL
                break;

            case 238:
                result = UTESportsCallActivityTypes.HANDBALL; // HANDBALL
                break;

            case 239:
                result = UTESportsCallActivityTypes.MOTOCROSS; //MOTOCROSS
                break;

            case 240:
                result = UTESportsCallActivityTypes.BASEBALL; //BASEBALL
                break;

            case 241:
                result = UTESportsCallActivityTypes.FUTSAL; //FUTSAL
                break;

            case 242:
                result = UTESportsCallActivityTypes.SYNCHRONIZED_SWIMMING; //SYNCHRONIZED SWIMMING
                break;

            case 243:
                result = UTESportsCallActivityTypes.MUAY_THAI; // MUAY THAI
                break;

            case 244:
                result = UTESportsCallActivityTypes.TAP_DANCE; //TAP DANCE
                break;

            case 245:
                result = UTESportsCallActivityTypes.BREAKDANCING; //BREAKDANCING
                break;

            case 246:
                result = UTESportsCallActivityTypes.STRETCHING; //STRETCHING
                break;

            case 247:
                result = UTESportsCallActivityTypes.ATHLETICS; //ATHLETICS
                break;

            case 248:
                result = UTESportsCallActivityTypes.ALTINHA; //ALTINHA
                break;

            case 254:
                result = UTESportsCallActivityTypes.FOIL_SURFING; // FOIL SURFING
                break;

            case 256:
                result = UTESportsCallActivityTypes.SKATING; //SKATING
                break;

            case 257:
                result = UTESportsCallActivityTypes.SNOWBOARDING; //SNOWBOARDING
                break;

            case 259:
                result = UTESportsCallActivityTypes.ATHLETIC_MARCH; //ATHLETIC MARCH
                break;

            case 261:
                result = UTESportsCallActivityTypes.OBSTACLE_COURCE_RACING; //OBSTACLE COURSE RACING
                break;

            case 262:
                result = UTESportsCallActivityTypes.RELAY_RACE; //RELAY RACE
                break;

            case 263:
                result = UTESportsCallActivityTypes.POLE_DANCE; //POLE DANCE
                break;

            case 264:
                result = UTESportsCallActivityTypes.WINDSURFING; //WINDSURFING
                break;

            case 265:
                result = UTESportsCallActivityTypes.KAYAK; //KAYAK
                break;

            case 266:
                result = UTESportsCallActivityTypes.WAKEBOARD; //WAKEBOARD
                break;

            case 267:
                result = UTESportsCallActivityTypes.GOLF; //GOLF
                break;

            case 268:
                result = UTESportsCallActivityTypes.WRESTLING; //WRESTLING
                break;

            case 269:
                result = UTESportsCallActivityTypes.KICKBOXING; //KICKBOXING
                break;

            case 270:
                result = UTESportsCallActivityTypes.KUNG_FU; //KUNG FU
                break;

            case 271:
                result = UTESportsCallActivityTypes.MOUNTAINEERING; //MOUNTAINEERING
                break;

            case 272:
                result = UTESportsCallActivityTypes.SKATEBOARDING; //SKATEBOARDING
                break;

            case 273:
                result = UTESportsCallActivityTypes.RAPPEL; //RAPPEL
                break;

            case 274:
                result = UTESportsCallActivityTypes.AMERICAN_FOOTBALL; //AMERICAN FOOTBALL
                break;

            case 275:
                result = UTESportsCallActivityTypes.PARKOUR; //PARKOUR
                break;

            case 277:
                result = UTESportsCallActivityTypes.FREE_TRAINING; //FREE TRAINING
                break;

            case 278:
                result = UTESportsCallActivityTypes.STRENGTH_TRAINING; //STRENGTH TRAINING
                break;

            case 279:
                result = UTESportsCallActivityTypes.ARTISTIC_GYMNASTICS; //ARTISTIC GYMNASTICS
                break;

            case 280:
                result = UTESportsCallActivityTypes.JUMP; //JUMP
                break;

            case 281:
                result = UTESportsCallActivityTypes.BEACH_FUNCTIONAL_TRAINING; //BEACH FUNCTIONAL TRAINING
                break;

            case 282:
                result = UTESportsCallActivityTypes.MMA; //MMA
                break;

            case 283:
                result = UTESportsCallActivityTypes.BAR_EXERCISE; //BAR EXERCISE
                break;

            case 284:
                result = UTESportsCallActivityTypes.JIU_JITSU; // JIU JITSU
                break;

            case 285:
                result = UTESportsCallActivityTypes.HIP_HOP; //HIP-HOP
                break;

            case 286:
                result = UTESportsCallActivityTypes.SPEED_SKATING; //SPEED SKATING
                break;

            // Gaps in the labels, such as 287 between 286 and 288, or 276 between 275 and 277,
            // have no case. They fall to the default.
            case 288:
                result = UTESportsCallActivityTypes.TRAMPOLINE; //TRAMPOLINE
                break;

            case 289:
                result = UTESportsCallActivityTypes.SANDBOARD; //SANDBOARD
                break;

            case 290:
                result = UTESportsCallActivityTypes.SKINBOARDING; //SKIMBOARDING
                break;

            case 291:
                result = UTESportsCallActivityTypes.SAND_SOCCER; //SAND SOCCER
                break;

            case 292:
                result = UTESportsCallActivityTypes.KICK_UPS; //KICK UPS
                break;

            case 293:
                result = UTESportsCallActivityTypes.STEP; //STEP
                break;

            case 294:
                result = UTESportsCallActivityTypes.POLO; //POLO
                break;

            case 295:
                result = UTESportsCallActivityTypes.RUGBY; //RUGBY
                break;

            case 296:
                result = UTESportsCallActivityTypes.CALISTHENICS; //CALISTHENICS
                break;

            case 297:
                result = UTESportsCallActivityTypes.HAWAIIAN_CANOE; //HAWAIIAN CANOE
                break;

            case 298:
                result = UTESportsCallActivityTypes.KITESURFING; // KITEBOARD SURFING
                break;

            case 299:
                result = UTESportsCallActivityTypes.RAFTING; // RAFTING
                break;

            // 300 returns SKIING (37), the highest-numbered input that maps to a winter sport
            // here.
            case 300:
                result = UTESportsCallActivityTypes.SKIING; //SKIING
                break;

            case 301:
                result = UTESportsCallActivityTypes.BODYBOARDING; //BODYBOARDING
                break;

            case 302:
                result = UTESportsCallActivityTypes.DOWN_HILL; //DOWN HILL
                break;

            // 303 is the largest label, so any input above 303 reaches the default.
            case 303:
                result = UTESportsCallActivityTypes.MOUNTAIN_CYCLING; //MOUNTAIN CYCLING
                break;

            // Catches 0, negatives, gaps such as 5 or 7, and also 8, the forward method's
            // fallback. The fallback 167 is not a sports-call constant, so passing it forward
            // returns 8 again. Unknown codes therefore settle on the pair 8 and 167 instead of
            // raising an error.
            default:
                result = 167;
                break;
        }
        // Always returns a value; callers that need to detect an unmapped input can only compare
        // against 167.
        return result;
    }
}
