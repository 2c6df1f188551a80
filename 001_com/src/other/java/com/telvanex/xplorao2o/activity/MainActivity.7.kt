package com.telvanex.xplorao2o.activity

import androidx.appcompat.app.ActionBar
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection for this activity goes through the generated Hilt_MainActivity base class.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        /**
         * Both properties live in the companion, so every MainActivity instance shares the same
         * AppMain and AppLog.
         */
        private lateinit var mMain : AppMain
        /**
         * This is assigned outside this class. Logging in setSideMenu throws if it runs before
         * that assignment.
         */
        lateinit var Log : AppLog
    }

    /**
     * This is nullable, so every show() and hide() call is guarded and does nothing while it is
     * null.
     */
    private var actionBar : ActionBar? = null

    /**
     * Maps a page identifier to the action bar's visibility, title and selected profile. url is
     * either one of the ACTION_BAR_TYPE_* literals or a page name resolved from mMain.config.
     * Optional values come from parameter: "title", "profileId" and "name".
     */
    override fun setSideMenu(url: String, parameter: AppNotifyData?) {
        Log.v("MainActivity", "setSideMenu::url::" + url)
        // The bar is hidden first so that every branch starts hidden. A branch that should show
        // the bar must call show() itself, and a branch that returns without doing so leaves it
        // hidden.
        if (actionBar != null) {
            actionBar!!.hide()
        }

        // Branches are tested top to bottom and the first match wins. The literal
        // ACTION_BAR_TYPE_* strings are checked before any configured page name, so a config value
        // equal to one of them never reaches its own branch. Among the config branches, if two
        // keys resolve to the same string, only the earlier branch runs.
        when(url) {
            "ACTION_BAR_TYPE_NONE" -> {
            }
            "ACTION_BAR_TYPE_BACK_ONLY" -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", url);
                return;
            }
            "ACTION_BAR_TYPE_WITH_TITLE" -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // With a null parameter, the title passed on is null rather than an empty string.
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), url);
                return;
            }
            // Every branch condition from here calls mMain.config.getString on each call, so page
            // names follow the current config rather than fixed constants. mMain is a lateinit
            // companion property. Reading it before it is assigned throws
            // UninitializedPropertyAccessException.
            mMain.config.getString("pg_start") -> {
                // This branch only logs and then falls through to the hide after the when, so the
                // login page has no action bar.
                Log.v("MainActivity","Login view setSideMenu @@")
            }
            mMain.config.getString("pg_start_tutorial")  -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                // From here on, the third argument is the config key name, not the resolved url.
                // The action bar view sees the same key even if the configured page string
                // changes.
                setActionBarStatus(mainActionBarView, "", "pg_start_tutorial")
                return;
            }
            mMain.config.getString("pg_select_country") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_select_country), "pg_select_country")
                return;
            }
            mMain.config.getString("pg_choose_avatar") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_choose_avatar), "pg_choose_avatar")
                return;
            }
            mMain.config.getString("pg_xcoin") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_xcoin), "pg_xcoin")
                return;
            }
            mMain.config.getString("pg_send_xcoin") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_send_xcoin), "pg_send_xcoin")
                return;
            }
            mMain.config.getString("pg_joined_campaign_list") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_joined_campaign), "pg_joined_campaign_list")
                return;
            }
            mMain.config.getString("pg_enter_health_profile") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enter_health_profile");
                return;
            }
            mMain.config.getString("pg_health_profile") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_profile");
                return;
            }
            mMain.config.getString("pg_health_weight") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_weight");
                return;

            }
            mMain.config.getString("pg_health_height") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_height");
                return;
            }
            mMain.config.getString("pg_step_rank_info") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_step_info") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_enroll_start") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_no_device_yet") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_enroll_tutorial_1") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enroll_tutorial_1");
                return;
            }
            mMain.config.getString("pg_enroll_ble_paring_device") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enroll_ble_paring_device");
                return;
            }
            mMain.config.getString("pg_enroll_ble_activation_complete") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_enroll_request_esim_profile") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_enroll_more_device") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_campaign") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_campaign_join") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_campaign_join");
                return;

            }
            mMain.config.getString("pg_todo") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_mine") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_step") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_step");
                // A missing parameter or missing "profileId" becomes "", so setSelectedUserProfile
                // always receives a non-null string. The status key here is the literal page key
                // "pg_step", not the configured value that matched.
                setSelectedUserProfile(mainActionBarView,(if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;

            }
            mMain.config.getString("pg_user_steps") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // The title comes from the caller's "title" entry and may be null. The profile id
                // falls back to "" the same way as in the pg_step branch.
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_user_steps");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("WatchInformationFragment") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, getString(R.string.watch_information), "WatchInformationFragment");
                return;
            }
            mMain.config.getString("pg_chat") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_chat_image_detail") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_set_wifi") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_set_wifi), "pg_set_wifi");
                return;
            }
            mMain.config.getString("pg_alert_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_alert_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_alert_add") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_alert_add");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_alert_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_alert_update");
                setSelectedUserProfile(mainActionBarView,  (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_do_not_disturb_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_do_not_disturb_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_do_not_disturb_add") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_do_not_disturb_add");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_do_not_disturb_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_do_not_disturb_update");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_add_wifi") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_add_wifi), "pg_add_wifi");
                return;
            }
            mMain.config.getString("pg_setting_another_guardian") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_select_another_guardian), "pg_setting_another_guardian");
                return;
            }
            mMain.config.getString("pg_contact_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_contact_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            mMain.config.getString("pg_contact_detail") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_contact_detail");
                return;
            }
            mMain.config.getString("pg_add_new_contact") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_new_contact), "pg_add_new_contact");
                return;
            }
            mMain.config.getString("pg_import_contacts") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_change_watch_phone_number") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.change_phone_number_1), "pg_change_watch_phone_number");
                return;
            }
            mMain.config.getString("pg_esim_profile_list") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_esim_profile_detail") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // This page takes its title from the parameter's "name" entry instead of "title",
                // and it is null when the parameter is absent.
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("name") else null), "pg_esim_profile_detail");
                return;
            }
            mMain.config.getString("pg_family") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_more") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            mMain.config.getString("pg_more_email_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // This title uses the same common_password resource as pg_change_password.
                setActionBarStatus(mainActionBarView, resources.getString(R.string.common_password), "pg_more_email_update");
                return;
            }
            mMain.config.getString("pg_change_password") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.common_password), "pg_change_password");
                return;
            }
            mMain.config.getString("pg_developer") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // This title and the "Setting" and "Extension" titles below are fixed English
                // text, not string resources.
                setActionBarStatus(mainActionBarView, "Developer", "pg_developer");
                return;
            }
            mMain.config.getString("pg_setting") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "Setting", "pg_setting");
                return;
            }
            // This returns without calling show() or setActionBarStatus, so the bar stays hidden
            // from the earlier hide() and its view keeps whatever status it last had.
            mMain.config.getString("pg_section_indexer") -> {
                return;
            }
            mMain.config.getString("pg_extension") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }

                setActionBarStatus(mainActionBarView, "Extension", "pg_extension");
                return;
            }
            else -> {
                Log.d("MainActivity", "setSideMenu:default:url=" + url);
                return;
            }
        }

        // Only the ACTION_BAR_TYPE_NONE and pg_start branches reach this line, because every other
        // branch returns. For those two, it repeats the earlier hide().
        actionBar?.hide();

    }

    /**
     * setActionBarStatus and setSelectedUserProfile both receive this binding. Touching it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mainActionBarView: MainActionbarLayoutBinding;
}
