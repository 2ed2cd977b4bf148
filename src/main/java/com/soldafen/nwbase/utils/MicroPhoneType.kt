/*
 * Gathers string constants in one object so callers compare against shared literals; each value
 * equals its name except the two Pro entries, which use mixed case.
 */
package com.soldafen.nwbase.utils

object MicroPhoneType {
    const val UM02 = "UM02"
    const val UM05 = "UM05"
    const val VM15 = "VM15"
    //Device Name
    const val DEVICE_NAME = "DEVICE_NAME"
    const val CM36 = "CM36"
    /**
     * The value is mixed case, so a case-sensitive comparison with "CM36PRO" does not match.
     */
    const val CM36PRO = "CM36Pro"
    const val KM18 = "KM18"
    const val KM18A = "KM18A"
    const val KM18C = "KM18C"
    const val KM19 = "KM19"
    const val CM26PRO = "CM26Pro"
    const val KM19B = "KM19B"
    const val KM20 = "KM20"
    const val KM20A = "KM20A"
    const val KM23B = "KM23B"
    const val KM23MAX = "KM23MAX"

}
