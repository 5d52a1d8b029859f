package com.norvalia;

import android.text.TextUtils;

import com.norvalia.BeansLib.ResponseString;

/**
 * Builds the request packets that the screens send as sRequest, either inside a SOAP envelope
 * (BasePage.soapRequestdata) or as a form field. Each packet is
 * "&lt;MRREQ&gt;&lt;REQTYPE&gt;code&lt;/REQTYPE&gt;&lt;MOBILENO&gt;..&lt;/MOBILENO&gt;&lt;SMSPWD&gt;..&lt;/SMSPWD&gt;...&lt;/MRREQ&gt;",
 * with the logged-in member's mobile number and SMS PIN from ResponseString, trimmed, unless a
 * method says otherwise. Values go in as given, without escaping, except the typed remarks of
 * TopupTransfer and MemberVoucherEntry, which are HTML-encoded.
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
     * GetStateList, GCRL for GetMplanCircleList, GBAL for GetBalance, GMBL for GetMemberList,
     * LASTRECH for GetLastRecharge, GTRQ for GetTopupRequestList, GPM for GetPaymentMode, GNL for
     * GetNewsList, GNTL for GetNotificationsList, GGL for GetGroupList, GMSL for
     * GetMembershipSchemeList.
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
     * GetEarningReport, REQTYPE as given (GER; GMDL for GetMemberDiscLedger): MOBILENO, SMSPWD,
     * FDT, TDT (d/M/yyyy).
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

    /**
     * MapDeviceID, REQTYPE MDID: MOBILENO, SMSPWD, DID (the device's push token).
     */
    public static String getDeviceToken(String token) {
        return head("MDID") + "<DID>" + token + "</DID></MRREQ>";
    }

    /**
     * MobileRecharge, DTHRecharge and PostPaidBillPay, REQTYPE as given (MRCH, DRCH, PBP):
     * MOBILENO, SMSPWD, CUSTNO (the mobile number or DTH customer id), AMT, RT ("0" top-up, "1"
     * scheme, empty for postpaid), OPR (the operator's SMS code).
     */
    public static String getRecharge(String reqType, String customerNo, double amount, String rechargeType,
                                     String operatorCode) {
        return head(reqType) + "<CUSTNO>" + customerNo.trim() + "</CUSTNO><AMT>" + amount + "</AMT><RT>" + rechargeType
                + "</RT><OPR>" + operatorCode + "</OPR></MRREQ>";
    }

    /**
     * RedeemDiscount, REQTYPE RDM: MOBILENO, SMSPWD, AMT (the discount moved to the balance).
     */
    public static String getRedeemDiscount(double amount) {
        return head("RDM") + "<AMT>" + amount + "</AMT></MRREQ>";
    }

    /**
     * TopupTransfer, REQTYPE TPT: MOBILENO, SMSPWD, MCODE (the child member's code), AMT, WT
     * (wallet, 1 or 2), VCH ("1" also enters a voucher for the amount, "0" leaves it
     * outstanding), REM.
     */
    public static String getTopupTransfer(String memberCode, double amount, int wallet, String voucher, String remark) {
        return head("TPT") + "<MCODE>" + memberCode + "</MCODE><AMT>" + amount + "</AMT><WT>" + wallet + "</WT><VCH>"
                + voucher + "</VCH><REM>" + TextUtils.htmlEncode(remark) + "</REM></MRREQ>";
    }

    /**
     * MemberDebit, REQTYPE MDB: MOBILENO, SMSPWD, MCODE (the child member's code), AMT, WT (wallet,
     * 1 or 2), REM (the reason).
     */
    public static String getMemberDebit(String memberCode, double amount, int wallet, String reason) {
        return head("MDB") + "<MCODE>" + memberCode + "</MCODE><AMT>" + amount + "</AMT><WT>" + wallet + "</WT><REM>"
                + TextUtils.htmlEncode(reason) + "</REM></MRREQ>";
    }

    /**
     * GetTransactionReport and GetOfflineTransactionReport, REQTYPE as given (GTR, GOTR): MOBILENO,
     * SMSPWD, FDT, TDT (d/M/yyyy), OPR (the operator's SMS code, empty or "0" for all), ST (status
     * id of the statusID array: 1 success, 2 failed, 3 pending, 4 hold, 5 refunded; empty or "0"
     * for all).
     */
    public static String getReport(String reqType, String fromDate, String toDate, String operatorCode, String status) {
        return head(reqType) + "<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><OPR>" + operatorCode + "</OPR><ST>"
                + status + "</ST></MRREQ>";
    }

    /**
     * GetTransactionStatus, REQTYPE GTS: MOBILENO, SMSPWD, TRNNO, CUSTMOB (one of the two given,
     * the other empty).
     */
    public static String getTrnStatus(String trnNo, String customerMobile) {
        return head("GTS") + "<TRNNO>" + trnNo + "</TRNNO><CUSTMOB>" + customerMobile + "</CUSTMOB></MRREQ>";
    }

    /**
     * GetMemberOutstanding, REQTYPE GMO: MOBILENO, SMSPWD, MCODE (a child member's code, empty for
     * all), WT (wallet, 1 or 2).
     */
    public static String getMemberOutstanding(String memberCode, int wallet) {
        return head("GMO") + "<MCODE>" + memberCode + "</MCODE><WT>" + wallet + "</WT></MRREQ>";
    }

    /**
     * GetTopupList, REQTYPE GTL: MOBILENO, SMSPWD, MCODE (a child member's code, empty for all),
     * FDT, TDT (d/M/yyyy).
     */
    public static String getTopupList(String memberCode, String fromDate, String toDate) {
        return head("GTL") + "<MCODE>" + memberCode + "</MCODE><FDT>" + fromDate + "</FDT><TDT>" + toDate
                + "</TDT></MRREQ>";
    }

    /**
     * GetTopupReceiveList, REQTYPE GTRL: MOBILENO, SMSPWD, FDT, TDT (d/M/yyyy), ST (-1 all, 0
     * pending, 1 accepted, 9 rejected), PM (payment mode id, 0 for all).
     */
    public static String getTopupReceiveList(String fromDate, String toDate, int status, int paymentMode) {
        return head("GTRL") + "<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><ST>" + status + "</ST><PM>"
                + paymentMode + "</PM></MRREQ>";
    }

    /**
     * GetVoucherReport, REQTYPE GVR: MOBILENO, SMSPWD, FDT, TDT (d/M/yyyy), MCODE (a child member's
     * code, empty for all), WT (wallet, 1 or 2).
     */
    public static String getVoucherReport(String fromDate, String toDate, String memberCode, int wallet) {
        return head("GVR") + "<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><MCODE>" + memberCode
                + "</MCODE><WT>" + wallet + "</WT></MRREQ>";
    }

    /**
     * GetComplaintStatus, REQTYPE GCS: MOBILENO, SMSPWD, CID (complaint id), CDATE (d/M/yyyy);
     * both empty for all the member's complaints.
     */
    public static String getComplaintStatus(String complaintId, String date) {
        return head("GCS") + "<CID>" + complaintId + "</CID><CDATE>" + date + "</CDATE></MRREQ>";
    }

    /**
     * WhatsAppRequest (the chat), REQTYPE WAR: MOBILENO, SMSPWD, QUERY (the text typed).
     */
    public static String getChatRequest(String query) {
        return head("WAR") + "<QUERY>" + query + "</QUERY></MRREQ>";
    }

    /**
     * DA_GetBCLList, REQTYPE DABCL: MOBILENO, SMSPWD, SID (the DTH operator's service id).
     */
    public static String getDTHActivationList(String serviceId) {
        return head("DABCL") + "<SID>" + serviceId + "</SID></MRREQ>";
    }

    /**
     * DA_GetOfferList, REQTYPE DAOL: MOBILENO, SMSPWD, SID, BTID (box type id), CTID (connection
     * type id).
     */
    public static String getDTHOfferList(String serviceId, String boxTypeId, String connectionTypeId) {
        return head("DAOL") + "<SID>" + serviceId + "</SID><BTID>" + boxTypeId + "</BTID><CTID>" + connectionTypeId
                + "</CTID></MRREQ>";
    }

    /**
     * GetPatternList, REQTYPE GPL: MOBILENO, SMSPWD, TYPE (0 the patterns a new child member may
     * get, 1 also the member's own, for the discount matrix).
     */
    public static String getPatternList(int type) {
        return head("GPL") + "<TYPE>" + type + "</TYPE></MRREQ>";
    }

    /**
     * ChangePassword, ChangeSMSPin and ChangeMobileNo, REQTYPE as given (CPW, CSP, CMNO): MOBILENO,
     * SMSPWD, OLD, NEW (the current and the new password, SMS PIN or mobile number).
     */
    public static String getChange(String reqType, String oldValue, String newValue) {
        return head(reqType) + "<OLD>" + oldValue + "</OLD><NEW>" + newValue + "</NEW></MRREQ>";
    }

    /**
     * ComplaintRegister, REQTYPE CMPR: MOBILENO, SMSPWD, CTYPE (index in the complaintType array),
     * DESC.
     */
    public static String getComplaint(String type, String description) {
        return head("CMPR") + "<CTYPE>" + type + "</CTYPE><DESC>" + description + "</DESC></MRREQ>";
    }

    /**
     * SaveBAOptionAmount, REQTYPE SBAO: MOBILENO, SMSPWD, AMTS (the ticked bill amounts, comma
     * separated), REQID (the bill fetch's request id).
     */
    public static String getBAOptionAmount(String amounts, String requestId) {
        return head("SBAO") + "<AMTS>" + amounts + "</AMTS><REQID>" + requestId + "</REQID></MRREQ>";
    }

    /**
     * DeleteVoucherEntry, REQTYPE DVE: MOBILENO, SMSPWD, VNO (voucher number).
     */
    public static String getDeleteVoucher(String voucherNo) {
        return head("DVE") + "<VNO>" + voucherNo + "</VNO></MRREQ>";
    }

    /**
     * MemberVoucherEntry, REQTYPE MVE: MOBILENO, SMSPWD, MCODE (the child member's code), AMT,
     * VDATE (d/M/yyyy), REM, WT (wallet, 1 or 2).
     */
    public static String getVoucherEntry(String memberCode, String amount, String date, String remark, String wallet) {
        return head("MVE") + "<MCODE>" + memberCode + "</MCODE><AMT>" + amount + "</AMT><VDATE>" + date
                + "</VDATE><REM>" + TextUtils.htmlEncode(remark) + "</REM><WT>" + wallet + "</WT></MRREQ>";
    }

    /**
     * EditMyProfile, REQTYPE EMP: MOBILENO, SMSPWD, FIRM, FNAME, LNAME, ADDRESS, AADHARNO, PANNO,
     * PINCODE, STATEID, CITY.
     */
    public static String getEditProfile(String firm, String firstName, String lastName, String address, String aadharNo,
                                        String panNo, String pincode, String stateId, String city) {
        return head("EMP") + "<FIRM>" + firm + "</FIRM><FNAME>" + firstName + "</FNAME><LNAME>" + lastName
                + "</LNAME><ADDRESS>" + address + "</ADDRESS><AADHARNO>" + aadharNo + "</AADHARNO><PANNO>" + panNo
                + "</PANNO><PINCODE>" + pincode + "</PINCODE><STATEID>" + stateId + "</STATEID><CITY>" + city
                + "</CITY></MRREQ>";
    }

    /**
     * DA_TransactionRequest (a DTH connection booking), REQTYPE DATR: MOBILENO, SMSPWD, SID, BTID
     * (box type), CTID (connection type), OID (offer), LID (language), NOC (number of connections),
     * then the customer's FNAME, LNAME, ADDRESS, PINCODE, CITY, STATEID, CUSTMOB, EMAIL.
     */
    public static String getDTHActivation(String serviceId, String boxTypeId, String connectionTypeId, String offerId,
                                          String languageId, String connections, String firstName, String lastName,
                                          String address, String pincode, String city, String stateId, String mobile,
                                          String email) {
        return head("DATR") + "<SID>" + serviceId + "</SID><BTID>" + boxTypeId + "</BTID><CTID>" + connectionTypeId
                + "</CTID><OID>" + offerId + "</OID><LID>" + languageId + "</LID><NOC>" + connections + "</NOC><FNAME>"
                + firstName + "</FNAME><LNAME>" + lastName + "</LNAME><ADDRESS>" + address + "</ADDRESS><PINCODE>"
                + pincode + "</PINCODE><CITY>" + city + "</CITY><STATEID>" + stateId + "</STATEID><CUSTMOB>" + mobile
                + "</CUSTMOB><EMAIL>" + email + "</EMAIL></MRREQ>";
    }

    /**
     * MemberRegistration (a new child member), REQTYPE MREG: MOBILENO, SMSPWD, FNAME, FIRM, MNAME,
     * LNAME, MOB (the new member's mobile), EMAIL, GID (group), PID (pattern), SCMID (scheme, may be
     * empty), PANNO, AADHARNO, STATEID, PINCODE, ADDRESS, CITY, DOB.
     */
    public static String getRegistration(String firstName, String firm, String middleName, String lastName,
                                         String mobile, String email, String groupId, String patternId,
                                         String schemeId, String panNo, String aadharNo, String stateId,
                                         String pincode, String address, String city, String birthDate) {
        return head("MREG") + "<FNAME>" + firstName + "</FNAME><FIRM>" + firm + "</FIRM><MNAME>" + middleName
                + "</MNAME><LNAME>" + lastName + "</LNAME><MOB>" + mobile + "</MOB><EMAIL>" + email + "</EMAIL><GID>"
                + groupId + "</GID><PID>" + patternId + "</PID><SCMID>" + schemeId + "</SCMID><PANNO>" + panNo
                + "</PANNO><AADHARNO>" + aadharNo + "</AADHARNO><STATEID>" + stateId + "</STATEID><PINCODE>" + pincode
                + "</PINCODE><ADDRESS>" + address + "</ADDRESS><CITY>" + city + "</CITY><DOB>" + birthDate
                + "</DOB></MRREQ>";
    }
}
