package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's kept choices: whether the app was rated and which items are liked.
 */
public final class AppPrefs {
    public static final AppPrefs.Companion Companion = new AppPrefs.Companion();

    /**
     * rated and likedIds live in memory; only save writes them, and only load reads them back.
     */
    public static boolean rated;

    /**
     * One shared list; load refills it in place so every holder sees the same ids.
     */
    public static List<Long> likedIds = new ArrayList<>();

    private static final String FILE = "app_prefs";
    private static final String KEY_RATED = "rated";
    private static final String KEY_LIKED = "liked_ids";

    public static final class Companion {
        /** Writes the rated flag and the liked ids, comma separated. */
        public final void save(Activity activity) {
            // Example: ids 3, 17 and 42 are stored as "3,17,42"; no ids as "".
            StringBuilder ids = new StringBuilder();
            for (Long id : likedIds) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            // apply returns before the file is written; the write finishes in the background.
            activity.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_RATED, rated)
                    .putString(KEY_LIKED, ids.toString())
                    .apply();
        }

        /** Reads back what save wrote; nothing saved yet leaves not rated and no likes. */
        public final void load(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
            rated = prefs.getBoolean(KEY_RATED, false);
            likedIds.clear();
            // Splitting "" gives one empty piece, which the check skips, so no likes are loaded; a
            // piece that is not a number throws NumberFormatException.
            for (String id : prefs.getString(KEY_LIKED, "").split(",")) {
                if (!id.isEmpty()) {
                    likedIds.add(Long.valueOf(id));
                }
            }
        }
    }
}
