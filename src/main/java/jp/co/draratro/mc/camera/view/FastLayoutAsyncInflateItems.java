/*
 * The views inflated ahead when the viewfinder is set up: those the first preview needs.
 */
package jp.co.draratro.mc.camera.view;

import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.viewfinder.InflateItem;

public class FastLayoutAsyncInflateItems {
    private FastLayoutAsyncInflateItems() {
    }

    public static List<InflateItem> getInflateItemsForFast() {
        return Collections.singletonList(LayoutAsyncInflateItems.CameraInflateItem.RECTANGLE_FACE);
    }
}
