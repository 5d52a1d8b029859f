/*
 * Holds session-wide values in static fields: location strings, login credentials, member, firm
 * and customer profile details, status ints and booleans, KYC strings, rights and a banner list.
 * Because the fields are static, every caller reads and writes the same single copy, and a getter
 * returns what the last setter stored until it is set again. Setters store the given reference
 * without checks or copying, and getters hand it back as is, so a getter can return null even for
 * a field that starts as an empty string.
 */
package com.norvalia.BeansLib;

import java.util.List;

public class ResponseString
{
	/**
	 * Is "1.0" until setVersionName replaces it; it is kept apart from the ver field behind
	 * setVersion and getVersion.
	 */
	private static String versionName = "1.0";

	public static String getVersionName() {
		return versionName;
	}
	public static void setVersionName(String versionName) {
		ResponseString.versionName = versionName;
	}

	/**
	 * These three have no initializer, so their getters return null until the matching setter
	 * runs.
	 */
	private static String latitude, longitude, accurcy;

	public static String getLatitude() {
		return latitude;
	}
	public static void setLatitude(String latitude) {
		ResponseString.latitude = latitude;
	}
	public static String getLongitude() {
		return longitude;
	}
	public static void setLongitude(String longitude) {
		ResponseString.longitude = longitude;
	}
	public static String getAccurcy() {
		return accurcy;
	}
	public static void setAccurcy(String accurcy) {
		ResponseString.accurcy = accurcy;
	}


	/**
	 * Most string fields from here start as empty strings, so their getters give "" rather than
	 * null before any setter runs; the exceptions are the strings declared together on the
	 * aadharNo line, which start as null.
	 */
	private static String loginId = "";
	private static String password = "";
	/**
	 * Is false until setRequiredSmsPin runs, and getRequiredSmsPin returns it.
	 */
	private static boolean requiredSmspin;
	private static String loginlogid = "";
	private static String member_id = "";
	private static String member_type = "";
	private static String smspwd = "";
	private static String stcode = "";
	private static String stmsg = "";
	private static String bal = "";
	private static String firm = "";
	private static String smsto = "";
	private static String cuemail = "";
	private static String cumobile = "";
	private static String cusite = "";
	private static String cuadd1 = "";
	private static String cuadd2 = "";
	private static String cuadd3 = "";
	private static String cucity = "";
	private static String custate = "";
	private static String cuccn = "";
	private static String mobno = "";
	private static String firmemail = "";
	private static String firmaddress = "";
	private static String firmcity = "";
	private static String commision = "";
	private static String fname = "";
	private static String lname = "";
	private static String bdate = "";
	private static String membercode = "";
	private static String pattern = "";
	private static String parentId = "";
	private static String parentFirm = "";
	private static String rtlevel = "";
	/**
	 * Is written by setMDebitEnabled and read by getMDebitEnabled, whose names differ from the
	 * field's.
	 */
	private static String mde = "";
	private static String chatTitle ="";
	private static String chatTimeInterval="";
	private static String ver = "";
	private static String mver = "";
	private static String path = "";
	private static String pgs = "";
	private static String pgtrnid = "";
	/**
	 * Is written by setOutstanding and read by getOutstanding.
	 */
	private static String os = "";
	/**
	 * Is an int rather than a boolean; it reads 0 until setDMR stores a value.
	 */
	private static int isDMR;
	/**
	 * Is written by setNotifyKey and read by getNotifyKey; no accessor is named after the field.
	 */
	private static String dvid = "";
	private static String notify_bal = "";
	private static String themeRequired="";
	/**
	 * These ints start at 0. OTPStatus is set through setOTPStatus, nocount through setnoticount,
	 * and isLocation through setLocation, which stores an int and not a coordinate; coordinates
	 * are kept in latitude and longitude.
	 */
	private static int OTPStatus,nocount,isLocation;
	private static int quickTopupStatus;
	/**
	 * Both read 0 until setChannelID or setStateID runs.
	 */
	private static int channelId, stateID;
	/**
	 * Is false until setCTCStatus runs.
	 */
	private static boolean ctcstatus;
	/**
	 * Unlike most fields above, these strings have no initializer and read as null until set;
	 * filename, filetype and imgcode are reached through setFN/getFN, setFT/getFT and
	 * setbase64/getbase64.
	 */
	private static String aadharNo,panCardNo, pinCode, profilepic, backtitle, filename, filetype, imgcode;
	private static String kycS = "";
	private static String kycM = "";

	/**
	 * Is null until setRights runs; setRights keeps the caller's array itself, so later changes to
	 * its elements show through getRights.
	 */
	private static String[] mrights;

	/**
	 * Writes mobno, which is separate from cumobile behind setCUmobile.
	 */
	public static void setMobno(String mobnos) {
		ResponseString.mobno = mobnos;
	}

	/**
	 * The matching getters are spelled getkycS and getkycM, with a lowercase k.
	 */
	public static void setKycS(String kycs) {
		ResponseString.kycS = kycs;
	}

	public static void setKycM(String kycm) {
		ResponseString.kycM = kycm;
	}

	public static String getkycS() {
		return kycS;
	}

	public static String getkycM() {
		return kycM;
	}

	public static void setStmsg (String stmsgs) {
		ResponseString.stmsg = stmsgs;
	}

	public static void setMemberId(String memberid) {
		ResponseString.member_id = memberid;
	}

	public static void setFirm(String firms) {
		ResponseString.firm = firms;
	}

	public static void setSmspwd(String smspwds) {
		ResponseString.smspwd = smspwds;
	}

	public static void setBal(String bals) {
		ResponseString.bal = bals;
	}

	public static void setStcode(String stcodes) {
		ResponseString.stcode = stcodes;
	}

	public static void setSmsto(String smstos) {
		ResponseString.smsto = smstos;
	}

	public static void setCUemail (String cuemails) {
		ResponseString.cuemail = cuemails;
	}

	public static void setCUmobile (String cumobiles) {
		ResponseString.cumobile = cumobiles;
	}

	public static void setCUsite (String cusites) {
		ResponseString.cusite = cusites;
	}

	public static void setCUadd1 (String cuadd1s) {
		ResponseString.cuadd1 = cuadd1s;
	}

	public static void setCUadd2 (String cuadd2s) {
		ResponseString.cuadd2 = cuadd2s;
	}

	public static void setCUadd3 (String cuadd3s) {
		ResponseString.cuadd3 = cuadd3s;
	}

	public static void setCUcity (String cucitys) {
		ResponseString.cucity = cucitys;
	}
	public static void setCUstate (String custates) {
		ResponseString.custate = custates;
	}

	public static void setLoginLogId(String loginlogids) {
		ResponseString.loginlogid = loginlogids;
	}

	/**
	 * Its getter is getMemberType, capitalised differently from this setter's name.
	 */
	public static void setMembertype (String member_types) {
		ResponseString.member_type = member_types;
	}

	public static void setRequiredSmsPin (boolean isRequireSmsPin) {
		ResponseString.requiredSmspin = isRequireSmsPin;
	}

	public static void setLoginId (String loginids) {
		ResponseString.loginId = loginids;
	}

	/**
	 * Stored in a static field, so the value stays readable through getLoginPassword until it is
	 * overwritten.
	 */
	public static void setLoginPassword (String passwords) {
		ResponseString.password = passwords;
	}

	public static void setFirmEmail(String firmemails) {
		ResponseString.firmemail = firmemails;
	}

	public static void setFirmAddress(String firmaddresss) {
		ResponseString.firmaddress = firmaddresss;
	}

	public static void setFirmCity(String firmcitys) {
		ResponseString.firmcity = firmcitys;
	}

	public static void setCommision(String commissions) {
		ResponseString.commision = commissions;
	}

	public static void setFirstName(String fnames) {
		ResponseString.fname = fnames;
	}

	public static void setLastName(String lnames) {
		ResponseString.lname = lnames;
	}

	public static void setBirthDate(String bdates) {
		ResponseString.bdate = bdates;
	}

	public static void setMemberCode(String membercodes) {
		ResponseString.membercode = membercodes;
	}

	public static void setPattern(String patterns) {
		ResponseString.pattern = patterns;
	}

	public static void setParentId(String parentids) {
		ResponseString.parentId = parentids;
	}

	public static void setParentFirm(String parentfirms) {
		ResponseString.parentFirm = parentfirms;
	}

	public static void setRTLevel(String rtlevels) {
		ResponseString.rtlevel = rtlevels;
	}

	public static void setMDebitEnabled(String mdes) {
		ResponseString.mde = mdes;
	}

	public static void setChatTitle(String chatTitles) {
		ResponseString.chatTitle = chatTitles;
	}

	public static void setThemeRequired(String themeRequireds) {
		ResponseString.themeRequired = themeRequireds;
	}

	/**
	 * The setter and getter for this value both start with a lowercase "chat".
	 */
	public static void setchatTimeInterval(String chatTimeIntervals) {
		ResponseString.chatTimeInterval = chatTimeIntervals;
	}

	/**
	 * Writes ver and not versionName, so getVersionName is unaffected; getVersion returns what
	 * this stores.
	 */
	public static void setVersion(String vers) {
		ResponseString.ver = vers;
	}
	public static void setMVersion(String mvers) {
		ResponseString.mver = mvers;
	}
	public static void setPath(String paths) {
		ResponseString.path = paths;
	}
	/**
	 * Stores into pgs, which getPGAvailable returns as a string, not a boolean.
	 */
	public static void setPGAvailable(String pg) {
		ResponseString.pgs = pg;
	}
	public static void setPGTrnId(String pgtrnids) {
		ResponseString.pgtrnid = pgtrnids;
	}
	public static void setOutstanding(String oss) {
		ResponseString.os = oss;
	}
	public static void setDMR(int isdmr) {
		ResponseString.isDMR = isdmr;
	}
	public static void setRights(String[] mright) { ResponseString.mrights = mright; }

	public static void setNotifyKey(String id) {
		ResponseString.dvid = id;
	}
	/**
	 * Stores into notify_bal, which is kept apart from bal, used by setBal and getBal.
	 */
	public static void setNotifyBal(String bal) {
		ResponseString.notify_bal = bal;
	}

	public static void setOTPStatus(int status) { ResponseString.OTPStatus = status; }

	public static void setQuickTopupStatus(int statusQuickTopup) { ResponseString.quickTopupStatus = statusQuickTopup; }

	public static void setChannelID(int channel) { ResponseString.channelId = channel; }

	public static void setCTCStatus(boolean status) { ResponseString.ctcstatus = status; }

	public static void setAadharNo(String aadhar) {
		ResponseString.aadharNo = aadhar;
	}

	public static void setPanCardNo(String pancard) { ResponseString.panCardNo = pancard; }

	public static void setPincode(String pincode) { ResponseString.pinCode = pincode; }

	public static void setStateID(int stateid) { ResponseString.stateID = stateid; }
	
	/**
	 * Each getter below returns the field as last set, with no defaulting or formatting applied.
	 */
	public static String getCUemail() {
		return cuemail;
	}

	public static String getMobno(){
		return mobno;
	}

	public static String getStmsg(){
		return stmsg;
	}
	
	public static String getFirm()
	{
		return firm;
	}
	
	public static String getSmspwd()
	{
		return smspwd;
	}
	
	public static String getBal()
	{
		return bal;
	}

	public static String getStcode()
	{
		return stcode;
	}

	public static String getSmsto()
	{
		return smsto;
	}

	public static String getCUmobile()
	{
		return cumobile;
	}

	public static String getCUsite()
	{
		return cusite;
	}

	public static String getMemberType()
	{
		return member_type;
	}

	public static String getMemberId() {
		return member_id;
	}
	public static String getLoginlogId()
	{
		return loginlogid;
	}
	
	public static boolean getRequiredSmsPin()
	{
		return requiredSmspin;
	}

	public static String getCUadd1()
	{
		return cuadd1;
	}

	public static String getCUadd2()
	{
		return cuadd2;
	}

	public static String getCUadd3()
	{
		return cuadd3;
	}
	public static String getCUcity()
	{
		return cucity;
	}
	public static String getCUstate()
	{
		return custate;
	}

	public static String getFirmEmail()
	{
		return firmemail;
	}

	public static String getFirmAddress()
	{
		return firmaddress;
	}

	public static String getFirmCity()
	{
		return firmcity;
	}

	public static String getCommision()
	{
		return commision;
	}

	public static String getFirstName()
	{
		return fname;
	}

	public static String getLastName()
	{
		return lname;
	}
	public static String getBirthDate()
	{
		return bdate;
	}
	public static String getMemberCode()
	{
		return membercode;
	}
	public static String getPattern()
	{
		return pattern;
	}
	public static String getParentId()
	{
		return parentId;
	}

	public static String getParentFirm()
	{
		return parentFirm;
	}
	public static String getLoginId()
	{
		return loginId;
	}
	public static String getLoginPassword()
	{
		return password;
	}
	public static String getRTLevel()
	{
		return rtlevel;
	}

	public static String getMDebitEnabled()
	{
		return mde;
	}

	public static String getChatTitle()
	{
		return chatTitle;
	}

	public static String getThemeRequired()
	{
		return themeRequired;
	}

	public static String getchatTimeInterval()
	{
		return chatTimeInterval;
	}

	public static String getVersion()
	{
		return ver;
	}
	public static String getMVersion()
	{
		return mver;
	}
	public static String getPath()
	{
		return path;
	}
	public static String getPGAvailable()
	{
		return pgs;
	}
	public static String getPGTrnId()
	{
		return pgtrnid;
	}
	public static String getOutstanding()
	{
		return os;
	}
	public static int getDMR()
	{
		return isDMR;
	}
	/**
	 * Returns the array held in mrights itself, so a caller editing its elements changes what
	 * later callers see; it is null before setRights runs.
	 */
	public static String[] getRights()
	{
		return mrights;
	}
	public static String getNotifyKey()
	{
		return dvid;
	}
	public static String getNotifyBal()
	{
		return notify_bal;
	}

	public static int getOTPStatus() { return OTPStatus; }

	public static int getQuickTopupStatus() {
		return quickTopupStatus;
	}

	public static int getChannelID() { return channelId; }

	public static boolean getCTCStatus() { return ctcstatus; }

	public static String getAadharNo() { return aadharNo; }

	public static String getPanCardNo() { return panCardNo; }

	public static String getPincode() { return pinCode; }

	public static int getStateID() { return stateID; }

	/**
	 * profilepic and backtitle have no initializer, so their getters return null until these
	 * setters run.
	 */
	public static void setProfilePic(String picname) { ResponseString.profilepic =picname; }

	public static String getProfilePic() { return profilepic; }

	public static void setbacktitle(String picname) { ResponseString.backtitle =picname; }

	public static String getbacktitle() { return backtitle; }

	public static int getnoticount() { return nocount; }

	public static void setnoticount(int count) { ResponseString.nocount = count; }

	/**
	 * Returns the int stored by setLocation, 0 by default; it is not the latitude and longitude
	 * pair.
	 */
	public static int getLocation() { return isLocation; }

	public static void setLocation(int lc) { ResponseString.isLocation = lc; }

	public static void setFN(String fn) { ResponseString.filename = fn; }

	public static String getFN() { return filename; }

	public static void setFT(String ft) { ResponseString.filetype = ft; }

	public static String getFT() { return filetype; }

	/**
	 * Keeps the passed string unchanged in imgcode, and getbase64 returns it without decoding.
	 */
	public static void setbase64(String base64) { ResponseString.imgcode = base64; }

	public static String getbase64() { return imgcode; }

	/**
	 * Is false until setATSStatus runs.
	 */
	private static boolean ATS;

	public static void setATSStatus(boolean Ats) { ResponseString.ATS = Ats; }

	public static boolean getATSStatus() { return ATS; }

	/**
	 * Is null until setBannerImagesGeSe runs; the list reference is kept as given, so changes the
	 * caller later makes to that list are visible through the getter.
	 */
	private static List<BannerImagesGeSe> bannerImagesGeSe;

	public static List<BannerImagesGeSe> getBannerImagesGeSe() {
		return bannerImagesGeSe;
	}

	public static void setBannerImagesGeSe(List<BannerImagesGeSe> bannerImagesGeSe) {
		ResponseString.bannerImagesGeSe = bannerImagesGeSe;
	}

	/**
	 * Returns "" until setCuccn runs, since cuccn starts as an empty string.
	 */
	public static String getCuccn() {
		return cuccn;
	}

	public static void setCuccn(String cuccn) {
		ResponseString.cuccn = cuccn;
	}
}
