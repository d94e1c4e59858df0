/*
 * Holds a lite protocol-buffer message that records which camera app settings are present,
 * together with a builder that merges settings in from another message. Each setting pairs a
 * presence flag on the message with has, get and set accessors. The builder's mergeFrom walks
 * every setting of a source message and copies a value through the builder's setter only where the
 * source reports that setting as present. Settings the source leaves unset keep whatever the
 * builder already held, so several partial messages can be layered onto one builder in turn, with
 * later merges winning for any setting they carry.
 */
package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Declares no members besides the nested message type, so it serves purely as a namespace for it.
 */
public final class CameraApp {

    /**
     * Message type built on GeneratedMessageLite; its instances are the sources that the nested
     * builder reads setting by setting in mergeFrom.
     */
    public static final class CameraAppSetting extends GeneratedMessageLite {
        /**
         * Presence flags, one per setting. In the protobuf pattern a flag is true only when its
         * setting was explicitly given a value, which lets mergeFrom tell an unset setting apart
         * from one set to its default value.
         */
        private boolean hasAccessibility;
        private boolean hasAspectRatio;
        private boolean hasAudioSignals;
        private boolean hasAutoFrameRate;
        private boolean hasAutoNight;
        private boolean hasBokeh;
        private boolean hasBtRemote;
        private boolean hasCAndBBrightness;
        private boolean hasCAndBColor;
        private boolean hasCloseUpShooting;
        private boolean hasComputationalPhoto;
        private boolean hasConnectTo;
        private boolean hasContinuousFeedback;
        private boolean hasDigitalZoom;
        private boolean hasDisp;
        private boolean hasDriveMode;
        private boolean hasDynamicRange;
        private boolean hasEnduranceMode;
        private boolean hasEv;
        private boolean hasFaceEyeAf;
        private boolean hasFileFormat;
        private boolean hasFilter;
        private boolean hasFlash;
        private boolean hasFocusArea;
        private boolean hasFocusAreaColor;
        private boolean hasFocusMode;
        private boolean hasFocusUI;
        private boolean hasFps;
        private boolean hasGeoTag;
        private boolean hasGridLine;
        private boolean hasHandShutter;
        private boolean hasHaptic;
        private boolean hasHdrDro;
        private boolean hasHdrSdr;
        private boolean hasIso;
        private boolean hasLaunchWithCameraKey;
        private boolean hasLens;
        private boolean hasLensCorrection;
        private boolean hasLevelCalibration;
        private boolean hasManualFocus;
        private boolean hasMeteringMode;
        private boolean hasMic;
        private boolean hasMode;
        private boolean hasNetworkUsage;
        private boolean hasPeaking;
        private boolean hasPeakingColor;
        private boolean hasPrivacyPolicy;
        private boolean hasProductShowcase;
        private boolean hasReset;
        private boolean hasResolution;
        private boolean hasSS;
        private boolean hasSSUI;
        private boolean hasSelfTimer;
        private boolean hasSharpenFaces;
        private boolean hasSoftSkin;
        private boolean hasStabilization;
        private boolean hasStorage;
        private boolean hasStreamMute;
        private boolean hasStreamVideoQuality;
        private boolean hasSwLicense;
        private boolean hasTips;
        private boolean hasTouchToAdjust;
        private boolean hasTouchTracking;
        private boolean hasVideoBacklightCollection;
        private boolean hasVideoLight;
        private boolean hasVolumeKeyAs;
        private boolean hasWb;
        private boolean hasWindFilter;
        private boolean hasZoom;

        /**
         * Typed on the message and on itself, so the inherited builder methods return
         * CameraAppSetting.Builder and calls on it can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<CameraAppSetting, CameraAppSetting.Builder> {

            /**
             * Copies only the settings present in the source. For example, if the source has just
             * flash and iso present, only the builder's flash and iso change and every other
             * setting stays as it was. A null source does not match the identity check below, so
             * the first has call on it throws a NullPointerException.
             */
            @Override
            public CameraAppSetting.Builder mergeFrom(CameraAppSetting cameraAppSetting) {
                // Reference comparison against the shared default instance, which has no settings
                // present, so merging it changes nothing and the whole chain of checks can be
                // skipped. An empty message that is a distinct object is not caught here and falls
                // through to the individual checks, none of which copies anything.
                if (cameraAppSetting == CameraAppSetting.getDefaultInstance()) {
                    return this;
                }
                // Each block copies one setting, and only when it is present. An absent setting is
                // skipped rather than written as its default, which is what keeps values from
                // earlier merges intact.
                if (cameraAppSetting.hasAccessibility()) {
                    setAccessibility(cameraAppSetting.getAccessibility());
                }
                if (cameraAppSetting.hasAspectRatio()) {
                    setAspectRatio(cameraAppSetting.getAspectRatio());
                }
                if (cameraAppSetting.hasAudioSignals()) {
                    setAudioSignals(cameraAppSetting.getAudioSignals());
                }
                if (cameraAppSetting.hasAutoFrameRate()) {
                    setAutoFrameRate(cameraAppSetting.getAutoFrameRate());
                }
                if (cameraAppSetting.hasAutoNight()) {
                    setAutoNight(cameraAppSetting.getAutoNight());
                }
                if (cameraAppSetting.hasBokeh()) {
                    setBokeh(cameraAppSetting.getBokeh());
                }
                if (cameraAppSetting.hasBtRemote()) {
                    setBtRemote(cameraAppSetting.getBtRemote());
                }
                if (cameraAppSetting.hasCAndBBrightness()) {
                    setCAndBBrightness(cameraAppSetting.getCAndBBrightness());
                }
                if (cameraAppSetting.hasCAndBColor()) {
                    setCAndBColor(cameraAppSetting.getCAndBColor());
                }
                if (cameraAppSetting.hasCloseUpShooting()) {
                    setCloseUpShooting(cameraAppSetting.getCloseUpShooting());
                }
                if (cameraAppSetting.hasComputationalPhoto()) {
                    setComputationalPhoto(cameraAppSetting.getComputationalPhoto());
                }
                if (cameraAppSetting.hasConnectTo()) {
                    setConnectTo(cameraAppSetting.getConnectTo());
                }
                if (cameraAppSetting.hasContinuousFeedback()) {
                    setContinuousFeedback(cameraAppSetting.getContinuousFeedback());
                }
                // Example of layering: if an earlier merge left a digitalZoom value in this
                // builder and the current source does not carry digitalZoom, the earlier value
                // survives. If the source does carry it, the source's value replaces it.
                if (cameraAppSetting.hasDigitalZoom()) {
                    setDigitalZoom(cameraAppSetting.getDigitalZoom());
                }
                if (cameraAppSetting.hasDisp()) {
                    setDisp(cameraAppSetting.getDisp());
                }
                if (cameraAppSetting.hasDriveMode()) {
                    setDriveMode(cameraAppSetting.getDriveMode());
                }
                if (cameraAppSetting.hasDynamicRange()) {
                    setDynamicRange(cameraAppSetting.getDynamicRange());
                }
                if (cameraAppSetting.hasEnduranceMode()) {
                    setEnduranceMode(cameraAppSetting.getEnduranceMode());
                }
                if (cameraAppSetting.hasEv()) {
                    setEv(cameraAppSetting.getEv());
                }
                if (cameraAppSetting.hasFaceEyeAf()) {
                    setFaceEyeAf(cameraAppSetting.getFaceEyeAf());
                }
                if (cameraAppSetting.hasFileFormat()) {
                    setFileFormat(cameraAppSetting.getFileFormat());
                }
                if (cameraAppSetting.hasFilter()) {
                    setFilter(cameraAppSetting.getFilter());
                }
                if (cameraAppSetting.hasFlash()) {
                    setFlash(cameraAppSetting.getFlash());
                }
                if (cameraAppSetting.hasFocusArea()) {
                    setFocusArea(cameraAppSetting.getFocusArea());
                }
                if (cameraAppSetting.hasFocusAreaColor()) {
                    setFocusAreaColor(cameraAppSetting.getFocusAreaColor());
                }
                if (cameraAppSetting.hasFocusMode()) {
                    setFocusMode(cameraAppSetting.getFocusMode());
                }
                if (cameraAppSetting.hasFocusUI()) {
                    setFocusUI(cameraAppSetting.getFocusUI());
                }
                if (cameraAppSetting.hasFps()) {
                    setFps(cameraAppSetting.getFps());
                }
                // The has check and the get call always target the same setting on the source. If
                // a new setting is added, its block must pair the matching has, get and set names,
                // or a value would be copied under the wrong presence flag.
                if (cameraAppSetting.hasGeoTag()) {
                    setGeoTag(cameraAppSetting.getGeoTag());
                }
                if (cameraAppSetting.hasGridLine()) {
                    setGridLine(cameraAppSetting.getGridLine());
                }
                if (cameraAppSetting.hasHandShutter()) {
                    setHandShutter(cameraAppSetting.getHandShutter());
                }
                if (cameraAppSetting.hasHaptic()) {
                    setHaptic(cameraAppSetting.getHaptic());
                }
                if (cameraAppSetting.hasHdrDro()) {
                    setHdrDro(cameraAppSetting.getHdrDro());
                }
                if (cameraAppSetting.hasHdrSdr()) {
                    setHdrSdr(cameraAppSetting.getHdrSdr());
                }
                if (cameraAppSetting.hasIso()) {
                    setIso(cameraAppSetting.getIso());
                }
                if (cameraAppSetting.hasLaunchWithCameraKey()) {
                    setLaunchWithCameraKey(cameraAppSetting.getLaunchWithCameraKey());
                }
                if (cameraAppSetting.hasLens()) {
                    setLens(cameraAppSetting.getLens());
                }
                if (cameraAppSetting.hasLensCorrection()) {
                    setLensCorrection(cameraAppSetting.getLensCorrection());
                }
                if (cameraAppSetting.hasLevelCalibration()) {
                    setLevelCalibration(cameraAppSetting.getLevelCalibration());
                }
                // The checks run one after another in this fixed sequence. Each setting appears in
                // exactly one block, so the source is read and the builder is written at most once
                // per setting in a single merge.
                if (cameraAppSetting.hasMeteringMode()) {
                    setMeteringMode(cameraAppSetting.getMeteringMode());
                }
                if (cameraAppSetting.hasMic()) {
                    setMic(cameraAppSetting.getMic());
                }
                if (cameraAppSetting.hasMode()) {
                    setMode(cameraAppSetting.getMode());
                }
                if (cameraAppSetting.hasNetworkUsage()) {
                    setNetworkUsage(cameraAppSetting.getNetworkUsage());
                }
                if (cameraAppSetting.hasPeaking()) {
                    setPeaking(cameraAppSetting.getPeaking());
                }
                if (cameraAppSetting.hasPeakingColor()) {
                    setPeakingColor(cameraAppSetting.getPeakingColor());
                }
                if (cameraAppSetting.hasPrivacyPolicy()) {
                    setPrivacyPolicy(cameraAppSetting.getPrivacyPolicy());
                }
                if (cameraAppSetting.hasProductShowcase()) {
                    setProductShowcase(cameraAppSetting.getProductShowcase());
                }
                if (cameraAppSetting.hasReset()) {
                    setReset(cameraAppSetting.getReset());
                }
                // Values are passed straight from the source getter to the builder setter with no
                // checks or conversion in between, so any limits on a setting are left to the
                // setter.
                if (cameraAppSetting.hasResolution()) {
                    setResolution(cameraAppSetting.getResolution());
                }
                if (cameraAppSetting.hasSelfTimer()) {
                    setSelfTimer(cameraAppSetting.getSelfTimer());
                }
                if (cameraAppSetting.hasSharpenFaces()) {
                    setSharpenFaces(cameraAppSetting.getSharpenFaces());
                }
                if (cameraAppSetting.hasSoftSkin()) {
                    setSoftSkin(cameraAppSetting.getSoftSkin());
                }
                if (cameraAppSetting.hasSS()) {
                    setSS(cameraAppSetting.getSS());
                }
                if (cameraAppSetting.hasSSUI()) {
                    setSSUI(cameraAppSetting.getSSUI());
                }
                if (cameraAppSetting.hasStabilization()) {
                    setStabilization(cameraAppSetting.getStabilization());
                }
                if (cameraAppSetting.hasStorage()) {
                    setStorage(cameraAppSetting.getStorage());
                }
                if (cameraAppSetting.hasStreamMute()) {
                    setStreamMute(cameraAppSetting.getStreamMute());
                }
                if (cameraAppSetting.hasStreamVideoQuality()) {
                    setStreamVideoQuality(cameraAppSetting.getStreamVideoQuality());
                }
                if (cameraAppSetting.hasSwLicense()) {
                    setSwLicense(cameraAppSetting.getSwLicense());
                }
                if (cameraAppSetting.hasTips()) {
                    setTips(cameraAppSetting.getTips());
                }
                if (cameraAppSetting.hasTouchToAdjust()) {
                    setTouchToAdjust(cameraAppSetting.getTouchToAdjust());
                }
                if (cameraAppSetting.hasTouchTracking()) {
                    setTouchTracking(cameraAppSetting.getTouchTracking());
                }
                // Merging is one-way. The source message is only read through its has and get
                // methods and is never modified, so the same source can be merged into several
                // builders.
                if (cameraAppSetting.hasVideoBacklightCollection()) {
                    setVideoBacklightCollection(cameraAppSetting.getVideoBacklightCollection());
                }
                if (cameraAppSetting.hasVideoLight()) {
                    setVideoLight(cameraAppSetting.getVideoLight());
                }
                if (cameraAppSetting.hasVolumeKeyAs()) {
                    setVolumeKeyAs(cameraAppSetting.getVolumeKeyAs());
                }
                if (cameraAppSetting.hasWb()) {
                    setWb(cameraAppSetting.getWb());
                }
                if (cameraAppSetting.hasWindFilter()) {
                    setWindFilter(cameraAppSetting.getWindFilter());
                }
                // manualFocus is checked here, near the end, rather than next to the other focus
                // settings. It follows the same present-then-copy rule, so its position only
                // decides when its setter runs relative to the others.
                if (cameraAppSetting.hasManualFocus()){
                    setManualFocus(cameraAppSetting.getManualFocus());
                }
                // The last setting handled. A source with only zoom present reaches this point
                // with every earlier check false, so zoom is the only value written.
                if (cameraAppSetting.hasZoom()) {
                    setZoom(cameraAppSetting.getZoom());
                }
                // Returns this same builder, not a copy, so the caller can chain further merges or
                // set calls before building. Every change made above is already visible on it.
                return this;
            }
        }
    }
}
