package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.ComplaintStatusGeSe;

import java.util.ArrayList;

/**
 * Hands the complaint status list to the caller once the server has answered.
 */
public interface CStatusCallback {
    void run(ArrayList<ComplaintStatusGeSe> result);
}
