/*
 * Maps this module's layout resources to their binding classes for Android data binding. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected tag string before the matching binding is built.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns BR ids into property names through InnerBrLookup.
 * collectDependencies gives the framework the mappers of the libraries this module builds on, so
 * their layouts also resolve.
 */
package com.soldafen.nwhome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.databinding.ActivityBleScanBindingImpl;
import com.soldafen.nwhome.databinding.ActivityCrashBindingImpl;
import com.soldafen.nwhome.databinding.ActivityDeviceTypeBindingImpl;
import com.soldafen.nwhome.databinding.ActivityMainBindingImpl;
import com.soldafen.nwhome.databinding.ActivityWelcomeLayoutBindingImpl;
import com.soldafen.nwhome.databinding.DialogAppUpdateTipBindingImpl;
import com.soldafen.nwhome.databinding.DialogBleClassicTipsBindingImpl;
import com.soldafen.nwhome.databinding.DialogContinueOtaBindingImpl;
import com.soldafen.nwhome.databinding.DialogWelcomeLayoutBindingImpl;
import com.soldafen.nwhome.databinding.FragmentCardDeviceBindingImpl;
import com.soldafen.nwhome.databinding.FragmentHomeLayoutBindingImpl;
import com.soldafen.nwhome.databinding.FragmentOtherLayoutBindingImpl;
import com.soldafen.nwhome.databinding.FragmentReportsBindingImpl;
import com.soldafen.nwhome.databinding.ItemReportAddBindingImpl;
import com.soldafen.nwhome.databinding.NwbaseDialogRenameBindingImpl;
import com.soldafen.nwhome.databinding.RecyclerItemScanDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBLESCAN = 1;

  private static final int LAYOUT_ACTIVITYCRASH = 2;

  private static final int LAYOUT_ACTIVITYDEVICETYPE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYWELCOMELAYOUT = 5;

  private static final int LAYOUT_DIALOGAPPUPDATETIP = 6;

  private static final int LAYOUT_DIALOGBLECLASSICTIPS = 7;

  private static final int LAYOUT_DIALOGCONTINUEOTA = 8;

  private static final int LAYOUT_DIALOGWELCOMELAYOUT = 9;

  private static final int LAYOUT_FRAGMENTCARDDEVICE = 10;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 11;

  private static final int LAYOUT_FRAGMENTOTHERLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTREPORTS = 13;

  private static final int LAYOUT_ITEMREPORTADD = 14;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 15;

  private static final int LAYOUT_RECYCLERITEMSCANDEVICE = 16;

  /**
   * Sized for the 16 layouts registered below. Each key is an R.layout resource id and each value
   * is one of the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Every layout added here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or lookups in one direction will fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_scan, LAYOUT_ACTIVITYBLESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_type, LAYOUT_ACTIVITYDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_layout, LAYOUT_ACTIVITYWELCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update_tip, LAYOUT_DIALOGAPPUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_classic_tips, LAYOUT_DIALOGBLECLASSICTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_continue_ota, LAYOUT_DIALOGCONTINUEOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome_layout, LAYOUT_DIALOGWELCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_device, LAYOUT_FRAGMENTCARDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_layout, LAYOUT_FRAGMENTOTHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_add, LAYOUT_ITEMREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scan_device, LAYOUT_RECYCLERITEMSCANDEVICE);
  }

  /**
   * Builds the binding for a layout with a single root view, or returns null when the layout id is
   * not one of this module's.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, which skips the whole block and returns null, so
    // another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this is treated as an error
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag for its own layout, the layout name followed by "_0". For
      // example, activity_main with tag "layout/activity_main_0" builds ActivityMainBindingImpl,
      // while any other tag throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLESCAN: {
          if("layout/activity_ble_scan_0".equals(tag)) {
            return new ActivityBleScanBindingImpl(component, view);
          }
          // A tag that does not match means the view was inflated from a different layout than the
          // id claims. Throwing here stops a binding from being attached to the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_ble_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRASH: {
          if("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICETYPE: {
          if("layout/activity_device_type_0".equals(tag)) {
            return new ActivityDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMELAYOUT: {
          if("layout/activity_welcome_layout_0".equals(tag)) {
            return new ActivityWelcomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATETIP: {
          if("layout/dialog_app_update_tip_0".equals(tag)) {
            return new DialogAppUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLECLASSICTIPS: {
          if("layout/dialog_ble_classic_tips_0".equals(tag)) {
            return new DialogBleClassicTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ble_classic_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTINUEOTA: {
          if("layout/dialog_continue_ota_0".equals(tag)) {
            return new DialogContinueOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continue_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELCOMELAYOUT: {
          if("layout/dialog_welcome_layout_0".equals(tag)) {
            return new DialogWelcomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDEVICE: {
          if("layout/fragment_card_device_0".equals(tag)) {
            return new FragmentCardDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELAYOUT: {
          if("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERLAYOUT: {
          if("layout/fragment_other_layout_0".equals(tag)) {
            return new FragmentOtherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTADD: {
          if("layout/item_report_add_0".equals(tag)) {
            return new ItemReportAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_add is invalid. Received: " + tag);
        }
        case  LAYOUT_NWBASEDIALOGRENAME: {
          if("layout/nwbase_dialog_rename_0".equals(tag)) {
            return new NwbaseDialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMSCANDEVICE: {
          if("layout/recycler_item_scan_device_0".equals(tag)) {
            return new RecyclerItemScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_scan_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view still falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing, and 0 means "unknown layout" to the caller.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is turned into 0 so that nothing is unboxed from
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, using the same numbers as the BR class. An id outside 0
   * to 10 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of dependent libraries, in this order: the base adapters, the nwbase module,
   * mvvmhabit, and the two binding collection adapter libraries. Layouts this mapper does not know
   * are resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is below the 11 entries added, and SparseArray grows as they are
     * inserted.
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

  /**
   * Nested holder, so the tag table is built only when getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder checks, so both directions
     * agree for each of the 16 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_ble_scan_0", R.layout.activity_ble_scan);
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_device_type_0", R.layout.activity_device_type);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_welcome_layout_0", R.layout.activity_welcome_layout);
      sKeys.put("layout/dialog_app_update_tip_0", R.layout.dialog_app_update_tip);
      sKeys.put("layout/dialog_ble_classic_tips_0", R.layout.dialog_ble_classic_tips);
      sKeys.put("layout/dialog_continue_ota_0", R.layout.dialog_continue_ota);
      sKeys.put("layout/dialog_welcome_layout_0", R.layout.dialog_welcome_layout);
      sKeys.put("layout/fragment_card_device_0", R.layout.fragment_card_device);
      sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_other_layout_0", R.layout.fragment_other_layout);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/item_report_add_0", R.layout.item_report_add);
      sKeys.put("layout/nwbase_dialog_rename_0", R.layout.nwbase_dialog_rename);
      sKeys.put("layout/recycler_item_scan_device_0", R.layout.recycler_item_scan_device);
    }
  }
}
