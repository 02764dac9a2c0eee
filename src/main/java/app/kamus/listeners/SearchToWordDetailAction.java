/*
 * Describes the navigation from the search screen to the word detail screen, carrying one required
 * word under the key item_WordAggregate. The constructor rejects null, so getArguments always
 * finds a non-null word to put into the Bundle. It stores that word as Parcelable or Serializable
 * depending on WordAggregate's type. equals, hashCode and toString are derived from that word and
 * the fixed action id.
 */
package app.kamus.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.kamus.models.word.WordAggregate;
import com.oguzata.kamus.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A class implementing the {@link NavDirections} interface.
 */
public final class SearchToWordDetailAction implements NavDirections {
   /**
    * Holds the word under the key that is also used as the Bundle key in getArguments.
    */
   public final HashMap arguments = new HashMap();

   public SearchToWordDetailAction(@NonNull WordAggregate itemWordAggregate) {
      // Checks null at runtime, because the annotation does not stop a Java caller from passing
      // null. A null word never enters the map.
      if (itemWordAggregate != null) {
         arguments.put("item_WordAggregate", itemWordAggregate);
      } else {
         throw new IllegalArgumentException("Argument \"item_WordAggregate\" is marked as non-null but was passed a null value.");
      }
   }

   @NonNull
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("item_WordAggregate")) {
         WordAggregate itemWordAggregate = (WordAggregate)arguments.get("item_WordAggregate");
         // With null ruled out by the constructor, the class-level type test alone picks the
         // branch, so every call takes the same one. If WordAggregate is neither Parcelable nor
         // Serializable, getArguments throws UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(WordAggregate.class) || itemWordAggregate == null) {
            bundle.putParcelable("item_WordAggregate", Parcelable.class.cast(itemWordAggregate));
         } else if (Serializable.class.isAssignableFrom(WordAggregate.class)) {
            bundle.putSerializable("item_WordAggregate", Serializable.class.cast(itemWordAggregate));
         } else {
            throw new UnsupportedOperationException(WordAggregate.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_searchFragment_to_wordDetailFragment;
   }

   @SuppressLint("RestrictedApi")
   @NonNull
   public final WordAggregate getItemWordAggregate() {
      return (WordAggregate)arguments.get("item_WordAggregate");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            Class thisClass = SearchToWordDetailAction.class;
            if (otherClass == thisClass) {
               SearchToWordDetailAction that = (SearchToWordDetailAction)other;
               if (arguments.containsKey("item_WordAggregate") != that.arguments.containsKey("item_WordAggregate")) {
                  return false;
               }

               // Two null words are equal and one null is unequal; otherwise WordAggregate.equals
               // decides. Instances built by the constructor always hold a word.
               if (this.getItemWordAggregate() != null) {
                  if (!this.getItemWordAggregate().equals(that.getItemWordAggregate())) {
                     return false;
                  }
               } else if (that.getItemWordAggregate() != null) {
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
      WordAggregate itemWordAggregate = this.getItemWordAggregate();
      int itemHash = itemWordAggregate != null ? itemWordAggregate.hashCode() : 0;
      // Example: a word hash of 2 gives (31 + 2) * 31 = 1023, plus the search-to-word action id.
      // It therefore differs from the home-to-word action for the same word only through that id.
      return (31 + itemHash) * 31 + R.id.action_searchFragment_to_wordDetailFragment;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ((new StringBuilder()).append("ActionSearchFragmentToWordDetailFragment(actionId=")).append(R.id.action_searchFragment_to_wordDetailFragment);
      return ((builder.append(")").append("{itemWordAggregate=")).append(this.getItemWordAggregate())).append("}").toString();
   }
}
