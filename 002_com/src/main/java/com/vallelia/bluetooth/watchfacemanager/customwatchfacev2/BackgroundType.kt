/*
 * A source-only annotation whose companion holds the background image file extensions.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2

@Retention(AnnotationRetention.SOURCE)
annotation class BackgroundType {
    companion object {
        const val BMP = ".bmp"
        const val PNG = ".png"
    }
}
