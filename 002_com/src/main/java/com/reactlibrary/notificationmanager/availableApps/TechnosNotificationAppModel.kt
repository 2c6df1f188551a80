package com.reactlibrary.notificationmanager.availableApps

/**
 * One source of phone notifications. technosType is the notification type sent to the watch; the
 * notification code reads displayAppName as appName (the key of the user's notification settings);
 * each watch family reads its own type column (crpType, uteType, idoType; BELBEDOR bands2PackageId,
 * the same column as IDO's) and the package names as bundleId.
 */
class TechnosNotificationAppModel(
    val technosType: Int,
    val displayAppName: String,
    val packageNames: List<String>,
    val crpType: Int,
    val uteType: Int,
    val companyID: Int,
    val bands2PackageId: Int,
    /** Another name the app is known by (e.g. "Microsoft Teams" for "Teams"). */
    val additionalName: String? = null
) {
    val appName: String get() = displayAppName
    /** The message type an IDO watch shows this app's notifications under (the catalog's last column). */
    val idoType: Int get() = bands2PackageId
    val prettyName: String get() = displayAppName
    val bundleId: List<String> get() = packageNames
}
