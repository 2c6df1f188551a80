/*
 * Builds a menu-click message that opens EditProfileFragment for a selected child, filled from the
 * campaign user profile that MainActivity looks up by ward id. Name and profile file id come from
 * that profile unless the ward is the signed-in user (me), in which case me's values replace them.
 * Nickname and avatar ids always come from the profile.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EditProfileHandler(private val fragment: FamilyFragment, private val activity: Activity) : Function1<XPChild, Unit> {
    override fun invoke(it: XPChild) {
        val uid = it.ward.id
        // An empty ward id logs an error and returns before any profile lookup.
        if (uid.isEmpty()) {
            fragment.log.e(fragment.TAG, "editProfile: uid is emptyString!")
            return
        }
        val campaignUserProfile =
            (activity as MainActivity).getUIObjectCampaignUserProfile(it.ward.id)
        var name =
            campaignUserProfile.user.name
        var profileId =
            campaignUserProfile.user.file.id
        // when the ward is the current user, take name and profile file from the user itself
        if (uid == ((activity as MainActivity).me?.id)) {
            // toString() turns a null name into the text "null" instead of a Kotlin null.
            name =
                (activity as MainActivity).me?.name.toString()
            profileId =
                (activity as MainActivity).me?.file?.id.toString()
        }
        // The nickname is the profile's own name, separate from the user name chosen above.
        val nickname =
            campaignUserProfile.name
        val avatarId =
            campaignUserProfile.avatar.id
        val avatarFileId =
            campaignUserProfile.avatar.file.id

        val data = AppNotifyData("menu-click")
        data.setParam("id", EditProfileFragment.TAG)
        data.setParam("_must", "Y")
        data.setParam("uid", uid)
        data.setParam("name", name)
        data.setParam("nickname", nickname)
        data.setParam("profileId", profileId)
        data.setParam("avatarId", avatarId)
        data.setParam("avatarFileId", avatarFileId)
        // isMe is sent as false even when the ward matched me above.
        data.setParam("isMe",false)
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }
}
