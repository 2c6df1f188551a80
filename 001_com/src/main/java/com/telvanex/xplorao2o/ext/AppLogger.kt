/*
 * Sends Firebase Analytics events and Crashlytics data for API calls, reCAPTCHA checks and screen
 * views. Each event method gets the analytics instance from the given context and fills a Bundle.
 * It builds the event name from a fixed prefix plus the caller's apiName, and the prefix marks the
 * outcome: and_s_ for success, and_e_ for an Apollo exception, and_f_ for GraphQL errors or a
 * reCAPTCHA failure. Most methods catch and print any Exception, so a logging failure does not
 * reach the caller; logNonFatals and recordScreenView have no such guard.
 */
package com.telvanex.xplorao2o.ext

import android.content.Context
import android.os.Bundle
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvanex.xplorao2o.model.XPUser

object AppLogger {

    /**
     * Reports an already caught exception to Crashlytics as a non-fatal, without rethrowing it.
     */
    fun logNonFatals(ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    /**
     * Logs the standard SCREEN_VIEW event with the library's own screen name and screen class
     * parameter keys rather than custom keys.
     */
    fun recordScreenView(context: Context, screenName: String, screenClass: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    /**
     * The event name is android_ plus apiName, with an empty bundle; for example, apiName login
     * gives android_login.
     */
    fun logEvent(context: Context, apiName: String) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            firebaseAnalytics.logEvent("android_$apiName", bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Unlike logEvent, this uses apiName without a prefix as the event name and repeats it as the
     * page_name parameter.
     */
    fun eventTracking(context: Context, apiName: String) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(apiName) {
                param("page_name", apiName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logExceptionEvent(context: Context, apiName: String, exception: ApolloException) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("status", "Exception")

            // A null or empty message falls back to the literal no message, so the bundle always
            // carries an exception entry.
            val errorMessage = if (!exception.message.isNullOrEmpty()) {
                exception.message
            } else {
                "no message"
            }
            bundle.putString("exception", errorMessage)
            val event = "and_e_$apiName"
            firebaseAnalytics.logEvent(event, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logSuccessEvent(context: Context, apiName: String) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()

            val event = "and_s_$apiName"
            firebaseAnalytics.logEvent(event, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logGoogleRecaptchaSuccess(context: Context, apiName: String) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()

            // This uses the same and_s_ prefix as logSuccessEvent, so the two methods produce
            // identical events for the same apiName.
            val event = "and_s_$apiName"
            firebaseAnalytics.logEvent(event, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logGoogleRecaptchaFailure(context: Context, apiName: String, exception: Throwable) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("status", "Exception")

            val errorMessage = if (!exception.message.isNullOrEmpty()) {
                exception.message
            } else {
                "no message"
            }
            bundle.putString("exception", errorMessage)
            // This shares the and_f_ prefix with logFailureEvent; the status value Exception,
            // instead of Failure, is what tells the two apart.
            val event = "and_f_$apiName"
            firebaseAnalytics.logEvent(event, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only the first GraphQL error is reported. For errors [{message Not found, code 404}] the
     * bundle gets error_message Not found and errorCode 404. For a null or empty list, both fields
     * get their placeholder text.
     */
    fun logFailureEvent(context: Context, apiName: String, errors: List<Error>?) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("status", "Failure")
            if (errors != null && errors.isNotEmpty()) {
                val errMessage = errors.first().message
                if (errMessage.isNotEmpty()) {
                    bundle.putString("error_message", errMessage)
                } else {
                    bundle.putString("error_message", "no message")
                }

                // The code is read from the error's custom attributes and converted to a string; a
                // missing key gives an empty string, which then becomes no code.
                val errCode = errors.first().customAttributes["code"]?.toString() ?: ""
                if (errCode.isNotEmpty()) {
                    bundle.putString("errorCode", errCode)
                } else {
                    bundle.putString("errorCode", "no code")
                }
            } else {
                bundle.putString("error_message", "no message")
                bundle.putString("errorCode", "no code")
            }
            val event = "and_f_$apiName"
            firebaseAnalytics.logEvent(event, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Tags later Crashlytics reports with the user's userId, and adds id under rid and
     * emailAddress as custom keys.
     */
    fun setUserIdentity(xpUser: XPUser) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(xpUser.userId)
            FirebaseCrashlytics.getInstance().setCustomKey("rid", xpUser.id)
            FirebaseCrashlytics.getInstance().setCustomKey("emailAddress", xpUser.emailAddress)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logRecaptchaScore(context: Context, apiName: String, score: String) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("status", "Success")
            bundle.putString("score", score)
            // The prefix here is only and_, and score is stored as the string passed in.
            firebaseAnalytics.logEvent("and_$apiName", bundle)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
}
