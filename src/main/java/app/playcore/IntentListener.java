package app.playcore;

import android.content.Intent;

/** Receives the intents that a receiver forwards. */
public interface IntentListener {
    /**
     * Called once per forwarded intent, with the intent as received.
     */
    void onIntent(Intent intent);
}
