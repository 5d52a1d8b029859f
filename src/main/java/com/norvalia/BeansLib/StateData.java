/*
 * Holds one state's numeric id and name; DatabaseHelper.saveState writes the id into the StateInfo
 * MemberId column and the name into STATE_NAME.
 */
package com.norvalia.BeansLib;

/**
 * One state: id and name.
 */
public class StateData {

    private int stateID;
    private String stateName;

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
