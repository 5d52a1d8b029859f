/*
 * Holds app-wide values as static fields of one class: fixed service codes, request codes, intent
 * extra keys, broadcast action names and seat-status strings, plus mutable fields named for bus
 * search choices, up to six passengers' details, DTH activation selections and homepage menu
 * lists. Fields marked final are compile-time constants. The rest are plain mutable statics: they
 * live as long as the process and can be overwritten by any class that can reach them. Many start
 * as null or as empty strings, and a reader gets whatever was last stored.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;

import com.norvalia.BeansLib.ActivationDetails;
import com.norvalia.BeansLib.DTHOffer;
import com.norvalia.BeansLib.HomepageGeSe;

import java.util.ArrayList;
import java.util.Date;

public class Constants {

    /**
     * The merchant, auth, client and encryption key strings are static final literals, so Java
     * inlines them into the classes that read them, and changing one means recompiling those
     * classes too.
     */
    public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    public static final String AUTHKEY  = "YOUR_AUTH_KEY";
    /**
     * Service codes are digit strings, not ints, so any match against them is a string comparison.
     */
    public static final String SERVICE_AEPS_TS = "154";
    public static final String SERVICE_AEPS_BE = "152";
    public static final String SERVICE_AEPS_CW = "151";
    public static final String SERVICE_MICRO_TS = "158";
    public static final String VERSION = "1000";
    public static final String RETURN_URL = "https://www.payments.example/WebTest/FNDAEPSAppResult.ashx";
    public static final String SERVICE_MICRO_CW = "171";
    public static final String SERVICE_MICRO_BE = "172";

    /**
     * The KYC status flags are chars ('0' and '1'), not ints, and they are not final, so any class
     * can reassign them.
     */
    public static char withoutKYC_status = '0';
    public static char withKYC_status = '1';

    /**
     * The wallet and KYC codes are non-final ints, and kyc_code and kyc_success_code both hold 1,
     * so a test against either one matches the same value.
     */
    public static int wallet_id = 1;
    public static int online_wallet_id = 2;
    public static int kyc_code = 1;
    public static int kyc_failure_code = 2;
    public static int kyc_success_code = 1;

    /**
     * Request codes for image and PDF picks run from 6 to 10, each distinct within this group.
     */
    public static int imagelist_reqcode = 7;
    public static int imagelist_reqcode1 = 8;
    public static int imagelist_reqcode2 = 9;
    public static int imagelist_reqcode3 = 10;
    public static int pdflist_reqcode = 6;

    public static final String CLIENTID = "YOUR_CLIENT_ID";

    public static final String CLIENT_REQUEST_ENCRYPTION_KEY = "YOUR_CLIENT_REQUEST_ENCRYPTION_KEY";
    public static final String CLIENT_HEADER_ENCRYPTION_KEY = "YOUR_CLIENT_HEADER_ENCRYPTION_KEY";

    /**
     * REQUESTATTR, membertype and method can be reassigned; membertype starts at 0 and method
     * stays null until something assigns it.
     */
    public static String REQUESTATTR = "sRequest";
    public static int membertype = 0;
    public static String method;
    public static String themeDetail = "Default Theme";
    public static ProgressDialog pleaseWaitDialog;
    /**
     * These service-named String fields have no initializer, so each reads as null until assigned.
     */
    public static String moneytransfer;
    public static String moneytransfer2;
    public static String moneytransfer5;
    public static String moneytransfer3;
    public static String moneytransfer4;
    public static String train;
    public static String irctc;
    public static String dth;
    public static String cms;
    public static String matm;
    public static String aadharpay;
    public static String electicity;
    public static String postpaid;
    public static String prepaid;
    public static String notification;
    public static String hospital;
    public static String comingsoon;
    public static String register;
    public static String setting;
    public static String flight;

    public static int rtlevel;
    public static String mdebit;
    public static String aeps;
    public static String aepsn;
    public static String aepssettlement;
    public static String bbpsBillPay;
    public static String bbpsPg;
    public static String gasbill;
    public static String topup;
    public static String topuprequestlist;
    public static String topuprequest;
    public static String otherutility;
    public static String trnstatus;
    public static String insurancepayment;
    public static String internet;
    public static String insurance;
    public static String finalDeparture;
    public static String finalArrival;
    /**
     * DTH activation selections start as empty strings rather than null, so equals or length on
     * them returns a value instead of throwing before any choice is stored.
     */
    public static String dthactivation_totalConnection = "";
    public static String dthactivation_languangeId = "";
    public static String dthactivation_boxtypeId = "";
    public static String dthactivation_offerId = "";
    public static String dthactivation_connectionId = "";
    public static String dthactivation_serviceid = "";
    /**
     * The city ids default to 0 until a city is chosen, so 0 means no city is set.
     */
    public static int toCityId = 0;
    public static int fromCityId = 0;
    public static String routeId;
    /**
     * whichOption starts at 0, which matches none of forFromCity (1), forToCity (2) or forDate
     * (3), so a check against those constants sees no option chosen until one is stored.
     */
    public static int whichOption = 0;
    public static final int forFromCity = 1;
    public static final int forToCity = 2;
    public static final int forDate = 3;
    public static int cancel_ticket_option = 1;

    public static int status_ticket_option = 2;

    /**
     * Each of gender, name and age has six fixed passenger slots, all initialised to empty
     * strings; there is no slot for a seventh passenger, and age is kept as text, not a number.
     */
    public static String per1_gender = "";
    public static String per2_gender = "";
    public static String per3_gender = "";
    public static String per4_gender = "";
    public static String per5_gender = "";
    public static String per6_gender = "";
    public static String txtper1_name = "";
    public static String txtper2_name = "";
    public static String txtper3_name = "";
    public static String txtper4_name = "";
    public static String txtper5_name = "";
    public static String txtper6_name = "";
    public static String txtper1_age = "";
    public static String txtper2_age = "";
    public static String txtper3_age = "";
    public static String txtper4_age = "";
    public static String txtper5_age = "";
    public static String txtper6_age = "";
    public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";
    public static int AUTH_API_INVALID_CREDENTIALS = 3000;
    public static int AppCompatTheme_ratingBarStyle = 106;
    public static int add_recepient_code = 2;
    /**
     * cancel_id has no initializer, so as a static int it defaults to 0.
     */
    public static int cancel_id;
    public static int noselecterror_id = 3;

    /**
     * Seat statuses mix words (EMPTY, Selected, BOOKED, LadiesSelected) with digit strings ("1",
     * "3", "-2", "-3"), all typed String, so matching a seat value needs exact string equality,
     * case included.
     */
    public final static String status_empty = "EMPTY";
    public final static String status_selected = "Selected";
    public final static String status_booked = "BOOKED";
    public final static String status_available = "1";
    public final static String status_ladyselected = "LadiesSelected";
    public final static String status_ladies = "3";
    public final static String status_male_booked = "-2";
    public final static String status_female_booked = "-3";
    /**
     * Activity request codes for the bus booking and money transfer flows, kept as final ints.
     */
    public static final int BusPrv_BookTkt_RequestCode = 500;
    public static final int BusPrv_BookTkt_rptinput_RequestCode = 600;
    public static final int BusPrv_CancelTkt_rptinput_RequestCode = 700;


    public static final int MT_Reg_RequestCode = 200;
    public static final int MT_Report_RequestCode = 300;
    public static final int MT_Send_RequestCode = 400;
    public static final int MT_Refund_RequestCode = 500;

    /**
     * Package-private, so only classes in com.norvalia can reach it.
     */
    static AlertDialog toastDialog;

    /**
     * Broadcast action names: a receiver only matches a broadcast whose action equals one of these
     * strings exactly.
     */
    public final static String token_send_broadcast = "token_send";
    public final static String drawer_menu_broadcast = "drawer_menu";
    public final static String homepage_update_broadcast = "home_bal_update";
    public final static String update_usedremain_bal_broadcast = "goBack";
    public static final String GA_PRODUCT_VARIANT_SLEEPER = "sleeper";
    public static final String GA_PRODUCT_VARIANT_SEATER = "seater";

    /**
     * The intent extra keys differ from their field names (fcityName is "seFromCity", seatCount is
     * "Seat Count" with a space), so the sender and receiver must both use these fields to agree
     * on a key.
     */
    public static String intenttag_bustype = "bustype";
    public static String intenttag_bustypeid = "bustypeID";
    public static String intenttag_fcityId = "fromCityId";
    public static String intenttag_tcityId = "toCityId";
    public static String intenttag_fcityName = "seFromCity";
    public static String intenttag_tcityName = "seToCity";
    public static String intenttag_seDate = "seDate";
    public static String intenttag_seatselctList = "SeatSelectedList";
    public static String intenttag_routeId = "routeId";

    public static String intenttag_seatCount = "Seat Count";
    public static String intenttag_fare = "fare";
    public static String LogId;
    /**
     * connectTimeout is non-final and starts at 60000, so any class can change the value that
     * later readers get.
     */
    public static int connectTimeout = 60000;
    /**
     * The static receiver reference is null until code stores a registered receiver here.
     */
    public static BroadcastReceiver drawer_broadcast;
    public static final String CAPTURE_INTENT_REQUEST = "CAPTURE_INTENT_REQUEST";
    public static int nps_result_code = 33;
    public static String ecommerce;
    public static String bus_st;
    public static String bus_private;
    public static String busType;
    public static String busTypeid;
    public static String broadband;
    public static String subscriptionfees;
    public static String landline;
    public static String hotel;
    public static String cabletv;
    public static String housingsociety;
    public static String municipalservice;
    public static String water;
    public static String municipaltaxes;
    public static String educationfees;
    public static String offlineservices;
    public static String complaint;
    public static String complaint_status;
    public static String chat;
    public static String emi;
    public static String entertainment;
    public static String fasttag;
    public static String creditcard;
    public static String scanpay;
    public static String voucher;
    public static String redeem;
    public static String loanrepayment;
    public static String pancard;
    public static String voucher_summary;
    public static String reports;
    public static String kyc_upload;
    public static String addmoney;


    public static String movie_booking;
    public static String billpayment;
    public static String creditcard2;
    public static String aeps2;
    public static String dthrefersh;
    public static String dth_activation;

    /**
     * These homepage, DTH offer and activation lists start as null, not empty, so iterating one
     * before it is assigned throws NullPointerException.
     */
    public static ArrayList<HomepageGeSe> travelArray = null;
    public static ArrayList<HomepageGeSe> utilityArray = null;
    public static ArrayList<HomepageGeSe> bankingArray = null;
    public static ArrayList<HomepageGeSe> bbpsArray = null;
    public static ArrayList<HomepageGeSe> finalArray = null;
    public static ArrayList<DTHOffer> offerArray = null;
    public static ArrayList<ActivationDetails> bglArray = null;
    public static ArrayList<ActivationDetails> ctlArray = null;
    public static ArrayList<ActivationDetails> lglArray = null;
    /**
     * finalDate has no initializer and stays null until set.
     */
    public static Date finalDate;

}
