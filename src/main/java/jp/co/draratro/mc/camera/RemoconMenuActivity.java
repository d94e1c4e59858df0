/*
 * Shows the remote control menu (RemoconMenuFragment) of the pro settings.
 */
package jp.co.draratro.mc.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;

/**
 * Puts RemoconMenuFragment into content_frame of the layout the camera settings screen also uses;
 * the activity itself holds no state.
 */
public class RemoconMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        // The fragment is added only on a fresh start, because after a recreation the fragment
        // manager restores the one already added and adding again would stack a second copy;
        // commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new RemoconMenuFragment())
                    .commitNow();
        }
    }
}
