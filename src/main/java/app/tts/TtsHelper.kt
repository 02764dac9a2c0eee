/*
 * Creates a TextToSpeech engine for the given context and switches it to Turkish once it reports
 * that it is ready.
 */
package app.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Reads texts aloud in Turkish through the platform's TextToSpeech. */
class TtsHelper(context: Context) : TextToSpeech.OnInitListener {
    @JvmField val textToSpeech: TextToSpeech? = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        // Only SUCCESS sets the language; any other status leaves the engine at its default.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech?.language = Locale("tr", "TR")
        }
    }
}
