package net.calnolix.bestapp.screens;

import activity.CompatActivity;

import android.os.Bundle;

import com.ropps.survivethekiller.R;

/**
 * Single host activity; page content comes from the activity_main layout.
 */
public final class MainActivity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
