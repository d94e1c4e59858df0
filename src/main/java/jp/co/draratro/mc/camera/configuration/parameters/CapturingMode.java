/*
 * The capturing modes: the basic photo and video modes, the pro photo modes (auto, program,
 * shutter priority, manual and memory recall), the special modes of the More-modes grid and the
 * one-shot modes of a launch by another app. Each says whether it records video, whether it uses
 * the pro layout, and which camera it starts on.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

public enum CapturingMode {
    PHOTO_BASIC(false, false, CameraId.BACK),
    VIDEO_BASIC(true, false, CameraId.BACK),
    PHOTO_PRO_AUTO(false, true, CameraId.WIDE),
    PHOTO_PRO_P(false, true, CameraId.WIDE),
    PHOTO_PRO_S(false, true, CameraId.WIDE),
    PHOTO_PRO_M(false, true, CameraId.WIDE),
    PHOTO_PRO_MR(false, true, CameraId.WIDE),
    PHOTO_BOKEH(false, false, CameraId.BACK),
    VIDEO_BOKEH(true, false, CameraId.BACK),
    PHOTO_MACRO(false, false, CameraId.TELE),
    VIDEO_MACRO(true, false, CameraId.TELE),
    PHOTO_HI_RESOLUTION(false, false, CameraId.BACK),
    BURST_PHOTO(false, false, CameraId.BACK),
    VIDEO_SLOW_MOTION(true, false, CameraId.BACK),
    VIDEO_STREAMING(true, false, CameraId.BACK),
    PHOTO_ONE_SHOT(false, false, CameraId.BACK),
    VIDEO_ONE_SHOT(true, false, CameraId.BACK),
    QUICK_RECORD(true, false, CameraId.BACK);

    private final boolean mIsVideo;
    private final boolean mIsPro;
    private final CameraId mDefaultCameraId;

    CapturingMode(boolean isVideo, boolean isPro, CameraId defaultCameraId) {
        mIsVideo = isVideo;
        mIsPro = isPro;
        mDefaultCameraId = defaultCameraId;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public boolean isStill() {
        return !mIsVideo;
    }

    public boolean isPro() {
        return mIsPro;
    }

    /**
     * Program, shutter priority and manual, and memory recall, which recalls one of them.
     */
    public boolean isPSM() {
        return this == PHOTO_PRO_P || this == PHOTO_PRO_S || this == PHOTO_PRO_M
                || this == PHOTO_PRO_MR;
    }

    /**
     * The mode whose screen layout this mode uses: every mode lays out as itself.
     */
    public CapturingMode getLayoutMode() {
        return this;
    }

    public boolean isBasicLayoutMode() {
        return !getLayoutMode().isPro();
    }

    public boolean isMacro() {
        return this == PHOTO_MACRO || this == VIDEO_MACRO;
    }

    public boolean isBokeh() {
        return this == PHOTO_BOKEH || this == VIDEO_BOKEH;
    }

    public boolean isBokehPhoto() {
        return this == PHOTO_BOKEH;
    }

    public boolean isBokehVideo() {
        return this == VIDEO_BOKEH;
    }

    public boolean isSlowMotion() {
        return this == VIDEO_SLOW_MOTION;
    }

    public boolean isStreaming() {
        return this == VIDEO_STREAMING;
    }

    public boolean isQuickRecord() {
        return this == QUICK_RECORD;
    }

    public boolean isOneShot() {
        return this == PHOTO_ONE_SHOT || this == VIDEO_ONE_SHOT;
    }

    public boolean isHighResolution() {
        return this == PHOTO_HI_RESOLUTION;
    }

    public boolean isBurstPhoto() {
        return this == BURST_PHOTO;
    }

    public boolean isBasicMode() {
        return this == PHOTO_BASIC || this == VIDEO_BASIC;
    }

    /** The pro mode in which the camera decides the exposure. */
    public boolean isAutoPhotoMode() {
        return this == PHOTO_PRO_AUTO;
    }

    /** The modes of the More-modes grid. */
    public boolean isMore() {
        return this == VIDEO_BOKEH || this == PHOTO_MACRO || this == VIDEO_MACRO
                || this == PHOTO_HI_RESOLUTION || this == BURST_PHOTO || this == VIDEO_STREAMING;
    }

    /** The video mode on the tele lens (tele macro video). */
    public boolean isVideoTL() {
        return this == VIDEO_MACRO;
    }

    /** A still mode that takes one photo a press. */
    public boolean isSinglePhotoMode() {
        return isStill() && this != BURST_PHOTO;
    }

    /** The modes in which the camera may merge frames for a dark scene: the automatic ones. */
    public boolean isLowLightMode() {
        return this == PHOTO_BASIC || this == PHOTO_PRO_AUTO;
    }

    /** The photo modes that can merge several frames into one photo. */
    public boolean isComputationalModeSupported() {
        return isStill() && (this == PHOTO_BASIC || isPro());
    }

    public boolean isFrontCameraSupported() {
        return isBasicMode() || isStreaming() || isOneShot();
    }

    /** The modes on the back camera that zooms across every back lens. */
    public boolean isSeamlessZoom() {
        return mDefaultCameraId == CameraId.BACK;
    }

    public CameraId getDefaultCameraId() {
        return mDefaultCameraId;
    }

    public static CapturingMode getDefaultValue() {
        return PHOTO_BASIC;
    }

    /**
     * The mode of that name, or defaultMode for null or an unknown name.
     */
    public static CapturingMode convertFrom(String name, CapturingMode defaultMode) {
        if (name != null) {
            for (CapturingMode mode : values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return defaultMode;
    }
}
