/*
 * The USB sub-display. While the sub-display accessory is connected over USB and its screen is
 * there as a second display, the preview goes to a surface on that screen (a Presentation), with
 * the camera's state beside it: battery, free space or the size recorded so far, streaming mute,
 * bitrate and network, the thermal warning, the self-timer count-down, the newest item taken and
 * a black screen while the camera changes over. The whole picture can be flipped to suit how the
 * screen is mounted. It is a fragment without a view, added under its class name while enabled,
 * so camera events reach it as they reach the other screens. enableExtDispConnection starts
 * watching the displays, disableExtDispConnection stops and takes the picture off the screen.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Size;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.SelfTimerCountDownView;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;
import jp.co.draratro.mc.camera.view.widget.SystemStatusBarResource;

/**
 * Every setter below stores its value first and then calls updateViews, which does nothing while
 * no Presentation exists, so whatever was set while no screen was attached appears as soon as one
 * is.
 */
public class ExternalDisplayFragment extends Fragment implements CameraEventListener {
    private final Activity mActivity;
    private final FragmentManager mFragmentManager;
    private final ExternalDisplayCallBack mCallBack;
    private final Storage mStorage;
    private final ContentCache mContentCache;
    private final DisplayManager mDisplayManager;
    /**
     * Display listener callbacks are delivered through this main-thread handler, so
     * updateConnection creates and dismisses the Presentation on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * mIsEnabled makes enable and disable no-ops when repeated; mPresentation is non-null exactly
     * while the sub-display shows the picture.
     */
    private boolean mIsEnabled;
    private boolean mIsUsbConnected;
    private Presentation mPresentation;

    // The state shown, kept so that a screen attached later shows it at once.
    private int mBatteryLevel = -1;
    /**
     * -1 means not yet known and hides the matching text; the free space is also read from Storage
     * when a screen attaches while it is still -1.
     */
    private long mStorageSizeKb = -1;
    private long mRecordingFileSize = -1;
    private boolean mIsVideo;
    private boolean mIsStreaming;
    private boolean mIsMuted;
    private long mBitrate = -1;
    /**
     * Stays null until the first network report, which keeps the network text hidden.
     */
    private NetworkManager.NetworkState mNetworkState;
    private SystemEventNotifier.ThermalStatus mThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
    private DisplayFlip mDisplayFlip = DisplayFlip.ORIGINAL;
    private boolean mIsBlackScreen;
    /**
     * Kept so a Presentation created later gets the same buffer size at once.
     */
    private Size mSurfaceSize;
    /**
     * Kept so SELFTIMER_STARTED can hand it to a count-down view created after it was prepared.
     */
    private SelfTimerInterface mSelfTimer;

    /**
     * Both added and removed re-run updateConnection, which compares the wanted state with
     * mPresentation, so repeated or unrelated display events change nothing.
     */
    private final DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            updateConnection();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            updateConnection();
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    /**
     * Only surfaceChanged is forwarded: it follows creation with the real size and fires again
     * after setFixedSize, so the controller always gets the surface together with its current
     * size.
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mCallBack.onExternalDisplaySurfaceChanged(holder.getSurface(), new Size(width, height));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    public ExternalDisplayFragment(Activity activity, FragmentManager fragmentManager,
            ExternalDisplayCallBack callBack, Storage storage, ContentCache contentCache) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mCallBack = callBack;
        mStorage = storage;
        mContentCache = contentCache;
        mDisplayManager = activity.getSystemService(DisplayManager.class);
    }

    /**
     * The flag is set before updateConnection so that a present display is picked up at once; the
     * tag lookup keeps this instance from being added to the manager twice.
     */
    public void enableExtDispConnection() {
        if (mIsEnabled) {
            return;
        }
        mIsEnabled = true;
        if (mFragmentManager.findFragmentByTag(ExternalDisplayFragment.class.getName()) == null) {
            mFragmentManager.beginTransaction()
                    .add(this, ExternalDisplayFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        mDisplayManager.registerDisplayListener(mDisplayListener, mHandler);
        updateConnection();
    }

    /**
     * The listener is unregistered first so no later display event can rebuild the picture; with
     * the flag cleared, updateConnection finds no display, dismisses the Presentation and reports
     * the disconnection.
     */
    public void disableExtDispConnection() {
        if (!mIsEnabled) {
            return;
        }
        mIsEnabled = false;
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        updateConnection();
        if (isAdded()) {
            mFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Not deduplicated: the same value again only re-evaluates and changes nothing if the state
     * already matches.
     */
    public void setUsbConnectionStatus(boolean isConnected) {
        mIsUsbConnected = isConnected;
        updateConnection();
    }

    /** The sub-display's screen: a display other than the device's own. */
    private Display findExternalDisplay() {
        // Returns the first non-default display in the order getDisplays gives, or null when only
        // the device's own screen exists.
        for (Display display : mDisplayManager.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return display;
            }
        }
        return null;
    }

    private void updateConnection() {
        // Both the enable flag and the USB state must hold; either one false gives null and so a
        // teardown.
        Display display = mIsEnabled && mIsUsbConnected ? findExternalDisplay() : null;
        // Neither branch runs when the state already matches, e.g. a display found while a
        // Presentation is up, so an already-shown screen is left as it is.
        if (display != null && mPresentation == null) {
            mPresentation = new Presentation(mActivity, display);
            mPresentation.setContentView(R.layout.external_display);
            SurfaceView surfaceView = mPresentation.findViewById(R.id.external_display_surface);
            // The callback and any known size are set before show, so they are in place when the
            // window and its surface are created.
            surfaceView.getHolder().addCallback(mSurfaceCallback);
            if (mSurfaceSize != null) {
                surfaceView.getHolder().setFixedSize(mSurfaceSize.getWidth(), mSurfaceSize.getHeight());
            }
            mPresentation.show();
            // Storage is asked only while the size is unknown; a value from setStorageSize is
            // kept.
            mStorageSizeKb = mStorageSizeKb < 0 && mStorage != null
                    ? mStorage.getRemainStorage(CameraProSetting.getInstance()
                            .get(CommonSettings.SAVE_DESTINATION).getType())
                    : mStorageSizeKb;
            // Sets the video and streaming flags from the current mode so the right fields show
            // from the first frame.
            notifyCapturingModeChanged(CameraProSetting.getInstance().getCurrentCapturingMode());
            updateViews();
            mCallBack.onExternalDisplayConnected();
        } else if (display == null && mPresentation != null) {
            // After this, find returns null and updateViews returns early, so later setters only
            // store their values.
            mPresentation.dismiss();
            mPresentation = null;
            mCallBack.onExternalDisplayDisconnected();
        }
    }

    /**
     * Callers must handle null: setText checks it, and updateViews returns before its direct
     * lookups when there is no Presentation.
     */
    private <T extends View> T find(int id) {
        return mPresentation == null ? null : mPresentation.findViewById(id);
    }

    private void setText(int id, boolean isVisible, String text) {
        TextView view = find(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void updateViews() {
        if (mPresentation == null) {
            return;
        }
        View root = find(R.id.external_display_root);
        // A scale of -1 mirrors the root about its centre; HV mirrors both axes, e.g. VERTICAL
        // gives scaleX 1 and scaleY -1.
        root.setScaleX(mDisplayFlip == DisplayFlip.HORIZONTAL || mDisplayFlip == DisplayFlip.HV ? -1f : 1f);
        root.setScaleY(mDisplayFlip == DisplayFlip.VERTICAL || mDisplayFlip == DisplayFlip.HV ? -1f : 1f);
        find(R.id.external_display_black_screen).setVisibility(mIsBlackScreen ? View.VISIBLE : View.GONE);

        ImageView battery = find(R.id.external_display_battery_icon);
        if (mBatteryLevel >= 0) {
            battery.setImageResource(SystemStatusBarResource.getBatteryIconResIdForExtDisplay(mBatteryLevel));
        }
        // Level 80 shows "80%"; -1 hides the text.
        setText(R.id.external_display_battery_text, mBatteryLevel >= 0, mBatteryLevel + "%");
        // Free space shows only outside video modes; kilobytes times 1000 gives bytes, e.g.
        // 2000000 KB is formatted as about 2.0 GB.
        setText(R.id.external_display_storage_text, !mIsVideo && mStorageSizeKb >= 0,
                Formatter.formatShortFileSize(mActivity, mStorageSizeKb * 1000));
        // The clamp keeps the formatted size non-negative; the text is hidden whenever the size is
        // negative.
        setText(R.id.external_display_record_size_text, mIsVideo && mRecordingFileSize >= 0,
                Formatter.formatShortFileSize(mActivity, Math.max(mRecordingFileSize, 0)));
        find(R.id.external_display_mute_icon).setVisibility(mIsStreaming && mIsMuted ? View.VISIBLE : View.GONE);
        // Bits per second to megabits with one decimal, e.g. 2500000 gives "2.5 Mbps"; Locale.US
        // keeps the dot as the decimal sign.
        setText(R.id.external_display_bitrate_text, mIsStreaming && mBitrate >= 0,
                String.format(Locale.US, "%.1f Mbps", mBitrate / 1000000.0));
        setText(R.id.external_display_network_text, mIsStreaming && mNetworkState != null,
                mNetworkState == null ? "" : mNetworkState.name());
        find(R.id.external_display_thermal_icon).setVisibility(
                mThermalStatus != SystemEventNotifier.ThermalStatus.NORMAL ? View.VISIBLE : View.GONE);

        ImageView thumbnail = find(R.id.external_display_thumbnail);
        // The first entry of the cache's list is taken as the newest; the thumbnail is hidden when
        // the list is empty or that entry has no bitmap.
        Content newest = mContentCache == null || mContentCache.getContentList().isEmpty()
                ? null : mContentCache.getContentList().get(0);
        if (newest != null && newest.getThumbnail() != null) {
            thumbnail.setImageBitmap(newest.getThumbnail());
            thumbnail.setVisibility(View.VISIBLE);
        } else {
            thumbnail.setVisibility(View.GONE);
        }
    }

    public void notifyBatteryStatus(int batteryLevel) {
        mBatteryLevel = batteryLevel;
        updateViews();
    }

    public void setThermalState(SystemEventNotifier.ThermalStatus thermalStatus) {
        mThermalStatus = thermalStatus;
        updateViews();
    }

    /** Free space on the save destination, in kilobytes as Storage gives it. */
    public void setStorageSize(long storageSize) {
        mStorageSizeKb = storageSize;
        updateViews();
    }

    public void setRecordingFileSize(long recordedSize) {
        mRecordingFileSize = recordedSize;
        updateViews();
    }

    /** Video modes show the size recorded, photo modes the free space, streaming its state. */
    public void notifyCapturingModeChanged(CapturingMode capturingMode) {
        mIsVideo = capturingMode.isVideo();
        mIsStreaming = capturingMode.isStreaming();
        updateViews();
    }

    public void flipContent(DisplayFlip displayFlip) {
        mDisplayFlip = displayFlip;
        updateViews();
    }

    public void setMuteStatus(boolean isMuted) {
        mIsMuted = isMuted;
        updateViews();
    }

    public void setCurrentBitrate(long bitrate) {
        mBitrate = bitrate;
        updateViews();
    }

    public void setCurrentNetworkStatus(NetworkManager.NetworkState state, NetworkManager.ConnectLevel connectLevel) {
        mNetworkState = state;
        updateViews();
    }

    public void showBlackScreen() {
        mIsBlackScreen = true;
        updateViews();
    }

    public void hideBlackScreen() {
        mIsBlackScreen = false;
        updateViews();
    }

    /** The preview's buffer size follows the settings' surface size. */
    public void resizeSurface(CameraSettingsHolder holder) {
        // A null size from the holder leaves any fixed size already applied in place.
        mSurfaceSize = holder.getSurfaceSize();
        SurfaceView surfaceView = find(R.id.external_display_surface);
        if (surfaceView != null && mSurfaceSize != null) {
            surfaceView.getHolder().setFixedSize(mSurfaceSize.getWidth(), mSurfaceSize.getHeight());
        }
    }

    /**
     * Also applied at once when the count-down view already exists.
     */
    public void prepareSelfTimerCountDown(SelfTimerInterface selfTimerInterface) {
        mSelfTimer = selfTimerInterface;
        SelfTimerCountDownView countDown = find(R.id.external_display_selftimer);
        if (countDown != null) {
            countDown.setSelfTimer(selfTimerInterface);
        }
    }

    @Override
    public void onCameraEvent(CameraEvent event) {
        // Without a Presentation the event is dropped, so a count-down already running when a
        // screen attaches does not appear on it.
        SelfTimerCountDownView countDown = find(R.id.external_display_selftimer);
        if (countDown == null) {
            return;
        }
        // The count-down shows only if a timer was prepared; the argument tells the view whether
        // the current camera is the front one.
        if (event == CameraEvent.SELFTIMER_STARTED && mSelfTimer != null) {
            countDown.setSelfTimer(mSelfTimer);
            countDown.setVisibility(View.VISIBLE);
            countDown.startSelfTimerCountDownAnimation(
                    CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront());
        } else if (event == CameraEvent.PREVIEW_STARTED || event == CameraEvent.CAPTURE_STARTED
                || event == CameraEvent.BURST_STARTED) {
            // A started preview, capture or burst ends the count-down; INVISIBLE keeps its place
            // in the layout.
            countDown.cancelSelfTimerCountDownAnimation();
            countDown.setVisibility(View.INVISIBLE);
        }
    }

    /** A stored item may have brought the newest thumbnail. */
    @Override
    public void onStoreFinished(int requestId, StoreDataResult result) {
        // Every field is refreshed, not only the thumbnail.
        updateViews();
    }
}
