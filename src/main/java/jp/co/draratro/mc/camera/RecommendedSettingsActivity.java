/*
 * The recording (or streaming) time extension guide of the capturing mode and camera it is given:
 * what the settings do to the time a recording can last, and a button that closes it.
 */
package jp.co.draratro.mc.camera;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource;

public class RecommendedSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_settings);
        ((TextView) findViewById(R.id.recommended_title))
                .setText(CameraSettingResource.getTitleTextId(CameraSettings.RECOMMENDED_SETTINGS));
        findViewById(R.id.recommended_close).setOnClickListener(v -> {
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }
}
