/*
 * A request to store one taken item: the status common to every capture, the builder it came from
 * and the listener told when it is stored.
 */
package jp.co.draratro.mc.camera.storage;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;

public class SavingRequest {

    public final TakenStatusCommon common;
    public final RequestFactory.RequestBuilder requestBuilder;
    public final Storage.OnStoreCompletedListener listener;

    public SavingRequest(TakenStatusCommon common, RequestFactory.RequestBuilder requestBuilder,
                         Storage.OnStoreCompletedListener listener) {
        this.common = common;
        this.requestBuilder = requestBuilder;
        this.listener = listener;
    }

    public SavingRequest(SavingRequest oldRequest) {
        this(oldRequest.common, oldRequest.requestBuilder, oldRequest.listener);
    }

    public void log() {
        common.log();
    }
}
