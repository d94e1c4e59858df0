/*
 * Compile-only copy for the usage-event part: the settings core (part 4) owns this file.
 * The wind noise reduction setting; DUMMY_ON stands for the filter handed over to the system's
 * audio settings.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

public enum WindNoiseReduction {
    OFF,
    ON,
    DUMMY_ON
}
