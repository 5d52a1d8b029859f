/*
 * Describes one input field of a bill payment form, with getters and setters and no checks.
 */
package com.norvalia.BeansLib;

/**
 * One input field of a bill payment service: id, name, type, length and flags.
 */
public class UBSerFieldGeSe {

    private String fieldId;
    private String fieldName;
    /**
     * Free text; nothing here restricts it to a fixed set of types.
     */
    private String fieldType;
    /**
     * Reads 0 until set; nothing here treats 0 as no limit or enforces the length.
     */
    private int maxlength;
    /**
     * A boolean, while amountField and primaryField below are int flags that read 0 until set;
     * nothing here limits them to 0 or 1.
     */
    private boolean mandatory;
    private int amountField;
    private int primaryField;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public int getAmountField() {
        return amountField;
    }

    public void setAmountField(int amountField) {
        this.amountField = amountField;
    }

    public int getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(int primaryField) {
        this.primaryField = primaryField;
    }
}
