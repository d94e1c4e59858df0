/*
 * Inflates the views of each item, as many as the item asks for, off the UI thread; the views
 * are attached later by the fragment that joins the task.
 */
package jp.co.draratro.mc.camera.viewfinder;

import android.view.LayoutInflater;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class InflateTask implements Callable<Map<InflateItem, List<View>>> {
    private final LayoutInflater mInflater;
    private final List<InflateItem> mItems;

    public InflateTask(LayoutInflater inflater, List<InflateItem> items) {
        mInflater = inflater;
        mItems = items;
    }

    @Override
    public Map<InflateItem, List<View>> call() {
        Map<InflateItem, List<View>> views = new HashMap<>();
        for (InflateItem item : mItems) {
            List<View> list = new ArrayList<>();
            for (int i = 0; i < item.getCount(); i++) {
                list.add(mInflater.inflate(item.getLayoutId(), null));
            }
            views.put(item, list);
        }
        return views;
    }
}
