/*
 * Maps camera state to drawable and string resource ids for the status bar. Battery percentages
 * are bucketed into five levels, with separate icon sets for the header and for an external
 * display, while save destinations and photo formats map to an icon and a description. Every
 * lookup returns -1 for values it has no mapping for, and the presenter's setIconResource treats
 * -1 as no icon.
 */
package jp.co.draratro.mc.camera.view.widget;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;

public class SystemStatusBarResource {

    /**
     * A private constructor, so the class only offers static lookups and is never instantiated.
     */
    private SystemStatusBarResource() { }

    /**
     * Get the resource id of battery icon mapped with battery level.
     * @param batteryLevel the level of the battery
     * @return the resource id of battery icon
     */
    public static int getBatteryIconResId(int batteryLevel) {
        // For example, 100 and 81 map to the level 4 icon, 80 maps to level 3, and 10 or below,
        // negative values included, maps to level 0.
        BatteryLevel level = convertBatteryLevel(batteryLevel);
        switch (level) {
            case FULL:
                return R.drawable.camera_header_battery_level_4_icn;
            case HIGH:
                return R.drawable.camera_header_battery_level_3_icn;
            case MIDDLE:
                return R.drawable.camera_header_battery_level_2_icn;
            case LOW:
                return R.drawable.camera_header_battery_level_1_icn;
            case EMPTY:
                return R.drawable.camera_header_battery_level_0_icn;
            default:
                // Not reached, since convertBatteryLevel always returns one of the five levels; -1
                // matches the shared no-icon value.
                return -1;
        }
    }

    /**
     * Get the resource id of battery icon mapped with battery level for external display.
     * @param batteryLevel the level of the battery
     * @return the resource id of battery icon for external display
     */
    public static int getBatteryIconResIdForExtDisplay(int batteryLevel) {
        // Uses the same bands as getBatteryIconResId, but returns the external display drawables.
        BatteryLevel level = convertBatteryLevel(batteryLevel);
        switch (level) {
            case FULL:
                return R.drawable.external_display_battery_level_4_icn;
            case HIGH:
                return R.drawable.external_display_battery_level_3_icn;
            case MIDDLE:
                return R.drawable.external_display_battery_level_2_icn;
            case LOW:
                return R.drawable.external_display_battery_level_1_icn;
            case EMPTY:
                return R.drawable.external_display_battery_level_0_icn;
            default:
                return -1;
        }
    }

    /**
     * Compares with strict greater-than from the top down: 81 and above is FULL, 51 to 80 is HIGH,
     * 31 to 50 is MIDDLE, 11 to 30 is LOW, and anything at or below 10 is EMPTY.
     */
    private static BatteryLevel convertBatteryLevel(int batteryLevel) {
        if (batteryLevel > BatteryLevel.FULL.threshold) {
            return BatteryLevel.FULL;
        } else if (batteryLevel > BatteryLevel.HIGH.threshold) {
            return BatteryLevel.HIGH;
        } else if (batteryLevel > BatteryLevel.MIDDLE.threshold) {
            return BatteryLevel.MIDDLE;
        } else if (batteryLevel > BatteryLevel.LOW.threshold) {
            return BatteryLevel.LOW;
        } else {
            return BatteryLevel.EMPTY;
        }
    }

    /**
     * Each threshold is an exclusive lower bound checked from FULL down; EMPTY's 0 is never
     * compared.
     */
    private enum BatteryLevel {
        FULL(80),
        HIGH(50),
        MIDDLE(30),
        LOW(10),
        EMPTY(0);

        private final int threshold;

        BatteryLevel(int threshold) {
            this.threshold = threshold;
        }
    }

    /**
     * Get the resource id of Storage icon.
     * @param destination destination to save active type. EMMC or SDCARD
     * @return the resource id of Storage icon.
     */
    public static int getStorageIconResId(DestinationToSave destination) {
        // The internal constant has one icon and the card constant another; any other destination
        // gives -1.
        switch (destination) {
            case EMMC:
                return R.drawable.camera_header_internal_storage_icn;
            case SDCARD:
                return R.drawable.camera_header_sdcard_icn;
            default:
                return -1;
        }
    }

    /**
     * Get the description string resource of Storage icon.
     * @param destination destination to save active type. EMMC or SDCARD
     * @return the description string resource of Storage icon
     */
    public static int getStorageDescriptionId(DestinationToSave destination) {
        // Mirrors getStorageIconResId, so the icon and the description match for each destination.
        switch (destination) {
            case EMMC:
                return R.string.camera_strings_save_destination_internal_txt;
            case SDCARD:
                return R.string.camera_strings_save_destination_sdcard_txt;
            default:
                return -1;
        }
    }

    /**
     * Get the resource id of photo format icon.
     * @param format active photo format
     * @return the resource id of format icon
     */
    public static int getPhotoFormatIconResId(PhotoFormat format) {
        // JPEG, RAW and RAW_JPEG each have an icon; any other format gives -1, and the presenter
        // then hides the icon.
        switch (format) {
            case JPEG:
                return R.drawable.camera_header_file_format_jpeg_icn;
            case RAW:
                return R.drawable.camera_header_file_format_raw_icn;
            case RAW_JPEG:
                return R.drawable.camera_header_file_format_raw_plus_jpeg_icn;
            default:
                return -1;
        }
    }

    /**
     * Get the description string resource of photo format icon.
     * @param format active photo format
     * @return the description string resource of photo format icon
     */
    public static int getPhotoFormatDescriptionId(PhotoFormat format) {
        // Covers the same three formats as the icon lookup and returns -1 otherwise.
        switch (format) {
            case JPEG:
                return R.string.camera_strings_file_format_jpeg_txt;
            case RAW:
                return R.string.camera_strings_file_format_raw_txt;
            case RAW_JPEG:
                return R.string.camera_strings_file_format_raw_and_jpeg_txt;
            default:
                return -1;
        }
    }
}
