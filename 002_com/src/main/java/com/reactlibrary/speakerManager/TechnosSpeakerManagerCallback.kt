package com.reactlibrary.speakerManager

/** Told whether the text-to-speech engine started. */
interface TechnosSpeakerManagerCallback {
    fun onStartWithSuccess()

    fun onStartWithError()
}
