/*
 * Maps layout resource ids to generated binding classes for data binding. A static table gives
 * each known layout a key from 1 to 3. getDataBinder looks the layout up there, checks the root
 * view's tag against the expected layout tag, and builds the matching binding. Layouts outside the
 * table fall through to null, and collectDependencies adds the base adapters mapper.
 */
package com.software.upgrade.coderstudio.appupdate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MainScreenBinding;
import app.databinding.SettingsBinding;
import app.databinding.NativeAdBannerBinding;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.activity_dashboard_new, 1);
    layoutIdMap.put(R.layout.activity_settings, 2);
    layoutIdMap.put(R.layout.banner_ad_layout, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id, so the > 0 test below sends any layout
    // outside the table straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag ending in _0. A view tagged
      // "layout/activity_settings_0" but passed with the dashboard layout id throws instead of
      // binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_dashboard_new_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_new is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/banner_ad_layout_0".equals(tag)) {
            return new NativeAdBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
