/*
 * Picks the generated binding class for a layout of this module from its layout resource id and
 * inflated root view. Each layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root's tag must then equal the one string expected for that
 * layout before the binding is built. Two reverse lookups turn a tag string into a layout id and a
 * variable number into its name. collectDependencies returns the mappers of the libraries this
 * module builds on.
 */
package com.soldafen.nwaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityAboutBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityAlbumBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityAppSettingBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityHelpBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityLanguageSetBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityPermissionManageBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityPwdLoginBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityUserMsgBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityUserOperateBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityVerifyLoginBindingImpl;
import com.soldafen.nwaccount.databinding.ActivityVerifyNotReceivedBindingImpl;
import com.soldafen.nwaccount.databinding.FragmentHelpBindingImpl;
import com.soldafen.nwaccount.databinding.FragmentUserAgreementBindingImpl;
import com.soldafen.nwaccount.databinding.FragmentVersionBindingImpl;
import com.soldafen.nwaccount.databinding.ItemUserProfileBindingImpl;
import com.soldafen.nwaccount.databinding.NwbaseDialogRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout has no entry here.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALBUM = 2;

  private static final int LAYOUT_ACTIVITYAPPSETTING = 3;

  private static final int LAYOUT_ACTIVITYHELP = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGESET = 5;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGE = 6;

  private static final int LAYOUT_ACTIVITYPWDLOGIN = 7;

  private static final int LAYOUT_ACTIVITYUSERMSG = 8;

  private static final int LAYOUT_ACTIVITYUSEROPERATE = 9;

  private static final int LAYOUT_ACTIVITYVERIFYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYVERIFYNOTRECEIVED = 11;

  private static final int LAYOUT_FRAGMENTHELP = 12;

  private static final int LAYOUT_FRAGMENTUSERAGREEMENT = 13;

  private static final int LAYOUT_FRAGMENTVERSION = 14;

  private static final int LAYOUT_ITEMUSERPROFILE = 15;

  private static final int LAYOUT_NWBASEDIALOGRENAME = 16;

  /**
   * Sized for the 16 layouts put below. Keys are resource ids and values are the LAYOUT_ constants
   * that the switch cases test.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_set, LAYOUT_ACTIVITYLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_manage, LAYOUT_ACTIVITYPERMISSIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_login, LAYOUT_ACTIVITYPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_msg, LAYOUT_ACTIVITYUSERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_operate, LAYOUT_ACTIVITYUSEROPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_login, LAYOUT_ACTIVITYVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_not_received, LAYOUT_ACTIVITYVERIFYNOTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_agreement, LAYOUT_FRAGMENTUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version, LAYOUT_FRAGMENTVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile, LAYOUT_ITEMUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_help gives 4 (LAYOUT_ACTIVITYHELP). A layout not put in the
    // static block gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here whose root has no tag is treated as an error, not a miss, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Each case compares the tag with the exact string its layout expects. A root tagged
          // "layout/activity_about_1" would not match and reaches the IllegalArgumentException,
          // even though the layout id is right.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTING: {
          if ("layout/activity_app_setting_0".equals(tag)) {
            return new ActivityAppSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESET: {
          if ("layout/activity_language_set_0".equals(tag)) {
            return new ActivityLanguageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGE: {
          if ("layout/activity_permission_manage_0".equals(tag)) {
            return new ActivityPermissionManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDLOGIN: {
          if ("layout/activity_pwd_login_0".equals(tag)) {
            return new ActivityPwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMSG: {
          if ("layout/activity_user_msg_0".equals(tag)) {
            return new ActivityUserMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEROPERATE: {
          if ("layout/activity_user_operate_0".equals(tag)) {
            return new ActivityUserOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYLOGIN: {
          if ("layout/activity_verify_login_0".equals(tag)) {
            return new ActivityVerifyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYNOTRECEIVED: {
          if ("layout/activity_verify_not_received_0".equals(tag)) {
            return new ActivityVerifyNotReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_not_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERAGREEMENT: {
          if ("layout/fragment_user_agreement_0".equals(tag)) {
            return new FragmentUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSION: {
          if ("layout/fragment_version_0".equals(tag)) {
            return new FragmentVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPROFILE: {
          if ("layout/item_user_profile_0".equals(tag)) {
            return new ItemUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_NWBASEDIALOGRENAME: {
          if ("layout/nwbase_dialog_rename_0".equals(tag)) {
            return new NwbaseDialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
        }
      }
    }
    // Every case above either returns or throws, so null is returned only for a layout id missing
    // from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout whose first view is tagged falls out of this
      // switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_version_0" gives R.layout.fragment_version, while
    // "layout/fragment_version" without the suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 6 gives "nickName"; any number not put in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One entry per mapper added below, five in all.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built only when convertBrIdToString first reads sKeys.
   * The numbers and names match the constants in BR, 0 to 10.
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
   * Built when getLayoutId first reads sKeys. Its keys are the same tag strings that getDataBinder
   * compares against, so renaming a tag in one place needs the same change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_app_setting_0", R.layout.activity_app_setting);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_language_set_0", R.layout.activity_language_set);
      sKeys.put("layout/activity_permission_manage_0", R.layout.activity_permission_manage);
      sKeys.put("layout/activity_pwd_login_0", R.layout.activity_pwd_login);
      sKeys.put("layout/activity_user_msg_0", R.layout.activity_user_msg);
      sKeys.put("layout/activity_user_operate_0", R.layout.activity_user_operate);
      sKeys.put("layout/activity_verify_login_0", R.layout.activity_verify_login);
      sKeys.put("layout/activity_verify_not_received_0", R.layout.activity_verify_not_received);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_user_agreement_0", R.layout.fragment_user_agreement);
      sKeys.put("layout/fragment_version_0", R.layout.fragment_version);
      sKeys.put("layout/item_user_profile_0", R.layout.item_user_profile);
      sKeys.put("layout/nwbase_dialog_rename_0", R.layout.nwbase_dialog_rename);
    }
  }
}
