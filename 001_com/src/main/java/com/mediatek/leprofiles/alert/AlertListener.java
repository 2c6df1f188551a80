package com.mediatek.leprofiles.alert;

/** Told by a detector that its category's alert count (type 1 new, 2 unread) or text changed. */
interface AlertListener {

    void onChanged(byte categoryId, int type);

    void onTextChanged(byte categoryId, String text);
}
