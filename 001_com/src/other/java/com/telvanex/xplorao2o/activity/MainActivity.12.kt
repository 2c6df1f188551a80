package com.telvanex.xplorao2o.activity

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment
import com.telvanex.xplorao2o.fragment.common.SelectCountryFragment
import com.telvanex.xplorao2o.fragment.device.AskPhysicalActivityFragment
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.fragment.device.ESIMFactoryResetFragment
import com.telvanex.xplorao2o.fragment.device.ESIMProcessNotificationFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEActiviationCompleteFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEDeviceNotFoundFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEDeviceParingFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEInstallFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLESearchDeviceFragment
import com.telvanex.xplorao2o.fragment.device.EnrollChoosePreference
import com.telvanex.xplorao2o.fragment.device.EnrollCompleteFragment
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment
import com.telvanex.xplorao2o.fragment.device.EnrollMoreDeviceFragment
import com.telvanex.xplorao2o.fragment.device.EnrollNewSIMCardFragment
import com.telvanex.xplorao2o.fragment.device.EnrollRequestESIMProfileFragment
import com.telvanex.xplorao2o.fragment.device.EnrollStartFragment
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial1Fragment
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial2Fragment
import com.telvanex.xplorao2o.fragment.device.NoDeviceYetFragment
import com.telvanex.xplorao2o.fragment.device.ReadAndAcceptFragment
import com.telvanex.xplorao2o.fragment.health.EnterHealthProfileFragment
import com.telvanex.xplorao2o.fragment.health.HealthHeightFragment
import com.telvanex.xplorao2o.fragment.health.HealthProfileFragment
import com.telvanex.xplorao2o.fragment.health.HealthWeightFragment
import com.telvanex.xplorao2o.fragment.home.card.CampaignJoinFragment
import com.telvanex.xplorao2o.fragment.home.common.ChooseAvatarFragment
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.fragment.home.common.JoinedCampaignListFragment
import com.telvanex.xplorao2o.fragment.home.common.SendXCoinFragment
import com.telvanex.xplorao2o.fragment.home.common.StepInfoFragment
import com.telvanex.xplorao2o.fragment.home.common.StepRankInfoFragment
import com.telvanex.xplorao2o.fragment.home.common.XCoinHistoryFragment
import com.telvanex.xplorao2o.fragment.home.device.SettingAnotherGuardianFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertAddFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertListFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.changeWatchPhoneNumber.ChangeWatchPNFragment
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatImageDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.AddNewContactFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ImportContactsFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbAddFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbListFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimManagementFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimProfileDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimProfileListFragment
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment
import com.telvanex.xplorao2o.fragment.home.device.qrcode.QRCodeFragment
import com.telvanex.xplorao2o.fragment.home.device.qrcode.WatchInformationFragment
import com.telvanex.xplorao2o.fragment.home.device.sim_card.ChangeSIMCardFragment
import com.telvanex.xplorao2o.fragment.home.device.step.StepFragment
import com.telvanex.xplorao2o.fragment.home.device.step.UserStepsFragment
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment
import com.telvanex.xplorao2o.fragment.home.device.wifi.AddWifiFragment
import com.telvanex.xplorao2o.fragment.home.device.wifi.SetWifiFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmAddFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmListFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.BloodPressureOxygenFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.DeviceScanXmoveFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.DoNotDistrubFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartRateMonitorFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartSleepRateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.NotificationFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.SedentaryReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.WaterReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBOInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBPInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveCreateDeviceProfileFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveFirmwareUpdateFragment
import com.telvanex.xplorao2o.fragment.home.more.account.AccountDeleteCompleteFragment
import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment
import com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment
import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment
import com.telvanex.xplorao2o.fragment.review.ReviewFeedbackFragment
import com.telvanex.xplorao2o.fragment.review.ReviewStarFragment
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment
import com.telvanex.xplorao2o.fragment.sign.password.AccountVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.PasswordUpdateCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterProfileFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment
import com.telvanex.xplorao2o.fragment.start.StartFragment
import com.telvanex.xplorao2o.fragment.start.StartTutorialFragment
import com.telvanex.xplorao2o.fragment.watertile.WaterTileFragment
import com.telvanex.xplorao2o.fragment.web.ProfileEditFragment
import com.telvanex.xplorao2o.fragment.web.ProfileRemindFragment
import com.telvanex.xplorao2o.fragment.web.SelectJoinMemberFragment
import com.telvanex.xplorao2o.fragment.web.WebViewFragment
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MainActivity base class, so this activity must keep extending it rather
 * than the platform activity for injection to work.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * These values are shared by every instance of the activity; each is lateinit, so reading one
     * before it has been assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Get main activity's file load base url
         */
        lateinit var FILE_LOAD_BASE_URL: String
            /**
             * The setter is private, so only this class can assign the value; other code can only
             * read it.
             */
            private set

        /**
         * Get main activity's image url format
         */
        lateinit var IMAGE_URL_FORMAT: String
            private set

        /**
         * Get main activity's profile ID key
         */
        lateinit var PROFILE_ID_KEY: String
            private set
    
        /**
         * Shared logger for the activity; being lateinit, any log call before it is assigned
         * throws.
         */
        internal lateinit var Log : AppLog
        /**
         * Source of the page keys compared in enterExtraPage; it must be set before the first page
         * is opened, or the config lookups throw.
         */
        private lateinit var mMain: AppMain  // Global main

    }

    /**
     * Container view ids for the extra pages, indexed by extraIndex; the array must have an entry
     * for every index incExtraIndex can reach, or the replace call throws
     * ArrayIndexOutOfBoundsException.
     */
    private lateinit var mExtraIds: Array<Int>

	/**
	 * Calls are serialized on this activity instance, so the index increment, tag choice and
	 * transaction of one call never interleave with another call.
	 */
	@Synchronized
    override fun enterExtraPage(url : String, parameter : AppNotifyData?) {

        // The refusal check runs before any state changes, so a rejected url leaves extraOpened
        // and the extra index exactly as they were.
        if (!canEnterExtraPage(url)) {
            Log.e("MainActivity", "Can not enter ExtraPage:" + url)
            // A refused chat page closes the current extra page and then posts message 9901 with
            // "page-reopen" and no delay, so the chat can be opened again through the normal path.
            if (url == mMain.config.getString("pg_chat")) {
                exitExtraPage()
                // The exit runs before the post, so the reopen request is handled after the page
                // stack has already been unwound.
                postMessage(9901, AppNotifyData("page-reopen"), 0)
            }
            else if (url == MapBoxFragment.TAG) {
                exitExtraPage()
            }

            // Nothing is added to the transaction on this path, so no fragment is shown for a
            // refused url.
            return
        }

        // Last state
        extraOpened = true
        // The index is advanced before the container and tag are chosen, so the new page lands in
        // the next container instead of replacing the one on top.
        incExtraIndex()

        // Active extra container
        Log.d("MainActivity", "enterExtraPage:extraOpened=" + extraOpened + ", extraIndex=" + extraIndex + ", url=" + url)

        // Captured after the increment, so every branch below targets the newly reserved
        // container.
        val nextIndex = extraIndex

        Log.d("MainActivity", "enterExtraPage:before:extraOpened=" + extraOpened + ", nextIndex=" + nextIndex + ", url=" + url)

        // All fragment changes for this page go into one transaction that is committed once at the
        // end of the method.
        val transaction = supportFragmentManager.beginTransaction()
        // The tag is offset by pageCount so extra pages get tags after those of the base pages;
        // for example, with pageCount 5 and extraIndex 2 the tag comes from getFragmentTag(7).
        val fragmentTag = getFragmentTag(extraIndex + pageCount)
        // New fragment
        when (url) {
            // Common
            mMain.config.getString("pg_start") -> {
                val fragment   = StartFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                // setCustomAnimations only applies to operations added after it, so it must stay
                // before replace; the 0 exit argument means the outgoing fragment has no
                // animation.
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                // replace removes whatever fragment is already in this container before adding the
                // new one.
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_start_tutorial") -> {
                val fragment   = StartTutorialFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_select_country") -> {
                val fragment   = SelectCountryFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_choose_avatar") -> {
                val fragment   = ChooseAvatarFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            mMain.config.getString("pg_xcoin") -> {
                val fragment   = XCoinHistoryFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_send_xcoin") -> {
                val fragment   = SendXCoinFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_joined_campaign_list") -> {
                val fragment   = JoinedCampaignListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enter_health_profile") -> {
                val fragment   = EnterHealthProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_health_profile") -> {
                val fragment   = HealthProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // This branch sets no animation, so the page appears immediately without the slide
            // used by its neighbours.
            mMain.config.getString("pg_health_weight") -> {
                val fragment   = HealthWeightFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_health_height") -> {
                val fragment   = HealthHeightFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // Uses the bottom-to-top enter animation, like the start page, rather than the
            // right-to-left slide used by most pages.
            mMain.config.getString("pg_step_rank_info") -> {
                val fragment   = StepRankInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_step_info") -> {
                val fragment   = StepInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // This fragment gets neither cType nor parameter, so it cannot read the url or the
            // notify data passed in.
            mMain.config.getString("pg_review_star") -> {
                val fragment   = ReviewStarFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // As with the review page, no cType or parameter is passed to this fragment.
            mMain.config.getString("pg_water_tile") -> {
                val fragment   = WaterTileFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // No cType or parameter is passed, and no animation is set.
            mMain.config.getString("pg_review_feedback") -> {
                val fragment   = ReviewFeedbackFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // Signup
            LoginFragment.TAG -> {
                val fragment   = LoginFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpFragment.TAG -> {
                val fragment   = SignUpFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpVerifyEmailFragment" -> {
                val fragment   = SignUpVerifyEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpVerifyPhoneFragment" -> {
                val fragment   = SignUpVerifyPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ChooseFitnessTrackerFragment.TAG -> {
                val fragment   = ChooseFitnessTrackerFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AskPhysicalActivityFragment" -> {
                val fragment   = AskPhysicalActivityFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpEnterPhoneFragment.TAG -> {
                val fragment   = SignUpEnterPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpEnterEmailFragment" -> {
                val fragment   = SignUpEnterEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpUpdateEmailFragment" -> {
                val fragment = SignUpUpdateEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpUpdatePhoneFragment.TAG -> {
                val fragment = SignUpUpdatePhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "FragmentSignUpConfirmEmailBinding" -> {
                val fragment = SignUpConfirmEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpConfirmPhoneFragment" -> {
                val fragment = SignUpConfirmPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ForgotPasswordFragment" -> {
                val fragment   = ForgotPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            NewPasswordFragment.TAG -> {
                val fragment   = NewPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ResetVerifyFragment.TAG -> {
                val fragment   = ResetVerifyFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            PasswordUpdateCompleteFragment.TAG -> {
                val fragment   = PasswordUpdateCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AccountVerifiedSuccessFragment.TAG -> {
                val fragment   = AccountVerifiedSuccessFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EmailVerifiedSuccessFragment.TAG -> {
                val fragment   = EmailVerifiedSuccessFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "MissingEmailFragment" -> {
                val fragment   = MissingEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AccountSettingsFragment" -> {
                // This factory takes no page count, unlike most pages opened here.
                val fragment   = AccountSettingsFragment.newInstance()
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpEnterProfileFragment.TAG -> {
                val fragment   = SignUpEnterProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpEnterPasswordFragment" -> {
                val fragment   = SignUpEnterPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ChangeNumberFragment.TAG -> {
                val fragment   = ChangeNumberFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ChangeEmailFragment" -> {
                val fragment   = ChangeEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollCreateDeviceProfileFragment" -> {
                val fragment   = EnrollCreateDeviceProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ReportIncorrectLocationFragment.TAG -> {
                val fragment   = ReportIncorrectLocationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpCompleteFragment.TAG -> {
                val fragment   = SignUpCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "VerifyEmailFragment" -> {
                val fragment   = VerifyEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "VerifyPhoneFragment" -> {
                val fragment   = VerifyPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // No animation is set, so this page appears without a transition.
            GoPlayDialogFragment.TAG -> {
                val fragment   = GoPlayDialogFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "KotlinBasicFragment" -> {
                val fragment   = KotlinBasicFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "DeleteAccountFragment" -> {
                val fragment   = DeleteAccountFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AccountDeleteCompleteFragment" -> {
                val fragment   = AccountDeleteCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "WatchSettingsFragment" -> {
                val fragment   = WatchSettingsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "NotificationSettingsFragment" -> {
                val fragment   = NotificationSettingsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollChoosePreference" -> {
                val fragment   = EnrollChoosePreference.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ReadAndAcceptFragment" -> {
                val fragment   = ReadAndAcceptFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollTutorial2Fragment" -> {
                val fragment   = EnrollTutorial2Fragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLESearchDeviceFragment" -> {
                val fragment   = EnrollBLESearchDeviceFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollRequestESIMProfileFragment" -> {
                val fragment   = EnrollRequestESIMProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLEInstallFragment" -> {
                val fragment   = EnrollBLEInstallFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ESIMProcessNotificationFragment" -> {
                val fragment   = ESIMProcessNotificationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollNewSIMCardFragment" -> {
                val fragment   = EnrollNewSIMCardFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLEDeviceNotFoundFragment" -> {
                val fragment   = EnrollBLEDeviceNotFoundFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EsimManagementFragment" -> {
                val fragment   = EsimManagementFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollCompleteFragment" -> {
                val fragment   = EnrollCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ESIMFactoryResetFragment" -> {
                val fragment   = ESIMFactoryResetFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "QRCodeFragment" -> {
                val fragment   = QRCodeFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EditProfileFragment.TAG -> {
                val fragment   = EditProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // The map page is one of the two urls with special handling when entry is refused.
            MapBoxFragment.TAG -> {
                val fragment   = MapBoxFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AddSafetyZoneMapBoxFragment.TAG -> {
                val fragment   = AddSafetyZoneMapBoxFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EditSafetyZoneFragment.TAG -> {
                val fragment   = EditSafetyZoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SafetyZoneListFragment.TAG -> {
                val fragment   = SafetyZoneListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_start") -> {
                val fragment   = EnrollStartFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_no_device_yet") -> {
                val fragment   = NoDeviceYetFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_tutorial_1") -> {
                val fragment   = EnrollTutorial1Fragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_ble_paring_device") -> {
                val fragment   = EnrollBLEDeviceParingFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_ble_activation_complete") -> {
                val fragment   = EnrollBLEActiviationCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_request_esim_profile") -> {
                val fragment   = EnrollRequestESIMProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_enroll_more_device") -> {
                val fragment   = EnrollMoreDeviceFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_campaign_join") -> {
                val fragment   = CampaignJoinFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // The config key here is the fragment class name rather than a "pg_" key, so the url
            // must equal whatever the config stores under that name.
            mMain.config.getString("WatchInformationFragment") -> {
                val fragment   = WatchInformationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            // Device
            mMain.config.getString("pg_chat") -> {
                val fragment = ChatFragmentUpdate.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_chat_image_detail") -> {
                val fragment   = ChatImageDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_step") -> {
                val fragment   = StepFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_user_steps") -> {
                val fragment   = UserStepsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_set_wifi") -> {
                val fragment   = SetWifiFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "XmoveCreateDeviceProfileFragment" -> {
                val fragment   = XmoveCreateDeviceProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "DeviceScanXmoveFragment" -> {
                val fragment   = DeviceScanXmoveFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            DoNotDistrubFragment.TAG -> {
                val fragment   = DoNotDistrubFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            WaterReminderFragment.TAG -> {
                val fragment   = WaterReminderFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            HeartRateMonitorFragment.TAG -> {
                val fragment   = HeartRateMonitorFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SedentaryReminderFragment.TAG -> {
                val fragment   = SedentaryReminderFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            HeartSleepRateFragment.TAG -> {
                val fragment   = HeartSleepRateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            BloodPressureOxygenFragment.TAG -> {
                val fragment   = BloodPressureOxygenFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmListFragment.TAG -> {
                val fragment   = AlarmListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmAddFragment.TAG -> {
                val fragment   = AlarmAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmUpdateFragment.TAG -> {
                val fragment   = AlarmUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveFirmwareUpdateFragment.TAG -> {
                val fragment   = XmoveFirmwareUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            NotificationFragment.TAG -> {
                val fragment   = NotificationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveBPInfoFragment.TAG -> {
                val fragment   = XmoveBPInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveBOInfoFragment.TAG -> {
                val fragment   = XmoveBOInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveEnterHealthInfoFragment.TAG -> {
                val fragment   = XmoveEnterHealthInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveEnterUnitSettingFragment.TAG -> {
                val fragment   = XmoveEnterUnitSettingFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_alert_list") -> {
                val fragment   = AlertListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_alert_add") ->{
                val fragment   = AlertAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_alert_update") ->{
                val fragment   = AlertUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_do_not_disturb_list") ->{
                val fragment   = DoNotDisturbListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_do_not_disturb_add") ->{
                val fragment   = DoNotDisturbAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_do_not_disturb_update") ->{
                val fragment   = DoNotDisturbUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_contact_list") ->{
                val fragment   = ContactListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_contact_detail") ->{
                val fragment   = ContactDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_import_contacts") ->{
                val fragment   = ImportContactsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_add_new_contact") ->{
                val fragment   = AddNewContactFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ChangeSIMCardFragment" -> {
                val fragment   = ChangeSIMCardFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_change_watch_phone_number") -> {
                val fragment   = ChangeWatchPNFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_esim_profile_list") -> {
                val fragment   = EsimProfileListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_esim_profile_detail") -> {
                val fragment = EsimProfileDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_add_wifi") -> {
                val fragment   = AddWifiFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            mMain.config.getString("pg_setting_another_guardian") -> {
                val fragment   = SettingAnotherGuardianFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
                mMain.config.getString("pg_change_password") -> {
                val   fragment   = ChangePasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            mMain.config.getString("pg_web_view") -> {
                val   fragment = WebViewFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            // This page and the two profile pages below set no animation, so they appear
            // immediately.
            mMain.config.getString("pg_select_join_member") -> {
                val fragment = SelectJoinMemberFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            mMain.config.getString("pg_profile_edit") -> {
                val fragment = ProfileEditFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            mMain.config.getString("pg_profile_remind") -> {
                val fragment   = ProfileRemindFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

                // The developer page takes no page count and receives neither cType nor parameter.
                mMain.config.getString("pg_developer") -> {
                val  fragment = DeveloperFragment.newInstance()
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            else -> {
                // Push scheme links open no page, so nothing is committed for them
                if (url.startsWith("xpush://")) {
                    // Returning here skips the commit, but incExtraIndex and extraOpened have
                    // already been updated by this point.
                    return
                }
            }
        }

        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state; if the activity is later recreated from that saved state, this change can be
        // missing. For a url that matched no branch and is not a push link, the transaction is
        // committed with no operations in it.
        transaction.commitAllowingStateLoss()
    }
}
