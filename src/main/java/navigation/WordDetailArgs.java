/*
 * Reads the word detail screen's argument out of a navigation Bundle and keeps it for the
 * fragment; instances come only from fromBundle.
 */
package navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.example.kamus.models.word.WordAggregate;

/**
 * Typed arguments for the word detail screen: one required word under "item_WordAggregate".
 */
public final class WordDetailArgs implements NavArgs {
    private final WordAggregate itemWordAggregate;

    private WordDetailArgs(WordAggregate itemWordAggregate) {
        this.itemWordAggregate = itemWordAggregate;
    }

    @NonNull
    public static WordDetailArgs fromBundle(@NonNull Bundle bundle) {
        // Lets the Bundle resolve the app's classes when it unpacks the serialized word.
        bundle.setClassLoader(WordDetailArgs.class.getClassLoader());
        // A missing key and a stored null both come back null; a value of another type throws
        // ClassCastException.
        WordAggregate itemWordAggregate = (WordAggregate) bundle.getSerializable("item_WordAggregate");
        if (itemWordAggregate == null) {
            throw new IllegalArgumentException("Required argument \"item_WordAggregate\" is missing or null");
        }
        return new WordDetailArgs(itemWordAggregate);
    }

    @NonNull
    public WordAggregate getItemWordAggregate() {
        return itemWordAggregate;
    }
}
