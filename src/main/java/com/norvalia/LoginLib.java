package com.norvalia;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The login call, and the home screen's tiles built from the member's rights.
 * <p>
 * callData posts the login packet (sRequestClass.getLoginRequest, REQTYPE DL) in a SOAP envelope
 * to CommonSettingGeSe.getURL()+"service.asmx", SOAP method as given ("DoLogin"). The reply is
 * cut from its first "{" to its last "}":
 * <pre>
 * {"MRRESP":{"STCODE":"0",
 *   "STMSG":{"MOBILENO","SMSPWD","SMSREQ","LLID","DID","OTPS",
 *            "MEMBERID","MEMBERCODE","MEMBERTYPE","RTLEVEL","FIRM","FNAME","LNAME","BDATE",
 *            "EMAIL","ADDRESS","CITY","STATEID","PINCODE","AADHARNO","PANNO","PATTERN","PARENTFIRM",
 *            "BAL","COMMISSION","OUTSTANDING","DMR","PGS","ATS","CHANNEL","RIGHTS",
 *            "VERSION","MVERSION","PATH","CHATTITLE","CHATINTERVAL","CUEMAIL","CUSITE","CUCCN"},
 *   "BDETAILS":[{"BNAME","ANAME","ANO","BRNAME","IFSC","ACTYPE"}, ...]}}
 * </pre>
 * STMSG values are strings, except STATEID, DMR, CHANNEL and OTPS, which are numbers:
 * <ul>
 * <li>MOBILENO and SMSPWD: the member's mobile number and SMS PIN, sent in every later packet;
 * the screens check the PIN typed against SMSPWD, and ask for it when SMSREQ is "1".</li>
 * <li>LLID: this login's log id (sent again at logout). DID: the device token the server holds
 * for the member. OTPS 1 makes the login screen ask for the OTP (ValidateOTP) before the home
 * screen; 0 goes straight on.</li>
 * <li>MEMBERTYPE and RTLEVEL: numbers as text; a member whose type is at least RTLEVEL is a
 * retailer, below it a distributor.</li>
 * <li>BAL, COMMISSION, OUTSTANDING: amounts as text. DMR 0 lets the member pick a wallet, else
 * the regular wallet is used. PGS "1": online payment is offered. ATS "1": recharges offer top-up
 * or scheme. CHANNEL above 1: top-up requests always go to the parent.</li>
 * <li>RIGHTS: the menu codes the member may use, comma separated ("401,403,402,..."): the codes of
 * BasePage's menu tables, and 443 for LIC.</li>
 * <li>VERSION and MVERSION: the latest and the least app version, as numbers ("1.1"); PATH: where
 * to update. CHATINTERVAL: the chat poll interval in milliseconds, a number as text.</li>
 * <li>CUEMAIL, CUSITE, CUCCN: the company's contact e-mail, site and customer care number.</li>
 * </ul>
 * BDETAILS, the company's bank accounts for deposits, is kept with the whole reply in the session
 * under "PREF_KEY_CURRENT_LOG". Any STCODE but "0" comes with STMSG as the text to show.
 */
public class LoginLib {

    private final Context context;

    /**
     * Tiles by menu code, in the order of BasePage's tables, made by setHashMap.
     */
    private static Map<String, HomepageGeSe> homeTiles, bbpsTiles, utilityTiles, bankingTiles, travelTiles;

    public LoginLib(Context context) {
        this.context = context;
    }

    /**
     * Posts the login packet. The user id and password also go into ResponseString, so the SOAP
     * header carries them. On a reply, ResponseString holds STCODE (and STMSG when it is text, or
     * the member's data when STCODE is "0"), and call.run gets STCODE. A network error or a reply
     * that cannot be read shows an error message with the id given and does not call back.
     */
    public void callData(final String id, String methodName, String user, String pwd, String request, final callback call) {
        ResponseString.setLoginId(user);
        ResponseString.setLoginPassword(pwd);
        final BasePage ba = new BasePage();
        final String envelope = ba.soapRequestdata(request, methodName);
        BasePage.showProgressDialog(context);

        StringRequest strReq = new StringRequest(Request.Method.POST, CommonSettingGeSe.getURL() + "service.asmx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppController.getInstance().getRequestQueue().cancelAll("Login_Req");
                        try {
                            String jString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                            JSONObject object = new JSONObject(jString).getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            if (stcode.equals("0")) {
                                setMember(object.getJSONObject("STMSG"));
                                new SessionManage(context).setBankStrValue("PREF_KEY_CURRENT_LOG", jString);
                                // The home screen builds the tiles anew for this member.
                                Constants.finalArray = null;
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            call.run(stcode);
                        } catch (Exception e) {
                            Log.e(id, "Login reply", e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, id + "  " + context.getResources()
                                    .getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BasePage.closeProgressDialog();
                BasePage.toastValidationMessage(context, ba.ErrorChecking(context, id, error), com.example.commonutils.R.drawable.error);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return envelope.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/soap+xml";
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, "Login_Req");
    }

    private static void setMember(JSONObject m) {
        ResponseString.setMobno(m.optString("MOBILENO"));
        ResponseString.setSmspwd(m.optString("SMSPWD"));
        ResponseString.setRequiredSmsPin(m.optString("SMSREQ").equals("1"));
        ResponseString.setLoginLogId(m.optString("LLID"));
        ResponseString.setNotifyKey(m.optString("DID"));
        ResponseString.setOTPStatus(m.optInt("OTPS"));
        ResponseString.setMemberId(m.optString("MEMBERID"));
        ResponseString.setMemberCode(m.optString("MEMBERCODE"));
        ResponseString.setMembertype(m.optString("MEMBERTYPE"));
        ResponseString.setRTLevel(m.optString("RTLEVEL"));
        ResponseString.setFirm(m.optString("FIRM"));
        ResponseString.setFirstName(m.optString("FNAME"));
        ResponseString.setLastName(m.optString("LNAME"));
        ResponseString.setBirthDate(m.optString("BDATE"));
        ResponseString.setFirmEmail(m.optString("EMAIL"));
        ResponseString.setFirmAddress(m.optString("ADDRESS"));
        ResponseString.setFirmCity(m.optString("CITY"));
        ResponseString.setStateID(m.optInt("STATEID"));
        ResponseString.setPincode(m.optString("PINCODE"));
        ResponseString.setAadharNo(m.optString("AADHARNO"));
        ResponseString.setPanCardNo(m.optString("PANNO"));
        ResponseString.setPattern(m.optString("PATTERN"));
        ResponseString.setParentFirm(m.optString("PARENTFIRM"));
        ResponseString.setBal(m.optString("BAL"));
        ResponseString.setCommision(m.optString("COMMISSION"));
        ResponseString.setOutstanding(m.optString("OUTSTANDING"));
        ResponseString.setDMR(m.optInt("DMR"));
        ResponseString.setPGAvailable(m.optString("PGS"));
        ResponseString.setATSStatus(m.optString("ATS").equals("1"));
        ResponseString.setChannelID(m.optInt("CHANNEL"));
        String rights = m.optString("RIGHTS").trim();
        ResponseString.setRights(rights.isEmpty() ? new String[0] : rights.split("\\s*,\\s*"));
        ResponseString.setVersion(m.optString("VERSION"));
        ResponseString.setMVersion(m.optString("MVERSION"));
        ResponseString.setPath(m.optString("PATH"));
        ResponseString.setChatTitle(m.optString("CHATTITLE"));
        ResponseString.setchatTimeInterval(m.optString("CHATINTERVAL"));
        ResponseString.setCUemail(m.optString("CUEMAIL"));
        ResponseString.setCUsite(m.optString("CUSITE"));
        ResponseString.setCuccn(m.optString("CUCCN"));
    }

    /**
     * Makes the retailer's tiles of every menu table of BasePage (label and icon by menu code),
     * with the labels of the app's resources.
     */
    public static void setHashMap() {
        Context c = AppController.getInstance();
        homeTiles = tiles(BasePage.addedRTHomeList(c), BasePage.RTMenuCode(), BasePage.RTDrwableListThemeDefault());
        bbpsTiles = tiles(BasePage.addedRTUtilityHomeList(c), BasePage.RTUtilityHomeMenuCode(), BasePage.RTDrwableListThemeHomeUtility());
        utilityTiles = tiles(BasePage.addedRTUtilityList(c), BasePage.RTUtilityMenuCode(), BasePage.RTDrwableListThemeUtility());
        bankingTiles = tiles(BasePage.addedRTBankingList(c), BasePage.RTBankingMenuCode(), BasePage.RTDrwableListThemeBankink());
        travelTiles = tiles(BasePage.addedRTTravelList(c), BasePage.RTTravelMenuCode(), BasePage.RTDrwableListThemeTravel());
    }

    /**
     * Fills Constants' tile lists with the tiles whose code is among ResponseString.getRights():
     * finalArray the recharge and bill payment tiles, bbpsArray the bill payment ones alone,
     * utilityArray, bankingArray and travelArray. setHashMap must have run.
     */
    public static void setFunctions() {
        List<String> rights = Arrays.asList(ResponseString.getRights());
        Constants.finalArray = allowed(homeTiles, rights);
        Constants.bbpsArray = allowed(bbpsTiles, rights);
        Constants.finalArray.addAll(Constants.bbpsArray);
        Constants.utilityArray = allowed(utilityTiles, rights);
        Constants.bankingArray = allowed(bankingTiles, rights);
        Constants.travelArray = allowed(travelTiles, rights);
    }

    /**
     * Pairs labels, codes and icons by index, as many as there are labels.
     */
    private static Map<String, HomepageGeSe> tiles(String[] labels, String[] codes, int[] icons) {
        Map<String, HomepageGeSe> map = new LinkedHashMap<>();
        for (int i = 0; i < labels.length; i++) {
            HomepageGeSe tile = new HomepageGeSe();
            tile.setName(labels[i]);
            tile.setDrawableId(icons[i]);
            map.put(codes[i], tile);
        }
        return map;
    }

    private static ArrayList<HomepageGeSe> allowed(Map<String, HomepageGeSe> tiles, List<String> rights) {
        ArrayList<HomepageGeSe> list = new ArrayList<>();
        for (Map.Entry<String, HomepageGeSe> tile : tiles.entrySet()) {
            if (rights.contains(tile.getKey())) {
                list.add(tile.getValue());
            }
        }
        return list;
    }
}
