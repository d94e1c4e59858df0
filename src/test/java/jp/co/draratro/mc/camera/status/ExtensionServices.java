/*
 * Registers CameraExtensionService with the host's package manager as an installed package of a
 * chosen version code. It also makes the component resolvable by the publisher's service action
 * and routes bindService for that component to the live service's binder. The returned service is
 * the object the tests read received records from.
 */
package jp.co.draratro.mc.camera.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import com.velnenor.cameracommon.CameraExtensionService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Installs the extension-service stand-in as a package of the given version, bindable by action. */
public final class ExtensionServices {
    private ExtensionServices() {
    }

    public static CameraExtensionService install(int version) {
        Application app = RuntimeEnvironment.getApplication();
        CameraExtensionService service = Robolectric.setupService(CameraExtensionService.class);
        ComponentName component = new ComponentName(CameraExtensionService.PACKAGE_NAME,
                CameraExtensionService.class.getName());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = component.getPackageName();
        // This version code is what makes the second publisher test drop the quality value.
        packageInfo.setLongVersionCode(version);
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = component.getPackageName();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = component.getPackageName();
        serviceInfo.name = component.getClassName();
        serviceInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        shadowOf(app.getPackageManager()).addOrUpdateService(serviceInfo);
        // Without this filter, an intent carrying only SERVICE_ACTION would resolve to no service.
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter(EachCameraStatusPublisher.SERVICE_ACTION));
        // The binder is fetched once here, so every bind to this component reaches this same
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null));
        return service;
    }
}
