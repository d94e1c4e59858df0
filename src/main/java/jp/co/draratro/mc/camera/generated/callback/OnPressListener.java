/*
 * A press listener of a binding layout: hands the press to the binding with the id of the
 * expression that the layout binds to it.
 */
package jp.co.draratro.mc.camera.generated.callback;

public final class OnPressListener implements jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener {
    final Listener mListener;
    final int mSourceId;

    public OnPressListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPress(android.view.View callbackArg_0) {
        mListener._internalCallbackOnPress(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnPress(int sourceId, android.view.View callbackArg_0);
    }
}
