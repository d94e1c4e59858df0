/*
 * Builds, once per instance, the fixed lists of settings keys that the camera's settings menu
 * shows for each capturing mode and lens direction. The constructor resolves every title string
 * through the application context and passes each key list through filterUnsupportedKeys. It then
 * stores the results as immutable Group objects, each an ordered array of Category entries.
 * Callers pick a group with get(), getDebug() or get(mode, id), and iterate its categories and
 * their keys. No state changes after construction, so the same Group instances are handed out on
 * every call.
 */
package jp.co.draratro.mc.camera.view.setting;

import static jp.co.draratro.mc.camera.setting.CameraSettings.ASPECT_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BACK_SOFT_SKIN;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BASIC_MODE_FOCUS_DISPLAY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BURST_FEEDBACK;
import static jp.co.draratro.mc.camera.setting.CameraSettings.COMPUTATIONAL_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DISTORTION_CORRECTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DRIVE_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.EV;
import static jp.co.draratro.mc.camera.setting.CameraSettings.EXTEND_FPS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FACE_DETECTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FLASH;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_AREA;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_FRAME_COLOR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FRONT_SOFT_SKIN;
import static jp.co.draratro.mc.camera.setting.CameraSettings.HAND_SHUTTER;
import static jp.co.draratro.mc.camera.setting.CameraSettings.HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.ISO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.MACRO_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.METERING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.MIC;
import static jp.co.draratro.mc.camera.setting.CameraSettings.OBJECT_TRACKING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PEAKING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PEAKING_COLOR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PHOTO_FORMAT;
import static jp.co.draratro.mc.camera.setting.CameraSettings.RECOMMENDED_SETTINGS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SHUTTER_SPEED;
import static jp.co.draratro.mc.camera.setting.CameraSettings.TOUCH_INTENTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_MF_HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_STABILIZER;
import static jp.co.draratro.mc.camera.setting.CameraSettings.WHITE_BALANCE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.WIND_NOISE_REDUCTION;
import static jp.co.draratro.mc.camera.setting.CommonSettings.ACCESSIBILITY;
import static jp.co.draratro.mc.camera.setting.CommonSettings.DISP_CUSTOM;
import static jp.co.draratro.mc.camera.setting.CommonSettings.ENDURANCE_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.FUNCTION_CUSTOM;
import static jp.co.draratro.mc.camera.setting.CommonSettings.GEOTAG;
import static jp.co.draratro.mc.camera.setting.CommonSettings.GRID_LINE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.HAPTIC_FEEDBACK;
import static jp.co.draratro.mc.camera.setting.CommonSettings.HORIZONTAL_LEVEL_METER;
import static jp.co.draratro.mc.camera.setting.CommonSettings.PRIVACY_POLICY;
import static jp.co.draratro.mc.camera.setting.CommonSettings.QUICK_LAUNCH;
import static jp.co.draratro.mc.camera.setting.CommonSettings.REMOTE_CONTROL;
import static jp.co.draratro.mc.camera.setting.CommonSettings.RESET_SETTINGS;
import static jp.co.draratro.mc.camera.setting.CommonSettings.SAVE_DESTINATION;
import static jp.co.draratro.mc.camera.setting.CommonSettings.SHUTTER_SOUND;
import static jp.co.draratro.mc.camera.setting.CommonSettings.SOFTWARE_LICENSE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.STREAMING_NOTES_ON_USE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.STREAMING_PRIVACY_POLICY;
import static jp.co.draratro.mc.camera.setting.CommonSettings.VOLUME_KEY;

import java.util.Arrays;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.util.CommonUtility;

/**
 * Owns one prebuilt Group per mode and camera-facing combination, plus one professional group and
 * a debug variant of it; lookups only return references to these fields.
 */
public class ContextualSettingList {

    /**
     * Four-category menu with icons and colours; also the source of the categories reused by
     * mPhotoProDebug.
     */
    private final Group mPhotoPro;
    /**
     * Same categories as mPhotoPro with one extra debug category placed first.
     */
    private final Group mPhotoProDebug;
    private final Group mPhotoBasic;
    private final Group mPhotoOneShot;
    /**
     * Fields prefixed with Front are returned by get(mode, id) only when the camera id reports
     * isFront(); their unprefixed twins serve the other cameras.
     */
    private final Group mFrontPhotoBasic;
    private final Group mFrontPhotoOneShot;
    private final Group mVideoBasic;
    private final Group mVideoOneShot;
    private final boolean mIs4KVideoSizeSupported;
    private final Group mFrontVideoBasic;
    private final Group mFrontVideoOneShot;
    private final Group mVideoSlowMotion;
    private final Group mVideoStreaming;
    private final Group mFrontVideoStreaming;
    private final Group mPhotoBokeh;
    private final Group mFrontPhotoBokeh;
    private final Group mVideoBokeh;
    private final Group mFrontVideoBokeh;
    private final Group mPhotoMacro;
    private final Group mVideoMacro;
    private final Group mPhotoHiResolution;

    /**
     * All strings are read from CameraApplication.getContext() here, so they reflect the locale at
     * construction time; a locale change needs a new instance to pick up new titles.
     */
    public ContextualSettingList(boolean is4kVideoSizeSupported) {

        mIs4KVideoSizeSupported = is4kVideoSizeSupported;

        // Pro categories carry real drawable and colour resources, unlike the per-mode groups
        // below, which pass -1 for both. The keys of each category appear in the menu in the order
        // listed here.
        mPhotoPro = group(
                category(R.drawable.camera_menu_tab_shooting_icn,
                        getString(R.string.camera_strings_menu_tab_shooting_txt),
                        R.color.photopro_setting_menu_shooting,
                        PHOTO_FORMAT, ASPECT_RATIO, DISTORTION_CORRECTION, DRIVE_MODE, BURST_FEEDBACK),

                category(R.drawable.camera_menu_tab_exposure_color_icn,
                        getString(R.string.camera_strings_menu_tab_exposure_color_txt),
                        R.color.photopro_setting_menu_exposure,
                        METERING, FLASH, HDR, COMPUTATIONAL_MODE, BACK_SOFT_SKIN),

                category(R.drawable.camera_menu_tab_focus_icn,
                        getString(R.string.camera_strings_menu_tab_focus_txt),
                        R.color.photopro_setting_menu_focus,
                        FOCUS_MODE, FOCUS_AREA, FOCUS_FRAME_COLOR, FACE_DETECTION, PEAKING,
                        PEAKING_COLOR),

                category(R.drawable.camera_menu_tab_setup_icn,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        R.color.photopro_setting_menu_setup,
                        TOUCH_INTENTION, GRID_LINE, FUNCTION_CUSTOM, DISP_CUSTOM,
                        HORIZONTAL_LEVEL_METER, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        // The array is one slot longer than the pro category array, so with the four pro
        // categories it holds five. Slot 0 is reserved for the debug category.
        Category[] categorys = new Category[mPhotoPro.categories.length + 1];
        // The debug category passes 0 for both the drawable and the colour, which differs from the
        // -1 used by the mode groups. Its keys are EV, ISO, SHUTTER_SPEED and WHITE_BALANCE.
        categorys[0] = category(0, getString(R.string.debug_setting_camera_setting_group_title_txt), 0, EV, ISO, SHUTTER_SPEED, WHITE_BALANCE);
        // Copies the pro category references into slots 1..n after the debug entry. The Category
        // objects themselves are shared with mPhotoPro, not duplicated.
        System.arraycopy(mPhotoPro.categories, 0, categorys, 1, mPhotoPro.categories.length);
        mPhotoProDebug = group(categorys);

        // The basic photo group splits into a mode-specific category and a setup category. The
        // setup list adds focus and shutter-speed display, object tracking and macro entries that
        // the front variant leaves out.
        mPhotoBasic = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_photo_txt),
                        -1,
                        FACE_DETECTION, BACK_SOFT_SKIN),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        BASIC_MODE_FOCUS_DISPLAY, BASIC_MODE_SHUTTER_SPEED_DISPLAY, OBJECT_TRACKING,
                        GRID_LINE, MACRO_MODE,
                        VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        // One-shot groups have a single category and no setup category at all.
        mPhotoOneShot = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_photo_txt),
                        -1,
                        FACE_DETECTION, BACK_SOFT_SKIN)
        );

        // The front heading uses the two-argument getString, so the front-mode format string is
        // filled with the resolved photo label.
        mFrontPhotoBasic = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_menu_sub_photo_txt),
                        -1,
                        FRONT_SOFT_SKIN, HAND_SHUTTER),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK, SAVE_DESTINATION,
                        GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY, SOFTWARE_LICENSE,
                        PRIVACY_POLICY, RESET_SETTINGS)
        );

        mFrontPhotoOneShot = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_menu_sub_photo_txt),
                        -1,
                        FRONT_SOFT_SKIN)
        );

        // The rear video group lists FACE_DETECTION in its mode category. The front variant below
        // omits it.
        mVideoBasic = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_video_txt),
                        -1,
                        VIDEO_HDR, VIDEO_MF_HDR, EXTEND_FPS, VIDEO_STABILIZER, FACE_DETECTION,
                        MIC, RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        BASIC_MODE_FOCUS_DISPLAY, BASIC_MODE_SHUTTER_SPEED_DISPLAY,
                        OBJECT_TRACKING, WIND_NOISE_REDUCTION, GRID_LINE, MACRO_MODE, VOLUME_KEY,
                        SHUTTER_SOUND, HAPTIC_FEEDBACK, SAVE_DESTINATION,
                        GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        mVideoOneShot = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_video_txt),
                        -1,
                        VIDEO_STABILIZER, FACE_DETECTION)
        );

        mFrontVideoBasic = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_menu_sub_video_txt),
                        -1,
                        VIDEO_HDR, VIDEO_MF_HDR, EXTEND_FPS, VIDEO_STABILIZER, MIC,
                        RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND,
                        HAPTIC_FEEDBACK, SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH,
                        REMOTE_CONTROL, ACCESSIBILITY, SOFTWARE_LICENSE, PRIVACY_POLICY,
                        RESET_SETTINGS)
        );

        // Unlike the other front groups, this title comes from a dedicated string rather than from
        // the formatted front heading.
        mFrontVideoOneShot = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_video_front_txt),
                        -1,
                        VIDEO_STABILIZER)
        );

        mVideoSlowMotion = group(
                category(-1,
                        getString(R.string.camera_strings_menu_sub_slow_motion_txt),
                        -1,
                        VIDEO_HDR, MIC),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND,
                        HAPTIC_FEEDBACK, SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH,
                        REMOTE_CONTROL, ACCESSIBILITY, SOFTWARE_LICENSE, PRIVACY_POLICY,
                        RESET_SETTINGS)
        );

        // The streaming setup list drops SAVE_DESTINATION and GEOTAG. In their place it adds
        // STREAMING_NOTES_ON_USE and STREAMING_PRIVACY_POLICY alongside PRIVACY_POLICY.
        mVideoStreaming = group(
                category(-1,
                        getString(R.string.camera_strings_capture_live_streaming_tab_label),
                        -1,
                        VIDEO_MF_HDR, VIDEO_STABILIZER, FACE_DETECTION, MIC,
                        RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        OBJECT_TRACKING, WIND_NOISE_REDUCTION, GRID_LINE, MACRO_MODE, VOLUME_KEY,
                        SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY, SOFTWARE_LICENSE,
                        STREAMING_NOTES_ON_USE,
                        PRIVACY_POLICY, STREAMING_PRIVACY_POLICY, RESET_SETTINGS)
        );


        mFrontVideoStreaming = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_capture_live_streaming_tab_label),
                        -1,
                        VIDEO_MF_HDR, VIDEO_STABILIZER, MIC, RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND,
                        HAPTIC_FEEDBACK, QUICK_LAUNCH, REMOTE_CONTROL,
                        ACCESSIBILITY, SOFTWARE_LICENSE, STREAMING_NOTES_ON_USE, PRIVACY_POLICY,
                        STREAMING_PRIVACY_POLICY, RESET_SETTINGS)
        );

        mPhotoBokeh = group(
                category(-1,
                        getString(R.string.camera_strings_capture_bokeh_tab_label),
                        -1,
                        FACE_DETECTION, BACK_SOFT_SKIN),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        OBJECT_TRACKING, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        mFrontPhotoBokeh = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_capture_bokeh_tab_label),
                        -1,
                        FRONT_SOFT_SKIN),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        mVideoBokeh = group(
                category(-1,
                        getString(R.string.camera_strings_capture_bokeh_video_tab_label),
                        -1,
                        VIDEO_HDR, VIDEO_MF_HDR, EXTEND_FPS, VIDEO_STABILIZER, FACE_DETECTION,
                        MIC, RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        OBJECT_TRACKING, WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND,
                        HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        mFrontVideoBokeh = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_front_txt,
                                R.string.camera_strings_capture_bokeh_video_tab_label),
                        -1,
                        VIDEO_HDR, VIDEO_MF_HDR, EXTEND_FPS, VIDEO_STABILIZER, MIC, RECOMMENDED_SETTINGS),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        // The first category is given no keys, so its keys array is empty and the category holds
        // only a title. Code iterating keys must cope with a zero-length array.
        mPhotoMacro = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_photo_txt,
                                R.string.camera_strings_capture_tele_macro_tab_label),
                        -1),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        // Macro video, like macro photo, has no front variant; get(mode, id) returns it for any
        // camera id.
        mVideoMacro = group(
                category(-1,
                        getString(R.string.camera_strings_menu_heading_mode_video_txt,
                                R.string.camera_strings_capture_tele_macro_tab_label),
                        -1,
                        VIDEO_HDR, VIDEO_MF_HDR, EXTEND_FPS, VIDEO_STABILIZER, MIC),

                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        WIND_NOISE_REDUCTION, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

        // This group has the same key layout as mPhotoBokeh but a different first title.
        mPhotoHiResolution = group(
                category(-1,
                        getString(R.string.camera_strings_capture_48mp_tab_label),
                        -1,
                        FACE_DETECTION, BACK_SOFT_SKIN),
                category(-1,
                        getString(R.string.camera_strings_menu_tab_setup_txt),
                        -1,
                        OBJECT_TRACKING, GRID_LINE, VOLUME_KEY, SHUTTER_SOUND, HAPTIC_FEEDBACK,
                        SAVE_DESTINATION, GEOTAG, QUICK_LAUNCH, REMOTE_CONTROL, ACCESSIBILITY,
                        SOFTWARE_LICENSE, PRIVACY_POLICY, RESET_SETTINGS)
        );

    }

    /**
     * Checks endurance-mode availability on every call and removes every ENDURANCE_MODE entry,
     * compared by reference, when the feature is unavailable. When the feature is available, it
     * returns the very array it was given. Otherwise it returns a new, possibly shorter array, and
     * an empty input yields an empty array.
     */
    private Key[] filterUnsupportedKeys(Key... keys) {
        if (!CommonUtility.isEnduranceModeAvailable(CameraApplication.getContext())) {
            return Arrays.stream(keys).filter(key -> key != ENDURANCE_MODE).toArray(Key[]::new);
        }

        return keys;
    }

    /**
     * Filtering happens here, at construction, so availability is fixed for the life of this
     * instance rather than rechecked on each lookup.
     */
    private Category category(int drawableResource, String titleString, int backgroundColor, Key... keys) {
        return new Category(drawableResource, titleString, backgroundColor, filterUnsupportedKeys(keys));
    }

    /**
     * Thin wrapper so the constructor reads as nested group(category(...)) calls; the varargs
     * array becomes the group's categories directly.
     */
    private Group group(Category... categorys) {
        return new Group(categorys);
    }

    /**
     * Returns the pro group regardless of mode or camera; the same reference is returned every
     * time.
     */
    public Group get() {
        return mPhotoPro;
    }

    /**
     * Returns the pro categories with the debug category prepended, sharing Category objects with
     * get().
     */
    public Group getDebug() {
        return mPhotoProDebug;
    }

    /**
     * Maps a capturing mode to its prebuilt group. For modes that have a front variant,
     * id.isFront() picks between the two. For example, VIDEO_STREAMING with a front id returns
     * mFrontVideoStreaming, and with any other id returns mVideoStreaming. PHOTO_MACRO,
     * PHOTO_HI_RESOLUTION, VIDEO_MACRO and VIDEO_SLOW_MOTION never read id.
     */
    public Group get(CapturingMode mode, CameraId id) {
        switch (mode) {
            case PHOTO_BASIC:
                return id.isFront() ? mFrontPhotoBasic : mPhotoBasic;
            case PHOTO_MACRO:
                return mPhotoMacro;
            case PHOTO_HI_RESOLUTION:
                return mPhotoHiResolution;
            case PHOTO_BOKEH:
                return id.isFront() ? mFrontPhotoBokeh : mPhotoBokeh;
            case VIDEO_BOKEH:
                return id.isFront() ? mFrontVideoBokeh : mVideoBokeh;
            case VIDEO_BASIC:
                return id.isFront() ? mFrontVideoBasic : mVideoBasic;
            case VIDEO_MACRO:
                return mVideoMacro;
            case VIDEO_SLOW_MOTION:
                return mVideoSlowMotion;
            case VIDEO_STREAMING:
                return id.isFront() ? mFrontVideoStreaming : mVideoStreaming;
            case PHOTO_ONE_SHOT:
                return id.isFront() ? mFrontPhotoOneShot : mPhotoOneShot;
            case VIDEO_ONE_SHOT:
                return id.isFront() ? mFrontVideoOneShot : mVideoOneShot;
            // Any mode not listed, including pro modes, lands here. A null mode never reaches this
            // branch, because switching on a null enum throws NullPointerException first.
            default:
                throw new IllegalArgumentException("The specified mode is not supported. mode:" + mode.name());
        }
    }

    /**
     * The key argument is ignored and the result is always null, so any caller must handle a null
     * group.
     */
    public Group get(Key key) {
        // No group is associated with a single key.
        return null;
    }

    /**
     * Immutable menu section holding an icon resource, a resolved title, a background colour and
     * the ordered keys shown under it. The public fields and the getters expose the same values.
     */
    public static class Category {

        public final int drawableResource;
        public final String titleString;
        public final int backgroundColor;
        public final Key[] keys;

        public Category(int drawableResource, String titleString, int backgroundColor, Key... keys) {
            this.drawableResource = drawableResource;
            this.titleString = titleString;
            this.backgroundColor = backgroundColor;
            // The keys array is stored as passed, so a caller holding that array could still
            // change its elements.
            this.keys = keys;
        }

        public int getDrawableResource() {
            return drawableResource;
        }

        public String getTitleString() {
            return titleString;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }
    }

    /**
     * Ordered list of categories making up one menu. Its constructor is package-private, so
     * instances outside this package come only from ContextualSettingList.
     */
    public static class Group {

        public final Category[] categories;

        Group(Category... categories) {
            // The array is kept as given; in the debug group it contains the same Category objects
            // as the pro group.
            this.categories = categories;
        }
    }

    /**
     * Resolves a string resource through the application-wide context on each call.
     */
    private String getString(int resId) {
        return CameraApplication.getContext().getString(resId);
    }

    /**
     * Resolves both resources, then substitutes the second into the first with String.format. The
     * format string needs a specifier to use the argument: without one the label is silently
     * dropped, and a second specifier would throw MissingFormatArgumentException.
     */
    private String getString(int formatResId, int argResId) {
        return String.format(CameraApplication.getContext().getString(formatResId), CameraApplication.getContext().getString(argResId));
    }
}
