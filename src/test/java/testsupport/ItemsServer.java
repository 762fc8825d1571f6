package testsupport;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.calnolix.bestapp.screens.MainActivity;
import net.calnolix.bestapp.screens.main.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import repository.ItemRepository;

import static org.robolectric.Shadows.shadowOf;

/**
 * Serves one JSON body at every path of 127.0.0.1:8765, where items_url points. The app asks for
 * its items when it starts, so a test class that serves items needs
 * {@code @LazyApplication(LazyLoad.ON)} and calls start before the app is first touched.
 */
public final class ItemsServer {
    /** 1 "Alpha" by Ann (1500 likes, 20 dislikes), 2 "Beta" by Bob (likes and dislikes "0", 7 favs). */
    public static final String TWO_ITEMS = "{\"data\":[" + item(1, "Alpha", "Ann", "1500", "20", "30") + ","
            + item(2, "Beta", "Bob", "0", "0", "7") + "]}";

    /**
     * Static, so only one server and one started activity exist at a time.
     */
    private static HttpServer server;
    private static ActivityController<MainActivity> app;

    /**
     * Values go in unescaped, so names and counts must not hold quotes.
     */
    private static String item(long id, String name, String author, String like, String dislike, String fav) {
        return String.format("{\"id\":%d,\"type\":\"game\",\"url\":\"https://example.com/\",\"name\":\"%s\","
                + "\"creator_name\":\"%s\",\"thumbnails\":[\"http://127.0.0.1:8765/t.png\"],\"total_up_votes\":\"%s\","
                + "\"total_down_votes\":\"%s\",\"total_favorited\":\"%s\",\"players_online\":\"5\",\"total_visits\":\"90\","
                + "\"created\":\"2021-06-01T12:00:00Z\",\"max_player\":\"8\",\"description\":\"d\",\"game_passes\":[],\"badges\":[]}",
                id, name, author, like, dislike, fav);
    }

    public static void start(String json) throws IOException {
        // The declared length must count UTF-8 bytes, not chars.
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // A fixed port: create throws an IOException if it is taken, for example by a server that
        // stop never closed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The exact length is sent, so the body goes out unchunked, and close ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Stops the server and destroys the activity that startApp started, so that its state ends. */
    public static void stop() {
        if (app != null) {
            app.pause().stop().destroy();
            app = null;
        }
        if (server != null) {
            // 0 stops at once, without waiting for open exchanges.
            server.stop(0);
            server = null;
        }
    }

    /**
     * Starts MainActivity (the app first, if not yet) on the feed tab, as a new process would, and
     * waits up to 10 s for a new items result.
     */
    public static MainActivity startApp() throws InterruptedException {
        MainFragment.Companion.setSelectedTab(1);
        MainFragment.Companion.setTabsInitialized(false);
        // The wait compares by identity against this value, so any new result ends it, even one
        // equal to the old.
        ItemRepository.ItemsResult before = ItemRepository.itemsResult.getValue();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10_000;
        while (ItemRepository.itemsResult.getValue() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the request thread time to deliver. idle runs only what is already
            // queued.
            Thread.sleep(20);
        }
        // One last idle runs what the new result posted. After a timeout the activity is returned
        // without new items.
        shadowOf(Looper.getMainLooper()).idle();
        return app.get();
    }
}
