package b.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Stand-in for the data binding runtime's mapper type (not served here), under the name the app's
 * DataBinderMapperImpl extends: a() lists the mappers it depends on, b() binds one root view, c()
 * a set of root views.
 */
public abstract class b_2 {
    public abstract List<b_2> a();

    public abstract ViewDataBinding b(c_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(c_2 bindingComponent, View[] views, int layoutId);
}
