/*
 * The finder's preview surface. It reports its surface's creation, size and end to the
 * LifeCycleCallback, and its surface can be given a fixed size and a frame rate cap.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * initialize registers this view as its holder's callback. From then until release, surface
 * creation, size changes and destruction go to the LifeCycleCallback. mSurfaceSize follows both
 * setFixedSurfaceSize and the size the holder reports, whichever came last.
 */
public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface LifeCycleCallback {
        void onSurfaceInitialized(PreviewSurfaceView previewSurfaceView, int width, int height);

        void onSurfaceSizeChanged(PreviewSurfaceView previewSurfaceView, int width, int height);

        void onSurfaceFinalized(PreviewSurfaceView previewSurfaceView);
    }

    private LifeCycleCallback mCallback;
    private Size mSurfaceSize;

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    /**
     * Call this before the surface is created, or onSurfaceInitialized is not received for it.
     */
    public void initialize(LifeCycleCallback callback) {
        mCallback = callback;
        getHolder().addCallback(this);
    }

    public void release() {
        getHolder().removeCallback(this);
        // Holder events that still arrive after this are dropped by the null checks below.
        mCallback = null;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void setFixedSurfaceSize(int width, int height) {
        // The size is recorded at once, ahead of the surfaceChanged report. The buffer keeps this
        // size whatever the view's size.
        mSurfaceSize = new Size(width, height);
        getHolder().setFixedSize(width, height);
    }

    /** The size last set or reported for the surface, null before either. */
    public Size getSurfaceSize() {
        return mSurfaceSize;
    }

    public Surface asSurface() {
        return getHolder().getSurface();
    }

    /** The view's own rectangle, at (0, 0). */
    public Rect getRect() {
        return new Rect(0, 0, getWidth(), getHeight());
    }

    public void setMaxSurfaceFrameRate(float fps) {
        Surface surface = asSurface();
        // Before the surface exists, or after it is destroyed, the cap is skipped rather than
        // kept. It must be set again once a valid surface exists.
        if (surface != null && surface.isValid()) {
            surface.setFrameRate(fps, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The frame is the surface's buffer size, which can differ from the view's size when a
        // fixed size was set.
        Rect frame = holder.getSurfaceFrame();
        if (mCallback != null) {
            mCallback.onSurfaceInitialized(this, frame.width(), frame.height());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is recorded even when no callback is set, so getSurfaceSize stays current.
        mSurfaceSize = new Size(width, height);
        if (mCallback != null) {
            mCallback.onSurfaceSizeChanged(this, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCallback != null) {
            mCallback.onSurfaceFinalized(this);
        }
    }
}
