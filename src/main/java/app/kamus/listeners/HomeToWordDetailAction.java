/*
 * Describes the navigation from the home screen to the word detail screen. getActionId gives the
 * destination, and a map carries the single word argument under the key item_WordAggregate.
 * getArguments copies that entry into a Bundle, storing it as Parcelable or Serializable according
 * to WordAggregate's type. equals, hashCode and toString are all derived from the same entry, so
 * actions built for equal words compare and hash alike.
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
public final class HomeToWordDetailAction implements NavDirections {
   /**
    * Filled once in the constructor, which always puts the key even when the word is null.
    */
   public final HashMap arguments;

   public HomeToWordDetailAction(WordAggregate itemWordAggregate) {
      arguments = new HashMap();
      arguments.put("item_WordAggregate", itemWordAggregate);
   }

   @NonNull
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("item_WordAggregate")) {
         WordAggregate itemWordAggregate = (WordAggregate)arguments.get("item_WordAggregate");
         // The type test is on the class, so the branch is the same for every call. A null word
         // also lands here and is written as a null Parcelable under the key. If WordAggregate is
         // neither Parcelable nor Serializable, the last branch throws
         // UnsupportedOperationException.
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
      return R.id.action_homeFragment_to_wordDetailFragment;
   }

   @SuppressLint("RestrictedApi")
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
            Class thisClass = HomeToWordDetailAction.class;
            if (otherClass == thisClass) {
               HomeToWordDetailAction that = (HomeToWordDetailAction)other;
               if (arguments.containsKey("item_WordAggregate") != that.arguments.containsKey("item_WordAggregate")) {
                  return false;
               }

               // Null-safe comparison: two null words are equal, one null is unequal, and
               // otherwise WordAggregate.equals decides.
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
      // Example: a word hash of 5 gives (31 + 5) * 31 = 1116, plus the home-to-word action id. A
      // null word gives 961 plus that id.
      return (31 + itemHash) * 31 + R.id.action_homeFragment_to_wordDetailFragment;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ((new StringBuilder()).append("ActionHomeFragmentToWordDetailFragment(actionId=")).append(R.id.action_homeFragment_to_wordDetailFragment);
      return ((builder.append(")").append("{itemWordAggregate=")).append(this.getItemWordAggregate())).append("}").toString();
   }
}
