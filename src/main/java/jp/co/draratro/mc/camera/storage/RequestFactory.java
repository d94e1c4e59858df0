/*
 * Builds the saving requests the capture side hands to storage.
 */
package jp.co.draratro.mc.camera.storage;

public class RequestFactory {

    /**
     * What a saving request is built from.
     */
    public static class RequestBuilder {
    }
}
