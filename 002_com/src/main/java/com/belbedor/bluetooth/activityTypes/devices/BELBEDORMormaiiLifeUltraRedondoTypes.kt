/*
 * Translates activity type codes between the device numbering and the technos numbering with two
 * hand-written tables that mirror each other entry for entry. A mapped code therefore survives a
 * round trip: device 3 becomes technos 216, and 216 becomes device 3. Codes missing from a table
 * take its fallback, and the two fallbacks also pair up: technos 8 has no row in
 * convertTechnosTypeToUltraRedondoType and yields 113, while device 113 has no row here and yields
 * 8.
 */
package com.belbedor.bluetooth.activityTypes.devices

class BELBEDORMormaiiLifeUltraRedondoTypes {

    /**
     * Device codes run from 1 to 115 with gaps. Codes 15, 16, 24, 40, 43, 82 and 113 have no row,
     * so each returns 8, and they cannot be told apart after conversion. When a row is added or
     * changed, the reverse table below must change with it, or round trips break.
     */
    fun convertMormaiiLifeUltraRedondoTypeToTechnosType(deviceType: Int): Int {
        return when (deviceType) {
            1 -> 2
            2 -> 3
            3 -> 216
            4 -> 54
            5 -> 234
            6 -> 75
            7 -> 24
            8 -> 271
            9 -> 273
            10 -> 21
            11 -> 22
            12 -> 240
            13 -> 23
            14 -> 255
            17 -> 29
            18 -> 10
            19 -> 18
            20 -> 239
            21 -> 279
            22 -> 227
            23 -> 299
            25 -> 277
            26 -> 201
            27 -> 200
            28 -> 9
            29 -> 293
            30 -> 294
            31 -> 31
            32 -> 248
            33 -> 224
            34 -> 219
            35 -> 1
            36 -> 4
            37 -> 300
            38 -> 235
            39 -> 222
            41 -> 32
            42 -> 262
            44 -> 247
            45 -> 290
            46 -> 223
            47 -> 209
            48 -> 278
            49 -> 30
            50 -> 214
            51 -> 217
            52 -> 259
            53 -> 230
            54 -> 246
            55 -> 263
            56 -> 218
            57 -> 285
            58 -> 268
            59 -> 204
            60 -> 241
            61 -> 220
            62 -> 33
            63 -> 238
            64 -> 339
            65 -> 236
            66 -> 269
            67 -> 289
            68 -> 257
            69 -> 270
            70 -> 274
            71 -> 243
            72 -> 291
            73 -> 288
            74 -> 295
            75 -> 267
            76 -> 244
            77 -> 302
            78 -> 303
            79 -> 245
            80 -> 205
            81 -> 256
            83 -> 208
            84 -> 206
            85 -> 211
            86 -> 260
            87 -> 301
            88 -> 282
            89 -> 225
            90 -> 237
            91 -> 210
            92 -> 229
            93 -> 286
            94 -> 242
            95 -> 266
            96 -> 233
            97 -> 203
            98 -> 228
            99 -> 212
            100 -> 232
            101 -> 272
            102 -> 254
            103 -> 265
            104 -> 275
            105 -> 297
            106 -> 170
            107 -> 298
            108 -> 213
            109 -> 187
            110 -> 264
            111 -> 6
            112 -> 280
            114 -> 188
            115 -> 261
            // Unmapped device types fall back to the generic technos type
            else -> 8
        }
    }

    /**
     * The input is a technos code and the result is a device code. A
     * technos code that no row lists, such as 8 or 5, returns 113. Every result here is a key of
     * the forward table and vice versa, so converting back restores any listed technos code.
     */
    fun convertTechnosTypeToUltraRedondoType(technosType: Int): Int {
        return when (technosType) {
            2 -> 1
            3 -> 2
            216 -> 3
            54 -> 4
            234 -> 5
            75 -> 6
            24 -> 7
            271 -> 8
            273 -> 9
            21 -> 10
            22 -> 11
            240 -> 12
            23 -> 13
            255 -> 14
            29 -> 17
            10 -> 18
            18 -> 19
            239 -> 20
            279 -> 21
            227 -> 22
            299 -> 23
            277 -> 25
            201 -> 26
            200 -> 27
            9 -> 28
            293 -> 29
            294 -> 30
            // This code is the same in both numberings, but it still needs its row, because a
            // missing code would fall back to 113.
            31 -> 31
            248 -> 32
            224 -> 33
            219 -> 34
            1 -> 35
            4 -> 36
            300 -> 37
            235 -> 38
            222 -> 39
            32 -> 41
            262 -> 42
            247 -> 44
            290 -> 45
            223 -> 46
            209 -> 47
            278 -> 48
            30 -> 49
            214 -> 50
            217 -> 51
            259 -> 52
            230 -> 53
            246 -> 54
            263 -> 55
            218 -> 56
            285 -> 57
            268 -> 58
            204 -> 59
            241 -> 60
            220 -> 61
            33 -> 62
            238 -> 63
            339 -> 64
            236 -> 65
            269 -> 66
            289 -> 67
            257 -> 68
            270 -> 69
            274 -> 70
            243 -> 71
            291 -> 72
            288 -> 73
            295 -> 74
            267 -> 75
            244 -> 76
            302 -> 77
            303 -> 78
            245 -> 79
            205 -> 80
            256 -> 81
            208 -> 83
            206 -> 84
            211 -> 85
            260 -> 86
            301 -> 87
            282 -> 88
            225 -> 89
            237 -> 90
            210 -> 91
            229 -> 92
            286 -> 93
            242 -> 94
            266 -> 95
            233 -> 96
            203 -> 97
            228 -> 98
            212 -> 99
            232 -> 100
            272 -> 101
            254 -> 102
            265 -> 103
            275 -> 104
            297 -> 105
            170 -> 106
            298 -> 107
            213 -> 108
            187 -> 109
            264 -> 110
            6 -> 111
            280 -> 112
            188 -> 114
            261 -> 115
            // Unmapped technos types fall back to the generic device type
            else -> 113
        }
    }

}
