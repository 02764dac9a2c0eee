/*
 * Reports the result of removing a word from the favorites as a toast on the owning fragment.
 */
package app.kamus.listeners;

import callback.Callback;

import com.example.kamus.ui.WordDetailFragment;
import com.oguzata.kamus.R;

/**
 * Shows a toast with the result of removing a favorite from the word detail screen.
 */
public final class WordClearedCallback implements Callback {
   public final WordDetailFragment fragment;

   public WordClearedCallback(WordDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onComplete() {
      WordDetailFragment.showToast(this.fragment, this.fragment.getString(R.string.removed_from_favorites));
   }

   @Override
   public final void onError(Throwable error) {
      // The error's toString comes after one space, so the toast shows its class and message.
      WordDetailFragment.showToast(this.fragment, this.fragment.getString(R.string.error_while_removing_from_favorites) + " " + error);
   }
}
