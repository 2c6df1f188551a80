/*
 * Process-wide singleton that builds download URLs for purchased items from the base address that
 * RequestManager holds.
 */
package com.obvelio.fundo.request;

import android.content.Context;

/**
 * Download addresses of the user's purchased items (watch faces) on the cloud of
 * kct_cloud_base_url.
 */
public class CloudApi {

    private static CloudApi instance;
    private final RequestManager requests;

    private CloudApi(Context context) {
        this.requests = RequestManager.getInstance(context);
    }

    public static synchronized CloudApi getInstance(Context context) {
        if (instance == null) {
            instance = new CloudApi(context);
        }
        return instance;
    }

    public String getDownloadUrl(String userId, String token, int itemId, String kind) {
        return requests.getDialUrlPrefix().replaceAll("dial/$", "") + "download?user=" + android.net.Uri.encode(userId == null ? "" : userId)
                + "&token=" + android.net.Uri.encode(token == null ? "" : token) + "&id=" + itemId + "&kind=" + kind;
    }
}
