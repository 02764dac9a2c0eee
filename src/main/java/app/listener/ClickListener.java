/*
 * Makes the one-method Listener usable as a View.OnClickListener by passing the clicked view on
 * unchanged.
 */
package app.listener;

import android.view.View;

/**
 * A layout's click callback: hands the click to the binding that created it.
 */
public final class ClickListener implements View.OnClickListener {
    public final Listener listener;

    public ClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every click reaches the listener; none is filtered or delayed.
        listener.onCallbackClick(view);
    }

    public interface Listener {
        void onCallbackClick(View view);
    }
}
