/*
 * The start: Robolectric is this app's host. Starts the component named by -Dcomponent (as its
 * manifest entry names it, e.g. .service.SavingService), applies the user actions of -Dactions
 * (separated by ';': remote:connect or remote:KEY_CODE_NAME (the paired Bluetooth remote), usb:attach or
 * usb:COMMAND (the USB sub-display plugged in, a command it sends), click:ID, click:text=TEXT (the view, or list row, showing it), click:desc=TEXT
 * (the view whose content description it is, as an icon button's), key:KEYCODE_NAME,
 * press:ID (a tap: touch down and up) or press:ID=MS (held MS ms), tap:ID=X,Y (a tap on the screen at
 * X,Y within the view; -Dviews.bounds=true prints each view's place and size), text:ID=TEXT, wait:MS, next: (the
 * activity the top one started for a result starts over it, which pauses) and next:back (back in the
 * top activity, whose result goes to the one below as it resumes)), then prints the visible
 * views and the posted notifications, and writes a PNG of the screen to target/start.png.
 * -Dcapturing.mode=NAME picks the capturing mode the settings are prepared for.
 * -Dyoutube.server=true runs the YouTube API replacement server (signed in as a demo channel)
 * and prints the broadcasts it holds at the end, with the bytes their streams' ingest servers
 * received; with it, chat:NAME=TEXT is a viewer writing in the chat of the live broadcasts. The
 * camera screen (.CameraActivity) starts on a host with a back and a front camera, a browser, Wi-Fi
 * and the permissions a user grants (-Drefused=PERMISSION,... names
 * those the user refuses when the screen asks for them); every run ends by
 * listing the MediaStore stand-in's rows and the usage events the sink received.
 * -Dintent.output=PATH (with an intent.action) is the calling app's MediaStore item given as
 * EXTRA_OUTPUT; a finished activity's result (code, data) is printed. -Drtmp.server=true runs an
 * RTMP ingest server on loopback, prints its address ({rtmp} in the actions) and at the end what it
 * received; text:=TEXT types into the top window's text field.
 * -Dlocation=LAT,LON turns the host's location on and has its satellite provider report that fix
 * each step of a wait; a stored photo's row then shows its EXIF position. -Dgeotag=true: the user has
 * turned geotag on before.
 * -Dfacebook.server=true runs the Graph API
 * replacement server (the app signs in through the sign-in stand-in as -Dsignin.account) and lists its
 * live videos at the end, with the bytes their ingest servers received.
 * Not part of the normal test run; the README gives the command.
 */
package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import java.util.ArrayList;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.bluetooth.BluetoothManager;
import android.content.ContentValues;
import com.android.providers.media.MediaProvider;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.cameracommon.CameraExtensionService;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.protobuf.MessageLite;
import java.io.FileOutputStream;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.standin.GraphApiServer;
import jp.co.draratro.mc.camera.standin.RtmpIngestServer;
import jp.co.draratro.mc.camera.standin.SignInStandIn;
import jp.co.draratro.mc.camera.standin.YouTubeApiServer;
import jp.co.draratro.mc.camera.status.ExtensionServices;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import jp.co.draratro.mc.usageevent.UsageEventSink;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Context context;
    private YouTubeApiServer youtube;
    private RtmpIngestServer rtmp;
    private CameraExtensionService extensionService;
    private GraphApiServer facebook;
    /** The activities on the screen, the top one last. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** The intents that started the activities over the first one, as they were started. */
    private final List<Intent> started = new ArrayList<>();
    /** The fix the host's satellite provider reports (-Dlocation), null without. */
    private Location fix;

    @Test
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("component", "");
        ComponentName component = new ComponentName(context.getPackageName(),
                name.startsWith(".") ? context.getPackageName() + name : name);
        // The camera screen runs in cameraScreen(): the host's camera stand-ins give pictures with the legacy
        // graphics (there its screen shot stays blank).
        boolean camera = component.getClassName().equals(context.getPackageName() + ".CameraActivity");
        if (camera != (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.LEGACY)) return;
        Intent intent = new Intent(System.getProperty("intent.action")).setComponent(component);
        for (String extra : System.getProperty("intent.extras", "").split(",")) {
            if (!extra.isEmpty()) intent.putExtra(extra, true); // as another app asks, e.g. for the front camera
        }
        PackageManager pm = context.getPackageManager();
        List<String> refused = java.util.Arrays.asList(System.getProperty("refused", "").split(","));
        youtube = Boolean.getBoolean("youtube.server") ? YouTubeApiServer.start() : null;
        if (Boolean.getBoolean("rtmp.server")) {
            rtmp = RtmpIngestServer.start();
            System.out.println("== RTMP ingest server " + rtmp.url("live") + " ({rtmp} in the actions)");
        }
        if (Boolean.getBoolean("facebook.server")) {
            facebook = GraphApiServer.start();
            System.setProperty(FacebookApi.GRAPH_URL_PROPERTY, facebook.rootUrl());
        }
        if (youtube != null) {
            System.setProperty(YouTubeLiveStreamApi.ROOT_URL_PROPERTY, youtube.rootUrl());
            SignInStandIn.Grant grant = SignInStandIn.signIn("Demo channel");
            YoutubeAuthManager.instance().saveAuthState(
                    new YoutubeAuthManager.AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt));
        }
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        String output = System.getProperty("intent.output");
        if (output != null) {
            // the calling app's item for the one-shot's file, e.g. Pictures/Caller/shot.jpg (.mp4 for a video)
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, output.substring(0, output.lastIndexOf('/') + 1));
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, output.substring(output.lastIndexOf('/') + 1));
            values.put(MediaStore.MediaColumns.MIME_TYPE, output.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, context.getContentResolver().insert((output.endsWith(".mp4")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI), values));
        }
        if (component.getClassName().equals(context.getPackageName() + ".CameraActivity")) {
            // the device the camera screen runs on, and what its user allows
            TestCameras.install();
            TestCameras.mountInternalStorage();
            for (String permission : new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN}) {
                if (!refused.contains(permission)) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            PackageInfo browser = new PackageInfo();
            browser.packageName = "com.android.chrome";
            browser.applicationInfo = new ApplicationInfo();
            browser.applicationInfo.packageName = browser.packageName;
            shadowOf(pm).installPackage(browser);
            CameraScreen.connectWifi();
            installOtherPrograms();
            if (System.getProperty("location") != null) {
                String[] latLon = System.getProperty("location").split(",");
                fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLon[0]));
                fix.setLongitude(Double.parseDouble(latLon[1]));
                LocationManager lm = context.getSystemService(LocationManager.class);
                shadowOf(lm).setLocationEnabled(true);
                shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            }
        }
        Activity activity = null;
        Service service = null;
        // The camera prepares the settings (for -Dcapturing.mode, else the stored mode) before it
        // opens another screen, as a screen started alone here finds them.
        CameraProSetting settings = CameraProSetting.getInstance();
        if (System.getProperty("capturing.mode") != null) {
            settings.set(CommonSettings.CAPTURING_MODE, CapturingMode.valueOf(System.getProperty("capturing.mode")));
        }
        if (Boolean.getBoolean("geotag")) settings.set(CommonSettings.GEOTAG, jp.co.draratro.mc.camera.configuration.parameters.Geotag.ON);
        settings.prepareCameraSetting(Pair.create(settings.get(CommonSettings.CAPTURING_MODE), settings.getCurrentCameraId()));
        if (isActivity(pm, component)) {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(cls, intent).setup());
            activity = activities.get(0).get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null) {
                // the user's answer to the permission request: refused those -Drefused names
                int[] results = new int[asked.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = refused.contains(asked.requestedPermissions[i])
                            ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
                }
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
        } else {
            pm.getServiceInfo(component, 0); // throws when the manifest has no such entry
            Class<? extends Service> cls = Class.forName(component.getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent);
            service = controller.create().startCommand(0, 1).get();
        }
        ShadowLooper.idleMainLooper();
        for (String action : System.getProperty("actions", "").split(";")) {
            if (!action.isEmpty()) apply(rtmp == null ? action.trim() : action.trim().replace("{rtmp}", rtmp.url("live")));
        }
        System.out.println("== views");
        List<View> roots = rootViews();
        for (View root : roots) print(root, 0);
        Intent opened = activity == null ? null : shadowOf(activity).peekNextStartedActivity();
        if (opened != null) System.out.println("== started " + opened.getAction() + " " + opened.getData());
        printSecondDisplay(roots);
        System.out.println("== notifications");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("  [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (service != null) {
            System.out.println("== service " + component.getShortClassName() + ": "
                    + (shadowOf(service).isStoppedBySelf() ? "stopped itself" : "running"));
        }
        if (activity != null && activity.isFinishing()) {
            // what the calling app gets back, with the size of the file the data names
            Intent result = shadowOf(activity).getResultIntent();
            String data = result == null || result.getData() == null ? "none" : result.getData().toString();
            if (!data.equals("none")) {
                try (java.io.InputStream in = context.getContentResolver().openInputStream(result.getData())) {
                    data += " (" + in.readAllBytes().length + " bytes)";
                }
            }
            System.out.println("== finished, result " + shadowOf(activity).getResultCode() + ", data " + data);
        }
        if (youtube != null) {
            System.out.println("== YouTube server");
            for (LiveBroadcast b : youtube.broadcasts()) {
                System.out.println("  broadcast " + b.getId() + " \"" + b.getSnippet().getTitle() + "\" "
                        + b.getStatus().getPrivacyStatus() + ", " + b.getStatus().getLifeCycleStatus()
                        + ", bound stream " + b.getContentDetails().getBoundStreamId() + ", ingest received "
                        + youtube.ingest(b.getContentDetails().getBoundStreamId()).bytesReceived() + " bytes");
            }
            youtube.stop();
        }
        if (facebook != null) {
            System.out.println("== Graph API server");
            for (JSONObject v : facebook.liveVideos()) {
                System.out.println("  live video " + v.getString("id") + " \"" + v.getString("title") + "\" "
                        + v.getJSONObject("privacy").getString("value") + ", " + v.getString("status")
                        + ", ingest received " + facebook.ingest(v.getString("id")).bytesReceived() + " bytes");
            }
            facebook.stop();
        }
        if (rtmp != null) {
            System.out.println("== RTMP ingest server: " + rtmp.connectionCount() + " connections open, received "
                    + rtmp.bytesReceived() + " bytes");
            rtmp.stop();
        }
        printOtherPrograms();
        System.out.println("== MediaStore");
        printMedia(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL));
        printMedia(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL));
        System.out.println("== usage events");
        for (MessageLite event : UsageEventSink.list()) {
            System.out.println("  " + event.getClass().getSimpleName() + " (" + event.getSerializedSize() + " bytes)");
        }
        if (!roots.isEmpty()) screenshot(roots);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void cameraScreen() throws Exception {
        start();
    }

    private void printMedia(android.net.Uri uri) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.VOLUME_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.IS_PENDING};
        try (Cursor c = context.getContentResolver().query(uri, columns, null, null, null)) {
            while (c != null && c.moveToNext()) {
                StringBuilder row = new StringBuilder(" ");
                for (int i = 0; i < columns.length; i++) row.append(' ').append(columns[i]).append('=').append(c.getString(i));
                if (c.getString(4).startsWith("image/")) {
                    try (java.io.InputStream in = context.getContentResolver().openInputStream(
                            android.content.ContentUris.withAppendedId(uri, c.getLong(0)))) {
                        float[] position = new float[2];
                        if (new ExifInterface(in).getLatLong(position)) row.append(" exif position=").append(position[0]).append(',').append(position[1]);
                    } catch (java.io.IOException e) {
                        row.append(" (no file)");
                    }
                }
                System.out.println(row);
            }
        }
    }

    private static boolean isActivity(PackageManager pm, ComponentName component) {
        try {
            pm.getActivityInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void apply(String action) throws Exception {
        System.out.println("> " + action);
        int colon = action.indexOf(':');
        String verb = action.substring(0, colon);
        String arg = action.substring(colon + 1);
        switch (verb) {
            case "click":
                if (arg.startsWith("text=")) {
                    clickText(arg.substring(5));
                } else if (arg.startsWith("desc=")) {
                    List<View> roots = rootViews();
                    View v = null;
                    for (int i = roots.size() - 1; v == null && i >= 0; i--) v = withDescription(roots.get(i), arg.substring(5));
                    v.performClick();
                } else {
                    find(arg).performClick();
                }
                break;
            case "text": {
                int eq = arg.indexOf('=');
                // without an id: the text field of the top window, as a dialog's
                TextView field = eq == 0 ? (TextView) withClass(top(), android.widget.EditText.class) : (TextView) find(arg.substring(0, eq));
                field.setText(arg.substring(eq + 1));
                break;
            }
            case "key": {
                // the key down and up, held =MS while the app runs on
                int eq = arg.indexOf('=');
                int code = KeyEvent.keyCodeFromString(eq < 0 ? arg : arg.substring(0, eq));
                View focus = top();
                focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                if (eq >= 0) apply("wait:" + arg.substring(eq + 1));
                focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            case "press": {
                // a finger on the view: down, held =MS while the app runs on (a tap without), up
                int eq = arg.indexOf('=');
                View v = find(eq < 0 ? arg : arg.substring(0, eq));
                long down = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                if (eq >= 0) apply("wait:" + arg.substring(eq + 1));
                v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                break;
            }
            case "tap": {
                // a finger on the screen at X,Y within the view: down and up, through its window
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                String[] xy = arg.substring(eq + 1).split(",");
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + Float.parseFloat(xy[0]), y = at[1] + Float.parseFloat(xy[1]);
                long down = SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "wait": {
                // the app's clock: the main looper's time and the real time of the app's own threads
                long end = SystemClock.uptimeMillis() + Long.parseLong(arg);
                while (SystemClock.uptimeMillis() < end) {
                    long step = Math.min(100, end - SystemClock.uptimeMillis());
                    Thread.sleep(step);
                    ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
                    if (fix != null) {
                        fix.setTime(System.currentTimeMillis());
                        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(new Location(fix));
                    }
                }
                break;
            }
            case "next": {
                ActivityController<? extends Activity> below = activities.get(activities.size() - 1);
                if (arg.equals("back")) {
                    ActivityController<? extends Activity> top = activities.remove(activities.size() - 1);
                    below = activities.get(activities.size() - 1);
                    if (!top.get().isFinishing()) top.get().onBackPressed();
                    int resultCode = shadowOf(top.get()).getResultCode();
                    Intent result = shadowOf(top.get()).getResultIntent();
                    top.pause().stop().destroy();
                    shadowOf(below.get()).receiveResult(started.remove(started.size() - 1), resultCode, result);
                    below.resume();
                } else {
                    Intent next = shadowOf(below.get()).getNextStartedActivityForResult().intent;
                    below.pause();
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activities.add(Robolectric.buildActivity(cls, new Intent(next)).setup());
                    started.add(next);
                }
                break;
            }
            case "remote":
                remote(arg);
                break;
            case "usb":
                usb(arg);
                break;
            case "chat": {
                int eq = arg.indexOf('=');
                for (LiveBroadcast b : youtube.broadcasts()) {
                    if ("live".equals(b.getStatus().getLifeCycleStatus())) {
                        youtube.postChatMessage(b.getSnippet().getLiveChatId(), "UC" + arg.substring(0, eq).replace(" ", ""),
                                arg.substring(0, eq), arg.substring(eq + 1));
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The other programs of the camera's device: the extension service, the panorama app; Bluetooth on. */
    private void installOtherPrograms() throws Exception {
        extensionService = ExtensionServices.install(CameraExtensionService.VERSION);
        CameraScreen.installPanoramaApp();
        shadowOf(context.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    }

    /**
     * The paired Bluetooth remote on the manager the app holds: remote:connect, remote:disconnect, remote:KEY (the key
     * pressed and let go; the shutter key KEY_CODE_S2 passes its half press KEY_CODE_S1 on the way down and up).
     */
    private void remote(String arg) throws Exception {
        RemoconManager remote = ((CameraApplication) context).getRemoconManager();
        if (arg.equals("connect")) {
            remote.remoteConnected();
        } else if (arg.equals("disconnect")) {
            remote.remoteDisconnected();
        } else {
            RemoconManager.BleRemoteKeyEvents key = RemoconManager.BleRemoteKeyEvents.valueOf(arg);
            boolean full = key == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2;
            if (full) {
                remote.remoteKeyDown(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1, 1);
                apply("wait:1000"); // the half press focuses before the full press
            }
            remote.remoteKeyDown(key, 1);
            ShadowLooper.idleMainLooper();
            remote.remoteKeyUp(key, 1);
            if (full) remote.remoteKeyUp(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1, 1);
        }
    }

    /** The USB sub-display: usb:attach plugs it in (a second display and the accessory), usb:COMMAND sends that. */
    private void usb(String arg) {
        if (arg.equals("attach")) {
            CameraScreen.attachSubDisplay();
        } else {
            CameraScreen.sendSubDisplayCommand((CameraActivity) activities.get(0).get(), arg);
        }
    }

    /** The views on a display other than the device's own (the sub-display's), under the flip setting. */
    private void printSecondDisplay(List<View> roots) {
        for (View root : roots) {
            if (root.getDisplay() == null || root.getDisplay().getDisplayId() == android.view.Display.DEFAULT_DISPLAY) continue;
            System.out.println("== second display " + root.getDisplay().getDisplayId() + " (display flip "
                    + CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP) + ")");
            print(root, 0);
        }
    }

    /** What the other programs saw of the app: the screens it started of theirs and the camera statuses it sent. */
    private void printOtherPrograms() {
        List<Intent> others = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null || !i.getComponent().getPackageName().equals(context.getPackageName())) others.add(0, i);
        }
        if (!others.isEmpty()) System.out.println("== other programs' screens started");
        for (Intent i : others) {
            System.out.println("  " + i.getAction() + " " + i.getData() + " " + (i.getComponent() == null ? "" : i.getComponent().flattenToShortString()));
        }
        if (extensionService == null) return;
        System.out.println("== camera extension service (per camera: each update's device status and its values' count, or its values)");
        java.util.Map<String, List<String>> perCamera = new java.util.TreeMap<>();
        for (ContentValues status : extensionService.getReceived()) {
            perCamera.computeIfAbsent(status.getAsString("camera_id"), id -> new ArrayList<>())
                    .add(status.containsKey("device_status") ? status.getAsString("device_status") + " (" + status.size() + ")" : status.toString());
        }
        perCamera.forEach((camera, updates) -> System.out.println("  " + camera + ": " + String.join(", ", updates)));
    }

    /** The windows on the screen, bottom first (the activity, then dialogs and pop-ups). */
    private static List<View> rootViews() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) views.add(wm.getRootView(name));
        return views;
    }

    private View top() {
        List<View> roots = rootViews();
        return roots.get(roots.size() - 1);
    }

    private View find(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + idName);
    }

    /** Clicks the view showing the text; in a list, its row, as a tap on the row does. */
    private static void clickText(String text) {
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            if (v == null) continue;
            for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            v.performClick();
            return;
        }
        // A list row scrolled out of sight
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (clickRow(roots.get(i), text)) return;
        }
        throw new IllegalArgumentException("no view showing " + text);
    }

    private static boolean clickRow(View v, String text) {
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int position = 0; position < list.getCount(); position++) {
                View row = list.getAdapter().getView(position, null, list);
                if (withText(row, text) != null) {
                    list.setSelection(position);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return true;
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickRow(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view an accessibility service reads out as that description (an icon button's label). */
    private static View withDescription(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (text.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withDescription(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View withClass(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withClass(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth + 1)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(context.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getContentDescription() != null
                && !(v instanceof TextView && v.getContentDescription().toString().contentEquals(((TextView) v).getText()))) {
            line.append(" desc=\"").append(v.getContentDescription()).append('"'); // what click:desc= finds
        }
        if (Boolean.getBoolean("views.bounds")) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            line.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        }
        if (v instanceof SeekBar) line.append(' ').append(((SeekBar) v).getProgress()).append('/').append(((SeekBar) v).getMax());
        if (!v.isEnabled()) line.append(" disabled");
        if (v.isSelected()) line.append(" selected");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) line.append(" checked");
        System.out.println(line);
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null) {
            // The page a web view shows, as text: its lines, without the markup
            String page = shadowOf((WebView) v).getLastLoadData().data.replace("<br>", "\n").replaceAll("<[^>]+>", "");
            for (String pageLine : page.split("\n")) {
                System.out.println("  ".repeat(depth + 2) + "| " + pageLine);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    /** The windows drawn bottom first, each where it lies on the screen. */
    private static void screenshot(List<View> roots) throws Exception {
        View bottom = roots.get(0);
        if (bottom.getWidth() == 0 || bottom.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] at = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: target/start.png");
    }
}
