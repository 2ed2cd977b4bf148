/*
 * Maps each binding id back to its property name for DataBinderMapperImpl.convertBrIdToString; ids
 * 0 through 10 mirror the constants in BR.
 */
package com.soldafen.nwcamera;

import android.util.SparseArray;

public abstract class BindingKeys {
  /**
   * The capacity of 9 is only a starting size; the eleven puts below grow the array as needed.
   */
  public static final SparseArray keyNames = new SparseArray<>(9);
  static {
    keyNames.put(0, "_all");
    keyNames.put(1, "accountId");
    keyNames.put(2, "countryId");
    keyNames.put(3, "email");
    keyNames.put(4, "gender");
    keyNames.put(5, "micDeviceInfo");
    keyNames.put(6, "nickName");
    keyNames.put(7, "photoPath");
    keyNames.put(8, "pwd");
    keyNames.put(9, "stepConstraint");
    keyNames.put(10, "viewModel");
  }
}
