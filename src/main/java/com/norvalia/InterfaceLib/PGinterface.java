package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.PatternGroupGeSe;

import java.util.ArrayList;

/**
 * Hands the pattern, group or scheme list to the caller once the server has answered.
 */
public interface PGinterface {
    void run(ArrayList<PatternGroupGeSe> result);
}
