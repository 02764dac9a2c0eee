/*
 * Shows the result of removing an item from favorites as a toast on the home fragment. On success
 * it shows the localized success text. On failure it shows the localized failure text, then a
 * space, then the error's toString.
 */
package app.kamus.listeners;

import callback.Callback;

import com.example.kamus.ui.HomeFragment;
import com.oguzata.kamus.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRemoveFavoriteCallback implements Callback {
   public final HomeFragment fragment;

   public HomeRemoveFavoriteCallback(HomeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onComplete() {
      // getString looks up the resource through the fragment's context, so this callback only
      // makes sense while the fragment is attached.
      String successMsg = this.fragment.getString(R.string.removed_from_favorites);
      Intrinsics.checkNotNullExpressionValue(successMsg, "getString(R.string.removed_from_favorites)");
      HomeFragment.showToast(this.fragment, successMsg);
   }

   @Override
   public final void onError(Throwable error) {
      // A null error throws NullPointerException here, before any message is built.
      Intrinsics.checkNotNullParameter(error, "error");
      HomeFragment.showToast(
            this.fragment,
            this.fragment.getString(R.string.error_while_removing_from_favorites) + " " + error
      );
   }
}
