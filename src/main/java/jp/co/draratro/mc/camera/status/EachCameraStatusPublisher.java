/*
 * Publishes status values of one camera to the camera extension service, another program on the
 * device that gathers what each camera is doing (ICameraExtensionService.updateCameraStatus). The
 * values put are sent together, as one ContentValues, by publish; a value is left out when the
 * service's version is older than the one the value requires. Without the service nothing is sent.
 */
package jp.co.draratro.mc.camera.status;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.velnenor.cameracommon.ICameraExtensionService;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

public class EachCameraStatusPublisher {
    /** The action the extension service answers to. */
    public static final String SERVICE_ACTION = ICameraExtensionService.DESCRIPTOR;
    /** Key of the camera the values belong to. */
    public static final String KEY_CAMERA_ID = "camera_id";

    private final Context mContext;
    private final CameraInfo.CameraId mCameraId;
    private final List<EachCameraStatusValue> mValues = new ArrayList<>();

    public EachCameraStatusPublisher(Context context, CameraInfo.CameraId cameraId) {
        mContext = context.getApplicationContext();
        mCameraId = cameraId;
    }

    public EachCameraStatusPublisher put(EachCameraStatusValue value) {
        mValues.add(value);
        return this;
    }

    /**
     * Binds to the extension service, hands it the values and unbinds.
     */
    public void publish() {
        PackageManager packageManager = mContext.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveService(new Intent(SERVICE_ACTION), 0);
        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
            CamLog.d("camera extension service is not available.");
            return;
        }
        String packageName = resolveInfo.serviceInfo.packageName;
        long providerVersion;
        try {
            providerVersion = packageManager.getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.w("camera extension service is not installed: " + e.getMessage());
            return;
        }
        final ContentValues status = new ContentValues();
        status.put(KEY_CAMERA_ID, mCameraId.name());
        for (EachCameraStatusValue value : mValues) {
            if (value.minRequiredVersion() <= providerVersion) {
                status.put(value.getKey(), value.toString());
            }
        }
        Intent intent = new Intent(SERVICE_ACTION)
                .setComponent(new ComponentName(packageName, resolveInfo.serviceInfo.name));
        mContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    ICameraExtensionService.Stub.asInterface(binder).updateCameraStatus(status);
                } catch (RemoteException e) {
                    CamLog.e("updateCameraStatus failed: " + e.getMessage());
                }
                mContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
