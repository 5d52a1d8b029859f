package com.pelrorix.Interfaces;

/**
 * Asks the home screen to open an outside SDK page for the tile with the given label.
 */
public interface novitypaysdkControl {
    void onPageControl(String page);
}
