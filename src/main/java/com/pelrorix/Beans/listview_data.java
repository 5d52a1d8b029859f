package com.pelrorix.Beans;

/**
 * One icon tile of a menu grid or list: its picture and label.
 */
public class listview_data {

    public int photo;
    public String name;

    public listview_data(int photo, String name) {
        this.photo = photo;
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }
}
