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
        technosType = 4,
        displayAppName = "SMS",
        packageNames = emptyList(),
        crpType = 1,
        uteType = 1,
        companyID = 3,
        bands2PackageId = 3
    )

    /**
     * crpType 128 here is the same value used by OTHER and by most apps from TUMBLR
     * onward, so that field alone cannot tell those entries apart.
     */
    val ALARM = TechnosNotificationAppModel(
        technosType = 14,
        displayAppName = "ALARM",
        packageNames = emptyList(),
        crpType = 128,
        uteType = 14,
        companyID = 73,
        bands2PackageId = 73
    )

    /**
     * The only negative technosType in the catalog. Its companyID 4 is also used by MISSED_CALLS,
     * GOOGLE_MEET, UBER_EATS, RAPPI, GOOGLE_MAPS and DISCORD, so grouping by companyID puts all of
     * them together.
     */
    val OTHER = TechnosNotificationAppModel(
        technosType = -1,
        displayAppName = "OTHERS",
        packageNames = emptyList(),
        crpType = 128,
        uteType = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * technosType, crpType, companyID and bands2PackageId are all 0. uteType 24 is
     * shared with OTHER, MISSED_CALLS and the Google Chat to WeChat entries.
     */
    val CALLS = TechnosNotificationAppModel(
        technosType = 0,
        displayAppName = "CALLS",
        packageNames = emptyList(),
        crpType = 0,
        uteType = 24,
        companyID = 0,
        bands2PackageId = 0
    )

    /**
     * Differs from CALLS by technosType, 6 against 0, but shares companyID 4 with OTHER, so only
     * technosType separates it from OTHER.
     */
    val MISSED_CALLS = TechnosNotificationAppModel(
        technosType = 6,
        displayAppName = "",
        packageNames = emptyList(),
        crpType = 45,
        uteType = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * The map looks up whole strings, not prefixes, so "com.whatsapp.w4b" resolves to
     * WHATSAPP_BUSINESS and never to this constant.
     */
    val WHATSAPP = TechnosNotificationAppModel(
        technosType = 3,
        displayAppName = "WhatsApp",
        packageNames = listOf("com.whatsapp"),
        crpType = 4,
        uteType = 8,
        companyID = 7,
        bands2PackageId = 7
    )

    /**
     * technosType 56 fills the gap between MICROSOFT_TO_DO (55) and NEON (57), so the catalog's
     * technosTypes stay distinct.
     */
    val WHATSAPP_BUSINESS = TechnosNotificationAppModel(
        technosType = 56,
        displayAppName = "WhatsApp Business",
        packageNames = listOf("com.whatsapp.w4b"),
        crpType = 46,
        uteType = 56,
        companyID = 52,
        bands2PackageId = 52
    )

    /**
     * Facebook and MESSENGER have different package names, so each gets its own constant with
     * separate IDs: technosType 9 against 11 and companyID 5 against 9.
     */
    val FACEBOOK = TechnosNotificationAppModel(
        technosType = 9,
        displayAppName = "Facebook",
        packageNames = listOf("com.facebook.katana"),
        crpType = 130,
        uteType = 6,
        companyID = 5,
        bands2PackageId = 5
    )

    /**
     * The display name is "X", not the constant's name, so a match on displayAppName must use "X".
     */
    val TWITTER = TechnosNotificationAppModel(
        technosType = 10,
        displayAppName = "X",
        packageNames = listOf("com.twitter.android"),
        crpType = 131,
        uteType = 7,
        companyID = 6,
        bands2PackageId = 6
    )
    /**
     * Resolved only through "com.facebook.orca"; the Facebook package maps to FACEBOOK.
     */
    val MESSENGER = TechnosNotificationAppModel(
        technosType = 11,
        displayAppName = "Messenger",
        packageNames = listOf("com.facebook.orca"),
        crpType = 12,
        uteType = 9,
        companyID = 9,
        bands2PackageId = 9
    )

    /**
     * technosType 12 and companyID 13 are different numbers, so the two fields are not
     * interchangeable.
     */
    val INSTAGRAM = TechnosNotificationAppModel(
        technosType = 12,
        displayAppName = "Instagram",
        packageNames = listOf("com.instagram.android"),
        crpType = 6,
        uteType = 10,
        companyID = 13,
        bands2PackageId = 13
    )

    /**
     * uteType and technosType are both 13 here, but the two differ for most other apps.
     */
    val SKYPE = TechnosNotificationAppModel(
        technosType = 13,
        displayAppName = "Skype",
        packageNames = listOf("com.skype.raider"),
        crpType = 7,
        uteType = 13,
        companyID = 8,
        bands2PackageId = 8
    )

    /**
     * technosType 15 follows ALARM's 14; declaration order does not follow technosType elsewhere in
     * the object.
     */
    val LINKEDIN = TechnosNotificationAppModel(
        technosType = 15,
        displayAppName = "LinkedIn",
        packageNames = listOf("com.linkedin.android"),
        crpType = 34,
        uteType = 11,
        companyID = 12,
        bands2PackageId = 12
    )

    /**
     * Shares uteType 12 with CALENDAR but has a different technosType (64) and companyID
     * (85), so the two calendars stay distinct wherever IDs are compared.
     */
    val GOOGLE_CALENDAR = TechnosNotificationAppModel(
        technosType = 64,
        displayAppName = "Google Calendar",
        packageNames = listOf("com.google.android.calendar"),
        crpType = 18,
        uteType = 12,
        companyID = 85,
        bands2PackageId = 85
    )

    /**
     * Holds three package names. The map has keys for the two dotted ones, both pointing at this
     * one instance, so either lookup returns the same object.
     */
    val CALENDAR = TechnosNotificationAppModel(
        technosType = 2,
        displayAppName = "CALENDAR",
        packageNames = listOf("com.android.calendar", "event", "com.xiaomi.calendar"),
        crpType = 57,
        uteType = 12,
        companyID = 44,
        bands2PackageId = 44
    )

    /**
     * companyID and bands2PackageId 19 are shared with EMAIL; only technosType (20 against 5) tells
     * Gmail apart from the generic email entry.
     */
    val GMAIL = TechnosNotificationAppModel(
        technosType = 20,
        displayAppName = "Gmail",
        packageNames = listOf("com.google.android.gm"),
        crpType = 17,
        uteType = 20,
        companyID = 19,
        bands2PackageId = 19
    )

    /**
     * Resolved only by the exact key "com.microsoft.office.outlook".
     */
    val OUTLOOK = TechnosNotificationAppModel(
        technosType = 21,
        displayAppName = "Outlook",
        packageNames = listOf("com.microsoft.office.outlook"),
        crpType = 20,
        uteType = 21,
        companyID = 30,
        bands2PackageId = 30
    )

    /**
     * technosType 23 is declared before SNAPCHAT's 22; the catalog does not rely on its declaration
     * order.
     */
    val TELEGRAM = TechnosNotificationAppModel(
        technosType = 23,
        displayAppName = "Telegram",
        packageNames = listOf("org.telegram.messenger"),
        crpType = 14,
        uteType = 23,
        companyID = 24,
        bands2PackageId = 24
    )

    /**
     * uteType and technosType are both 22, and companyID is 17.
     */
    val SNAPCHAT = TechnosNotificationAppModel(
        technosType = 22,
        displayAppName = "Snapchat",
        packageNames = listOf("com.snapchat.android"),
        crpType = 31,
        uteType = 22,
        companyID = 17,
        bands2PackageId = 17
    )

    /**
     * The key "com.Slack" has a capital S, and map lookup is case-sensitive, so "com.slack"
     * returns null.
     */
    val SLACK = TechnosNotificationAppModel(
        technosType = 25,
        displayAppName = "Slack",
        packageNames = listOf("com.Slack"),
        crpType = 52,
        uteType = 33,
        companyID = 60,
        bands2PackageId = 60
    )

    /**
     * crpType 128 is shared with many apps; companyID 21 is its own.
     */
    val TUMBLR = TechnosNotificationAppModel(
        technosType = 26,
        displayAppName = "Tumblr",
        packageNames = listOf("com.tumblr"),
        crpType = 128,
        uteType = 35,
        companyID = 21,
        bands2PackageId = 21
    )

    /**
     * A separate constant from YOUTUBE_MUSIC. The music package is a longer string and resolves
     * through its own exact key.
     */
    val YOUTUBE = TechnosNotificationAppModel(
        technosType = 27,
        displayAppName = "YouTube",
        packageNames = listOf("com.google.android.youtube"),
        crpType = 33,
        uteType = 36,
        companyID = 23,
        bands2PackageId = 23
    )
    /**
     * The display name is only "Pinterest". The separate YAHOO constant below has its own
     * technosType, 47.
     */
    val PINTEREST_YAHOO = TechnosNotificationAppModel(
        technosType = 28,
        displayAppName = "Pinterest",
        packageNames = listOf("com.pinterest"),
        crpType = 128,
        uteType = 37,
        companyID = 22,
        bands2PackageId = 22
    )
    /**
     * The package name is the bare word "email", and the map uses the same key. technosType 5
     * separates this entry from GMAIL, although both share companyID 19.
     */
    val EMAIL = TechnosNotificationAppModel(
        technosType = 5,
        displayAppName = "Email",
        packageNames = listOf("email"),
        crpType = 50,
        uteType = 2,
        companyID = 19,
        bands2PackageId = 19
    )

    /**
     * Shopping and video (PRIME) are distinct Amazon packages, so they get separate constants,
     * technosType 29 against 30.
     */
    val AMAZON = TechnosNotificationAppModel(
        technosType = 29,
        displayAppName = "Amazon",
        packageNames = listOf("com.amazon.mShop.android.shopping"),
        crpType = 35,
        uteType = 44,
        companyID = 38,
        bands2PackageId = 38
    )

    /**
     * Resolved only through "com.amazon.avod.thirdpartyclient".
     */
    val PRIME = TechnosNotificationAppModel(
        technosType = 30,
        displayAppName = "Prime",
        packageNames = listOf("com.amazon.avod.thirdpartyclient"),
        crpType = 39,
        uteType = 46,
        companyID = 36,
        bands2PackageId = 36
    )

    /**
     * uteType and companyID are both 47 here.
     */
    val NETFLIX = TechnosNotificationAppModel(
        technosType = 31,
        displayAppName = "Netflix",
        packageNames = listOf("com.netflix.mediaclient"),
        crpType = 37,
        uteType = 47,
        companyID = 47,
        bands2PackageId = 47
    )

    /**
     * "com.ubercab" and "com.ubercab.eats" are separate exact keys, so UBER and UBER_EATS never
     * resolve to each other.
     */
    val UBER = TechnosNotificationAppModel(
        technosType = 32,
        displayAppName = "Uber",
        packageNames = listOf("com.ubercab"),
        crpType = 28,
        uteType = 61,
        companyID = 50,
        bands2PackageId = 50
    )

    /**
     * technosType 33 is distinct from YOUTUBE's 27; the two are compared as separate apps.
     */
    val YOUTUBE_MUSIC = TechnosNotificationAppModel(
        technosType = 33,
        displayAppName = "YouTube Music",
        packageNames = listOf("com.google.android.apps.youtube.music"),
        crpType = 32,
        uteType = 60,
        companyID = 51,
        bands2PackageId = 51
    )

    /**
     * The package name does not contain the display name, so lookups must use
     * "com.zhiliaoapp.musically".
     */
    val TIKTOK = TechnosNotificationAppModel(
        technosType = 34,
        displayAppName = "TikTok",
        packageNames = listOf("com.zhiliaoapp.musically"),
        crpType = 48,
        uteType = 38,
        companyID = 69,
        bands2PackageId = 69
    )

    /**
     * companyID 4 matches OTHER, so grouping by company puts Meet with the OTHER entries.
     */
    val GOOGLE_MEET = TechnosNotificationAppModel(
        technosType = 35,
        displayAppName = "Google Meet",
        packageNames = listOf("com.google.android.apps.meetings"),
        crpType = 128,
        uteType = 64,
        companyID = 4,
        bands2PackageId = 4
    )

    // Carries "Microsoft Teams" as an additional name besides the display name "Teams"
    val TEAMS = TechnosNotificationAppModel(
        technosType = 36,
        displayAppName = "Teams",
        packageNames = listOf("com.microsoft.teams"),
        crpType = 53,
        uteType = 72,
        companyID = 29,
        bands2PackageId = 29,
        "Microsoft Teams"
    )

    val ALIEXPRESS = TechnosNotificationAppModel(
        technosType = 37,
        displayAppName = "Aliexpress",
        packageNames = listOf("com.alibaba.aliexpresshd"),
        crpType = 128,
        uteType = 70,
        companyID = 67,
        bands2PackageId = 67
    )

    /**
     * Only the exact package "com.shopee.br" is mapped; any other Shopee package name returns
     * null.
     */
    val SHOPEE = TechnosNotificationAppModel(
        technosType = 38,
        displayAppName = "Shopee",
        packageNames = listOf("com.shopee.br"),
        crpType = 61,
        uteType = 71,
        companyID = 68,
        bands2PackageId = 68
    )

    /**
     * crpType 128, with its own companyID 70.
     */
    val TAXI_99 = TechnosNotificationAppModel(
        technosType = 39,
        displayAppName = "99 Taxi",
        packageNames = listOf("com.taxis99"),
        crpType = 128,
        uteType = 73,
        companyID = 70,
        bands2PackageId = 70
    )

    /**
     * Unlike UBER (companyID 50), this uses companyID 4, the same as OTHER.
     */
    val UBER_EATS = TechnosNotificationAppModel(
        technosType = 40,
        displayAppName = "Uber Eats",
        packageNames = listOf("com.ubercab.eats"),
        crpType = 128,
        uteType = 74,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * Resolved through "br.com.brainweb.ifood".
     */
    val IFOOD = TechnosNotificationAppModel(
        technosType = 41,
        displayAppName = "iFood",
        packageNames = listOf("br.com.brainweb.ifood"),
        crpType = 128,
        uteType = 75,
        companyID = 71,
        bands2PackageId = 71
    )

    /**
     * companyID 4 is the same as OTHER's.
     */
    val RAPPI = TechnosNotificationAppModel(
        technosType = 42,
        displayAppName = "Rappi",
        packageNames = listOf("com.grability.rappi"),
        crpType = 128,
        uteType = 76,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * Resolved only through "com.mercadolibre".
     */
    val MERCADO_LIVRE = TechnosNotificationAppModel(
        technosType = 43,
        displayAppName = "Mercado Livre",
        packageNames = listOf("com.mercadolibre"),
        crpType = 128,
        uteType = 77,
        companyID = 72,
        bands2PackageId = 72
    )

    /**
     * uteType 67 here, 69 for ENJOEI and 68 for AMERICANAS, so that field is not in
     * declaration order.
     */
    val MAGALU = TechnosNotificationAppModel(
        technosType = 44,
        displayAppName = "Magalu",
        packageNames = listOf("com.luizalabs.mlapp"),
        crpType = 128,
        uteType = 67,
        companyID = 64,
        bands2PackageId = 64
    )
    /**
     * companyID 66 sits between MAGALU's 64 and AMERICANAS' 65 and the later ones.
     */
    val ENJOEI = TechnosNotificationAppModel(
        technosType = 45,
        displayAppName = "Enjoei",
        packageNames = listOf("br.com.enjoei.app"),
        crpType = 128,
        uteType = 69,
        companyID = 66,
        bands2PackageId = 66
    )

    /**
     * The last entry before YAHOO, which passes an extra positional argument after its named ones.
     */
    val AMERICANAS = TechnosNotificationAppModel(
        technosType = 46,
        displayAppName = "Americanas",
        packageNames = listOf("com.b2w.americanas"),
        crpType = 128,
        uteType = 68,
        companyID = 65,
        bands2PackageId = 65
    )
    // Carries "Yahoo Mail" as an additional name besides the display name "Yahoo"
    val YAHOO = TechnosNotificationAppModel(
        technosType = 47,
        displayAppName = "Yahoo",
        packageNames = listOf("com.yahoo.mobile.client.android.mail"),
        crpType = 21,
        uteType = 78,
        companyID = 58,
        bands2PackageId = 58,
        "Yahoo Mail"
    )

    val BANCO_DO_BRASIL = TechnosNotificationAppModel(
        technosType = 48,
        displayAppName = "Banco do Brasil",
        packageNames = listOf("br.com.bb.android"),
        crpType = 128,
        uteType = 105,
        companyID = 78,
        bands2PackageId = 78
    )

    /**
     * The package name "br.com.intermedium" does not match the display name; only that exact key
     * resolves here.
     */
    val BANCO_INTER = TechnosNotificationAppModel(
        technosType = 49,
        displayAppName = "Banco Inter",
        packageNames = listOf("br.com.intermedium"),
        crpType = 128,
        uteType = 107,
        companyID = 80,
        bands2PackageId = 80
    )

    /**
     * "com.bradesco" and "br.com.bradesco.next" are separate keys, so BRADESCO and BANCO_NEXT stay
     * distinct.
     */
    val BRADESCO = TechnosNotificationAppModel(
        technosType = 50,
        displayAppName = "Bradesco",
        packageNames = listOf("com.bradesco"),
        crpType = 128,
        uteType = 103,
        companyID = 76,
        bands2PackageId = 76
    )

    /**
     * The key "br.com.gabba.Caixa" has a capital C, and the display name contains "ô"; both must
     * be matched exactly.
     */
    val CAIXA_ECONOMICA = TechnosNotificationAppModel(
        technosType = 51,
        displayAppName = "Caixa Econômica",
        packageNames = listOf("br.com.gabba.Caixa"),
        crpType = 128,
        uteType = 108,
        companyID = 81,
        bands2PackageId = 81
    )

    /**
     * companyID 79 and uteType 106 belong to the same bank-group range.
     */
    val CORREIOS = TechnosNotificationAppModel(
        technosType = 52,
        displayAppName = "Correios",
        packageNames = listOf("br.com.correios.preatendimento"),
        crpType = 128,
        uteType = 106,
        companyID = 79,
        bands2PackageId = 79
    )

    /**
     * technosType 53; companyID 87 follows SHEIN's 86.
     */
    val GOOGLE_TASK = TechnosNotificationAppModel(
        technosType = 53,
        displayAppName = "Google Task",
        packageNames = listOf("com.google.android.apps.tasks"),
        crpType = 128,
        uteType = 113,
        companyID = 87,
        bands2PackageId = 87
    )

    /**
     * The display name "Itaú" has an accented letter, so string comparisons against it must keep
     * the accent.
     */
    val ITAU = TechnosNotificationAppModel(
        technosType = 54,
        displayAppName = "Itaú",
        packageNames = listOf("com.itau"),
        crpType = 128,
        uteType = 104,
        companyID = 77,
        bands2PackageId = 77
    )

    /**
     * technosType 55, just below WHATSAPP_BUSINESS's 56.
     */
    val MICROSOFT_TO_DO = TechnosNotificationAppModel(
        technosType = 55,
        displayAppName = "Microsoft To Do",
        packageNames = listOf("com.microsoft.todos"),
        crpType = 128,
        uteType = 114,
        companyID = 88,
        bands2PackageId = 88
    )

    /**
     * technosType 57 continues after the 56 used by WHATSAPP_BUSINESS.
     */
    val NEON = TechnosNotificationAppModel(
        technosType = 57,
        displayAppName = "Neon",
        packageNames = listOf("br.com.neon"),
        crpType = 128,
        uteType = 109,
        companyID = 82,
        bands2PackageId = 82
    )

    /**
     * A separate key from BRADESCO's package, with companyID 84.
     */
    val BANCO_NEXT = TechnosNotificationAppModel(
        technosType = 58,
        displayAppName = "Banco Next",
        packageNames = listOf("br.com.bradesco.next"),
        crpType = 128,
        uteType = 111,
        companyID = 84,
        bands2PackageId = 84
    )

    /**
     * uteType 102 is the lowest in the bank group.
     */
    val NUBANK = TechnosNotificationAppModel(
        technosType = 59,
        displayAppName = "Nubank",
        packageNames = listOf("com.nu.production"),
        crpType = 128,
        uteType = 102,
        companyID = 75,
        bands2PackageId = 75
    )

    /**
     * companyID 83, uteType 110.
     */
    val SANTANDER = TechnosNotificationAppModel(
        technosType = 60,
        displayAppName = "Santander",
        packageNames = listOf("com.santander.app"),
        crpType = 128,
        uteType = 110,
        companyID = 83,
        bands2PackageId = 83
    )

    /**
     * Package "com.zzkko" does not resemble the display name; only this key resolves.
     */
    val SHEIN = TechnosNotificationAppModel(
        technosType = 61,
        displayAppName = "Shein",
        packageNames = listOf("com.zzkko"),
        crpType = 128,
        uteType = 112,
        companyID = 86,
        bands2PackageId = 86
    )

    /**
     * technosType 62, companyID 89.
     */
    val TICKTICK = TechnosNotificationAppModel(
        technosType = 62,
        displayAppName = "TickTick",
        packageNames = listOf("com.ticktick.task"),
        crpType = 128,
        uteType = 115,
        companyID = 89,
        bands2PackageId = 89
    )
    /**
     * The highest technosType in the 37 to 63 run.
     */
    val TODOIST = TechnosNotificationAppModel(
        technosType = 63,
        displayAppName = "Todoist",
        packageNames = listOf("com.todoist"),
        crpType = 128,
        uteType = 116,
        companyID = 90,
        bands2PackageId = 90
    )

    /**
     * technosType 18 is declared after the 60s, which shows again that declaration order does not
     * follow technosType.
     */
    val VIBER = TechnosNotificationAppModel(
        technosType = 18,
        displayAppName = "Viber",
        packageNames = listOf("com.viber.voip"),
        crpType = 15,
        uteType = 18,
        companyID = 14,
        bands2PackageId = 14
    )

    /**
     * Resolved through "com.google.android.apps.walletnfcrel", with technosType 68.
     */
    val GOOGLE_PAY =  TechnosNotificationAppModel(
        technosType = 68,
        displayAppName = "Google Pay",
        packageNames = listOf("com.google.android.apps.walletnfcrel"),
        crpType = 24,
        uteType = 48,
        companyID = 33,
        bands2PackageId = 33
    )

    /**
     * From here to WECHAT, uteType is 24 for every entry, the same as OTHER.
     */
    val GOOGLE_CHAT =  TechnosNotificationAppModel(
        technosType = 69,
        displayAppName = "Google Chat",
        packageNames = listOf("com.google.android.apps.dynamite"),
        crpType = 40,
        uteType = 24,
        companyID = 56,
        bands2PackageId = 56
    )

    /**
     * companyID 55 is its own, unlike the Maps and Discord entries that follow.
     */
    val GOOGLE_DRIVE =  TechnosNotificationAppModel(
        technosType = 70,
        displayAppName = "Google Drive",
        packageNames = listOf("com.google.android.apps.docs"),
        crpType = 42,
        uteType = 24,
        companyID = 55,
        bands2PackageId = 55
    )

    /**
     * companyID 4 is the same as OTHER's.
     */
    val GOOGLE_MAPS =  TechnosNotificationAppModel(
        technosType = 71,
        displayAppName = "Google Maps",
        packageNames = listOf("com.google.android.apps.maps"),
        crpType = 51,
        uteType = 24,
        companyID = 4,
        bands2PackageId = 4
    )

    /**
     * companyID 4 is shared with OTHER and GOOGLE_MAPS.
     */
    val DISCORD =  TechnosNotificationAppModel(
        technosType = 72,
        displayAppName = "Discord",
        packageNames = listOf("com.discord"),
        crpType = 56,
        uteType = 24,
        companyID = 4,
        bands2PackageId = 4
    )
    /**
     * The last constant. The map below refers to constants by name and is built after them, so any
     * new constant must be declared above the map.
     */
    val WECHAT =  TechnosNotificationAppModel(
        technosType = 73,
        displayAppName = "WeChat",
        packageNames = listOf("com.tencent.mm"),
        crpType = 2,
        uteType = 24,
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
