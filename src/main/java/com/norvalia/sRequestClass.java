package com.norvalia;

import com.norvalia.BeansLib.ResponseString;

/**
 * Builds the request packets that the screens send as sRequest, either inside a SOAP envelope
 * (BasePage.soapRequestdata) or as a form field. Each packet is
 * "&lt;MRREQ&gt;&lt;REQTYPE&gt;code&lt;/REQTYPE&gt;&lt;MOBILENO&gt;..&lt;/MOBILENO&gt;&lt;SMSPWD&gt;..&lt;/SMSPWD&gt;...&lt;/MRREQ&gt;",
 * with the logged-in member's mobile number and SMS PIN from ResponseString, trimmed, unless a
 * method says otherwise. Values go in as given, without escaping, like the packets the screens
 * build inline.
 */
public class sRequestClass {

    private static String head(String reqType) {
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>";
    }

    /**
     * DoLogin, REQTYPE DL: MOBILENO (the user id typed on the login screen), PASSWORD, MODEL,
     * OSVER, APPVER, OTPF (1 asks for an OTP because this device has not passed one for the
     * user yet, 0 when it has), LONG, LAT (the text "null" when no location is known). No SMSPWD:
     * the member is not logged in yet.
     */
    public static String getLoginRequest(String userId, String password, String phoneModel, String androidVersion,
                                         int appVersionCode, int otpFlag, String longitude, String latitude) {
        return "<MRREQ><REQTYPE>DL</REQTYPE><MOBILENO>" + userId.trim() + "</MOBILENO><PASSWORD>" + password
                + "</PASSWORD><MODEL>" + phoneModel + "</MODEL><OSVER>" + androidVersion + "</OSVER><APPVER>"
                + appVersionCode + "</APPVER><OTPF>" + otpFlag + "</OTPF><LONG>" + longitude + "</LONG><LAT>"
                + latitude + "</LAT></MRREQ>";
    }

    /**
     * ValidateOTP (form POST), REQTYPE VOTP: MOBILENO, SMSPWD, OTP (as typed).
     */
    public static String getValidateOTP(String otp) {
        return head("VOTP") + "<OTP>" + otp + "</OTP></MRREQ>";
    }

    /**
     * DoLogout (form POST), REQTYPE DLO: MOBILENO, SMSPWD, LLID (the login log id of the login
     * reply).
     */
    public static String getLogout() {
        return head("DLO") + "<LLID>" + ResponseString.getLoginlogId() + "</LLID></MRREQ>";
    }

    /**
     * GetServiceList, REQTYPE GSL: MOBILENO, SMSPWD.
     */
    public static String getServiceList() {
        return head("GSL") + "</MRREQ>";
    }

    /**
     * A packet with no fields but MOBILENO and SMSPWD, under the REQTYPE given: GSTL for
     * GetStateList, GCRL for GetMplanCircleList.
     */
    public static String getProof(String reqType) {
        return head(reqType) + "</MRREQ>";
    }

    /**
     * GetWhatsAppMessages (the chat poll), REQTYPE GWM: MOBILENO, SMSPWD.
     */
    public static String getOldChatRequest() {
        return head("GWM") + "</MRREQ>";
    }

    /**
     * MembershipEnquiry (form POST), REQTYPE MEQ: MOBILENO (the enquirer's mobile), FNAME, LNAME,
     * FIRM, EMAIL, REFMOB (referrer's mobile, may be empty), CITY, MTYPE ("1".."4"). No SMSPWD:
     * nobody is logged in.
     */
    public static String getEnquiry(String fname, String firm, String lname, String mobile, String email,
                                    String refMobile, String city, String memberType) {
        return "<MRREQ><REQTYPE>MEQ</REQTYPE><MOBILENO>" + mobile.trim() + "</MOBILENO><FNAME>" + fname
                + "</FNAME><LNAME>" + lname + "</LNAME><FIRM>" + firm + "</FIRM><EMAIL>" + email + "</EMAIL><REFMOB>"
                + refMobile + "</REFMOB><CITY>" + city + "</CITY><MTYPE>" + memberType + "</MTYPE></MRREQ>";
    }

    /**
     * ForgotPassword (form POST), REQTYPE FP: MOBILENO (the registered mobile typed), EMAIL and
     * SMSPWD (both empty from the forgot-password screen).
     */
    public static String getPasswordRequest(String mobile, String email, String smsPin) {
        return "<MRREQ><REQTYPE>FP</REQTYPE><MOBILENO>" + mobile.trim() + "</MOBILENO><SMSPWD>" + smsPin
                + "</SMSPWD><EMAIL>" + email + "</EMAIL></MRREQ>";
    }

    /**
     * GetMemberLedger, REQTYPE GML: MOBILENO, SMSPWD, FDT, TDT (d/M/yyyy), MCODE (empty for the
     * member's own ledger), WT (wallet, 1 or 2).
     */
    public static String getmledger(String fromDate, String toDate, String memberCode, int wallet) {
        return head("GML") + "<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><MCODE>" + memberCode
                + "</MCODE><WT>" + wallet + "</WT></MRREQ>";
    }

    /**
     * GetEarningReport, REQTYPE as given (GER): MOBILENO, SMSPWD, FDT, TDT (d/M/yyyy).
     */
    public static String getEarningRpt(String reqType, String fromDate, String toDate) {
        return head(reqType) + "<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT></MRREQ>";
    }

    /**
     * GetDiscountMatrix, REQTYPE as given (GDM): MOBILENO, SMSPWD, PID (pattern id, 0 for the
     * member's own pattern), TYPE ("0" recharge and bill payment, "1" money transfer, "2" AePS).
     */
    public static String getDiscMatrix(String reqType, int patternId, String type) {
        return head(reqType) + "<PID>" + patternId + "</PID><TYPE>" + type + "</TYPE></MRREQ>";
    }

    /**
     * MemberKYCUpload, REQTYPE as given (MKU): MOBILENO, SMSPWD, MCODE, then for each document
     * its number, Base64 image and file extension: PANNO, PANIMG, PANEXT; AADHARNO, AADHARIMG,
     * AADHAREXT, AADHARBIMG, AADHARBEXT (back side); DLNO, DLIMG, DLEXT (driving licence);
     * ELNO, ELIMG, ELEXT (election card); GSTNO, GSTIMG, GSTEXT. Documents not given are empty.
     */
    public static String getnewKYCUpload(String reqType, String memberCode, String panNo, String panImage,
                                         String panExt, String aadharNo, String aadharImage, String aadharExt,
                                         String aadharBackImage, String aadharBackExt, String drivingNo,
                                         String drivingImage, String drivingExt, String electionNo,
                                         String electionImage, String electionExt, String gstNo, String gstImage,
                                         String gstExt) {
        return head(reqType) + "<MCODE>" + memberCode + "</MCODE><PANNO>" + panNo + "</PANNO><PANIMG>" + panImage
                + "</PANIMG><PANEXT>" + panExt + "</PANEXT><AADHARNO>" + aadharNo + "</AADHARNO><AADHARIMG>"
                + aadharImage + "</AADHARIMG><AADHAREXT>" + aadharExt + "</AADHAREXT><AADHARBIMG>" + aadharBackImage
                + "</AADHARBIMG><AADHARBEXT>" + aadharBackExt + "</AADHARBEXT><DLNO>" + drivingNo + "</DLNO><DLIMG>"
                + drivingImage + "</DLIMG><DLEXT>" + drivingExt + "</DLEXT><ELNO>" + electionNo + "</ELNO><ELIMG>"
                + electionImage + "</ELIMG><ELEXT>" + electionExt + "</ELEXT><GSTNO>" + gstNo + "</GSTNO><GSTIMG>"
                + gstImage + "</GSTIMG><GSTEXT>" + gstExt + "</GSTEXT></MRREQ>";
    }
}
