/*
 * Shows a snackbar when a connectivity observer reports lost connection and dismisses it when the
 * connection returns. The init block connects a listener to a NetworkXObserveComponent that is
 * built with the given lifecycle, and start and stop pass straight through to that component.
 * getSnackBar builds the snackbar lazily and caches it until dismiss clears it, so its message and
 * action match the airplane-mode state at the moment it was built. Builder supplies default
 * properties from string resources.
 */
package com.telvanex.core.networkX

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.telvanex.core.R

class NetworkXSnackBarFire(
        private val parent: ViewGroup,
        lifecycle: Lifecycle,
        private val snackBarProperties: SnackBarPropertiesFire
) : LifecycleObserver {
    private val applicationContext: Context = parent.context.applicationContext
            private val noInternetObserveComponent: NetworkXObserveComponent
    private var connectionCallback: NetworkXCallback? = snackBarProperties.connectionCallback
            private var snackBar: NetworkXFireSnackBar? = null
            /**
             * A snackbar is built only when none is cached. The message and the action branch are
             * fixed at build time, so if airplane mode changes later, the same text keeps showing
             * until dismiss resets the cache.
             */
            private fun getSnackBar(): NetworkXFireSnackBar? {
                var internetMessage: String
                if (snackBar == null) {
                    val airplaneModeOn = isAirplaneModeOn(applicationContext)
                            internetMessage = if (airplaneModeOn) snackBarProperties.onAirplaneModeMessage
                    else snackBarProperties.noInternetConnectionMessage
                    val snackBar1 = NetworkXFireSnackBar.make(parent, internetMessage, snackBarProperties.duration)

                    if (snackBarProperties.showActionToDismiss) {
                        snackBar1.setAction(snackBarProperties.snackBarDismissActionText) {}
                    } else {
                        // The action tries to restore connectivity depending on the cause of the outage
                        snackBar1.setAction(snackBarProperties.snackBarActionText) {
                            if (airplaneModeOn) {
                                turnOffAirplaneMode(snackBar1.context)
                            } else {
                                turnOnMobileData(snackBar1.context)
                            }
                        }
                    }
                    snackBar = snackBar1
                }
                return snackBar
            }

    /**
     * Unlike dismiss, this keeps the cached snackbar. If none was cached, getSnackBar builds one
     * only so that it can be dismissed.
     */
    fun destroy() {
        val bar = getSnackBar()
        bar?.dismiss()
    }

    fun dismiss() {
        val snackBar: NetworkXFireSnackBar? = getSnackBar()
        snackBar?.dismiss()
        // Clearing the cache makes the next show rebuild the snackbar using the current
        // airplane-mode state.
        this.snackBar = null
    }

    fun show() {
        val applicationContext = applicationContext
        val internetMessage = if (isAirplaneModeOn(applicationContext))
            snackBarProperties.onAirplaneModeMessage
        else
            snackBarProperties.noInternetConnectionMessage
        val snackbar = getSnackBar()
        // The snackbar is shown only when it is not already visible, so repeated disconnect
        // reports do not show it again.
        if(snackbar != null) {
            if (!snackbar.isShown) {
                getSnackBar()?.show()
            }
        }
    }

    fun start() {
        noInternetObserveComponent.start()
    }

    fun stop() {
        noInternetObserveComponent.stop()
    }

    class Builder(
            private val parent: ViewGroup,
            private val lifecycle: Lifecycle
    ) {
        /**
         * Resolved once when the Builder is created, looking up strings through the parent's
         * context. build passes this same instance to the new object.
         */
        val snackBarProperties: SnackBarPropertiesFire = SnackBarPropertiesFire(null, -2, R.string.no_internet_connection.let { parent.context.getString(it) }, R.string.default_airplane_mode_snackbar_message.let { parent.context.getString(it) }, R.string.action_settings.let { parent.context.getString(it) }, false, R.string.no_internet_connection.let { parent.context.getString(it) })


        fun build(): NetworkXSnackBarFire {
            return NetworkXSnackBarFire(parent, lifecycle, snackBarProperties)
        }
    }

    /**
     * Runs after the property initializers, so applicationContext is already set. This is the only
     * place where noInternetObserveComponent is assigned.
     */
    init {
        val noInternetObserverListener = object : NetworkXObserveComponent.NoInternetObserverListener {
            override fun onConnected() {
                // The callback hears about the change before the snackbar is updated.
                if (connectionCallback != null) connectionCallback?.hasActiveConnection(true)
                dismiss()
            }

            override fun onDisconnected(isAirplaneModeOn: Boolean) {
                if (connectionCallback != null) connectionCallback?.hasActiveConnection(false)
                show()
            }

            override fun onStart() {
            }

            override fun onStop() {
                // On stop, the snackbar is dismissed but stays cached, unlike when onConnected
                // calls dismiss.
                destroy()
            }
        }

        noInternetObserveComponent = NetworkXObserveComponent(applicationContext, lifecycle, noInternetObserverListener)
    }
}
