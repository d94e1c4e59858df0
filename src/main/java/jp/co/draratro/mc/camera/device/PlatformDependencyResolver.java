/*
 * Choices that depend on what the camera device offers: the preview size for a picture or video
 * size is the largest size the camera streams to a preview surface with the same aspect ratio,
 * no larger than the picture itself and at most full HD (4K while focus magnification, which
 * enlarges part of the preview, is on, and never above full HD for HDR video). A camera that
 * lists no preview sizes previews at the picture's ratio within full HD.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public final class PlatformDependencyResolver {
    private static final Size FULL_HD = new Size(1920, 1080);
    private static final Size UHD = new Size(3840, 2160);

    private PlatformDependencyResolver() {
    }

    public static Rect getOptimalPreviewSize(CameraInfo.CameraId cameraId, Rect captureRect,
            boolean isVideo, VideoHdr videoHdr, boolean isFocusMagnification) {
        int width = Math.max(captureRect.width(), captureRect.height());
        int height = Math.min(captureRect.width(), captureRect.height());
        Size limit = isFocusMagnification && !(isVideo && videoHdr == VideoHdr.HDR_ON) ? UHD : FULL_HD;
        StreamConfigurationMap map = PlatformCapability.getCameraCapability(cameraId).STREAM_CONFIGURATION_MAP.get();
        Size[] sizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        Size best = null;
        if (sizes != null && height > 0) {
            for (Size size : sizes) {
                boolean sameRatio = (long) size.getWidth() * height == (long) size.getHeight() * width;
                boolean fits = size.getWidth() <= Math.min(width, limit.getWidth())
                        && size.getHeight() <= Math.min(height, limit.getHeight());
                if (sameRatio && fits && (best == null || size.getWidth() > best.getWidth())) {
                    best = size;
                }
            }
        }
        if (best == null) {
            if (height == 0) {
                return new Rect();
            }
            int w = Math.min(width, limit.getWidth());
            int h = (int) ((long) w * height / width);
            if (h > limit.getHeight()) {
                h = limit.getHeight();
                w = (int) ((long) h * width / height);
            }
            best = new Size(w, h);
        }
        return new Rect(0, 0, best.getWidth(), best.getHeight());
    }
}
