/*
 * Describes the navigation from the search screen to the proverb detail screen, carrying one
 * required proverb under the key item_proverb. The constructor rejects null, so getArguments
 * always finds a non-null proverb. It stores that proverb as Parcelable or Serializable according
 * to ProverbAggregate's type. equals, hashCode and toString come from that proverb and the fixed
 * action id.
 */
package app.kamus.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.kamus.models.proverb.ProverbAggregate;
import com.oguzata.kamus.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A class implementing the {@link NavDirections} interface.
 */
public final class SearchToProverbDetailAction implements NavDirections {
   /**
    * Uses the same key that ProverbDetailArgs.fromBundle reads back on the receiving screen.
    */
   public final HashMap arguments = new HashMap();

   public SearchToProverbDetailAction(@NonNull ProverbAggregate itemProverb) {
      // Enforces the non-null contract at runtime, because the annotation alone does not stop Java
      // callers from passing null.
      if (itemProverb != null) {
         arguments.put("item_proverb", itemProverb);
      } else {
         throw new IllegalArgumentException("Argument \"item_proverb\" is marked as non-null but was passed a null value.");
      }
   }

   @NonNull
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("item_proverb")) {
         ProverbAggregate itemProverb = (ProverbAggregate)arguments.get("item_proverb");
         // Since the constructor rejects null, the class-level type test alone picks the branch,
         // and it is the same branch on every call. A type that is neither Parcelable nor
         // Serializable throws UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(ProverbAggregate.class) || itemProverb == null) {
            bundle.putParcelable("item_proverb", Parcelable.class.cast(itemProverb));
         } else if (Serializable.class.isAssignableFrom(ProverbAggregate.class)) {
            bundle.putSerializable("item_proverb", Serializable.class.cast(itemProverb));
         } else {
            throw new UnsupportedOperationException(ProverbAggregate.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_searchFragment_to_proverbDetailFragment;
   }

   @SuppressLint("RestrictedApi")
   @NonNull
   public final ProverbAggregate getItemProverb() {
      return (ProverbAggregate)arguments.get("item_proverb");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            Class thisClass = SearchToProverbDetailAction.class;
            if (otherClass == thisClass) {
               SearchToProverbDetailAction that = (SearchToProverbDetailAction)other;
               if (arguments.containsKey("item_proverb") != that.arguments.containsKey("item_proverb")) {
                  return false;
               }

               // Both null is equal and one null unequal; otherwise ProverbAggregate.equals
               // decides. For instances built through the constructor only the last case arises.
               if (this.getItemProverb() != null) {
                  if (!this.getItemProverb().equals(that.getItemProverb())) {
                     return false;
                  }
               } else if (that.getItemProverb() != null) {
                  return false;
               }

               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      ProverbAggregate itemProverb = this.getItemProverb();
      int itemHash = itemProverb != null ? itemProverb.hashCode() : 0;
      // Example: a proverb hash of 2 gives (31 + 2) * 31 = 1023, plus the search-to-proverb action
      // id. It therefore differs from the home action for the same proverb only through the id.
      return (31 + itemHash) * 31 + R.id.action_searchFragment_to_proverbDetailFragment;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ((new StringBuilder()).append("ActionSearchFragmentToProverbDetailFragment(actionId=")).append(R.id.action_searchFragment_to_proverbDetailFragment);
      return ((builder.append(")").append("{itemProverb=")).append(this.getItemProverb())).append("}").toString();
   }
}
