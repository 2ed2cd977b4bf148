/*
 * Resolves this module's data-binding layouts to their binding classes, and converts between
 * layout tags, layout resource ids and bindable property ids. getDataBinder first turns a layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks
 * the root view's tag and constructs the matching binding implementation. getLayoutId runs the
 * other way, from tag string to resource id, and convertBrIdToString maps the numbers from BR back
 * to their names. All lookup tables are static and filled once in static initializers, and
 * collectDependencies lists the mappers of the modules this one builds on.
 */
package com.soldafen.nwadevice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.databinding.ActivityMicCm26proBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicCm26proUpdateBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicCm36BindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicCm36UpdateBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicCm36proBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicCm36proUpdateBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicControllerBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicDesktopDevBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicDeviceAboutBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicDeviceUpdateBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicSettingBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicSingleDevBindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicVm15BindingImpl;
import com.soldafen.nwadevice.databinding.ActivityMicVm15UpdateBindingImpl;
import com.soldafen.nwadevice.databinding.DialogEqualizerBindingImpl;
import com.soldafen.nwadevice.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 16 with no repeats and none equal to 0. This matters
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout
   * outside this module. A new layout needs a fresh positive number here, plus matching entries in
   * both lookup tables and in the switch.
   */
  private static final int LAYOUT_ACTIVITYMICCM26PRO = 1;

  private static final int LAYOUT_ACTIVITYMICCM26PROUPDATE = 2;

  private static final int LAYOUT_ACTIVITYMICCM36 = 3;

  /**
   * The values do not follow declaration order: LAYOUT_ACTIVITYMICCM36UPDATE is declared after
   * this one but holds 4, matching the order of the put calls below. The switch relies only on the
   * numbers being unique.
   */
  private static final int LAYOUT_ACTIVITYMICCM36PRO = 5;

  private static final int LAYOUT_ACTIVITYMICCM36PROUPDATE = 6;

  private static final int LAYOUT_ACTIVITYMICCM36UPDATE = 4;

  private static final int LAYOUT_ACTIVITYMICCONTROLLER = 7;

  private static final int LAYOUT_ACTIVITYMICDESKTOPDEV = 8;

  private static final int LAYOUT_ACTIVITYMICDEVICEABOUT = 9;

  private static final int LAYOUT_ACTIVITYMICDEVICEUPDATE = 10;

  private static final int LAYOUT_ACTIVITYMICSETTING = 11;

  private static final int LAYOUT_ACTIVITYMICSINGLEDEV = 12;

  private static final int LAYOUT_ACTIVITYMICVM15 = 13;

  private static final int LAYOUT_ACTIVITYMICVM15UPDATE = 14;

  private static final int LAYOUT_DIALOGEQUALIZER = 15;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 16;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 16 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each resource id maps to one local number; putting the same resource id twice would keep
    // only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm26pro, LAYOUT_ACTIVITYMICCM26PRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm26pro_update, LAYOUT_ACTIVITYMICCM26PROUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm36, LAYOUT_ACTIVITYMICCM36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm36_update, LAYOUT_ACTIVITYMICCM36UPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm36pro, LAYOUT_ACTIVITYMICCM36PRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_cm36pro_update, LAYOUT_ACTIVITYMICCM36PROUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_controller, LAYOUT_ACTIVITYMICCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_desktop_dev, LAYOUT_ACTIVITYMICDESKTOPDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_device_about, LAYOUT_ACTIVITYMICDEVICEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_device_update, LAYOUT_ACTIVITYMICDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_setting, LAYOUT_ACTIVITYMICSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_single_dev, LAYOUT_ACTIVITYMICSINGLEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_vm15, LAYOUT_ACTIVITYMICVM15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.activity_mic_vm15_update, LAYOUT_ACTIVITYMICVM15UPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.dialog_equalizer, LAYOUT_DIALOGEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nwadevice.R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  /**
   * Builds the binding for a single root view by going from resource id to local number, then to a
   * tag check, then to a constructor. For example, R.layout.dialog_equalizer yields 15, and a root
   * tagged "layout/dialog_equalizer_0" then gives a new DialogEqualizerBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is not in the table, so the method skips every check and
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only for layouts of this module; an untagged root of such a layout is an
      // error because the switch below would have nothing to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMICCM26PRO: {
          // The expected tag is "layout/", then the layout name, then "_0". equals is called on
          // the literal, so a tag that is not a String simply fails the comparison and reaches the
          // throw.
          if ("layout/activity_mic_cm26pro_0".equals(tag)) {
            return new ActivityMicCm26proBindingImpl(component, view);
          }
          // Any other tag, including one belonging to a different layout of this module, throws
          // instead of returning null. A root view paired with the wrong resource id is therefore
          // reported along with the tag it carried.
          throw new IllegalArgumentException("The tag for activity_mic_cm26pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCM26PROUPDATE: {
          if ("layout/activity_mic_cm26pro_update_0".equals(tag)) {
            return new ActivityMicCm26proUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_cm26pro_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCM36: {
          if ("layout/activity_mic_cm36_0".equals(tag)) {
            return new ActivityMicCm36BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_cm36 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCM36UPDATE: {
          if ("layout/activity_mic_cm36_update_0".equals(tag)) {
            return new ActivityMicCm36UpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_cm36_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCM36PRO: {
          if ("layout/activity_mic_cm36pro_0".equals(tag)) {
            return new ActivityMicCm36proBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_cm36pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCM36PROUPDATE: {
          if ("layout/activity_mic_cm36pro_update_0".equals(tag)) {
            return new ActivityMicCm36proUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_cm36pro_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICCONTROLLER: {
          if ("layout/activity_mic_controller_0".equals(tag)) {
            return new ActivityMicControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICDESKTOPDEV: {
          if ("layout/activity_mic_desktop_dev_0".equals(tag)) {
            return new ActivityMicDesktopDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_desktop_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICDEVICEABOUT: {
          if ("layout/activity_mic_device_about_0".equals(tag)) {
            return new ActivityMicDeviceAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_device_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICDEVICEUPDATE: {
          if ("layout/activity_mic_device_update_0".equals(tag)) {
            return new ActivityMicDeviceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICSETTING: {
          if ("layout/activity_mic_setting_0".equals(tag)) {
            return new ActivityMicSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICSINGLEDEV: {
          if ("layout/activity_mic_single_dev_0".equals(tag)) {
            return new ActivityMicSingleDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_single_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICVM15: {
          if ("layout/activity_mic_vm15_0".equals(tag)) {
            return new ActivityMicVm15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_vm15 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICVM15UPDATE: {
          if ("layout/activity_mic_vm15_update_0".equals(tag)) {
            return new ActivityMicVm15UpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mic_vm15_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEQUALIZER: {
          if ("layout/dialog_equalizer_0".equals(tag)) {
            return new DialogEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_NWBASEDIALOGRENAME: {
          if ("layout/nwbase_dialog_rename_0".equals(tag)) {
            return new NwbaseDialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown; every case for a known layout either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. It returns null when the array is null
   * or empty, and throws when the first view of a known layout has no tag. In every other case it
   * also returns null, since no layout here is bound from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag such as "layout/activity_mic_setting_0"
   * to R.layout.activity_mic_setting. It returns 0 for a null or unlisted tag, the same value
   * SparseIntArray uses for an absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which would throw when auto-unboxed to int without this
    // check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id; for example, 5 gives "micDeviceInfo". Ids outside 0 to
   * 10 return null, because SparseArray.get without a default yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding the five mappers of the modules this one depends on;
   * the initial capacity of 5 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class's table is filled the first time sKeys is read, so this map is built only
   * when convertBrIdToString is first called. Its keys and names must stay in step with the
   * constants in BR; for example, viewModel is 10 in both.
   */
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

  /**
   * Uses the same holder pattern for tag strings. Every value here must also be a key of
   * INTERNAL_LAYOUT_ID_LOOKUP, and every key must equal the literal checked in getDataBinder, so
   * that getLayoutId and getDataBinder agree on each layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with capacity 16 and the default 0.75 load factor resizes when its 13th entry is
     * added, so the 16 puts below cause one rehash during class initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_mic_cm26pro_0", com.soldafen.nwadevice.R.layout.activity_mic_cm26pro);
      sKeys.put("layout/activity_mic_cm26pro_update_0", com.soldafen.nwadevice.R.layout.activity_mic_cm26pro_update);
      sKeys.put("layout/activity_mic_cm36_0", com.soldafen.nwadevice.R.layout.activity_mic_cm36);
      sKeys.put("layout/activity_mic_cm36_update_0", com.soldafen.nwadevice.R.layout.activity_mic_cm36_update);
      sKeys.put("layout/activity_mic_cm36pro_0", com.soldafen.nwadevice.R.layout.activity_mic_cm36pro);
      sKeys.put("layout/activity_mic_cm36pro_update_0", com.soldafen.nwadevice.R.layout.activity_mic_cm36pro_update);
      sKeys.put("layout/activity_mic_controller_0", com.soldafen.nwadevice.R.layout.activity_mic_controller);
      sKeys.put("layout/activity_mic_desktop_dev_0", com.soldafen.nwadevice.R.layout.activity_mic_desktop_dev);
      sKeys.put("layout/activity_mic_device_about_0", com.soldafen.nwadevice.R.layout.activity_mic_device_about);
      sKeys.put("layout/activity_mic_device_update_0", com.soldafen.nwadevice.R.layout.activity_mic_device_update);
      sKeys.put("layout/activity_mic_setting_0", com.soldafen.nwadevice.R.layout.activity_mic_setting);
      sKeys.put("layout/activity_mic_single_dev_0", com.soldafen.nwadevice.R.layout.activity_mic_single_dev);
      sKeys.put("layout/activity_mic_vm15_0", com.soldafen.nwadevice.R.layout.activity_mic_vm15);
      sKeys.put("layout/activity_mic_vm15_update_0", com.soldafen.nwadevice.R.layout.activity_mic_vm15_update);
      sKeys.put("layout/dialog_equalizer_0", com.soldafen.nwadevice.R.layout.dialog_equalizer);
      sKeys.put("layout/nwbase_dialog_rename_0", com.soldafen.nwadevice.R.layout.nwbase_dialog_rename);
    }
  }
}
