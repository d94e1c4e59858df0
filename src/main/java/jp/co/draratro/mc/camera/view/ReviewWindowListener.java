/*
 * Told when the review window over the finder opens and closes.
 */
package jp.co.draratro.mc.camera.view;

public interface ReviewWindowListener {
    void onReviewWindowOpen();

    void onReviewWindowClose();
}
