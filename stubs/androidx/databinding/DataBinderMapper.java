package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the data binding runtime's mapper type (not served here), which the app's
 * DataBinderMapperImpl extends: collectDependencies() lists the mappers it depends on, and
 * getDataBinder() binds one root view or a set of root views.
 */
public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);
}
