/*
 * Defines fixed integer codes for activity sports and, separately, for swimming stroke styles, as
 * public static final fields that other code reads directly. The sport codes are unique but
 * neither dense nor in order. Values such as 5, 7, 11, 287, 320 and 325 have no name, and some
 * entries sit out of sequence, such as beach tennis at 75 among the 230s and abdomen training at
 * 338 before belly dance at 321. The stroke codes 0 to 4 reuse values also held by sport codes, so
 * a number means nothing without knowing which field it came from.
 */
package com.reactlibrary;

/**
 * Holds only constants and has no state or methods. Each field is a compile-time constant, so any
 * class that reads one gets the value fixed into it, and renumbering a code means rebuilding every
 * reader. A new sport code must pick a value not already used anywhere in the list, since the
 * entries are not sorted and a clash would not be obvious by looking at neighbours.
 */
public class TechnosActivityType {
	/**
	 * Walking takes the lowest sport code, 1. No sport constant uses 0, which only the medley
	 * stroke style below holds.
	 */
	public static final int SPORT_TYPE_WALK = 1;

	// Running.
	public static final int SPORT_TYPE_RUN = 2;

	// Cycling.
	public static final int SPORT_TYPE_CYCLING = 3;

	// Hiking.
	public static final int SPORT_TYPE_HIKING = 4;

    // Climb.
    public static final int SPORT_TYPE_CLIMB = 6;

	// Fitness.
	public static final int SPORT_TYPE_FITNESS = 9;

	// Other.
	public static final int SPORT_TYPE_OTHER = 8;

	// Spinning.
	public static final int SPORT_TYPE_SPINNING = 10;

	// Treadmill.
	public static final int SPORT_TYPE_TREADMILL = 12;


    // Yoga.
    public static final int SPORT_TYPE_YOGA = 18;

	// Basketball.
	public static final int SPORT_TYPE_BASKETBALL = 21;

	// Soccer.
	public static final int SPORT_TYPE_SOCCER = 22;

	// Volleyball.
	public static final int SPORT_TYPE_VOLLEYBALL = 23;

	// Tennisball.
	public static final int SPORT_TYPE_TENNISBALL = 24;


	// Dancing.
	public static final int SPORT_TYPE_DANCING = 29;

	// Pilates.
	public static final int SPORT_TYPE_PILATES = 30;

	// Elliptical machine.
	public static final int SPORT_TYPE_ELLIPTICAL_MACHINE = 31;

	// Rowing.
	public static final int SPORT_TYPE_ROWING = 32;
	
	// Stair climber machine.
	public static final int SPORT_TYPE_STAIR_CLIMBER = 33;

	// Stair climbing.
	public static final int SPORT_TYPE_STAIR_CLIMBING = 34;

	// Pool swimming.
	public static final int SPORT_TYPE_POOL_SWIMMING = 54;

	// Sea swimming.
	public static final int SPORT_TYPE_SEA_SWIMMING = 55;

	// Surf.
	public static final int SPORT_TYPE_SURF = 170;

	// Footvolley.
	public static final int SPORT_TYPE_FOOTVOLLEY = 187;

	// Stand up paddle.
	public static final int SPORT_TYPE_SUP = 188;

	// Crossfit.
	public static final int SPORT_TYPE_CROSSFIT = 198;
	
	// Treadmill running.
	public static final int SPORT_TYPE_TREADMILL_RUNNING = 200;

	// Treadmill walking.
	public static final int SPORT_TYPE_TREADMILL_WALK = 201;

	// Acrobatic tissue.
	public static final int SPORT_TYPE_ACROBATIC_TISSUE = 202;

	// HIIT.
	public static final int SPORT_TYPE_HIIT = 203;

	// Ballet.
	public static final int SPORT_TYPE_BALLET = 204;

	// Core training.
	public static final int SPORT_TYPE_CORE_TRAINING = 205;

	// Abdominal.
	public static final int SPORT_TYPE_ABDOMINAL = 206;

	// Gym workout.
	public static final int SPORT_TYPE_GYM_WORKOUT = 207;


	// Aerobics.
	public static final int SPORT_TYPE_AEROBICS = 208;

	// Slackline.
	public static final int SPORT_TYPE_SLACKLINE = 209;

	// Krav Maga.
	public static final int SPORT_TYPE_KRAV_MAGA = 210;

	// Capoeira.
	public static final int SPORT_TYPE_CAPOEIRA = 211;

	// Judo.
	public static final int SPORT_TYPE_JUDO = 212;

	// Pull up.
	public static final int SPORT_TYPE_PULL_UP = 213;

	// Weightlifting.
	public static final int SPORT_TYPE_WEIGHTLIFTING = 214;

	// Squat.
	public static final int SPORT_TYPE_SQUAT = 215;

	// Jump rope.
	public static final int SPORT_TYPE_JUMP_ROPE = 216;

	// Functional training.
	public static final int SPORT_TYPE_FUNCTIONAL_TRAINING = 217;

	// Zumba.
	public static final int SPORT_TYPE_ZUMBA = 218;

	// Boxing.
	public static final int SPORT_TYPE_BOXING = 219;

	// Martial arts.
	public static final int SPORT_TYPE_MARTIAL_ARTS = 220;

	// Tai chi.
	public static final int SPORT_TYPE_TAI_CHI = 221;

	// Taekwondo.
	public static final int SPORT_TYPE_TAEKWONDO = 222;

	// Karate.
	public static final int SPORT_TYPE_KARATE = 223;

	// JAZZ.
	public static final int SPORT_TYPE_JAZZ = 224;

	// Fencing.
	public static final int SPORT_TYPE_FENCING = 225;

	// Archery.
	public static final int SPORT_TYPE_ARCHERY = 226;

	// Gymnastics.
	public static final int SPORT_TYPE_GYMNASTICS = 227;

	// Sailling.
	public static final int SPORT_TYPE_SAILLING = 228;

	// Parallel bars.
	public static final int SPORT_TYPE_PARALLEL_BARS = 229;

	// Shot put.
	public static final int SPORT_TYPE_SHOT_PUT = 230;

	// Bowling.
	public static final int SPORT_TYPE_BOWLING = 231;

	// Beach volley.
	public static final int SPORT_TYPE_BEACH_VOLLEY = 232;

	// Table tennis.
	public static final int SPORT_TYPE_TABLE_TENNIS = 233;

	// Frescoball.
	public static final int SPORT_TYPE_FRESCOBALL = 234;

	// Beach tennis.
	public static final int SPORT_TYPE_BEACH_TENNIS = 75;

	// Hockey.
	public static final int SPORT_TYPE_HOCKEY = 235;

	// Squash.
	public static final int SPORT_TYPE_SQUASH = 236;

	// Softball.
	public static final int SPORT_TYPE_SOFTBALL = 237;

	// Handball.
	public static final int SPORT_TYPE_HANDBALL = 238;

	// Motocross.
	public static final int SPORT_TYPE_MOTOCROSS = 239;

	// Baseball.
	public static final int SPORT_TYPE_BASEBALL = 240;

	// Futsal.
	public static final int SPORT_TYPE_FUTSAL = 241;

	// Synchronized swimming.
	public static final int SPORT_TYPE_SYNC_SWIM = 242;

	// Muay thai.
	public static final int SPORT_TYPE_MUAY_THAI = 243;

	// Tap dance.
	public static final int SPORT_TYPE_TAP_DANCE = 244;

	// Stretching.
	public static final int SPORT_TYPE_STRETCHING = 246;

	// Breakdance.
	public static final int SPORT_TYPE_BREAKDANCE = 245;

	// Athletics.
	public static final int SPORT_TYPE_ATHLETICS = 247;

	// Altinha.
	public static final int SPORT_TYPE_ALTINHA = 248;

	// Shuttlecock.
	public static final int SPORT_TYPE_SHUTTLECOCK = 249;

	// Darts.
	public static final int SPORT_TYPE_DARTS = 250;

	// Horse riding.
	public static final int SPORT_TYPE_HORSE_RIDING = 251;

	// Bocce.
	public static final int SPORT_TYPE_BOCCE = 252;

	// Fishing.
	public static final int SPORT_TYPE_FISHING = 253;

	// Foil surfing.
	public static final int SPORT_TYPE_FOIL_SURFING = 254;

	// Jui-jitsu.
	public static final int SPORT_TYPE_JUI_JITSU = 255;

	// Skating.
	public static final int SPORT_TYPE_SKATING = 256;

	// Snow boarding.
	public static final int SPORT_TYPE_SNOW_BOARDING = 257;

	// Alpine skiing.
	public static final int SPORT_TYPE_ALPINE_SKIING = 258;

	// Athletic march.
	public static final int SPORT_TYPE_ATHLETIC_MARCH = 259;

	// Beach function.
	public static final int SPORT_TYPE_BEACH_FUNCTION = 260;

	// Obstacle race.
	public static final int SPORT_TYPE_OBSTACLE_RACE = 261;

	// Relay race.
	public static final int SPORT_TYPE_RELAY_RACE = 262;

	// Pole dance.
	public static final int SPORT_TYPE_POLE_DANCE = 263;

	// Windsurfing.
	public static final int SPORT_TYPE_WINDSURFING = 264;

	// Kayaking.
	public static final int SPORT_TYPE_KAYAKING = 265;

	// Wakeboard.
	public static final int SPORT_TYPE_WAKEBOARD = 266;

	// Golf.
	public static final int SPORT_TYPE_GOLF = 267;

	// Wrestling.
	public static final int SPORT_TYPE_WRESTLING = 268;

	// Kickboxing.
	public static final int SPORT_TYPE_KICKBOXING = 269;

	// Kung Fu.
	public static final int SPORT_TYPE_KUNG_FU = 270;

	// Mountaineering.
	public static final int SPORT_TYPE_MOUNTAINEERING = 271;
	
	// Skateboarding.
	public static final int SPORT_TYPE_SKATEBOARDING = 272;

	// Rappel.
	public static final int SPORT_TYPE_RAPPEL = 273;

	// American football.
	public static final int SPORT_TYPE_AMERICAN_FOOTBALL = 274;
	
	// Parkour.
	public static final int SPORT_TYPE_PARKOUR = 275;

	// BMX.
	public static final int SPORT_TYPE_BMX = 276;

	// Free training.
	public static final int SPORT_TYPE_FREE_TRAINING = 277;

	// Strength training.
	public static final int SPORT_TYPE_STRENGTH_TRAINING = 278;

	// Artistic gymnastics.
	public static final int SPORT_TYPE_ARTISTIC_GYMNASTICS = 279;

	// Jump.
	public static final int SPORT_TYPE_JUMP = 280;

	// Beach functional training.
	public static final int SPORT_TYPE_BEACH_FUNCTIONAL_TRAINING = 281;
   
   // MMA.
   public static final int SPORT_TYPE_MMA = 282;

   // Bar exercise.
   public static final int SPORT_TYPE_BAR_EXERCISE = 283;

   // Jiu-jitsu.
   public static final int SPORT_TYPE_JIU_JITSU = 284;

   // Hip hop.
   public static final int SPORT_TYPE_HIP_HOP = 285;

   // Speed skating.
   public static final int SPORT_TYPE_SPEED_SKATING = 286;

   // Trampoline
   public static final int SPORT_TYPE_TRAMPOLINE = 288;

   // Sandboard.
   public static final int SPORT_TYPE_SANDBOARD = 289;

   // Skinboarding.
   public static final int SPORT_TYPE_SKINBOARDING = 290;

   // Sand soccer.
   public static final int SPORT_TYPE_SAND_SOCCER = 291;

   // Kickups
   public static final int SPORT_TYPE_KICK_UPS = 292;

   // Step.
   public static final int SPORT_TYPE_STEP = 293;

   // Polo.
   public static final int SPORT_TYPE_POLO = 294;

   // Rugby.
   public static final int SPORT_TYPE_RUGBY = 295;

   // Calisthenics.
   public static final int SPORT_TYPE_CALISTHENICS = 296;

   // Hawaiian canoe.
   public static final int SPORT_TYPE_HAWAIIAN_CANOE = 297;

   // Kitesurfing.
   public static final int SPORT_TYPE_KITESURFING = 298;

   // Rafting.
   public static final int SPORT_TYPE_RAFTING = 299;

   // Skiing.
   public static final int SPORT_TYPE_SKIING = 300;

   // Bodyboarding.
   public static final int SPORT_TYPE_BODYBOARDING = 301;

   // Downhill.
   public static final int SPORT_TYPE_DOWN_HILL = 302;

   // Mountain cycling.
   public static final int SPORT_TYPE_MOUNTAIN_CYCLING = 303;

   // Badminton.
   public static final int SPORT_TYPE_BADMINTON = 304;

   // Sailing
   public static final int SPORT_TYPE_SAILING = 305;

   // ATV.
   public static final int SPORT_TYPE_ATV = 306;

   // Paragliding.
   public static final int SPORT_TYPE_PARAGLIDING = 307;

   // Triathlon.
   public static final int SPORT_TYPE_TRIATHLON = 308;
   
   // Trail running.
	public static final int SPORT_TYPE_TRAIL_RUNNING = 309;

	// Stepper.
	public static final int SPORT_TYPE_STEPPER = 310;

	// Flexibility.
	public static final int SPORT_TYPE_FLEXIBILITY = 311;

	// Physical training.
	public static final int SPORT_TYPE_PHYSICAL_TRAINING = 312;

	// Wall ball.
	public static final int SPORT_TYPE_WALL_BALL = 313;

	// Dumbbells.
	public static final int SPORT_TYPE_DUMBBELLS = 314;

	// Deadlift.
	public static final int SPORT_TYPE_DEADLIFT = 315;

	// Upper body.
	public static final int SPORT_TYPE_UPPER_BODY = 316;

	// Burpee.
	public static final int SPORT_TYPE_BURPEE = 317;
	
	// Back.
	public static final int SPORT_TYPE_BACK = 318;
	
	// Lower body.
	public static final int SPORT_TYPE_LOWER_BODY = 319;

	// Abdomen training.
	public static final int SPORT_TYPE_ABDOMEN_TRAINING = 338;

	// Belly dance.
	public static final int SPORT_TYPE_BELLY_DANCE = 321;
	
   // Latin dance.
   public static final int SPORT_TYPE_LATIN_DANCE = 322;

   // Street dance.
   public static final int SPORT_TYPE_STREET_DANCE = 323;

   // Folk dance.
    public static final int SPORT_TYPE_FOLK_DANCE = 324;

    // Kendo.
    public static final int SPORT_TYPE_KENDO = 326;

    // Cricket.
    public static final int SPORT_TYPE_CRICKET = 327;

    // Billiards.
    public static final int SPORT_TYPE_BILLIARDS = 328;

   // Beach soccer.
   public static final int SPORT_TYPE_BEACH_SOCCER = 329;

   // Mobility.
   public static final int SPORT_TYPE_MOBILITY = 330;

   // Embaixadinha.
   public static final int SPORT_TYPE_EMBAIXADINHA = 331;

   // Hula hoop.
   public static final int SPORT_TYPE_HULA_HOOP = 332;

    /**
     * Kite flying starts a run of five uncommented codes, 333 to 337, that continue straight on
     * from hula hoop at 332 without a gap.
     */
    public static final int SPORT_TYPE_KITE_FLYING = 333;

    /**
     * Frisbee, 334, one above kite flying. Every value in this class is taken once, so adding a
     * sport between these two would need a fresh number elsewhere.
     */
    public static final int SPORT_TYPE_FRISBEE = 334;

    /**
     * Equestrian, 335, is a separate code from horse riding at 251, so a comparison on the value
     * never treats the two as the same sport.
     */
    public static final int SPORT_TYPE_EQUESTRIAN = 335;

    /**
     * Motorsport, 336, is distinct from motocross at 239 and ATV at 306.
     */
    public static final int SPORT_TYPE_MOTORSPORT = 336;

    /**
     * Tug of war, 337, closes the run. The next value, 338, is not here but further up as abdomen
     * training, which is why keepy uppie below skips to 339.
     */
    public static final int SPORT_TYPE_TUG_OF_WAR = 337;

	/**
	 * Keepy uppie, 339, is the highest sport code in the class. It has its own value apart from
	 * kick-ups at 292 and embaixadinha at 331, so each code still maps back to exactly one name.
	 */
	public static final int SPORT_TYPE_KEEPY_UPPIE = 339;

	// Swimming Stroke Style Type.
	public static final int SWIMMING_STROKE_STYLE_TYPE_MEDLEY = 0;

	/**
	 * Freestyle, 1. The stroke codes run densely from 0 to 4, and this value equals the walking
	 * sport code, so a stroke style must be read from its own field and never compared with the
	 * sport constants.
	 */
	public static final int SWIMMING_STROKE_STYLE_TYPE_FREE_STYLE = 1;

	/**
	 * Breaststroke, 2, is the same number as the running sport code.
	 */
	public static final int SWIMMING_STROKE_STYLE_TYPE_BREASTSTROKE = 2;

	/**
	 * Backstroke, 3, is also the value of the cycling sport code.
	 */
	public static final int SWIMMING_STROKE_STYLE_TYPE_BACKSTROKE = 3;

	/**
	 * Butterfly, 4, is the highest stroke code, so a value outside 0 to 4 matches none of the
	 * named stroke styles.
	 */
	public static final int SWIMMING_STROKE_STYLE_TYPE_BUTTERFLY = 4;
}
