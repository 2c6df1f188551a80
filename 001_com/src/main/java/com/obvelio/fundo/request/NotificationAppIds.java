/*
 * Maps Android package names to small integer app ids, with several packages sharing one id. The
 * map is filled once in the instance initializer of an anonymous HashMap subclass, where the local
 * int variables only name each id while the map is being filled. getAppId is a plain lookup.
 */
package com.obvelio.fundo.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class NotificationAppIds {
    /**
     * Assigned ids are 0 to 9, 17 to 22 and 24 to 27; 10 to 16 and 23 are unused. Several packages
     * share an id, for example both dialer packages map to 0.
     */
    public static final Map<String, Integer> APP_IDS = new HashMap<String, Integer>(){{
        int APP_ID_CALL = 0;
        put("com.android.incallui", APP_ID_CALL);
        put("com.android.dialer", APP_ID_CALL);
        int APP_ID_SMS = 1;
        put("com.android.mms", APP_ID_SMS);
        put("cn.nubia.mms", APP_ID_SMS);
        put("com.android.contacts", APP_ID_SMS);
        int APP_ID_QQ = 2;
        put("com.tencent.mobileqq", APP_ID_QQ);
        int APP_ID_WECHAT = 3;
        put("com.tencent.mm", APP_ID_WECHAT);
        int APP_ID_FACEBOOK = 4;
        put("com.facebook.katana", APP_ID_FACEBOOK);
        put("com.facebook.lite", APP_ID_FACEBOOK);
        put("com.facebook.orca", APP_ID_FACEBOOK);
        put("com.facebook.mlite", APP_ID_FACEBOOK);
        int APP_ID_MESSAGE = 5;
        put("com.google.android.apps.messaging", APP_ID_MESSAGE);
        int APP_ID_TWITTER = 6;
        put("com.twitter.android", APP_ID_TWITTER);
        put("com.twitter.android.lite", APP_ID_TWITTER);
        int APP_ID_WHATSAPP = 7;
        put("com.whatsapp", APP_ID_WHATSAPP);
        put("com.whatsapp.w4b", APP_ID_WHATSAPP);

        int APP_ID_INSTAGRAM = 8;
        put("com.instagram.android", APP_ID_INSTAGRAM);
        int APP_ID_LINKEDIN = 9;
        put("com.linkedin.android", APP_ID_LINKEDIN);
        int APP_ID_VIBER = 17;
        put("com.viber.voip", APP_ID_VIBER);
        int APP_ID_LINE = 18;
        put("jp.naver.line.android", APP_ID_LINE);
        int APP_ID_SKYPE = 19;
        put("com.skype.raider", APP_ID_SKYPE);
        put("com.skype.rover", APP_ID_SKYPE);
        put("com.skype.insiders", APP_ID_SKYPE);
        put("com.microsoft.office.lync15", APP_ID_SKYPE);
        int APP_ID_SNAPCHAT = 20;
        put("com.snapchat.android", APP_ID_SNAPCHAT);
        int APP_ID_OUTLOOK = 21;
        put("com.microsoft.office.outlook", APP_ID_OUTLOOK);

        int APP_ID_GMAIL = 22;
        put("com.google.android.gm", APP_ID_GMAIL);
        put("com.google.android.gm.lite", APP_ID_GMAIL);
        int APP_ID_VK = 24;
        put("com.vkontakte.android", APP_ID_VK);
        int APP_ID_YANDEX = 25;
        put("ru.yandex.mail", APP_ID_YANDEX);
        put("ru.yandex.disk", APP_ID_YANDEX);

        int APP_ID_FITNESS = 26;
        put("com.canyon.fit", APP_ID_FITNESS);
        int APP_ID_SPORTS = 27;
        put("com.woyunsoft.yxd", APP_ID_SPORTS);

    }};

    @Nullable
    public static Integer getAppId(@NonNull String pkg) {
        return APP_IDS.get(pkg);
    }
}
