/*
 * Runs once per process at application start. It activates the metrics library with the key from
 * the metrica string resource, turns on activity auto tracking, loads saved preferences, and then
 * starts an item request to the items_url resource.
 */
package net.calnolix.bestapp.app;

import android.app.Application;

import app.prefs.AppPrefs;

import com.ropps.survivethekiller.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import kotlin.jvm.internal.Intrinsics;

import repository.ItemRepository;

public final class BestApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.metrica)).build();
        Intrinsics.checkNotNullExpressionValue(config, "newConfigBuilder(getStri\u2026.string.metrica)).build()");
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        // The saved likes and rated flag are read back before the items are marked with them.
        AppPrefs.Companion.load(this);
        // The repository receives the liked ids that the load call just above has read.
        new ItemRepository(this, AppPrefs.likedIds).requestItems(getString(R.string.items_url));
    }
}
