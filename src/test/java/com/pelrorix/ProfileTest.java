/*
 * Robolectric tests that log in as the retailer (once the distributor) and drive the Profile,
 * Report and Support tabs, then check dialog texts, screen texts and the member, KYC, bank,
 * complaint and chat records held in Backend. Screens are reached through tab(), which taps a
 * bottom bar child by index, then tile() or row(), which match an exact label in a RecyclerView
 * grid or a ListView, and each new screen is taken with next(previous). checks() runs a form's
 * validations in order: every tap must show the expected message, whose dialog is closed, before
 * the fields for the next step are filled. pick() answers the camera or gallery request and then
 * the cropper's with JPEG files in the cache folder, and a few tests change a Backend record after
 * AppDriver.start() but before logging in, so the app loads the changed data.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.example.commonutils.R.string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import backend.Backend;

/** Profile, settings and support: the Profile and Support tabs' screens, from the login on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileTabShowsTheLoginsDataAndEditProfileSavesTheBlankFields() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 3);
        // The retailer's record has no Aadhaar number, which the Profile tab shows as N/A.
        assertEquals("N/A", text(home, R.id.adhar_details));
        assertEquals("Anil Verma", text(home, R.id.pro_name));
        tap(home.findViewById(R.id.btn_myprofile));
        Activity edit = next(home);
        // The firm cannot be edited; only the other fields, such as the blank Aadhaar number, are
        // saved.
        assertFalse(edit.findViewById(R.id.editpro_firm).isEnabled());
        type(edit.findViewById(R.id.aadharno), "234523452345");
        tap(edit.findViewById(R.id.btn_editpro));
        assertTrue(dialogText(), dialogText().contains("Profile updated successfully"));
        // The saved value is read back from the member record found by the retailer's mobile
        // number.
        assertEquals("234523452345", Backend.find("members", "mobile", RETAILER).getString("aadharNo"));
        tapPositive();
        // After OK the edit screen closes; the home reached back shows the new Aadhaar number on
        // its Profile tab.
        home = next(edit);
        tab(home, 3);
        assertEquals("234523452345", text(home, R.id.adhar_details));

        tab(home, 2);
        // The Settings tile sits in the Support tab's status grid, matched by the text of its
        // string resource.
        tap(tile(home, R.id.home_recycler_view_status, string.setting));
        Activity settings = next(home);
        // The My details row opens a read-only screen with the firm and mobile number.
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
        // Each change screen is closed with its back button so the settings list is shown again
        // for the next row.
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
        // A password change ends on the login screen, so the new credentials can be tried at once.
        LoginActivity login = next(password);
        // The username is the new mobile number, so this login only works if the mobile change was
        // saved too.
        type(login.findViewById(R.id.username), "9820000099");
        type(login.findViewById(R.id.password), "Verma@2468");
        tap(login.findViewById(R.id.rl_login));
        Activity home = next(login);
        assertTrue(home instanceof HomePage);
        // The new SMS PIN sits on the same record, found by the new mobile, so all three changes
        // reached one member.
        assertEquals("8080", Backend.find("members", "mobile", "9820000099").getString("smsPin"));
    }

    @Test
    public void kycUploadSendsThePanAndAadhaarImagesFromTheCameraAndTheGallery() throws Exception {
        Activity kyc = kyc();
        type(kyc.findViewById(R.id.proof_pancard_no), "BCDPV2345L");
        type(kyc.findViewById(R.id.proof_aadhaarcard_no), "234523452345");
        // Source 0 is the camera for the PAN image, and source 1 the gallery for both Aadhaar
        // sides.
        pick(kyc, R.id.proof_pancard_image, 0);
        pick(kyc, R.id.proof_aadhaarcard_image, 1);
        pick(kyc, R.id.proof_aadhaarcardback_image, 1);
        tap(kyc.findViewById(R.id.submitBtn));
        assertTrue(dialogText(), dialogText().contains("KYC documents of RT1002 received"));
        // The first KYC record is the one sent here, because the kyc array starts empty in this
        // test.
        JSONObject sent = Backend.state().getJSONArray("kyc").getJSONObject(0);
        assertEquals("BCDPV2345L | 234523452345", sent.getString("PANNO") + " | " + sent.getString("AADHARNO"));
        // Each image field must start with "jpg, ", the form the three uploaded pictures take in
        // the sent record.
        assertTrue(sent.toString(), sent.getString("PAN").startsWith("jpg, ") && sent.getString("AADHAR").startsWith("jpg, ")
                && sent.getString("AADHARB").startsWith("jpg, "));
        // The PAN field is emptied after a successful upload.
        assertEquals("", text(kyc, R.id.proof_pancard_no));
    }

    @Test
    public void selfBankAddedInTheMasterIsListedAndEditedFromTheList() throws Exception {
        Activity home = support();
        tap(tile(home, R.id.home_recycler_view_status, string.selfbamklist));
        Activity master = next(home);
        // The HDFC account already in Backend is listed when the master screen opens.
        assertTrue(texts(master.findViewById(R.id.bankList_lv)), texts(master.findViewById(R.id.bankList_lv)).contains("HDFC Bank"));
        AutoCompleteTextView bank = master.findViewById(R.id.bankList);
        type(bank, "icici");
        // The suggestion is clicked only when "icici" leaves exactly one bank, so position 0 is
        // ICICI Bank.
        AppDriver.waitFor("the banks", () -> bank.getAdapter().getCount() == 1);
        bank.getOnItemClickListener().onItemClick(null, bank, 0, 0);
        type(master.findViewById(R.id.branchName), "Station Road");
        type(master.findViewById(R.id.AccountNo), "123456789012");
        type(master.findViewById(R.id.AccountName), "Anil Verma");
        type(master.findViewById(R.id.ifscCode), "ICIC0000456");
        type(master.findViewById(R.id.accType), "Current");
        // Ticking the default box is what makes the ICICI row show "Default" in the list later.
        tap(master.findViewById(R.id.chkdefalut));
        tap(master.findViewById(R.id.imgcancelled));
        // Item 0 of the picture dialog is the camera; its result returns a 64 by 48 bitmap in the
        // "data" extra, as a camera thumbnail does.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult camera = shadowOf(master).getNextStartedActivityForResult();
        shadowOf(master).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        tap(master.findViewById(R.id.btnSubmit));
        assertTrue(dialogText(), dialogText().contains("Bank account 123456789012 of ICICI Bank saved"));
        AppDriver.tapInDialog(com.norvalia.R.id.dialogOkButton);
        // The new account is stored with AUTONO "2", after the existing one, and its cheque image
        // starts with "jpg, ".
        assertTrue(Backend.find("selfBanks", "AUTONO", "2").getString("cheque").startsWith("jpg, "));
        // The form is reset after saving, so a second submit finds no bank selected.
        tap(master.findViewById(R.id.btnSubmit));
        assertTrue(dialogText(), dialogText().contains("Please Select Bank"));
        AppDriver.tapInDialog(com.norvalia.R.id.dialogOkButton);

        tap(master.findViewById(com.norvalia.R.id.back));
        home = next(master);
        // The self bank list tile is in the other grid, complaint_recycler_view, of the same tab.
        tap(tile(home, R.id.complaint_recycler_view, string.selfbamklist));
        Activity list = next(home);
        RecyclerView rows = list.findViewById(R.id.bankList_lv);
        assertEquals("Bank | HDFC Bank | Account holder | Anil Verma | Account no. | 50100012345678 | IFSC | HDFC0000123"
                + " | Branch | MI Road | Account type | Savings | Edit", texts(rows.getChildAt(0)));
        assertEquals("Bank | ICICI Bank | Account holder | Anil Verma | Account no. | 123456789012 | IFSC | ICIC0000456"
                + " | Branch | Station Road | Account type | Current | Default | Edit", texts(rows.getChildAt(1)));
        // Edit on the second row opens the master form filled from that account.
        tap(rows.getChildAt(1).findViewById(R.id.button_edit));
        Activity edit = next(list);
        assertEquals("ICICI Bank", text(edit, R.id.bankList));
        type(edit.findViewById(R.id.branchName), "Fort Road");
        tap(edit.findViewById(R.id.btnSubmit));
        assertTrue(dialogText(), dialogText().contains("Bank account 123456789012 of ICICI Bank saved"));
        assertEquals("Fort Road", Backend.find("selfBanks", "AUTONO", "2").getString("BRNM"));
        // Still two accounts, so saving from the edit form updated record 2 rather than adding
        // one.
        assertEquals(2, Backend.state().getJSONArray("selfBanks").length());
    }

    @Test
    public void complaintRegisteredFromSupportIsListedWithTheRepliesInTheStatusReport() {
        Activity home = support();
        tap(tile(home, R.id.home_recycler_view_status, string.txt_complaint));
        Activity form = next(home);
        ((Spinner) form.findViewById(R.id.compspinner)).setSelection(2);
        type(form.findViewById(R.id.compdtls), "Electricity bill paid twice");
        tap(form.findViewById(R.id.button1));
        assertTrue(dialogText(), dialogText().contains("Your complaint is registered. Complaint ID: 101"));
        tapPositive();
        tap(form.findViewById(com.norvalia.R.id.back));
        home = next(form);
        tap(tile(home, R.id.home_recycler_view_status, string.txt_complaint_status));
        Activity status = next(home);
        // Ticking this box before submitting lists the complaints without an ID or date filter.
        tap(status.findViewById(R.id.chknotRem));
        tap(status.findViewById(R.id.btn_cstatus));
        Activity report = next(status);
        String rows = rows(report.findViewById(R.id.listComplaintStatus));
        // The rows come newest first: the new complaint 101 opens the report and the older 100
        // with its reply closes it.
        assertTrue(rows, rows.startsWith("Complaint ID | 101 | Transaction | Type | Bill Payment | Date | "));
        assertTrue(rows, rows.contains("Status | PENDING | Description :Electricity bill paid twice | Reply : | Complaint ID | 100"));
        assertTrue(rows, rows.endsWith("Status | COMPLETED | Description :DTH recharge 241001 failed but the amount was debited"
                + " | Reply :The amount of Rs 350.00 was refunded to your wallet on 16/01/2024"));
    }

    @Test
    public void chatShowsSupportsMessageAndASentOneWithItsAnswerAndKeepsThem() throws Exception {
        Activity home = support();
        tap(tile(home, R.id.home_recycler_view_status, "Support Chat"));
        Activity chat = next(home);
        ListView list = chat.findViewById(R.id.chat_list_view);
        assertEquals("Pelrorix Retailer | Your top-up request 7001 is with your distributor. Reply here for any help."
                + " | 05/01/2025 10:15 AM", rows(list));
        type(chat.findViewById(R.id.chat_edit_text1), "Is my request accepted?");
        tap(chat.findViewById(R.id.enter_chat1));
        // The sent text shows as its own row, and the support answer that quotes the message
        // number follows it.
        assertTrue(rows(list), rows(list).contains(" | Is my request accepted? | ")
                && rows(list).contains("Thank you, your message no. 1 has reached our support team"));
        assertEquals("Is my request accepted?", Backend.state().getJSONArray("chats").getJSONObject(0).getString("text"));
        // Leaving the chat and opening it again checks that the messages are kept rather than held
        // only by the screen.
        chat.onBackPressed();
        home = next(chat);
        tab(home, 2);
        tap(tile(home, R.id.home_recycler_view_status, "Support Chat"));
        chat = next(home);
        list = chat.findViewById(R.id.chat_list_view);
        // Three rows: support's first message, the sent one and its answer.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(rows(list), rows(list).contains("Thank you, your message no. 1"));
    }

    @Test
    public void notificationsFromTheMenuAndTollFreeNumbersFromSupport() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tap(home.findViewById(com.norvalia.R.id.iv_menu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(com.skydoves.powermenu.R.id.power_menu_listView);
        // Advancing the main looper one second lets the popup's list create its rows before
        // getChildAt(2) reads one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 2 of the menu opens the notifications screen.
        items.performItemClick(items.getChildAt(2), 2, 2);
        Activity notifications = next(home);
        assertEquals("Bank deposits made after 4 PM are credited on the next working day. | "
                        + "Your top-up request 7001 of Rs 2000.00 is waiting for your distributor.",
                rows(notifications.findViewById(com.norvalia.R.id.list_report)));
        tap(notifications.findViewById(com.norvalia.R.id.back));
        home = next(notifications);
        tab(home, 2);
        tap(tile(home, R.id.complaint_recycler_view, string.tollfree));
        Activity tollFree = next(home);
        assertEquals("198 | 198 | 198 | 1503 | 1991 | Vodafone | Idea | Airtel | BSNL | Reliance Jio | Customer Care | Operator",
                texts(tollFree.findViewById(R.id.geninfo)));
    }

    @Test
    public void reportTabSummaryOfADayByWallet() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 1);
        // Before a date is picked, the summary shows an opening balance of 5000.00 and no
        // recharge.
        assertEquals("5000.00", text(home, R.id.open));
        assertEquals("0.00", text(home, R.id.totalrecharge));
        tap(home.findViewById(R.id.fdatelayout));
        // 15 January 2024; the month counts from 0.
        pickDate(2024, 0, 15);
        // The date text is day/month/year without leading zeros and ends with a space.
        assertEquals("15/1/2024 ", text(home, R.id.fdate));
        // For that day: opening 5199.00, closing 5000.00, recharges 199.00 and discount 4.98.
        assertEquals("5199.00 | 5000.00 | 199.00 | 4.98", text(home, R.id.open) + " | " + text(home, R.id.close)
                + " | " + text(home, R.id.totalrecharge) + " | " + text(home, R.id.trndisc));
        ((Spinner) home.findViewById(R.id.walletGroup)).setSelection(1);
        settle();
        assertTrue(home.findViewById(R.id.settlemnt).isShown());
        tap(home.findViewById(R.id.fdatelayout));
        // 12 February 2024 in that wallet: 1500.00 withdrawn moves the closing balance from 0.00
        // to 1500.00.
        pickDate(2024, 1, 12);
        assertEquals("0.00 | 1500.00 | 1500.00 | 0.00", text(home, R.id.open) + " | " + text(home, R.id.close)
                + " | " + text(home, R.id.withdrawamt) + " | " + text(home, R.id.totalrecharge));
    }

    @Test
    public void supportTabShowsTheFundEntriesWithTheOutstanding() {
        Activity home = support();
        assertEquals("Outstanding: 0.00", text(home, R.id.os));
        tap(tile(home, R.id.complaint_recycler_view, string.topuprequest));
        // Only the started intent is checked; the top-up screen itself is not opened with next.
        assertEquals(TopupRequest.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileChecksTheAddressAndCityThenShowsTheServersRefusal() throws Exception {
        LoginActivity login = AppDriver.start();
        // The record is changed after the login screen exists but before logging in, so the
        // profile loaded at login has blank address, city and pincode.
        Backend.find("members", "mobile", RETAILER).put("address", "").put("city", "").put("pincode", "");
        Activity home = login(login, RETAILER);
        tab(home, 3);
        tap(home.findViewById(R.id.btn_myprofile));
        Activity edit = next(home);
        // Trace: the first tap asks for the address, which is then typed; the second asks for the
        // city, then city and a 4 digit pincode "3020" are typed; the third tap reaches the
        // server, which refuses the short pincode.
        checks(edit, R.id.btn_editpro, new Object[][]{
                {string.plsenteradres, R.id.editpro_address1, "4 Station Road"},
                {string.plsentercitynm, R.id.txtcityname, "Jaipur", R.id.pincode, "3020"},
                {"Please fill the firm, name, a 6 digit pincode and the state"}});
    }

    @Test
    public void passwordAndSmsPinChecksShowTheirMessages() throws Exception {
        LoginActivity login = AppDriver.start();
        // With smsRequired set to "1", the password form also asks for the SMS PIN, which the last
        // three steps check.
        Backend.find("members", "mobile", RETAILER).put("smsRequired", "1");
        Activity home = login(login, RETAILER);
        tab(home, 2);
        tap(tile(home, R.id.home_recycler_view_status, string.setting));
        Activity settings = next(home);
        row(settings, string.txt_changepwd);
        Activity password = next(settings);
        // Trace: empty fields bring entrPassword; equal old and new bring "must not same"; the
        // wrong old "Retail@12" brings the old password check; "New pass" then fails pwd_errormsg;
        // the 3 digit PIN "135" brings plsentersmspin; the wrong PIN "7531" finally brings
        // pinentercorrect.
        checks(password, R.id.btn_pwd, new Object[][]{
                {string.entrPassword, R.id.oldpwd, RETAILER_PASSWORD, R.id.newpwd, RETAILER_PASSWORD},
                {"New Password must not same as Old Password", R.id.oldpwd, "Retail@12", R.id.newpwd, "New pass"},
                {"Please Enter Correct Old Password", R.id.oldpwd, RETAILER_PASSWORD},
                {string.pwd_errormsg, R.id.newpwd, "Verma@2468"},
                {string.plsentersmspin, R.id.smspin, "135"},
                {string.plsdigitsmspin, R.id.smspin, "7531"},
                {string.pinentercorrect}});
        tap(password.findViewById(com.norvalia.R.id.back));
        settings = next(password);
        row(settings, string.txt_changesmspin);
        Activity pin = next(settings);
        // Trace: the empty form brings plsentersmspin, the 3 digit "808" then brings
        // plsdigitsmspin, the wrong old "7531" brings the old PIN check, and equal old and new
        // PINs bring the last message.
        checks(pin, R.id.btn_smspin, new Object[][]{
                {string.plsentersmspin, R.id.oldsmspin, AppDriver.RETAILER_PIN, R.id.newsmspin, "808"},
                {string.plsdigitsmspin, R.id.oldsmspin, "7531", R.id.newsmspin, "8080"},
                {"Please check your Old SMS Pin", R.id.oldsmspin, AppDriver.RETAILER_PIN, R.id.newsmspin, AppDriver.RETAILER_PIN},
                {"New SMS Pin must not same as Old SMS Pin"}});
        // No step succeeded, so the stored SMS PIN is still the old one.
        assertEquals(AppDriver.RETAILER_PIN, Backend.find("members", "mobile", RETAILER).getString("smsPin"));
    }

    @Test
    public void mobileNumberChecksThenTheServersRefusalOfARegisteredNumber() {
        Activity settings = settings();
        row(settings, string.changemobileno);
        Activity mobile = next(settings);
        // Trace: empty fields ask for the mobile, the 5 digit "98200" fails the digit count, the
        // distributor's number as old mobile is not the login's, and a new number that is already
        // registered is refused by the server.
        checks(mobile, R.id.btn_changemobno, new Object[][]{
                {string.plsentermobno, R.id.oldmobno, "98200", R.id.newmobno, "9820000099"},
                {string.plsenterdigitmobno, R.id.oldmobno, AppDriver.DISTRIBUTOR},
                {string.plsenteroldmobcorrect, R.id.oldmobno, RETAILER, R.id.newmobno, AppDriver.DISTRIBUTOR},
                {"Mobile number 9810000001 is already registered"}});
    }

    @Test
    public void kycChecksShowTheirMessagesThenTheServersRefusals() throws Exception {
        Activity kyc = kyc();
        // Trace: the empty form asks for the PAN; with the 9 character "BCDPV2345" typed, it asks
        // for an Aadhaar, licence, election card or GST number; with a licence number typed, it
        // asks for the PAN image.
        checks(kyc, R.id.submitBtn, new Object[][]{
                {"Enter Pan Number", R.id.proof_pancard_no, "BCDPV2345"},
                {"Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.",
                        R.id.proof_driving_no, "RJ1420110012345"},
                {"Please Select Pan Card Image"}});
        pick(kyc, R.id.proof_pancard_image, 1);
        // With the image picked, the server refuses the short PAN; with the full PAN typed, it
        // asks for the licence image, since a licence number was given.
        checks(kyc, R.id.submitBtn, new Object[][]{
                {"Invalid PAN number BCDPV2345", R.id.proof_pancard_no, "BCDPV2345L"},
                {"Please upload the driving licence"}});
        // Every submit was refused, so no KYC record was stored.
        assertEquals(0, Backend.state().getJSONArray("kyc").length());
    }

    @Test
    public void selfBankChecksShowTheirMessagesThenTheServersRefusal() {
        Activity home = support();
        tap(tile(home, R.id.home_recycler_view_status, string.selfbamklist));
        Activity master = next(home);
        AutoCompleteTextView bank = master.findViewById(R.id.bankList);
        type(bank, "state bank");
        AppDriver.waitFor("the banks", () -> bank.getAdapter().getCount() == 1);
        // Typing a bank without clicking a suggestion is not a selection.
        checks(master, R.id.btnSubmit, new Object[][]{{"Please Select Bank"}});
        tap(master.findViewById(R.id.imgcancelled));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // No media permission is granted in this test, so choosing the gallery (item 1) first
        // requests READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(master).getLastRequestedPermission().requestedPermissions[0]);
        bank.getOnItemClickListener().onItemClick(null, bank, 0, 0);
        // Trace: each missing field brings its prompt in turn, and the 7 character IFSC "SBIN456"
        // passes the form but is refused by the server.
        checks(master, R.id.btnSubmit, new Object[][]{
                {"Please Enter Branch Name", R.id.branchName, "Station Road"},
                {"Please Enter Account Number", R.id.AccountNo, "123456789012"},
                {"Please Enter Account Holder Name", R.id.AccountName, "Anil Verma"},
                {"Please Enter IFSC Code", R.id.ifscCode, "SBIN456"},
                {"Invalid IFSC code SBIN456"}});
    }

    @Test
    public void emptySelfBankListShowsTheServersText() {
        Activity home = AppDriver.login(AppDriver.DISTRIBUTOR, AppDriver.DISTRIBUTOR_PASSWORD);
        tab(home, 2);
        tap(tile(home, R.id.complaint_recycler_view, string.selfbamklist));
        // The distributor has no self bank accounts, so opening the list brings the server's text
        // in a dialog.
        next(home);
        assertTrue(dialogText(), dialogText().contains("No record found"));
    }

    @Test
    public void complaintChecksShowTheirMessagesAndADayWithoutComplaintsTheServersText() {
        Activity home = support();
        tap(tile(home, R.id.home_recycler_view_status, string.txt_complaint));
        Activity form = next(home);
        // No complaint type is chosen yet; after type 1 is chosen, the form asks for the complaint
        // itself.
        checks(form, R.id.button1, new Object[][]{{string.plsslctcmplnttype}});
        ((Spinner) form.findViewById(R.id.compspinner)).setSelection(1);
        checks(form, R.id.button1, new Object[][]{{string.plsslctcmplnt}});
        tap(form.findViewById(com.norvalia.R.id.back));
        home = next(form);
        tap(tile(home, R.id.home_recycler_view_status, string.txt_complaint_status));
        Activity status = next(home);
        // Trace: with nothing filled, the form asks for an ID or a date, then the box is ticked
        // and ID 100 typed; the second tap finds both box and ID and asks to remove them, and the
        // box is tapped again.
        checks(status, R.id.btn_cstatus, new Object[][]{
                {"Please fill any one from Complaint ID  OR Complaint Date", R.id.chknotRem, null, R.id.complaint_id, "100"},
                {"Please Remove the value of Complaint ID AND Complaint Date", R.id.chknotRem, null}});
        tap(status.findViewById(R.id.setstatusdate));
        pickDate(2024, 0, 1);
        // With both ID and date set, the form asks for only one; with the ID cleared, the server
        // finds no complaint on 1 January 2024.
        checks(status, R.id.btn_cstatus, new Object[][]{
                {"Please fill only one from Complaint ID  OR Complaint Date", R.id.complaint_id, ""},
                {"No record found"}});
    }

    @Test
    public void summaryOfALaterDayShowsZerosAndTheServersText() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 1);
        tap(home.findViewById(R.id.fdatelayout));
        // Tomorrow is taken from the clock at run time; Calendar.MONTH counts from 0, as pickDate
        // expects.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertTrue(dialogText(), dialogText().contains("The summary of a later day is not ready"));
        // The refused day leaves both balances at 0.00.
        assertEquals("0.00 | 0.00", text(home, R.id.open) + " | " + text(home, R.id.close));
    }

    /** Logs in from the login screen shown with the retailer's password. */
    private static Activity login(LoginActivity login, String user) {
        // Used when a test changes Backend before logging in, so the login screen comes from
        // AppDriver.start() rather than AppDriver.login.
        type(login.findViewById(R.id.username), user);
        type(login.findViewById(R.id.password), RETAILER_PASSWORD);
        tap(login.findViewById(R.id.rl_login));
        return next(login);
    }

    /**
     * Each step taps the button and expects a message (a string resource or text), then fills
     * the fields it names (id, text; a null text taps the view) for the next step.
     */
    private static void checks(Activity screen, int button, Object[][] steps) {
        // Each step's first element is the message the tap must show; the remaining elements come
        // in pairs of a view id and a text. For example {string.plsenteradres,
        // R.id.editpro_address1, "4 Station Road"} expects the address prompt, then types the
        // address for the next step.
        for (Object[] step : steps) {
            tap(screen.findViewById(button));
            String message = step[0] instanceof String ? (String) step[0] : screen.getString((Integer) step[0]);
            assertTrue(message + " / " + dialogText(), dialogText().contains(message));
            // The message dialog is closed with its OK button before the fields are filled.
            AppDriver.tapInDialog(com.norvalia.R.id.dialogOkButton);
            for (int i = 1; i < step.length; i += 2) {
                // A null text taps the view instead, which is how check boxes are toggled.
                if (step[i + 1] == null) {
                    tap(screen.findViewById((Integer) step[i]));
                } else {
                    type(screen.findViewById((Integer) step[i]), (String) step[i + 1]);
                }
            }
        }
    }

    /** The KYC upload screen from the Profile tab, with the camera and media permissions granted. */
    private static Activity kyc() {
        // The permissions are granted before the KYC screen opens, so picking an image goes
        // straight to the camera or the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 3);
        tap(home.findViewById(R.id.btn_kyc));
        return next(home);
    }

    /**
     * Taps the image and picks the camera (0) or the gallery (1), then hands back a picture as
     * the camera or the gallery would, and its cropped copy as the cropper would (the served
     * cropper can't load images without native graphics).
     */
    private static void pick(Activity screen, int image, int source) throws IOException {
        // The image opens a dialog whose items are the camera (0) and the gallery (1).
        tap(screen.findViewById(image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        settle();
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Uri picture;
        if (source == 0) {
            // The camera request carries the Uri where the app expects the picture; the JPEG is
            // written to the cache file named by that Uri's last segment, and the result needs no
            // data.
            picture = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            write(new FileOutputStream(new File(screen.getCacheDir(), picture.getLastPathSegment())));
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        } else {
            // The file name includes the image view's id, so each image field gets its own file.
            picture = Uri.fromFile(new File(screen.getCacheDir(), "gallery" + image + ".jpg"));
            write(new FileOutputStream(picture.getPath()));
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
        }
        settle();
        // Once a picture arrives, the app starts the cropper, which must be the next started
        // activity.
        request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        Uri cropped = Uri.fromFile(new File(screen.getCacheDir(), "cropped" + image + ".jpg"));
        write(new FileOutputStream(cropped.getPath()));
        // The cropper result carries both the original and the cropped Uri, with an empty crop
        // rectangle, no rotation and sample size 1.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picture, cropped, null, new float[0], new Rect(), 0, new Rect(), 1)));
        settle();
    }

    /** Writes a small JPEG picture. */
    private static void write(OutputStream out) throws IOException {
        // try-with-resources closes the stream given in, which flushes the 64 by 48 RGB JPEG to
        // its file.
        try (OutputStream jpeg = out) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        }
    }

    /** The retailer's home on its Support tab. */
    private static Activity support() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tab(home, 2);
        return home;
    }

    /** The texts of each row the list's adapter gives, joined by " | ". */
    private static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row comes fresh from the adapter, not from laid-out children, so rows off
            // screen are included too; the first row gets no separator.
            all.append(i == 0 ? "" : " | ").append(texts(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

    /** Sets the date picker of the date dialog just opened (month from 0) and taps its OK. */
    private static void pickDate(int year, int month, int day) {
        // Only the platform DatePickerDialog is expected here; any other latest dialog makes the
        // cast fail.
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        tapPositive();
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
        // The child index is the tab's place in the bar, so the bar's children must stay in that
        // order.
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(index));
    }

    /** The tile of this label in the grid. */
    private static View tile(Activity screen, int grid, int label) {
        return tile(screen, grid, screen.getString(label));
    }

    private static View tile(Activity screen, int grid, String label) {
        RecyclerView list = screen.findViewById(grid);
        // Only children already laid out are searched, and item_text must equal the label exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals(label)) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + label + " in " + texts(list));
    }

    /** Taps the row of this label in the screen's list (com.norvalia reportlist). */
    private static void row(Activity screen, int label) {
        ListView list = screen.findViewById(com.norvalia.R.id.list_report);
        for (int i = 0; i < list.getChildCount(); i++) {
            // All the texts of a row must equal the label, so the row has to show that label and
            // nothing else.
            if (texts(list.getChildAt(i)).equals(screen.getString(label))) {
                // settle runs what the click starts, so next() can find the screen opened.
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
        // Chooses the platform or the androidx AlertDialog by class, since each has its own
        // getButton.
        tap(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
