/*
 * Shows the result of adding a proverb to favorites as a short toast. The text comes from string
 * resources, read through the context of the proverb view holder passed to the constructor.
 */
package com.example.kamus.adapter;

import android.widget.Toast;

import com.oguzata.kamus.R;

import callback.Callback;

public final class AddFavoriteCallback implements Callback {

    public final FavoriteListAdapter.ProverbItemViewHolder holder;

    public AddFavoriteCallback(final FavoriteListAdapter.ProverbItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
        String successMessage = holder.context.getString(R.string.added_to_favorites);
        Toast.makeText(holder.context, successMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        String errorMessage = holder.context.getString(R.string.error_while_adding_to_favorites);
        // String concatenation appends the error's toString text after the localized message, or
        // "null" when no error is passed.
        String fullErrorMessage = errorMessage + " " + error;
        Toast.makeText(holder.context, fullErrorMessage, Toast.LENGTH_SHORT).show();
    }
}
