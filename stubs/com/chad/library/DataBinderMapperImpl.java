// Stand-in for the RecyclerView adapter library's data binding mapper (not served):
// the library ships no binding layouts, so it maps nothing.
package com.chad.library;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {}

    public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) { return null; }

    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }

    public int getLayoutId(String tag) { return 0; }

    public String convertBrIdToString(int id) { return null; }
}
