/*
 * Fetches a list of items over HTTP with Volley, parses the JSON body with Gson, flags the items
 * whose ids are in likeList as liked, and publishes the outcome to the shared itemsResult
 * LiveData. A successful parse reaches MarkLikedFunction through ItemsRequest.deliverResponse,
 * while a network or parse error reaches the same function with null through ListenerBinding,
 * which publishes an empty result.
 */
package repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.logic.pojo.ResponseList;

/**
 * A repository that handles Item instances.
 */

public final class ItemRepository {

    public static final ItemRepository.Companion COMPANION = new ItemRepository.Companion();
    /**
     * Static, so every repository instance publishes into the same LiveData and observers see the
     * latest result from any of them.
     */
    public static final MutableLiveData<ItemRepository.ItemsResult> itemsResult = new MutableLiveData<>();
    public String lastUrl;
    public final Context context;
    public final List<Long> likeList;

    public ItemRepository(Context context, List<Long> likeList) {
        Intrinsics.checkNotNullParameter(likeList, "likeList");
        this.context = context;
        this.likeList = likeList;
    }

    /**
     * Sends one ItemsRequest for url; the marked result, or the error path's, goes to itemsResult.
     */
    public final void requestItems(String url) {
        lastUrl = url;
        // A new request queue is built from context on each call; separate MarkLikedFunction
        // instances handle the success and error paths.
        Volley.newRequestQueue(context).add(new ItemsRequest(url, new ItemsLoadedListener(new MarkLikedFunction(this)),
                new ListenerBinding(this, new MarkLikedFunction(this))));
    }

    public static final class Companion{
    }

    /**
     * A request whose response is parsed into a ResponseList.
     */

    public final class ItemsRequest extends Request {
        public final Response.Listener<ResponseList> listener;

        public final Response parseNetworkResponse(NetworkResponse response) {
            try {
                byte[] data = response.data;
                // A missing body becomes an empty string, which Gson turns into null, so the
                // listener gets null and an empty result is published.
                byte[] body = data == null ? new byte[0] : data;
                String json = new String(body, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
                Gson gson = new Gson();
                Object result = gson.fromJson(json, ResponseList.class);
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } catch (JsonSyntaxException e) {
                // A malformed body is wrapped and returned as an error response instead of
                // being thrown.
                ParseError volleyError = new ParseError(e);
                return Response.error(volleyError);
            }
        }

        public final void deliverResponse(Object response) {
            ResponseList r = (ResponseList) response;
            // The listener's onResponse is bypassed and its owner is called as a Function1, so the
            // listener must be an ItemsLoadedListener wrapping a Function1 or this cast fails.
            Response.Listener listener = this.listener;
            ((Function1) ((ItemsLoadedListener) listener).owner).invoke(r);
        }

        public ItemsRequest(String url,
                            Response.Listener<ResponseList> listener,
                            Response.ErrorListener errorListener) {
            super(url,errorListener);
            // The url check can only run after super, since Java requires the constructor call
            // first.
            Intrinsics.checkNotNullParameter(url, "url");
            this.listener = listener;
        }
    }

    /**
     * A simple wrapper for the result of itemsResult
     */
    static public final class ItemsResult {
        public final boolean empty;

        public final List<Item> getItems() {
            // Example: empty false with a list of three gives that list; empty true, a null list
            // or an empty list all give null.
            return !empty && items != null && !items.isEmpty() ? this.items : null;
        }

        public final List<Item> items;

        public ItemsResult(List<Item> items, boolean empty) {
            this.empty = empty;
            this.items = items;
        }
    }

}
