/*
 * Five string codes, "1" to "5", kept as non-final public statics for shared use.
 */
package com.soldafen.nwaccount;

public class AppConstant {
    public static String VERIFICA_1 = "1";
    public static String VERIFICA_2 = "2";
    public static String VERIFICA_3 = "3";
    public static String VERIFICA_4 = "4";
    public static String VERIFICA_5 = "5";
}
