package views;

import android.view.View;

/**
 * AndroidX ViewBinding's child lookup under another name.
 */
public final class ViewFinder {
    public static View findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
