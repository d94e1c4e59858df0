/*
 * A status value published for one camera: its key, and the lowest version of the status
 * provider that knows it.
 */
package jp.co.draratro.mc.camera.status;

public interface EachCameraStatusValue {
    int minRequiredVersion();

    String getKey();
}
