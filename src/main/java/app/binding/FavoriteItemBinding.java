/*
 * Inflates one favorite row without data binding and checks that its views exist before returning
 * typed handles. inflate() looks up each required id in turn, and the first one missing breaks out
 * of the labeled block. Because id still holds the failed id at that point, the thrown
 * NullPointerException names the exact view. On success the root is cast to ConstraintLayout and
 * wrapped together with three of the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.oguzata.kamus.R;

import app.dispatch.ViewFinder;

public final class FavoriteItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatToggleButton favoriteButton;

  @NonNull
  public final AppCompatTextView title;

  public FavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView content,
      @NonNull AppCompatToggleButton favoriteButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.favoriteButton = favoriteButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the row is added to it
    // later by whoever holds it.
    View root = inflater.inflate(R.layout.favorite_items, parent, false);

    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewFinder.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatToggleButton favoriteButton = (AppCompatToggleButton) ViewFinder.findChildViewById(root, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The guideline is checked for presence only. A layout without it still fails here.
      id = R.id.word_guideline;
      Guideline wordGuideline = (Guideline) ViewFinder.findChildViewById(root, id);
      if (wordGuideline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FavoriteItemBinding((ConstraintLayout) root, content, favoriteButton, title);
    }
    // Example: if favorite_button is absent, id holds R.id.favorite_button, and the message ends
    // with that id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
