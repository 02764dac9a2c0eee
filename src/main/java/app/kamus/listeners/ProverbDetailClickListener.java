/*
 * Handles clicks on the proverb detail screen, with behavior chosen by the action code fixed at
 * construction. Code 0 speaks the current proverb's text through the fragment's text-to-speech
 * helper. Any other code flips the favorite toggle, then records or clears the proverb as a
 * favorite through the word view model, and a callback reports the outcome as a toast. Both
 * branches need the fragment's proverb, and the helper or toggle, already set. Otherwise
 * UninitializedPropertyAccessException names the missing property.
 */
package app.kamus.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import app.binding.FragmentProverbDetailBinding;
import app.tts.TtsHelper;
import app.viewmodel.WordViewModel;

import com.example.kamus.models.proverb.ProverbAggregate;
import com.example.kamus.ui.ProverbDetailFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ProverbDetailClickListener implements View.OnClickListener {
   /**
    * 0 selects speech; every other value selects the favorite toggle.
    */
   public final int action;
   public final ProverbDetailFragment fragment;

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0 -> {
            int defaultFlag = ProverbDetailFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ProverbAggregate proverbAggregate = this.fragment.proverbAggregate;
            if (proverbAggregate == null) {
               Intrinsics.throwUninitializedPropertyAccessException("proverbAggregate");
               throw null;
            }

            String text = proverbAggregate.proverb.text;
            TtsHelper ttsHelper = this.fragment.ttsHelper;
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

            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a new click cuts off any utterance
            // still playing. The null arguments pass no extra parameters and no utterance id.
            textToSpeech.speak(text, 0, null, null);
         }

         default -> {
            int defaultFlag = ProverbDetailFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            AppCompatToggleButton favoriteToggleButton = this.fragment.favoriteToggleButton;
            if (favoriteToggleButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("favoriteToggleButton");
               throw null;
            }

            // The toggle is flipped in code before the binding's toggle is read to choose between
            // adding and removing.
            favoriteToggleButton.setChecked(!favoriteToggleButton.isChecked());
            ProverbAggregate proverbAggregate = this.fragment.proverbAggregate;
            if (proverbAggregate == null) {
               Intrinsics.throwUninitializedPropertyAccessException("proverbAggregate");
               throw null;
            }

            int id = proverbAggregate.proverb.id;
            FragmentProverbDetailBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Checked records the proverb id with the current time through the add callback;
            // unchecked clears the id through the remove callback.
            if (binding.favoriteToggleButton.isChecked()) {
               final Date currentDate = Calendar.getInstance().getTime();
               Intrinsics.checkNotNullExpressionValue(currentDate, "currentDate");
               final WordViewModel viewModel = (WordViewModel) this.fragment.viewModel.getValue();
               viewModel.recordProverb(id, currentDate, new ProverbDetailAddFavoriteCallback(this.fragment));
            } else {
               WordViewModel viewModel = (WordViewModel) this.fragment.viewModel.getValue();
               viewModel.clearProverb(id, new ProverbDetailRemoveFavoriteCallback(this.fragment));
            }
         }
      }
   }

   public ProverbDetailClickListener(ProverbDetailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
