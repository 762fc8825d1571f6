/*
 * Shows the activity_main layout as its content view on creation and adds no other behaviour.
 */
package net.calnolix.bestapp.screens;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.ropps.survivethekiller.R;

public final class MainActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
