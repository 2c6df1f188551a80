/*
 * Defines the Smart1 device's integer activity codes as compile-time constants grouped by sport
 * family. The values, not the names, form the contract: CRPSmart1ActivityMapper's forward table
 * matches these numbers as raw literals and its reverse table returns these constants. Both
 * therefore depend on each value staying as written. All codes lie between 0 and 127, with 30–34,
 * 80, 110 and 111 left unassigned.
 */
package com.lorsalio.bluetooth.activitytypes.devices

/**
 * Smart1 activity type system - activity types supported by Smart1 device format.
 */
object CRPSmart1ActivityType {
    // Basic activity types
    const val WALKING: Int = 0             // Walking
    /**
     * Being const val, each value is inlined at its use sites, so a changed number takes effect
     * only in code that is recompiled against it.
     */
    const val RUNNING: Int = 1             // Running
    const val BIKE: Int = 2                // Biking
    const val JUMP_ROPE: Int = 3           // Skipping
    const val BADMINTON: Int = 4           // Badminton
    const val BASKETBALL: Int = 5          // Basketball
    const val FOOTBALL: Int = 6            // Football
    const val POOL_SWIMMING: Int = 7       // Pool swimming
    const val MOUNTAINEERING: Int = 8      // Mountaineering
    const val TENNIS: Int = 9              // Tennis
    const val RUGBY: Int = 10              // Rugby
    const val GOLF: Int = 11               // Golf
    const val YOGA: Int = 12               // Yoga
    const val GYM: Int = 13                // Gym
    const val DANCING: Int = 14            // Dancing
    const val BASEBALL: Int = 15           // Baseball
    const val ELLIPTICAL_MACHINE: Int = 16 // Elliptical machine
    const val SPINNING: Int = 17           // Spinning (Indoor cycling)
    /**
     * Also the reverse mapper's fallback for any universal code it does not list, so 18 can mean a
     * real free-training session or an unmatched code.
     */
    const val FREE_TRAINING: Int = 18      // Free training
    const val ROWING_MACHINE: Int = 19     // Rowing machine
    const val TRAIL_RUNNING: Int = 20      // Trail running
    const val SKIING: Int = 21             // Skiing
    const val BOWLING: Int = 22            // Bowling
    const val DUMBBELLS: Int = 23          // Dumbbells
    /**
     * The forward table sends 24 to 206, but no reverse branch returns SIT_UPS, so converting from
     * the universal side never produces this value.
     */
    const val SIT_UPS: Int = 24            // Sit-ups
    const val HIKING: Int = 25             // Hiking

    /**
     * 26–29 continue the basic run, and the next assigned value is 35. The unused 30–34 are
     * treated as unknown by the forward mapper.
     */
    const val INDOOR_WALKING: Int = 26     // Indoor walking
    const val INDOOR_RUNNING: Int = 27     // Indoor running
    const val CRICKET: Int = 28            // Cricket
    const val KABADDI: Int = 29            // Kabaddi

    // Water sports
    const val SAILING: Int = 35            // Sailing
    const val WATER_POLO: Int = 36         // Water polo
    const val OTHER_WATER_SPORTS: Int = 37 // Other water sports
    /**
     * Declared ahead of PADDLE_BOARD although its value is higher; declaration order has no
     * effect, only the number matters.
     */
    const val WATER_SKIING: Int = 39       // Water skiing
    const val PADDLE_BOARD: Int = 38       // Paddle board
    const val KAYAKING: Int = 40           // Kayaking
    const val RAFTING: Int = 41            // Rafting
    const val ROWING: Int = 42             // Rowing boat
    const val POWERBOATING: Int = 43       // Powerboating
    /**
     * 44 and 46 bracket BEACH_FUNCTIONAL_TRAINING (45), which is declared under its own heading
     * below.
     */
    const val FINSWIMMING: Int = 44        // Finswimming
    const val ARTISTIC_SWIMMING: Int = 46  // Artistic swimming
    const val SNORKELING: Int = 47         // Snorkeling
    const val KITE_SURFING: Int = 48       // Kite surfing
    const val OPEN_WATER_SWIM: Int = 49    // Open water swim

    // Beach sports
    const val BEACH_FUNCTIONAL_TRAINING: Int = 45

    // Outdoor sports
    const val ROCK_CLIMBING: Int = 50      // Rock climbing
    const val SKATEBOARDING: Int = 51      // Skateboarding
    const val ROLLER_SKATING: Int = 52     // Roller skating
    const val PARKOUR: Int = 53            // Parkour

    /**
     * 54–58 sit under no heading of their own but continue the numbering after the outdoor group.
     */
    const val ATV: Int = 54                // All Terrain Vehicle (ATV)
    const val PARAGLIDING: Int = 55        // Paragliding
    const val TRIATHLON: Int = 56          // Triathlon
    const val STAIR_CLIMBER: Int = 57      // Stair climber
    const val STAIR_CLIMBING: Int = 58     // Stair climbing

    // Fitness/Strength
    const val STEPPER: Int = 59            // Stepper
    const val CORE_TRAINING: Int = 60      // Core training
    const val FLEXIBILITY: Int = 61        // Flexibility
    const val PILATES: Int = 62            // Pilates
    const val GYMNASTICS: Int = 63         // Gymnastics
    const val STRETCHING: Int = 64         // Stretching
    const val STRENGTH: Int = 65           // Strength training

    const val CROSS_TRAINING: Int = 66     // Cross training
    const val AEROBICS: Int = 67           // Aerobics
    const val PHYSICAL_TRAINING: Int = 68  // Physical training
    const val WALL_BALL: Int = 69          // Wall ball
    const val BARBELL: Int = 70            // Barbell
    const val DEADLIFT: Int = 71           // Deadlift
    const val UPPER_BODY: Int = 72         // Upper body exercise
    /**
     * This code is read only by the forward mapper, going to 217, and the same holds for BACK
     * (318) and LOWER_BODY (319). The reverse mapper returns none of the three.
     */
    const val FUNCTIONAL_TRAINING: Int = 73 // Functional training
    const val SQUAT: Int = 74              // Squat
    const val BACK: Int = 75               // Back workout
    const val LOWER_BODY: Int = 76         // Lower body workout

    const val ABS: Int = 77                // Abs workout
    const val HIIT: Int = 78               // High Intensity Interval Training
    /**
     * 80 is left unassigned; the next value is BELLY_DANCE at 81.
     */
    const val WEIGHTLIFTING: Int = 79      // Weightlifting

    // Dance
    const val BELLY_DANCE: Int = 81        // Belly dance
    const val BALLET: Int = 82             // Ballet
    const val ZUMBA: Int = 83              // Zumba
    const val LATIN_DANCE: Int = 84        // Latin dance
    const val STREET_DANCE: Int = 85       // Street dance
    const val FOLK_DANCE: Int = 86         // Folk dance
    const val JAZZ_DANCE: Int = 87         // Jazz dance

    // Combat sports
    const val BOXING: Int = 88             // Boxing
    const val WRESTLING: Int = 89          // Wrestling
    const val MARTIAL_ARTS: Int = 90       // Martial arts
    const val TAI_CHI: Int = 91            // TaiChi
    const val MUAY_THAI: Int = 92          // Muay Thai
    const val JUDO: Int = 93               // Judo
    const val TAEKWONDO: Int = 94          // Taekwondo
    const val KARATE: Int = 95             // Karate
    const val KICKBOXING: Int = 96         // Kickboxing
    const val FENCING: Int = 97            // Fencing
    const val KENDO: Int = 98              // Kendo

    // Ball sports
    const val VOLLEYBALL: Int = 99         // Volleyball
    const val SOFTBALL: Int = 100          // Softball
    const val HOCKEY: Int = 101            // Hockey
    const val TABLE_TENNIS: Int = 102      // Table tennis
    const val HANDBALL: Int = 103          // Handball
    const val SQUASH: Int = 104            // Squash
    const val BILLIARDS: Int = 105         // Billiards
    const val SHUTTLECOCK: Int = 106       // Shuttlecocks
    const val BEACH_SOCCER: Int = 107      // Beach soccer
    const val BEACH_VOLLEYBALL: Int = 108  // Beach volleyball
    /**
     * 110 and 111 are unassigned; winter sports resume at 112.
     */
    const val SEPAK_TAKRAW: Int = 109      // Sepak Takraw

    // Winter sports
    const val OTHER_WINTER_SPORTS: Int = 112  // Other winter sports
    const val SNOWMOBILE: Int = 113        // Snowmobile
    const val ICE_HOCKEY: Int = 114        // Ice hockey
    const val BOBSLEIGH: Int = 115         // Bobsleigh
    const val SLEDDING: Int = 116          // Sledding

    // Leisure sports
    const val ARCHERY: Int = 117           // Archery
    const val DARTS: Int = 118             // Darts
    const val TUG_OF_WAR: Int = 119        // Tug of war
    const val HULA_HOOP: Int = 120         // Hula-hoop
    const val KITE_FLYING: Int = 121       // Kite flying
    /**
     * The forward mapper sends 122 to universal 251, whose reverse branch returns HOUSE_RIDING.
     */
    const val HOUSE_RIDING: Int = 122      // House riding
    const val FRISBEE: Int = 123           // Frisbee
    const val FISHING: Int = 124           // Fishing
    const val EQUESTRIAN_SPORTS: Int = 125 // Equestrian sports
    const val ATHLETICS: Int = 126         // Athletics
    /**
     * 127 is the highest code; the forward mapper returns 8 for anything larger.
     */
    const val AUTO_RACING: Int = 127       // Auto racing
}
