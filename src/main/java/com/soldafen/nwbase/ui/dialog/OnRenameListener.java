/*
 * A single-method callback interface; onRename takes no arguments and returns nothing.
 */
package com.soldafen.nwbase.ui.dialog;

public interface OnRenameListener {

    void onRename();
}
