/*
 * Compile-only copy for the usage-event part: the settings core (part 4) owns this file.
 * How the picture on an external display is flipped.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

public enum DisplayFlip {
    ORIGINAL,
    HORIZONTAL,
    VERTICAL,
    HV
}
