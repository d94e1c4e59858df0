/*
 * Round-trips a CameraAppSetting through its wire format, and checks that a cut-off byte stream
 * is refused rather than read as a shorter message.
 */
package com.sonyericsson.idd.probe.android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSetting;

import java.util.Arrays;

import org.junit.Test;

/**
 * The five fields set here are read back one by one in the round-trip test; audio signals is left
 * unset on purpose, so that test can also check how an absent field reads back.
 */
public class CameraAppTest {

    private static CameraAppSetting sample() {
        return CameraAppSetting.newBuilder()
                .setAspectRatio(CameraAppSetting.AspectRatio.FOUR_TO_THREE)
                .setMeteringMode(CameraAppSetting.MeteringMode.SPOT)
                .setMode(CameraAppCommon.Mode.VIDEO)
                .setCAndBBrightness(-3)
                .setZoom("2.5x")
                .build();
    }

    @Test
    public void writtenSettingParsesBackEqual() throws Exception {
        CameraAppSetting sent = sample();
        // The whole message goes through a full serialise-and-parse cycle, so any field that is
        // encoded or decoded wrongly shows up in the assertions below.
        CameraAppSetting read = CameraAppSetting.parseFrom(sent.toByteArray());

        assertTrue(read.hasAspectRatio());
        assertEquals(CameraAppSetting.AspectRatio.FOUR_TO_THREE, read.getAspectRatio());
        assertEquals(CameraAppSetting.MeteringMode.SPOT, read.getMeteringMode());
        assertEquals(CameraAppCommon.Mode.VIDEO, read.getMode());
        assertEquals(-3, read.getCAndBBrightness());
        assertEquals("2.5x", read.getZoom());
        // Audio signals was never set, so hasAudioSignals() is false, yet its getter still returns
        // ALL, the default it reports for the unset field.
        assertFalse(read.hasAudioSignals());
        assertEquals(CameraAppSetting.AudioSignals.ALL, read.getAudioSignals());
        // When the parsed copy is re-encoded to the sender's computed size, no field was gained or
        // lost on the way.
        assertEquals(sent.getSerializedSize(), read.toByteArray().length);
    }

    @Test
    public void truncatedBytesAreRefused() {
        byte[] whole = sample().toByteArray();
        try {
            // Arrays.copyOf with length minus two keeps all but the final two bytes. A parser that
            // stopped quietly at the cut would return a message with a field missing, so only the
            // exception lets the test pass.
            CameraAppSetting.parseFrom(Arrays.copyOf(whole, whole.length - 2));
            // This is reached only when parseFrom returned normally from the cut bytes.
            fail("a message cut inside its last field was accepted");
        } catch (InvalidProtocolBufferException expected) {
            // the zoom string claims more bytes than remain
        }
    }
}
