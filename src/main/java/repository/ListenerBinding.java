package repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

/**
 * Holds a repository and a callback, but onErrorResponse uses neither and throws
 * AbstractMethodError for every error.
 */
public final class ListenerBinding implements Response.ErrorListener {
    public final ItemRepository view;

    public final Function1 callback;

    public ListenerBinding(ItemRepository view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    // This binding provides no error handling of its own.
    @Override
    public final void onErrorResponse(VolleyError error) {
        throw new AbstractMethodError();
    }

}
