/*
 * Stands in for the data-binding runtime's DataBinderMapper (not served): turns an inflated layout
 * into its binding class, and a root tag or a variable id into a layout id or a name. The app's
 * DataBinderMapperImpl extends it; MergedDataBinderMapper asks several of them in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this one's layouts rest on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
