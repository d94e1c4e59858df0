/*
 * The cameras the app knows. CameraId names the logical back camera (BACK, the one that zooms
 * across every back lens), the front camera, the back lenses as cameras of their own (ULTRA_WIDE,
 * WIDE, TELE) and the same lenses as physical cameras of BACK (the *_PHYSICAL ids). A CameraInfo
 * tells which camera2 camera to open for an id, and which camera's lens it sees through: a
 * physical id opens BACK and sees through its own lens.
 */
package jp.co.draratro.mc.camera.device;

import java.util.Map;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class CameraInfo {
    private final String mOpenCameraId;
    private final String mLensCameraId;

    CameraInfo(String openCameraId, String lensCameraId) {
        mOpenCameraId = openCameraId;
        mLensCameraId = lensCameraId;
    }

    /** The camera2 id to open; null for a camera the device lacks. */
    public String getOpenCameraId() {
        return mOpenCameraId;
    }

    public String getLensCameraId() {
        return mLensCameraId;
    }

    public enum CameraId {
        BACK(false, false),
        FRONT(true, false),
        ULTRA_WIDE(false, false),
        WIDE(false, false),
        TELE(false, false),
        ULTRA_WIDE_PHYSICAL(false, true),
        WIDE_PHYSICAL(false, true),
        TELE_PHYSICAL(false, true);

        private final boolean mIsFront;
        private final boolean mIsPhysical;

        CameraId(boolean isFront, boolean isPhysical) {
            mIsFront = isFront;
            mIsPhysical = isPhysical;
        }

        public boolean isFront() {
            return mIsFront;
        }

        public boolean isPhysicalCameraId() {
            return mIsPhysical;
        }

        /**
         * The camera that stands for this one's side: FRONT for the front camera, BACK for all
         * the others.
         */
        public CameraId getFacingId() {
            return mIsFront ? FRONT : BACK;
        }

        public CameraInfo getCameraInfo() {
            Map<CameraId, String> ids = PlatformCapability.getAvailableCameraIdsMap();
            String own = ids.get(this);
            return new CameraInfo(mIsPhysical ? ids.get(BACK) : own, own);
        }

        /**
         * The id of that name, or defaultId for null or an unknown name.
         */
        public static CameraId convertFrom(String name, CameraId defaultId) {
            if (name != null) {
                for (CameraId id : values()) {
                    if (id.name().equals(name)) {
                        return id;
                    }
                }
            }
            return defaultId;
        }
    }
}
