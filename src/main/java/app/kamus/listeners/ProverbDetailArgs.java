/*
 * Rebuilds the proverb detail screen's argument from a Bundle. fromBundle requires the key
 * item_proverb with a non-null proverb and stores it in the arguments map, and getItemProverb
 * reads it back. equals, hashCode and toString use only that entry, so two args objects built from
 * equal proverbs are interchangeable.
 */
package app.kamus.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.io.Serializable;
import java.util.HashMap;

public final class ProverbDetailArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ProverbDetailArgs fromBundle(@NonNull Bundle bundle) {
        ProverbDetailArgs args = new ProverbDetailArgs();
        // Points the bundle at this class's loader before reading, so the stored proverb object
        // can be restored when the bundle is unparceled.
        bundle.setClassLoader(ProverbDetailArgs.class.getClassLoader());
        if (bundle.containsKey("item_proverb")) {
            // Checked before reading, so an unsupported argument type fails with
            // UnsupportedOperationException rather than a later cast error.
            if (!Parcelable.class.isAssignableFrom(ProverbAggregate.class) && !Serializable.class.isAssignableFrom(ProverbAggregate.class)) {
                throw new UnsupportedOperationException(ProverbAggregate.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Bundle.get returns the value whether it was stored as Parcelable or Serializable.
            // The cast throws ClassCastException if a different type sits under the key.
            ProverbAggregate itemProverb = (ProverbAggregate)bundle.get("item_proverb");
            if (itemProverb == null) {
                throw new IllegalArgumentException("Argument \"item_proverb\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("item_proverb", itemProverb);
            return args;
        } else {
            // A missing key is an error rather than a default, since the argument has no fallback
            // value.
            throw new IllegalArgumentException("Required argument \"item_proverb\" is missing and does not have an android:defaultValue");
        }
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
                Class thisClass = ProverbDetailArgs.class;
                if (otherClass == thisClass) {
                    ProverbDetailArgs that = (ProverbDetailArgs)other;
                    if (arguments.containsKey("item_proverb") != that.arguments.containsKey("item_proverb")) {
                        return false;
                    }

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
        int itemHash;
        if (this.getItemProverb() != null) {
            ProverbAggregate itemProverb = this.getItemProverb();
            itemHash = itemProverb.hashCode();
        } else {
            itemHash = 0;
        }

        // No action id is mixed in here. A proverb hash of 5 gives 36, and a null proverb gives
        // 31.
        return 31 + itemHash;
    }

    @Override
    public final String toString() {
        return "ProverbDetailFragmentArgs{itemProverb=" + this.getItemProverb() + "}";
    }
}
