/*
 * Checks how LaunchConditionImpl derives the capturing mode, camera, one-shot kind and assistant
 * flags from the Intent that started the camera. A launcher Intent takes the mode and camera
 * stored in CameraProSetting, while capture actions and extras choose them from the Intent itself.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchConditionImplTest {
    @Test
    public void launcherStartsInTheCurrentModeAndCamera() {
        // The stored mode and camera are set first, because the launcher case below expects
        // exactly these back from the condition.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_PRO_M, CameraId.WIDE);
        LaunchConditionImpl condition = new LaunchConditionImpl(new Intent(Intent.ACTION_MAIN));
        assertEquals(CapturingMode.PHOTO_PRO_M, condition.getCapturingMode());
        assertEquals(CameraId.WIDE, condition.getCameraId());
        assertFalse(condition.isLaunchedByIntent());
        assertFalse(condition.isOneShot());
        assertFalse(condition.shouldNotRemainRecentTask());
        // a launcher start only opens the camera, even in a video mode
        assertTrue(condition.isGoogleAssistantLaunchOnly());
    }

    @Test
    public void captureIntentsAreOneShotsAndAssistantExtrasAreRead() {
        // The EXTRA_OUTPUT Uri is expected back unchanged from getExtraOutput.
        Uri output = Uri.parse("content://caller/file");
        LaunchConditionImpl video = new LaunchConditionImpl(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertEquals(CapturingMode.VIDEO_ONE_SHOT, video.getCapturingMode());
        assertEquals(LaunchCondition.OneShotMode.VIDEO, video.getOneShotMode());
        assertTrue(video.isOneShotVideo());
        assertTrue(video.shouldNotRemainRecentTask());
        assertEquals(output, video.getExtraOutput());
        // a video launch records as the camera opens, a return from another screen no more
        assertFalse(video.isGoogleAssistantLaunchOnly());
        // Switching to VIDEO_BASIC on the back camera stands for the return from another screen
        // that the comment above describes.
        video.setCapturingModeAndCameraId(CapturingMode.VIDEO_BASIC, CameraId.BACK);
        assertTrue(video.isGoogleAssistantLaunchOnly());

        // The still-image action gives PHOTO_BASIC and counts as an intent launch but not a
        // one-shot; the front-camera extra selects CameraId.FRONT.
        LaunchConditionImpl still = new LaunchConditionImpl(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                .putExtra(LaunchConditionImpl.EXTRA_USE_FRONT_CAMERA, true)
                .putExtra(LaunchConditionImpl.EXTRA_TIMER_DURATION_SECONDS, 3));
        assertEquals(CapturingMode.PHOTO_BASIC, still.getCapturingMode());
        assertEquals(CameraId.FRONT, still.getCameraId());
        assertTrue(still.isLaunchedByIntent());
        assertFalse(still.isOneShot());
        // The timer extra is given in seconds and read in milliseconds: 3 becomes 3000.
        assertEquals(3000, still.getGoogleAssistantSelfTimer());
    }
}
