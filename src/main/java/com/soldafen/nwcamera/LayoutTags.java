/*
 * Maps the root-view tag strings written into the layouts back to layout resource ids, read by
 * DataBinderMapperImpl.getLayoutId.
 */
package com.soldafen.nwcamera;

import java.util.HashMap;

public abstract class LayoutTags {
  public static final HashMap layoutTags = new HashMap<>(2);
  static {
    layoutTags.put("layout/activity_camera_controller_0", com.soldafen.nwcamera.R.layout.activity_camera_controller);
    layoutTags.put("layout/nwbase_dialog_rename_0", com.soldafen.nwcamera.R.layout.nwbase_dialog_rename);
  }
}
