/*
 * Hosts the camera preview and everything drawn over it: the preview SurfaceView, focus and face
 * rectangles, hint texts, status bars, histogram, level meter, burst frame and self-timer
 * countdown. onCreateView builds the surface and attaches it, and onViewCreated binds the overlays
 * and subscribes to view-model LiveData that relocates containers whenever orientation, surface
 * size or mode changes. Camera-side news comes in through the CameraEventListener callbacks, which
 * update the focus rectangles, hint texts and TalkBack text. Surface size changes flow out through
 * SurfaceListener. Focus rectangles depend on a background inflate started by setupFinderView and
 * joined by inflateFocusRectanglesIfNeeded, so those two calls must come in that order.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBinding;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBinding;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderOverlayBinding;
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBinding;
import jp.co.draratro.mc.camera.databinding.RecordingInfoBinding;
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBinding;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ContextExtensionsKt;
import jp.co.draratro.mc.camera.util.CoordinateUtil;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.ViewExtensionsKt;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.FastLayoutAsyncInflateItems;
import jp.co.draratro.mc.camera.view.GestureShutterView;
import jp.co.draratro.mc.camera.view.HorizontalLevelMeterView;
import jp.co.draratro.mc.camera.view.LayoutAsyncInflateItems;
import jp.co.draratro.mc.camera.view.MessageController;
import jp.co.draratro.mc.camera.view.SelfTimerCountDownView;
import jp.co.draratro.mc.camera.view.SurfaceRequest;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.focus.FocusRectanglesViewList;
import jp.co.draratro.mc.camera.view.focus.TouchAdjustRequest;
import jp.co.draratro.mc.camera.view.hint.HintTextAutoPowerOff;
import jp.co.draratro.mc.camera.view.hint.HintTextBokehCondition;
import jp.co.draratro.mc.camera.view.hint.HintTextConfigureStreamingSetting;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextSsFocusGuide;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.hint.HintTextTouchAndObjectTrack;
import jp.co.draratro.mc.camera.view.hint.HintTextUnavailableSetting;
import jp.co.draratro.mc.camera.view.hint.HintTextViewController;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientationKt;
import jp.co.draratro.mc.camera.view.uistate.PreviewCoverState;
import jp.co.draratro.mc.camera.view.util.ViewFinderLayoutRelocationHelperKt;
import jp.co.draratro.mc.camera.view.viewbinder.LevelMeterViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.LongExposureProgressViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCameraStatusBarViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCaptureProgressViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeSystemStatusBarViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.RecordingInfoViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ThermalNoticeViewBinder;
import jp.co.draratro.mc.camera.view.viewmodel.ActivityViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.FinderArea;
import jp.co.draratro.mc.camera.view.widget.FocusControlButton;
import jp.co.draratro.mc.camera.view.widget.HistogramView;
import jp.co.draratro.mc.camera.view.widget.PreviewSurfaceView;
import jp.co.draratro.mc.camera.viewfinder.InflateItem;
import jp.co.draratro.mc.camera.viewfinder.InflateTask;

import kotlin.Pair;
import kotlin.Triple;

/**
 * The view finder represents live images from @see SurfaceView
 */
public class ViewFinderFragment extends Fragment implements CameraEventListener {
    private final static String TAG = "ViewFinder";

    // Threading
    private final static String INFLATE_THREAD_NAME = "InflateTask";
    /**
     * Pending result of the background inflate task. startInflateTask sets it and joinInflateTask
     * reads it and then nulls it, so a non-null value means a join is still owed.
     */
    private Future<Map<InflateItem, List<View>>> mInflateFuture;
    /**
     * Pre-inflated views keyed by inflate item. It is non-null only after joinInflateTask received
     * a result, which is exactly what isInflated tests; if the task failed it stays null and the
     * focus rectangles are built from an empty view list.
     */
    private Map<InflateItem, List<View>> mInflateItemMap;

    /**
     * Created in onCreateView and released and nulled in onDestroyView; the resize and notify
     * helpers check for null before touching it.
     */
    private PreviewSurfaceView mPreviewSurfaceView = null;
    /**
     * One callback instance per fragment; onCreateView hands it to each new PreviewSurfaceView so
     * size and destruction events reach this fragment.
     */
    private final PreviewSurfaceView.LifeCycleCallback mSurfaceLifeCycleCallback = new SurfaceLifeCycleCallback();
    /**
     * Kept here because setOnFinderAreaTouchListener can be called before the finder area exists;
     * onCreateView and onResume attach the stored value once the view is there.
     */
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener = null;
    private FocusActionListener mFocusActionListener;
    private MessageController mMessageController;
    private MessageSettings mMessageSettings;
    private UpdateDisplayMonitor mUpdateDisplayMonitor;
    private SurfaceListener mSurfaceListener;
    /**
     * Last event seen by changeToLayoutPattern. It is read by dispatchTouchEvent, which allows
     * multi-touch capture only in CAPTURE_PREPARED or BURST_STARTED, by the orientation observer,
     * which leaves the rectangle orientation alone during recording events, and by the TalkBack
     * text builder.
     */
    private CameraEvent mLatestCameraEvent = CameraEvent.INIT;
    // Views
    private View mBurstFrameView;
    private FocusRectangles mFocusRectangles;
    private HistogramView mHistogramView;
    private SelfTimerCountDownView mSelfTimerCountDownView;
    private GestureShutterView mGestureShutterView;
    private View mCameraStatusBar;
    private FinderArea mFinderArea;
    // Activity
    private Activity mActivity;
    /**
     * True when the current zoom step lies outside the optical range. It is recomputed on every
     * full settings change and on zoom-ratio changes, and passed on to FocusRectangles.
     */
    private boolean mIsDigitalZooming = false;
    /**
     * Refreshed on every full settings change from whether the current camera reports the
     * bokeh-status capture-result key; HintTextBokehCondition receives it along with the raw
     * status.
     */
    private boolean mIsControlBokehStatusSupported = false;
    /**
     * Last bokeh quality flag from onBokehResultChanged. onPreviewStarted replays it in bokeh
     * mode, and it is cleared in onPause and when preview starts in any other mode.
     */
    private boolean mIsQualityLow;
    /**
     * Last raw bokeh status; 0 counts as nominal. It is kept and reset together with
     * mIsQualityLow.
     */
    private int mBokehStatus;
    /**
     * Whether object tracking is running; used only to choose TalkBack wording.
     * onObjectTrackingStateChanged ignores a true value while paused, so it stays false from
     * onPause until resume.
     */
    private boolean mIsObjectTracking = false;
    /**
     * Whether a touch-focus frame is visible; used only for TalkBack wording, and kept false while
     * paused in the same way as mIsObjectTracking.
     */
    private boolean mIsTouchFocusDisplayed = false;
    /**
     * Set in onResume and onPause; it gates the object-tracking and touch-focus callbacks so late
     * events cannot mark the paused fragment as active.
     */
    private boolean mIsPaused = false;
    /**
     * Created once in setupHintText. Most hint helpers quietly do nothing while it is still null.
     */
    private HintTextViewController mHintText;
    /**
     * Assigned only through setStorage. onCreateView and onViewCreated read it to build message
     * settings and the system status bar, so it must be set before the view is created to reach
     * them.
     */
    private Storage mStorage;
    private Rect mSurfaceRect;
    private OnHintTextShowListener mOnHintTextShowListener;

    /**
     * Create an instance of {@code ViewFinderFragment}.
     *
     * @return Instance.
     */
    public static ViewFinderFragment newInstance() {
        return new ViewFinderFragment();
    }

    /**
     * Writes one error-level line under the TraceLog tag carrying the wall-clock time, the current
     * thread name and the given key.
     */
    private static void logPerformance(String key) {
        Log.e("TraceLog", "[PERFORMANCE]"
                + " [TIME = " + System.currentTimeMillis() + "]"
                + " [ViewFinder]"
                + " [" + Thread.currentThread().getName() + " : " + key + "]");
    }

    /**
     * Set the surface listener.
     *
     * @param listener surface listener
     */
    public void setSurfaceListener(SurfaceListener listener) {
        // The listener receives onSurfacePrepared only once the surface is valid, and
        // onSurfaceFinalized when it is destroyed; passing null turns both notifications off.
        mSurfaceListener = listener;
    }

    /**
     * HintTextListenerImpl forwards straight to this listener, so it must be set before the first
     * hint text is shown or hidden.
     */
    public void setOnHintTextShowListener(OnHintTextShowListener listener) {
        mOnHintTextShowListener = listener;
    }

    /**
     * Used by the shutter-speed focus guide buttons and handed to ThermalNoticeViewBinder in
     * onViewCreated, so it must be set before the view is created.
     */
    public void setMessageController(MessageController messageController) {
        mMessageController = messageController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PerfLog.FRAGMENT_ON_CREATE_VIEW.begin();
        // Cached for later calls that need a Context or a CameraActivity cast after the view
        // exists.
        mActivity = this.getActivity();
        // Message settings are built with whatever storage setStorage provided earlier, and later
        // record the never-show choices.
        mMessageSettings = SettingsFactory.create(mActivity, mStorage).getMessageSettings();
        View view = inflater.inflate(R.layout.fragment_view_finder, container, false);
        ConstraintLayout surfaceContainer = view.findViewById(R.id.surface_container);
        mFinderArea = view.findViewById(R.id.finder_area);
        // Applies a touch listener that was registered before the view existed.
        if (mFinderAreaTouchListener != null) {
            mFinderArea.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        }
        // Layout changes of the finder area move its global rectangle, so both the swipe-detect
        // area and the touch-focus area derived from it must be recomputed.
        mFinderArea.addOnLayoutChangeListener(mFinderAreaLayoutChangeListener);
        mCameraStatusBar = view.findViewById(R.id.camera_status_bar);
        // The touch-focus reject area starts at the status bar's global rectangle, so it is
        // recomputed whenever the bar is laid out again.
        mCameraStatusBar.addOnLayoutChangeListener(mCameraStatusBarLayoutChangeListener);

        if (CamLog.DEBUG) {
            CamLog.d("new PreviewSurfaceView : E");
        }
        PerfLog.NEW_SURFACE.begin();
        // The surface view is built in code rather than inflated, and the performance markers
        // bracket its creation and attachment.
        mPreviewSurfaceView = new PreviewSurfaceView(mActivity);
        // The code-built view has no XML id, so a generated id lets constraint-based relocation
        // and the overlay matching refer to it.
        mPreviewSurfaceView.setId(View.generateViewId());
        PerfLog.NEW_SURFACE.end();
        if (CamLog.DEBUG) {
            CamLog.d("new PreviewSurfaceView : X");
        }
        // The lifecycle callback is installed before the view is attached, so no surface creation
        // or size event can arrive without a handler.
        mPreviewSurfaceView.initialize(mSurfaceLifeCycleCallback);

        if (CamLog.DEBUG) {
            CamLog.d("addView(PreviewSurface) : E");
        }
        PerfLog.ADD_VIEW_SURFACE.begin();
        surfaceContainer.addView(mPreviewSurfaceView);
        PerfLog.ADD_VIEW_SURFACE.end();
        if (CamLog.DEBUG) {
            CamLog.d("addView(PreviewSurface) : X");
        }

        View overlayView = view.findViewById(R.id.preview_surface_overlay);
        // Keeps the overlay's bounds tied to the preview surface, so dimming and drawing cover
        // exactly the preview area.
        ViewExtensionsKt.connectToMatchTargetView(overlayView, mPreviewSurfaceView);
        // The surface was added after the layout was inflated; bringing the overlay to the front
        // keeps it drawn above its siblings.
        overlayView.bringToFront();

        PerfLog.FRAGMENT_ON_CREATE_VIEW.end();
        // Register the histogram view for display updates.
        if (mActivity instanceof UpdateDisplayMonitor) {
            // Only an activity that implements UpdateDisplayMonitor gets the histogram registered;
            // otherwise mUpdateDisplayMonitor stays null and onDestroyView skips unregistering.
            mUpdateDisplayMonitor = (UpdateDisplayMonitor) mActivity;
            mUpdateDisplayMonitor.registerUpdateDisplayListener(
                    (UpdateDisplayMonitor.UpdateDisplayListener) view.findViewById(R.id.histogram_view));
        }

        // TalkBack
        mActivity.findViewById(R.id.dummy_finder_talk_back_view).setOnKeyListener(mOnKeyFinderListener);

        // The returned view becomes getView(), which many helpers below require to be non-null.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PerfLog.FRAGMENT_ON_VIEW_CREATED.begin();
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so this fragment shares UI state with the activity and its other
        // fragments.
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        // getView() is already set during onViewCreated, so the overlay views are found here and
        // the grid line and rotatable views are placed once.
        inflateOverlayIfNeeded();

        // DataBinding.
        View viewFinderOverlay = view.findViewById(R.id.view_finder_overlay);
        View systemStatusBar = view.findViewById(R.id.system_status_bar);
        View captureState = view.findViewById(R.id.capture_state);
        // Binding is tied to the view lifecycle owner so LiveData stops updating views after
        // onDestroyView.
        FragmentViewFinderOverlayBinding dataBinding = DataBindingUtil.bind(viewFinderOverlay);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        dataBinding.setProModeCommonUiState(viewModel.getProModeCommonUiState());


        // Must run before the observers below, because several of them post or cancel hint texts
        // through mHintText.
        setupHintText(view);

        // Setup RecordingInfo.
        RecordingInfoBinding recordingInfoBinding = dataBinding.recordingInfo;
        recordingInfoBinding.setLifecycleOwner(getViewLifecycleOwner());
        recordingInfoBinding.setViewFinderUiState(viewModel.getViewFinderUiState());
        recordingInfoBinding.setCaptureControlUiState(viewModel.getCaptureControlUiState());
        recordingInfoBinding.setCameraSettingsModel(viewModel.getCameraSettingsModel());
        recordingInfoBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        // Binders are constructed for the wiring they set up on their binding; this fragment keeps
        // no reference to them.
        new RecordingInfoViewBinder(recordingInfoBinding);

        // Setup CaptureState.
        FragmentCommonOperationCaptureStateBinding captureStateBinding = DataBindingUtil.bind(captureState);
        captureStateBinding.setCameraStatusModel(viewModel.getCameraStatusModel());
        captureStateBinding.setCameraSettingsModel(viewModel.getCameraSettingsModel());
        captureStateBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        captureStateBinding.setProModeFinderOverlayUiState(viewModel.getProModeFinderOverlayUiState());
        captureStateBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The cast requires the hosting activity to be a CameraActivity; the status-bar and
        // long-exposure binders need the same.
        new ProModeCaptureProgressViewBinder((CameraActivity) requireActivity(), captureStateBinding);

        // Setup status bar.
        FragmentProModeSystemStatusBarBinding systemStatusBarBinding = DataBindingUtil.bind(systemStatusBar);
        systemStatusBarBinding.setLifecycleOwner(getViewLifecycleOwner());
        FragmentProModeCameraStatusBarBinding cameraStatusBarBinding = DataBindingUtil.bind(mCameraStatusBar);
        cameraStatusBarBinding.setLifecycleOwner(getViewLifecycleOwner());
        new ProModeSystemStatusBarViewBinder(systemStatusBarBinding,
                viewModel.getCameraStatusModel(),
                viewModel.getCameraSettingsModel(),
                viewModel.getSystemStatusModel(),
                viewModel.getProModeFinderOverlayUiState(),
                viewModel.getProModeCommonUiState(),
                (CameraActivity) mActivity, mStorage);
        // The cast requires the activity to implement UpdateDisplayMonitor, unlike the guarded
        // instanceof check in onCreateView.
        new ProModeCameraStatusBarViewBinder((UpdateDisplayMonitor) requireActivity(), cameraStatusBarBinding,
                viewModel.getCameraSettingsModel(),
                viewModel.getCameraStatusModel(),
                viewModel.getProModeFinderOverlayUiState(),
                viewModel.getProModeBottomPaneUiState(),
                viewModel.getProModeCommonUiState(),
                viewModel.getLensUiState());

        // Setup Thermal Notice.
        FragmentCommonOperationThermalNoticeBinding thermalNoticeBinding =
                DataBindingUtil.bind(view.findViewById(R.id.thermal_notice));
        thermalNoticeBinding.setCameraSettingsModel(viewModel.getCameraSettingsModel());
        thermalNoticeBinding.setThermalUiState(viewModel.getThermalUiState());
        thermalNoticeBinding.setLifecycleOwner(getViewLifecycleOwner());
        // mMessageController must already be set, because its current value is captured here.
        new ThermalNoticeViewBinder(thermalNoticeBinding, mMessageController,
                requireActivityViewModel(OrientationViewModel.class));

        // Setup Long Exposure Progress.
        ViewCaptureProgressBinding captureProgressBinding =
                DataBindingUtil.bind(view.findViewById(R.id.capture_progress));
        captureProgressBinding.setCameraStatusModel(viewModel.getCameraStatusModel());
        captureProgressBinding.setLifecycleOwner(getViewLifecycleOwner());
        captureProgressBinding.setViewFinderUiState(viewModel.getViewFinderUiState());
        captureProgressBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        captureProgressBinding.setCaptureControlUiState(viewModel.getCaptureControlUiState());
        new LongExposureProgressViewBinder((CameraActivity) requireActivity(), captureProgressBinding);

        // Setup Level Meter.
        HorizontalLevelMeterBinding levelMeterBinding = DataBindingUtil.bind(view.findViewById(R.id.level_meter));
        levelMeterBinding.setLifecycleOwner(getViewLifecycleOwner());
        new LevelMeterViewBinder(levelMeterBinding, viewModel.getLevelMeterUiState());

        // Hide overlay-views when capture action starts.
        viewModel.getProModeCommonUiState().isNeedHideOverlayViews().observe(getViewLifecycleOwner(),
                needHide -> {
                    // INVISIBLE rather than GONE, so the rectangles keep their layout while a
                    // capture hides them.
                    if (needHide) {
                        setRectanglesVisibility(View.INVISIBLE);
                    } else {
                        setRectanglesVisibility(View.VISIBLE);
                    }
                });

        viewModel.getProModeFinderOverlayUiState().getOnHistogramChangedEvent().observe(getViewLifecycleOwner(),
                histogramResult -> {
                    // Histogram events that arrive before the overlay views are found are dropped.
                    if (mHistogramView != null) {
                        mHistogramView.onHistogramChanged(histogramResult);
                    }
                });

        viewModel.getProModeFinderOverlayUiState().isHistogramVisible().observe(getViewLifecycleOwner(), isVisible -> {
            View histogramRootView = getView().findViewById(R.id.histogram_root_view);
            if (histogramRootView != null) {
                // Showing the histogram starts monitoring and hiding it stops monitoring, so
                // histograms are computed only while they are visible.
                if (isVisible) {
                    histogramRootView.setVisibility(View.VISIBLE);
                    viewModel.getProModeFinderOverlayUiState().requestStartHistogramMonitoring();
                } else {
                    histogramRootView.setVisibility(View.GONE);
                    viewModel.getProModeFinderOverlayUiState().requestStopHistogramMonitoring();
                }
            }
        });

        // Observe PreviewCoverState to handle fake preview request.
        viewModel.getViewFinderUiState().getCoverState().observe(getViewLifecycleOwner(), previewCoverState -> {
        // Only a FakeRequested cover state triggers a pixel copy; the other cover states need
        // nothing from this fragment.
        if (previewCoverState instanceof PreviewCoverState.FakeRequested) {
            requestPreviewCopy((PreviewCoverState.FakeRequested) previewCoverState);
            }
        });

        // Observe changes of ViewFinderUiState.
        viewModel.getViewFinderUiState().getResizeSurfaceEvent().observe(getViewLifecycleOwner(), v -> {
            SurfaceRequest surfaceRequest = viewModel.getViewFinderUiState().getSurfaceRequest();
            // A resize event without a pending request is ignored, so repeated events cannot
            // resize twice.
            if (surfaceRequest != null) {
                LayoutOrientation orientation =
                        requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().getValue();
                // Before the orientation is known the surface view is not relocated, but the fixed
                // size is still applied.
                if (orientation != null) {
                    ViewFinderLayoutRelocationHelperKt.reLocatePreviewSurfaceView(mPreviewSurfaceView,
                            orientation, ViewFinderLayoutRelocationHelperKt.toAspectRatio(surfaceRequest.getSize()));
                }

                // Sets the new buffer size; if the size did not change, resizeSurface notifies the
                // listener directly because no size-changed callback will come.
                resizeSurface(surfaceRequest.getSize());
                // Marks the request as consumed so the view model can clear or replace it.
                viewModel.getViewFinderUiState().onSurfaceRequestDone();
            }
        });

        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().getCapturingMode(),
                viewModel.getCameraSettingsModel().isFrontCamera(),
                Pair::new).observe(getViewLifecycleOwner(),
                capturingModeAndLensFacingPair -> {
                    // The shutter-speed focus guide is shown only in basic mode with a rear
                    // camera; any other combination cancels it.
                    if (capturingModeAndLensFacingPair.getFirst().isBasicMode()
                            && !capturingModeAndLensFacingPair.getSecond()) {
                        showSsFocusGuideHintText();
                    } else {
                        hideHintText(HintTextSsFocusGuide.TAG);
                    }
                });

        viewModel.getCameraStatusModel().getLongExposureDuration().observe(getViewLifecycleOwner(), exposureDuration -> {
            View previewSurfaceOverlay = view.findViewById(R.id.preview_surface_overlay);
            // A positive long-exposure duration dims the preview overlay, and zero or less
            // restores the transparent background.
            if (exposureDuration > 0) {
                previewSurfaceOverlay.setBackground(AppCompatResources.getDrawable(getContext(), R.color.camera_dim));
            } else {
                previewSurfaceOverlay.setBackground(
                        AppCompatResources.getDrawable(getContext(), R.color.arrow_button_background_color_transparent));
            }
        });

        // Fires once orientation, actual surface size and the pro flag are all non-null. Each
        // overlay container is then fitted to its own aspect ratio; for a landscape 16:9 surface
        // the system and camera status bars become 4:3, the hint text 3:2 (4:3 on large displays),
        // capture progress 3:2, thermal notice 3:2, the focus control 4:3, and the level meter and
        // rectangles follow 16:9.
        LiveDataMediators.INSTANCE.notNulls(requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation(),
                viewModel.getViewFinderUiState().getActualSurfaceSize(),
                viewModel.getCameraSettingsModel().isPro(),
                (orientation, surfaceSize, isPro) -> new Triple<>(orientation, surfaceSize, isPro))
                .observe(getViewLifecycleOwner(), v -> {
                    LayoutOrientation orientation = v.getFirst();
                    // Converts the actual surface size to the ratio that the helpers below compare
                    // against AspectRatio values.
                    float surfaceRatio = ViewFinderLayoutRelocationHelperKt.toAspectRatio(v.getSecond());
                    boolean isPro = v.getThird();

                    // The surface view is relocated first, so containers sized afterwards line up
                    // with its new position.
                    ViewFinderLayoutRelocationHelperKt.reLocatePreviewSurfaceView(mPreviewSurfaceView,
                            orientation, surfaceRatio);

                    ConstraintLayout systemStatusBarContainerView =
                            requireView().findViewById(R.id.system_status_bar_container);
                    float systemStatusContainerExpectedRatio = getSystemStatusBarContainerExpectedAspectRatio(orientation, surfaceRatio);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(systemStatusBarContainerView,
                            getContext(), orientation, systemStatusContainerExpectedRatio);

                    ConstraintLayout hintTextContainer = requireView().findViewById(R.id.hint_text_container);
                    float hintTextContainerExpectedRatio = getHintTextContainerExpectedAspectRatio(orientation, surfaceRatio, isPro);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(hintTextContainer,
                            getContext(), orientation, hintTextContainerExpectedRatio);

                    ConstraintLayout cameraStatusBarContainerView =
                            requireView().findViewById(R.id.camera_status_bar_container);
                    float cameraStatusContainerExpectedRatio = getCameraStatusBarContainerExpectedAspectRatio(orientation,
                            surfaceRatio);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(cameraStatusBarContainerView,
                            getContext(), orientation, cameraStatusContainerExpectedRatio);

                    ConstraintLayout captureProgressContainer = requireView().findViewById(R.id.capture_progress_container);
                    float captureProgressContainerExpectedRatio = getCaptureProgressContainerExpectedAspectRatio(surfaceRatio);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(captureProgressContainer,
                            getContext(), orientation, captureProgressContainerExpectedRatio);

                    ConstraintLayout thermalNoticeContainer = requireView().findViewById(R.id.thermal_notice_container);
                    float thermalNoticeContainerExpectedRatio = getThermalNoticeContainerExpectedAspectRatio(orientation, surfaceRatio);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(thermalNoticeContainer,
                            getContext(), orientation, thermalNoticeContainerExpectedRatio);

                    // The focus control button container is always kept at 4:3, whatever the
                    // surface ratio.
                    ConstraintLayout focusControlButtonContainer = requireView().findViewById(R.id.focus_control_button_container);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(focusControlButtonContainer,
                            getContext(), orientation, AspectRatio.FOUR_TO_THREE.getRatio());

                    // The level meter and focus rectangles track the real surface ratio so their
                    // drawings line up with the preview.
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(
                            requireView().findViewById(R.id.level_meter_frameLayout),
                            getContext(), orientation, surfaceRatio);

                    ConstraintLayout focusRectangles = requireView().findViewById(R.id.focus_rectangles_container);
                    ViewFinderLayoutRelocationHelperKt.reLocateCustomAspectRatioContainer(focusRectangles,
                            getContext(), orientation, surfaceRatio);
                });

        viewModel.getCameraStatusModel().getRecording().observe(getViewLifecycleOwner(), isRecording -> {
            // Locks the UI orientation while recording and unlocks it when recording ends.
            requireActivityViewModel(OrientationViewModel.class).setLock(isRecording);
        });

        //Observe Layout changes.
        requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().observe(getViewLifecycleOwner(), o -> {

            ConstraintLayout layout = requireView().findViewById(R.id.fragment_view_finder_preview);
            // Relocate view finder preview in this fragment.
            ViewFinderLayoutRelocationHelperKt.reLocateViewFinderPreview(layout, o, getResources());

            // Relocate self timer view.
            ViewFinderLayoutRelocationHelperKt.relocateSelfTimerCountDownView(mSelfTimerCountDownView, o, getResources());

            // While the latest event is a recording event the focus rectangles keep their
            // orientation, so frames drawn during recording do not rotate.
            if (mFocusRectangles != null && !(mLatestCameraEvent == CameraEvent.RECORDING_STARTED
                    || mLatestCameraEvent == CameraEvent.RECORDING_RESUMED
                    || mLatestCameraEvent == CameraEvent.RECORDING_PAUSED
                    || mLatestCameraEvent == CameraEvent.RECORDING_STOPPED)) {
                mFocusRectangles.setUiOrientation(o);
            }

            if (mHistogramView != null) {
                // The histogram is rotated to match the UI orientation instead of being laid out
                // again.
                mHistogramView.setRotation(LayoutOrientationKt.toRotation(o));
            }

            // Re-places the hint text, white-balance rectangle and camera status bar for the new
            // orientation.
            updateLayout(o);

            rotateExtDispMessageView();

            resizeTalkBackDummyView();
        });

        // Recomputed whenever video mode, recording, capturing or cool mode changes;
        // getSurfaceMaxFrameRate currently yields 60 for every combination.
        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().isVideo(),
                viewModel.getCameraStatusModel().getRecording(),
                viewModel.getCameraStatusModel().getCapturing(),
                viewModel.getThermalUiState().isCoolMode(), this::getSurfaceMaxFrameRate).observe(getViewLifecycleOwner(),
                fps -> mPreviewSurfaceView.setMaxSurfaceFrameRate(fps));

        // The overlay is visible when the fragment for the current mode family has been created,
        // unless the more-UI mode dial is open on a mode that is not itself more. For example, pro
        // mode with the pro fragment created and the dial closed shows it, while an open more-UI
        // dial over pro mode hides it.
        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().getCapturingMode(),
                viewModel.getModeDialUiState().isMoreUiMode(),
                viewModel.getProModeCommonUiState().isViewCreated(),
                viewModel.getBasicModeCommonUiState().isViewCreated(),
                (capturingMode, isMoreUiMode, isProModeFragmentCreated, isBasicModeFragmentCreated) ->
                        ((capturingMode.isPro() && isProModeFragmentCreated)
                                || (!capturingMode.isPro() && isBasicModeFragmentCreated)
                                || (capturingMode.isQuickRecord() && isProModeFragmentCreated))
                                && !(isMoreUiMode && !capturingMode.isMore())).observe(getViewLifecycleOwner(), overlayVisibility -> {
            Group viewFinderOverlayGroup = requireView().findViewById(R.id.view_finder_overlay_group);
            View preViewSurfaceOverlay = requireView().findViewById(R.id.preview_surface_overlay);
            View leftArea = requireView().findViewById(R.id.left_area);
            View rightArea = requireView().findViewById(R.id.right_area);
            View levelMeterFrame = requireView().findViewById(R.id.level_meter_frameLayout);
            View focusRectangles = requireView().findViewById(R.id.focus_rectangles);
            // All six views switch together, so the overlay group and the touch areas are never
            // out of step.
            if (overlayVisibility) {
                preViewSurfaceOverlay.setVisibility(View.VISIBLE);
                viewFinderOverlayGroup.setVisibility(View.VISIBLE);
                leftArea.setVisibility(View.VISIBLE);
                rightArea.setVisibility(View.VISIBLE);
                levelMeterFrame.setVisibility(View.VISIBLE);
                focusRectangles.setVisibility(View.VISIBLE);
            } else {
                preViewSurfaceOverlay.setVisibility(View.GONE);
                viewFinderOverlayGroup.setVisibility(View.GONE);
                leftArea.setVisibility(View.GONE);
                rightArea.setVisibility(View.GONE);
                levelMeterFrame.setVisibility(View.GONE);
                focusRectangles.setVisibility(View.GONE);
            }
        });

        // The streaming setup hint shows only in streaming mode when the quick setting is hidden,
        // no dialog is open and the connection is not ready; any other combination cancels it.
        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().getCapturingMode(),
                viewModel.getBasicModeQuickSettingUiState().getStreamingQuickSettingVisible(),
                viewModel.getMessageUiState().isDialogShown(),
                viewModel.getCameraSettingsModel().isStreamingConnectReady(),
                (capturingMode, streamingQuickSettingVisible, isDialogShown, isConnectReady)
                        -> capturingMode.isStreaming() && !streamingQuickSettingVisible && !isDialogShown && !isConnectReady)
                .observe(getViewLifecycleOwner(), v -> {
                    if (v) {
                        showHintText(new HintTextConfigureStreamingSetting());
                    } else {
                        hideHintText("HintTextConfigureStreamingSetting");
                    }
                });

        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().getCapturingMode(),
                viewModel.getProModeCommonUiState().isAnyFnMenuOpened(),
                Pair::new).observe(getViewLifecycleOwner(), capturingModeAndFnMenuOpenedPair -> {
                    if (mFocusRectangles != null) {
                        // The focus control button is enabled only in pro mode with no Fn menu
                        // open; every other mode forces it off.
                        if (capturingModeAndFnMenuOpenedPair.getFirst().isPro()) {
                            mFocusRectangles.setFocusControlButtonEnabled(!capturingModeAndFnMenuOpenedPair.getSecond());
                        } else {
                           mFocusRectangles.setFocusControlButtonEnabled(false);
                        }
                    }
                });

        LiveDataMediators.INSTANCE.notNulls(viewModel.getCameraSettingsModel().getCapturingMode(),
                viewModel.getSystemStatusModel().isThermalWarning(),
                (capturingMode, isThermalWarning) -> capturingMode.isPro() && isThermalWarning).observe(getViewLifecycleOwner(), state ->{
            // The thermal warning icon appears only in pro mode; other modes show their own
            // notice.
            requireView().findViewById(R.id.thermal).setVisibility(state ? View.VISIBLE : View.GONE);
        });

        viewModel.getCameraSettingsModel().getDisplayMode().observe(getViewLifecycleOwner(), displayMode -> {
            // The accepted touch-focus area depends on display mode, so it is recomputed whenever
            // display mode changes.
            updateTouchFocusAcceptableArea();
        });

        viewModel.getProModeCommonUiState().getCameraStatusBarVisible().observe(getViewLifecycleOwner(), visible -> {
            // Showing or hiding the camera status bar adds or removes the rejected touch band.
            updateTouchFocusUnacceptableArea();
        });

        PerfLog.FRAGMENT_ON_VIEW_CREATED.end();
    }

    /**
     * Update the detect area for swipe direction.
     */
    private void updateSwipeDirectionDetectArea() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);

        // Swipe direction is always detected over a 4:3 area measured from the finder area's
        // leading edge.
        viewModel.getViewFinderUiState()
                .onSwipeDirectionDetectAreaChanged(getRectOnFinderArea(
                        getLayoutOrientation(),
                        AspectRatio.FOUR_TO_THREE.getRatio()));
    }

    /**
     * Update the touch-focus's acceptable area.
     */
    private void updateTouchFocusAcceptableArea() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);

        // Pro mode with the display not HIDDEN accepts touches over 4:3; all other cases use 16:9.
        // For example, pro with display HIDDEN gives 16:9.
        float ratio = (getCapturingMode().isPro()
                && viewModel.getCameraSettingsModel().getDisplayMode().getValue()
                != DisplayMode.HIDDEN)
                ? AspectRatio.FOUR_TO_THREE.getRatio()
                : AspectRatio.SIXTEEN_TO_NINE.getRatio();

        viewModel.getViewFinderUiState()
                .onTouchFocusAcceptableAreaChanged(getRectOnFinderArea(getLayoutOrientation(), ratio));
    }

    /**
     * Update the touch-focus's unacceptable area.
     */
    private void updateTouchFocusUnacceptableArea() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);

        // getValue() is unboxed here, so the LiveData must already hold a value.
        if (viewModel.getProModeCommonUiState().getCameraStatusBarVisible().getValue()) {
            Rect unacceptableRect = getRectOnFinderArea(getLayoutOrientation(), AspectRatio.FOUR_TO_THREE.getRatio());
            Rect statusBarRect = new Rect();
            mCameraStatusBar.getGlobalVisibleRect(statusBarRect);
            // Extends the status bar rectangle down to the bottom of the 4:3 area, so the whole
            // band from the bar's top to the preview's bottom rejects touch focus.
            statusBarRect.bottom = unacceptableRect.bottom;
            viewModel.getViewFinderUiState().onTouchFocusUnacceptableAreaChanged(statusBarRect);
        } else {
            // An empty rectangle clears the rejected area.
            viewModel.getViewFinderUiState().onTouchFocusUnacceptableAreaChanged(new Rect());
        }
    }

    /**
     * Get a rectangle by given layout orientation and aspect ratio.
     *
     * @param orientation   Current ui/layout orientation.
     * @param aspectRatio   Target aspect ratio.
     * @return  Rectangle.
     */
    private Rect getRectOnFinderArea(LayoutOrientation orientation, float aspectRatio) {
        // Starts from the finder area's global rectangle and cuts a band whose long side is the
        // short side times the ratio. In portrait, a finder area 1080 wide with top 0 and ratio
        // 4/3 gives bottom 1440; in landscape, a height of 1080 gives right = left + 1440; in
        // reverse landscape the band is anchored to the right edge instead.
        Rect globalVisibleRect = new Rect();
        mFinderArea.getGlobalVisibleRect(globalVisibleRect);
        Rect rect = new Rect();
        switch (orientation) {
            case PORTRAIT:
                // The product is truncated to int, so a fractional pixel is dropped.
                rect = new Rect(globalVisibleRect.left,
                        globalVisibleRect.top,
                        globalVisibleRect.right,
                        (int) (globalVisibleRect.top + globalVisibleRect.width() * aspectRatio));
                break;

            case LANDSCAPE:
                rect = new Rect(globalVisibleRect.left,
                        globalVisibleRect.top,
                        (int) (globalVisibleRect.left + globalVisibleRect.height() * aspectRatio),
                        globalVisibleRect.bottom);
                break;

            case REVERSE_LANDSCAPE:
                rect = new Rect((int) (globalVisibleRect.right - globalVisibleRect.height() * aspectRatio),
                        globalVisibleRect.top,
                        globalVisibleRect.right,
                        globalVisibleRect.bottom);
                break;

            // Any other orientation returns the empty rectangle created above.
            default:
                break;
        }
        return rect;
    }

    /**
     * Get Expected AspectRatio of SystemStatusBarContainer by given layout orientation and actual surface ratio.
     *
     * @param orientation   Current ui/layout orientation.
     * @param actualSurfaceRatio    Actual surface ratio.
     * @return  AspectRatio for SystemStatusBarContainer.
     */
    private float getSystemStatusBarContainerExpectedAspectRatio(
            LayoutOrientation orientation, Float actualSurfaceRatio) {
        float expectedRatio;
        // Portrait always uses 16:9. Landscape caps the ratio at 4:3, so a 16:9 surface gives 4:3
        // while a 1:1 surface keeps 1:1.
        if (orientation.isPortrait()) {
            expectedRatio = AspectRatio.SIXTEEN_TO_NINE.getRatio();
        } else {
            expectedRatio = (actualSurfaceRatio > AspectRatio.FOUR_TO_THREE.getRatio())
                    ? AspectRatio.FOUR_TO_THREE.getRatio() : actualSurfaceRatio;
        }
        return expectedRatio;
    }

    /**
     * Get Expected AspectRatio of HintTextContainer by given layout orientation and actual surface ratio.
     *
     * @param orientation   Current ui/layout orientation.
     * @param actualSurfaceRatio    Actual surface ratio.
     * @param isProMode     Whether it's Pro-modes action.
     * @return  AspectRatio for HintTextContainer.
     */
    private float getHintTextContainerExpectedAspectRatio(
            LayoutOrientation orientation, float actualSurfaceRatio, boolean isProMode) {
        float expectedRatio;
        // Large displays always get 4:3 regardless of orientation; the pro flag does not change
        // the result.
        if (ContextExtensionsKt.isLargeDisplaySize(requireContext())) {
            expectedRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else if (orientation.isPortrait()) {
            expectedRatio = AspectRatio.SIXTEEN_TO_NINE.getRatio();
        } else {
            // Landscape caps at 3:2, so a 16:9 surface gives 3:2 while 4:3 and 1:1 keep their own
            // ratio.
            expectedRatio = (actualSurfaceRatio > AspectRatio.THREE_TO_TWO.getRatio())
                    ? AspectRatio.THREE_TO_TWO.getRatio() : actualSurfaceRatio;
        }
        return expectedRatio;
    }

    /**
     * Get Expected AspectRatio of CameraStatusBarContainer by given layout orientation and actual surface ratio.
     *
     * @param orientation   Current ui/layout orientation.
     * @param actualSurfaceRatio    Actual surface ratio.
     * @return  AspectRatio for CameraStatusBarContainer.
     */
    private float getCameraStatusBarContainerExpectedAspectRatio(
            LayoutOrientation orientation, float actualSurfaceRatio) {
        float expectedRatio;
        // Portrait is fixed at 4:3; landscape caps at 4:3 the same way the system status bar does.
        if (orientation.isPortrait()) {
            expectedRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            expectedRatio = (actualSurfaceRatio > AspectRatio.FOUR_TO_THREE.getRatio())
                    ? AspectRatio.FOUR_TO_THREE.getRatio() : actualSurfaceRatio;
        }
        return expectedRatio;
    }

    /**
     * Get Expected AspectRatio of CaptureProgressContainer by given actual surface ratio.
     *
     * @param actualSurfaceRatio    Actual surface ratio.
     * @return  AspectRatio for CaptureProgressContainer.
     */
    private float getCaptureProgressContainerExpectedAspectRatio(float actualSurfaceRatio) {
        float expectedRatio;
        // The ratios are compared by exact float equality, so only a value identical to the 16:9
        // constant maps to 3:2; 4:3, 1:1 and others pass through unchanged.
        if (actualSurfaceRatio == AspectRatio.SIXTEEN_TO_NINE.getRatio()) {
            // A 16:9 surface uses the 3:2 container.
            expectedRatio = AspectRatio.THREE_TO_TWO.getRatio();
        } else {
            expectedRatio = actualSurfaceRatio;
        }
        return expectedRatio;
    }

    /**
     * Get Expected AspectRatio of ThermalNoticeContainer by given layout orientation and actual surface ratio.
     *
     * @param orientation   Current ui/layout orientation.
     * @param actualSurfaceRatio    Actual surface ratio.
     * @return  AspectRatio for ThermalNoticeContainer.
     */
    private float getThermalNoticeContainerExpectedAspectRatio(
            LayoutOrientation orientation, float actualSurfaceRatio) {
        float expectedRatio;
        // Portrait is fixed at 4:3. In landscape only exact 4:3 or 1:1 surfaces keep their ratio,
        // so a 16:9 surface or any other ratio maps to 3:2.
        if (orientation.isPortrait()) {
            expectedRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            if (actualSurfaceRatio == AspectRatio.FOUR_TO_THREE.getRatio()
             || actualSurfaceRatio == AspectRatio.ONE_TO_ONE.getRatio()) {
                expectedRatio = actualSurfaceRatio;
            } else {
                expectedRatio = AspectRatio.THREE_TO_TWO.getRatio();
            }
        }
        return expectedRatio;
    }

    /**
     * Both areas come from the finder area's global rectangle, so any layout pass on it refreshes
     * them.
     */
    private View.OnLayoutChangeListener mFinderAreaLayoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                updateSwipeDirectionDetectArea();
                updateTouchFocusAcceptableArea();
            };

    /**
     * The rejected area uses the status bar's global rectangle, so it is refreshed after each
     * layout pass of the bar.
     */
    private View.OnLayoutChangeListener mCameraStatusBarLayoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    updateTouchFocusUnacceptableArea();

    @Override
    public void onResume() {
        PerfLog.FRAGMENT_ON_RESUME.begin();
        if (CamLog.DEBUG) {
            CamLog.d("Invoke.");
        }
        super.onResume();
        // Cleared before anything else so object-tracking and touch-focus callbacks are accepted
        // again.
        mIsPaused = false;
        // The listener can only be attached while the view exists; re-applying it restores any
        // change made while paused.
        if (getView() != null) {
            mFinderArea.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        }
        // Re-displays high-priority hint texts that the pause hid.
        updateHintTextForOverlayControl();
        // The grid setting can change while paused, so it is read again here.
        updateGridLine();
        // The custom white-balance sampling rectangle always starts hidden; onWbCustomStarted
        // shows it.
        setCustomWbSamplingRectangleVisibility(false);
        PerfLog.FRAGMENT_ON_RESUME.end();
    }

    @Override
    public void onPause() {
        PerfLog.FRAGMENT_ON_PAUSE.begin();
        super.onPause();
        mIsPaused = true;

        // GONE here, unlike the INVISIBLE used during capture, because the whole preview is
        // paused.
        setRectanglesVisibility(View.GONE);

        // Lets one-time hints show again after the next resume.
        resetHintTextAlreadyDisplayedFlags();

        hideHintText(HintTextSsFocusGuide.TAG);

        if (mFocusRectangles != null) {
            // Drops any focus state drawn by the autofocus so a stale frame is not shown on
            // resume.
            mFocusRectangles.resetAf();
        }

        // Clears the cached bokeh result and the TalkBack flags, so the next resume starts from a
        // nominal, non-tracking state.
        mBokehStatus = 0;
        mIsQualityLow = false;
        mIsObjectTracking = false;
        mIsTouchFocusDisplayed = false;

        PerfLog.FRAGMENT_ON_PAUSE.end();
    }

    @Override
    public void onDestroyView() {
        PerfLog.FRAGMENT_ON_DESTROY_VIEW.begin();
        super.onDestroyView();
        if (mPreviewSurfaceView != null) {
            // Detaches the surface before release; removeSurface reads mPreviewSurfaceView, so it
            // must run before the field is nulled.
            removeSurface();
            mPreviewSurfaceView.release();
            mPreviewSurfaceView = null;
        }
        if (getView() != null) {
            // Called after super.onDestroyView, where getView() may already be null, in which case
            // the level meter is not released here.
            HorizontalLevelMeterView levelMeter = getView().findViewById(R.id.level_meter_container);
            if (levelMeter != null) {
                levelMeter.release();
            }
        }
        if (mUpdateDisplayMonitor != null) {
            // Unregister the histogram view from display updates.
            View view = getView();
            if (view != null) {
                // Mirrors the registration in onCreateView; it only happens when the view is still
                // reachable.
                mUpdateDisplayMonitor.unregisterUpdateDisplayListener(
                        (UpdateDisplayMonitor.UpdateDisplayListener) view.findViewById(R.id.histogram_view));
            }

            mUpdateDisplayMonitor = null;
        }

        if (mFinderArea != null) {
            // Removes the listeners added in onCreateView so a retained fragment does not keep
            // updating areas for a dead view.
            mFinderArea.removeOnLayoutChangeListener(mFinderAreaLayoutChangeListener);
        }
        if (mCameraStatusBar != null) {
            mCameraStatusBar.removeOnLayoutChangeListener(mCameraStatusBarLayoutChangeListener);
        }
        PerfLog.FRAGMENT_ON_DESTROY_VIEW.end();
    }

    /**
     * Capture on ActionPointerUp
     *
     * @param event The MotionEvent from ActivityWide Context
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // Handles only a second finger lifting during CAPTURE_PREPARED or BURST_STARTED, in pro
        // mode with object tracking possible and AF-C focus. The lifted pointer at index 1 is
        // either a click on the focus control button, when inside it, or a tap at its position on
        // the capture area.
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();

        if ((mLatestCameraEvent == CameraEvent.CAPTURE_PREPARED || mLatestCameraEvent == CameraEvent.BURST_STARTED)
                && event.getPointerCount() > 1) {
            //multi-touch capturing requirement on object tracking mode
            if (canObjectTracking() && cameraProSetting.getCurrentCapturingMode().isPro()) {
                boolean afc = cameraProSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C;
                if (afc) {
                    int actionMasked = event.getActionMasked();
                    // Only ACTION_POINTER_UP is used; downs and moves of the second finger are
                    // ignored.
                    if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                        FocusControlButton button = mFocusRectangles.getFocusControlButton();
                        if (button != null) {
                            Rect globalVisibleRect = new Rect();
                            button.getGlobalVisibleRect(globalVisibleRect);

                            // The button's global rectangle and the event's coordinates are
                            // compared in the same screen space as the activity-wide event.
                            if (globalVisibleRect.contains((int) event.getX(1), (int) event.getY(1))) {
                                button.performClick();
                            } else {
                                // Second pointer is outside the focus control button.
                                mFinderAreaTouchListener.onCaptureAreaSingleTapUp(new Point(
                                        (int) event.getX(1), (int) event.getY(1)));
                            }
                        } else {
                            // No focus control button.
                            mFinderAreaTouchListener.onCaptureAreaSingleTapUp(new Point(
                                    (int) event.getX(1), (int) event.getY(1)));
                        }
                    }
                }
            }
        }
    }

    private void resizeSurface(Size currentSize) {
        // The rectangle starts at the origin; only its width and height are used.
        Rect surfaceRect = new Rect(0, 0, currentSize.getWidth(), currentSize.getHeight());
        // Returns false when the size is unchanged or there is no surface view yet.
        boolean isResized = resizeSurfaceScope(surfaceRect, false);

        // Surface size unchanged: notify the current surface directly.
        if (!isResized) {
            // An unchanged size raises no size-changed callback, so the listener is told about the
            // existing surface here; notifyOnSurfacePrepared still checks that the surface is
            // valid.
            notifyOnSurfacePrepared();
        }

        // Shows the surface after the resize so the new fixed size is in place before it becomes
        // visible.
        showSurface();
    }

    private void showSurface() {
        // The isShown check avoids redundant show calls when the view is already visible.
        if (mPreviewSurfaceView != null && !mPreviewSurfaceView.isShown()) {
            mPreviewSurfaceView.show();
        }
    }

    public void hideSurface() {
        // Hides only a surface that is currently shown.
        if (mPreviewSurfaceView != null && mPreviewSurfaceView.isShown()) {
            mPreviewSurfaceView.hide();
        }
    }

    public void onPreviewStarted() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // In bokeh mode the last cached result is replayed so the condition hint returns once
        // preview restarts; in other modes the cache is cleared instead.
        if (cameraProSetting.getCurrentCapturingMode().isBokeh()) {
            updateBokehHintText(mBokehStatus, mIsQualityLow);
        } else {
            mBokehStatus = 0;
            mIsQualityLow = false;
        }
    }

    public void setOnFinderAreaTouchListener(FinderArea.OnFinderAreaTouchListener l) {
        // Stored first so onCreateView and onResume can apply it when the finder area appears or
        // comes back.
        mFinderAreaTouchListener = l;

        if (mFinderArea != null) {
            mFinderArea.setOnFinderAreaTouchListener(l);
        }
    }

    public void switchExtDispMessage(boolean isVisible) {
        View view = getView();
        if (view != null) {
            ConstraintLayout layout = view.findViewById(R.id.external_display_message_root);
            if (layout != null) {
                // The message is rotated before it becomes visible so it first appears in the
                // current orientation.
                if (isVisible) {
                    rotateExtDispMessageView();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Object tracking is possible only when it is enabled by either setting, the camera is not
     * front-facing, ultra-low-power mode is not active on a camera that supports power saving, and
     * the focus mode is an AF mode. Each check returns false as soon as it fails.
     */
    private boolean canObjectTracking() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();

        // Both must be off to reject: either the tracking switch or the tracking focus area alone
        // is enough.
        if (cameraProSetting.get(CameraSettings.OBJECT_TRACKING) == ObjectTracking.OFF
                && cameraProSetting.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
            return false;
        }

        if (cameraProSetting.getCurrentCameraId().isFront()) {
            return false;
        }

        // The CameraActivity cast needs mActivity to be set, which onCreateView and
        // setupFinderView do.
        boolean isPowerSavingSupported = PlatformCapability.isPowerSavingSupported(cameraProSetting.getCurrentCameraId())
                && ((CameraActivity) mActivity).isUltraLowPowerMode();
        if (isPowerSavingSupported) {
            return false;
        }

        return cameraProSetting.get(CameraSettings.FOCUS_MODE).isAf();
    }

    /**
     * Return the view model specified by {@code viewModelClass}.
     *
     * @param viewModelClass Class of target view model.
     * @param <T>            Class of target view model.
     * @return View model instance.
     */
    private <T extends ViewModel> T requireViewModel(Class<T> viewModelClass) {
        // Resolved through the activity's provider, so every fragment of the activity gets the
        // same instance.
        return ViewModelProviderExtensionsKt.getViewModelProvider(requireActivity()).get(viewModelClass);
    }

    /**
     * Return the activity-scoped view model specified by {@code viewModelClass}.
     *
     * @param viewModelClass Class of target view model.
     * @param <T>            Type of target view model.
     * @return View model instance.
     */
    private <T extends ActivityViewModel> T requireActivityViewModel(Class<T> viewModelClass) {
        // Resolved through the activity's provider for the requested class.
        return ViewModelProviderExtensionsKt.getActivityViewModelProvider(requireActivity()).get(viewModelClass);
    }

    private void changeToLayoutPattern(final CameraEvent event) {
        // The event is recorded before the view check, so the latest event is kept even when no
        // view exists.
        final CameraEvent previousEvent = mLatestCameraEvent;
        mLatestCameraEvent = event;
        CustomConstraintLayout constraintLayout = (CustomConstraintLayout) getView();
        if (constraintLayout == null) {
            //cancel process
            return;
        }
        CameraProSetting proSetting = CameraProSetting.getInstance();

        // TalkBack
        if (previousEvent == CameraEvent.PREVIEW_STARTED || event == CameraEvent.PREVIEW_STARTED) {
            CameraSettingsHolder holder = proSetting.createCameraSettingsHolder();
            setViewFinderTalkBackContent(holder);
        }

        // With pro mode, AF-C and object tracking possible, the view also accepts touches during
        // capture preparation, burst and AF-on switching so multi-touch capture works. For
        // example, CAPTURE_PREPARED enables the view here but disables it in the else branch.
        if (proSetting.getCurrentCapturingMode().isPro()
                && proSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C && canObjectTracking()) {
            constraintLayout.setEnabled(
                    (event == CameraEvent.OPEN_STARTED) ||
                            (event == CameraEvent.PREVIEW_STARTED) ||
                            (event == CameraEvent.RECORDING_STARTED) ||
                            (event == CameraEvent.RECORDING_PAUSED) ||
                            (event == CameraEvent.RECORDING_RESUMED) ||
                            (event == CameraEvent.CAPTURE_PREPARED) ||
                            (event == CameraEvent.BURST_STARTED) ||
                            (event == CameraEvent.AF_ON_SWITCH_STARTED) ||
                            (event == CameraEvent.AF_ON_SWITCHED));
        } else {
            constraintLayout.setEnabled(
                    (event == CameraEvent.OPEN_STARTED) ||
                            (event == CameraEvent.PREVIEW_STARTED) ||
                            (event == CameraEvent.RECORDING_STARTED) ||
                            (event == CameraEvent.RECORDING_PAUSED) ||
                            (event == CameraEvent.RECORDING_RESUMED));
        }

        switch (event) {
            case INIT:
                // On INIT only the endurance-mode activation message is removed, and any other
                // hint stays.
                HintTextContent top = mHintText.referTop();
                if (top instanceof HintTextTimedOutMessage &&
                        ((HintTextTimedOutMessage) top).getMessageType().equals(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE)) {
                    hideHintText();
                    clearHintText();
                }
                break;

            case PREVIEW_STARTED:
                // A new preview ends any burst frame and self-timer countdown from the previous
                // capture.
                hideBurstFrame();
                cancelSelfTimerCountDownView();
                showAllHintText();
                // Basic-layout modes refresh the rectangle orientation at preview start; pro mode
                // relies on the orientation observer.
                if (mFocusRectangles != null && getCapturingMode().isBasicLayoutMode()) {
                    mFocusRectangles.setUiOrientation(getLayoutOrientation());
                }
                break;

            case CAPTURE_STARTED:
                // Hints are hidden during capture but not cleared, so showAllHintText can bring
                // them back later.
                hideHintText();
                cancelSelfTimerCountDownView();
                if (getCapturingMode().isPro()) {
                    // The first pro-mode capture records the photos-taken flag in message
                    // settings.
                    markPhotosTakenInProMode();
                }
                break;

            case RECORDING_STARTED:
                // An unavailable-setting hint on top is cleared before recording shows the rest.
                if (mHintText.referTop() instanceof HintTextUnavailableSetting) {
                    clearHintText();
                }
                showAllHintText();
                break;

            case BURST_STARTED:
                // A bokeh condition hint stays visible during burst; any other top hint is hidden.
                if (!(mHintText.referTop() instanceof HintTextBokehCondition)) {
                    hideHintText();
                }
                cancelSelfTimerCountDownView();
                if (getCapturingMode().isPro()) {
                    markPhotosTakenInProMode();
                }
                break;

            case AF_ON_SWITCHED:
                showAllHintText();
                break;

            case SELFTIMER_STARTED:
                hideHintText();
                CapturingMode mode = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
                // The countdown view is shown only in basic-layout modes.
                if (mode.isBasicLayoutMode()) {
                    showSelfTimerCountDownView();
                }
                break;

            case OPEN_STARTED:
                HintTextContent remain = mHintText.referTop();
                // Opening the camera keeps an endurance activation message or the shutter-speed
                // focus guide; anything else is hidden and cleared.
                if ((remain instanceof HintTextTimedOutMessage &&
                        ((HintTextTimedOutMessage) remain).getMessageType().equals(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE)) ||
                            remain instanceof HintTextSsFocusGuide) {
                    /*no-op*/
                } else {
                    hideHintText();
                    clearHintText();
                }
                break;

            case FOCUS_MAGNIFICATION_SWITCH_STARTED:
                HintTextContent hintTextContent = mHintText.referTop();
                // Only the focus-mode magnification refusal is removed when magnification
                // switching starts.
                if (hintTextContent instanceof HintTextTimedOutMessage &&
                        ((HintTextTimedOutMessage) hintTextContent).getMessageType()
                                .equals(HintTextTimedOutMessage.MessageType.CANNOT_FOCUS_MAGNIFICATION_DUE_TO_FOCUS_MODE)) {
                    hideHintText();
                    clearHintText();
                }
                break;
        }
    }

    public void inflateOverlayIfNeeded() {
        // Does nothing before the view exists; the looked-up views stay null and callers guard
        // them.
        View rootView = getView();
        if (rootView != null) {
            mBurstFrameView = rootView.findViewById(R.id.burst_frame_view);
            mSelfTimerCountDownView = rootView.findViewById(R.id.selftimer_counter);
            mGestureShutterView = rootView.findViewById(R.id.gesture_shutter);
            mHistogramView = rootView.findViewById(R.id.histogram_view);

            updateGridLine();
            // Places the hint text, white-balance rectangle and status bar for the current
            // orientation.
            relocateRotatableView();
        }
    }

    public void inflateFocusRectanglesIfNeeded(FocusActionListener focusActionListener) {
        if (getView() == null) {
            return;
        }
        // Blocks until the inflate task from setupFinderView finishes, so the pre-inflated face
        // views are available.
        joinInflateTask();
        // Focus rectangles are created only once per fragment instance; later calls just show
        // them.
        if (mFocusRectangles == null) {
            setupFocusRectangles(focusActionListener);
        }
        setRectanglesVisibility(View.VISIBLE);
    }

    public boolean isTouchPositionOnPreciseFocusArea(Point touchPosition) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // The precise-focus area is given in original active-array coordinates and converted to
        // view coordinates before its size is used.
        Rect preciseFocusArea = PlatformCapability.getPreciseFocusArea(cameraProSetting.getCurrentCameraId());
        Rect preciseFocusAreaOnViewAxis = PositionConverter.getInstance().convertFromOriginalActiveArrayToView(preciseFocusArea);
        Rect previewRect = new Rect();
        // Returns false when the preview has no visible part on screen.
        if (mPreviewSurfaceView.getGlobalVisibleRect(previewRect)) {
            // Only the converted area's size is kept; it is re-centred on the preview rectangle
            // and clamped to it.
            Rect checkArea = getPreciseFocusAreaCheckRect(previewRect, preciseFocusAreaOnViewAxis);
            if (CamLog.DEBUG) {
                CamLog.d("Preview rect: " + previewRect + ", Precise focus rect: " + checkArea);
            }
            return checkArea.contains(touchPosition.x, touchPosition.y);
        }
        return false;
    }

    public void clearToast() {
        if (mHintText != null) {
            mHintText.clearToastContent();
        }
    }

    public void clearHintText() {
        if (mHintText != null) {
            mHintText.clearAll();
        }
    }

    public void notifyZoomOperationRejected() {
        // Front camera is checked first, then bokeh, then high resolution, and every other case
        // gets the generic message.
        if (isFrontCamera()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_FRONT));
        } else if (getCapturingMode().isBokeh()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
        } else if (getCapturingMode().isHighResolution()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_THIS_MODE));
        } else {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_AVAILABLE));
        }
    }

    public boolean isAutoPowerOffWarningDisplayed() {
        if (mHintText != null) {
            // Looks the hint up by its tag string.
            return mHintText.isHintTextDisplayed("HintTextAutoPowerOff");
        }
        return false;
    }

    public void showAutoPowerOffHintText() {
        postHintText(new HintTextAutoPowerOff());
    }

    public void showTouchAndObjectTrackHintText() {
        postHintText(new HintTextTouchAndObjectTrack());
    }

    public void hideTouchAndObjectTrackHintText() {
        if (mHintText != null) {
            mHintText.cancel("HintTextTouchAndObjectTrack");
        }
    }

    public void hideAutoPowerOffHintText() {
        if (mHintText != null) {
            mHintText.cancel("HintTextAutoPowerOff");
        }
    }

    public void showSsFocusGuideHintText() {
        HintTextSsFocusGuide hintTextSsFocusGuide = new HintTextSsFocusGuide();

        // The left button hides the guide and stores the never-show choice right away.
        hintTextSsFocusGuide.setLeftButtonListener(view -> {
            hideHintText(hintTextSsFocusGuide.getTag());
            mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
            mMessageSettings.save();
        });

        // Tapping the message body or the right button hides the guide and opens its dialog.
        hintTextSsFocusGuide.setMessageListener(view -> {
            hideHintText(hintTextSsFocusGuide.getTag());
            mMessageController.showDialog(DialogId.SHUTTER_SPEED_FOCUS_GUIDE);
        });

        hintTextSsFocusGuide.setRightButtonListener(view -> {
            hideHintText(hintTextSsFocusGuide.getTag());
            mMessageController.showDialog(DialogId.SHUTTER_SPEED_FOCUS_GUIDE);
        });

        postHintText(hintTextSsFocusGuide);
    }

    private void markPhotosTakenInProMode() {
        // Saves only on the first change, so later pro captures do not write settings again.
        if (!mMessageSettings.isNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE)) {
            mMessageSettings.setNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE, true);
            mMessageSettings.save();
        }
    }

    public void showHintText(HintTextContent hintButtonContent) {
        postHintText(hintButtonContent);
    }

    public void hideHintText(String tag) {
        if (mHintText != null) {
            mHintText.cancel(tag);
        }
    }

    private void setupHintText(final View rootView) {
        ViewGroup hintTextView = rootView.findViewById(R.id.preview_hint_text_view_container);
        if (hintTextView != null && mHintText == null) {
            // Created once; the capturing mode passed here is updated later by
            // onCameraSettingsChanged.
            mHintText = new HintTextViewController(hintTextView, new HintTextListenerImpl(), getCapturingMode());
        }
    }

    private void resetHintTextAlreadyDisplayedFlags() {
        if (mHintText != null) {
            mHintText.resetHintTextAlreadyDisplayedFlags();
        }
    }

    private void hideHintText() {
        if (mHintText != null) {
            mHintText.hide();
        }
    }

    private void cancelBokehHintText() {
        if (mHintText != null) {
            // Removes both the bokeh condition hint and the zoom-not-supported-in-bokeh message.
            mHintText.cancel("HintTextBokehCondition");
            mHintText.cancel(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
        }
    }

    private void showAllHintText() {
        if (mHintText != null) {
            mHintText.showAll();
        }
    }

    private void updateHintTextForOverlayControl() {
        if (mHintText != null) {
            // Shows only high-priority hints, the ones that must come back after resume.
            mHintText.show(HintTextContent.HintPriority.HIGH);
        }
    }

    private void postHintText(HintTextContent content) {
        // While the more-UI dial covers a non-more mode, only hints marked for that state are
        // posted.
        if (isMoreUiMode() && !content.canDisplayInMoreUiMode()) {
            return;
        }
        if (mHintText != null) {
            mHintText.post(content);
        }
    }

    private boolean isMoreUiMode() {
        // Unboxes LiveData values, so the mode-dial state must already be set.
        return requireViewModel(CameraViewModel.class).getModeDialUiState().isMoreUiMode().getValue()
                && !CameraProSetting.getInstance().getCurrentCapturingMode().isMore();
    }

    private void updateGridLine() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        View gridLine = rootView.findViewById(R.id.grid_line);
        if (gridLine != null) {
            GridLine gridLineType = CameraProSetting.getInstance().get(CommonSettings.GRID_LINE);
            // Only GridLine.ON shows the grid; every other value hides it.
            if (GridLine.ON.equals(gridLineType)) {
                gridLine.setVisibility(View.VISIBLE);
            } else {
                gridLine.setVisibility(View.GONE);
            }
        }
    }

    public void showBurstFrame() {
        if (mBurstFrameView != null) {
            BurstFeedback burstFeedback = CameraProSetting.getInstance().get(CameraSettings.BURST_FEEDBACK);
            // Any burst feedback value other than OFF shows the frame.
            if (!BurstFeedback.OFF.equals(burstFeedback)) {
                mBurstFrameView.setVisibility(View.VISIBLE);
            } else {
                mBurstFrameView.setVisibility(View.GONE);
            }
        }
    }

    public void hideBurstFrame() {
        // Skips the call when the frame is already GONE.
        if (mBurstFrameView != null && mBurstFrameView.getVisibility() != View.GONE) {
            mBurstFrameView.setVisibility(View.GONE);
        }
    }

    private CapturingMode getCapturingMode() {
        return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
    }

    private boolean isFrontCamera() {
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    /**
     * When needForce is false and the surface already has this size, nothing changes and false is
     * returned; otherwise the fixed size is set and true is returned. For example, a current
     * 1440x1080 surface and a 1440x1080 request return false, while 1920x1080 applies the new
     * size.
     */
    private boolean resizeSurfaceScope(Rect surfaceRect, boolean needForce) {
        if (mPreviewSurfaceView == null) {
            if (CamLog.DEBUG) {
                CamLog.d("As SurfaceView is not ready yet, ignore size changing of surface");
            }
            return false;
        }

        Size currentSurfaceSize = mPreviewSurfaceView.getSurfaceSize();
        if (!needForce && currentSurfaceSize != null
                && currentSurfaceSize.equals(new Size(surfaceRect.width(), surfaceRect.height()))) {
            CamLog.d("invoke: surfaceSize: " + surfaceRect.toShortString()
                    + "; Skipped because given size equals current size");
            return false;
        }

        CamLog.d("invoke: surfaceSize: " + surfaceRect.toShortString());
        mPreviewSurfaceView.setFixedSurfaceSize(surfaceRect.width(),
                surfaceRect.height());

        // A new surface size invalidates drawn focus positions, so autofocus drawing is reset and
        // multi-area support is refreshed for the current camera.
        if (mFocusRectangles != null) {
            mFocusRectangles.resetAf();
            CameraProSetting cameraProSetting = CameraProSetting.getInstance();
            boolean isMultiAutoFocusAreaSupported = PlatformCapability
                    .isMultiAutoFocusAreaSupported(cameraProSetting.getCurrentCameraId());
            mFocusRectangles.setMultiAutoFocusAreaSupported(isMultiAutoFocusAreaSupported);
        }

        return true;
    }

    private void notifyOnSurfacePrepared() {
        if (mPreviewSurfaceView == null) {
            if (CamLog.DEBUG) {
                CamLog.d("SurfaceView is not ready yet!!!");
            }
            return;
        }

        // Without a valid physical surface the listener is not told; the later size-changed
        // callback calls this again.
        if (!mPreviewSurfaceView.asSurface().isValid()) {
            CamLog.d("notifySurfacePrepared : Surface does not hold a physical surface yet.");
            return;
        }

        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfacePrepared(
                    mPreviewSurfaceView.asSurface(), mPreviewSurfaceView.getSurfaceSize());
        }
    }

    private void notifyOnSurfaceFinalized() {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceFinalized();
        }
    }

    private void removeSurface() {
        // Needs the view to find the container, so onDestroyView calls it while getView() may
        // still return it.
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        ViewGroup surfaceContainer = rootView.findViewById(R.id.surface_container);
        PreviewSurfaceView view = mPreviewSurfaceView;
        if (surfaceContainer != null && view != null) {
            surfaceContainer.removeView(view);
        }
    }

    public void setupFinderView() {
        // Refreshes the activity reference because this can run before onCreateView.
        mActivity = getActivity();
        if (CamLog.VERBOSE) {
            CamLog.d("setupFinderView in");
        }

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        List<InflateItem> items = FastLayoutAsyncInflateItems.getInflateItemsForFast();

        // Inflation runs in the background; inflateFocusRectanglesIfNeeded later joins it.
        startInflateTask(inflater, items);

        if (CamLog.VERBOSE) {
            CamLog.d("setupFinderView out");
        }
    }

    private void setupFocusRectangles(FocusActionListener listener) {
        FocusRectanglesViewList viewList = new FocusRectanglesViewList();
        // Without a successful inflate the view list stays empty and FocusRectangles gets no
        // container or face views.
        if (isInflated()) {
            View rootView = getView();
            viewList.rectanglesContainer = rootView.findViewById(R.id.focus_rectangles);
            // The face frames come from the pre-inflated views rather than from the layout.
            viewList.faceViewList = getPreInflatedView(
                    LayoutAsyncInflateItems.CameraInflateItem.RECTANGLE_FACE)
                    .toArray(new View[0]);
            viewList.proModeContainer = rootView.findViewById(R.id.focus_control_button_container);
        }
        CameraInfo.CameraId cameraId = CameraProSetting.getInstance().getCurrentCameraId();
        mFocusRectangles = new FocusRectangles(
                mActivity,
                listener,
                viewList,
                mPreviewSurfaceView,
                PlatformCapability.getMaxNumFocusAreas(cameraId),
                PlatformCapability.isMultiAutoFocusAreaSupported(cameraId),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_FRAME_COLOR),
                PlatformCapability.isYuvFrameDrawModeSupported(cameraId),
                getCapturingMode(),
                cameraId,
                CameraProSetting.getInstance().get(CameraSettings.BASE_ZOOM_RATIO).floatValue(),
                CameraProSetting.getInstance().get(CameraSettings.TOUCH_INTENTION));
        if (getCapturingMode().isPro()) {
            CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
            // In pro mode the button is disabled while the white-balance submenu is open;
            // getValue() is unboxed, so it must be set.
            mFocusRectangles.setFocusControlButtonEnabled(!viewModel.getProModeCommonUiState().isWbSubmenuOpened().getValue());
        } else {
            mFocusRectangles.setFocusControlButtonEnabled(false);
        }
        // Must follow construction so the first frames use the current UI orientation.
        mFocusRectangles.setUiOrientation(getLayoutOrientation());

        // Face touch capture is switched only on cameras with face detection, following the
        // touch-capture setting.
        if (PlatformCapability.isFaceDetectionAvailable(cameraId)) {
            if (isTouchCaptureEnabled()) {
                mFocusRectangles.enableFaceTouchCapture();
            } else {
                mFocusRectangles.disableFaceTouchCapture();
            }
        }

        setRectanglesVisibility(View.VISIBLE);
    }

    private boolean isTouchCaptureEnabled() {
        return CameraProSetting.getInstance()
                .get(CameraSettings.TOUCH_CAPTURE) == TouchCapture.ON;
    }

    private Rect getPreviewRectOnScreen() {
        int[] previewPositions = new int[2];
        // Screen position plus the view's own width and height. For example, a preview at (0, 200)
        // with a 1080x1440 rectangle gives (0, 200, 1080, 1640).
        mPreviewSurfaceView.getLocationOnScreen(previewPositions);

        Rect viewRect = mPreviewSurfaceView.getRect();
        int previewScreenX = previewPositions[0];
        int previewScreenY = previewPositions[1];

        return new Rect(previewScreenX, previewScreenY,
                previewScreenX + viewRect.width(), previewScreenY + viewRect.height());
    }

    public void onObjectTracked(Rect rect, boolean isFocused) {
        if (mFocusRectangles == null) {
            CamLog.w("FocusRectAngles is not ready yet.");
            return;
        }

        // A null rectangle means tracking was lost, so every focus drawing is cleared; with the
        // tracking focus area the touch frame is only hidden so it can return.
        if (rect == null) {
            mFocusRectangles.clearSingleAutoFocus();
            mFocusRectangles.clearMultiAutoFocus();
            mFocusRectangles.clearFaceDetection();
            if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                mFocusRectangles.hideTouchFocus();
            } else {
                mFocusRectangles.clearTouchFocus();
            }
        } else {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_OBJECT_TRACKED, rect, isFocused);
        }

        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        // The view model gets every tracking update, including the null lost case.
        viewModel.getViewFinderUiState().onObjectTracked(rect, isFocused);
    }

    public void onFaceDetected(CameraStatusNotifier.DetectedFace face, boolean isUpdate, boolean isTouchFaceDetection) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FACE_DETECTED,
                    face, isUpdate, isTouchFaceDetection);
        }
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        // The view model is told even when no rectangles exist yet.
        viewModel.getViewFinderUiState().onFaceDetected(face);
    }

    public void onFaceLost(boolean isTouchFaceDetection) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FACE_LOST, isTouchFaceDetection);
        }
    }

    private void setCustomWbSamplingRectangleVisibility(boolean isVisible) {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(R.id.center_rectangle);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setStorage(Storage storage) {
        // A null storage is ignored, so the previous value stays.
        if (storage != null) {
            mStorage = storage;
        }
    }

    public void setRectanglesVisibility(int visibility) {
        if (mFocusRectangles != null) {
            mFocusRectangles.setVisibility(visibility);
        }
    }

    public void setFocusPosition(Point point) {
        if (mFocusRectangles != null) {

            int[] previewPositions = new int[2];
            // The touch point is screen-based, so the preview's screen position travels with it
            // for conversion.
            mPreviewSurfaceView.getLocationOnScreen(previewPositions);
            TouchAdjustRequest touchAdjustRequest = new TouchAdjustRequest(previewPositions, point);

            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_SET_FOCUS_POSITION, touchAdjustRequest);
            // Only non-pro modes report the touch-adjust state to the view model.
            if (!getCapturingMode().isPro()) {
                CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
                viewModel.getViewFinderUiState().onTouchAdjustStateChange(true);
            }

            // Every new touch focus position posts the touch and object-track hint;
            // clearTouchFocus cancels it.
            showTouchAndObjectTrackHintText();
        }
    }

    public Boolean isInTouchFocusArea(Point rawPoint) {
        View view = getView().findViewById(R.id.auto_focus_rect);
        // Only counts while the autofocus rectangle is visible.
        if (mFocusRectangles != null && view.getVisibility() == View.VISIBLE) {
            int[] previewPositions = new int[2];
            mPreviewSurfaceView.getLocationOnScreen(previewPositions);
            TouchAdjustRequest request = new TouchAdjustRequest(previewPositions, rawPoint);

            int previewLeft = request.getLocationOfPreview()[0];
            int previewTop = request.getLocationOfPreview()[1];
            int pointX = request.getPoint().x;
            int pointY = request.getPoint().y;

            int focusLeft = (int) view.getX();
            int focusTop = (int) view.getY();
            int focusWidth = view.getWidth();
            int focusHeight = view.getHeight();

            // Converts the raw point to preview coordinates and tests with strict bounds, so edge
            // points are outside. For example, preview origin (0, 200), frame at (100, 300) sized
            // 200x200 and raw point (150, 550) give (150, 350), which is inside.
            if (focusLeft < pointX - previewLeft && focusLeft + focusWidth > pointX - previewLeft
                    && focusTop < pointY - previewTop && focusTop + focusHeight > pointY - previewTop) {
                return true;
            }
        }
        return false;
    }

    public Rect getTouchAdjustRectInPreviewAxis(Point point) {
        // Only the single-focus frame's width and height matter; the origin is ignored.
        Rect rect = new Rect(
                0, 0,
                mActivity.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_width),
                mActivity.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_height));
        Rect display = getPreviewRectOnScreen();

        // CoordinateUtil aligns a frame of that size around the point within the preview's screen
        // rectangle, so the result is in preview coordinates.
        return CoordinateUtil.convertPositionToAligned(point.x, point.y, getPreviewRectOnScreen(), display,
                rect.width(), rect.height());
    }

    public Point convertRawPointToPointInPreviewAxis(Point rowPoint) {
        Rect previewRect = getPreviewRectOnScreen();
        // Subtracts the preview's screen origin. For example, raw (540, 900) with the preview at
        // (0, 200) gives (540, 700).
        return new Point(rowPoint.x - previewRect.left, rowPoint.y - previewRect.top);
    }

    private boolean isInflated() {
        return mInflateItemMap != null;
    }

    private List<View> getPreInflatedView(InflateItem inflateItem) {
        if (mInflateItemMap != null) {
            return mInflateItemMap.get(inflateItem);
        }
        return null;
    }

    private void startInflateTask(LayoutInflater inflater, List<InflateItem> items) {
        if (CamLog.VERBOSE) {
            CamLog.d("startInflateTask in");
        }
        // An unfinished, uncancelled task is reused, so repeated setupFinderView calls do not
        // inflate twice.
        if (mInflateFuture != null
                && !mInflateFuture.isCancelled() && !mInflateFuture.isDone()) {
            return;
        }

        ExecutorService es = ThreadUtil.buildExecutor(INFLATE_THREAD_NAME);
        mInflateFuture = es.submit(new InflateTask(inflater, items));
        // shutdown stops new submissions but lets the submitted task finish, and the thread can
        // end afterwards.
        es.shutdown();
        if (CamLog.VERBOSE) {
            CamLog.d("startInflateTask out");
        }
    }

    private void joinInflateTask() {
        if (CamLog.VERBOSE) {
            CamLog.d("joinInflateTask in");
        }
        if (mInflateFuture != null) {
            try {
                // Blocks the calling thread until inflation ends; on interruption or failure the
                // map keeps its previous value.
                mInflateItemMap = mInflateFuture.get();
            } catch (InterruptedException e) {
                CamLog.e("join", e);
            } catch (ExecutionException e) {
                CamLog.e("join", e);
            }
            // Cleared in every case so a failed task is not joined again.
            mInflateFuture = null;
        }
        if (CamLog.VERBOSE) {
            CamLog.d("joinInflateTask out");
        }
    }

    public void setMultiAutoFocusArea(boolean needClearArea, Rect[] rectAngles) {
        if (mFocusRectangles != null) {
            // Forwards the new autofocus areas; needClearArea tells FocusRectangles to drop the
            // old ones first.
            mFocusRectangles.sendEvent(
                    FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_AREA_CHANGED,
                    needClearArea, rectAngles);
        }
    }

    public void onAutoFocusStarted() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_AUTO_FOCUS_STARTED);
        }
    }

    public void clearTouchFocus() {
        // Acts only when a touch focus is active, so an idle call does not cancel hints or change
        // view-model state.
        if (mFocusRectangles != null
                && mFocusRectangles.isTouchFocus()) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_CLEAR_FOCUS);
            if (!getCapturingMode().isPro()) {
                CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
                // Only non-pro modes report the cleared touch-adjust state, matching
                // setFocusPosition.
                viewModel.getViewFinderUiState().onTouchAdjustStateChange(false);
            }

            hideTouchAndObjectTrackHintText();
        }
    }

    public Rect getTouchFocusIconSize() {
        if (mFocusRectangles != null) {
            // Returns null until the focus rectangles exist.
            return mFocusRectangles.getTouchFocusIconSize();
        }
        return null;
    }

    public void onAutoFocusDone(boolean isFocused) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_DONE, isFocused);
        }
    }

    public void onAutoFocusCanceled() {
        if (mFocusRectangles != null) {
            // The rectangles are reset before the cancel event, so the event sees a clean state.
            mFocusRectangles.reset();
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_CANCELED);
        }
    }

    public void resetFocus() {
        if (mFocusRectangles != null) {
            mFocusRectangles.reset();
        }
    }

    public void clearFaceDetection() {
        if (mFocusRectangles != null) {
            mFocusRectangles.clearFaceDetection();
        }
    }

    public void clearTouched() {
        if (mFinderArea != null) {
            mFinderArea.clearTouched();
        }
    }

    public void onFocusAreaChanged() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(
                    FocusRectangles.Event.EVENT_ON_FOCUS_AREA_CHANGED,
                    CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA));
        }
    }

    public void onFocusModeChanged() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(
                    FocusRectangles.Event.EVENT_ON_FOCUS_MODE_CHANGED,
                    CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE));
        }
    }

    private void showSelfTimerCountDownView() {
        if (mSelfTimerCountDownView == null) {
            return;
        }

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        mSelfTimerCountDownView.setVisibility(View.VISIBLE);
        CameraInfo.CameraId cameraId = cameraProSetting.get(CommonSettings.CAMERA_ID);
        if (cameraId.isFront()) {
            // The front-camera flag picks the countdown animation variant.
            mSelfTimerCountDownView.startSelfTimerCountDownAnimation(true);
        } else {
            mSelfTimerCountDownView.startSelfTimerCountDownAnimation(false);
        }
    }

    private void cancelSelfTimerCountDownView() {
        if (mSelfTimerCountDownView != null) {
            mSelfTimerCountDownView.cancelSelfTimerCountDownAnimation();
            // INVISIBLE keeps the layout slot, and re-reading the drive mode leaves the view
            // primed for the next self-timer.
            mSelfTimerCountDownView.setVisibility(View.INVISIBLE);
            DriveMode driveModeSetting = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
            mSelfTimerCountDownView.setSelfTimer(driveModeSetting);
        }
    }

    /**
     * Cancel bokeh hint texts when the capturing mode is not bokeh.
     */
    private void cancelBokehHintText(CameraSettingsHolder cameraSettings) {
        CapturingMode capturingMode = cameraSettings.getCapturingMode();
        // Leaving bokeh mode removes its hints so they do not linger in other modes.
        if (!capturingMode.isBokeh()) {
            cancelBokehHintText();
        }
    }

    private void updateBokehHintText(int bokehStatus, boolean isQualityLow) {
        // Stored first so onPreviewStarted can replay the result after a restart.
        mBokehStatus = bokehStatus;
        mIsQualityLow = isQualityLow;

        // A status of 0 is nominal in both status formats.
        boolean nominal;
        if (mIsControlBokehStatusSupported) {
            nominal = (bokehStatus == 0);
        } else {
            nominal = (bokehStatus == 0);
        }

        // A hint appears only for a non-zero status with low quality on a rear camera. For
        // example, status 3 with low quality posts it, while status 0 or good quality cancels it.
        if (!nominal && isQualityLow && !isFrontCamera()) {
            HintTextBokehCondition hintTextBokehCondition =
                    new HintTextBokehCondition(bokehStatus, mIsControlBokehStatusSupported);
            // A condition without a message string shows nothing and leaves current hints in
            // place.
            if (hintTextBokehCondition.getMessageString() != null) {
                // Replaces any earlier condition hint and the zoom-in-bokeh message so only the
                // new one remains.
                mHintText.cancel("HintTextBokehCondition");
                mHintText.cancel(HintTextTimedOutMessage.createTag(
                        HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
                postHintText(hintTextBokehCondition);
                showAllHintText();
            }
        } else {
            hideHintText("HintTextBokehCondition");
        }
    }

    private void rotateExtDispMessageView() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        ConstraintLayout messageRoot = rootView.findViewById(R.id.external_display_message);
        View title = rootView.findViewById(R.id.external_display_message_title);
        View description = rootView.findViewById(R.id.external_display_message_description);
        if (messageRoot == null || title == null || description == null) {
            return;
        }

        // Fresh layout params replace the old ones, so only the constraints below apply. Portrait
        // pins the message to the top at 3:4; landscape pins it to the start at 4:3 and reverse
        // landscape to the end at 4:3.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the message's current constraints so only title and description links
        // change.
        constraintSet.clone(messageRoot);

        if (getLayoutOrientation().isPortrait()) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "3:4";
        } else if (getLayoutOrientation() == LayoutOrientation.LANDSCAPE) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "4:3";
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "4:3";
        }

        if (getLayoutOrientation().isPortrait()) {
            // Title
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.TOP,
                    ConstraintSet.UNSET, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    R.id.external_display_message_guide_horizontal_1_2, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.setMargin(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.external_display_message_text_margin));
            // Description
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.TOP,
                    R.id.external_display_message_guide_horizontal_1_2, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.BOTTOM,
                    ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.setMargin(R.id.external_display_message_description, ConstraintSet.TOP,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.external_display_message_text_margin));
        } else {
            // Title
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.TOP,
                    ConstraintSet.UNSET, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    R.id.external_display_message_guide_vertical_1_3, ConstraintSet.TOP);
            constraintSet.setMargin(R.id.external_display_message_title, ConstraintSet.BOTTOM, 0);
            // Description
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.TOP,
                    R.id.external_display_message_guide_vertical_2_3, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.BOTTOM,
                    ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.external_display_message_description, ConstraintSet.TOP, 0);
        }

        messageRoot.setLayoutParams(params);
        // Applies the updated child constraints after the root has its new params.
        constraintSet.applyTo(messageRoot);
    }

    /**
     * Adjust the hint text location, layout-direction and size
     */
    private void adjustHintTextView() {
        if (mHintText == null) {
            return;
        }

        // Rotation is applied before resizing, so the background is measured in the new
        // orientation.
        rotateHintText();

        resizeHintText();
    }

    /**
     * Rotate the hint text view
     */
    private void rotateHintText() {
        // Apply rotation to HintTextViewController.
        LayoutOrientation orientation = getLayoutOrientation();
        mHintText.setUiOrientation(orientation);
    }

    /**
     * Inform HintTextViewController to adjust layout of hint-text-message-background.
     */
    private void resizeHintText() {
        mHintText.resizeHintTextMessageBackground();
    }

    private void relocateRotatableView() {
        // Does nothing for hints until mHintText exists.
        adjustHintTextView();
        rotateWbCenterRectangleView();

        adjustCameraStatusBarView();
    }

    private void adjustCameraStatusBarView() {
        LayoutOrientation orientation = getLayoutOrientation();
        View cameraStatusBarContainer = requireView().findViewById(
                R.id.camera_status_bar_container);
        // Changes only margin and width; the bar keeps its other layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                cameraStatusBarContainer.findViewById(
                        R.id.camera_status_bar).getLayoutParams();

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Uses the current window bounds, so split screen and other window sizes are respected.
        Rect windowBound = wm.getCurrentWindowMetrics().getBounds();
        // Portrait takes the window width with the bottom margin from resources; other
        // orientations take the window height with no margin.
        if (orientation.isPortrait()) {
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.camera_status_bar_margin_bottom);
            params.width = windowBound.width();
        } else {
            params.bottomMargin = 0;
            params.width = windowBound.height();
        }
        cameraStatusBarContainer.findViewById(R.id.camera_status_bar).setLayoutParams(params);
    }

    private void rotateWbCenterRectangleView() {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(R.id.center_rectangle);
        if (view != null) {
            // Landscape and reverse landscape give 0 degrees; portrait uses 90.
            float targetCameraRotation = (getLayoutOrientation() == LayoutOrientation.LANDSCAPE
                    || getLayoutOrientation() == LayoutOrientation.REVERSE_LANDSCAPE) ? 0f : 90f;
            view.setRotation(targetCameraRotation);
        }
    }

    private Rect getPreciseFocusAreaCheckRect(Rect validArea, Rect preciseFocusArea) {
        int width = preciseFocusArea.width();
        int height = preciseFocusArea.height();

        // Centres the precise-area size on the valid area and clamps each edge. For example, valid
        // (0, 200, 1080, 1640) with centre (540, 920) and a 600x400 area gives (240, 720, 840,
        // 1120); a 1200-wide area would clamp to left 0 and right 1080. Odd sizes lose a pixel to
        // integer halving.
        int left = validArea.centerX() - (width / 2);
        int top = validArea.centerY() - (height / 2);
        int right = validArea.centerX() + (width / 2);
        int bottom = validArea.centerY() + (height / 2);

        if (left < validArea.left) {
            left = validArea.left;
        }
        if (top < validArea.top) {
            top = validArea.top;
        }
        if (right > validArea.right) {
            right = validArea.right;
        }
        if (bottom > validArea.bottom) {
            bottom = validArea.bottom;
        }

        return new Rect(left, top, right, bottom);
    }

    private void setViewFinderTalkBackContent(CameraSettingsHolder cameraSettings) {
        StringBuilder talkBackContent = new StringBuilder();
        talkBackContent.append(getString(R.string.camera_strings_accessibility_view_finder_txt));
        boolean isFrontCam = cameraSettings.getCameraId().isFront();
        // No focus instruction is added for front bokeh, product showcase or focus magnification;
        // macro and PSM with manual focus get the magnifier instruction; all others describe
        // tracking, AF or AE state.
        if ((isFrontCam && cameraSettings.getCapturingMode().isBokeh())
                || cameraSettings.getProductShowcase().getBooleanValue()
                || cameraSettings.getFocusMagnification() == FocusMagnification.ON) {
            // Do nothing
        } else if (cameraSettings.getCapturingMode() == CapturingMode.PHOTO_MACRO ||
                (cameraSettings.getCapturingMode().isPSM() && !cameraSettings.getFocusMode().isAf())) {
            talkBackContent.append(" ");
            talkBackContent.append(getString(R.string.camera_strings_accessibility_focus_magnifier_instruction_txt));
        } else {
            talkBackContent.append(" ");
            // Tracking wording is used when tracking is possible, unless preview has just started
            // with the tracking focus area.
            if (canObjectTracking()
                    && (cameraSettings.getFocusArea() != FocusArea.OBJECT_TRACKING
                    || mLatestCameraEvent != CameraEvent.PREVIEW_STARTED)) {
                if (mIsObjectTracking) {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_object_tracking_enabled_txt));
                } else {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_object_tracking_off_txt));
                }
            } else if (cameraSettings.getFocusMode().isAf() && !isFrontCamera()) {
                if (mIsTouchFocusDisplayed) {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_auto_focus_enabled_txt));
                } else {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_auto_focus_off_txt));
                }
            } else {
                if (mIsTouchFocusDisplayed) {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_auto_exposure_enabled_txt));
                } else {
                    talkBackContent.append(getString(R.string.camera_strings_accessibility_auto_exposure_off_txt));
                }
            }

            talkBackContent.append(" ");
            // The closing hint says double tap turns the feature off when tracking or touch focus
            // is active, and on otherwise.
            if (mIsObjectTracking || mIsTouchFocusDisplayed) {
                talkBackContent.append(getString(R.string.camera_strings_accessibility_double_tap_to_turn_off_txt));
            } else {
                talkBackContent.append(getString(R.string.camera_strings_accessibility_double_tap_to_turn_on_txt));
            }
        }
        View finderView = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        if (finderView != null) {
            finderView.setContentDescription(talkBackContent);
        }
    }

    /* Lays out the TalkBack dummy view over the 4:3 preview area, offset by the top pane height.
     */
    private void resizeTalkBackDummyView() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        ConstraintLayout talkBackDummyView = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        if (talkBackDummyView == null) {
            return;
        }

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        // The top-pane height is applied as the margin on the side the preview is anchored to: top
        // in portrait, left in landscape, right in reverse landscape.
        int topBottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.camera_pro_mode_top_pane_height);
        if (getLayoutOrientation().isPortrait()) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = topBottomMargin;
            params.dimensionRatio = "3:4";
        } else if (getLayoutOrientation() == LayoutOrientation.LANDSCAPE) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = topBottomMargin;
            params.dimensionRatio = "4:3";
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = topBottomMargin;
            params.dimensionRatio = "4:3";
        }

        talkBackDummyView.setLayoutParams(params);
    }

    private void requestPreviewCopy(PreviewCoverState.FakeRequested requestState) {
        // Get current Surface size.
        Size size = mPreviewSurfaceView.getSurfaceSize();
        // The bitmap takes the surface height as its width and the surface width as its height.
        Bitmap bitmap = Bitmap.createBitmap(size.getHeight(), size.getWidth(), Bitmap.Config.ARGB_8888);
        // Copy current Surface's pixels to bitmap, and notify done when completed the copy process.
        PixelCopy.request(mPreviewSurfaceView, bitmap, (result) -> {
                if (result != PixelCopy.SUCCESS) {
                    CamLog.e("Unexpected error from PixelCopy. Result code: " + result);
                }
                requireViewModel(CameraViewModel.class)
                        .getViewFinderUiState()
                        .onPreviewCopyDone(bitmap, requestState.getTargetPreviewSize());
            }, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onCameraEvent(CameraEvent event) {
        // Every camera event passes through changeToLayoutPattern, which records it as the latest
        // event.
        changeToLayoutPattern(event);
    }

    @Override
    public void onCameraSettingsChanged(CameraSettingsHolder settings) {
        CameraInfo.CameraId cameraId = CameraProSetting.getInstance().getCurrentCameraId();
        // Read for the current camera before bokeh hints, which depend on it, can be updated.
        mIsControlBokehStatusSupported = PlatformCapability.isCaptureResultKeyAvailable(
                cameraId, SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_STATUS);

        mIsDigitalZooming = !ZoomRatio.isInOpticalZoomRange(settings.getCameraId(),
                ZoomStep.getZoomStep(settings.getZoomRatio()),
                settings.getVideoMfHdr(), getCapturingMode().isMacro());

        // Before the rectangles exist only the flag is stored; setupFocusRectangles builds them
        // from current settings.
        if (mFocusRectangles != null) {
            mFocusRectangles.onCameraSettingsChanged(settings, mIsDigitalZooming);
        }

        if (mFinderArea != null) {
            // Double tap is detected only when the focus mode is not AF.
            mFinderArea.setNeedDetectDoubleTap(!settings.getFocusMode().isAf());
        }

        if (mHintText != null) {
            // The capturing mode is updated before the hint view is re-rotated and resized.
            mHintText.setCapturingMode(settings.getCapturingMode());
            adjustHintTextView();
        }

        cancelBokehHintText(settings);

        setViewFinderTalkBackContent(settings);
    }

    @Override
    public void onCameraSettingsChanged(CameraSettingsHolder settings, List<String> notifySettingElements) {
        // Each block reacts only to the setting names in the list, so unrelated changes cost
        // nothing.
        if (notifySettingElements.contains(CameraSettings.ZOOM_RATIO.getName())) {
            mIsDigitalZooming = !ZoomRatio.isInOpticalZoomRange(settings.getCameraId(),
                    ZoomStep.getZoomStep(settings.getZoomRatio()),
                    settings.getVideoMfHdr(), getCapturingMode().isMacro());

            if (mFocusRectangles != null) {
                // A zoom change sends only the zoom-step event, not a full settings refresh.
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_ZOOM_STEP_CHANGED, mIsDigitalZooming);
            }
        }

        if (notifySettingElements.contains(CameraSettings.DRIVE_MODE.getName())) {
            if (mSelfTimerCountDownView != null) {
                mSelfTimerCountDownView.setSelfTimer(settings.getDriveMode());
            }
        }

        // A frame colour change needs the full settings refresh.
        if (notifySettingElements.contains(CameraSettings.FOCUS_FRAME_COLOR.getName())) {
            if (mFocusRectangles != null) {
                mFocusRectangles.onCameraSettingsChanged(settings, mIsDigitalZooming);
            }
        }

        if (notifySettingElements.contains(CommonSettings.GRID_LINE.getName())) {
            updateGridLine();
        }

        // Each of these settings changes the TalkBack wording.
        if (notifySettingElements.contains(CameraSettings.TOUCH_INTENTION.getName())
                || notifySettingElements.contains(CameraSettings.FOCUS_MODE.getName())
                || notifySettingElements.contains(CameraSettings.FOCUS_MAGNIFICATION.getName())
                || notifySettingElements.contains(CameraSettings.PRODUCT_SHOWCASE.getName())) {
            setViewFinderTalkBackContent(settings);
        }

        if (notifySettingElements.contains(CameraSettings.FOCUS_MODE.getName())) {
            if (mFinderArea != null) {
                mFinderArea.setNeedDetectDoubleTap(!settings.getFocusMode().isAf());
            }
        }
    }

    @Override
    public void onFocusChangedByRemocon(boolean isPlusKey, boolean isKeyDown) {
        // Only hides the hints, on a key press; isPlusKey is not used.
        if (isKeyDown) {
            hideHintText();
        }
    }

    @Override
    public void onWbCustomStarted() {
        // Shows the sampling rectangle while a custom white balance is measured; the finished
        // callback hides it whatever the result.
        setCustomWbSamplingRectangleVisibility(true);
    }

    @Override
    public void onWbCustomFinished(int uiState, int[] rbRatios, Float temperature, Float coloring, String whiteBalance) {
        setCustomWbSamplingRectangleVisibility(false);
    }

    /**
     * The camera callbacks below with empty bodies need no change in the view finder.
     */
    @Override
    public void onAfOnStateChangedByRemocon() {

    }

    @Override
    public void onLensChangedByRemocon() {

    }

    @Override
    public void onLensChange(final boolean isChangingLens) {

    }

    @Override
    public void onModeChange(final boolean isChangingMode) {

    }

    @Override
    public void onYoutubeAccountSettingChanged(final String string) {

    }

    @Override
    public void onYoutubeLiveEventSettingChanged(String string) {

    }

    @Override
    public void onYoutubeLiveIdSettingChanged(String string) {

    }

    @Override
    public void onFacebookAccountSettingChanged(final String string) {

    }

    @Override
    public void onFacebookLiveSelectSettingChanged(String string) {

    }

    @Override
    public void onRtmpStreamKeySettingChanged(String string) {

    }

    @Override
    public void onRtmpStreamUrlSettingChanged(String string) {

    }

    @Override
    public void onCaptureInRecording() {

    }

    @Override
    public void onAutoFlashChanged(final boolean isFlashRequired) {

    }

    @Override
    public void onAutoHdrChanged(final boolean isHdrRequired) {

    }

    @Override
    public void onShutterAction(final int requestId) {

    }

    @Override
    public void onBurstCaptureRequested(final int requestId) {

    }

    @Override
    public void onPrepareBurstDone(final int requestId) {

    }

    @Override
    public void onExposureStarted(final int requestId,
            final int timeInUs, final boolean isSoundDivided, final boolean isPartialPreviewPlaying) {

    }

    @Override
    public void onBokehResultChanged(final int result, final boolean qualityLow) {
        updateBokehHintText(result, qualityLow);
    }

    @Override
    public void onExposureDone(int requestId) {

    }

    @Override
    public void onCameraSettingsReset() {

    }

    @Override
    public void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {


    }

    @Override
    public void onSnapshotRequested(int requestId) {

    }

    @Override
    public void onDismissKeyguard() {

    }

    @Override
    public void onDismissKeyguardCanceled() {

    }

    @Override
    public void onSnapshotRequestDone(int requestId, Bitmap bitmap) {

    }

    @Override
    public void onRecordRequested(int requestId) {

    }

    @Override
    public void onRecordingProgress(int time) {

    }

    @Override
    public void onRecordFinished(int requestId) {

    }

    @Override
    public void onBurstCaptureDone(int requestId) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        // Only pro mode hides the burst frame here; other modes hide it when preview starts.
        if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isPro()) {
            hideBurstFrame();
        }
        CameraProSetting setting = CameraProSetting.getInstance();
        // A burst saved anywhere other than internal storage posts a notice that burst images go
        // to internal storage.
        if (setting.get(CommonSettings.SAVE_DESTINATION).getType() != Storage.StorageType.INTERNAL) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.BURST_IMAGES_ARE_SAVED_TO_INTERNAL_STORAGE));
            showAllHintText();
        }
    }

    @Override
    public void onBurstShutterDone(int requestId) {
        // Clears the touched state and any touch focus once the burst shutter completes.
        mFocusRectangles.clearTouched();
        clearTouchFocus();
    }

    @Override
    public void onBurstShutterAction(int requestId, int burstCount) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // Only pro mode shows the burst frame during burst shutter actions.
        if (cameraProSetting.get(CommonSettings.CAPTURING_MODE).isPro()) {
            showBurstFrame();
        }
    }

    @Override
    public void onBurstQueueingCountUpdated(int remainingImageCount) {
        // In pro mode each queue update restarts the auto power-off timer so a long burst save
        // does not trigger it.
        if (getCapturingMode().isPro() && mActivity != null && !mActivity.isDestroyed()) {
            ((CameraActivity) mActivity).restartAutoPowerOffTimer();
        }
    }

    @Override
    public void onHintTextShown(HintTextContent hintButtonContent) {
        // Any other hint cancels the shutter-speed focus guide, so they are never shown together.
        if (!Objects.equals(hintButtonContent.getTag(), HintTextSsFocusGuide.TAG)) {
            this.mHintText.cancel(HintTextSsFocusGuide.TAG);
        }
    }

    @Override
    public void onHintTextHidden(HintTextContent hintButtonContent) {
        //do nothing

    }

    @Override
    public void onFallbackModeChanging(boolean enabled) {
        //do nothing
    }

    @Override
    public void onFallbackStateChanged(boolean isFallbackOccurred, boolean isAuto) {
        //do nothing
    }

    @Override
    public void onLowLightStateChanged(boolean available) {
        //do nothing
    }

    @Override
    public void onThermalStateChanged(SystemEventNotifier.ThermalStatus status) {
        //do nothing
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        //do nothing
    }

    @Override
    public void onToggleFacing() {
        //do nothing
    }

    @Override
    public void onToggleCapturingMode() {
        //do nothing
    }

    @Override
    public void onStoreFinished(int requestId, StoreDataResult storeDataResult) {
        // Checks only once a saving group ends, so a burst drive mode that the shutter speed
        // cannot burst warns once.
        if (storeDataResult.isFinalInSavingGroup()) {
            CameraProSetting proSettings = CameraProSetting.getInstance();
            if (!proSettings.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable() &&
                    proSettings.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            }
        }
    }

    @Override
    public void onStoreError(int requestId) {

    }

    @Override
    public void onStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState) {
    }

    @Override
    public void onApertureDetected(float aperture) {
        //do nothing
    }

    @Override
    public void onSsIsoEvDetected(long exposureTime, int iso, int exposureValue) {
        //do nothing
    }

    @Override
    public void onRemoteControlStateChanged(boolean isConnected) {

    }

    @Override
    public void onSelectedFaceChanged(boolean selected) {
        //do nothing
    }

    @Override
    public void onZoomStateChanged(boolean isZooming) {
        //do nothing
    }

    @Override
    public void onEnduranceModeActivationChanged(boolean isActivated) {
        //do nothing
    }

    @Override
    public void onGoogleLensAvailableChanged(boolean enabled) {
        //do nothing
    }

    @Override
    public void onMessageDialogShown() {
        //do nothing
    }

    @Override
    public void onMessageDialogHidden() {
        //do nothing
    }

    @Override
    public void onFocusMagnifierPreparing(boolean isPreparing) {
        //do nothing
    }

    @Override
    public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
        //do nothing
    }

    @Override
    public void onBurstCaptureRejected(int requestId) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // Only PSM modes warn when the shutter speed cannot burst.
        if (cameraProSetting.get(CommonSettings.CAPTURING_MODE).isPSM()
                && !cameraProSetting.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
        }
    }

    @Override
    public void onVideoSnapshotRequested(int requestId) {
        //do nothing
    }

    @Override
    public void onObjectTrackingStateChanged(boolean isObjectTracking) {

        // A start while paused is ignored; a stop is always applied.
        if (isObjectTracking && mIsPaused) {
            return;
        }

        mIsObjectTracking = isObjectTracking;
        if (mFocusRectangles != null) {
            if (isObjectTracking) {
                // Starting tracking clears autofocus and face frames; with the tracking focus area
                // the touch frame is only hidden so it can return.
                mFocusRectangles.clearSingleAutoFocus();
                mFocusRectangles.clearMultiAutoFocus();
                mFocusRectangles.clearFaceDetection();
                if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA) ==
                        FocusArea.OBJECT_TRACKING) {
                    mFocusRectangles.hideTouchFocus();
                } else {
                    mFocusRectangles.clearTouchFocus();
                }
                mFocusRectangles.setObjectTrackingRectSupported(true);
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_OBJECT_TRACKING_STARTED);
                showTouchAndObjectTrackHintText();
            } else {
                mFocusRectangles.setObjectTrackingRectSupported(false);
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_OBJECT_TRACKING_STOPPED);
                hideTouchAndObjectTrackHintText();
            }
        }

        // TalkBack wording depends on the new tracking state.
        setViewFinderTalkBackContent(CameraProSetting.getInstance().createCameraSettingsHolder());
    }

    @Override
    public void onTouchFocusVisibilityChanged(boolean isVisible) {
        // A visible report while paused is ignored so the flag stays false until resume.
        if (isVisible && mIsPaused) {
            return;
        }

        mIsTouchFocusDisplayed = isVisible;

        setViewFinderTalkBackContent(CameraProSetting.getInstance().createCameraSettingsHolder());
    }

    public GestureShutterView getGestureShutterView() {
        // Returns null both when the view was not found and when the field is null.
        if (mGestureShutterView != null) {
            return mGestureShutterView;
        }
        return null;
    }

    public void showGestureShutterView() {
        if (mGestureShutterView != null) {
            mGestureShutterView.setVisibility(View.VISIBLE);
        }
    }

    public void hideGestureShutterView() {
        if (mGestureShutterView != null) {
            mGestureShutterView.setVisibility(View.GONE);
        }
    }

    /**
     * Prepare the self-timer count-down view with the given self-timer setting.
     */
    public void prepareSelfTimerCountDown(SelfTimerInterface selfTimerInterface) {
        // Looks the view up if inflateOverlayIfNeeded has not yet found it.
        if (mSelfTimerCountDownView == null && getView() != null) {
            mSelfTimerCountDownView = getView().findViewById(R.id.selftimer_counter);
        }

        if (mSelfTimerCountDownView != null) {
            mSelfTimerCountDownView.setSelfTimer(selfTimerInterface);
        }
    }

    public FocusRectangles getFocusRectangles() {
        return mFocusRectangles;
    }

    /**
     * Update layout finder components.
     *
     * @param orientation Orientation of device
     */
    private void updateLayout(LayoutOrientation orientation) {
        // The orientation is not used; the relocation reads the current orientation itself.
        relocateRotatableView();
    }

    private LayoutOrientation getLayoutOrientation() {
        // Can return null before the orientation is first set.
        return requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().getValue();
    }

    // The maximum surface frame rate is 60fps in every state.
    private float getSurfaceMaxFrameRate(boolean isVideoMode, boolean isRecording, boolean isCapturing, boolean isCoolMode) {
        // The flags are not used.
        return 60.0f;
    }

    /**
     * Forwards hint text show/hide events to the hint text show listener.
     */
    public class HintTextListenerImpl implements HintTextViewController.HintTextContentListener {
        @Override
        public void onHintTextShown(HintTextContent hintButtonContent) {
            // Forwards without a null check, so setOnHintTextShowListener must have been called.
            mOnHintTextShowListener.onHintTextShown(hintButtonContent);
        }

        @Override
        public void onHintTextHidden(HintTextContent hintButtonContent) {
            // Hidden events are not forwarded once the activity is destroyed.
            if (mActivity != null && !mActivity.isDestroyed()) {
                mOnHintTextShowListener.onHintTextHidden(hintButtonContent);
            }
        }

        @Override
        public void onStateChanged() {
            //do nothing
        }
    }

    /**
     * Key listener of the TalkBack dummy view: Enter taps the center of the view.
     */
    private final View.OnKeyListener mOnKeyFinderListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Enter is consumed on both down and up, but the tap is sent only on up. For example,
            // a view at (0, 200) sized 1080x1440 taps (540, 920).
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    mFinderAreaTouchListener.onCaptureAreaSingleTapUp(
                            new Point(
                                    location[0] + view.getWidth() / 2,
                                    location[1] + view.getHeight() / 2));
                }
                return true;
            }
            return false;
        }
    };


    /**
     * An interface notified when SurfaceView related actions are occurred.
     */
    public interface SurfaceListener {
        /**
         * Notify that on surface's size has changed.
         */
        void onSurfacePrepared(Surface surface, Size size);

        /**
         * Notify that on surface is destroyed.
         */
        void onSurfaceFinalized();
    }

    public interface OnHintTextShowListener {
        void onHintTextShown(HintTextContent hintContent);
        void onHintTextHidden(HintTextContent hintContent);
    }

    /**
     * Bridges PreviewSurfaceView lifecycle events to the view model and the SurfaceListener.
     */
    private class SurfaceLifeCycleCallback implements PreviewSurfaceView.LifeCycleCallback {

        @Override
        public void onSurfaceInitialized(PreviewSurfaceView previewSurfaceView, int width, int height) {
            PerfLog.SURFACE_CREATED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceInitialized() : E");
            }
            if (CamLog.VERBOSE) {
                CamLog.d("onSurfaceInitialized():[IN] width=" + width + ", height=" + height);
            }
            if (CamLog.VERBOSE) {
                CamLog.d("onSurfaceInitialized():[OUT]");
            }
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceInitialized() : X");
            }
        }

        @Override
        public void onSurfaceSizeChanged(PreviewSurfaceView previewSurfaceView, int width, int height) {
            PerfLog.SURFACE_CHANGED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceSizeChanged() : E");
            }
            if (CamLog.VERBOSE) {
                CamLog.d("surfaceChanged():[IN] width=" + width + ", height=" + height);
            }

            CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
            // The view model learns the actual size first, then the listener is told the surface
            // is ready.
            viewModel.getViewFinderUiState().onSurfaceResized(new Size(width, height));

            notifyOnSurfacePrepared();
            if (CamLog.VERBOSE) {
                CamLog.d("surfaceChanged():[OUT]");
            }
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceSizeChanged() : X");
            }
        }

        @Override
        public void onSurfaceFinalized(PreviewSurfaceView previewSurfaceView) {
            PerfLog.SURFACE_DESTROYED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceFinalized() : E");
            }

            // Forwards destruction so the camera side can stop using the surface.
            notifyOnSurfaceFinalized();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceFinalized() : X");
            }
        }
    }
}
