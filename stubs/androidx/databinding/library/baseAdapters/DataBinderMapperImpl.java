package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.l.b_2;
import b.l.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data binding library's own mapper (not served here): it binds no layouts.
 */
public class DataBinderMapperImpl extends b_2 {
    @Override
    public List<b_2> a() {
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding b(c_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(c_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
