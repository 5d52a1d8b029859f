/*
 * Holds one row of the pattern, group or scheme lists as plain strings with getters and setters
 * and no checks, so any field stays null until set. DatabaseHelper.savePatternList reads only the
 * pattern id and name, and saveGroupList reads only the group id and name, storing each pair
 * beside the mobile number the list belongs to.
 */
package com.norvalia.BeansLib;

/**
 * One discount pattern, member group or scheme of the registration spinners.
 */
public class PatternGroupGeSe {

    /**
     * Stored as text in the PatternID column, and a null here is inserted as NULL.
     */
    private String patternId;
    private String patternName;
    private String groupId;
    private String groupName;
    private String schemeId;
    private String schemeName;

    public String getPatternId() {
        return patternId;
    }

    public void setPatternId(String patternId) {
        this.patternId = patternId;
    }

    public String getPatternName() {
        return patternName;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
}
