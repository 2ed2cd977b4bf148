/*
 * Lets Android data binding create the binding object for each of this module's layouts.
 * getDataBinder turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag, which names the resource folder
 * and layout, to pick the binding class, and a known layout with a missing or unexpected tag
 * throws. getLayoutId runs the reverse lookup from tag to resource id, convertBrIdToString turns
 * BR ids into variable names, and collectDependencies returns the mappers of five library modules.
 */
package com.soldafen.nweyepiece;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.databinding.ActivityAlbumDetailBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityDeviceFirmwareBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityDownloadBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityEyepiecePlayBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityEyepieceSettingBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityFirmwareUpdateBindingImpl;
import com.soldafen.nweyepiece.databinding.ActivityOnLineAlbumDetailBindingImpl;
import com.soldafen.nweyepiece.databinding.ItemDetailAlbumBindingImpl;
import com.soldafen.nweyepiece.databinding.ItemDetailAlbumBindingLandImpl;
import com.soldafen.nweyepiece.databinding.LocalPhotoLayoutBindingImpl;
import com.soldafen.nweyepiece.databinding.NwbaseDialogRenameBindingImpl;
import com.soldafen.nweyepiece.databinding.OnlinePhotoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can
     * only mean that a layout id is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;

    private static final int LAYOUT_ACTIVITYDEVICEFIRMWARE = 2;

    private static final int LAYOUT_ACTIVITYDOWNLOAD = 3;

    private static final int LAYOUT_ACTIVITYEYEPIECEPLAY = 4;

    private static final int LAYOUT_ACTIVITYEYEPIECESETTING = 5;

    private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 6;

    private static final int LAYOUT_ACTIVITYONLINEALBUMDETAIL = 7;

    private static final int LAYOUT_ITEMDETAILALBUM = 8;

    private static final int LAYOUT_LOCALPHOTOLAYOUT = 9;

    private static final int LAYOUT_NWBASEDIALOGRENAME = 10;

    private static final int LAYOUT_ONLINEPHOTOLAYOUT = 11;

    /**
     * Keyed by R.layout id with the local constants as values; sized for the eleven layouts filled
     * in by the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Runs once when the class is loaded, before any getDataBinder call can consult the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_device_firmware, LAYOUT_ACTIVITYDEVICEFIRMWARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_eyepiece_play, LAYOUT_ACTIVITYEYEPIECEPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_eyepiece_setting, LAYOUT_ACTIVITYEYEPIECESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.activity_on_line_album_detail, LAYOUT_ACTIVITYONLINEALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.item_detail_album, LAYOUT_ITEMDETAILALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.local_photo_layout, LAYOUT_LOCALPHOTOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.nwbase_dialog_rename, LAYOUT_NWBASEDIALOGRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldafen.nweyepiece.R.layout.online_photo_layout, LAYOUT_ONLINEPHOTOLAYOUT);
    }

    /**
     * Main lookup for a single root view: returns a binding for this module's layouts and null for
     * any other layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, R.layout.activity_download gives 3 and goes to the LAYOUT_ACTIVITYDOWNLOAD
        // case; an id from another module gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched to a variant, so it
            // fails with an exception instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case compares the full tag string, so a root inflated from another resource
                // folder is rejected, with the received tag in the message.
                case  LAYOUT_ACTIVITYALBUMDETAIL: {
                    if("layout/activity_album_detail_0".equals(tag)) {
                        return new ActivityAlbumDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICEFIRMWARE: {
                    if("layout/activity_device_firmware_0".equals(tag)) {
                        return new ActivityDeviceFirmwareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_firmware is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOWNLOAD: {
                    // Only the landscape tag is accepted here; a root tagged
                    // "layout/activity_download_0" throws IllegalArgumentException.
                    if("layout-land/activity_download_0".equals(tag)) {
                        return new ActivityDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEYEPIECEPLAY: {
                    if("layout-land/activity_eyepiece_play_0".equals(tag)) {
                        return new ActivityEyepiecePlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eyepiece_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEYEPIECESETTING: {
                    if("layout/activity_eyepiece_setting_0".equals(tag)) {
                        return new ActivityEyepieceSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eyepiece_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
                    if("layout/activity_firmware_update_0".equals(tag)) {
                        return new ActivityFirmwareUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONLINEALBUMDETAIL: {
                    if("layout-land/activity_on_line_album_detail_0".equals(tag)) {
                        return new ActivityOnLineAlbumDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_line_album_detail is invalid. Received: " + tag);
                }
                // The only layout with two variants: the landscape tag yields
                // ItemDetailAlbumBindingLandImpl and the default tag yields
                // ItemDetailAlbumBindingImpl, so callers get the class that matches the inflated
                // views.
                case  LAYOUT_ITEMDETAILALBUM: {
                    if("layout-land/item_detail_album_0".equals(tag)) {
                        return new ItemDetailAlbumBindingLandImpl(component, view);
                    }
                    if("layout/item_detail_album_0".equals(tag)) {
                        return new ItemDetailAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_album is invalid. Received: " + tag);
                }
                case  LAYOUT_LOCALPHOTOLAYOUT: {
                    if("layout/local_photo_layout_0".equals(tag)) {
                        return new LocalPhotoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for local_photo_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NWBASEDIALOGRENAME: {
                    if("layout/nwbase_dialog_rename_0".equals(tag)) {
                        return new NwbaseDialogRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nwbase_dialog_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_ONLINEPHOTOLAYOUT: {
                    if("layout-land/online_photo_layout_0".equals(tag)) {
                        return new OnlinePhotoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for online_photo_layout is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that this mapper has no binding for the layout id.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views; only the first view's tag is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is never read out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so a registered layout whose first view carries a tag still ends
            // at return null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Maps a root tag back to its layout resource id; for example, both
     * "layout-land/item_detail_album_0" and "layout/item_detail_album_0" give
     * R.layout.item_detail_album, while null or unknown tags give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The ternary avoids unboxing null, which HashMap.get returns for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 10, so callers receive null rather
        // than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.soldafen.nwbase.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder, so the name table is built only when the class is first accessed; its entries
     * mirror the constants in BR.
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
     * Reverse table from root tag to layout id, with twelve entries because item_detail_album has
     * a landscape tag and a default tag pointing at the same id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_album_detail_0", com.soldafen.nweyepiece.R.layout.activity_album_detail);
            sKeys.put("layout/activity_device_firmware_0", com.soldafen.nweyepiece.R.layout.activity_device_firmware);
            sKeys.put("layout-land/activity_download_0", com.soldafen.nweyepiece.R.layout.activity_download);
            sKeys.put("layout-land/activity_eyepiece_play_0", com.soldafen.nweyepiece.R.layout.activity_eyepiece_play);
            sKeys.put("layout/activity_eyepiece_setting_0", com.soldafen.nweyepiece.R.layout.activity_eyepiece_setting);
            sKeys.put("layout/activity_firmware_update_0", com.soldafen.nweyepiece.R.layout.activity_firmware_update);
            sKeys.put("layout-land/activity_on_line_album_detail_0", com.soldafen.nweyepiece.R.layout.activity_on_line_album_detail);
            sKeys.put("layout-land/item_detail_album_0", com.soldafen.nweyepiece.R.layout.item_detail_album);
            sKeys.put("layout/item_detail_album_0", com.soldafen.nweyepiece.R.layout.item_detail_album);
            sKeys.put("layout/local_photo_layout_0", com.soldafen.nweyepiece.R.layout.local_photo_layout);
            sKeys.put("layout/nwbase_dialog_rename_0", com.soldafen.nweyepiece.R.layout.nwbase_dialog_rename);
            sKeys.put("layout-land/online_photo_layout_0", com.soldafen.nweyepiece.R.layout.online_photo_layout);
        }
    }
}
