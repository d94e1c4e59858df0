/*
 * How the picture on an external display is flipped: as taken, mirrored left to right, upside
 * down, or both.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

public enum DisplayFlip {
    ORIGINAL,
    HORIZONTAL,
    VERTICAL,
    HV
}
