package com.norvalia.awesomedialoglibrary.interfaces;

/**
 * What a dialog button does when it is tapped.
 */
public interface Closure {
    void exec();
}
