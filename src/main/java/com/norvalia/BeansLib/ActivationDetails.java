/*
 * Plain holder of six strings with no logic: an id and a name each for box type, connection type
 * and language. Each getter returns exactly what its setter stored, and any field never set stays
 * null.
 */
package com.norvalia.BeansLib;

/**
 * One DTH activation choice (box type, connection type or language): its id and name.
 */
public class ActivationDetails {

    private String boxTypeId;
    private String boxTypeName;
    private String connectionId;
    private String connectionName;
    /**
     * The field and its accessors keep the spelling "languange", so callers must use
     * getLanguangeId, setLanguangeId, getLanguangeName and setLanguangeName.
     */
    private String languangeId;
    private String languangeName;

    public String getBoxTypeId() {
        return boxTypeId;
    }

    public void setBoxTypeId(String boxTypeId) {
        this.boxTypeId = boxTypeId;
    }

    public String getBoxTypeName() {
        return boxTypeName;
    }

    public void setBoxTypeName(String boxTypeName) {
        this.boxTypeName = boxTypeName;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public String getLanguangeId() {
        return languangeId;
    }

    public void setLanguangeId(String languangeId) {
        this.languangeId = languangeId;
    }

    public String getLanguangeName() {
        return languangeName;
    }

    public void setLanguangeName(String languangeName) {
        this.languangeName = languangeName;
    }
}
