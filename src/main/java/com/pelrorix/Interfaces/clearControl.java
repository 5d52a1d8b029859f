package com.pelrorix.Interfaces;

/**
 * Lets a dialog or adapter talk back to its screen: clear the form after a done job, or act on a picked wallet or service.
 */
public interface clearControl {
    void onClearControl();

    void selectCall(int value);
}
