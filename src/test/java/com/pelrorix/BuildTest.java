package com.pelrorix;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppController;
import com.pelrorix.customfonts.CtvAvenirBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's manifest, resource table and assets, as the app's own classes meet them. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void appStartsWithItsApplicationThemeAndFonts() {
        AppCompatActivity activity = Robolectric.setupActivity(AlertDialogActivity.class);
        assertSame(activity.getApplication(), AppController.getInstance());
        CtvAvenirBook text = new CtvAvenirBook(activity);
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
    }
}
