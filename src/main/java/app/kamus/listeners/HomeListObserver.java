/*
 * Receives a list of favorites and checks or unchecks a home-screen toggle, depending on whether
 * the stored item id appears in it. Action 0 reads the list as proverb aggregates and drives the
 * proverb toggle. Any other action reads it as word aggregates and drives the word toggle. The
 * fragment's binding must be non-null whenever a value arrives, or Intrinsics.checkNotNull throws.
 */
package app.kamus.listeners;

import androidx.lifecycle.Observer;

import app.binding.FragmentHomeBinding;

import com.example.kamus.models.proverb.ProverbAggregate;
import com.example.kamus.models.word.WordAggregate;
import com.example.kamus.ui.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeListObserver implements Observer {
   public final int action;
   public final HomeFragment fragment;
   /**
    * Id of the proverb or word whose favorite state is mirrored; it is compared against each list
    * element's id.
    */
   public final int itemId;

   @Override
   public final void onChanged(Object value) {
      switch (this.action) {
         case 0: {
            List list = (List) value;
            int defaultFlag = HomeFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ArrayList<Integer> ids = new ArrayList<>();

            for (ProverbAggregate aggregate : (List<ProverbAggregate>) list) {
               ids.add(Integer.valueOf(aggregate.proverb.id));
            }

            FragmentHomeBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Example: ids [3, 7] with itemId 7 checks the toggle, and an empty list unchecks it.
            // itemId is autoboxed, so matching uses Integer equality.
            boolean isFavorite = ids.contains(this.itemId);
            binding.proverbFavoriteButton.setChecked(isFavorite);
            break;
         }

         default: {
            List list = (List) value;
            int defaultFlag = HomeFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ArrayList<Integer> ids = new ArrayList<>();

            for (WordAggregate aggregate : (List<WordAggregate>) list) {
               ids.add(Integer.valueOf(aggregate.word.id));
            }

            FragmentHomeBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            boolean isFavorite = ids.contains(this.itemId);
            binding.wordFavoriteButton.setChecked(isFavorite);
         }
      }
   }

   public HomeListObserver(HomeFragment fragment, int itemId, int action) {
      this.action = action;
      this.fragment = fragment;
      this.itemId = itemId;
   }
}
