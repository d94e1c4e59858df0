/*
 * How storing a taken picture or video ended: stored, refused for broken image data, or failed in
 * writing the file. Each has the result code the log shows.
 */
package jp.co.draratro.mc.camera.mediasaving;

public enum MediaSavingResult {
    SUCCESS(0),
    FAIL_IMAGE_DATA_ERROR(-1),
    FAIL_STORE_ERROR(-2);

    private final int mCode;

    MediaSavingResult(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
