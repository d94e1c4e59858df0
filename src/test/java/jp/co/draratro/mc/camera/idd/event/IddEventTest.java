/*
 * Usage events reaching the usage-event sink: a setting event with its key and change location,
 * and the rules by which the events turn the app's values into message fields.
 */
package jp.co.draratro.mc.camera.idd.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.api.client.util.DateTime;
import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppPhotoTaken;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSettingChanged;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamingFinished;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.idd.value.IddEnvironment;
import jp.co.draratro.mc.camera.idd.value.IddNetworkState;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.usageevent.UsageEventSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IddEventTest {

    /**
     * Returns the newest message the sink holds; on an empty list sent.size() - 1 is -1, so get
     * throws IndexOutOfBoundsException.
     */
    private static MessageLite lastSent() {
        List<MessageLite> sent = UsageEventSink.list();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void settingEventReachesTheSinkWithKeyAndLocation() {
        // The mode is kept in the shared IddContext and read when the event is sent, so
        // VIDEO_BASIC appears in the message as Mode.VIDEO.
        IddContext.INSTANCE.mode(CapturingMode.VIDEO_BASIC);
        // DIAL_1 becomes the change location and CAPTURING_MODE becomes the MODE setting key.
        new IddSettingEvent().changeLocation(IddUserControl.DIAL_1)
                .setting(CommonSettings.CAPTURING_MODE).send();

        CameraAppSettingChanged sent = (CameraAppSettingChanged) lastSent();
        assertEquals(CameraAppSettingChanged.SettingKey.MODE, sent.getSettingKey());
        assertEquals(CameraAppSettingChanged.ChangeLocation.DIAL_1, sent.getChangeLocation());
        assertEquals(CameraAppCommon.Mode.VIDEO, sent.getMode());
    }

    @Test
    public void settingKeyRules() {
        // ACCESSARY_FLIP has no message key, and a null setting gives none either, so
        // hasSettingKey is false in both cases.
        new IddSettingEvent().settingKey(IddSettingKey.ACCESSARY_FLIP).send();
        assertFalse(((CameraAppSettingChanged) lastSent()).hasSettingKey());
        new IddSettingEvent().setting(null).send();
        assertFalse(((CameraAppSettingChanged) lastSent()).hasSettingKey());

        // The winder filter is static state on IddSettingEvent.Context, and DUMMY_ON must be sent
        // as ON.
        IddSettingEvent.Context.setWinderFilter(WindNoiseReduction.DUMMY_ON);
        new IddSettingEvent().settingKey(IddSettingKey.WIND_FILTER).send();
        assertEquals("a filter handed to the system's settings counts as on", CameraAppCommon.OnOff.ON,
                ((CameraAppSettingChanged) lastSent()).getSetting().getWindFilter());
    }

    @Test
    public void objectTrackingRule() {
        // The same environment object is changed between sends, so each event reads all values set
        // up to that point.
        IddEnvironment env = IddPhotoEvent.Context.getEnv();
        // With tracking disabled the result is OFF, even though the tracking flag is true.
        env.setObjectTrackingEnabled(false);
        env.setObjectTracking(true);
        new IddPhotoEvent().send();
        assertEquals(ObjectTracking.OBJECT_TRACKING_OFF,
                ((CameraAppPhotoTaken) lastSent()).getEnvironment().getObjectTracking());

        // Once tracking is enabled, the tracking flag selects TARGET_ON or TARGET_OFF.
        env.setObjectTrackingEnabled(true);
        new IddPhotoEvent().send();
        assertEquals(ObjectTracking.OBJECT_TRACKING_TARGET_ON,
                ((CameraAppPhotoTaken) lastSent()).getEnvironment().getObjectTracking());

        env.setObjectTracking(false);
        new IddPhotoEvent().send();
        assertEquals(ObjectTracking.OBJECT_TRACKING_TARGET_OFF,
                ((CameraAppPhotoTaken) lastSent()).getEnvironment().getObjectTracking());
    }

    @Test
    public void streamingEnvironmentTakesBitrateTextAndNetwork() {
        IddEnvironment env = IddStreamingFinishedEvent.Context.getEnv();
        // Bitrate is stored as text and parsed to a float. The network state is written as its two
        // numbers joined by a comma, and the mute count is passed through as a number.
        env.setBitrate("4.5");
        env.setNetwork(new IddNetworkState(1, 3));
        env.setMuteCount(2);
        new IddStreamingFinishedEvent().send();

        CameraAppStreamEnvironment sent = ((CameraAppStreamingFinished) lastSent()).getEnvironment();
        assertEquals(4.5f, sent.getBitrate(), 0f);
        assertEquals("1,3", sent.getNetwork());
        assertEquals(2, sent.getCountOfMute());
    }

    @Test
    public void newLiveEventTextsBecomeMessageValues() {
        // Lower-case texts map to the enum constants of the same name.
        new IddCameraAppNewEventAddedEvent().setEventType("error").setIsForKids(false)
                .setPrivacy("unlisted").setLatency("low")
                .setLiveDate(new DateTime(new Date(0), TimeZone.getTimeZone("UTC"))).send();

        // The live date is a DateTime at zero epoch milliseconds in UTC, and it must be written as
        // RFC 3339 text with milliseconds and a Z suffix.
        CameraAppNewEventAdded sent = (CameraAppNewEventAdded) lastSent();
        assertEquals(CameraAppNewEventAdded.EventType.ERROR, sent.getEventType());
        assertEquals(CameraAppNewEventAdded.Privacy.UNLISTED, sent.getPrivacy());
        assertEquals(CameraAppNewEventAdded.Latency.LOW, sent.getLatency());
        assertEquals("1970-01-01T00:00:00.000Z", sent.getLiveDate());
    }
}
