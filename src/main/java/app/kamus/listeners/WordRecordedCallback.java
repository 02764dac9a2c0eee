/*
 * Reports the result of adding a word to the favorites as a toast on the owning fragment.
 */
package app.kamus.listeners;

import callback.Callback;

import com.example.kamus.ui.WordDetailFragment;
import com.oguzata.kamus.R;

/**
 * Shows a toast with the result of adding a favorite from the word detail screen.
 */
public final class WordRecordedCallback implements Callback {
   public final WordDetailFragment fragment;

   public WordRecordedCallback(WordDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onComplete() {
      WordDetailFragment.showToast(this.fragment, this.fragment.getString(R.string.added_to_favorites));
   }

   @Override
   public final void onError(Throwable error) {
      // The error is appended after one space through its toString, which gives its class and
      // message.
      WordDetailFragment.showToast(this.fragment, this.fragment.getString(R.string.error_while_adding_to_favorites) + " " + error);
   }
}
