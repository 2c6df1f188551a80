/*
 * Translates activity codes both ways between the Smart1 device numbering in CRPSmart1ActivityType
 * and the wider universal numbering. Each direction is an independent when table: the forward one
 * keys on raw Smart1 integers and returns raw universal integers, while the reverse one returns
 * the named Smart1 constants. The two tables are kept in step by hand, so a new activity needs a
 * branch in each. Codes missing from a table fall to its else branch rather than failing, and
 * neither function holds any state.
 */
package com.lorsalio.bluetooth.activitytypes.devices

/**
 * Mapper for converting activity types between the Smart1 device format and the universal format.
 */
object CRPSmart1ActivityMapper {

    /**
     * Converts activity type from Smart1 device format to universal format.
     * @param smart1Type The activity type code from Smart1 device
     * @return The universal activity type code (8 for unknown types)
     */
    fun convertSmart1TypeToTechnosType(smart1Type: Int): Int {
        // Device codes outside the listed keys return 8, as do negatives and anything above 127.
        // That includes the unassigned 30–34, 80, 110 and 111. This 8 belongs to the universal
        // numbering, not the device one, so it is not Smart1 MOUNTAINEERING (8), which maps to 271
        // further down.
        return when (smart1Type) {
            // Keys are the literal values of the CRPSmart1ActivityType constants: WALKING is 0 and
            // maps to universal 1, which the reverse table sends back to WALKING.
            0 -> 1
            1 -> 2
            2 -> 3
            // Worked round trip: JUMP_ROPE (3) becomes 216 here, and
            // convertTechnosTypeToSmart1Type(216) returns JUMP_ROPE, giving 3 again.
            3 -> 216
            4 -> 304
            5 -> 21
            6 -> 22
            7 -> 54
            8 -> 271
            9 -> 24
            10 -> 295
            11 -> 267
            12 -> 18
            13 -> 207
            14 -> 29
            15 -> 240
            16 -> 31
            17 -> 10
            18 -> 277
            19 -> 32
            20 -> 309
            21 -> 284
            22 -> 231
            23 -> 314
            // SIT_UPS (24) becomes 206, and the reverse table has no branch for 206, so converting
            // back yields FREE_TRAINING (18) rather than 24.
            24 -> 206
            25 -> 4
            26 -> 201
            27 -> 200
            28 -> 327
            29 -> 263
            // Keys jump from 29 to 35 because no device constant uses 30–34; those inputs reach
            // the else branch.
            35 -> 305
            36 -> 75
            37 -> 187
            // Keys run in numeric order even though CRPSmart1ActivityType declares WATER_SKIING
            // (39) before PADDLE_BOARD (38); each key pairs with its constant's value, not its
            // position in that file.
            38 -> 241
            39 -> 273
            40 -> 265
            41 -> 274
            42 -> 270
            43 -> 244
            44 -> 230
            // 45 is BEACH_FUNCTIONAL_TRAINING, declared under its own heading yet numbered among
            // the water sports; it round-trips through 281.
            45 -> 281
            46 -> 210
            47 -> 229
            48 -> 261
            49 -> 282
            50 -> 6
            51 -> 272
            52 -> 256
            53 -> 275
            54 -> 306
            55 -> 307
            56 -> 308
            57 -> 33
            58 -> 34
            59 -> 310
            60 -> 205
            61 -> 311
            62 -> 30
            63 -> 227
            64 -> 246
            65 -> 278
            66 -> 198
            67 -> 208
            68 -> 312
            69 -> 313
            70 -> 283
            71 -> 315
            72 -> 316
            // FUNCTIONAL_TRAINING (73 to 217) behaves like SIT_UPS, and so do BACK (75 to 318) and
            // LOWER_BODY (76 to 319). None of these universal codes has a reverse branch, so each
            // comes back as FREE_TRAINING.
            73 -> 217
            74 -> 215
            75 -> 318
            76 -> 319
            77 -> 338
            78 -> 203
            79 -> 214
            // 80 is skipped, matching the gap between WEIGHTLIFTING (79) and BELLY_DANCE (81).
            81 -> 321
            82 -> 204
            83 -> 218
            84 -> 322
            85 -> 323
            86 -> 324
            87 -> 224
            88 -> 219
            89 -> 268
            90 -> 220
            91 -> 221
            92 -> 243
            93 -> 212
            94 -> 222
            95 -> 223
            96 -> 269
            97 -> 225
            98 -> 326
            99 -> 23
            100 -> 237
            101 -> 235
            102 -> 233
            103 -> 238
            104 -> 236
            105 -> 328
            106 -> 249
            107 -> 329
            108 -> 232
            109 -> 259
            // 110 and 111 are likewise unassigned and fall to the else branch.
            112 -> 248
            113 -> 202
            114 -> 330
            115 -> 331
            116 -> 211
            117 -> 226
            118 -> 250
            119 -> 337
            120 -> 332
            121 -> 333
            122 -> 251
            123 -> 334
            124 -> 253
            125 -> 335
            126 -> 247
            127 -> 336
            else -> 8
        }
    }

    /**
     * Converts activity type from universal format to Smart1 device format.
     * @param technosType The universal activity type code
     * @return The activity type code for Smart1 device (free training for unknown types)
     */
    fun convertTechnosTypeToSmart1Type(technosType: Int): Int {
        // Universal codes with no branch return FREE_TRAINING (18), and this includes the forward
        // table's own fallback 8. Because 277 also maps to FREE_TRAINING explicitly, a result of
        // 18 does not tell a caller whether the input was recognised.
        return when (technosType) {
            // Results are named constants, so their numbers come from CRPSmart1ActivityType.
            // Changing a constant there changes what this table returns but not the literal keys
            // the forward table accepts.
            1 -> CRPSmart1ActivityType.WALKING
            2 -> CRPSmart1ActivityType.RUNNING
            3 -> CRPSmart1ActivityType.BIKE
            4 -> CRPSmart1ActivityType.HIKING
            6 -> CRPSmart1ActivityType.ROCK_CLIMBING
            10 -> CRPSmart1ActivityType.SPINNING
            18 -> CRPSmart1ActivityType.YOGA
            21 -> CRPSmart1ActivityType.BASKETBALL
            22 -> CRPSmart1ActivityType.FOOTBALL
            23 -> CRPSmart1ActivityType.VOLLEYBALL
            24 -> CRPSmart1ActivityType.TENNIS
            29 -> CRPSmart1ActivityType.DANCING
            30 -> CRPSmart1ActivityType.PILATES
            31 -> CRPSmart1ActivityType.ELLIPTICAL_MACHINE
            32 -> CRPSmart1ActivityType.ROWING_MACHINE
            33 -> CRPSmart1ActivityType.STAIR_CLIMBER
            34 -> CRPSmart1ActivityType.STAIR_CLIMBING
            54 -> CRPSmart1ActivityType.POOL_SWIMMING
            75 -> CRPSmart1ActivityType.WATER_POLO
            187 -> CRPSmart1ActivityType.OTHER_WATER_SPORTS
            198 -> CRPSmart1ActivityType.CROSS_TRAINING
            200 -> CRPSmart1ActivityType.INDOOR_RUNNING
            201 -> CRPSmart1ActivityType.INDOOR_WALKING
            202 -> CRPSmart1ActivityType.SNOWMOBILE
            203 -> CRPSmart1ActivityType.HIIT
            204 -> CRPSmart1ActivityType.BALLET
            205 -> CRPSmart1ActivityType.CORE_TRAINING
            207 -> CRPSmart1ActivityType.GYM
            208 -> CRPSmart1ActivityType.AEROBICS
            210 -> CRPSmart1ActivityType.ARTISTIC_SWIMMING
            211 -> CRPSmart1ActivityType.SLEDDING
            212 -> CRPSmart1ActivityType.JUDO
            214 -> CRPSmart1ActivityType.WEIGHTLIFTING
            215 -> CRPSmart1ActivityType.SQUAT
            216 -> CRPSmart1ActivityType.JUMP_ROPE
            218 -> CRPSmart1ActivityType.ZUMBA
            219 -> CRPSmart1ActivityType.BOXING
            220 -> CRPSmart1ActivityType.MARTIAL_ARTS
            221 -> CRPSmart1ActivityType.TAI_CHI
            222 -> CRPSmart1ActivityType.TAEKWONDO
            223 -> CRPSmart1ActivityType.KARATE
            224 -> CRPSmart1ActivityType.JAZZ_DANCE
            225 -> CRPSmart1ActivityType.FENCING
            226 -> CRPSmart1ActivityType.ARCHERY
            227 -> CRPSmart1ActivityType.GYMNASTICS
            229 -> CRPSmart1ActivityType.SNORKELING
            230 -> CRPSmart1ActivityType.FINSWIMMING
            231 -> CRPSmart1ActivityType.BOWLING
            232 -> CRPSmart1ActivityType.BEACH_VOLLEYBALL
            233 -> CRPSmart1ActivityType.TABLE_TENNIS
            235 -> CRPSmart1ActivityType.HOCKEY
            236 -> CRPSmart1ActivityType.SQUASH
            237 -> CRPSmart1ActivityType.SOFTBALL
            238 -> CRPSmart1ActivityType.HANDBALL
            240 -> CRPSmart1ActivityType.BASEBALL
            241 -> CRPSmart1ActivityType.PADDLE_BOARD
            243 -> CRPSmart1ActivityType.MUAY_THAI
            244 -> CRPSmart1ActivityType.POWERBOATING
            246 -> CRPSmart1ActivityType.STRETCHING
            247 -> CRPSmart1ActivityType.ATHLETICS
            248 -> CRPSmart1ActivityType.OTHER_WINTER_SPORTS
            249 -> CRPSmart1ActivityType.SHUTTLECOCK
            250 -> CRPSmart1ActivityType.DARTS
            251 -> CRPSmart1ActivityType.HOUSE_RIDING
            253 -> CRPSmart1ActivityType.FISHING
            256 -> CRPSmart1ActivityType.ROLLER_SKATING
            259 -> CRPSmart1ActivityType.SEPAK_TAKRAW
            261 -> CRPSmart1ActivityType.KITE_SURFING
            263 -> CRPSmart1ActivityType.KABADDI
            265 -> CRPSmart1ActivityType.KAYAKING
            267 -> CRPSmart1ActivityType.GOLF
            268 -> CRPSmart1ActivityType.WRESTLING
            269 -> CRPSmart1ActivityType.KICKBOXING
            270 -> CRPSmart1ActivityType.ROWING
            271 -> CRPSmart1ActivityType.MOUNTAINEERING
            272 -> CRPSmart1ActivityType.SKATEBOARDING
            273 -> CRPSmart1ActivityType.WATER_SKIING
            274 -> CRPSmart1ActivityType.RAFTING
            275 -> CRPSmart1ActivityType.PARKOUR
            // 277 is what the forward table gives for device code 18, so free training survives a
            // round trip through this branch rather than through the fallback.
            277 -> CRPSmart1ActivityType.FREE_TRAINING
            278 -> CRPSmart1ActivityType.STRENGTH
            281 -> CRPSmart1ActivityType.BEACH_FUNCTIONAL_TRAINING
            282 -> CRPSmart1ActivityType.OPEN_WATER_SWIM
            283 -> CRPSmart1ActivityType.BARBELL
            284 -> CRPSmart1ActivityType.SKIING
            295 -> CRPSmart1ActivityType.RUGBY
            304 -> CRPSmart1ActivityType.BADMINTON
            305 -> CRPSmart1ActivityType.SAILING
            306 -> CRPSmart1ActivityType.ATV
            307 -> CRPSmart1ActivityType.PARAGLIDING
            308 -> CRPSmart1ActivityType.TRIATHLON
            309 -> CRPSmart1ActivityType.TRAIL_RUNNING
            310 -> CRPSmart1ActivityType.STEPPER
            311 -> CRPSmart1ActivityType.FLEXIBILITY
            312 -> CRPSmart1ActivityType.PHYSICAL_TRAINING
            313 -> CRPSmart1ActivityType.WALL_BALL
            314 -> CRPSmart1ActivityType.DUMBBELLS
            315 -> CRPSmart1ActivityType.DEADLIFT
            316 -> CRPSmart1ActivityType.UPPER_BODY
            321 -> CRPSmart1ActivityType.BELLY_DANCE
            322 -> CRPSmart1ActivityType.LATIN_DANCE
            323 -> CRPSmart1ActivityType.STREET_DANCE
            324 -> CRPSmart1ActivityType.FOLK_DANCE
            326 -> CRPSmart1ActivityType.KENDO
            327 -> CRPSmart1ActivityType.CRICKET
            328 -> CRPSmart1ActivityType.BILLIARDS
            329 -> CRPSmart1ActivityType.BEACH_SOCCER
            330 -> CRPSmart1ActivityType.ICE_HOCKEY
            331 -> CRPSmart1ActivityType.BOBSLEIGH
            332 -> CRPSmart1ActivityType.HULA_HOOP
            333 -> CRPSmart1ActivityType.KITE_FLYING
            334 -> CRPSmart1ActivityType.FRISBEE
            335 -> CRPSmart1ActivityType.EQUESTRIAN_SPORTS
            336 -> CRPSmart1ActivityType.AUTO_RACING
            337 -> CRPSmart1ActivityType.TUG_OF_WAR
            // 338 is the highest universal code listed here; the forward table maps ABS (77) to
            // it.
            338 -> CRPSmart1ActivityType.ABS
            else -> CRPSmart1ActivityType.FREE_TRAINING
        }
    }
}
