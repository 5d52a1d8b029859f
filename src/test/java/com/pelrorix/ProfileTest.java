package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.R.string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Profile, settings and support: the Profile and Support tabs' screens, from the login on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileTabShowsTheLoginsDataAndEditProfileSavesTheBlankFields() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 3);
        assertEquals("N/A", text(home, R.id.adhar_details));
        assertEquals("AnilVerma", text(home, R.id.pro_name));
        tap(home.findViewById(R.id.btn_myprofile));
        Activity edit = next(home);
        assertFalse(edit.findViewById(R.id.editpro_firm).isEnabled());
        type(edit.findViewById(R.id.aadharno), "234523452345");
        tap(edit.findViewById(R.id.btn_editpro));
        assertTrue(dialogText(), dialogText().contains("Profile updated successfully"));
        assertEquals("234523452345", Backend.find("members", "mobile", RETAILER).getString("aadharNo"));
        tapPositive();
        home = next(edit);
        tab(home, 3);
        assertEquals("234523452345", text(home, R.id.adhar_details));

        tab(home, 2);
        tap(tile(home, R.id.home_recycler_view_status, string.setting));
        Activity settings = next(home);
        row(settings, string.mydetails);
        Activity details = next(settings);
        assertEquals("Verma Mobile Point", text(details, R.id.pro_firm));
        assertEquals("9820000002", text(details, R.id.pro_mobile));
    }

    @Test
    public void settingsChangeTheSmsPinMobileAndPasswordAndTheNewPasswordLogsIn() throws Exception {
        Activity settings = settings();
        row(settings, string.txt_changesmspin);
        Activity pin = next(settings);
        type(pin.findViewById(R.id.oldsmspin), AppDriver.RETAILER_PIN);
        type(pin.findViewById(R.id.newsmspin), "8080");
        tap(pin.findViewById(R.id.btn_smspin));
        assertTrue(dialogText(), dialogText().contains("SMS PIN changed successfully"));
        tapPositive();
        tap(pin.findViewById(com.norvalia.R.id.back));

        settings = next(pin);
        row(settings, string.changemobileno);
        Activity mobile = next(settings);
        type(mobile.findViewById(R.id.oldmobno), RETAILER);
        type(mobile.findViewById(R.id.newmobno), "9820000099");
        tap(mobile.findViewById(R.id.btn_changemobno));
        assertTrue(dialogText(), dialogText().contains("Mobile number changed successfully"));
        tapPositive();
        tap(mobile.findViewById(com.norvalia.R.id.back));

        settings = next(mobile);
        row(settings, string.txt_changepwd);
        Activity password = next(settings);
        type(password.findViewById(R.id.oldpwd), RETAILER_PASSWORD);
        type(password.findViewById(R.id.newpwd), "Verma@2468");
        tap(password.findViewById(R.id.btn_pwd));
        assertTrue(dialogText(), dialogText().contains("Password changed successfully"));
        tapPositive();
        LoginActivity login = next(password);
        type(login.findViewById(R.id.username), "9820000099");
        type(login.findViewById(R.id.password), "Verma@2468");
        tap(login.findViewById(R.id.rl_login));
        Activity home = next(login);
        assertTrue(home instanceof HomePage);
        assertEquals("8080", Backend.find("members", "mobile", "9820000099").getString("smsPin"));
    }

    /** The retailer's settings list, from the Support tab. */
    private static Activity settings() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 2);
        tap(tile(home, R.id.home_recycler_view_status, string.setting));
        return next(home);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the bottom bar's tab at this index (0 Home, 1 Report, 2 Support, 3 Profile). */
    private static void tab(Activity home, int index) {
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(index));
    }

    /** The tile of this label in the grid. */
    private static View tile(Activity screen, int grid, int label) {
        RecyclerView list = screen.findViewById(grid);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals(screen.getString(label))) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + screen.getString(label) + " in " + texts(list));
    }

    /** Taps the row of this label in the screen's list (com.norvalia reportlist). */
    private static void row(Activity screen, int label) {
        ListView list = screen.findViewById(com.norvalia.R.id.list_report);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).equals(screen.getString(label))) {
                list.performItemClick(list.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + screen.getString(label) + " in " + texts(list));
    }

    /** Taps the positive button of the latest dialog (android.app or androidx AlertDialog). */
    private static void tapPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
