package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MemebrListGeSe;

import java.util.ArrayList;

/**
 * Hands the child member list to the caller once the server has answered.
 */
public interface MemberListCallback {
    void run(ArrayList<MemebrListGeSe> result);
}
