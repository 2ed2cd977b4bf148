/*
 * Gives each listed name a distinct int id, counting up from 0 in alphabetical order of the names.
 */
package com.soldafen.nwfiles;

public class BR {
  /**
   * _all takes 0, so every named id starts at 1.
   */
  public static final int _all = 0;

  public static final int accountId = 1;

  public static final int countryId = 2;

  public static final int email = 3;

  public static final int gender = 4;

  public static final int micDeviceInfo = 5;

  public static final int nickName = 6;

  public static final int photoPath = 7;

  public static final int pwd = 8;

  public static final int stepConstraint = 9;

  public static final int viewModel = 10;
}
