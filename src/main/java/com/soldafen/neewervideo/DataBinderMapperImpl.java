/*
 * Resolves this module's two data-binding layouts to binding classes. A layout resource id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * must equal the expected layout tag before the binding is built. getLayoutId and
 * convertBrIdToString give the reverse lookups by tag and by BR id, and collectDependencies lists
 * the mappers of other modules and libraries for layouts this one does not cover.
 */
package com.soldafen.neewervideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.neewervideo.databinding.ActivitySplashscreenLayoutBindingImpl;
import com.soldafen.neewervideo.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSPLASHSCREENLAYOUT = 1;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 2;

  /**
   * Keys are R.layout ids, values the local constants 1 and 2; SparseIntArray.get returns 0 for an
   * unknown id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen_layout, LAYOUT_ACTIVITYSPLASHSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another mapper, so null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASHSCREENLAYOUT: {
          // The tag must equal exactly the string also registered in InnerLayoutIdLookup; any
          // other tag on a known layout throws IllegalArgumentException.
          if ("layout/activity_splashscreen_layout_0".equals(tag)) {
            return new ActivitySplashscreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NWBASEDIALOGRENAME: {
          if ("layout/nwbase_dialog_rename_0".equals(tag)) {
            return new NwbaseDialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here, so even a known layout with a tagged first view falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, like a null one, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwaccount.DataBinderMapperImpl());
    result.add(new com.soldafen.nwadevice.DataBinderMapperImpl());
    result.add(new com.soldafen.nwaudioeditor.DataBinderMapperImpl());
    result.add(new com.soldafen.nwaudioplayer.DataBinderMapperImpl());
    result.add(new com.soldafen.nwaudiorecorder.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new com.soldafen.nwcamera.DataBinderMapperImpl());
    result.add(new com.soldafen.nweyepiece.DataBinderMapperImpl());
    result.add(new com.soldafen.nwfiles.DataBinderMapperImpl());
    result.add(new com.soldafen.nwhome.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountId");
      sKeys.put(2, "countryId");
      sKeys.put(3, "email");
      sKeys.put(4, "gender");
      sKeys.put(5, "micDeviceInfo");
      sKeys.put(6, "nickName");
      sKeys.put(7, "photoPath");
      sKeys.put(8, "pwd");
      sKeys.put(9, "stepConstraint");
      sKeys.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_splashscreen_layout_0", com.soldafen.neewervideo.R.layout.activity_splashscreen_layout);
      sKeys.put("layout/nwbase_dialog_rename_0", com.soldafen.neewervideo.R.layout.nwbase_dialog_rename);
    }
  }
}
