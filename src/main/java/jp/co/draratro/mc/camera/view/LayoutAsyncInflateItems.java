/*
 * The camera screen's views inflated ahead of use: one face frame for each face the finder
 * marks at most.
 */
package jp.co.draratro.mc.camera.view;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.viewfinder.InflateItem;

public class LayoutAsyncInflateItems {
    /** The most faces framed at once. */
    public static final int MAX_FACES = 10;

    public enum CameraInflateItem implements InflateItem {
        RECTANGLE_FACE(R.layout.focus_rectangle_face, MAX_FACES);

        private final int mLayoutId;
        private final int mCount;

        CameraInflateItem(int layoutId, int count) {
            mLayoutId = layoutId;
            mCount = count;
        }

        @Override
        public int getLayoutId() {
            return mLayoutId;
        }

        @Override
        public int getCount() {
            return mCount;
        }
    }
}
