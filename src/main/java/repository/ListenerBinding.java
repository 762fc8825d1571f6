package repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

/**
 * Error path of an items request: the callback gets null, which publishes an empty result.
 */
public final class ListenerBinding implements Response.ErrorListener {
    public final ItemRepository view;

    public final Function1 callback;

    public ListenerBinding(ItemRepository view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.invoke(null);
    }

}
