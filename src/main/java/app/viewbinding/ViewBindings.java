package app.viewbinding;

import android.view.View;

/**
 * AndroidX ViewBinding's child lookup under another name.
 */
public final class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
