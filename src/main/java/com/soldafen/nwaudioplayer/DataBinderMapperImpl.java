/*
 * Routes data binding requests for this module's layouts to their generated binding classes. A
 * request arrives as a layout resource ID and is translated to a small local constant; the root
 * view's tag then picks the concrete class. The mapper also turns tags back into layout IDs and BR
 * numbers back into names. It lists the mappers of the libraries this module depends on, so their
 * layouts can be resolved as well.
 */
package com.soldafen.nwaudioplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioplayer.databinding.ActivityAudioPlayBindingImpl;
import com.soldafen.nwaudioplayer.databinding.DialogAudioDetailsInfoBindingImpl;
import com.soldafen.nwaudioplayer.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAUDIOPLAY = 1;

  private static final int LAYOUT_DIALOGAUDIODETAILSINFO = 2;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 3;

  /**
   * Maps layout resource IDs to the local constants 1 to 3, and any unknown ID reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_play, LAYOUT_ACTIVITYAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_details_info, LAYOUT_DIALOGAUDIODETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
    // this module and the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root, and an untagged view cannot be matched, so
      // the call fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOPLAY: {
          // Only this exact tag is accepted: a root tagged layout/activity_audio_play_0 yields
          // ActivityAudioPlayBindingImpl, and any other tag for this layout throws.
          if ("layout/activity_audio_play_0".equals(tag)) {
            return new ActivityAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIODETAILSINFO: {
          if ("layout/dialog_audio_details_info_0".equals(tag)) {
            return new DialogAudioDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_details_info is invalid. Received: " + tag);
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
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends in null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that InnerBrLookup lacks, such as 11.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added: base adapters, the com.soldafen.nwbase module, the MVVM framework
    // and two collection-adapter libraries, and the capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors BR: each key is a BR constant from 0 to 10, and each value is that constant's field
     * name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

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
    /**
     * The inverse of the tag check in getDataBinder: each root tag string maps to its layout
     * resource ID.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_audio_play_0", R.layout.activity_audio_play);
      sKeys.put("layout/dialog_audio_details_info_0", R.layout.dialog_audio_details_info);
      sKeys.put("layout/nwbase_dialog_rename_0", R.layout.nwbase_dialog_rename);
    }
  }
}
