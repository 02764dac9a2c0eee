/*
 * Handles two click actions for WordDetailFragment, chosen by kind. Kind 0 speaks the fragment's
 * current word through its TtsHelper. Any other kind toggles the favorite button and then records
 * or clears the word's favorite date through WordViewModel, reporting back to the fragment through
 * a callback. Each fragment field is read at click time and throws
 * UninitializedPropertyAccessException if it has not been set yet.
 */
package app.kamus.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import app.tts.TtsHelper;
import app.viewmodel.WordViewModel;

import com.example.kamus.models.word.WordAggregate;
import com.example.kamus.ui.WordDetailFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
/**
 * One listener class serves several views; the kind given at construction fixes which action a
 * click performs.
 */
public final class WordDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final WordDetailFragment fragment;

    public WordDetailClickListener(WordDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WordDetailFragment f = this.fragment;
        switch (kind) {
            case 0: {
                int maxMeaningIndex = WordDetailFragment.MAX_MEANING_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                WordAggregate wordAggregate = f.wordAggregate;
                // The helper throws UninitializedPropertyAccessException itself, so the following
                // throw null is never reached.
                if (wordAggregate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordAggregate");
                    throw null;
                }
                String text = wordAggregate.word.text;
                TtsHelper ttsHelper = f.ttsHelper;
                if (ttsHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ttsHelper");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(text, "text");
                TextToSpeech textToSpeech = ttsHelper.textToSpeech;
                if (textToSpeech == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                    throw null;
                }
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so any utterance still queued is
                // dropped in favor of this word.
                textToSpeech.speak(text, 0, null, null);
                return;
            }
            // Every kind other than 0 lands here.
            default: {
                int maxMeaningIndex = WordDetailFragment.MAX_MEANING_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
               AppCompatToggleButton favoriteToggleButton = f.favoriteToggleButton;
               if (favoriteToggleButton == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("favoriteToggleButton");
                   throw null;
               }
               // The button is flipped before its state is read back below, so the new state
               // decides the action. A button that was unchecked is now checked and records the
               // word.
               favoriteToggleButton.setChecked(!favoriteToggleButton.isChecked());
               WordAggregate wordAggregate = f.wordAggregate;
                if (wordAggregate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordAggregate");
                    throw null;
                }
                int wordId = wordAggregate.word.id;
                CompoundButton compoundButton = f.favoriteToggleButton;
                if (compoundButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteToggleButton");
                    throw null;
                }
                boolean isChecked = compoundButton.isChecked();
                Lazy viewModelLazy = f.viewModel;
                // Checked stores the current time as the favorite date; unchecked clears it. Both
                // calls run asynchronously and report through the given callback.
                if (isChecked) {
                    // The timestamp is the current instant from the default-locale Calendar.
                    Date time = Calendar.getInstance().getTime();
                    ((WordViewModel) viewModelLazy.getValue()).recordWord(wordId, time, new WordRecordedCallback(f));
                    return;
                } else {
                    ((WordViewModel) viewModelLazy.getValue()).clearWord(wordId, new WordClearedCallback(f));
                    return;
                }
            }
        }
    }
}
