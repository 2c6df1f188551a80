/*
 * Wraps Android's TextToSpeech engine. startEngine creates the engine and reports success or
 * failure to the given callback. speakText queues text behind anything already being spoken, and
 * setVoiceEnabled acts as a mute switch checked on each call.
 */
package com.reactlibrary.speakerManager

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast
import java.util.Locale

class TechnosSpeakerManager(val context: Context)  {

    /**
     * This is assigned only in startEngine, so calling stopEngine or speakText before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textToSpeech: TextToSpeech
    private var speakerCallback: TechnosSpeakerManagerCallback? = null
    private var isEnabled = true

    /**
     * Initializes the speaker manager
     */
    fun startEngine(speakerManagerCallback: TechnosSpeakerManagerCallback) {
        speakerCallback = speakerManagerCallback
        textToSpeech = TextToSpeech(context) {
            if (it == TextToSpeech.SUCCESS) {
                // The default locale is set only after a successful init, and a short Portuguese
                // toast then asks the user to raise the volume.
                textToSpeech.setLanguage(Locale.getDefault())
                speakerManagerCallback.onStartWithSuccess()

                Toast.makeText(context, "Aumente o volume para escutar o assistente", Toast.LENGTH_SHORT).show()
            }else {
                speakerManagerCallback.onStartWithError()
            }
        }
    }

    /**
     * Stops the speaker manager
     */
    fun stopEngine() {
        textToSpeech.shutdown()
    }

    /**
     * Speaks the text
     * @param text The text to speak
     */
    fun speakText(text: String) {
        if (isEnabled) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null)
        }
    }

    /**
     * Enables or disables the voice assistant
     * @param enabled Whether the voice assistant should be enabled
     */
    fun setVoiceEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
