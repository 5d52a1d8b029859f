package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * Hands the operator list to the caller once the server has answered.
 */
public interface operatorListCallback {
    void run(ArrayList<OperatorListGeSe> result);
}
