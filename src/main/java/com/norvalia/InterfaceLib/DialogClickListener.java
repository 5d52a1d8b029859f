package com.norvalia.InterfaceLib;

/**
 * Tells the host activity that a dialog it opened has finished its call.
 */
public interface DialogClickListener {
    void onFinishEditDialog();
}
