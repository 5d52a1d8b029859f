package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Hands the ticked entries of a check list (the optional bill amounts) to the screen.
 */
public interface checkedlist {
    void run(ArrayList<String> arrayList);
}
