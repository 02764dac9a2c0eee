/*
 * Handles clicks on the home screen, with behavior chosen by the action code fixed at
 * construction. Code 0 toggles the favorite state of the proverb on screen through the fragment's
 * view model, and the add or remove callback reports the outcome as a toast. Any other code
 * navigates to the writing-rules screen with no arguments. The favorite branch reads the
 * fragment's current proverb and view binding, so both must be non-null when the click arrives or
 * Intrinsics.checkNotNull throws.
 */
package app.kamus.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.binding.FragmentHomeBinding;

import com.example.kamus.models.proverb.ProverbAggregate;
import com.example.kamus.ui.HomeFragment;
import com.oguzata.kamus.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: only 0 is special, and every other value navigates.
    */
   public final int action;
   public final HomeFragment fragment;

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0 -> {
            int defaultFlag = HomeFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ProverbAggregate proverbAggregate = this.fragment.proverb;
            Intrinsics.checkNotNull(proverbAggregate);
            int id = proverbAggregate.proverb.id;
            FragmentHomeBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The toggle's checked state after the click picks the direction. Checked records the
            // proverb id with the current time, and unchecked clears that id.
            if (binding.proverbFavoriteButton.isChecked()) {
               final Date currentDate = Calendar.getInstance().getTime();
               Intrinsics.checkNotNullExpressionValue(currentDate, "currentDate");
               final var viewModel = this.fragment.getViewModel();
               viewModel.recordProverb(id, currentDate, new HomeAddFavoriteCallback(this.fragment));
            } else {
               var viewModel = this.fragment.getViewModel();
               viewModel.clearProverb(id, new HomeRemoveFavoriteCallback(this.fragment));
            }
         }

         default -> {
            int defaultFlag = HomeFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            NavHostFragment.findNavController(this.fragment).navigate(
                  R.id.action_homeFragment_to_writingRulesFragment,
                  null,
                  null
            );
         }
      }
   }

   public HomeClickListener(HomeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
