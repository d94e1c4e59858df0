/*
 * Stands in for the app-level mapper that the data-binding compiler writes into each app
 * (androidx.databinding.DataBinderMapperImpl): the merged mapper DataBindingUtil asks, holding the
 * app's own mapper, jp.co.draratro.mc.camera.DataBinderMapperImpl, and through it the library's.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("jp.co.draratro.mc.camera");
    }
}
