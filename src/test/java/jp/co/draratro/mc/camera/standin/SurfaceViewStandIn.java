/*
 * Stands in for the window system's part of a SurfaceView on the host (Robolectric), which gives a
 * SurfaceView no surface: once the view is attached, its holder has a surface (on a texture) and
 * tells its callbacks that it was created and its size, and again whenever a fixed size is set.
 * With the native graphics, whose texture surfaces have no buffers, the surface is an image reader's.
 * Registered in robolectric.properties, for the tests and the Start class.
 */
package jp.co.draratro.mc.camera.standin;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class SurfaceViewStandIn extends ShadowSurfaceView {
    @RealObject
    private SurfaceView mView;
    private final Holder mHolder = new Holder();

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        mView.post(() -> {
            if (mHolder.mSurface == null) {
                mHolder.mSurface = new Surface(new SurfaceTexture(false));
                if (!mHolder.mSurface.isValid()) { // the native graphics give a texture's surface no buffers
                    mHolder.mSurface = ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 2).getSurface();
                }
                for (SurfaceHolder.Callback callback : mHolder.getCallbacks()) {
                    callback.surfaceCreated(mHolder);
                }
                mHolder.changed();
            }
        });
    }

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return mHolder;
    }

    private class Holder extends FakeSurfaceHolder {
        private Surface mSurface;
        private int mWidth;
        private int mHeight;

        @Override
        public Surface getSurface() {
            return mSurface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return mWidth > 0 ? new Rect(0, 0, mWidth, mHeight) : new Rect(0, 0, mView.getWidth(), mView.getHeight());
        }

        @Override
        public void setFixedSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            if (mSurface != null) {
                mView.post(this::changed);
            }
        }

        private void changed() {
            Rect frame = getSurfaceFrame();
            emitSurfaceChanged(PixelFormat.RGBA_8888, frame.width(), frame.height());
        }
    }

}
