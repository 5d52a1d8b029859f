/*
 * Holds the Context passed at construction in a BasePage subclass that adds no other behaviour.
 */
package com.norvalia;

import android.content.Context;

public class HomePageLib extends BasePage {

    private final Context context;
    public HomePageLib(Context context)
    {
        this.context =context;
    }

}
