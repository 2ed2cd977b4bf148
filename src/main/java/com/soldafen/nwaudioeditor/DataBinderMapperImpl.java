/*
 * Connects this module's eight data-binding layouts to their binding classes, and translates
 * between layout ids, view tags and bindable property ids. getDataBinder maps an R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number, then checks the root view's tag before
 * building the matching binding. getLayoutId goes the other way, from a tag string to an R.layout
 * id. convertBrIdToString reads names that match the BR constants, and collectDependencies lists
 * the library mappers this module builds on. Every lookup table is static and is written only in a
 * static initializer.
 */
package com.soldafen.nwaudioeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioeditor.databinding.ActivityAudioCutoffBindingImpl;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioEditBindingImpl;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioSplicingBindingImpl;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioSplitBindingImpl;
import com.soldafen.nwaudioeditor.databinding.DialogAudioAiNoiseBindingImpl;
import com.soldafen.nwaudioeditor.databinding.DialogAudioEditVolumeBindingImpl;
import com.soldafen.nwaudioeditor.databinding.LayoutAudioEditListBindingImpl;
import com.soldafen.nwaudioeditor.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCUTOFF = 1;

  private static final int LAYOUT_ACTIVITYAUDIOEDIT = 2;

  private static final int LAYOUT_ACTIVITYAUDIOSPLICING = 3;

  private static final int LAYOUT_ACTIVITYAUDIOSPLIT = 4;

  private static final int LAYOUT_DIALOGAUDIOAINOISE = 5;

  private static final int LAYOUT_DIALOGAUDIOEDITVOLUME = 6;

  private static final int LAYOUT_LAYOUTAUDIOEDITLIST = 7;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 8;

  /**
   * Keyed by R.layout id and valued by the local numbers above; capacity 8 matches the eight
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_cutoff, LAYOUT_ACTIVITYAUDIOCUTOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_edit, LAYOUT_ACTIVITYAUDIOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_splicing, LAYOUT_ACTIVITYAUDIOSPLICING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_split, LAYOUT_ACTIVITYAUDIOSPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_ai_noise, LAYOUT_DIALOGAUDIOAINOISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_edit_volume, LAYOUT_DIALOGAUDIOEDITVOLUME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_edit_list, LAYOUT_LAYOUTAUDIOEDITLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module has no entry here, so get returns 0, the if is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag is what selects the binding below, so a missing tag is rejected before
      // the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOCUTOFF: {
          // Only the tag ending in _0 is accepted for each layout. Any other tag on a known layout
          // falls through to the IllegalArgumentException, and every case below follows the same
          // pattern.
          if ("layout/activity_audio_cutoff_0".equals(tag)) {
            return new ActivityAudioCutoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cutoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOEDIT: {
          if ("layout/activity_audio_edit_0".equals(tag)) {
            return new ActivityAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSPLICING: {
          if ("layout/activity_audio_splicing_0".equals(tag)) {
            return new ActivityAudioSplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSPLIT: {
          if ("layout/activity_audio_split_0".equals(tag)) {
            return new ActivityAudioSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_split is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOAINOISE: {
          if ("layout/dialog_audio_ai_noise_0".equals(tag)) {
            return new DialogAudioAiNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_ai_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOEDITVOLUME: {
          if ("layout/dialog_audio_edit_volume_0".equals(tag)) {
            return new DialogAudioEditVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_edit_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIOEDITLIST: {
          if ("layout/layout_audio_edit_list_0".equals(tag)) {
            return new LayoutAudioEditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_edit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NWBASEDIALOGRENAME: {
          if ("layout/nwbase_dialog_rename_0".equals(tag)) {
            return new NwbaseDialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this step only requires the first view to carry a tag. No binding is
    // built, and every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag with no entry. For example,
    // "layout/activity_audio_edit_0" gives R.layout.activity_audio_edit, while an unlisted tag
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 10 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on each call; capacity 5 matches the five
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first use, here the first convertBrIdToString call. Key i
   * holds the name of the BR field whose value is i.
   */
  private static class InnerBrLookup {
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

  /**
   * Reverse of the tag checks in getDataBinder: each tag accepted there maps to its R.layout id,
   * so both methods agree on the same eight tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_audio_cutoff_0", com.soldafen.nwaudioeditor.R.layout.activity_audio_cutoff);
      sKeys.put("layout/activity_audio_edit_0", com.soldafen.nwaudioeditor.R.layout.activity_audio_edit);
      sKeys.put("layout/activity_audio_splicing_0", com.soldafen.nwaudioeditor.R.layout.activity_audio_splicing);
      sKeys.put("layout/activity_audio_split_0", com.soldafen.nwaudioeditor.R.layout.activity_audio_split);
      sKeys.put("layout/dialog_audio_ai_noise_0", com.soldafen.nwaudioeditor.R.layout.dialog_audio_ai_noise);
      sKeys.put("layout/dialog_audio_edit_volume_0", com.soldafen.nwaudioeditor.R.layout.dialog_audio_edit_volume);
      sKeys.put("layout/layout_audio_edit_list_0", com.soldafen.nwaudioeditor.R.layout.layout_audio_edit_list);
      sKeys.put("layout/nwbase_dialog_rename_0", com.soldafen.nwaudioeditor.R.layout.nwbase_dialog_rename);
    }
  }
}
