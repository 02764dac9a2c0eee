/*
 * Reads the rule detail screen's single string argument, ruleType, out of a Bundle and keeps it in
 * a map. equals, hashCode and toString are based only on that value. fromBundle rejects a missing
 * key or a null value with IllegalArgumentException, so getRuleType is non-null on any instance it
 * returns.
 */
package app.kamus.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class RuleDetailArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static RuleDetailArgs fromBundle(@NonNull Bundle bundle) {
        RuleDetailArgs args = new RuleDetailArgs();
        bundle.setClassLoader(RuleDetailArgs.class.getClassLoader());
        if (bundle.containsKey("ruleType")) {
            // getString returns null both for a stored null and for a non-String value under the
            // key, and both end in the exception below.
            String ruleType = bundle.getString("ruleType");
            if (ruleType == null) {
                throw new IllegalArgumentException("Argument \"ruleType\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("ruleType", ruleType);
                return args;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"ruleType\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public final String getRuleType() {
        return (String)arguments.get("ruleType");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                Class thisClass = RuleDetailArgs.class;
                if (otherClass == thisClass) {
                    RuleDetailArgs that = (RuleDetailArgs)other;
                    if (arguments.containsKey("ruleType") != that.arguments.containsKey("ruleType")) {
                        return false;
                    }

                    // Strings compare by content, so two args holding the same rule type text are
                    // equal; two null values also count as equal.
                    if (this.getRuleType() != null) {
                        if (!this.getRuleType().equals(that.getRuleType())) {
                            return false;
                        }
                    } else if (that.getRuleType() != null) {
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
        int ruleTypeHash;
        if (this.getRuleType() != null) {
            String ruleType = this.getRuleType();
            ruleTypeHash = ruleType.hashCode();
        } else {
            ruleTypeHash = 0;
        }

        // Example: a rule type whose hash is 10 gives 41, and an absent value gives 31.
        return 31 + ruleTypeHash;
    }

    @Override
    public final String toString() {
        return "RuleDetailFragmentArgs{ruleType=" + this.getRuleType() + "}";
    }
}
