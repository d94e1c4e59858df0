/*
 * A release listener of a binding layout: hands the release to the binding with the id of the
 * expression that the layout binds to it.
 */
package jp.co.draratro.mc.camera.generated.callback;

public final class OnReleaseListener implements jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener {
    final Listener mListener;
    final int mSourceId;

    public OnReleaseListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRelease(android.view.View callbackArg_0) {
        mListener._internalCallbackOnRelease(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnRelease(int sourceId, android.view.View callbackArg_0);
    }
}
