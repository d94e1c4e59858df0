/*
 * Calibrates the level meter: shows the device's roll as the accelerometer reports it, and on
 * "Calibrate" returns it as the offset (EXTRA_CALIBRATION_OFFSET, degrees) with RESULT_OK; back
 * leaves the offset as it was.
 */
package jp.co.draratro.mc.camera.calibration.ui;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import jp.co.draratro.mc.camera.R;

public class SpiritLevelCalibrationActivity extends AppCompatActivity implements SensorEventListener {
    public static final String EXTRA_CALIBRATION_OFFSET = "EXTRA_CALIBRATION_OFFSET";

    private SensorManager mSensorManager;
    private float mRoll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spirit_level_calibration);
        mSensorManager = getSystemService(SensorManager.class);
        showRoll();
        findViewById(R.id.calibrate).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CALIBRATION_OFFSET, mRoll));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    /** The roll: the tilt of the screen's x axis from level, in degrees. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        mRoll = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        showRoll();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showRoll() {
        ((TextView) findViewById(R.id.level_angle)).setText(String.format(Locale.ROOT, "%.1f°", mRoll));
    }
}
