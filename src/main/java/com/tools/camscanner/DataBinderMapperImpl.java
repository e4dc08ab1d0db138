/*
 * Plugs the app into the data-binding framework as a mapper with no entries of its own, and
 * through collectDependencies points the framework at one dependency, the data-binding library's
 * base-adapters mapper.
 */
package com.tools.camscanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  static {
    new SparseIntArray(0);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call holding exactly one mapper, so the initial capacity of 1
    // fits it.
    ArrayList<DataBinderMapper> arrayList = new ArrayList(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  // The app declares no data-binding layouts or variables, so no binder, layout id or BR name is found here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
