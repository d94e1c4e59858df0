/*
 * One asked-for still capture or burst as the device states carry it from the shutter to the saved
 * file: the request id it is known by, the kind of file, the burst's kind, the photo format, how
 * many frames it takes, the orientation of the picture in degrees, the id of the thumbnail wanted
 * from the preview (-1 for none) and when the shutter was pressed.
 */
package jp.co.draratro.mc.camera.device;

import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;

public class SnapshotRequest {
    public final int requestId;
    public final SavingTaskManager.SavedFileType fileType;
    public final DriveMode.BurstType burstType;
    public final PhotoFormat photoFormat;
    public final int captureNum;
    public final int orientation;
    public final int thumbRequestId;
    public final long shutterTime;

    public SnapshotRequest(int requestId, SavingTaskManager.SavedFileType fileType, DriveMode.BurstType burstType,
            PhotoFormat photoFormat, int captureNum, int orientation, int thumbRequestId, long shutterTime) {
        this.requestId = requestId;
        this.fileType = fileType;
        this.burstType = burstType;
        this.photoFormat = photoFormat;
        this.captureNum = captureNum;
        this.orientation = orientation;
        this.thumbRequestId = thumbRequestId;
        this.shutterTime = shutterTime;
    }

    @Override
    public String toString() {
        return "SnapshotRequest{id=" + requestId + ", " + fileType + ", " + burstType + ", " + photoFormat
                + ", num=" + captureNum + "}";
    }
}
