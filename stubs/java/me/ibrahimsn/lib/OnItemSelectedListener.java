package me.ibrahimsn.lib;

/** Stand-in for SmoothBottomBar's listener: told the index of the tab the user taps. */
public interface OnItemSelectedListener {

    boolean onItemSelect(int pos);
}
