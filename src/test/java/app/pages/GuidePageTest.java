/*
 * Checks the guide page against two local servers: an item server with three items, and an image
 * server that answers each path with a PNG whose width is the number in the path. Each guide row
 * shows a title and text from the guide string arrays. The thumbnails of the items that have one
 * fill the rows in order, so an item without a thumbnail leaves no gap.
 */
package app.pages;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ropps.survivethekiller.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import net.calnolix.bestapp.screens.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import testsupport.ItemsServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuidePageTest {
    private HttpServer images;

    @After
    public void stopServers() {
        ItemsServer.stop();
        images.stop(0);
    }

    /** An item whose thumbnail, if any, is a PNG of the given width served by the images server. */
    private static String item(long id, int width) {
        // Width 0 gives an empty thumbnails array; otherwise the thumbnail path names the width,
        // for example 3.png for width 3.
        String thumbnails = width == 0 ? "" : "\"http://127.0.0.1:8766/" + width + ".png\"";
        return "{\"id\":" + id + ",\"type\":\"game\",\"name\":\"I" + id + "\",\"creator_name\":\"A\","
                + "\"thumbnails\":[" + thumbnails + "],\"total_up_votes\":\"1\",\"total_down_votes\":\"1\","
                + "\"total_favorited\":\"1\",\"game_passes\":[],\"badges\":[]}";
    }

    /**
     * 0 while no image is set, which tells a loaded row from a pending one.
     */
    private static int imageWidth(View row) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) row.findViewById(R.id.image)).getDrawable();
        return drawable == null ? 0 : drawable.getBitmap().getWidth();
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough to lay out every row
    public void guideRowsShowTitlesTextsAndAnImageOfEachItemWithThumbnails() throws Exception {
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 8766), 0);
        images.createContext("/", exchange -> {
            // Strips every non-digit from the path, so 3.png parses as 3; each image is that wide
            // and 2 pixels tall.
            int width = Integer.parseInt(exchange.getRequestURI().getPath().replaceAll("\\D", ""));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        // The item without thumbnails adds no image, so the third item's image goes to row 2.
        ItemsServer.start("{\"data\":[" + item(1, 3) + "," + item(2, 0) + "," + item(3, 5) + "]}");
        RuntimeEnvironment.getApplication(); // the app starts and asks for the items
        MainActivity activity = ItemsServer.startApp();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        shadowOf(getMainLooper()).idle();

        // Searches the child fragments of the activity's first fragment, which hosts the pager's
        // pages.
        GuideFragment guide = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (page instanceof GuideFragment) {
                guide = (GuideFragment) page;
            }
        }
        RecyclerView list = guide.binding.list;
        // Images load asynchronously, so the loop idles the main looper until three rows exist and
        // row 1 has its image, giving up after ten seconds so the asserts can report what is
        // missing.
        long end = System.currentTimeMillis() + 10_000;
        while ((list.getChildCount() < 3 || imageWidth(list.getChildAt(1)) == 0)
                && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        String[] titles = activity.getResources().getStringArray(R.array.guide_titles);
        String[] texts = activity.getResources().getStringArray(R.array.guide_texts);
        assertEquals(titles.length, list.getChildCount());
        // Row 0 gets item 1's 3-pixel image, row 1 gets item 3's 5-pixel image, and row 2 gets
        // none. With three entries, this array fits exactly three guide titles.
        int[] widths = {3, 5, 0};
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
            assertEquals(widths[i], imageWidth(row));
        }
    }
}
