/*
 * Holds the shared state that the device state machine works on for one camera device: worker
 * handlers and threads, the set of capture result checkers, capture session, surface and snapshot
 * request info, and recording hooks. Camera2 device, session and capture callbacks turn framework
 * events into DeviceStateMachine events or forward them to the IDeviceStateMachineCallback. Every
 * completed capture result is stored in a CaptureResultHolder and then handed, under
 * mCaptureResultCheckerLock, to each registered checker, whose callbacks raise further events.
 * Still captures run through a deque of CaptureProcessAdapter objects: image reader listeners pass
 * JPEG and RAW images to the device thread, the adapter pairs them with shutter metadata, and a
 * conversion task on the source adapter thread builds the image data (a DNG for RAW) and sends
 * EVENT_ON_TAKE_PICTURE_DONE. Queue and checker bookkeeping is meant to happen on the device
 * thread, which runOnDeviceThread and postDeviceEvent arrange.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.location.Location;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.renderscript.Toolkit;
import com.google.android.renderscript.YuvFormat;
import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import jp.co.draratro.mc.camera.camera.DngCreator;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.device.AeAwbLockStateChecker;
import jp.co.draratro.mc.camera.device.AutoFlashResultChecker;
import jp.co.draratro.mc.camera.device.AutoFocusResultChecker;
import jp.co.draratro.mc.camera.device.BokehResultChecker;
import jp.co.draratro.mc.camera.device.BurstQueueingCountChecker;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameterValidator;
import jp.co.draratro.mc.camera.device.CancelBurstStateChecker;
import jp.co.draratro.mc.camera.device.CaptureRequestDumper;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.CaptureResultCheckerBase;
import jp.co.draratro.mc.camera.device.CaptureResultHolder;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.CropRegionChecker;
import jp.co.draratro.mc.camera.device.DeviceStateMachine;
import jp.co.draratro.mc.camera.device.FaceDetectionResultChecker;
import jp.co.draratro.mc.camera.device.FallbackStateChecker;
import jp.co.draratro.mc.camera.device.FocusDistanceChecker;
import jp.co.draratro.mc.camera.device.FocusMagnificationResultChecker;
import jp.co.draratro.mc.camera.device.FocusRegionChecker;
import jp.co.draratro.mc.camera.device.FramedropProfiler;
import jp.co.draratro.mc.camera.device.HistogramResultChecker;
import jp.co.draratro.mc.camera.device.ImageConverter;
import jp.co.draratro.mc.camera.device.LowLightStateChecker;
import jp.co.draratro.mc.camera.device.ObjectTrackingResultChecker;
import jp.co.draratro.mc.camera.device.PoseRotationResultChecker;
import jp.co.draratro.mc.camera.device.PreCaptureResultChecker;
import jp.co.draratro.mc.camera.device.PrepareBurstStateChecker;
import jp.co.draratro.mc.camera.device.PrepareSnapshotCancelChecker;
import jp.co.draratro.mc.camera.device.PrepareSnapshotChecker;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.device.PreviewResultChecker;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.device.SnapshotResultChecker;
import jp.co.draratro.mc.camera.device.WbStatusResultChecker;
import jp.co.draratro.mc.camera.mediasaving.ExifOption;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.BurstShooting;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.ByteBufferInputStream;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.contentsview.ThumbnailUtil;

/**
 * The constructor starts its own status, image reader and source adapter threads plus an executor,
 * so they keep running until quitDeviceThread asks their loopers to quit and shuts the executor
 * down.
 */
public class DeviceStateContext {

    /**
     * Upper bound for the join in quitSourceAdapterThread; after 4000 ms the join returns whether
     * or not the thread has ended, and the thread and handler fields are cleared either way.
     */
    private static final long SOURCE_ADAPTER_THREAD_JOIN_TIMEOUT_MILLIS = 4000L;
    /**
     * Delay between software histogram frame requests: YuvHistogramImageAvailableListener reposts
     * mRequestHistogramTask with this delay, so while the histogram is on, at most one frame is
     * requested every 200 ms.
     */
    private static final long GET_HISTOGRAM_FRAME_INTERVAL_MILLIS = 200L;// 200ms (5fps)
    private final Handler mUiThreadHandler;
    private final Handler mCameraDeviceStatusThreadHandler;
    private final Handler mDeviceThreadHandler;
    /**
     * Each image reader gets its own looper thread, so a slow acquire or listener on one format
     * does not hold back delivery of the others.
     */
    private final Handler mJpegImageReaderHandler;
    private final Handler mRawImageReaderHandler;
    private final Handler mYuvImageReaderHandler;
    /**
     * Not final because quitSourceAdapterThread sets the thread and handler to null and
     * prepareCaptureImageReader starts a new pair; CaptureProcessAdapter.check posts no conversion
     * while the handler is null.
     */
    private HandlerThread mSourceAdapterThread;
    private Handler mSourceAdapterHandler;
    /**
     * Executor handed out through getCaptureSessionCallbackExecutor; quitDeviceThread shuts it
     * down together with the loopers.
     */
    private ExecutorService mCaptureSessionCallbackExecutor;
    /**
     * Registered result checkers. Capture callbacks iterate this set while the set and remove
     * methods change it, so every access goes through mCaptureResultCheckerLock to avoid
     * concurrent modification during iteration.
     */
    private final HashSet<CaptureResultCheckerBase> mCaptureResultCheckerSet;

    private Context mApplicationContext;
    private CameraManager mCameraManager;
    private CameraDeviceHandler.CameraDeviceHandlerInquirer mDeviceHandler;
    /**
     * Working copy of the request parameters; the constructor deep-copies it from the device
     * handler, so edits made through this context do not touch the handler's own holder until
     * setCaptureRequestHolder or other code passes one back.
     */
    private CaptureRequestHolder mCaptureRequestHolder = null;
    private IDeviceStateMachineCallback mCameraDeviceHandlerCallback = null;
    /**
     * Device and session state callbacks are single instances created with the context, so every
     * open and every session configure report through the same objects.
     */
    private CameraStateCallback mCameraStateCallback = new CameraStateCallback();
    private ConfigStateCallback mConfigStateCallback = new ConfigStateCallback();
    private CaptureResultHolder mCaptureResultHolder = null;

    /**
     * Each checker field below is non-null exactly while its set method has registered it and its
     * remove method has not yet run; the field lets the remove method find the instance to take
     * out of mCaptureResultCheckerSet.
     */
    private PreviewResultChecker mPreviewResultChecker = null;
    private FocusDistanceChecker mFocusDistanceChecker = null;
    private FocusMagnificationResultChecker mFocusMagnificationResultChecker = null;
    private AeAwbLockStateChecker mAeAwbLockStateListener = null;
    private AutoFocusResultChecker mAutoFocusResultChecker = null;
    private PrepareSnapshotChecker mPrepareSnapshotChecker = null;
    private PrepareSnapshotCancelChecker mPrepareSnapshotCancelChecker = null;
    private PreCaptureResultChecker mPreCaptureResultChecker = null;
    private SnapshotResultChecker mSnapshotResultChecker = null;
    private PrepareBurstStateChecker mPrepareBurstStateChecker = null;
    private BurstQueueingCountChecker mBurstQueueingCountChecker = null;
    private CancelBurstStateChecker mCancelBurstStateChecker = null;
    private ObjectTrackingResultChecker mObjectTrackingResultChecker = null;
    private FaceDetectionResultChecker mFaceDetectionResultChecker = null;
    private PoseRotationResultChecker mPoseRotationResultChecker = null;
    private BokehResultChecker mBokehResultChecker = null;
    private AutoFlashResultChecker mAutoFlashResultChecker = null;
    private FocusRegionChecker mFocusRegionsChangedChecker =  null;
    private CropRegionChecker mCropRegionChecker = null;
    private WbStatusResultChecker mWbResultChecker = null;
    private HistogramResultChecker mHistogramResultChecker = null;
    private LowLightStateChecker mLowLightStateChecker = null;
    private FallbackStateChecker mFallbackStateChecker = null;

    /**
     * Per-open device info, error flags, session info and surfaces; createCameraInfo replaces the
     * first two on every open, while SurfaceInfo survives a lens switch.
     */
    private CameraDeviceInfo mCameraDeviceInfo = null;
    private CameraErrorStatus mCameraErrorStatus = null;
    private CaptureSessionInfo mCaptureSessionInfo = null;
    private SurfaceInfo mSavingSurfaceInfo = null;
    private SnapshotRequestInfo mSavingSnapshotRequestInfo = null;
    private DeviceStateMachine mDeviceStateMachine;
    private DeviceStateMachine.IDeviceStateMachineLifeCycle mLifeCycleCallback;
    private CaptureRequestDumper mCaptureRequestDumper;
    private RequestFactory.VideoSavingRequestBuilder mLastVideoSavingRequest;
    /**
     * Lock that guards mCaptureResultCheckerSet and the checker fields that are swapped together
     * with it.
     */
    private final Object mCaptureResultCheckerLock;

    /**
     * Adapters for captures in flight, oldest first. Inside this class it is read and changed in
     * runnables passed to runOnDeviceThread, so callers of getCaptureProcessQueue should keep to
     * the device thread as well.
     */
    private final Deque<CaptureProcessAdapter> mCaptureProcessQueue;
    /**
     * Dump mode given to every CaptureRequestDumper that createCaptureRequestDumper builds.
     */
    private static final CaptureRequestDumper.Type
            CAPTURE_REQUEST_DUMP_TYPE = CaptureRequestDumper.Type.DIFF;

    /**
     * Vendor key availability flags; all start false and are set by checkVendorTagAvailable.
     * Checkers copy them at construction, so a checker built before that call keeps treating every
     * vendor key as absent.
     */
    private boolean mIsAvailableReqSnapshotPrepare = false;
    private boolean mIsAvailableResZeroShutterLag = false;
    private boolean mIsAvailableResCaptureDuration = false;
    private boolean mIsAvailableResCaptureBurstQuality = false;
    private boolean mIsAvailableResFrameCaptureProgress = false;
    private boolean mIsAvailableResIntelligentActiveState = false;
    private boolean mIsAvailableResAfDriveMode = false;
    private boolean mIsAvailableReqTargetBurstFrameRate = false;
    private boolean mIsAvailableReqWbMode = false;
    private boolean mIsYuvFrameDrawSupported = false;
    private boolean mIsAvailableBurstQueueingCount = false;
    private boolean mIsAvailableResPreviewLatency = false;
    private boolean mIsHistogramEnabled = false;

    /**
     * While set, record progress is not forwarded, CameraDevice.onClosed raises no event,
     * createCameraInfo keeps the old SurfaceInfo, and the first preview result raises
     * EVENT_PREPARE_RECORDING instead of onPreviewStarted.
     */
    private boolean mIsSwitchLensDuringStreaming = false;
    private boolean mIsReceiveStopRquestDuringStreaming = false;
    /**
     * Remembered so that the session-info preview frame listener can be prepared or released at
     * once when a session exists, or the choice kept for later when it does not.
     */
    private boolean mNeedCapturePreviewFrame = false;
    private boolean mIsHighPerformanceMode = false;
    private RecorderController mVideoRecorder;
    /**
     * Wall-clock time of the first shutdown of a non-NORMAL burst; set only while it is 0 and put
     * back to 0 by BurstQueueingCountChangedCallback when the queueing count reaches 0 with no
     * adapter left.
     */
    private long mFirstBurstShutdownTime = 0;
    private boolean mNeedStopObjectTracking = false;
    private boolean mIsCoolMode = false;
    /**
     * Result callbacks are created once and reused whenever the matching checker is rebuilt, so
     * each remove and set pair keeps the same listener object.
     */
    private final OnFaceDetectionCallback mOnFaceDetectionCallback;
    private final OnPoseRotationCallback mOnPoseRotationCallback;
    private final OnBokehResultChangedCallback mOnBokehConditionChangedCallback;
    private final OnAutoFlashResultChangedCallback mOnAutoFlashChangedCallback;
    private final OnWbStatusResultChangedCallback mOnWbStatusResultChangedCallback;
    private final OnObjectTrackingCallback mObjectTrackingCallback;

    /**
     * A single Runnable instance so stopDeferredSurfaceTimeout can cancel it with removeCallbacks;
     * if it fires, the state machine gets EVENT_ON_EVF_PREPARE_TIMEOUT with a message and -1 as
     * extras.
     */
    private final Runnable mTimeoutEvfPreparedCallback = new Runnable() {
        @Override
        public void run() {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_EVF_PREPARE_TIMEOUT,
                    "Timeout onEvfPrepared!!", -1);
        }
    };

    /**
     * Asks the state machine for one more YUV frame for the histogram; a single instance so the
     * histogram listener can remove a pending copy before posting the next.
     */
    private final Runnable mRequestHistogramTask = new Runnable() {
        @Override
        public void run() {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_REQUEST_HISTOGRAM_PREVIEW_FRAME);
        }
    };

    private FramedropProfiler mFramedropProfiler = null;
    /**
     * Bridges recorder events into the state machine; the builder stored here is what
     * onRecordFinished passes back to the handler callback with the result.
     */
    private final RecorderController.RecorderListener mRecorderListener = new RecorderController.RecorderListener() {
        private RequestFactory.VideoSavingRequestBuilder mVideoSavingRequestBuilder = null;
        @Override
        public void setSavingRequestBuilder(RequestFactory.VideoSavingRequestBuilder builder) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            mVideoSavingRequestBuilder = builder;
        }

        public RequestFactory.VideoSavingRequestBuilder getVideoSavingRequestBuilder() {
            return mVideoSavingRequestBuilder;
        }

        @Override
        public void onRecordSetOutputDone() {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RECORD_SET_OUTPUT_DONE);
        }

        @Override
        public void onRecordProgress(long duration) {
            // Progress is dropped during a lens switch so the handler callback sees no progress
            // from the recorder while the device is being swapped.
            if(mIsSwitchLensDuringStreaming == false) {
                getCameraDeviceHandlerCallback().onRecordProgress(duration);
            }
        }

        @Override
        public void onRecordError(int what, int extra) {
            // The state machine learns recording is done first, then the recorder is released and
            // its field cleared, and only then is the handler callback told about the error.
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_VIDEO_RECORDING_DONE);
            releaseRecorder();
            getCameraDeviceHandlerCallback().onRecordError(what, extra);
        }

        @Override
        public void onRecordStopped() {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RECORDING_STOPPED);
        }

        @Override
        public void onRecordFinished(RecorderController.Result result) {
            // Finishing sends the same done event as an error but keeps the recorder and reports
            // the result along with the saved builder.
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_VIDEO_RECORDING_DONE);
            getCameraDeviceHandlerCallback().onRecordFinished(result, getVideoSavingRequestBuilder());
        }
    };
    /**
     * Volatile because onCaptureCompleted reads it through isPoseRotationRunning on the capture
     * callback side while the set and remove methods write it.
     */
    private volatile boolean mIsPoseRotationRunning = false;

    /**
     * Builds the context for one state machine: stores collaborators, copies the request holder
     * and starts the worker threads, so nothing here waits on a camera device; the device info is
     * created later by createCameraInfo.
     */
    public DeviceStateContext(Context applicationContext,
                              CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler,
                              Handler deviceThreadHandler,
                              Handler uiThreadHandler,
                              DeviceStateMachine deviceStateMachine,
                              DeviceStateMachine.IDeviceStateMachineLifeCycle lifeCycleCallback) {
        mApplicationContext = applicationContext;
        mCameraManager = (CameraManager)applicationContext.getSystemService(Context.CAMERA_SERVICE);
        mDeviceHandler = deviceHandler;
        mCaptureRequestHolder = mDeviceHandler.getCaptureRequestHolder().deepCopy();
        mDeviceThreadHandler = deviceThreadHandler;
        mUiThreadHandler = uiThreadHandler;
        mDeviceStateMachine = deviceStateMachine;
        mLifeCycleCallback = lifeCycleCallback;

        // The second HandlerThread argument is the thread priority, passed as given.
        HandlerThread thread = new HandlerThread("StatusCallback", 10);
        thread.start();
        mCameraDeviceStatusThreadHandler = new Handler(thread.getLooper());

        HandlerThread jpegImageReaderThread = new HandlerThread("jpegImageReader");
        jpegImageReaderThread.start();
        mJpegImageReaderHandler = new Handler(jpegImageReaderThread.getLooper());

        HandlerThread rawImageReaderThread = new HandlerThread("rawImageReader");
        rawImageReaderThread.start();
        mRawImageReaderHandler = new Handler(rawImageReaderThread.getLooper());

        // The YUV reader thread is also given an explicit priority, unlike the JPEG and RAW reader
        // threads.
        HandlerThread yuvImageReaderThread = new HandlerThread(
                "YuvImageReader", 1);
        yuvImageReaderThread.start();
        mYuvImageReaderHandler = new Handler(yuvImageReaderThread.getLooper());

        // Started eagerly so conversion can be posted from the first capture;
        // prepareCaptureImageReader starts a new one if a release method has quit it.
        mSourceAdapterThread = new HandlerThread("sourceAdapter");
        mSourceAdapterThread.start();
        mSourceAdapterHandler = new Handler(mSourceAdapterThread.getLooper());
        // The session callback executor comes from ThreadUtil with the name and count given here.
        mCaptureSessionCallbackExecutor = ThreadUtil.buildExecutor("CreateCaptureSessionCallback", 10);
        mCaptureResultCheckerSet = new HashSet<>();
        mCaptureResultHolder = new CaptureResultHolder();
        mCaptureResultCheckerLock = new Object();
        mCaptureProcessQueue = new LinkedList<>();
        mOnFaceDetectionCallback = new OnFaceDetectionCallback();
        mOnPoseRotationCallback = new OnPoseRotationCallback();
        mOnBokehConditionChangedCallback = new OnBokehResultChangedCallback();
        mOnAutoFlashChangedCallback = new OnAutoFlashResultChangedCallback();
        mOnWbStatusResultChangedCallback = new OnWbStatusResultChangedCallback();
        mObjectTrackingCallback = new OnObjectTrackingCallback();
    }

    public void setSwitchLensDuringStreaming(boolean isSwitchLensDuringStreaming) {
        mIsSwitchLensDuringStreaming = isSwitchLensDuringStreaming;
    }

    public boolean isSwitchLensDuringStreaming() {
        return mIsSwitchLensDuringStreaming;
    }

    public void setReceiveStopRquestDuringStreaming(boolean isReceiveStopRquestDuringStreaming) {
        mIsReceiveStopRquestDuringStreaming = isReceiveStopRquestDuringStreaming;
    }

    public boolean isReceiveStopRquestDuringStreaming() {
        return mIsReceiveStopRquestDuringStreaming;
    }

    /**
     * Must run for the opened camera before the checkers that take these flags are created, since
     * each set method passes the current values into the checker constructor and existing checkers
     * are not updated afterwards.
     */
    void checkVendorTagAvailable(CameraInfo.CameraId cameraId) {
        mIsAvailableReqSnapshotPrepare = checkRequestVendorTag(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE);
        mIsAvailableResZeroShutterLag = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE);
        mIsAvailableResCaptureDuration = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_CAPTURE_DURATION);
        mIsAvailableResCaptureBurstQuality = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_BURST_QUALITY);
        mIsAvailableResFrameCaptureProgress = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS);
        mIsAvailableResIntelligentActiveState = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_STATE);
        mIsAvailableResAfDriveMode = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE);
        mIsAvailableReqTargetBurstFrameRate = checkRequestVendorTag(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE);
        mIsAvailableReqWbMode = checkRequestVendorTag(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_MODE);
        // Unlike the other flags this comes from the platform capability table rather than a
        // request or result key.
        mIsYuvFrameDrawSupported = PlatformCapability
                .isYuvFrameDrawModeSupported(cameraId);
        mIsAvailableBurstQueueingCount = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_REMAINING_NUM_OF_BURST_SNAPSHOT_QUEUEING);
        mIsAvailableResPreviewLatency = checkResultVendorTag(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREVIEW_LATENCY);
    }


    /**
     * Looks the key up through PlatformCapability and logs the outcome, at debug level when
     * present and warning level when absent.
     */
    private boolean checkResultVendorTag(CameraInfo.CameraId cameraId, CaptureResult.Key<?> key) {
        boolean isAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId, key);
        if (isAvailable) {
            CamLog.d(key + " is available.");
        } else {
            CamLog.w(key + " is not available.");
        }
        return isAvailable;
    }

    /**
     * Request-key twin of checkResultVendorTag with the same logging.
     */
    private boolean checkRequestVendorTag(CameraInfo.CameraId cameraId, CaptureRequest.Key<?> key) {
        boolean isAvailable = PlatformCapability.isCaptureRequestKeyAvailable(cameraId, key);
        if (isAvailable) {
            CamLog.d(key + " is available.");
        } else {
            CamLog.w(key + " is not available.");
        }
        return isAvailable;
    }

    boolean isAvailableReqSnapshotPrepare() {
        return mIsAvailableReqSnapshotPrepare;
    }

    Context getApplicationContext() {
        return mApplicationContext;
    }

    CameraManager getCameraManager() {
        return mCameraManager;
    }

    CameraDeviceHandler.CameraDeviceHandlerInquirer getDeviceHandler() {
        return mDeviceHandler;
    }

    /**
     * コールバックをセットします。
     *
     * @param callback コールバックI/F
     */
    void setCallback(IDeviceStateMachineCallback callback) {
        mCameraDeviceHandlerCallback = callback;
    }

    /**
     * デバイス系処理が動作するHandler
     *
     * @return Handler
     */
    public Handler getDeviceThreadHandler() {
        return mDeviceThreadHandler;
    }

    /**
     * UI系処理が動作するHandler
     *
     * @return Handler
     */
    Handler getUiThreadHandler() {
        return mUiThreadHandler;
    }

    /**
     * Camera Device Status系処理が動作するHandler
     *
     * @return Handler
     */
    Handler getCameraDeviceStatusThreadHandler() {
        return mCameraDeviceStatusThreadHandler;
    }

    /**
     * CaputreSession CallBack系処理が動作するExecutor
     *
     * @return ExecutorService
     */
    ExecutorService getCaptureSessionCallbackExecutor() {
        return mCaptureSessionCallbackExecutor;
    }

    /**
     * デバイス系処理スレッドを終了します。
     */
    void quitDeviceThread() {
        // HandlerThreadのlooperの終了をリクエストした上でthreadはjoinしない。
        // そのため処理の終了をblockさせないようにします
        mDeviceThreadHandler.getLooper().quitSafely();
        // quitSafely lets messages already due run before each looper stops, so work posted just
        // before this call still runs on these threads.
        mCameraDeviceStatusThreadHandler.getLooper().quitSafely();
        mJpegImageReaderHandler.getLooper().quitSafely();
        mRawImageReaderHandler.getLooper().quitSafely();
        mYuvImageReaderHandler.getLooper().quitSafely();
        // The source adapter handler may already be null here because quitSourceAdapterThread
        // clears it.
        if (mSourceAdapterHandler != null) {
            mSourceAdapterHandler.getLooper().quitSafely();
        }
        // Shutting down the executor lets tasks already submitted finish but refuses new ones.
        mCaptureSessionCallbackExecutor.shutdown();
    }

    /**
     * deviceスレッド上での実行を保証します。
     *
     * <pre>
     * runOnDeviceThreadが呼ばれたのがdeviceスレッド上ならTaskは即実行されます。
     * currentThreadがdeviceスレッドでなければTaskはスレッドの処理キューに積まれ処理されます。
     * 厳密に実行された順序を保つものではありません。
     * </pre>
     *
     * @param task 実行されるRunnable
     */
    public void runOnDeviceThread(final Runnable task) {
        // On the device thread the task runs before this returns, so its state changes are visible
        // to the caller at once; from any other thread it is only queued and the caller cannot
        // assume it has run.
        if (mDeviceThreadHandler.getLooper().isCurrentThread()) {
            task.run();
        } else {
            mDeviceThreadHandler.post(task);
        }
    }

    /**
     * EVF準備完了待ちのタイムアウトを開始します。
     *
     * @param delayEvfPreparedTimeout タイムアウトまでの時間[ms]
     */
    void startDeferredSurfaceTimeout(int delayEvfPreparedTimeout){
        CamLog.d("start timeout. Delay time[ms] : " + delayEvfPreparedTimeout);
        // Each call posts the same Runnable again; stopDeferredSurfaceTimeout removes every
        // pending copy, since removeCallbacks drops all matches.
        mDeviceThreadHandler.postDelayed(mTimeoutEvfPreparedCallback, delayEvfPreparedTimeout);
    }

    public void setHistogramEnabled(boolean histogramEnabled) {
        mIsHistogramEnabled = histogramEnabled;
    }

    public boolean isHistogramEnabled() {
        return mIsHistogramEnabled;
    }

    public void setNeedCapturePreviewFrame(boolean isNeedCapturePreviewFrame) {
        mNeedCapturePreviewFrame = isNeedCapturePreviewFrame;
        // With no session info yet only the flag is stored; once a session info exists the
        // listener pair is created or released immediately.
        if (mCaptureSessionInfo != null) {
            if (isNeedCapturePreviewFrame) {
                mCaptureSessionInfo.preparePreviewFrameListener();
            } else {
                mCaptureSessionInfo.releasePreviewFrameListener();
            }
        }
    }

    public boolean isNeedCapturePreviewFrame() {
        return mNeedCapturePreviewFrame;
    }

    /** Hands out the session's preview frames while they are needed; null before the session. */
    public PreviewFrameProvider getPreviewFrameProvider() {
        return mCaptureSessionInfo == null ? null : mCaptureSessionInfo.previewFrameProvider;
    }

    public void updateCameraId(CameraInfo.CameraId cameraId) {
        // Updates the id on the current CameraDeviceInfo, so createCameraInfo must have run first.
        getCameraInfo().updateCameraId(cameraId);
    }

    /**
     * EVF準備完了待ちのタイムアウトを停止します。
     */
    void stopDeferredSurfaceTimeout() {
        // タイムアウトタスクを削除する
        CamLog.d("stop timeout.");
        mDeviceThreadHandler.removeCallbacks(mTimeoutEvfPreparedCallback);
    }

    /**
     * deviceスレッド上でのイベント発行を保証します。
     *
     * @param event  イベント
     * @param extras 付加情報
     */
    void postDeviceEvent(final DeviceStateMachine.DeviceTransitterEvent event,
                         final Object[] extras) {
        // Always posts, even from the device thread, so unlike runOnDeviceThread the event is
        // delivered after the current message has finished.
        mDeviceThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mDeviceStateMachine.sendEvent(event, extras);
            }
        });
    }

    /**
     * カメラオブジェクトの情報を保持するクラスを生成します。
     *
     * @param sessionId カメラオブジェクトの識別ID
     */
    void createCameraInfo(CameraDeviceHandler.CameraSessionId sessionId, CameraInfo.CameraId cameraId) {
        // A fresh device info and error status per open clears any error flags from the previous
        // device.
        mCameraDeviceInfo = new CameraDeviceInfo(sessionId, cameraId);
        mCameraErrorStatus = new CameraErrorStatus();
        // During a lens switch the existing SurfaceInfo is kept so the preview and recording
        // surfaces carry over to the new device.
        if(isSwitchLensDuringStreaming() == false) {
            mSavingSurfaceInfo = new SurfaceInfo();
        }
    }

    /**
     * カメラオブジェクトの情報を保持するクラスを取得します。
     *
     * @return カメラオブジェクトの情報を保持するクラスを返却します
     */
    CameraDeviceInfo getCameraInfo() {
        return mCameraDeviceInfo;
    }

    /**
     * カメラオブジェクトのエラー情報を保持するクラスを取得します。
     *
     * @return カメラオブジェクトのエラー情報を保持するクラスを返却します
     */
    CameraErrorStatus getCameraErrorStatus() {
        return mCameraErrorStatus;
    }

    /**
     * カメラオブジェクトが持つCaptureSessionに関する情報を保持するクラスを生成します。
     */
    void createCaptureSessionInfo() {
        mCaptureSessionInfo = new CaptureSessionInfo();
    }

    /**
     * カメラオブジェクトが持つCaptureSessionに関する情報を保持するクラスを取得します。
     *
     * @return カメラオブジェクトが持つCaptureSessionに関する情報を保持するクラスを返却します
     */
    CaptureSessionInfo getCaptureSessionInfo() {
        return mCaptureSessionInfo;
    }

    /**
     * カメラオブジェクトが持つCaptureSessionに関する情報をクリアします。
     */
    void clearCaptureSessionInfo() {
        // clearAll closes every image reader and quits the source adapter thread before the
        // reference is dropped; calling this with no session info does nothing.
        if (mCaptureSessionInfo != null) {
            mCaptureSessionInfo.clearAll();
            mCaptureSessionInfo = null;
        }
    }

    /**
     * 撮影リクエストが有る場合にリクエスト情報を保持します。
     *
     * @param request リクエスト情報
     * @param isManualFocus マニュアルフォーカス状態か否か
     */
    void setSnapshotRequestInfo(SnapshotRequest request, boolean isManualFocus) {
        // Delegates with a capture template of 0.
        setSavingSnapshotRequestInfo(request, isManualFocus, 0);
    }
    void setSavingSnapshotRequestInfo(SnapshotRequest request, boolean isManualFocus, int previewTemplate) {
        // Each call replaces the stored info with a new one holding just this request, so any
        // requests still queued in the old info are discarded.
        mSavingSnapshotRequestInfo = new SnapshotRequestInfo(isManualFocus, previewTemplate);
        mSavingSnapshotRequestInfo.addSnapshotRequest(request);
    }

    /**
     * 保持している撮影リクエスト情報を返却します。
     *
     * @return SnapshotRequestInfo 撮影リクエスト
     */
    SnapshotRequestInfo getSnapshotRequestInfo() {
        return mSavingSnapshotRequestInfo;
    }

    /**
     * 保持している撮影リクエスト情報をクリアします。
     */
    void clearSnapshotRequestInfo() {
        mSavingSnapshotRequestInfo = null;
    }

    /**
     * 保持している{@link Surface}情報を返却します。
     *
     * @return SurfaceInfo Surface情報
     */
    SurfaceInfo getSurfaceInfo() {
        return mSavingSurfaceInfo;
    }

    /**
     * 保持している{@link Surface}情報をクリアします。
     */
    void clearSurfaceInfo() {
        mSavingSurfaceInfo = null;
    }

    void createCaptureRequestDumper(CameraCaptureSession session) {
        // The dumper is tied to the given session; updateCaptureRequestDumper is a no-op once
        // clearCaptureRequestDumper has set it to null.
        mCaptureRequestDumper = new CaptureRequestDumper(CAPTURE_REQUEST_DUMP_TYPE, session);
    }

    void updateCaptureRequestDumper(CaptureRequest request) {
        if (mCaptureRequestDumper != null) {
            // Update comes before dump so the dump covers the request just sent.
            mCaptureRequestDumper.update(request);
            mCaptureRequestDumper.dump();
        }
    }

    void clearCaptureRequestDumper() {
        mCaptureRequestDumper = null;
    }

    CaptureProcessAdapter createCaptureProcessAdapter(SnapshotRequest request, boolean isTemplateCapture) {
        return new CaptureProcessAdapter(request, isTemplateCapture);
    }

    Deque<CaptureProcessAdapter> getCaptureProcessQueue() {
        return mCaptureProcessQueue;
    }

    /**
     * CaptureRequestを作成します。
     *
     * @return CaptureRequest
     */
    CaptureRequest createCaptureRequestHolder(int captureTemplate, Surface... outputTargets) {
        // Uses the device stored by CameraStateCallback.onOpened, so this only works after the
        // open has completed.
        return mCaptureRequestHolder.createCaptureRequest(getCameraInfo().device, null, captureTemplate, outputTargets);
    }

    void validateParameter(CaptureRequestHolder request) {
        try {
            // Validation runs only when the validator says it can; a RuntimeException is rethrown
            // in debug builds and only logged otherwise, so release builds keep going with the
            // request as it is.
            if(CameraParameterValidator.canValidation()) {
                CameraParameterValidator.validate(getCameraInfo().getCameraId().getCameraInfo().getOpenCameraId(), request);
            }
        } catch (RuntimeException e) {
            if (CamLog.DEBUG) {
                throw e;
            }
            CamLog.e("Fail to valid camera parameter. : " + e.getMessage());
        }
    }

    public CaptureRequestHolder getCaptureRequestHolder() {
        return mCaptureRequestHolder;
    }

    public void setCaptureRequestHolder(CaptureRequestHolder requestHolder) {
        mCaptureRequestHolder = requestHolder;
    }

    /**
     * CaptureRequestHolderクラスをコピーします。
     *
     * @return CaptureRequestHolder
     */
    CaptureRequestHolder copyCaptureRequestHolder() {
        // Unlike the constructor this uses copy rather than deepCopy.
        return mCaptureRequestHolder.copy();
    }

    /**
     * Set methods share one pattern: they return true after registering a new checker and false
     * when one is already registered. This one also resets the running checker's latest values, so
     * the next preview result is reported again.
     */
    boolean setPreviewResultChecker() {
        if (mPreviewResultChecker != null) {
            CamLog.d("already running!");
            mPreviewResultChecker.initLatestValue();
            return false;
        }
        mPreviewResultChecker = new PreviewResultChecker(getDeviceThreadHandler(),
                new OnPreviewResultCallback(), getCameraInfo().getCameraId());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mPreviewResultChecker);
        }
        return true;
    }

    /**
     * Remove methods return false when nothing is registered, otherwise take the checker out of
     * the set and clear the field so a later set call can build a new one.
     */
    boolean removePreviewResultChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mPreviewResultChecker == null) {
                CamLog.d("already stopped!");
                return false;
            }
            mCaptureResultCheckerSet.remove(mPreviewResultChecker);
            mPreviewResultChecker = null;
            return true;
        }
    }

    boolean setFocusDistanceChecker() {
        if (mFocusDistanceChecker != null) {
            CamLog.d("already running!");
            return false;
        }
        // The checker field is tested and assigned outside the lock, and only the set insertion is
        // locked.
        mFocusDistanceChecker = new FocusDistanceChecker(getDeviceThreadHandler(), new OnFocusDistanceCallback());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mFocusDistanceChecker);
        }
        return true;
    }

    boolean removeFocusDistanceChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mFocusDistanceChecker == null) {
                CamLog.d("already stopped!");
                return false;
            }
            mCaptureResultCheckerSet.remove(mFocusDistanceChecker);
            mFocusDistanceChecker = null;
            return true;
        }
    }

    boolean setFocusMagnificationResultChecker() {
        if (mFocusMagnificationResultChecker != null) {
            CamLog.d("already running!");
            return false;
        }
        mFocusMagnificationResultChecker = new FocusMagnificationResultChecker(getDeviceThreadHandler(),
                new OnFocusMagnificationResultCallback());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mFocusMagnificationResultChecker);
        }
        return true;
    }

    boolean removeFocusMagnificationResultChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mFocusMagnificationResultChecker == null) {
                CamLog.d("already stopped!");
                return false;
            }
            mCaptureResultCheckerSet.remove(mFocusMagnificationResultChecker);
            mFocusMagnificationResultChecker = null;
            return true;
        }
    }

    boolean setAeAwbLockStateCheckerChecker() {
        if (mAeAwbLockStateListener != null) {
            CamLog.d("already running!");
            return false;
        }
        mAeAwbLockStateListener = new AeAwbLockStateChecker(getDeviceThreadHandler(),
                new OnAeAwbLockStateCallback());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mAeAwbLockStateListener);
        }
        return true;
    }

    boolean removeAeAwbLockStateCheckerChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mAeAwbLockStateListener == null) {
                CamLog.d("already stopped!");
                return false;
            }
            mCaptureResultCheckerSet.remove(mAeAwbLockStateListener);
            mAeAwbLockStateListener = null;
            return true;
        }
    }

    /**
     * The AF checker gets the session id and the AF drive mode and YUV draw flags as they stand
     * now.
     */
    boolean setAutoFocusChecker() {
        if (mAutoFocusResultChecker != null) {
            return false;
        }
        mAutoFocusResultChecker = new AutoFocusResultChecker(getDeviceThreadHandler(),
                getCameraInfo().getSessionId(), new AutoFocusResultCallback(),
                mIsAvailableResAfDriveMode, mIsYuvFrameDrawSupported);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mAutoFocusResultChecker);
        }
        return true;
    }

    boolean removeAutoFocusChecker() {
        if (mAutoFocusResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mAutoFocusResultChecker);
        }
        mAutoFocusResultChecker = null;
        return true;
    }

    /**
     * The histogram checker is built with the current camera id.
     */
    boolean setHistogramResultChecker() {
        if (mHistogramResultChecker != null) {
            return false;
        }
        mHistogramResultChecker = new HistogramResultChecker(getDeviceThreadHandler(),
                new HistogramResultCallback(), getCameraInfo().cameraId);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mHistogramResultChecker);
        }
        return true;
    }

    boolean removeHistogramResultChecker() {
        if (mHistogramResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mHistogramResultChecker);
        }
        mHistogramResultChecker = null;
        return true;
    }

    /**
     * Unlike most set methods this always replaces: an existing checker is removed and a new one
     * with a new callback registered, all under the lock, and it always returns true.
     */
    boolean setLowLightStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mLowLightStateChecker != null) {
                mCaptureResultCheckerSet.remove(mLowLightStateChecker);
            }
            mLowLightStateChecker = new LowLightStateChecker(getDeviceThreadHandler(), new LowLightStateCallback());
            mCaptureResultCheckerSet.add(mLowLightStateChecker);
        }
        return true;
    }

    boolean removeLowLightStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mLowLightStateChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mLowLightStateChecker);
            mLowLightStateChecker = null;
        }
        return true;
    }

    /**
     * Same replace-always rule as setLowLightStateChecker; a second call restarts the checker
     * instead of returning false.
     */
    boolean setFallbackStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mFallbackStateChecker != null) {
                mCaptureResultCheckerSet.remove(mFallbackStateChecker);
            }
            mFallbackStateChecker = new FallbackStateChecker(getDeviceThreadHandler(), new FallbackStateCallback());
            mCaptureResultCheckerSet.add(mFallbackStateChecker);
            return true;
        }
    }

    boolean removeFallbackStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mFallbackStateChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mFallbackStateChecker);
            mFallbackStateChecker = null;
        }
        return true;
    }

    /**
     * The snapshot token and the current availability flags are fixed into the checker at
     * creation; a new prepare with a different token requires removing the old checker first.
     */
    boolean setPrepareSnapshotChecker(String snapshotToken) {
        if (mPrepareSnapshotChecker != null) {
            return false;
        }
        mPrepareSnapshotChecker = new PrepareSnapshotChecker(getDeviceThreadHandler(),
                getCameraInfo().getSessionId(), new PreparePrepareSnapshotCallback(), snapshotToken,
                mIsAvailableResZeroShutterLag, mIsAvailableResCaptureDuration,
                mIsAvailableResCaptureBurstQuality, mIsAvailableReqSnapshotPrepare,
                mIsAvailableResAfDriveMode, mIsYuvFrameDrawSupported, mIsAvailableResPreviewLatency);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mPrepareSnapshotChecker);
        }
        return true;
    }

    boolean removePrepareSnapshotChecker() {
        if (mPrepareSnapshotChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mPrepareSnapshotChecker);
        }
        mPrepareSnapshotChecker = null;
        return true;
    }

    /**
     * Focus region checks use the same AF drive mode and YUV draw flags as the AF checker.
     */
    boolean setFocusRegionChecker() {
        if (mFocusRegionsChangedChecker != null) {
            return false;
        }
        mFocusRegionsChangedChecker = new FocusRegionChecker(getDeviceThreadHandler(),
                new FocusRegionChangedCallback(), mIsAvailableResAfDriveMode, mIsYuvFrameDrawSupported);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mFocusRegionsChangedChecker);
        }
        return true;
    }

    /**
     * The cancel checker uses the same PreparePrepareSnapshotCallback type as the prepare checker,
     * so both report through the same state machine events.
     */
    boolean setPrepareSnapshotCancelChecker(Object token) {
        if (mPrepareSnapshotCancelChecker != null) {
            CamLog.d("already running!");
            return false;
        }
        mPrepareSnapshotCancelChecker = new PrepareSnapshotCancelChecker(getDeviceThreadHandler(),
                getCameraInfo().getSessionId(), token, new PreparePrepareSnapshotCallback());

        if (CamLog.VERBOSE) {
            CamLog.d("token: " + token);
        }

        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mPrepareSnapshotCancelChecker);
            CamLog.d("mCaptureResultCheckerSet was added.");
            return true;
        }
    }

    boolean removePrepareSnapshotCancelChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mPrepareSnapshotCancelChecker == null) {
                CamLog.d("already stopped!");
                return false;
            }
            mCaptureResultCheckerSet.remove(mPrepareSnapshotCancelChecker);
            mPrepareSnapshotCancelChecker = null;
            CamLog.d("mCaptureResultCheckerSet was removed.");
            return true;
        }
    }

    boolean removeFocusRegionChecker() {
        if (mFocusRegionsChangedChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mFocusRegionsChangedChecker);
        }
        mFocusRegionsChangedChecker = null;
        return true;
    }

    /**
     * Test, creation and insertion all happen under the lock here, so two callers cannot both
     * register a checker.
     */
    boolean setPrepareBurstStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mPrepareBurstStateChecker != null) {
                return false;
            }
            mPrepareBurstStateChecker = new PrepareBurstStateChecker(getCameraInfo().getSessionId(),
                    getDeviceThreadHandler(), new PrepareBurstCallback());
            mCaptureResultCheckerSet.add(mPrepareBurstStateChecker);
            return true;
        }
    }

    boolean removePrepareBurstStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mPrepareBurstStateChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mPrepareBurstStateChecker);
            mPrepareBurstStateChecker = null;
            return true;
        }
    }

    /**
     * Normally reached from the CaptureProcessAdapter constructor for HDR bursts; the checker
     * lives until the queueing count returns to 0 with no capture left.
     */
    boolean setBurstQueueingCountChecker() {
        if (mBurstQueueingCountChecker != null) {
            return false;
        }
        mBurstQueueingCountChecker = new BurstQueueingCountChecker(getDeviceThreadHandler(),
                new BurstQueueingCountChangedCallback());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mBurstQueueingCountChecker);
        }
        return true;
    }

    boolean removeBurstQueueingCountChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mBurstQueueingCountChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mBurstQueueingCountChecker);
            mBurstQueueingCountChecker = null;
            return true;
        }
    }

    /**
     * The flag is stored in the callback and later decides which event reports the cancel.
     */
    boolean setCancelBurstStateChecker(boolean isPrepareSucceeded) {
        if (mCancelBurstStateChecker != null) {
            return false;
        }
        mCancelBurstStateChecker = new CancelBurstStateChecker(getDeviceThreadHandler(),
                getCameraInfo().getSessionId(), new CancelBurstCallback(isPrepareSucceeded));
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mCancelBurstStateChecker);
        }
        return true;
    }

    boolean removeCancelBurstStateChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mCancelBurstStateChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mCancelBurstStateChecker);
            mCancelBurstStateChecker = null;
            return true;
        }
    }

    /**
     * The pre-capture checker is tied to one snapshot request and the current vendor key flags.
     */
    boolean setPreCaptureResultChecker(SnapshotRequest snapshotRequest) {
        if (mPreCaptureResultChecker != null) {
            return false;
        }
        mPreCaptureResultChecker = new PreCaptureResultChecker(getDeviceThreadHandler(),
                getCameraInfo().getSessionId(), new PreCaptureCallback(), snapshotRequest,
                mIsAvailableResZeroShutterLag, mIsAvailableResCaptureDuration,
                mIsAvailableResPreviewLatency);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mPreCaptureResultChecker);
        }
        return true;
    }

    boolean removePreCaptureResultChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mPreCaptureResultChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mPreCaptureResultChecker);
            mPreCaptureResultChecker = null;
            return true;
        }
    }

    /**
     * Unlike other set methods an existing tracking checker is replaced, so listeners see
     * onObjectTrackingRunning(false) and then true. Results are delivered on the UI thread handler
     * rather than the device thread.
     */
    boolean setObjectTrackingResultChecker() {
        if (mObjectTrackingResultChecker != null) {
            if (CamLog.DEBUG) {
                CamLog.d("Object tracking is already running.");
            }
            removeObjectTrackingResultChecker();
        }
        mObjectTrackingResultChecker = new ObjectTrackingResultChecker(getUiThreadHandler(),
                mObjectTrackingCallback);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mObjectTrackingResultChecker);
        }
        getCameraDeviceHandlerCallback().onObjectTrackingRunning(true);
        return true;
    }

    /**
     * Every successful removal reports tracking stopped to the handler callback.
     */
    boolean removeObjectTrackingResultChecker() {
        if (mObjectTrackingResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
           mCaptureResultCheckerSet.remove(mObjectTrackingResultChecker);
        }
        mObjectTrackingResultChecker = null;
        getCameraDeviceHandlerCallback().onObjectTrackingRunning(false);
        return true;
    }

    /**
     * The new checker itself is handed to onFaceDetectionStarted, and removal reports
     * onFaceDetectionStopped, so the handler sees a matched start and stop per checker.
     */
    boolean setFaceDetectionResultChecker() {
        if (mFaceDetectionResultChecker != null) {
            return false;
        }
        mFaceDetectionResultChecker = new FaceDetectionResultChecker(
                getDeviceThreadHandler(), mOnFaceDetectionCallback, mIsYuvFrameDrawSupported);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mFaceDetectionResultChecker);
        }
        getCameraDeviceHandlerCallback().onFaceDetectionStarted(mFaceDetectionResultChecker);
        return true;
    }

    boolean removeFaceDetectionResultChecker() {
        if (mFaceDetectionResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mFaceDetectionResultChecker);
        }
        mFaceDetectionResultChecker = null;
        getCameraDeviceHandlerCallback().onFaceDetectionStopped();
        return true;
    }

    public PoseRotationResultChecker getPoseRotationResultChecker() {
        return mPoseRotationResultChecker;
    }

    /**
     * Registers the checker and raises the volatile running flag that onCaptureCompleted also
     * reads.
     */
    boolean setPoseRotationResultChecker() {
        if (mPoseRotationResultChecker != null) {
            return false;
        }
        mPoseRotationResultChecker = new PoseRotationResultChecker(
                getDeviceThreadHandler(), mOnPoseRotationCallback);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mPoseRotationResultChecker);
        }
        mIsPoseRotationRunning = true;
        return true;
    }

    boolean removePoseRotationResultChecker() {
        if (mPoseRotationResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mPoseRotationResultChecker);
        }
        // The running flag is cleared before the field so the completed-result path stops using
        // the checker.
        mIsPoseRotationRunning = false;
        mPoseRotationResultChecker = null;
        return true;
    }

    boolean setAutoFlashResultChecker() {
        if (mAutoFlashResultChecker != null) {
            return false;
        }
        mAutoFlashResultChecker = new AutoFlashResultChecker(getDeviceThreadHandler(),
                mOnAutoFlashChangedCallback);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mAutoFlashResultChecker);
            if (CamLog.DEBUG) {
                CamLog.d("add auto flash status checker.");
            }
        }
        return true;
    }

    boolean removeAutoFlashResultChecker() {
        if (mAutoFlashResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mAutoFlashResultChecker);
            if (CamLog.DEBUG) {
                CamLog.d("remove auto flash status checker.");
            }
        }
        mAutoFlashResultChecker = null;
        return true;
    }

    /**
     * The white balance checker is built with the current camera id.
     */
    boolean setCustomWbResultChecker() {
        if (mWbResultChecker != null) {
            return false;
        }
        mWbResultChecker = new WbStatusResultChecker(getDeviceThreadHandler(),
                mOnWbStatusResultChangedCallback, getCameraInfo().getCameraId());
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mWbResultChecker);
            if (CamLog.DEBUG) {
                CamLog.d("add wb status checker.");
            }
        }
        return true;
    }

    boolean removeCustomWbResultChecker() {
        if (mWbResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mWbResultChecker);
            if (CamLog.DEBUG) {
                CamLog.d("remove custom wb status checker.");
            }
        }
        mWbResultChecker = null;
        return true;
    }

    boolean setBokehResultChecker() {
        if (mBokehResultChecker != null) {
            return false;
        }

        mBokehResultChecker = new BokehResultChecker(getDeviceThreadHandler(),
                mOnBokehConditionChangedCallback, getCameraInfo().cameraId);
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.add(mBokehResultChecker);
            CamLog.d("add bokeh status checker.");
        }
        return true;
    }

    boolean removeBokehResultChecker() {
        if (mBokehResultChecker == null) {
            return false;
        }
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mBokehResultChecker);
            CamLog.d("remove bokeh status checker.");
        }
        mBokehResultChecker = null;
        return true;
    }

    /**
     * The old crop checker is taken out of the set, but the new one is only created here;
     * onCaptureCompleted inserts it on the next completed result, so it first sees results after
     * that point.
     */
    public void setCropRegionChecker(boolean isForcedUpdate) {
        synchronized (mCaptureResultCheckerLock) {
            if (mCropRegionChecker != null && mCaptureResultCheckerSet.contains(mCropRegionChecker)) {
                mCaptureResultCheckerSet.remove(mCropRegionChecker);
            }
        }
        mCropRegionChecker = new CropRegionChecker(
                getDeviceThreadHandler(), new OnCropRegionCallback(), isForcedUpdate);
    }

    /**
     * Face, tracking and pose checkers are removed through their methods so their stop
     * notifications and flags are handled; the set is then emptied except for a snapshot checker
     * still in progress, and the crop checker is dropped so onCaptureCompleted cannot put it back.
     */
    void clearResultCheckersForCameraClose() {
        removeFaceDetectionResultChecker();
        removeObjectTrackingResultChecker();
        removePoseRotationResultChecker();
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.clear();
            if (mSnapshotResultChecker != null) {
                mCaptureResultCheckerSet.add(mSnapshotResultChecker);
            }
            mCropRegionChecker = null;
        }
    }

    public CaptureResultHolder getCaptureResultHolder() {
        return mCaptureResultHolder;
    }

    void clearCaptureResultHolder() {
        mCaptureResultHolder.clear();
    }

    void cancelCaptureRequest() {
        // Aborting happens on the device thread; from another thread it is only queued, so the
        // snapshot checker below may be removed before the adapters are aborted.
        runOnDeviceThread(new Runnable() {
            @Override
            public void run() {
                // Adapters are polled oldest first; each abort closes its queued images and marks
                // it so later shutter callbacks are ignored.
                CaptureProcessAdapter captureProcess = mCaptureProcessQueue.poll();
                while (captureProcess != null) {
                    captureProcess.abort();
                    captureProcess = mCaptureProcessQueue.poll();
                }
            }
        });
        // The snapshot checker is dropped right away on the calling thread so no further shutter
        // callbacks reach the aborted adapters.
        synchronized (mCaptureResultCheckerLock) {
            mCaptureResultCheckerSet.remove(mSnapshotResultChecker);
            mSnapshotResultChecker = null;
        }
        getCameraDeviceHandlerCallback().onCancelCaptureRequest();
    }

    IDeviceStateMachineCallback getCameraDeviceHandlerCallback() {
        return mCameraDeviceHandlerCallback;
    }

    DeviceStateMachine.IDeviceStateMachineLifeCycle getIDeviceStateMachineLifeCycle() {
        return mLifeCycleCallback;
    }

    CameraStateCallback getCameraStateCallback() {
        return mCameraStateCallback;
    }

    ConfigStateCallback getConfigStateCallback() {
        return mConfigStateCallback;
    }

    CaptureSessionCallback getCaptureSessionCallback() {
        // Returns a new callback each time because its notification flags are one-shot and are
        // cleared on first use.
        return new CaptureSessionCallback(true);
    }

    CameraCaptureSession.CaptureCallback getCaptureSessionCallback(
            boolean isPreviewStartNotificationRequired,
            boolean isRecordStartNotificationRequired,
            boolean isCaptureResultNotificationRequired,
            FramedropProfiler profiler) {
        // Builds a callback whose one-shot flags and optional frame drop profiler are chosen by
        // the caller.
        return new DeviceStateContext.CaptureSessionCallback(
                isPreviewStartNotificationRequired,
                isRecordStartNotificationRequired,
                isCaptureResultNotificationRequired,
                profiler);
    }

    /**
     * Reports device lifecycle: open stores the device and raises EVENT_ON_CAMERA_DEVICE_OPENED,
     * disconnect and error set the matching error flags, and close raises
     * EVENT_ON_CAMERA_DEVICE_CLOSED except during a lens switch.
     */
    class CameraStateCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(CameraDevice camera) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked sessionId:" + mCameraDeviceInfo.getSessionId());
            }
            PerfLog.ON_OPENED.begin();
            // Stored before the event so state handlers can already build requests through
            // getCameraInfo().
            mCameraDeviceInfo.device = camera;

            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onOpened [IN]");
            }
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAMERA_DEVICE_OPENED);
            PerfLog.ON_OPENED.end();
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onOpened [OUT]");
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            CamLog.e("CameraStateCallback.onDisconnected() : SessionID = " + mCameraDeviceInfo.getSessionId());
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onDisconnected [IN]");
            }
            // The eviction flag is set on the callback thread right away, while the queue check
            // waits for the device thread because the capture queue belongs to it.
            mCameraErrorStatus.setCameraEvicted();
            runOnDeviceThread(new Runnable() {
                @Override
                public void run() {
                    boolean isBurst = false;
                    if (!mCaptureProcessQueue.isEmpty()) {
                        // Only the newest adapter is checked; if it is a burst, an EVENT_ERROR
                        // with ERROR_CAMERA_SERVICE is raised, and the handler callback is told
                        // about the disconnect in every case along with that burst flag.
                        isBurst = mCaptureProcessQueue.peekLast().mSnapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST;
                        if (isBurst) {
                            String message = "onDisconnected is called. Error:"
                                    + CameraStateCallback.ERROR_CAMERA_SERVICE + " (CameraStateCallback.ERROR_CAMERA_SERVICE)."
                                    + " SessionID = " + mCameraDeviceInfo.getSessionId();
                            mDeviceStateMachine.sendEvent(
                                    DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR, message, CameraStateCallback.ERROR_CAMERA_SERVICE);
                        }
                    }
                    getCameraDeviceHandlerCallback().onDisconnected(mCameraDeviceInfo.getSessionId(), isBurst);
                }
            });
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onDisconnected [OUT]");
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onError [IN]");
            }
            String message;
            // The switch only builds the log text; every branch ends in the same EVENT_ERROR
            // carrying the raw error code.
            switch (error) {
                case CameraStateCallback.ERROR_CAMERA_DEVICE:
                    message = "onError is called. Error:" + error + " " + "(CameraStateCallback.ERROR_CAMERA_DEVICE)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
                case CameraStateCallback.ERROR_CAMERA_SERVICE:
                    message = "onError is called. Error:" + error + " " + "(CameraStateCallback.ERROR_CAMERA_SERVICE)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
                case CameraStateCallback.ERROR_CAMERA_DISABLED:
                    message = "onError is called. Error:" + error + " " + "(CameraStateCallback.ERROR_CAMERA_DISABLED)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
                case CameraStateCallback.ERROR_CAMERA_IN_USE:
                    message = "onError is called. Error:" + error + " " + "(CameraStateCallback.ERROR_CAMERA_IN_USE)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
                case CameraStateCallback.ERROR_MAX_CAMERAS_IN_USE:
                    message = "onError is called. Error:" + error + " " + "(CameraStateCallback.ERROR_MAX_CAMERAS_IN_USE)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
                default:
                    message = "onError is called. Error:" + error + " " + "(UNKNOWN)."
                            + " SessionID = " + mCameraDeviceInfo.getSessionId();
                    break;
            }
            // The error flag is set before the event so handlers of EVENT_ERROR already see
            // isErrorCaused return true.
            mCameraErrorStatus.setCameraError();
            mDeviceStateMachine.sendEvent(
                    DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR, message, error);
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onError [OUT]");
            }
        }

        @Override
        public void onClosed(CameraDevice camera) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked sessionId:" + mCameraDeviceInfo.getSessionId());
            }
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onClosed [IN]");
            }
            // During a lens switch the close is expected, so no closed event is raised for the old
            // device.
            if(isSwitchLensDuringStreaming()) {
                if (CamLog.DEBUG) {
                    CamLog.d("CameraDevice#onClosed without callback [OUT]");
                }
                return;
            }
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAMERA_DEVICE_CLOSED,
                    mCameraDeviceInfo.getSessionId());
            if (CamLog.DEBUG) {
                CamLog.d("CameraDevice#onClosed [OUT]");
            }
        }
    }

    /**
     * Reports session configuration to the state machine; success and failure use the same event
     * and differ only in whether a session is passed.
     */
    class ConfigStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onConfigured [IN]");
            }
            PerfLog.ON_CONFIGURED.begin();
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_CONFIGURED,
                            session);
            PerfLog.ON_CONFIGURED.end();
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onConfigured [OUT]");
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onConfigureFailed [IN]");
            }
            // The single null extra is what tells the state machine that configuration failed.
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_CONFIGURED,
                    new Object[]{null});
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onConfigureFailed [OUT]");
            }
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onClosed [IN]");
            }
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onClosed [OUT]");
            }
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onReady [IN]");
            }
            // onReady raises an event only while the session info holds a session, so readiness
            // reported after the session is cleared is ignored.
            CaptureSessionInfo info = getCaptureSessionInfo();
            if (info != null && info.captureSession != null) {
                mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_READY);
            }
            if (CamLog.DEBUG) {
                CamLog.d("CameraCaptureSession#onReady [OUT]");
            }
        }
    }

    /**
     * Capture callback that fans each stage of every capture out to the registered checkers; its
     * three notification flags each fire once and then clear themselves.
     */
    class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
        private boolean mIsPreviewStartNotificationRequired;
        private boolean mIsRecordStartNotificationRequired;
        private boolean mIsCaptureResultNotificationRequired;
        private FramedropProfiler mProfiler;

        private CaptureSessionCallback() {
            this(false);
        }

        private CaptureSessionCallback(boolean isPreviewStartNotificationRequired) {
            this(isPreviewStartNotificationRequired, false);
        }

        private CaptureSessionCallback(boolean isPreviewStartNotificationRequired,
                                       boolean isRecordStartNotificationRequired) {
            this(isPreviewStartNotificationRequired, isRecordStartNotificationRequired, false, null);
        }

        private CaptureSessionCallback(boolean isPreviewStartNotificationRequired,
                                       boolean isRecordStartNotificationRequired,
                                       boolean isCaptureResultNotificationRequired,
                                       FramedropProfiler profiler) {
            mIsPreviewStartNotificationRequired = isPreviewStartNotificationRequired;
            mIsRecordStartNotificationRequired = isRecordStartNotificationRequired;
            mIsCaptureResultNotificationRequired = isCaptureResultNotificationRequired;
            mProfiler = profiler;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, final CaptureRequest request,
                                     final long timestamp, final long frameNumber) {
            synchronized (mCaptureResultCheckerLock) {
                // Every checker sees the start of every capture, including captures whose
                // completion is later dropped.
                for (CaptureResultCheckerBase checker : mCaptureResultCheckerSet) {
                    checker.checkOnStarted(request);
                }
            }
            if (mIsRecordStartNotificationRequired) {
                // Cleared first so the capture-started event and callback happen only for the
                // first started capture of this callback.
                mIsRecordStartNotificationRequired = false;
                mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_STARTED);
                getCameraDeviceHandlerCallback().onCaptureStarted(mCameraDeviceInfo.getSessionId(),
                        session, request, timestamp, frameNumber);
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                                        CaptureResult partialResult) {
            synchronized (mCaptureResultCheckerLock) {
                for (CaptureResultCheckerBase checker : mCaptureResultCheckerSet) {
                    checker.checkOnPartial(request, partialResult);
                }
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, final CaptureRequest request,
                                       final TotalCaptureResult result) {
            // Completed results are ignored while no session is stored, so results arriving after
            // clearCaptureSessionInfo reach neither the holder nor the checkers.
            if (getCaptureSessionInfo() != null && getCaptureSessionInfo().captureSession != null) {
                if (mIsPreviewStartNotificationRequired) {
                    PerfLog.START_PREVIEW.transit();
                    mIsPreviewStartNotificationRequired = false;
                    // Outside a lens switch the first completed result tells the handler the
                    // preview has started; during a switch it moves the state machine on to
                    // prepare recording instead.
                    if(isSwitchLensDuringStreaming() == false) {
                        getCameraDeviceHandlerCallback().onPreviewStarted(mCameraDeviceInfo.getSessionId());
                    } else {
                        mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_RECORDING);
                    }
                }

                if (mIsCaptureResultNotificationRequired) {
                    // The vendor state is read from every completed result until it equals 2; then
                    // the flag clears and EVENT_ON_CAPTURE_COMPLETED is sent once with that
                    // result.
                    final int state = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_STATE);
                    if (state == 2) {
                        mIsCaptureResultNotificationRequired = false;
                        mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_COMPLETED, result);
                    }
                }

                if (mProfiler != null) {
                    // The profiler receives the sensor timestamp of each completed result.
                    mProfiler.add(result.get(CaptureResult.SENSOR_TIMESTAMP));
                }

                synchronized (mCaptureResultCheckerLock) {
                    // A crop checker created by setCropRegionChecker joins the set here, on the
                    // first completed result after it was created.
                    if (mCropRegionChecker != null && !mCaptureResultCheckerSet.contains(mCropRegionChecker)) {
                        mCaptureResultCheckerSet.add(mCropRegionChecker);
                    }
                }

                // The result goes into the holder before the checkers run, so each checker reads
                // it as the latest entry.
                mCaptureResultHolder.add(result);
                if (CamLog.VERBOSE && mCaptureResultHolder != null) {
                    mCaptureResultHolder.dumpLatest();
                }
                synchronized (mCaptureResultCheckerLock) {
                    for (CaptureResultCheckerBase checker : mCaptureResultCheckerSet) {
                        checker.checkOnCompleted(request, mCaptureResultHolder);
                    }
                }
                synchronized (mCaptureResultCheckerLock) {
                    // The pose checker is given the holder again here with a null request while
                    // the running flag is set.
                    if (isPoseRotationRunning()) {
                        mPoseRotationResultChecker.checkOnCompleted(null, mCaptureResultHolder);
                    }
                }
                // The handler callback gets every result that passed the session check, after all
                // checkers have run.
                getCameraDeviceHandlerCallback().onCaptureCompleted(
                        mCameraDeviceInfo.getSessionId(), session, request, result);
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                    CaptureFailure failure) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked sessionId:" + mCameraDeviceInfo.getSessionId() + " captureSession:"
                        + session.hashCode() + " reason:"
                        + failure.getReason());
            }
            synchronized (mCaptureResultCheckerLock) {
                for (CaptureResultCheckerBase checker : mCaptureResultCheckerSet) {
                    checker.checkOnFailed(request, failure);
                }
            }
            // The request tag decides the extra action: a shutter-callback tag means a snapshot
            // failed, and a YUV listener tag drops the matching pending listeners so they do not
            // wait for a frame that will not come.
            Object tag = request.getTag();
            if (tag instanceof CaptureResultNotifier.ShutterStateCallback) {
                getCameraDeviceHandlerCallback().onSnapshotRequestFailed();
            } else if (tag instanceof CaptureSessionInfo.YuvThumbnailImageAvailableListener) {
                mCaptureSessionInfo.releaseYuvThumbnailImageAvailableListener();
            } else if (tag instanceof CaptureSessionInfo.YuvHistogramImageAvailableListener) {
                mCaptureSessionInfo.releaseYuvHistogramImageAvailableListener();
            }
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request,
                                        Surface target, long frameNumber) {
            synchronized (mCaptureResultCheckerLock) {
                for (CaptureResultCheckerBase checker : mCaptureResultCheckerSet) {
                    checker.checkOnBufferLost(request, target, frameNumber);
                }
            }
        }
    }

    /**
     * onSnapshotRequestDone is reported only when the adapter is newly queued, so a repeated start
     * for the same adapter is silently ignored.
     */
    void onCaptureProcessStart(final int captureId, final CaptureProcessAdapter processAdapter, final int burstType) {
        runOnDeviceThread(new Runnable() {
            @Override
            public void run() {
                // CaptureProcessのadapterがqueueの中にない場合だけ追加する
                // 残っている場合は以前の処理が終了していないのでaddしない
                if (!mCaptureProcessQueue.contains(processAdapter)) {
                    mCaptureProcessQueue.add(processAdapter);
                    processAdapter.onCaptureProcessStarted(captureId);
                }
            }
        });
    }

    /**
     * Removal is done on the device thread like every other queue change, so when called from
     * elsewhere the adapter stays visible until the posted task runs.
     */
    private void onCaptureProcessFinished(final CaptureProcessAdapter processAdapter) {
        runOnDeviceThread(new Runnable() {
            @Override
            public void run() {
                mCaptureProcessQueue.remove(processAdapter);
            }
        });
    }

    /**
     * Besides removing the snapshot checker this also clears the prepare-burst checker field;
     * returns false if there is no snapshot checker.
     */
    boolean removeSnapshotResultChecker() {
        synchronized (mCaptureResultCheckerLock) {
            if (mSnapshotResultChecker == null) {
                return false;
            }
            mCaptureResultCheckerSet.remove(mSnapshotResultChecker);
            mPrepareBurstStateChecker = null;
            mSnapshotResultChecker = null;
            return true;
        }
    }

    /**
     * One adapter per snapshot request. Shutter callbacks queue one metadata entry per frame,
     * image listeners queue JPEG and RAW images, and check pairs the oldest metadata with the
     * images that the photo format needs and posts them for conversion.
     */
    class CaptureProcessAdapter implements CaptureResultNotifier.ShutterStateCallback {

        private final SnapshotRequest mSnapshotRequest;
        /**
         * Images waiting for their metadata; they stay open until converted or until abort closes
         * them.
         */
        private final Deque<Image> mJpegImageQueue = new LinkedList<Image>();
        private final Deque<Image> mRawImageQueue = new LinkedList<Image>();
        private final Deque<SnapshotMetaInfo> mMetaQueue = new LinkedList<>();
        private boolean mIsAborted = false;
        private CameraCharacteristics mCharacteristics = null;
        /**
         * The most recent metadata entry; onShutterProcessFinish marks it as the final one.
         */
        private SnapshotMetaInfo mLastMetaInfo;

        CaptureProcessAdapter(SnapshotRequest snapshotRequest, boolean isTemplateCapture) {
            mSnapshotRequest = snapshotRequest;
            boolean isBurst = (mSnapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST);
            // Progress frames are shown only for non-burst captures and only when the vendor
            // progress key is available.
            boolean isShowShutterProgressFrame = isBurst ? false : mIsAvailableResFrameCaptureProgress;
            synchronized (mCaptureResultCheckerLock) {
                // Creating an adapter makes a new SnapshotResultChecker the current one and
                // registers it, so the adapter should be created just before its capture is
                // submitted.
                mSnapshotResultChecker = new SnapshotResultChecker(getDeviceThreadHandler(),
                        snapshotRequest.captureNum, isShowShutterProgressFrame, isTemplateCapture, isBurst);
                mCaptureResultCheckerSet.add(mSnapshotResultChecker);
            }
            // The queueing count checker is added only for HDR bursts on cameras that report the
            // count.
            if (snapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST
                    && snapshotRequest.burstType == DriveMode.BurstType.HDR
                    && mIsAvailableBurstQueueingCount) {
                setBurstQueueingCountChecker();
            }
            try {
                // Characteristics of the lens camera id are kept for DNG creation; on
                // CameraAccessException they stay null.
                mCharacteristics = mCameraManager
                        .getCameraCharacteristics(getCameraInfo().getCameraId().getCameraInfo().getLensCameraId());
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        public SnapshotRequest getSnapshotRequest() {
            return mSnapshotRequest;
        }

        @Override
        public void onShutterProcessStart() {
            // After abort every shutter callback is ignored so a cancelled capture raises no more
            // events.
            if (mIsAborted) {
                CamLog.d("CaptureProcessAdapter is aborted. So, ignore ShutterProcess.");
                return;
            }
            if (CamLog.DEBUG) {
                CamLog.d("CaptureProcessAdapter.onShutterProcessStart captureNum: "
                        + mSnapshotRequest.captureNum);
            }
            PerfLog.ON_SHUTTER_PROGRESS_START.transit();
            getCameraDeviceHandlerCallback().onShutterStart(mSnapshotRequest);
        }

        @Override
        public void onShutterProcessing(int captureId, int index, boolean isLockSuccessful,
                                        TotalCaptureResult result) {
            if (mIsAborted) {
                CamLog.d("CaptureProcessAdapter is aborted. So, ignore ShutterProcess.");
                return;
            }
            if (CamLog.DEBUG) {
                CamLog.d("CaptureProcessAdapter.onShutterProcessing index: " + index);
            }
            CaptureResult captureResult = null;
            String lensCameraId = getCameraInfo().getCameraId().getCameraInfo().getLensCameraId();
            // When the total result has a physical result for the lens camera id, that one is
            // used; otherwise the logical result is taken.
            if (result.getPhysicalCameraTotalResults().containsKey(lensCameraId)) {
                captureResult = result.getPhysicalCameraTotalResults().get(lensCameraId);
            } else {
                captureResult = result;
            }
            if (captureResult == null) {
                throw new IllegalStateException("No TotalCaptureResult for captureId: " + captureId);
            }

            // index becomes the entry's progress value and mLastMetaInfo always points at the
            // newest entry.
            SnapshotMetaInfo meta = new SnapshotMetaInfo(mSnapshotRequest, index, isLockSuccessful, captureResult);
            mMetaQueue.add(meta);
            mLastMetaInfo = meta;
            // For bursts each frame reports progress at once, and check runs in case that frame's
            // image is already waiting.
            if (meta.isBurst()) {
                getCameraDeviceHandlerCallback().onShutterProgress(captureId,
                        meta.snapshotRequest.captureNum, meta.progress, meta.isAfSuccess, meta.snapshotRequest);
                check();
            }
        }

        @Override
        public void onShutterProcessFinish(int captureId, int captureNum) {
            if (mIsAborted) {
                CamLog.d("CaptureProcessAdapter is aborted. So, ignore ShutterProcess.");
                return;
            }
            if (CamLog.DEBUG) {
                CamLog.d("CaptureProcessAdapter.onShutterProcessFinish captureNum: "
                        + captureNum);
            }
            PerfLog.ON_SHUTTER_PROGRESS_FINISH.transit();
            // No metadata means no frame was processed, so the snapshot checker is dropped and the
            // adapter leaves the queue with no exposure event.
            if (mLastMetaInfo == null) {
                removeSnapshotResultChecker();
                onCaptureProcessFinished(this);
                return;
            }
            // endOfCapture always marks the last entry final and returns whether the count reached
            // the request; e.g. a burst asking for 10 that stops at 6 gives false, so the handler
            // hears a burst cancel with 6.
            boolean isFinal = mLastMetaInfo.endOfCapture(captureNum);
            if (mLastMetaInfo.isBurst() && !isFinal) {
                getCameraDeviceHandlerCallback().onShutterBurstCancel(captureId, captureNum,
                        mLastMetaInfo.progress, mLastMetaInfo.isAfSuccess, mLastMetaInfo.snapshotRequest);
            }
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_EXPOSURE_DONE,
                    captureId, captureNum, mLastMetaInfo.isAfSuccess, mSnapshotRequest);
            // check runs before the empty test so a final entry whose image is already queued is
            // posted now.
            check();
            if (mMetaQueue.isEmpty()) {
                onCaptureProcessFinished(this);
            }
        }

        @Override
        public void onShutterProcessFail(int captureId) {
            // On failure the checker goes and the adapter leaves the queue before the state
            // machine hears about it.
            synchronized (mCaptureResultCheckerLock) {
                mCaptureResultCheckerSet.remove(mSnapshotResultChecker);
                mSnapshotResultChecker = null;
            }
            onCaptureProcessFinished(this);
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_SHUTTER_PROCESS_FAIL,
                    mSnapshotRequest);
        }

        @Override
        public void onBurstShutterDone() {
            getCameraDeviceHandlerCallback().onBurstShutterDone();
        }

        private void onCaptureProcessStarted(int captureId) {
            mCameraDeviceHandlerCallback.onSnapshotRequestDone(captureId, mSnapshotRequest);
        }

        /**
         * Images are sorted by format and any other format is not queued; check then tries to pair
         * them with metadata.
         */
        private void onImageAvailable(Image image) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureProcessAdapter.onImageAvailable");
            }
            if (image.getFormat() == ImageFormat.JPEG) {
                mJpegImageQueue.add(image);
            }
            if (image.getFormat() == ImageFormat.RAW_SENSOR) {
                mRawImageQueue.add(image);
            }
            check();
        }

        /**
         * Pairs metadata with images. Nothing happens until at least one image and one metadata
         * entry are queued.
         */
        private void check() {
            if (mJpegImageQueue.isEmpty() && mRawImageQueue.isEmpty()) {
                return;
            }

            if (mMetaQueue.isEmpty()) {
                return;
            }

            boolean isBurst = mMetaQueue.getFirst().isBurst();
            boolean ready = false;
            boolean finish = false;
            if (isBurst) {
                // A burst entry is released only once a later entry exists or it is marked final,
                // because the final flag is set later on mLastMetaInfo; e.g. with entries m1, m2
                // queued, m1 is ready while m2 waits until it is marked final.
                if (mMetaQueue.size() > 1 || mMetaQueue.getFirst().isFinal) {
                    ready = true;
                }
                if (mMetaQueue.getFirst().isFinal) {
                    finish = true;
                }
            } else {
                // A single shot has one entry, so it is always ready and also ends the adapter.
                ready = true;
                finish = true;
            }

            if (!ready) {
                return;
            }

            List<Image> imageList = new ArrayList<>();
            SnapshotMetaInfo meta = null;
            // RAW_JPEG needs both images and lists RAW first then JPEG; RAW needs only a RAW image
            // and any other format needs only a JPEG. Metadata is taken only when the needed
            // images are present.
            if (mSnapshotRequest.photoFormat == PhotoFormat.RAW_JPEG) {
                if (!mJpegImageQueue.isEmpty() && !mRawImageQueue.isEmpty()) {
                    imageList.add(mRawImageQueue.poll());
                    imageList.add(mJpegImageQueue.poll());
                    meta = mMetaQueue.poll();
                }
            } else if (mSnapshotRequest.photoFormat == PhotoFormat.RAW) {
                if (!mRawImageQueue.isEmpty()) {
                    imageList.add(mRawImageQueue.poll());
                    meta = mMetaQueue.poll();
                }
            } else {
                if (!mJpegImageQueue.isEmpty()) {
                    imageList.add(mJpegImageQueue.poll());
                    meta = mMetaQueue.poll();
                }
            }

            // Conversion runs on the source adapter thread; when finish is set the adapter then
            // leaves the capture queue.
            if (meta != null && mSourceAdapterHandler != null) {
                mSourceAdapterHandler.post(
                        new ImageConvertTask(imageList, meta, mCharacteristics));
                if (finish) {
                    onCaptureProcessFinished(this);
                }
            }
        }

        /**
         * Hands the shutdown to the snapshot checker with this adapter as the callback; with no
         * metadata pending the adapter leaves the queue at once.
         */
        public void shutdown() {
            synchronized (mCaptureResultCheckerLock) {
                if (mSnapshotResultChecker != null) {
                    mSnapshotResultChecker.shutdown(this);
                    if (mMetaQueue.isEmpty()) {
                        onCaptureProcessFinished(this);
                    }
                }
            }
            // Only the first shutdown of a non-NORMAL burst records the time; later shutdowns keep
            // it until the queueing count callback resets it to 0.
            if (mFirstBurstShutdownTime == 0 && mSnapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST
                    && mSnapshotRequest.burstType != DriveMode.BurstType.NORMAL) {
                mFirstBurstShutdownTime = System.currentTimeMillis();
            }
        }

        /**
         * Closes every queued image so the readers get their buffers back, drops pending metadata,
         * and sets the flag that makes later shutter callbacks return early.
         */
        public void abort() {
            mIsAborted = true;
            Image image = mJpegImageQueue.poll();
            while (image != null) {
                image.close();
                image = mJpegImageQueue.poll();
            }
            image = mRawImageQueue.poll();
            while (image != null) {
                image.close();
                image = mRawImageQueue.poll();
            }
            mMetaQueue.clear();
        }

        /**
         * Per-frame data from a shutter callback; progress holds the frame index and isFinal is
         * set only by endOfCapture.
         */
        private class SnapshotMetaInfo {
            SnapshotRequest snapshotRequest;
            int progress;
            boolean isAfSuccess;
            CaptureResult captureResult;
            boolean isFinal;

            SnapshotMetaInfo(SnapshotRequest snapshotRequest, int progress, boolean isAfSuccess, CaptureResult captureResult) {
                this.snapshotRequest = snapshotRequest;
                this.progress = progress;
                this.isAfSuccess = isAfSuccess;
                this.captureResult = captureResult;
            }


            /**
             * True only for requests whose file type is BURST.
             */
            boolean isBurst() {
                if (snapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST) {
                    return true;
                }
                return false;
            }

            boolean endOfCapture(int captureNum) {
                isFinal = true;
                return snapshotRequest.captureNum == captureNum;
            }
        }

        /**
         * Runs on the source adapter thread; turns RAW images into DNG bytes and wraps JPEG
         * planes, then sends all of them in one EVENT_ON_TAKE_PICTURE_DONE.
         */
        private class ImageConvertTask implements Runnable {
            private List<Image> mImageList;
            private SnapshotMetaInfo mMetaInfo;
            private CameraCharacteristics mCameraCharacteristics;
            private String mDateTime;
            private String mSubSecTime;

            ImageConvertTask(List<Image> imageList, SnapshotMetaInfo meta, CameraCharacteristics characteristics) {
                mImageList = imageList;
                mMetaInfo = meta;
                mCameraCharacteristics = characteristics;
            }

            @Override
            public void run() {
                List<CameraDeviceHandler.ImageDataInfo> imageData = new ArrayList<CameraDeviceHandler.ImageDataInfo>();
                for (Image image : mImageList) {
                    if (image.getFormat() == ImageFormat.RAW_SENSOR) {
                        // With RAW and JPEG together the capture date and sub-second time are read
                        // from the JPEG EXIF and written into the DNG, so both files carry the
                        // same time.
                        if (mImageList.size() > 1) {
                            for (Image jpgImage : mImageList) {
                                if (jpgImage.getFormat() == ImageFormat.JPEG) {
                                    getTimestamps(jpgImage);
                                    break;
                                }
                            }
                        }
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        long tStart = SystemClock.elapsedRealtime();
                        // The DNG is built from the stored lens characteristics and this frame's
                        // capture result.
                        DngCreator dngCreator = new DngCreator(mCameraCharacteristics, mMetaInfo.captureResult,
                                mDateTime, mSubSecTime);
                        long tDngCreator = SystemClock.elapsedRealtime();
                        int orientation = mMetaInfo.snapshotRequest.orientation;
                        dngCreator.setOrientation(ExifOption.getExifOrientation(orientation));
                        // GPS location is copied into the DNG only when the capture result carries
                        // one.
                        Location location = mMetaInfo.captureResult.get(CaptureResult.JPEG_GPS_LOCATION);
                        if (location != null) {
                            dngCreator.setLocation(location);
                        }
                        long tWriteImage = 0;
                        long tByteBufferWrap = 0;
                        int dngSize = 0;
                        try {
                            dngCreator.writeImage(outputStream, image);
                            tWriteImage = SystemClock.elapsedRealtime();
                            // The DNG bytes are copied out of the stream into a heap buffer whose
                            // limit gives the logged size.
                            ByteBuffer buffer = ByteBuffer.wrap(outputStream.toByteArray());
                            tByteBufferWrap = SystemClock.elapsedRealtime();
                            dngSize = buffer.limit();
                            imageData.add(new CameraDeviceHandler.ImageDataInfo(null, buffer, ImageFormat.RAW_SENSOR));
                        } catch (IOException e) {
                            CamLog.e("Cannot convert raw image to ByteBuffer because of IOException.", e);
                        } catch (OutOfMemoryError e) {
                            CamLog.e("Cannot convert raw image to ByteBuffer because of OutOfMemoryError.",e);
                            getCameraDeviceHandlerCallback().onError(mCameraDeviceInfo.getSessionId(), 4);
                        } finally {
                            // The RAW image and the creator are closed whether or not writing
                            // worked, since the DNG bytes no longer need the reader buffer.
                            image.close();
                            dngCreator.close();
                            CamLog.d("ImageConvert Performance: DngCreator create: " + (tDngCreator - tStart) + ", writeImage: "
                                    + (tWriteImage - tStart) + ", ByteBuffer wrap: " + (tByteBufferWrap - tStart) + ", ByteBuffer size: "
                                    + dngSize);
                        }
                    } else {
                        // The JPEG image is not closed here; it travels with its plane buffer in
                        // ImageDataInfo, so it stays open for the event receiver.
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        imageData.add(new CameraDeviceHandler.ImageDataInfo(image, buffer, ImageFormat.JPEG));
                    }
                }
                // No event is sent when nothing could be converted.
                if (!imageData.isEmpty()) {
                    mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent
                                    .EVENT_ON_TAKE_PICTURE_DONE,
                            imageData, mMetaInfo.snapshotRequest);
                }
            }

            /**
             * Reads the original date and sub-second EXIF tags from the JPEG; on IOException they
             * stay null and the DNG is written without them.
             */
            private void getTimestamps(Image image) {
                long tStart = SystemClock.elapsedRealtime();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();

                ByteBufferInputStream inputStream = new ByteBufferInputStream(buffer);
                long tInputStream = SystemClock.elapsedRealtime();
                long tExif = 0;
                try {

                    ExifInterface exif = new ExifInterface(inputStream);
                    tExif = SystemClock.elapsedRealtime();
                    mDateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                    mSubSecTime = exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Rewinding in finally leaves the JPEG buffer at position 0 for the later pass
                    // that wraps it.
                    buffer.rewind();
                }
                long tEnd = SystemClock.elapsedRealtime();
                CamLog.d((tInputStream - tStart) + "," + (tExif - tStart) + "," + (tEnd - tStart));
            }
        }
    }

    /**
     * Converts a YUV_420_888 image into NV21 bytes in output, which must hold width*height*3/2
     * bytes; e.g. 1920x1080 needs 3,110,400. Returns null when the image does not have three
     * planes or has an odd width or height, and the Rect covers the whole frame.
     */
    private static Pair<ByteBuffer, Rect> acquireYuvByteBuffer(Image image, byte[] output) {
        Image.Plane[] planes = image.getPlanes();
        if (planes == null || planes.length != 3) {
            CamLog.w("YUV_420_888 image is invalid. Planes are invalid.");
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        if (width % 2 != 0 || height % 2 != 0) {
            CamLog.w("YUV_420_888 image is invalid. Width(" + width + ") or/are Height(" + height + ") is/are invalid.");
            return null;
        }

        Image.Plane planeY = planes[0];
        Image.Plane planeU = planes[1];
        Image.Plane planeV = planes[2];
        ImageConverter.convertFromYuv420_888ToNv21(output, width, height
                , planeY.getBuffer(), planeY.getRowStride(), planeY.getPixelStride()
                , planeU.getBuffer(), planeU.getRowStride(), planeU.getPixelStride()
                , planeV.getBuffer(), planeV.getRowStride(), planeV.getPixelStride());

        ByteBuffer buffer = ByteBuffer.wrap(output);
        buffer.rewind();
        return new Pair<ByteBuffer, Rect>(buffer, new Rect(0, 0, width, height));
    }


    /**
     * Per-session resources: the session itself, the JPEG, RAW and YUV readers with backup slots,
     * and the listeners that consume YUV frames. Backup slots let a reader outlive its replacement
     * until releaseBackup closes it.
     */
    class CaptureSessionInfo {
        CameraCaptureSession captureSession = null;
        CameraCaptureSession pastCaptureSession = null;
        OutputConfiguration outputConfiguration;
        ImageReader jpegCaptureImageReader;
        ImageReader pastJpegCaptureImageReader;
        ImageReader rawCaptureImageReader;
        ImageReader pastRawCaptureImageReader;
        ImageReader yuvImageReader;
        ImageReader pastYuvImageReader;
        PreviewFrameReceiver previewFrameReceiver;
        PreviewFrameProvider previewFrameProvider;
        /**
         * One-shot queue: OnYuvImageAvailableListener takes every listener out for each frame, so
         * a listener that wants another frame must be added again.
         */
        Deque<YuvImageAvailableListener> mYuvListenerQueue = new LinkedList<>();
        private final Object mYuvListenerLock = new Object();
        private final Object mPreviewFrameProviderLock = new Object();
        /**
         * Single histogram listener instance, so releaseYuvHistogramImageAvailableListener can
         * find it by type and getHistogramImageAvailableListener always returns the same one.
         */
        private YuvHistogramImageAvailableListener mYuvHistogramImageAvailableListener = new YuvHistogramImageAvailableListener();

        void createOutputConfiguration(Surface surface) {
            outputConfiguration = new OutputConfiguration(surface);
        }

        void createOutputConfiguration(Size size) {
            outputConfiguration = new OutputConfiguration(size, SurfaceHolder.class);
        }

        /**
         * Replaces both receiver and provider, so any request registered with the old receiver is
         * dropped.
         */
        void preparePreviewFrameListener() {
            previewFrameReceiver = new PreviewFrameReceiver();
            previewFrameProvider = new PreviewFrameProviderImpl();
        }

        void releasePreviewFrameListener() {
            synchronized (mPreviewFrameProviderLock) {
                if (previewFrameProvider != null) {
                    if (previewFrameReceiver != null) {
                        // Clearing the request first removes a preview callback still pending on
                        // its handler.
                        previewFrameReceiver.registerRequest(null);
                    }
                    previewFrameReceiver = null;
                    previewFrameProvider = null;
                }
            }
        }

        /**
         * Builds or reuses the capture readers for the given size. A reader whose size differs is
         * released first, and since the release methods quit the source adapter thread, a new one
         * is started at the end.
         */
        void prepareCaptureImageReader(final int width, final int height, boolean isRawCapture) {
            if (rawCaptureImageReader != null) {
                if (rawCaptureImageReader.getWidth() != width || rawCaptureImageReader.getHeight() != height) {
                    releaseRawCaptureImageReader();
                }
            }
            // A RAW reader is made only when the platform supports RAW, RAW is asked for, and none
            // exists yet.
            if (PlatformCapability.isRawCaptureSupported(getCameraInfo().cameraId)
                    && isRawCapture && rawCaptureImageReader == null) {
                List<Rect> supportedSizes = PlatformCapability.getSupportedRawPictureSizes(getCameraInfo().cameraId);
                Rect candidate = null;
                for (Rect candidateItem : supportedSizes) {
                    // Picks the widest supported RAW size whose aspect ratio equals the requested
                    // one; e.g. matches 3000 and 4000 wide leave the 4000-wide size.
                    if (AspectRatio.getAspectRatio(candidateItem.width(), candidateItem.height()) == AspectRatio.getAspectRatio(width, height)) {
                        if (candidate == null || candidateItem.width() > candidate.width()) {
                            candidate = candidateItem;
                        }
                    }
                }
                if (candidate == null) {
                    // Fall back to the largest 4:3 size.
                    for (Rect candidateItem : supportedSizes) {
                        if (AspectRatio.FOUR_TO_THREE == AspectRatio.getAspectRatio(candidateItem.width(), candidateItem.height())) {
                            if (candidate == null || candidateItem.width() > candidate.width()) {
                                candidate = candidateItem;
                            }
                        }
                    }
                }
                // When no size matches either rule, no RAW reader is created and only JPEG output
                // is prepared.
                if (candidate != null) {
                    // maxImages limits how many images may be acquired and not yet closed; images
                    // still queued in adapters count against it.
                    rawCaptureImageReader = ImageReader.newInstance(candidate.width(), candidate.height(),
                            ImageFormat.RAW_SENSOR, 24);
                    rawCaptureImageReader.setOnImageAvailableListener(new RawCaptureImageAvailableListener(),
                            mRawImageReaderHandler);
                }
            }
            if (jpegCaptureImageReader != null) {
                if (jpegCaptureImageReader.getWidth() != width || jpegCaptureImageReader.getHeight() != height) {
                    releaseJpegCaptureImageReader();
                }
            }
            if (jpegCaptureImageReader == null) {
                // The JPEG reader holds up to 60 acquired images, so many frames can wait in
                // adapters before acquireNextImage fails.
                jpegCaptureImageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 60);
                jpegCaptureImageReader.setOnImageAvailableListener(new JpegCaptureImageAvailableListener(),
                        mJpegImageReaderHandler);
            }
            // Any release or stop method above may have quit the thread, so conversion gets a
            // fresh one here.
            if (mSourceAdapterThread == null) {
                mSourceAdapterThread = new HandlerThread("sourceAdapter");
                mSourceAdapterThread.start();
                mSourceAdapterHandler = new Handler(mSourceAdapterThread.getLooper());
            }
        }

        public void addYuvImageAvailableListener(YuvImageAvailableListener listener) {
            synchronized (mYuvListenerLock) {
                mYuvListenerQueue.add(listener);
            }
        }

        public void releaseYuvImageAvailableListener() {
            synchronized (mYuvListenerLock) {
                mYuvListenerQueue.clear();
            }
        }

        public void releaseYuvThumbnailImageAvailableListener() {
            synchronized (mYuvListenerLock) {
                Iterator<YuvImageAvailableListener> iterator = mYuvListenerQueue.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof YuvThumbnailImageAvailableListener) {
                        iterator.remove();
                    }
                }
            }
        }

        public void releaseYuvHistogramImageAvailableListener() {
            synchronized (mYuvListenerLock) {
                Iterator<YuvImageAvailableListener> iterator = mYuvListenerQueue.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof YuvHistogramImageAvailableListener) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * The first argument is stored as the listener's request id and handed back with the
         * thumbnail.
         */
        public void addThumbnailListener(int numberOfPreview, int orientation) {
            addYuvImageAvailableListener(
                    new YuvThumbnailImageAvailableListener(numberOfPreview, orientation));
        }

        public YuvImageAvailableListener getHistogramImageAvailableListener() {
            return mYuvHistogramImageAvailableListener;
        }

        public void addPreviewFrameListener() {
            addYuvImageAvailableListener(previewFrameReceiver);
        }

        /**
         * Listeners come out in the order they were added.
         */
        public YuvImageAvailableListener dequeueYuvAvailableListener() {
            synchronized (mYuvListenerLock) {
                return mYuvListenerQueue.pollFirst();
            }
        }

        /**
         * Reuses a reader of the same size; otherwise releases the old one, which also drops all
         * queued YUV listeners, and makes a two-image reader whose listener takes only the newest
         * frame.
         */
        void prepareYuvImageReader(int width, int height) {
            if (yuvImageReader != null) {
                if (yuvImageReader.getHeight() == height && yuvImageReader.getWidth() == width) {
                    CamLog.d("mCaptureImageReader has bean already created");
                    return;
                } else {
                    releaseYuvImageReader();
                }
            }
            yuvImageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2);
            yuvImageReader.setOnImageAvailableListener(new OnYuvImageAvailableListener(),
                    mYuvImageReaderHandler);
        }

        /**
         * Quits the conversion thread, then detaches the listener from the current reader, or from
         * the backup when the current one has already moved.
         */
        void stopJpegCaptureImageReaderListening() {
            quitSourceAdapterThread();
            if (jpegCaptureImageReader != null) {
                jpegCaptureImageReader.setOnImageAvailableListener(null, null);
            } else if (pastJpegCaptureImageReader != null) {
                pastJpegCaptureImageReader.setOnImageAvailableListener(null, null);
            }
        }

        /**
         * Moves the reader into the backup slot so a new one can be created while the old one
         * stays open until releaseBackupJpegCaptureImageReader.
         */
        void backupJpegCaptureImageReader() {
            if (jpegCaptureImageReader != null) {
                pastJpegCaptureImageReader = jpegCaptureImageReader;
                jpegCaptureImageReader = null;
            }
        }

        void releaseBackupJpegCaptureImageReader() {
            if (pastJpegCaptureImageReader != null) {
                pastJpegCaptureImageReader.close();
                pastJpegCaptureImageReader = null;
            }
        }

        void stopRawCaptureImageReaderListening() {
            quitSourceAdapterThread();
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.setOnImageAvailableListener(null, null);
            } else if (pastRawCaptureImageReader != null) {
                pastRawCaptureImageReader.setOnImageAvailableListener(null, null);
            }
        }

        void backupRawCaptureImageReader() {
            if (rawCaptureImageReader != null) {
                pastRawCaptureImageReader = rawCaptureImageReader;
                rawCaptureImageReader = null;
            }
        }

        void releaseBackupRawCaptureImageReader() {
            if (pastRawCaptureImageReader != null) {
                pastRawCaptureImageReader.close();
                pastRawCaptureImageReader = null;
            }
        }

        /**
         * Also empties the YUV listener queue, so pending thumbnail, histogram and preview frame
         * requests are dropped.
         */
        void stopYuvImageReaderListening() {
            synchronized (mYuvListenerLock) {
                releaseYuvImageAvailableListener();
                if (yuvImageReader != null) {
                    yuvImageReader.setOnImageAvailableListener(null, null);
                } else if (pastYuvImageReader != null) {
                    pastYuvImageReader.setOnImageAvailableListener(null, null);
                }
            }
        }

        void backupYuvImageReader() {
            synchronized (mYuvListenerLock) {
                if (yuvImageReader != null) {
                    pastYuvImageReader = yuvImageReader;
                    yuvImageReader = null;
                }
            }
        }

        void releaseBackupYuvImageReader() {
            synchronized (mYuvListenerLock) {
                if (pastYuvImageReader != null) {
                    pastYuvImageReader.close();
                    pastYuvImageReader = null;
                }
            }
        }

        /**
         * Synchronized on this session info and quits the conversion thread first, so pending
         * conversions are dropped before the reader closes.
         */
        synchronized void releaseJpegCaptureImageReader() {
            quitSourceAdapterThread();
            if (jpegCaptureImageReader != null) {
                jpegCaptureImageReader.setOnImageAvailableListener(null, null);
                jpegCaptureImageReader.close();
                jpegCaptureImageReader = null;
            }
        }

        synchronized void releaseRawCaptureImageReader() {
            quitSourceAdapterThread();
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.setOnImageAvailableListener(null, null);
                rawCaptureImageReader.close();
                rawCaptureImageReader = null;
            }
        }

        /**
         * Pending conversion tasks are removed before quitting, so images already posted for
         * conversion are never converted; after an interrupt the fields keep the old thread.
         */
        private void quitSourceAdapterThread() {
            if (mSourceAdapterThread != null) {
                mSourceAdapterHandler.removeCallbacksAndMessages(null);
                mSourceAdapterThread.quitSafely();
                try {
                    mSourceAdapterThread.join(SOURCE_ADAPTER_THREAD_JOIN_TIMEOUT_MILLIS);
                    mSourceAdapterThread = null;
                    mSourceAdapterHandler = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Clears the YUV listeners, then detaches and closes the reader, all under the YUV
         * listener lock so no frame is delivered halfway through.
         */
        void releaseYuvImageReader() {
            synchronized (mYuvListenerLock) {
                releaseYuvImageAvailableListener();
                if (yuvImageReader != null) {
                    yuvImageReader.setOnImageAvailableListener(null, null);
                    yuvImageReader.close();
                    yuvImageReader = null;
                }
            }
        }

        /**
         * Puts new listeners on whichever capture readers exist, e.g. after a stop method detached
         * them.
         */
        void resetCaptureImageAvailableListener() {
            if (jpegCaptureImageReader != null) {
                jpegCaptureImageReader.setOnImageAvailableListener(new JpegCaptureImageAvailableListener(),
                        mJpegImageReaderHandler);
            }
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.setOnImageAvailableListener(new RawCaptureImageAvailableListener(),
                        mRawImageReaderHandler);
            }
        }

        void discardFreeBuffersForCaptureReader() {
            if (jpegCaptureImageReader != null) {
                jpegCaptureImageReader.discardFreeBuffers();
            }
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.discardFreeBuffers();
            }
        }

        /**
         * Releases all readers before clearing the session references; the backup readers are not
         * touched here.
         */
        void clearAll() {
            releaseJpegCaptureImageReader();
            releaseRawCaptureImageReader();
            releaseYuvImageReader();
            outputConfiguration = null;
            pastCaptureSession = null;
            captureSession = null;
        }

        /**
         * Supports one subscriber at a time: registering replaces any earlier request and
         * unregistering works only for the callback currently held.
         */
        private class PreviewFrameProviderImpl implements PreviewFrameProvider {
            @Override
            public synchronized void registerPreviewFrameCallback(PreviewFrameProvider.OnPreviewFrameCallback listener, Handler handler) {
                if (previewFrameReceiver == null) {
                    return;
                }
                previewFrameReceiver.registerRequest(new PreviewFrameRequest(listener, handler));
            }

            @Override
            public synchronized void unregisterPreviewFrameCallback(PreviewFrameProvider.OnPreviewFrameCallback listener) {
                if (previewFrameReceiver == null) {
                    return;
                }
                if (!previewFrameReceiver.hasCallback(listener)) {
                    return;
                }
                previewFrameReceiver.registerRequest(null);
            }
        }

        private class PreviewFrameRequest {
            protected final PreviewFrameProvider.OnPreviewFrameCallback callback;
            protected final Handler handler;

            PreviewFrameRequest(PreviewFrameProvider.OnPreviewFrameCallback callback, Handler handler) {
                this.callback = callback;
                this.handler = handler;
            }
        }

        private final class PreviewFrameReceiver implements YuvImageAvailableListener {
            private PreviewFrameRequest mCaptureImageRequest = null;
            private int mImageWidth;
            private int mImageHeight;
            private byte[] mOutput;
            private Runnable mCallbackTask;

            /**
             * Identity comparison: only the same callback object counts.
             */
            private synchronized boolean hasCallback(PreviewFrameProvider.OnPreviewFrameCallback callback) {
                return (mCaptureImageRequest != null && mCaptureImageRequest.callback == callback);
            }

            /**
             * Setting null also removes a callback already posted but not run. In both cases the
             * receiver is queued again for the next YUV frame.
             */
            private void registerRequest(PreviewFrameRequest request) {
                synchronized (this) {
                    if (request == null && mCallbackTask != null && mCaptureImageRequest != null) {
                        mCaptureImageRequest.handler.removeCallbacks(mCallbackTask);
                        mCallbackTask = null;
                    }
                    mCaptureImageRequest = request;
                }
                CaptureSessionInfo.this.addPreviewFrameListener();
            }

            /**
             * Runs on the YUV reader thread; converts one frame to NV21 and posts it to the
             * requester's handler.
             */
            @Override
            public void onImageAvailable(Image image) {
                synchronized (this) {
                    if (image == null) {
                        CamLog.w("onImageAvailable() image is null");
                        return;
                    }
                    if (mCaptureImageRequest == null) {
                        return;
                    }
                    if (image.getFormat() != ImageFormat.YUV_420_888) {
                        return;
                    }

                    // The NV21 buffer is reused while the frame size stays the same; e.g. 640x480
                    // gives 460,800 bytes. The callback gets a wrap of this same array, so a later
                    // frame overwrites what it sees.
                    if (mImageWidth != image.getWidth() || mImageHeight != image.getHeight()) {
                        mImageWidth = image.getWidth();
                        mImageHeight = image.getHeight();
                        mOutput = new byte[mImageWidth * mImageHeight * 3 / 2];
                    }
                    final Pair<ByteBuffer, Rect> result = acquireYuvByteBuffer(image, mOutput);
                    final PreviewFrameRequest request = mCaptureImageRequest;
                    mCallbackTask = new Runnable() {
                        @Override
                        public void run() {
                            if (request != null) {
                                request.callback.onReceived(result.first, ImageFormat.NV21, result.second);
                            }
                        }
                    };
                    request.handler.post(mCallbackTask);
                }
            }
        }

        /**
         * Makes one rotated thumbnail from the next YUV frame and delivers it on the thread that
         * created the listener.
         */
        private class YuvThumbnailImageAvailableListener implements YuvImageAvailableListener {
            private int mRequestId;
            private int mImageWidth;
            private int mImageHeight;
            private byte[] mOutput;
            private Handler mHandler;
            private final int mOrientation;

            public YuvThumbnailImageAvailableListener(int requestId, int orientation) {
                mRequestId = requestId;
                mOrientation = orientation;
                // The listener must be built on a thread with a looper, since the thumbnail is
                // posted back to it.
                Looper looper = Looper.myLooper();
                if (looper == null) {
                    throw new RuntimeException(
                            "Can't create handler inside thread " + Thread.currentThread()
                                    + " that has not called Looper.prepare()");
                }
                mHandler = new Handler(looper);
            }

            @Override
            public void onImageAvailable(Image image) {
                if (image == null) {
                    CamLog.w("image is null");
                    return;
                }
                if (mImageWidth != image.getWidth() || mImageHeight != image.getHeight()) {
                    mImageWidth = image.getWidth();
                    mImageHeight = image.getHeight();
                    mOutput = new byte[mImageWidth * mImageHeight * 3 / 2];
                }
                Pair<ByteBuffer, Rect> pair = acquireYuvByteBuffer(image, mOutput);
                if (pair == null) {
                    CamLog.w("Acquired YUV byte buffer is null");
                    return;
                }

                final int width = pair.second.width();
                final int height = pair.second.height();
                // NV21 bytes go through the RenderScript toolkit to RGB, are scaled and
                // centre-cropped to 96 by 96 by ThumbnailUtils, then rotated by the stored
                // orientation.
                final YuvImage yuvImage = new YuvImage(pair.first.array(), ImageFormat.NV21, width, height, null);
                final Bitmap rotatedThumbnail = ThumbnailUtil.rotateThumbnail(
                        ThumbnailUtils.extractThumbnail(
                                Toolkit.INSTANCE.yuvToRgbBitmap(yuvImage.getYuvData(), width, height, YuvFormat.NV21),
                                96, 96),
                        mOrientation);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getCameraDeviceHandlerCallback().onTemporaryThumbnailPrepared(mRequestId,
                                rotatedThumbnail);
                    }
                });
            }
        }

        /**
         * Builds a 64-bin histogram from plane 0, the luma plane of YUV_420_888, sends it on the
         * device thread and schedules the next frame request.
         */
        private class YuvHistogramImageAvailableListener implements YuvImageAvailableListener {
            /**
             * 統計データの分解能
             */
            private static final int HISTOGRAM_RESOLUTION = 64;
            @Override
            public void onImageAvailable(final Image image) {
                long start = System.currentTimeMillis();
                final int width = image.getWidth();
                final int height = image.getHeight();
                final int[] histogramArray = new int[HISTOGRAM_RESOLUTION];
                Arrays.fill(histogramArray, 0);
                Image.Plane channel = image.getPlanes()[0];
                if (CamLog.VERBOSE) {
                    CamLog.d("Start convert");
                }
                // Bins are filled from plane 0 using its row and pixel strides; the result also
                // carries the pixel total width*height.
                ImageConverter.getHistogramData(histogramArray,
                        width,
                        height,
                        channel.getBuffer(),
                        channel.getRowStride(),
                        channel.getPixelStride());
                if (CamLog.VERBOSE) {
                    CamLog.d("Finished convert.");
                }
                getDeviceThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getCameraDeviceHandlerCallback().onHistogramChanged(
                                new CaptureResultNotifier.HistogramResult(
                                        histogramArray,
                                        HISTOGRAM_RESOLUTION,
                                        width * height)
                        );
                    }
                });
                // Any pending request is removed first so at most one is ever scheduled.
                getDeviceThreadHandler().removeCallbacks(mRequestHistogramTask);
                // The next frame is requested only while the histogram is on and the platform has
                // no histogram of its own.
                if (mIsHistogramEnabled && !PlatformCapability.isHistogramSupported(getCameraInfo().cameraId)) {
                    getDeviceThreadHandler().postDelayed(
                            mRequestHistogramTask,
                            GET_HISTOGRAM_FRAME_INTERVAL_MILLIS);
                }
                if (CamLog.VERBOSE) {
                    CamLog.d("Duration = " + (System.currentTimeMillis() - start));
                }
            }
        }

        /**
         * Takes each RAW image on the RAW reader thread and hands it to an adapter on the device
         * thread.
         */
        private class RawCaptureImageAvailableListener implements ImageReader.OnImageAvailableListener {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try {
                    if (CamLog.DEBUG) {
                        CamLog.d("RawCaptureImageAvailableListener.onImageAvailable");
                    }
                    long start = SystemClock.uptimeMillis();
                    final Image image = reader.acquireNextImage();
                    if (image == null) {
                        CamLog.w("onRawImageAvailable image is null");
                        return;
                    }
                    long acquire = SystemClock.uptimeMillis() - start;
                    if (CamLog.DEBUG) {
                        CamLog.d("RawCaptureImageAvailableListener acquireNextImage duration: " + acquire + "[ms]");
                    }
                    runOnDeviceThread(new Runnable() {
                        @Override
                        public void run() {
                            CaptureProcessAdapter targetAdapter = null;
                            if (!mCaptureProcessQueue.isEmpty()) {
                                // selected unfinished raw format capture process, otherwise the first one
                                if (mCaptureProcessQueue.peekFirst().getSnapshotRequest().fileType == SavingTaskManager.SavedFileType.BURST) {
                                    targetAdapter = mCaptureProcessQueue.peekFirst();
                                } else {
                                    targetAdapter = mCaptureProcessQueue.peekFirst();
                                    for (CaptureProcessAdapter item : mCaptureProcessQueue) {
                                        if (item.mRawImageQueue.size() == 0) {
                                            targetAdapter = item;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (targetAdapter != null) {
                                // The nanosecond timestamp is turned into milliseconds and shifted
                                // by the elapsedRealtime minus uptime offset before being logged.
                                long imageTimestamp = image.getTimestamp() / 1000000L;
                                long offset = SystemClock.elapsedRealtime()
                                        - android.os.SystemClock.uptimeMillis();
                                PerfLog.IMAGE_CAPTURED.transit(imageTimestamp - offset);
                                targetAdapter.onImageAvailable(image);
                            } else {
                                // With no adapter in the queue the image is closed so the reader
                                // buffer is freed.
                                image.close();
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    CamLog.e("onRawImageAvailable is failed.", e);
                    if (rawCaptureImageReader != null) {
                        rawCaptureImageReader.setOnImageAvailableListener(null, null);
                    }
                    mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR,
                            "abort capture.", e.hashCode());
                }
            }
        }

        /**
         * JPEG twin of the RAW listener, using the same adapter selection on JPEG queues.
         */
        private class JpegCaptureImageAvailableListener implements ImageReader.OnImageAvailableListener {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try {
                    if (CamLog.DEBUG) {
                        CamLog.d("JpegCaptureImageAvailableListener.onImageAvailable");
                    }
                    long start = SystemClock.uptimeMillis();
                    final Image image = reader.acquireNextImage();
                    if (image == null) {
                        CamLog.w("onJpegImageAvailable image is null");
                        return;
                    }
                    long acquire = SystemClock.uptimeMillis() - start;
                    if (CamLog.DEBUG) {
                        CamLog.d("JpegCaptureImageAvailableListener acquireNextImage duration: " + acquire +  "[ms]");
                    }
                    runOnDeviceThread(new Runnable(){
                        @Override
                        public void run() {
                            CaptureProcessAdapter targetAdapter = null;
                            if (!mCaptureProcessQueue.isEmpty()) {
                                // selected unfinished jpeg format capture process, otherwise the first one
                                if (mCaptureProcessQueue.peekFirst().getSnapshotRequest().fileType == SavingTaskManager.SavedFileType.BURST) {
                                    targetAdapter = mCaptureProcessQueue.peekFirst();
                                } else {
                                    targetAdapter = mCaptureProcessQueue.peekFirst();
                                    for (CaptureProcessAdapter item : mCaptureProcessQueue) {
                                        if (item.mJpegImageQueue.size() == 0) {
                                            targetAdapter = item;
                                            break;
                                        }
                                    }
                                }
                            }
                            if(targetAdapter != null) {
                                long imageTimestamp = image.getTimestamp() / 1000000L;
                                long offset = SystemClock.elapsedRealtime()
                                        - SystemClock.uptimeMillis();
                                PerfLog.IMAGE_CAPTURED.transit(imageTimestamp - offset);
                                targetAdapter.onImageAvailable(image);
                            } else {
                                image.close();
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    CamLog.e("onJpegImageAvailable is failed.", e);
                    if (jpegCaptureImageReader != null) {
                        jpegCaptureImageReader.setOnImageAvailableListener(null, null);
                    }
                    // Unlike the RAW path, a JPEG acquire failure also sets the camera error flag.
                    mCameraErrorStatus.setCameraError();
                    mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR,
                            "abort capture.", e.hashCode());
                }
            }
        }

        /**
         * Delivers each new YUV frame to every queued listener exactly once and then closes it, so
         * listeners must finish with the image before returning.
         */
        private class OnYuvImageAvailableListener implements ImageReader.OnImageAvailableListener {
            @Override
            public void onImageAvailable(ImageReader reader) {
                final Image image = reader.acquireLatestImage();
                if (image == null) {
                    CamLog.w("onImageAvailable() image is null");
                    return;
                }

                synchronized (mYuvListenerLock) {
                    // The count is taken first, so listeners added during delivery stay queued for
                    // the next frame.
                    final int size = mYuvListenerQueue.size();
                    for (int i = 0; i < size; i++) {
                        YuvImageAvailableListener dequeue = dequeueYuvAvailableListener();
                        if (dequeue != null) {
                            dequeue.onImageAvailable(image);
                        }
                    }
                    image.close();
                }
            }
        }
    }

    /**
     * Identity of the open device; device stays null until CameraStateCallback.onOpened and goes
     * back to null through clearCameraDevice.
     */
    class CameraDeviceInfo {
        private CameraDeviceHandler.CameraSessionId sessionId;
        private CameraInfo.CameraId cameraId;
        private CameraDevice device = null;

        private CameraDeviceInfo(CameraDeviceHandler.CameraSessionId sessionId, CameraInfo.CameraId cameraId) {
            this.sessionId = sessionId;
            this.cameraId = cameraId;
        }

        CameraDeviceHandler.CameraSessionId getSessionId() {
            return sessionId;
        }

        CameraInfo.CameraId getCameraId() {
            return cameraId;
        }

        CameraDevice getCameraDevice() {
            return device;
        }

        /**
         * Only the id changes; session id and device stay.
         */
        void updateCameraId(CameraInfo.CameraId id) {
            cameraId = id;
        }

        void clearCameraDevice() {
            device = null;
        }
    }

    /**
     * FIFO of snapshot requests plus manual-focus flag and capture template for the series they
     * belong to.
     */
    class SnapshotRequestInfo {
        private LinkedList<SnapshotRequest> snapshotRequestQueue = new LinkedList<SnapshotRequest>();
        boolean isManualFocus;
        int captureTemplate;

        private SnapshotRequestInfo(boolean isManualFocus, int captureTemplate) {
            this.isManualFocus = isManualFocus;
            this.captureTemplate = captureTemplate;
        }

        void addSnapshotRequest(SnapshotRequest request) {
            snapshotRequestQueue.add(request);
        }

        void clearSnapshotRequestQueue() {
            snapshotRequestQueue.clear();
        }

        SnapshotRequest pollSnapshotRequest() {
            CamLog.i("current request queue count = " + snapshotRequestQueue.size());
            return snapshotRequestQueue.poll();
        }

        boolean hasSnapshotRequest() {
            return !snapshotRequestQueue.isEmpty();
        }
    }

    /**
     * Sticky error flags: nothing resets them, and createCameraInfo makes a new instance on each
     * open.
     */
    class CameraErrorStatus {
        private boolean mIsCameraEvicted = false;
        private boolean mIsCameraError = false;
        private boolean mIsOtherError = false;

        synchronized void setCameraEvicted() {
            mIsCameraEvicted = true;
        }

        synchronized void setCameraError() {
            mIsCameraError = true;
        }

        synchronized void setOtherError() {
            mIsOtherError = true;
        }

        /**
         * Logs all three flags and reports whether any of them is set.
         */
        synchronized boolean isErrorCaused() {
            CamLog.i("Error caused by evicted:"
                    + mIsCameraEvicted + " deviceError:" + mIsCameraError + " otherError:" + mIsOtherError);
            return mIsCameraEvicted || mIsCameraError || mIsOtherError;
        }
    }

    /**
     * Preview and recording surfaces for the current session; setters ignore surfaces from another
     * session.
     */
    class SurfaceInfo {
        private Surface previewSurface = null;
        private Surface recordingSurface = null;

        Surface getPreviewSurface() {
            return previewSurface;
        }

        Surface getRecordingSurface() {
            return recordingSurface;
        }

        boolean setPreviewSurface(CameraDeviceHandler.CameraSessionId sessionId, Surface surface) {
            // Session ids are compared by their string form; a null or different id leaves the
            // stored surface unchanged and returns false.
            if (sessionId == null
                    || !sessionId.toString().equals(mCameraDeviceInfo.sessionId.toString())) {
                if (CamLog.DEBUG) {
                    CamLog.d("failed set surface. current session ID=" + mCameraDeviceInfo.sessionId
                            + ", notified session ID=" + sessionId);
                }
                return false;
            }

            previewSurface = surface;
            return true;
        }

        boolean setRecordingSurface(CameraDeviceHandler.CameraSessionId sessionId, Surface surface) {
            if (sessionId == null
                    || !sessionId.toString().equals(mCameraDeviceInfo.sessionId.toString())) {
                if (CamLog.DEBUG) {
                    CamLog.d("failed set surface. current session ID=" + mCameraDeviceInfo.sessionId
                            + ", notified session ID=" + sessionId);
                }
                return false;
            }

            recordingSurface = surface;
            return true;
        }
    }

    /**
     * Tells the cancel result apart by whether the burst prepare had succeeded before the cancel.
     */
    private class CancelBurstCallback implements CaptureResultNotifier.CancelBurstCallback {
        private final boolean mIsPrepareSucceeded;

        private CancelBurstCallback(boolean isPrepareSucceeded) {
            mIsPrepareSucceeded = isPrepareSucceeded;
        }

        @Override
        public void onCancelBurstDone(CameraDeviceHandler.CameraSessionId sessionId) {
            // After a successful prepare the cancel ends the burst capture; otherwise it is
            // reported as a failed prepare.
            if (mIsPrepareSucceeded) {
                mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_BURST_CAPTURE_DONE, true);
            } else {
                mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PREPARE_BURST_DONE, false);
            }
        }
    }

    private class PreCaptureCallback implements CaptureResultNotifier.PreCaptureCallback {
        @Override
        public void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest request,
                CameraDeviceHandler.CaptureStartPoint pt, int count, int total) {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PRE_CAPTURE_DONE,
                    request, pt, count, total);
        }
    }

    private class FocusRegionChangedCallback implements CaptureResultNotifier.FocusRegionChangedCallback {
        @Override
        public void onFocusAreaUpdate(boolean healthy, MeteringRectangle[] areas) {
            getCameraDeviceHandlerCallback().onFocusAreaUpdated(healthy, areas);
        }
    }

    private class PreparePrepareSnapshotCallback implements CaptureResultNotifier.PrepareSnapshotCallback {

        @Override
        public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId id, boolean isAfManualMode,
                boolean isAfLockSupported, CameraDeviceHandler.CaptureStartPoint pt, int requestId, int total, int counter) {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PREPARE_SNAPSHOT_DONE,
                    isAfManualMode, isAfLockSupported, pt, requestId, total, counter);
        }

        @Override
        public void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId id) {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_SNAPSHOT_CANCELED);
        }
    }

    private class LowLightStateCallback implements CaptureResultNotifier.LowLightStateCallback {
        @Override
        public void onLowLightStateChanged(boolean isLowLightState) {
            getCameraDeviceHandlerCallback().onLowLightStateChanged(isLowLightState);
        }
    }

    private class FallbackStateCallback implements CaptureResultNotifier.FallbackStateCallback {
        @Override
        public void onFallbackStateChanged(boolean isFallbackTrigger, boolean isFallback) {
            getCameraDeviceHandlerCallback().onFallbackStateChanged(isFallbackTrigger, isFallback);
        }
    }

    private class HistogramResultCallback implements CaptureResultNotifier.HistogramResultCallback {
        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            getCameraDeviceHandlerCallback().onHistogramChanged(histogramResult);
        }
    }

    private class AutoFocusResultCallback implements CaptureResultNotifier.AutoFocusResultCallback {
        @Override
        public void onAutoFocusLockRequested(CameraDeviceHandler.CameraSessionId id, int afLockRequestId) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: requestId=" + afLockRequestId);
            }
            mDeviceStateMachine.sendEvent(
                    DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_REQUESTED, afLockRequestId);
        }

        @Override
        public void onAutoFocusDone(CameraDeviceHandler.CameraSessionId id, int afLockRequestId, boolean isSuccess) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: requestId=" + afLockRequestId + ", afSuccess ? " + isSuccess);
            }
            mDeviceStateMachine.sendEvent(
                    DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_DONE, afLockRequestId, isSuccess);
        }

        @Override
        public void onAutoFocusCanceled(CameraDeviceHandler.CameraSessionId id) {
            mDeviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_CANCELED);
        }
    }

    private class BurstQueueingCountChangedCallback implements CaptureResultNotifier.BurstQueueingCountChangedCallback {
        @Override
        public void onBurstQueueingCountChanged(int count) {
            getCameraDeviceHandlerCallback().onBurstQueueingCountChanged(count);
            // Queueing count 0 means nothing is waiting; if no adapter is left the checker is
            // removed and the shutdown time reset for the next burst.
            if (count == 0) {
                runOnDeviceThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCaptureProcessQueue.isEmpty()) {
                            removeBurstQueueingCountChecker();
                            System.currentTimeMillis();
                            mFirstBurstShutdownTime = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * A failed lock ends the burst straight away through EVENT_ON_BURST_CAPTURE_DONE with false,
     * while a successful one reports the prepare as done.
     */
    private class PrepareBurstCallback implements CaptureResultNotifier.PrepareBurstCallback {
        @Override
        public void onPrepareBurstDone(CameraDeviceHandler.CameraSessionId sessionId, boolean isLockSuccessful) {
            if (isLockSuccessful) {
                mDeviceStateMachine.sendEvent(
                        DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PREPARE_BURST_DONE, true);
            } else {
                mDeviceStateMachine.sendEvent(
                        DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_BURST_CAPTURE_DONE, false);
            }
        }
    }

    private class OnAutoFlashResultChangedCallback implements CaptureResultNotifier.AutoFlashResultCallback {
        @Override
        public void onAutoFlashResultChanged(boolean isFlashUsed) {
            getCameraDeviceHandlerCallback().onAutoFlashResultChanged(isFlashUsed);
        }
    }

    private class OnBokehResultChangedCallback implements CaptureResultNotifier.BokehResultCallback {
        @Override
        public void onBokehResultChanged(CaptureResultNotifier.BokehResult result) {
            getCameraDeviceHandlerCallback().onBokehResultChanged(result);
        }
    }

    private class OnFocusDistanceCallback implements CaptureResultNotifier.FocusDistanceCallback {
        @Override
        public void onFocusDistanceChanged(float focusDistance) {
            getCameraDeviceHandlerCallback().onFocusDistanceChanged(focusDistance);
        }
    }

    private class OnFocusMagnificationResultCallback implements CaptureResultNotifier.FocusMagnificationResultCallback {
        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            getCameraDeviceHandlerCallback().onFocusMagnificationResultChanged(result);
        }
    }

    private class OnPoseRotationCallback implements CaptureResultNotifier.PoseRotationCallback {
        @Override
        public void onPoseRotationChanged(CaptureResultNotifier.PoseRotationResult result) {
            // Results arriving after removePoseRotationResultChecker are dropped here.
            if (mPoseRotationResultChecker == null) {
                if (CamLog.DEBUG) {
                    CamLog.d("poseRotation is stopped.");
                }
                return;
            }
            getCameraDeviceHandlerCallback().onPoseRotationResultChanged(result);
        }
    }

    private class OnWbStatusResultChangedCallback implements CaptureResultNotifier.WbStateChangedCallback {
        @Override
        public void onStatusChanged(CaptureResultNotifier.WbCustomStatusResult result) {
            getCameraDeviceHandlerCallback().onWbStatusChanged(result);
        }
    }

    private class OnPreviewResultCallback implements CaptureResultNotifier.PreviewResultCallback {
        @Override
        public void onSsIsoEvReceived(long shutter, int iso, int ev) {
            getCameraDeviceHandlerCallback().onSsIsoEvReceived(shutter, iso, ev);
        }

        @Override
        public void onApertureReceived(float aperture) {
            getCameraDeviceHandlerCallback().onApertureReceived(aperture);
        }

        @Override
        public void onAutoHdrResultChanged(boolean isEnabled) {
            getCameraDeviceHandlerCallback().onAutoHdrResultChanged(isEnabled);
        }
    }

    private class OnAeAwbLockStateCallback implements CaptureResultNotifier.AeAwbLockStateCallback {
        @Override
        public void onAeAwbLockStateChanged(boolean isAeLock, boolean isAwbLock) {
            getCameraDeviceHandlerCallback().onAeAwbLockStateChanged(isAeLock, isAwbLock);
        }
    }

    private class OnFaceDetectionCallback implements CaptureResultNotifier.FaceDetectionCallback {
        @Override
        public void onFaceDetection(CaptureResultNotifier.FaceDetectionResult result,
                                     boolean faceDetectionEnabled, boolean smileGuardEnabled, boolean shutterGuardEnabled) {
            // Results arriving after the face checker was removed are dropped, so the handler
            // hears nothing after onFaceDetectionStopped.
            if (mFaceDetectionResultChecker == null) {
                if (CamLog.DEBUG) {
                    CamLog.d("Face detection is stopped.");
                }
                return;
            }
            // Recording state is read from the current recorder and counts as false when none is
            // set.
            boolean isVideoRecoding = mVideoRecorder != null
                    ? mVideoRecorder.isRecording()
                    : false;
            getCameraDeviceHandlerCallback().onFaceDetected(result,
                    faceDetectionEnabled, smileGuardEnabled, isVideoRecoding, shutterGuardEnabled);
        }
    }

    private class OnCropRegionCallback implements CaptureResultNotifier.CropRegionCallback {

        @Override
        public void onCropRegionReady() {
            getCameraDeviceHandlerCallback().onCropRegionReady();
        }

        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            getCameraDeviceHandlerCallback().onCropRegionChanged(cropRegion);
        }
    }

    private class OnObjectTrackingCallback implements CaptureResultNotifier.ObjectTrackingCallback {
        @Override
        public void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult result, boolean shouldSendUiNotification) {
            // Results arriving after tracking stopped are dropped here.
            if (mObjectTrackingResultChecker == null) {
                if (CamLog.DEBUG) {
                    CamLog.d("ObjectTacking is stopped.");
                }
                return;
            }
            getCameraDeviceHandlerCallback().onObjectTracked(result, shouldSendUiNotification);
        }
    }

    /**
     * Receives one YUV frame from OnYuvImageAvailableListener; the image is closed right after the
     * call returns.
     */
    public interface YuvImageAvailableListener {
        void onImageAvailable(Image image);
    }

    /**
     * shouldCreate replaces the profiler with a new one for maxFrameCount frames; otherwise the
     * current one is returned, which may be null.
     */
    public FramedropProfiler getFramedropProfiler(int maxFrameCount, boolean shouldCreate) {
        if (shouldCreate) {
            mFramedropProfiler = new FramedropProfiler(maxFrameCount, 10);
        }
        return mFramedropProfiler;
    }

    public void dumpFramedropProfiler() {
        if (mFramedropProfiler == null) {
            return;
        }

        // The field is cleared before dumping, so a second call finds nothing and returns.
        FramedropProfiler profiler = mFramedropProfiler;
        mFramedropProfiler = null;
        profiler.dump();
    }

    public RecorderController.RecorderListener getRecorderListener() {
        return mRecorderListener;
    }

    public void setSavingRequestBuilder() {
        // Copies the last video saving request into the recorder listener, which onRecordFinished
        // later hands to the handler callback.
        mRecorderListener.setSavingRequestBuilder(mLastVideoSavingRequest);
    }

    public void setVideoRecorder(RecorderController videoRecorder) {
        mVideoRecorder = videoRecorder;
    }

    public RecorderController getVideoRecorder() {
        return mVideoRecorder;
    }

    /**
     * Releases and forgets the recorder; a second call does nothing.
     */
    public void releaseRecorder() {
        if (mVideoRecorder != null) {
            mVideoRecorder.release();
            mVideoRecorder = null;
        }
    }

    public void setLastVideoSavingRequest(RequestFactory.VideoSavingRequestBuilder request) {
        mLastVideoSavingRequest = request;
    }

    public RequestFactory.VideoSavingRequestBuilder getLastVideoSavingRequest() {
        return mLastVideoSavingRequest;
    }

    public boolean isPoseRotationRunning() {
        return mIsPoseRotationRunning;
    }

    public void setHighPerformanceMode(boolean enable) {
        // Status is published only when the mode actually changes.
        if (mIsHighPerformanceMode == enable) {
            if (CamLog.DEBUG) {
                CamLog.d("current setting is already " + enable);
            }
            return;
        }
        if (CamLog.DEBUG) {
            CamLog.d("invoked high-performance mode : " + enable);
        }
        publishBurstShooting(enable);
        mIsHighPerformanceMode = enable;
    }

    /**
     * Publishes the burst shooting state for the current camera id through a new status publisher
     * each time.
     */
    public void publishBurstShooting(boolean enable) {
        CameraInfo.CameraId cameraId = getCameraInfo().cameraId;
        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(getApplicationContext(), cameraId);
        publisher.put(new BurstShooting(enable ? BurstShooting.Value.ON : BurstShooting.Value.OFF)).publish();
    }

    public boolean isHighPerformanceMode() {
        return mIsHighPerformanceMode;
    }

    public void setNeedStopObjectTracking(boolean needStop) {
        mNeedStopObjectTracking = needStop;
    }

    public boolean needStopObjectTracking() {
        return mNeedStopObjectTracking;
    }


    /**
     * There is no way to clear this flag; once set it stays for the life of the context.
     */
    public void setCoolMode() {
        mIsCoolMode = true;
    }

    public boolean isCoolMode() {
        return mIsCoolMode;
    }
}
