/*
 * Draws the focus frames over the finder: the touch (single) focus frame, the multi-area frames,
 * the face frames and the object tracking frame, in the chosen frame colour and green once
 * focused. Touches on them go to the FocusActionListener. Sensor rectangles are placed through
 * PositionConverter; touched points are screen points.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.util.CoordinateUtil;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientationKt;
import jp.co.draratro.mc.camera.view.widget.FocusControlButton;
import jp.co.draratro.mc.camera.view.widget.PreviewSurfaceView;

/**
 * Owns the touch frame and the multi-area frames it makes itself; the face views and containers
 * come from the view list and are only placed, shown or hidden here.
 */
public class FocusRectangles {
    private static final int FOCUSED_COLOR = Color.GREEN;
    /**
     * Stroke width in pixels, as GradientDrawable.setStroke takes it, for every frame this class
     * colours.
     */
    private static final int STROKE_WIDTH = 4;

    /**
     * Passed to sendEvent, which reads these arguments: SET_FOCUS_POSITION a TouchAdjustRequest;
     * ON_AUTO_FOCUS_DONE a Boolean, true when focused; ON_AUTO_FOCUS_AREA_CHANGED a Boolean clear
     * flag, then a Rect array in sensor active-array coordinates; ON_FACE_DETECTED a DetectedFace;
     * ON_OBJECT_TRACKED a sensor Rect, then a Boolean focused; the rest take none.
     */
    public enum Event {
        EVENT_SET_FOCUS_POSITION,
        EVENT_CLEAR_FOCUS,
        EVENT_AUTO_FOCUS_STARTED,
        EVENT_ON_AUTO_FOCUS_DONE,
        EVENT_ON_AUTO_FOCUS_CANCELED,
        EVENT_ON_AUTO_FOCUS_AREA_CHANGED,
        EVENT_ON_FOCUS_AREA_CHANGED,
        EVENT_ON_FOCUS_MODE_CHANGED,
        EVENT_ON_ZOOM_STEP_CHANGED,
        EVENT_ON_FACE_DETECTED,
        EVENT_ON_FACE_LOST,
        EVENT_ON_OBJECT_TRACKED,
        EVENT_OBJECT_TRACKING_STARTED,
        EVENT_OBJECT_TRACKING_STOPPED
    }

    private final Context mContext;
    private final FocusActionListener mListener;
    private final FocusRectanglesViewList mViewList;
    private final PreviewSurfaceView mPreview;
    private final int mMaxNumFocusAreas;
    private final View mTouchFrame;
    /**
     * Grows on demand in showMultiAutoFocus and never shrinks; frame i shows area i, and spare
     * frames are hidden rather than removed.
     */
    private final List<View> mMultiFrames = new ArrayList<>();
    /**
     * Null unless the capturing mode is pro and there is a pro-mode container, so every use checks
     * it first.
     */
    private final FocusControlButton mFocusControlButton;
    private boolean mIsMultiAutoFocusAreaSupported;
    private boolean mIsObjectTrackingRectSupported;
    private boolean mIsFaceTouchCapture;
    private FocusFrameColor mFrameColor;
    /**
     * Set together with mGlobalTouchedPoint in setTouchFocus and cleared with it in
     * clearTouchFocus; hideTouchFocus leaves both as they are.
     */
    private boolean mIsTouchFocus;
    private Point mGlobalTouchedPoint;

    public FocusRectangles(Context context, FocusActionListener listener,
            FocusRectanglesViewList viewList, PreviewSurfaceView preview, int maxNumFocusAreas,
            boolean isMultiAutoFocusAreaSupported, FocusArea focusArea, FocusMode focusMode,
            FocusFrameColor frameColor, boolean isYuvFrameDrawModeSupported,
            CapturingMode capturingMode, CameraInfo.CameraId cameraId, float baseZoomRatio,
            TouchIntention touchIntention) {
        mContext = context;
        mListener = listener;
        mViewList = viewList;
        mPreview = preview;
        mMaxNumFocusAreas = maxNumFocusAreas;
        mIsMultiAutoFocusAreaSupported = isMultiAutoFocusAreaSupported;
        mFrameColor = frameColor;

        // The touch frame starts at the icon size; place later resizes it to each rectangle it
        // shows.
        Rect size = getTouchFocusIconSize();
        mTouchFrame = newFrame(size.width(), size.height());
        mTouchFrame.setId(R.id.auto_focus_rect);
        // Tapping the touch frame cancels the touch focus.
        mTouchFrame.setOnClickListener(v -> mListener.onCancelButtonClicked());
        // Without a container the touch frame is never attached, though the methods below still
        // change its state.
        if (viewList.rectanglesContainer != null) {
            viewList.rectanglesContainer.addView(mTouchFrame);
        }
        for (View face : viewList.faceViewList) {
            face.setOnClickListener(this::onFaceClicked);
        }
        if (capturingMode.isPro() && viewList.proModeContainer != null) {
            mFocusControlButton = new FocusControlButton(context);
            // The touch listener returns false so the view's own touch handling still runs and can
            // detect the long press reported below.
            mFocusControlButton.setOnTouchListener(this::onFocusControlButtonTouched);
            mFocusControlButton.setOnLongClickListener(v -> {
                mListener.onLongPressed();
                return false;
            });
            viewList.proModeContainer.addView(mFocusControlButton);
        } else {
            mFocusControlButton = null;
        }
    }

    private View newFrame(int width, int height) {
        View frame = new View(mContext);
        frame.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        frame.setBackground(new GradientDrawable());
        // The background has to be a GradientDrawable, since setFrameColor casts it; only frames
        // made here pass through that cast.
        setFrameColor(frame, false);
        frame.setVisibility(View.INVISIBLE);
        return frame;
    }

    /**
     * Focused frames are green whatever the setting; otherwise RED gives red and every other frame
     * colour gives white.
     */
    private void setFrameColor(View frame, boolean isFocused) {
        int color = isFocused ? FOCUSED_COLOR
                : mFrameColor == FocusFrameColor.RED ? Color.RED : Color.WHITE;
        ((GradientDrawable) frame.getBackground()).setStroke(STROKE_WIDTH, color);
    }

    /**
     * The rect is in the coordinates of the frame's parent: its size becomes the layout size, its
     * top-left corner the view position, and the frame is made visible.
     */
    private static void place(View frame, Rect rect) {
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.width = rect.width();
        params.height = rect.height();
        frame.setLayoutParams(params);
        frame.setX(rect.left);
        frame.setY(rect.top);
        frame.setVisibility(View.VISIBLE);
    }

    private boolean onFocusControlButtonTouched(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mListener.onTouched();
                break;
            case MotionEvent.ACTION_UP:
                mListener.onReleased();
                break;
            case MotionEvent.ACTION_CANCEL:
                mListener.onCanceled();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * In face touch capture the tap only reports itself; otherwise the face's centre is reported,
     * for example a frame at x 100 with width 50 gives x 125.
     */
    private void onFaceClicked(View face) {
        if (mIsFaceTouchCapture) {
            mListener.onFaceTouched();
        } else {
            mListener.onFaceSelected(new Point((int) (face.getX() + face.getWidth() / 2f),
                    (int) (face.getY() + face.getHeight() / 2f)));
        }
    }

    /**
     * Each event's arguments are cast to the types listed on Event, so a missing or mistyped
     * argument throws here.
     */
    public void sendEvent(Event event, Object... args) {
        switch (event) {
            case EVENT_SET_FOCUS_POSITION:
                setTouchFocus((TouchAdjustRequest) args[0]);
                break;
            case EVENT_CLEAR_FOCUS:
            case EVENT_OBJECT_TRACKING_STOPPED:
                clearTouchFocus();
                break;
            case EVENT_AUTO_FOCUS_STARTED:
            case EVENT_ON_AUTO_FOCUS_CANCELED:
                resetAf();
                break;
            case EVENT_ON_AUTO_FOCUS_DONE:
                // The focus result recolours the touch frame and every multi-area frame together,
                // visible or not.
                setFrameColor(mTouchFrame, (Boolean) args[0]);
                for (View frame : mMultiFrames) {
                    setFrameColor(frame, (Boolean) args[0]);
                }
                break;
            case EVENT_ON_AUTO_FOCUS_AREA_CHANGED:
                showMultiAutoFocus((Boolean) args[0], (Rect[]) args[1]);
                break;
            case EVENT_ON_FOCUS_AREA_CHANGED:
                clearTouchFocus();
                resetAf();
                break;
            case EVENT_ON_FOCUS_MODE_CHANGED:
                resetAf();
                break;
            case EVENT_ON_ZOOM_STEP_CHANGED:
                clearMultiAutoFocus();
                break;
            case EVENT_ON_FACE_DETECTED:
                showFaces((CameraStatusNotifier.DetectedFace) args[0]);
                break;
            case EVENT_ON_FACE_LOST:
                clearFaceDetection();
                break;
            case EVENT_ON_OBJECT_TRACKED:
                // Tracked objects reuse the touch frame; without tracking rectangle support the
                // event changes nothing.
                if (mIsObjectTrackingRectSupported) {
                    place(mTouchFrame, toView((Rect) args[0]));
                    setFrameColor(mTouchFrame, (Boolean) args[1]);
                }
                break;
            case EVENT_OBJECT_TRACKING_STARTED:
                setFrameColor(mTouchFrame, false);
                break;
            default:
                break;
        }
    }

    private Rect toView(Rect sensorRect) {
        return PositionConverter.getInstance().convertFromOriginalActiveArrayToView(sensorRect);
    }

    /**
     * The preview's screen rect is its screen location plus its view size, e.g. location (0, 120)
     * and 1080 by 1440 give (0, 120, 1080, 1560); the frame goes to the rect
     * CoordinateUtil.convertPositionToAligned returns for the touched point in it.
     */
    private void setTouchFocus(TouchAdjustRequest request) {
        Point point = request.getPoint();
        int[] location = request.getLocationOfPreview();
        Rect preview = new Rect(location[0], location[1],
                location[0] + mPreview.getWidth(), location[1] + mPreview.getHeight());
        Rect size = getTouchFocusIconSize();
        place(mTouchFrame, CoordinateUtil.convertPositionToAligned(point.x, point.y, preview,
                preview, size.width(), size.height()));
        setFrameColor(mTouchFrame, false);
        mIsTouchFocus = true;
        // Copied so later changes to the request's point do not move the stored one.
        mGlobalTouchedPoint = new Point(point);
        mListener.onTouchFocusVisibilityChanged(true);
    }

    private void showMultiAutoFocus(boolean needClearArea, Rect[] rects) {
        // Without the clear flag, frames past this call's count keep what they showed before.
        if (needClearArea) {
            clearMultiAutoFocus();
        }
        if (!mIsMultiAutoFocusAreaSupported || rects == null || mViewList.rectanglesContainer == null) {
            return;
        }
        // At least one frame even when the reported maximum is zero or less: a maximum of 0 with 5
        // rectangles draws 1, a maximum of 9 with 3 rectangles draws 3.
        int count = Math.min(rects.length, Math.max(mMaxNumFocusAreas, 1));
        for (int i = 0; i < count; i++) {
            // A frame is made only when the index reaches the list's end, so earlier frames are
            // reused in order.
            if (i == mMultiFrames.size()) {
                View frame = newFrame(0, 0);
                mMultiFrames.add(frame);
                mViewList.rectanglesContainer.addView(frame);
            }
            place(mMultiFrames.get(i), toView(rects[i]));
            setFrameColor(mMultiFrames.get(i), false);
        }
    }

    /**
     * Face views beyond the face count are GONE, and only the view at the selected index is marked
     * selected; faces beyond the number of views are not drawn.
     */
    private void showFaces(CameraStatusNotifier.DetectedFace face) {
        View[] views = mViewList.faceViewList;
        for (int i = 0; i < views.length; i++) {
            if (i < face.getFaceCount()) {
                Rect rect = toView(face.getFaceList().get(i).getRect());
                place(views[i], rect);
                views[i].setSelected(i == face.getSelectedFaceIndex());
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    public boolean isTouchFocus() {
        return mIsTouchFocus;
    }

    /** The screen point of the current touch focus, null without one. */
    public Point getGlobalTouchedPoint() {
        return mGlobalTouchedPoint;
    }

    /**
     * A new Rect at the origin on each call, sized from the single-frame dimensions in pixels.
     */
    public Rect getTouchFocusIconSize() {
        return new Rect(0, 0,
                mContext.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_width),
                mContext.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_height));
    }

    public FocusControlButton getFocusControlButton() {
        return mFocusControlButton;
    }

    public void setFocusControlButtonEnabled(boolean enabled) {
        if (mFocusControlButton != null) {
            mFocusControlButton.setEnabled(enabled);
        }
    }

    /** Keeps the focus control button upright. */
    public void setUiOrientation(LayoutOrientation orientation) {
        if (mFocusControlButton != null) {
            mFocusControlButton.setRotation(LayoutOrientationKt.toRotation(orientation));
        }
    }

    public void setMultiAutoFocusAreaSupported(boolean supported) {
        mIsMultiAutoFocusAreaSupported = supported;
    }

    public void setObjectTrackingRectSupported(boolean supported) {
        mIsObjectTrackingRectSupported = supported;
    }

    /**
     * While on, face taps only call onFaceTouched instead of reporting a focus point.
     */
    public void enableFaceTouchCapture() {
        mIsFaceTouchCapture = true;
    }

    public void disableFaceTouchCapture() {
        mIsFaceTouchCapture = false;
    }

    public void onCameraSettingsChanged(CameraSettingsHolder settings, boolean isDigitalZooming) {
        mFrameColor = settings.getFocusFrameColor();
        // resetAf recolours the touch frame with the new colour at once; the multi-area frames
        // take it when next shown.
        resetAf();
    }

    public void setVisibility(int visibility) {
        // Only the container's visibility changes, so the frames keep their own states and
        // reappear as they were.
        if (mViewList.rectanglesContainer != null) {
            mViewList.rectanglesContainer.setVisibility(visibility);
        }
    }

    /** Drops the autofocus drawing: frames back to their colour, the multi-area frames gone. */
    public void resetAf() {
        setFrameColor(mTouchFrame, false);
        clearMultiAutoFocus();
    }

    public void reset() {
        // Clears the autofocus drawing first, then hides the single frame only if it is not
        // holding a touch focus.
        resetAf();
        clearSingleAutoFocus();
    }

    /** Hides the single frame unless it shows a touch focus. */
    public void clearSingleAutoFocus() {
        if (!mIsTouchFocus) {
            mTouchFrame.setVisibility(View.INVISIBLE);
        }
    }

    public void clearMultiAutoFocus() {
        for (View frame : mMultiFrames) {
            frame.setVisibility(View.INVISIBLE);
        }
    }

    public void clearFaceDetection() {
        for (View face : mViewList.faceViewList) {
            // GONE rather than INVISIBLE, matching showFaces for faces past the count.
            face.setVisibility(View.GONE);
        }
    }

    /** Hides the touch frame but keeps the touch focus, so it can show again. */
    public void hideTouchFocus() {
        mTouchFrame.setVisibility(View.INVISIBLE);
        // The listener hears that the frame is hidden, though the touch focus and its point stay
        // set.
        mListener.onTouchFocusVisibilityChanged(false);
    }

    public void clearTouchFocus() {
        // The listener is told only when a touch focus was set, so clearing twice reports once;
        // the frame is hidden either way, which also removes a tracking rectangle.
        boolean wasTouchFocus = mIsTouchFocus;
        mIsTouchFocus = false;
        mGlobalTouchedPoint = null;
        mTouchFrame.setVisibility(View.INVISIBLE);
        if (wasTouchFocus) {
            mListener.onTouchFocusVisibilityChanged(false);
            mListener.onTouchFocusCleared();
        }
    }

    /** Releases a pressed frame or button. */
    public void clearTouched() {
        mTouchFrame.setPressed(false);
        if (mFocusControlButton != null) {
            mFocusControlButton.setPressed(false);
        }
    }
}
