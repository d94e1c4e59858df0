/*
 * The outcome of storing one saving request: which request it was, and whether it is the last
 * file of its saving group.
 */
package jp.co.draratro.mc.camera.mediasaving;

public class StoreDataResult {
    private final int mRequestedId;
    private final boolean mIsFinalInSavingGroup;

    public StoreDataResult(int requestedId, boolean isFinalInSavingGroup) {
        mRequestedId = requestedId;
        mIsFinalInSavingGroup = isFinalInSavingGroup;
    }

    public int getRequestedId() {
        return mRequestedId;
    }

    public boolean isFinalInSavingGroup() {
        return mIsFinalInSavingGroup;
    }
}
