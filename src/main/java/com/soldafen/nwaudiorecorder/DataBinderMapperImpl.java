/*
 * Connects this module's seven data-binding layouts to their binding classes and maps binding
 * variable ids back to names. getDataBinder turns a layout resource id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and only then constructs the
 * binding. A null result tells the caller to try the mappers listed in collectDependencies.
 * getLayoutId runs the other way, from a tag string to a resource id, using InnerLayoutIdLookup.
 */
package com.soldafen.nwaudiorecorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.databinding.ActivityAudioAddMusicBindingImpl;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioControlBindingImpl;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioMusicLyricsBindingImpl;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioSettingBindingImpl;
import com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1BindingImpl;
import com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle2BindingImpl;
import com.soldafen.nwaudiorecorder.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, which keeps
   * 0 free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAUDIOADDMUSIC = 1;

  private static final int LAYOUT_ACTIVITYAUDIOCONTROL = 2;

  private static final int LAYOUT_ACTIVITYAUDIOMUSICLYRICS = 3;

  private static final int LAYOUT_ACTIVITYAUDIOSETTING = 4;

  private static final int LAYOUT_ITEMSETTINGSTYLE1 = 5;

  private static final int LAYOUT_ITEMSETTINGSTYLE2 = 6;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 7;

  /**
   * Capacity 7 matches the seven layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_add_music, LAYOUT_ACTIVITYAUDIOADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_control, LAYOUT_ACTIVITYAUDIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_music_lyrics, LAYOUT_ACTIVITYAUDIOMUSICLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_setting, LAYOUT_ACTIVITYAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_style_1, LAYOUT_ITEMSETTINGSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_style_2, LAYOUT_ITEMSETTINGSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the check below fails,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws rather than returning null, so no other mapper
      // gets a chance at it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOADDMUSIC: {
          // The tag must equal "layout/<name>_0" exactly; any other tag throws
          // IllegalArgumentException instead of falling through to null.
          if ("layout/activity_audio_add_music_0".equals(tag)) {
            return new ActivityAudioAddMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCONTROL: {
          if ("layout/activity_audio_control_0".equals(tag)) {
            return new ActivityAudioControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOMUSICLYRICS: {
          if ("layout/activity_audio_music_lyrics_0".equals(tag)) {
            return new ActivityAudioMusicLyricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_music_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSETTING: {
          if ("layout/activity_audio_setting_0".equals(tag)) {
            return new ActivityAudioSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTYLE1: {
          if ("layout/item_setting_style_1_0".equals(tag)) {
            return new ItemSettingStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_style_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTYLE2: {
          if ("layout/item_setting_style_2_0".equals(tag)) {
            return new ItemSettingStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_style_2 is invalid. Received: " + tag);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case matches any layout, so this overload returns null unless views[0] lacks a tag, in
      // which case it throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder; for example "layout/item_setting_style_1_0" gives
    // R.layout.item_setting_style_1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The five mappers cover library layouts, the base module and the binding adapter libraries; a
    // caller can consult them when this mapper returns null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Keys match the BR constants one for one, from _all at 0 to viewModel at 10.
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
   * Also a lazy holder; its keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_audio_add_music_0", R.layout.activity_audio_add_music);
      sKeys.put("layout/activity_audio_control_0", R.layout.activity_audio_control);
      sKeys.put("layout/activity_audio_music_lyrics_0", R.layout.activity_audio_music_lyrics);
      sKeys.put("layout/activity_audio_setting_0", R.layout.activity_audio_setting);
      sKeys.put("layout/item_setting_style_1_0", R.layout.item_setting_style_1);
      sKeys.put("layout/item_setting_style_2_0", R.layout.item_setting_style_2);
      // This id comes from the nwaudioplayer R class, while INTERNAL_LAYOUT_ID_LOOKUP uses this
      // module's R.layout.nwbase_dialog_rename, so getLayoutId and getDataBinder agree on this
      // layout only when both fields hold the same value.
      sKeys.put("layout/nwbase_dialog_rename_0", com.soldafen.nwaudioplayer.R.layout.nwbase_dialog_rename);
    }
  }
}
