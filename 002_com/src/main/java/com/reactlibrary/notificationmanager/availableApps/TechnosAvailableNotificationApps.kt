/*
 * Defines a fixed catalog of notification sources as TechnosNotificationAppModel constants, plus
 * BUNDLE_ID_TO_APP_MAP, which resolves an Android package name to its constant. A caller that has
 * the package name of a posting app looks it up in the map and gets null for any name that is not
 * an exact, case-sensitive key. SMS, ALARM, OTHER, CALLS and MISSED_CALLS have empty packageNames
 * and no map key, so they can only be reached by direct reference. Object properties are
 * initialized top to bottom when the object is first used, so the map must stay below every
 * constant it names. Adding an app therefore takes a constant above the map and a map key for each
 * of its package names.
 */
package com.reactlibrary.notificationmanager.availableApps

/**
 * A Kotlin object, so every constant is a single shared instance built once; map lookups return
 * these same instances, and === comparison against a constant works.
 */
object TechnosAvailableNotificationApps {
    /**
     * A plain String rather than a model, so it carries no IDs and has no map key; code that
     * resolves apps through BUNDLE_ID_TO_APP_MAP never returns it.
     */
    val WHATSAPP_REGULAR_BUSINESS_COMBINED_SETTING = "WhatsApp / WBusiness"

    /**
     * In every constant in this object, companyID equals bands2PackageId (here both are 3), so
     * code that reads either field gets the same number.
     */
    val SMS = TechnosNotificationAppModel(
        packageID = 4,
        displayAppName = "SMS",
        packageNames = emptyList(),
        colorCodeFilter = 1,
        latestUsedChats = 1,
        companyID = 3,
        bands2PackageId = 3
    )

    /**
     * colorCodeFilter 128 here is the same value used by OTHER and by most apps from TUMBLR
     * onward, so that field alone cannot tell those entries apart.
     */
    val ALARM = TechnosNotificationAppModel(
        packageID = 14,
        displayAppName = "ALARM",
        packageNames = emptyList(),
        colorCodeFilter = 128,
        latestUsedChats = 14,
        companyID = 73,
        bands2PackageId = 73
    )

    /**
     * The only negative packageID in the catalog. Its companyID 4 is also used by MISSED_CALLS,
     * GOOGLE_MEET, UBER_EATS, RAPPI, GOOGLE_MAPS and DISCORD, so grouping by companyID puts all of
     * them together.
     */
    val OTHER = TechnosNotificationAppModel(
        packageID = -1,
        displayAppName = "OTHERS",
        packageNames = emptyList(),
        colorCodeFilter = 128,
        latestUsedChats = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * packageID, colorCodeFilter, companyID and bands2PackageId are all 0. latestUsedChats 24 is
     * shared with OTHER, MISSED_CALLS and the Google Chat to WeChat entries.
     */
    val CALLS = TechnosNotificationAppModel(
        packageID = 0,
        displayAppName = "CALLS",
        packageNames = emptyList(),
        colorCodeFilter = 0,
        latestUsedChats = 24,
        companyID = 0,
        bands2PackageId = 0
    )

    /**
     * Differs from CALLS by packageID, 6 against 0, but shares companyID 4 with OTHER, so only
     * packageID separates it from OTHER.
     */
    val MISSED_CALLS = TechnosNotificationAppModel(
        packageID = 6,
        displayAppName = "",
        packageNames = emptyList(),
        colorCodeFilter = 45,
        latestUsedChats = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * The map looks up whole strings, not prefixes, so "com.whatsapp.w4b" resolves to
     * WHATSAPP_BUSINESS and never to this constant.
     */
    val WHATSAPP = TechnosNotificationAppModel(
        packageID = 3,
        displayAppName = "WhatsApp",
        packageNames = listOf("com.whatsapp"),
        colorCodeFilter = 4,
        latestUsedChats = 8,
        companyID = 7,
        bands2PackageId = 7
    )

    /**
     * packageID 56 fills the gap between MICROSOFT_TO_DO (55) and NEON (57), so the catalog's
     * packageIDs stay distinct.
     */
    val WHATSAPP_BUSINESS = TechnosNotificationAppModel(
        packageID = 56,
        displayAppName = "WhatsApp Business",
        packageNames = listOf("com.whatsapp.w4b"),
        colorCodeFilter = 46,
        latestUsedChats = 56,
        companyID = 52,
        bands2PackageId = 52
    )

    /**
     * Facebook and MESSENGER have different package names, so each gets its own constant with
     * separate IDs: packageID 9 against 11 and companyID 5 against 9.
     */
    val FACEBOOK = TechnosNotificationAppModel(
        packageID = 9,
        displayAppName = "Facebook",
        packageNames = listOf("com.facebook.katana"),
        colorCodeFilter = 130,
        latestUsedChats = 6,
        companyID = 5,
        bands2PackageId = 5
    )

    /**
     * The display name is "X", not the constant's name, so a match on displayAppName must use "X".
     */
    val TWITTER = TechnosNotificationAppModel(
        packageID = 10,
        displayAppName = "X",
        packageNames = listOf("com.twitter.android"),
        colorCodeFilter = 131,
        latestUsedChats = 7,
        companyID = 6,
        bands2PackageId = 6
    )
    /**
     * Resolved only through "com.facebook.orca"; the Facebook package maps to FACEBOOK.
     */
    val MESSENGER = TechnosNotificationAppModel(
        packageID = 11,
        displayAppName = "Messenger",
        packageNames = listOf("com.facebook.orca"),
        colorCodeFilter = 12,
        latestUsedChats = 9,
        companyID = 9,
        bands2PackageId = 9
    )

    /**
     * packageID 12 and companyID 13 are different numbers, so the two fields are not
     * interchangeable.
     */
    val INSTAGRAM = TechnosNotificationAppModel(
        packageID = 12,
        displayAppName = "Instagram",
        packageNames = listOf("com.instagram.android"),
        colorCodeFilter = 6,
        latestUsedChats = 10,
        companyID = 13,
        bands2PackageId = 13
    )

    /**
     * latestUsedChats and packageID are both 13 here, but the two differ for most other apps.
     */
    val SKYPE = TechnosNotificationAppModel(
        packageID = 13,
        displayAppName = "Skype",
        packageNames = listOf("com.skype.raider"),
        colorCodeFilter = 7,
        latestUsedChats = 13,
        companyID = 8,
        bands2PackageId = 8
    )

    /**
     * packageID 15 follows ALARM's 14; declaration order does not follow packageID elsewhere in
     * the object.
     */
    val LINKEDIN = TechnosNotificationAppModel(
        packageID = 15,
        displayAppName = "LinkedIn",
        packageNames = listOf("com.linkedin.android"),
        colorCodeFilter = 34,
        latestUsedChats = 11,
        companyID = 12,
        bands2PackageId = 12
    )

    /**
     * Shares latestUsedChats 12 with CALENDAR but has a different packageID (64) and companyID
     * (85), so the two calendars stay distinct wherever IDs are compared.
     */
    val GOOGLE_CALENDAR = TechnosNotificationAppModel(
        packageID = 64,
        displayAppName = "Google Calendar",
        packageNames = listOf("com.google.android.calendar"),
        colorCodeFilter = 18,
        latestUsedChats = 12,
        companyID = 85,
        bands2PackageId = 85
    )

    /**
     * Holds three package names. The map has keys for the two dotted ones, both pointing at this
     * one instance, so either lookup returns the same object.
     */
    val CALENDAR = TechnosNotificationAppModel(
        packageID = 2,
        displayAppName = "CALENDAR",
        packageNames = listOf("com.android.calendar", "event", "com.xiaomi.calendar"),
        colorCodeFilter = 57,
        latestUsedChats = 12,
        companyID = 44,
        bands2PackageId = 44
    )

    /**
     * companyID and bands2PackageId 19 are shared with EMAIL; only packageID (20 against 5) tells
     * Gmail apart from the generic email entry.
     */
    val GMAIL = TechnosNotificationAppModel(
        packageID = 20,
        displayAppName = "Gmail",
        packageNames = listOf("com.google.android.gm"),
        colorCodeFilter = 17,
        latestUsedChats = 20,
        companyID = 19,
        bands2PackageId = 19
    )

    /**
     * Resolved only by the exact key "com.microsoft.office.outlook".
     */
    val OUTLOOK = TechnosNotificationAppModel(
        packageID = 21,
        displayAppName = "Outlook",
        packageNames = listOf("com.microsoft.office.outlook"),
        colorCodeFilter = 20,
        latestUsedChats = 21,
        companyID = 30,
        bands2PackageId = 30
    )

    /**
     * packageID 23 is declared before SNAPCHAT's 22; the catalog does not rely on its declaration
     * order.
     */
    val TELEGRAM = TechnosNotificationAppModel(
        packageID = 23,
        displayAppName = "Telegram",
        packageNames = listOf("org.telegram.messenger"),
        colorCodeFilter = 14,
        latestUsedChats = 23,
        companyID = 24,
        bands2PackageId = 24
    )

    /**
     * latestUsedChats and packageID are both 22, and companyID is 17.
     */
    val SNAPCHAT = TechnosNotificationAppModel(
        packageID = 22,
        displayAppName = "Snapchat",
        packageNames = listOf("com.snapchat.android"),
        colorCodeFilter = 31,
        latestUsedChats = 22,
        companyID = 17,
        bands2PackageId = 17
    )

    /**
     * The key "com.Slack" has a capital S, and map lookup is case-sensitive, so "com.slack"
     * returns null.
     */
    val SLACK = TechnosNotificationAppModel(
        packageID = 25,
        displayAppName = "Slack",
        packageNames = listOf("com.Slack"),
        colorCodeFilter = 52,
        latestUsedChats = 33,
        companyID = 60,
        bands2PackageId = 60
    )

    /**
     * colorCodeFilter 128 is shared with many apps; companyID 21 is its own.
     */
    val TUMBLR = TechnosNotificationAppModel(
        packageID = 26,
        displayAppName = "Tumblr",
        packageNames = listOf("com.tumblr"),
        colorCodeFilter = 128,
        latestUsedChats = 35,
        companyID = 21,
        bands2PackageId = 21
    )

    /**
     * A separate constant from YOUTUBE_MUSIC. The music package is a longer string and resolves
     * through its own exact key.
     */
    val YOUTUBE = TechnosNotificationAppModel(
        packageID = 27,
        displayAppName = "YouTube",
        packageNames = listOf("com.google.android.youtube"),
        colorCodeFilter = 33,
        latestUsedChats = 36,
        companyID = 23,
        bands2PackageId = 23
    )
    /**
     * The display name is only "Pinterest". The separate YAHOO constant below has its own
     * packageID, 47.
     */
    val PINTEREST_YAHOO = TechnosNotificationAppModel(
        packageID = 28,
        displayAppName = "Pinterest",
        packageNames = listOf("com.pinterest"),
        colorCodeFilter = 128,
        latestUsedChats = 37,
        companyID = 22,
        bands2PackageId = 22
    )
    /**
     * The package name is the bare word "email", and the map uses the same key. packageID 5
     * separates this entry from GMAIL, although both share companyID 19.
     */
    val EMAIL = TechnosNotificationAppModel(
        packageID = 5,
        displayAppName = "Email",
        packageNames = listOf("email"),
        colorCodeFilter = 50,
        latestUsedChats = 2,
        companyID = 19,
        bands2PackageId = 19
    )

    /**
     * Shopping and video (PRIME) are distinct Amazon packages, so they get separate constants,
     * packageID 29 against 30.
     */
    val AMAZON = TechnosNotificationAppModel(
        packageID = 29,
        displayAppName = "Amazon",
        packageNames = listOf("com.amazon.mShop.android.shopping"),
        colorCodeFilter = 35,
        latestUsedChats = 44,
        companyID = 38,
        bands2PackageId = 38
    )

    /**
     * Resolved only through "com.amazon.avod.thirdpartyclient".
     */
    val PRIME = TechnosNotificationAppModel(
        packageID = 30,
        displayAppName = "Prime",
        packageNames = listOf("com.amazon.avod.thirdpartyclient"),
        colorCodeFilter = 39,
        latestUsedChats = 46,
        companyID = 36,
        bands2PackageId = 36
    )

    /**
     * latestUsedChats and companyID are both 47 here.
     */
    val NETFLIX = TechnosNotificationAppModel(
        packageID = 31,
        displayAppName = "Netflix",
        packageNames = listOf("com.netflix.mediaclient"),
        colorCodeFilter = 37,
        latestUsedChats = 47,
        companyID = 47,
        bands2PackageId = 47
    )

    /**
     * "com.ubercab" and "com.ubercab.eats" are separate exact keys, so UBER and UBER_EATS never
     * resolve to each other.
     */
    val UBER = TechnosNotificationAppModel(
        packageID = 32,
        displayAppName = "Uber",
        packageNames = listOf("com.ubercab"),
        colorCodeFilter = 28,
        latestUsedChats = 61,
        companyID = 50,
        bands2PackageId = 50
    )

    /**
     * packageID 33 is distinct from YOUTUBE's 27; the two are compared as separate apps.
     */
    val YOUTUBE_MUSIC = TechnosNotificationAppModel(
        packageID = 33,
        displayAppName = "YouTube Music",
        packageNames = listOf("com.google.android.apps.youtube.music"),
        colorCodeFilter = 32,
        latestUsedChats = 60,
        companyID = 51,
        bands2PackageId = 51
    )

    /**
     * The package name does not contain the display name, so lookups must use
     * "com.zhiliaoapp.musically".
     */
    val TIKTOK = TechnosNotificationAppModel(
        packageID = 34,
        displayAppName = "TikTok",
        packageNames = listOf("com.zhiliaoapp.musically"),
        colorCodeFilter = 48,
        latestUsedChats = 38,
        companyID = 69,
        bands2PackageId = 69
    )

    /**
     * companyID 4 matches OTHER, so grouping by company puts Meet with the OTHER entries.
     */
    val GOOGLE_MEET = TechnosNotificationAppModel(
        packageID = 35,
        displayAppName = "Google Meet",
        packageNames = listOf("com.google.android.apps.meetings"),
        colorCodeFilter = 128,
        latestUsedChats = 64,
        companyID = 4,
        bands2PackageId = 4
    )

    // Carries "Microsoft Teams" as an additional name besides the display name "Teams"
    val TEAMS = TechnosNotificationAppModel(
        packageID = 36,
        displayAppName = "Teams",
        packageNames = listOf("com.microsoft.teams"),
        colorCodeFilter = 53,
        latestUsedChats = 72,
        companyID = 29,
        bands2PackageId = 29,
        "Microsoft Teams"
    )

    val ALIEXPRESS = TechnosNotificationAppModel(
        packageID = 37,
        displayAppName = "Aliexpress",
        packageNames = listOf("com.alibaba.aliexpresshd"),
        colorCodeFilter = 128,
        latestUsedChats = 70,
        companyID = 67,
        bands2PackageId = 67
    )

    /**
     * Only the exact package "com.shopee.br" is mapped; any other Shopee package name returns
     * null.
     */
    val SHOPEE = TechnosNotificationAppModel(
        packageID = 38,
        displayAppName = "Shopee",
        packageNames = listOf("com.shopee.br"),
        colorCodeFilter = 61,
        latestUsedChats = 71,
        companyID = 68,
        bands2PackageId = 68
    )

    /**
     * colorCodeFilter 128, with its own companyID 70.
     */
    val TAXI_99 = TechnosNotificationAppModel(
        packageID = 39,
        displayAppName = "99 Taxi",
        packageNames = listOf("com.taxis99"),
        colorCodeFilter = 128,
        latestUsedChats = 73,
        companyID = 70,
        bands2PackageId = 70
    )

    /**
     * Unlike UBER (companyID 50), this uses companyID 4, the same as OTHER.
     */
    val UBER_EATS = TechnosNotificationAppModel(
        packageID = 40,
        displayAppName = "Uber Eats",
        packageNames = listOf("com.ubercab.eats"),
        colorCodeFilter = 128,
        latestUsedChats = 74,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * Resolved through "br.com.brainweb.ifood".
     */
    val IFOOD = TechnosNotificationAppModel(
        packageID = 41,
        displayAppName = "iFood",
        packageNames = listOf("br.com.brainweb.ifood"),
        colorCodeFilter = 128,
        latestUsedChats = 75,
        companyID = 71,
        bands2PackageId = 71
    )

    /**
     * companyID 4 is the same as OTHER's.
     */
    val RAPPI = TechnosNotificationAppModel(
        packageID = 42,
        displayAppName = "Rappi",
        packageNames = listOf("com.grability.rappi"),
        colorCodeFilter = 128,
        latestUsedChats = 76,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * Resolved only through "com.mercadolibre".
     */
    val MERCADO_LIVRE = TechnosNotificationAppModel(
        packageID = 43,
        displayAppName = "Mercado Livre",
        packageNames = listOf("com.mercadolibre"),
        colorCodeFilter = 128,
        latestUsedChats = 77,
        companyID = 72,
        bands2PackageId = 72
    )

    /**
     * latestUsedChats 67 here, 69 for ENJOEI and 68 for AMERICANAS, so that field is not in
     * declaration order.
     */
    val MAGALU = TechnosNotificationAppModel(
        packageID = 44,
        displayAppName = "Magalu",
        packageNames = listOf("com.luizalabs.mlapp"),
        colorCodeFilter = 128,
        latestUsedChats = 67,
        companyID = 64,
        bands2PackageId = 64
    )
    /**
     * companyID 66 sits between MAGALU's 64 and AMERICANAS' 65 and the later ones.
     */
    val ENJOEI = TechnosNotificationAppModel(
        packageID = 45,
        displayAppName = "Enjoei",
        packageNames = listOf("br.com.enjoei.app"),
        colorCodeFilter = 128,
        latestUsedChats = 69,
        companyID = 66,
        bands2PackageId = 66
    )

    /**
     * The last entry before YAHOO, which passes an extra positional argument after its named ones.
     */
    val AMERICANAS = TechnosNotificationAppModel(
        packageID = 46,
        displayAppName = "Americanas",
        packageNames = listOf("com.b2w.americanas"),
        colorCodeFilter = 128,
        latestUsedChats = 68,
        companyID = 65,
        bands2PackageId = 65
    )
    // Carries "Yahoo Mail" as an additional name besides the display name "Yahoo"
    val YAHOO = TechnosNotificationAppModel(
        packageID = 47,
        displayAppName = "Yahoo",
        packageNames = listOf("com.yahoo.mobile.client.android.mail"),
        colorCodeFilter = 21,
        latestUsedChats = 78,
        companyID = 58,
        bands2PackageId = 58,
        "Yahoo Mail"
    )

    val BANCO_DO_BRASIL = TechnosNotificationAppModel(
        packageID = 48,
        displayAppName = "Banco do Brasil",
        packageNames = listOf("br.com.bb.android"),
        colorCodeFilter = 128,
        latestUsedChats = 105,
        companyID = 78,
        bands2PackageId = 78
    )

    /**
     * The package name "br.com.intermedium" does not match the display name; only that exact key
     * resolves here.
     */
    val BANCO_INTER = TechnosNotificationAppModel(
        packageID = 49,
        displayAppName = "Banco Inter",
        packageNames = listOf("br.com.intermedium"),
        colorCodeFilter = 128,
        latestUsedChats = 107,
        companyID = 80,
        bands2PackageId = 80
    )

    /**
     * "com.bradesco" and "br.com.bradesco.next" are separate keys, so BRADESCO and BANCO_NEXT stay
     * distinct.
     */
    val BRADESCO = TechnosNotificationAppModel(
        packageID = 50,
        displayAppName = "Bradesco",
        packageNames = listOf("com.bradesco"),
        colorCodeFilter = 128,
        latestUsedChats = 103,
        companyID = 76,
        bands2PackageId = 76
    )

    /**
     * The key "br.com.gabba.Caixa" has a capital C, and the display name contains "ô"; both must
     * be matched exactly.
     */
    val CAIXA_ECONOMICA = TechnosNotificationAppModel(
        packageID = 51,
        displayAppName = "Caixa Econômica",
        packageNames = listOf("br.com.gabba.Caixa"),
        colorCodeFilter = 128,
        latestUsedChats = 108,
        companyID = 81,
        bands2PackageId = 81
    )

    /**
     * companyID 79 and latestUsedChats 106 belong to the same bank-group range.
     */
    val CORREIOS = TechnosNotificationAppModel(
        packageID = 52,
        displayAppName = "Correios",
        packageNames = listOf("br.com.correios.preatendimento"),
        colorCodeFilter = 128,
        latestUsedChats = 106,
        companyID = 79,
        bands2PackageId = 79
    )

    /**
     * packageID 53; companyID 87 follows SHEIN's 86.
     */
    val GOOGLE_TASK = TechnosNotificationAppModel(
        packageID = 53,
        displayAppName = "Google Task",
        packageNames = listOf("com.google.android.apps.tasks"),
        colorCodeFilter = 128,
        latestUsedChats = 113,
        companyID = 87,
        bands2PackageId = 87
    )

    /**
     * The display name "Itaú" has an accented letter, so string comparisons against it must keep
     * the accent.
     */
    val ITAU = TechnosNotificationAppModel(
        packageID = 54,
        displayAppName = "Itaú",
        packageNames = listOf("com.itau"),
        colorCodeFilter = 128,
        latestUsedChats = 104,
        companyID = 77,
        bands2PackageId = 77
    )

    /**
     * packageID 55, just below WHATSAPP_BUSINESS's 56.
     */
    val MICROSOFT_TO_DO = TechnosNotificationAppModel(
        packageID = 55,
        displayAppName = "Microsoft To Do",
        packageNames = listOf("com.microsoft.todos"),
        colorCodeFilter = 128,
        latestUsedChats = 114,
        companyID = 88,
        bands2PackageId = 88
    )

    /**
     * packageID 57 continues after the 56 used by WHATSAPP_BUSINESS.
     */
    val NEON = TechnosNotificationAppModel(
        packageID = 57,
        displayAppName = "Neon",
        packageNames = listOf("br.com.neon"),
        colorCodeFilter = 128,
        latestUsedChats = 109,
        companyID = 82,
        bands2PackageId = 82
    )

    /**
     * A separate key from BRADESCO's package, with companyID 84.
     */
    val BANCO_NEXT = TechnosNotificationAppModel(
        packageID = 58,
        displayAppName = "Banco Next",
        packageNames = listOf("br.com.bradesco.next"),
        colorCodeFilter = 128,
        latestUsedChats = 111,
        companyID = 84,
        bands2PackageId = 84
    )

    /**
     * latestUsedChats 102 is the lowest in the bank group.
     */
    val NUBANK = TechnosNotificationAppModel(
        packageID = 59,
        displayAppName = "Nubank",
        packageNames = listOf("com.nu.production"),
        colorCodeFilter = 128,
        latestUsedChats = 102,
        companyID = 75,
        bands2PackageId = 75
    )

    /**
     * companyID 83, latestUsedChats 110.
     */
    val SANTANDER = TechnosNotificationAppModel(
        packageID = 60,
        displayAppName = "Santander",
        packageNames = listOf("com.santander.app"),
        colorCodeFilter = 128,
        latestUsedChats = 110,
        companyID = 83,
        bands2PackageId = 83
    )

    /**
     * Package "com.zzkko" does not resemble the display name; only this key resolves.
     */
    val SHEIN = TechnosNotificationAppModel(
        packageID = 61,
        displayAppName = "Shein",
        packageNames = listOf("com.zzkko"),
        colorCodeFilter = 128,
        latestUsedChats = 112,
        companyID = 86,
        bands2PackageId = 86
    )

    /**
     * packageID 62, companyID 89.
     */
    val TICKTICK = TechnosNotificationAppModel(
        packageID = 62,
        displayAppName = "TickTick",
        packageNames = listOf("com.ticktick.task"),
        colorCodeFilter = 128,
        latestUsedChats = 115,
        companyID = 89,
        bands2PackageId = 89
    )
    /**
     * The highest packageID in the 37 to 63 run.
     */
    val TODOIST = TechnosNotificationAppModel(
        packageID = 63,
        displayAppName = "Todoist",
        packageNames = listOf("com.todoist"),
        colorCodeFilter = 128,
        latestUsedChats = 116,
        companyID = 90,
        bands2PackageId = 90
    )

    /**
     * packageID 18 is declared after the 60s, which shows again that declaration order does not
     * follow packageID.
     */
    val VIBER = TechnosNotificationAppModel(
        packageID = 18,
        displayAppName = "Viber",
        packageNames = listOf("com.viber.voip"),
        colorCodeFilter = 15,
        latestUsedChats = 18,
        companyID = 14,
        bands2PackageId = 14
    )

    /**
     * Resolved through "com.google.android.apps.walletnfcrel", with packageID 68.
     */
    val GOOGLE_PAY =  TechnosNotificationAppModel(
        packageID = 68,
        displayAppName = "Google Pay",
        packageNames = listOf("com.google.android.apps.walletnfcrel"),
        colorCodeFilter = 24,
        latestUsedChats = 48,
        companyID = 33,
        bands2PackageId = 33
    )

    /**
     * From here to WECHAT, latestUsedChats is 24 for every entry, the same as OTHER.
     */
    val GOOGLE_CHAT =  TechnosNotificationAppModel(
        packageID = 69,
        displayAppName = "Google Chat",
        packageNames = listOf("com.google.android.apps.dynamite"),
        colorCodeFilter = 40,
        latestUsedChats = 24,
        companyID = 56,
        bands2PackageId = 56
    )

    /**
     * companyID 55 is its own, unlike the Maps and Discord entries that follow.
     */
    val GOOGLE_DRIVE =  TechnosNotificationAppModel(
        packageID = 70,
        displayAppName = "Google Drive",
        packageNames = listOf("com.google.android.apps.docs"),
        colorCodeFilter = 42,
        latestUsedChats = 24,
        companyID = 55,
        bands2PackageId = 55
    )

    /**
     * companyID 4 is the same as OTHER's.
     */
    val GOOGLE_MAPS =  TechnosNotificationAppModel(
        packageID = 71,
        displayAppName = "Google Maps",
        packageNames = listOf("com.google.android.apps.maps"),
        colorCodeFilter = 51,
        latestUsedChats = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * companyID 4 is shared with OTHER and GOOGLE_MAPS.
     */
    val DISCORD =  TechnosNotificationAppModel(
        packageID = 72,
        displayAppName = "Discord",
        packageNames = listOf("com.discord"),
        colorCodeFilter = 56,
        latestUsedChats = 24,
        companyID = 4,
        bands2PackageId = 4
    )
    /**
     * The last constant. The map below refers to constants by name and is built after them, so any
     * new constant must be declared above the map.
     */
    val WECHAT =  TechnosNotificationAppModel(
        packageID = 73,
        displayAppName = "WeChat",
        packageNames = listOf("com.tencent.mm"),
        colorCodeFilter = 2,
        latestUsedChats = 24,
        companyID = 2,
        bands2PackageId = 2
    )

    // Maps an app's package name (bundle id) to its notification app model
    val BUNDLE_ID_TO_APP_MAP: Map<String, TechnosNotificationAppModel> = mapOf(
        "com.whatsapp" to WHATSAPP,
        "com.whatsapp.w4b" to WHATSAPP_BUSINESS,
        "com.facebook.katana" to FACEBOOK,
        "com.twitter.android" to TWITTER,
        "com.facebook.orca" to MESSENGER,
        "com.instagram.android" to INSTAGRAM,
        "com.skype.raider" to SKYPE,
        "com.linkedin.android" to LINKEDIN,
        "com.google.android.calendar" to GOOGLE_CALENDAR,
        "com.android.calendar" to CALENDAR,
        "com.xiaomi.calendar" to CALENDAR,
        "com.google.android.gm" to GMAIL,
        "com.microsoft.office.outlook" to OUTLOOK,
        "org.telegram.messenger" to TELEGRAM,
        "com.snapchat.android" to SNAPCHAT,
        "com.Slack" to SLACK,
        "com.tumblr" to TUMBLR,
        "com.google.android.youtube" to YOUTUBE,
        "com.pinterest" to PINTEREST_YAHOO,
        "email" to EMAIL,
        "com.amazon.mShop.android.shopping" to AMAZON,
        "com.amazon.avod.thirdpartyclient" to PRIME,
        "com.netflix.mediaclient" to NETFLIX,
        "com.ubercab" to UBER,
        "com.google.android.apps.youtube.music" to YOUTUBE_MUSIC,
        "com.zhiliaoapp.musically" to TIKTOK,
        "com.google.android.apps.meetings" to GOOGLE_MEET,
        "com.microsoft.teams" to TEAMS,
        "com.alibaba.aliexpresshd" to ALIEXPRESS,
        "com.shopee.br" to SHOPEE,
        "com.taxis99" to TAXI_99,
        "com.ubercab.eats" to UBER_EATS,
        "br.com.brainweb.ifood" to IFOOD,
        "com.grability.rappi" to RAPPI,
        "com.mercadolibre" to MERCADO_LIVRE,
        "com.luizalabs.mlapp" to MAGALU,
        "br.com.enjoei.app" to ENJOEI,
        "com.b2w.americanas" to AMERICANAS,
        "com.yahoo.mobile.client.android.mail" to YAHOO,
        "br.com.bb.android" to BANCO_DO_BRASIL,
        "br.com.intermedium" to BANCO_INTER,
        "com.bradesco" to BRADESCO,
        "br.com.gabba.Caixa" to CAIXA_ECONOMICA,
        "br.com.correios.preatendimento" to CORREIOS,
        "com.google.android.apps.tasks" to GOOGLE_TASK,
        "com.itau" to ITAU,
        "com.microsoft.todos" to MICROSOFT_TO_DO,
        "br.com.neon" to NEON,
        "br.com.bradesco.next" to BANCO_NEXT,
        "com.nu.production" to NUBANK,
        "com.santander.app" to SANTANDER,
        "com.zzkko" to SHEIN,
        "com.ticktick.task" to TICKTICK,
        "com.todoist" to TODOIST,
        "com.viber.voip" to VIBER,
        "com.google.android.apps.walletnfcrel" to GOOGLE_PAY,
        "com.google.android.apps.dynamite" to GOOGLE_CHAT,
        "com.google.android.apps.docs" to GOOGLE_DRIVE,
        "com.google.android.apps.maps" to GOOGLE_MAPS,
        "com.discord" to DISCORD,
        "com.tencent.mm" to WECHAT
    )
}
