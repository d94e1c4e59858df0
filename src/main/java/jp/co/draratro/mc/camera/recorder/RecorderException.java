/*
 * Thrown when the platform recorder refuses an operation (start, stop, pause or resume).
 */
package jp.co.draratro.mc.camera.recorder;

public class RecorderException extends Exception {
    public RecorderException(String message, Throwable cause) {
        super(message, cause);
    }
}
