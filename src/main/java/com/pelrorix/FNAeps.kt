/*
 * Drives a fingerprint-authenticated banking screen: the user enters an identity number and a
 * mobile number, then picks a fingerprint device service, a bank and one of three actions (cash
 * withdrawal, balance inquiry or mini statement). Bank names come from a SOAP POST, and the JSON
 * inside the reply is cut out by brace position. The device is probed with an RD service INFO
 * intent, fingerprint data returns through a CAPTURE intent, and a confirmation dialog sends the
 * final checkout request. The temp flag splits the work into two passes through
 * onRDServiceInfoResponse: the first pass reveals the transaction panel and the second launches
 * capture. Location, taken from the last known fix or from a one-shot update, travels with the
 * checkout, and a mini statement reply is rendered in an off-screen WebView and sent to the print
 * service.
 */
package com.pelrorix

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.norvalia.BeansLib.ResponseString
import com.norvalia.BeansLib.SelfBankGese
import com.norvalia.permissionmadeeasy.enums.Permission
import com.norvalia.permissionmadeeasy.helper.PermissionHelper
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback
import com.pelrorix.adapter.SelfBankAdapter
import com.pelrorix.adapter.SpinnerAdapter
import com.pelrorix.databinding.FnAepsBinding

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements PermissionListener so that the PermissionHelper built in requestPermission can report
 * its outcome back through onPermissionsGranted and onPermissionsDenied.
 */
class FNAeps : BaseActivity(), PermissionListener {
    /**
     * Assigned in onCreate before any listener is registered; every handler reads its views
     * through it.
     */
    lateinit var binding : FnAepsBinding
    private lateinit var PERMISSIONS : Array<String>
    /**
     * Holds the same amount field as binding.etWalletamount. The Confirm handler parses it into
     * amnt, while the preset buttons only change its text.
     */
    lateinit var etamt : EditText
    /**
     * Integer amount sent as AMT. It changes only when Confirm is tapped with a non-empty field,
     * and it is zeroed by the balance and statement actions and after a successful withdrawal or
     * balance reply.
     */
    var amnt = 0
    /**
     * Recreated on every accepted capture by confiramationdialog; the OK and Cancel listeners
     * dismiss whichever instance this field currently holds.
     */
    var confirmation_dialog: Dialog? = null
    lateinit var pleaseWaitDialog: ProgressDialog
    /**
     * Package that the INFO and CAPTURE intents are pinned to. It stays empty until a
     * non-placeholder device is chosen, after which the selection listener fills it from
     * detailService.
     */
    var RD_SERVICE_PACKAGE = ""
    /**
     * Request codes that let onActivityResult tell a device-info reply apart from a
     * fingerprint-capture reply.
     */
    private val RD_SERVICE_INFO = 7006
    private val RD_SERVICE_CAPTURE = 7000
    /**
     * Action code sent as MT. The first INFO pass and onRadioButtonClicked set "15" for
     * withdrawal, "16" for balance and "4" for statement, and the checkout reply handler branches
     * on this value.
     */
    var methodtype = ""
    /**
     * IIN of the chosen bank, sent as BIIN. It starts non-zero, so until a bank is tapped it is
     * the empty bankname that makes the Please Select Bank checks fail.
     */
    var BankId:Long = 608112
    var bankname = ""
    /**
     * PID XML returned by the capture app. It is checked for errCode="0", then HTML-escaped in
     * place before aepstrnrequest embeds it.
     */
    var RDCI = ""
    /**
     * Fixed indexes into the transaction-type spinner. With "All Type" removed in onCreate,
     * position 0 is treated as withdrawal, 1 as balance and 2 as statement.
     */
    var cashwithdrawpos = 0
    var initialvalue = 0
    var balanceinqpos = 1
    var Ministatementpos = 2
    val errorcode = "errorcode = \"0\" "
    /**
     * Phase flag read by onRDServiceInfoResponse. While it is true, the next device-info result
     * reveals the transaction panel; while it is false, that result launches fingerprint capture.
     * Only the withdrawal and balance success path sets it back to true.
     */
    var temp = true
    /**
     * Device display names shown in serviceOption. Every validation treats index 0 as the
     * unselected placeholder.
     */
    var statusOption: ArrayList<String> = ArrayList()
    /**
     * Replaced on each successful bank-list reply. The add-money button refuses to start while it
     * is empty, and the first INFO pass opens the panel only when it has entries.
     */
    var bankArray: ArrayList<SelfBankGese> = ArrayList()
    /**
     * Null until a non-empty bank list arrives. Item clicks can only happen after that, because
     * the dropdown receives this adapter at the same moment.
     */
    var dadapter: SelfBankAdapter? = null
    /**
     * Filled by getlocation: the provider is chosen for coarse accuracy at no cost, and location
     * holds that provider's last known fix, if any.
     */
    var locationManager: LocationManager? = null
    private var criteria: Criteria? = null
    var provider: String? = null
    private var location: Location? = null
    /**
     * Coordinates kept as strings and concatenated into the LAT and LNG tags. Both stay empty when
     * neither a last known fix nor a location update has arrived.
     */
    private var longitude = ""
    var latitude: String? = ""
    /**
     * Created only when no last known fix exists; requestPermission then uses it for a one-shot
     * location update.
     */
    var locationUtility: EasyLocationUtility? = null
    /**
     * True while a one-shot update is still pending, so that onDestroy knows it has to stop the
     * updates.
     */
    private var locationUpdatesActive = false
    var permissionHelper: PermissionHelper? = null
    /**
     * Keeps the off-screen print WebView referenced while its page loads; onPageFinished clears it
     * once the print job has been created.
     */
    private var mWebView: WebView? = null

    /**
     * Wires every control and then starts the bank-list download. The screen runs in two button
     * passes: npaepsaddmoneyBtn sends the first INFO probe, and buttonConfirm, shown only after
     * that probe succeeds, sends the second probe that leads to capture.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FnAepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pageContext = this@FNAeps
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        Updatetollfrg(resources.getString(R.string.aeps))
        findViewById<EditText>(R.id.et_mobile)
        etamt = findViewById(R.id.et_walletamount)
        // Pairs each device display name with its package by position. RDserviceType and
        // RDservicePackage must therefore be in matching order, and serviceArray must have at
        // least as many entries as stringList; for example, the third name maps to the third
        // package.
        val detailService: HashMap<String, String> = HashMap()
        val stringList = resources.getStringArray(R.array.RDserviceType)
        val serviceArray = resources.getStringArray(R.array.RDservicePackage)
        statusOption = ArrayList(listOf(*stringList))
        val trnArray = this.resources.getStringArray(R.array.AepsTrnOption)
        val trnOption: ArrayList<String> = ArrayList(listOf(*trnArray))
        // Removing the aggregate option makes the spinner positions line up with cashwithdrawpos,
        // balanceinqpos and Ministatementpos.
        trnOption.remove("All Type")
        for (i in stringList.indices) {
            detailService[stringList[i]] = serviceArray[i]
        }
        val spinnerAdapter = SpinnerAdapter(pageContext, R.layout.listview_raw, R.id.desc, statusOption)
        binding.serviceOption.adapter = spinnerAdapter
        val spinnerAdapter1 = SpinnerAdapter(pageContext, R.layout.listview_raw, R.id.desc, trnOption)
        binding.spTrntype.adapter = spinnerAdapter1

        // Both location grants; getlocation checks each of them separately before reading any
        // location.
        PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        //Check if Location permissions are already granted or not
        if (hasPermissions(pageContext, PERMISSIONS.toString())) {
            // Requests both location permissions under request code 1. The answer arrives in
            // onRequestPermissionsResult, which reads the location when hasPermissions then
            // reports true.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1)
        } else {
            // getlocation returns at once unless both grants are already held, so this branch
            // reads a location only when permission already exists.
            getlocation()
        }


        // Restores the last chosen device. The saved value is a package name, so it is compared
        // with the serviceArray entries, and the spinner selects whichever index matches.
        for (i in serviceArray.indices) {
            if (getPreferences(MODE_PRIVATE).getString(getString(R.string.selectedservies), "") == serviceArray[i].toString()) {
                binding.serviceOption.setSelection(i)
            }
        }
        // Copies the tapped bank into BankId and bankname and shows its name both in the input and
        // in the txnbank label. A null name or an empty adapter clears the two views but leaves
        // BankId and bankname as they were.
        binding.bankList.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                if (dadapter!!.count > 0) {
                    val item = dadapter!!.getItem(i)
                    if (item!!.bankName != null) {
                        BankId = item.bankId
                        bankname = item.bankName
                        binding.bankList.setText(bankname)
                        binding.txnbank.text = bankname
                    } else {
                        binding.bankList.setText("")
                        binding.txnbank.text = ""
                    }
                } else {
                    binding.bankList.setText("")
                    binding.txnbank.text = ""

                }
            }

        binding.serviceOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Position 0 is the placeholder and only clears txnbank. Any other position
                    // looks its name up in detailService, where the !! throws if the two arrays
                    // disagree, and saves the package to this activity's preferences so that
                    // onCreate can restore it.
                    if (position > 0) {
                        RD_SERVICE_PACKAGE = detailService[binding.serviceOption.selectedItem.toString()]!!
                        val prefs = getPreferences(MODE_PRIVATE) ?: return
                        val editor = prefs.edit()
                        editor.putString(
                            getString(R.string.selectedservies),
                            RD_SERVICE_PACKAGE
                        )
                        editor.apply()

                    } else {
                        binding.txnbank.text = ""
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }


        binding.spTrntype.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Every change of transaction type goes through onRadioButtonClicked, which
                    // shows or hides the amount views and sets methodtype.
                    onRadioButtonClicked(position)
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }

        // Second-pass button. The checks run in order and stop at the first failure: identity
        // number, device, ten-digit mobile, action, both consents, then bank. A withdrawal also
        // needs a positive amount. Once everything passes, the INFO probe is sent again, and
        // because temp is now false its result starts capture.
        binding.buttonConfirm.setOnClickListener {
                if(etamt.text.toString().isNotEmpty())
                {
                    // Parsed only when the field has text: "1500" gives 1500, while "15.5" gives 0
                    // through toIntOrNull and is then rejected by the amnt <= 0 check. An empty
                    // field keeps the previous amnt, but the withdrawal branch catches the empty
                    // text separately.
                    amnt = etamt.text.toString().toIntOrNull() ?: 0
                }
                if(binding.etUid.text.toString().isEmpty())
                {
                    toastValidationMessage(pageContext,resources.getString(R.string.plsenteraaharno),R.drawable.error)
                    binding.etUid.requestFocus()
                }else if (binding.serviceOption.selectedItemPosition == 0) {
                    toastValidationMessage(pageContext,"Please Select Device Type", R.drawable.error)
                    binding.serviceOption.requestFocus()
                }else if(binding.etMobile.text.toString().isEmpty() || binding.etMobile.text.toString().length !=10)
                {
                    // Exactly ten characters are required, so a nine- or eleven-digit entry fails
                    // here.
                    toastValidationMessage(pageContext,resources.getString(R.string.plsentermobileno),R.drawable.error)
                    binding.etUid.requestFocus()
                }
                else if (binding.spTrntype.selectedItemPosition < 0) {
                    // selectedItemPosition is -1 only when the spinner has no selection at all.
                    toastValidationMessage(pageContext,"Please Select Action",R.drawable.error)
                }
                else if(!binding.chkAgentConsent.isChecked)
                {
                    toastValidationMessage(pageContext,"Please Accept Agent Consent.",R.drawable.error)
                }
                else if(!binding.chkCustomerConsent.isChecked)
                {
                    toastValidationMessage(pageContext,"Please Accept Customer Consent.",R.drawable.error)
                } else if (bankname == "" || BankId == 0.toLong()) {
                    toastValidationMessage(pageContext,"Please Select Bank",R.drawable.error)
                    binding.bankList.requestFocus()
                }
                else if (binding.spTrntype.selectedItemPosition == cashwithdrawpos)
                {
                    // Withdrawal-only checks, made in this order: empty text, then a non-positive
                    // parsed amount, then the bank again.
                    if (etamt!!.text.toString().isEmpty()) {
                        toastValidationMessage(pageContext,resources.getString(R.string.plsenteramnt),R.drawable.error)
                        etamt!!.requestFocus()
                    } else if (amnt <= 0) {
                        toastValidationMessage(pageContext,resources.getString(R.string.plsentercrectamnt),R.drawable.error)
                        etamt!!.requestFocus()
                    } else if (bankname == "" || BankId == 0.toLong()) {
                        toastValidationMessage(pageContext,"Please Select Bank",R.drawable.error)
                        binding.bankList.requestFocus()

                    }
                    else {

                        try {
                            // Pins the INFO action to the chosen device package and wraps it in a
                            // chooser. The reply returns through onActivityResult under
                            // RD_SERVICE_INFO, and any exception from launching is only printed.
                            val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.INFO")
                            rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                            val chooser = Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                            startActivityForResult(chooser, RD_SERVICE_INFO)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }else {
                    // Balance and statement skip the amount checks and go straight to the INFO
                    // probe.
                    try {
                        val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.INFO")
                        rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                        val chooser = Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                        startActivityForResult(chooser, RD_SERVICE_INFO)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        // The preset buttons only fill the text field from string resources; amnt is recomputed
        // from that text when Confirm is tapped.
        binding.fivehundred.setOnClickListener {
                etamt!!.setText(
                    resources.getString(R.string._500)
                )
            }

        binding.thousand.setOnClickListener {
                etamt!!.setText(
                    resources.getString(R.string._1500)
                )
            }

        binding.hundred.setOnClickListener {
                etamt!!.setText(
                    resources.getString(R.string._1000)
                )
            }
        binding.txtTwothousand.setOnClickListener {
            etamt!!.setText(
                resources.getString(R.string._2000)
            )
        }
        binding.txtThreethousand.setOnClickListener {
            etamt!!.setText(
                resources.getString(R.string._3000)
            )
        }
        binding.txtFivethousand.setOnClickListener {
            etamt!!.setText(
                resources.getString(R.string._5000)
            )
        }
           
            // Runs once per activity creation. bankArray stays empty until the reply arrives, and
            // the add-money button checks for exactly that.
            getBankList()

        // First-pass button. It needs an identity number, a ten-digit mobile, a device and a
        // loaded bank list, then sends the INFO probe whose result, while temp is true, reveals
        // the transaction panel.
        binding.npaepsaddmoneyBtn.setOnClickListener {
                if(binding.etUid.text.toString().isEmpty())
                {
                    toastValidationMessage(pageContext,resources.getString(R.string.plsenteraaharno),R.drawable.error)
                    binding.etUid.requestFocus()
                }else if(binding.etMobile.text.toString().isEmpty() || binding.etMobile.text.toString().length !=10)
                {
                    toastValidationMessage(pageContext,resources.getString(R.string.plsentermobileno),R.drawable.error)
                    binding.etUid.requestFocus()
                }else
                {
                    if (binding.serviceOption.selectedItemPosition == 0) {
                        toastValidationMessage(pageContext,"Please Select Device Type", R.drawable.error)
                        binding.serviceOption.requestFocus()
                    } else if (bankArray.size == 0) {
                        toastValidationMessage(pageContext,"Bank List is Not Found Please Try After Some time", R.drawable.error)
                        binding.serviceOption.requestFocus()
                    } else {
                        try {
                            val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.INFO")
                            rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                            val chooser = Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                            startActivityForResult(chooser, RD_SERVICE_INFO)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
    }



    /**
     * Posts an FNAGBL request, built from the stored mobile number and SMS password and wrapped by
     * soapRequestdata under the FNAEPS_GetBankList operation, as a SOAP body. The reply is handed
     * to setBanklistResponse, and the progress dialog is closed on every path.
     */
    private fun getBankList() {
        if (!isInternetConnected(this)) {
            toastValidationMessage(this,resources.getString(R.string.checkinternet),R.drawable.error)
            return
        }
        showProgressDialog(this)
        // trim { it <= ' ' } strips leading and trailing spaces and control characters before the
        // values are placed inside the XML tags.
        val smsString =
            "<MRREQ><REQTYPE>FNAGBL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim { it <= ' ' } + "</SMSPWD></MRREQ>"
        val getdata = soapRequestdata(smsString, "FNAEPS_GetBankList")
        AndroidNetworking.post("https://www.paygateway.example/mRechargeWSA/DMRService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(getdata!!.toByteArray()).setTag("FNAEPS_GetBankList")
            .setPriority(Priority.HIGH).build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    try {
                        // An empty body closes the dialog without any message, and the bank list
                        // stays as it was.
                        if (response.isEmpty()) {
                            closeProgressDialog()
                            return
                        }
                        // Keeps the text from the first opening brace to the last closing brace.
                        // For example, "<r>{"MRRESP":{..}}</r>" yields "{"MRRESP":{..}}". If there
                        // is no brace, indexOf returns -1, substring throws, and the catch shows
                        // the generic error.
                        val startindex = response.indexOf("{")
                        val lastindex = response.lastIndexOf("}")
                        val finalresponse = response.substring(startindex, (lastindex + 1))
                        var jsonObject = JSONObject(finalresponse)
                        jsonObject = jsonObject.getJSONObject("MRRESP")

                        setBanklistResponse(jsonObject)
                        closeProgressDialog()
                    }
                    catch (e: Exception) {
                        closeProgressDialog()
                        e.printStackTrace()
                        toastValidationMessage(this@FNAeps,this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)
                    }
                }


                // Any failure, whether an HTTP error or no response at all, closes the dialog and
                // shows the generic error; bankArray is left untouched.
                override fun onError(error: ANError) {
                    if (error.errorCode != 0)  // received ANError from server
                    {
                        // error.getErrorCode() - the ANError code from server
                        // error.getErrorBody() - the ANError body from server
                        // error.getErrorDetail() - just an ANError detail
                        Log.d("PayUMoneySDK Sample", "${error.errorCode}-${error.errorBody}-${error.errorDetail}")
                    }
                    closeProgressDialog()
                    toastValidationMessage(this@FNAeps,this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)
                }
            })
    }

    /**
     * A non-zero STCODE shows STMSG as an error. On zero, STMSG is either an array of banks or,
     * when there is a single bank, one object, and each entry yields IIN as the id and BANKNAME as
     * the name. Any other STMSG type is shown as a message, and the adapter is replaced only when
     * at least one bank was read.
     */
    private fun setBanklistResponse(bankResponse: JSONObject) {
        try {
            val stmesssage: String
            val stcode: Int = bankResponse.getInt("STCODE")
            // On Android, getString also returns array or object values as their JSON text, so
            // this read does not fail on success replies whose STMSG is a list.
            stmesssage = bankResponse.getString("STMSG")
            if (stcode != 0) {
                toastValidationMessage(this,stmesssage,R.drawable.error)
                return
            }

            // A fresh list is built here. If an entry throws partway through, the old adapter
            // stays on the view while bankArray holds only the entries read so far.
            bankArray = ArrayList()
            if (bankResponse["STMSG"] is JSONArray) {
                val jsonArray: JSONArray = bankResponse.getJSONArray("STMSG")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    val self = SelfBankGese()
                    self.bankId = jsonObject.getLong("IIN")
                    self.bankName = jsonObject.getString("BANKNAME")
                    bankArray.add(self)
                }
            } else if (bankResponse["STMSG"] is JSONObject) {
                val jsonObject: JSONObject = bankResponse.getJSONObject("STMSG")
                val self = SelfBankGese()
                self.bankId = jsonObject.getLong("IIN")
                self.bankName = jsonObject.getString("BANKNAME")
                bankArray.add(self)
            }
            else {
                toastValidationMessage(this,bankResponse.getString("STMSG"),R.drawable.error)
            }
            if (bankArray.size > 0) {
                dadapter = SelfBankAdapter(this, R.layout.listview_raw, bankArray)
                binding.bankList.setAdapter(dadapter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toastValidationMessage(this,e.message.toString(),R.drawable.error)
        }
    }

    /**
     * Sends the FNACO checkout: action code, identity number, bank IIN and name, amount, capture
     * data, location and customer mobile, each read from the fields at call time. It is called
     * only from the confirmation dialog's OK button, after RDCI has already been escaped.
     */
    private fun aepstrnrequest() {
        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(this,resources.getString(R.string.checkinternet),R.drawable.error)
                return
            }

            showProgressDialog(this)
            // Typed text and the bank name pass through htmlEncode, so characters such as < and &
            // cannot break the XML; for example, a bank named "A&B" is sent as "A&amp;B". RDCI was
            // escaped earlier in onRDServiceCaptureResponse, and the numeric and coordinate fields
            // go in as they are.
            val smsString =
                "<MRREQ>" +
                        "<REQTYPE>FNACO</REQTYPE>" +
                        "<MOBILENO>" + ResponseString.getMobno().trim { it <= ' ' } +
                        "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd().trim { it <= ' ' } +
                        "</SMSPWD>" +
                        "<MT>" + methodtype + "</MT>" +
                        "<UID>" + TextUtils.htmlEncode(binding.etUid.text.toString()) +
                        "</UID>" +
                        "<BIIN>" + BankId +
                        "</BIIN>" +
                        "<BNM>" + TextUtils.htmlEncode(bankname) +
                        "</BNM>" +
                        "<AMT>" + amnt +
                        "</AMT>" +
                        "<RDCI>" + RDCI +
                        "</RDCI>" +
                        "<LAT>" + latitude +
                        "</LAT>" +
                        "<LNG>" + longitude +
                        "</LNG>" +
                        "<CUMOBILENO>" + TextUtils.htmlEncode(binding.etMobile.text.toString()) +
                        "</CUMOBILENO>" +
                        "</MRREQ>"

            // Uses the same endpoint and wrapping as getBankList, but with the FNAEPS_Checkout
            // operation.
            val getdata = soapRequestdata(smsString, "FNAEPS_Checkout")
            AndroidNetworking.post("https://www.paygateway.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(getdata!!.toByteArray()).setTag("FNAEPS_Checkout")
                .setPriority(Priority.HIGH).build()
                .getAsString(object : StringRequestListener {
                override fun onResponse(sRresponse: String) {
                    try {
                        if (sRresponse.isEmpty()) {
                            closeProgressDialog()
                            toastValidationMessage(this@FNAeps,this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)
                            return
                        }
                        // Uses the same brace-based extraction as the bank list; the MRRESP object
                        // inside carries STCODE and STMSG.
                        val startindex = sRresponse.indexOf("{")
                        val lastindex = sRresponse.lastIndexOf("}")
                        val finalresponsefirst = sRresponse.substring(startindex, (lastindex + 1))
                        var jsonobj = JSONObject(finalresponsefirst)
                        jsonobj = jsonobj.getJSONObject("MRRESP")
                        val stcode1: Int = jsonobj.getInt("STCODE")
                        val stmesssage: String = jsonobj.getString("STMSG")
                        if (stcode1 == 0) {
                            // Withdrawal and balance replies carry STMSG as an object with the
                            // receipt fields. Statement replies carry it as HTML text, which
                            // npdoWebViewPrin prints.
                            if (methodtype == "15" || methodtype == "16") {
                                var jsonobj1: JSONObject? = null
                                jsonobj1 = jsonobj.getJSONObject("STMSG")
                                try {
                                    // A missing key raises JSONException rather than
                                    // NullPointerException, so it skips the inner handler and
                                    // reaches the outer catch, which closes the dialog and shows
                                    // the generic error.
                                    val Messge = jsonobj1.getString("MSG")
                                    val Trnid = jsonobj1.getString("TRID")
                                    val TrnDate = jsonobj1.getString("TRDATE")
                                    val RRN = jsonobj1.getString("RRN")
                                    val AccBal = jsonobj1.getString("AAB")
                                    // The message lists the server text, transaction id, date, RRN
                                    // and account balance on separate lines; a withdrawal also has
                                    // the amount appended.
                                    var txt =
                                        "Message :$Messge \nTrn ID :$Trnid \nTrn Date :   $TrnDate  \nRRN :  $RRN   \nAccount Bal : $AccBal "

                                    if (binding.spTrntype.selectedItemPosition == cashwithdrawpos) {
                                        txt += "AMOUNT :  " + amnt
                                    }
                                    toastValidationMessage(this@FNAeps,txt,R.drawable.success)
                                    // Clears the form and returns to the first pass: temp becomes
                                    // true again, the add-money button reappears and the
                                    // transaction panel hides, so the next attempt probes the
                                    // device before the panel is revealed.
                                    temp = true
                                    binding.etUid.setText("")
                                    binding.etMobile.setText("")
                                    binding.bankList.setText("")
                                    binding.etWalletamount.setText("")
                                    binding.spTrntype.setSelection(0)
                                    binding.serviceOption.setSelection(0)
                                    binding.txnaction.text = ""
                                    binding.txnbank.text = ""
                                    BankId = 0.toLong()
                                    RDCI = ""
                                    bankname = ""
                                    amnt = 0
                                    methodtype = ""
                                    binding.npaepsaddmoneyBtn.visibility = View.VISIBLE
                                    binding.buttonConfirm.visibility = View.GONE
                                    binding.spTrntype.visibility = View.GONE
                                    binding.llbank.visibility = View.GONE

                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    toastValidationMessage(this@FNAeps,this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)
                                }
                            } else {
                                // Nothing is reset on this path, so temp stays false and the panel
                                // stays open; the next Confirm goes straight to capture.
                                npdoWebViewPrin(stmesssage)
                            }
                        } else {
                            toastValidationMessage(this@FNAeps,jsonobj.getString("STMSG"),R.drawable.error)
                        }
                        // Reached after both the success branch and the non-zero STCODE branch.
                        closeProgressDialog()
                    } catch (e: Exception) {
                        closeProgressDialog()
                        e.printStackTrace()
                        toastValidationMessage(this@FNAeps,this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)

                    }
                }

                // Both branches close the dialog and show the generic error. The form, RDCI and
                // selections are kept, so Confirm can be tapped again.
                override fun onError(error: ANError) {
                if (error.errorCode != 0)  // received ANError from server
                {
                    // error.getErrorCode() - the ANError code from server
                    // error.getErrorBody() - the ANError body from server
                    // error.getErrorDetail() - just an ANError detail
                    Log.d("PayUMoneySDK Sample", "${error.errorCode}-${error.errorBody}-${error.errorDetail}")
                } else  // error.getErrorCode() - 0
                {
                    Log.d("PayUMoneySDK Sample", error.errorDetail) // get error as string for debugging
                }
                closeProgressDialog()
                toastValidationMessage(this@FNAeps, this@FNAeps.resources.getString(R.string.error_occured),R.drawable.error)
            }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the superclass handling, opens HomePage with backpage set to "home" and plays a
     * left-to-right slide.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this@FNAeps, HomePage::class.java)
        intent.putExtra("backpage", "home")
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    /**
     * Maps a transaction-type position to the visible fields and methodtype. Withdrawal shows the
     * amount box and the preset rows. Balance and statement hide them and zero both the text and
     * amnt, so an amount typed earlier is not sent with them.
     */
    private fun onRadioButtonClicked(view: Int) {
        if (view == cashwithdrawpos) {
            binding.txnaction.text = "Cash Withdraw"
            etamt!!.visibility = View.VISIBLE
            binding.trbankdetails.visibility = View.VISIBLE
            binding.bankList.visibility = View.VISIBLE
            methodtype = "15"
            binding.lltvamtref1.visibility = View.VISIBLE
            binding.lltvamtref2.visibility = View.VISIBLE
            binding.bankList.requestFocus()
        } else if (view == balanceinqpos) {
            binding.txnaction.text = "Balance Inquiry"
            etamt!!.visibility = View.GONE
            binding.trbankdetails.visibility = View.VISIBLE
            binding.bankList.visibility = View.VISIBLE
            methodtype = "16"
            binding.lltvamtref1.visibility = View.GONE
            binding.lltvamtref2.visibility = View.GONE
            etamt!!.setText("")
            amnt = 0
            binding.bankList.requestFocus()
        } else if (view == Ministatementpos) {
            binding.txnaction.text = "Mini Statement"
            etamt!!.visibility = View.GONE
            binding.trbankdetails.visibility = View.VISIBLE
            binding.bankList.visibility = View.VISIBLE
            methodtype = "4"
            binding.lltvamtref1.visibility = View.GONE
            binding.lltvamtref2.visibility = View.GONE
            etamt!!.setText("")
            amnt = 0
            binding.bankList.requestFocus()
        } else if (view == 0) {
            methodtype = "15"
            etamt!!.setText("")
            binding.spTrntype.setSelection(0)
            binding.npaepsaddmoneyBtn.visibility = View.VISIBLE
            binding.buttonConfirm.visibility = View.GONE
            binding.etUid.setText("")
            binding.etMobile.setText("")
            binding.bankList.setText("")
            bankname = ""
            BankId = 0.toLong()
            amnt = 0
            RDCI = ""
            binding.etMobile.setText("")
            binding.serviceOption.setSelection(0)
            binding.llbank.visibility = View.GONE
            binding.etUid.requestFocus()
            temp = true
        }
    }

    /**
     * Routes OK results to the capture or info handler by request code, and an OK result with a
     * null Intent is ignored. Any other result code shows a message naming the step that failed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RD_SERVICE_CAPTURE) {
                if (data != null) onRDServiceCaptureResponse(data)
            } else if (requestCode == RD_SERVICE_INFO) {
                if (data != null) onRDServiceInfoResponse(data)
            }
        } else {
            if (requestCode == RD_SERVICE_CAPTURE) {
                toastValidationMessage(this,"Fingerprint capture failed! , please try again",R.drawable.error)
            } else if (requestCode == RD_SERVICE_INFO) {
                toastValidationMessage(this,"Service Discovery Failed! , please try again",R.drawable.error)
            } else {
                toastValidationMessage(this,"Something went wrong! , please try again",R.drawable.error)
            }
        }
    }

    /**
     * Reads PID_DATA and accepts it only when the text contains errCode="0"; a reply with
     * errCode="1" therefore counts as a failed capture. Accepted data opens the confirmation
     * dialog.
     */
    private fun onRDServiceCaptureResponse(data: Intent) {
        val extras = data.extras
        if (extras != null) {
            RDCI = extras.getString("PID_DATA", "")
            if(RDCI == "" || RDCI.isEmpty())
            {
                toastValidationMessage(this,"Empty data capture , please try again",R.drawable.error)
            }
            else if(!RDCI.contains("errCode=\"0\""))
            {
                toastValidationMessage(this,"Fingerprint capture failed! , please try again",R.drawable.error)
            }
            else{
                try{
                    var Tranname = ""
                    var Banknames = ""
                    var amount = 0

                    Tranname = binding.txnaction.text.toString()
                     Banknames = bankname
                     amount = amnt

                    if (binding.spTrntype.selectedItemPosition == cashwithdrawpos)
                    {
                        val amountLabel = "Amount : " + amnt
                        amount = amnt
                    }

                    // Shows the action name, the bank and the amount. For balance and statement
                    // amnt is 0, so 0 is displayed.
                    confiramationdialog(
                        this,
                        Tranname,
                        Banknames,
                        amount
                    )
                }
                catch (e: NullPointerException)
                {
                    e.printStackTrace()
                    toastValidationMessage(this,resources.getString(R.string.error_occured),R.drawable.error)
                }

                // Runs as soon as show() returns, before the user can tap OK, so aepstrnrequest
                // always embeds the escaped form; for example, <PidData> becomes &lt;PidData&gt;.
                RDCI = TextUtils.htmlEncode(RDCI)

            }

        }
    }

    /**
     * Handles both INFO probes. A status containing NOTREADY stops with a device-status message.
     * Otherwise temp decides what happens: the first pass opens the transaction panel, but only if
     * it is hidden and banks exist, preselects withdrawal and clears temp. The second pass builds
     * PidOptions and launches CAPTURE on the same package.
     */
    private fun onRDServiceInfoResponse(data: Intent) {
        val extras = data.extras
        if (extras != null) {
            val rdServiceInfoXML = extras.getString("RD_SERVICE_INFO", "")
            if (rdServiceInfoXML != null) {
                if (rdServiceInfoXML.contains("NOTREADY")) {
                    toastValidationMessage(this,getString(R.string.rdservicestatus),R.drawable.error)
                    return
                }
                // Reads the same extra again; an empty status gets the alternative status message
                // instead of continuing.
                val currentStatus = extras.getString("RD_SERVICE_INFO", "")
                if (currentStatus == null || currentStatus == "" || currentStatus.isEmpty()) {
                    toastValidationMessage(this,getString(R.string.rdservicestatusother),R.drawable.error)
                }
                else {
                    if (temp) {
                        // When the panel is already visible or no banks are loaded, a first-pass
                        // result has no visible effect and temp stays true.
                        if (binding.llbank.visibility == View.GONE && bankArray.size > 0) {
                            binding.npaepsaddmoneyBtn.visibility = View.GONE
                            binding.buttonConfirm.visibility = View.VISIBLE
                            binding.spTrntype.visibility = View.VISIBLE
                            binding.llbank.visibility = View.VISIBLE
                            // Sets the withdrawal label, amount views and methodtype directly
                            // instead of relying on the spinner listener.
                            binding.spTrntype.setSelection(cashwithdrawpos)
                            if (binding.spTrntype.selectedItemPosition == cashwithdrawpos) {
                                binding.txnaction.text = "Cash Withdraw"
                                etamt!!.visibility = View.VISIBLE
                                binding.lltvamtref1.visibility = View.VISIBLE
                                binding.lltvamtref2.visibility = View.VISIBLE
                                methodtype = "15"
                            }
                            temp = false
                        }
                    }
                    else{
                        try {
                            val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                            // Passed unchanged as the timeout attribute of Opts.
                            val timeout = "20000"

                            // Text between the additional_info tags of the device info goes into CustOpts
                            var additionalInfo = ""
                            try {
                                val deviceinfo = extras.getString("DEVICE_INFO", "")
                                if (deviceinfo.contains("<additional_info>")) {
                                    // 17 is the length of "<additional_info>", so the cut starts
                                    // just after the opening tag, and the next line trims at the
                                    // closing tag. For example,
                                    // "<d><additional_info>X</additional_info></d>" yields "X".
                                    // Without the tag CustOpts stays empty, and any exception is
                                    // caught so that capture still goes ahead.
                                    additionalInfo = deviceinfo.substring(deviceinfo.indexOf("<additional_info>") + 17)
                                    additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Every Opts value is fixed except timeout, and the device's
                            // additional_info text is copied into CustOpts.
                            val PID_OPTIONS = ("<PidOptions ver=\"1.0\">" + "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\""
                                    + " format=\"0\" pidVer=\"2.0\" timeout=\"" + timeout + "\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>"
                                    + "<CustOpts>" + additionalInfo + "</CustOpts>" + "</PidOptions>")
                            rdServiceIntent.putExtra("PID_OPTIONS", PID_OPTIONS)

                            val chooser = Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                            // The capture reply returns through onActivityResult under
                            // RD_SERVICE_CAPTURE.
                            startActivityForResult(chooser, RD_SERVICE_CAPTURE)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        }else{
            // Shown when the INFO reply carries no extras at all.
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wraps the server's statement HTML in a styled document and loads it into a new off-screen
     * WebView. Once the page finishes loading, it is sent to the print service.
     */
    private fun npdoWebViewPrin(sTable: String) {
        mWebView = WebView(this)
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                npcreateWebPrintJob(view)
                mWebView = null
            }
            // Returning false lets the WebView itself load any navigated link.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        val htmlDocument = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title>" +
                "<style type=\"text/css\">\n" +
                " body " +
                "{font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif " +
                "\n" +
                " }\n" +
                ".auto-style2 { text-align: justify; }\n" +
                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\n" +
                "tr { border-bottom: 1px solid black;border-collapse: collapse; }\n" +
                "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif " +
                "\n" +
                "}\n" +
                ".newStyle2 {\n" +
                "border-collapse: collapse;\n" +
                " }\n" +
                "</style><script type=\"text/javascript\"></script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                sTable +
                "</body>\n" +
                "</html>"
        // Loads with a null base URL and UTF-8 encoding; sTable is inserted into the body as
        // markup, exactly as received.
        mWebView!!.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null)
    }

    /**
     * Hands the loaded page to the system print flow as a job named Document with default
     * attributes.
     */
    private fun npcreateWebPrintJob(webView: WebView) {
        // Get a PrintManager instance
        val printManager = this.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // Get a print adapter instance
        val printAdapter = webView.createPrintDocumentAdapter("Document")
        // Create a print job with name and adapter instance
        val jobName = "Document"
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output and ends with a
     * newline; for example, "ab" becomes "YWI=" followed by a newline.
     */
    fun encodeBase64(encodeMe: String): String {
        return Base64.encodeToString(encodeMe.toByteArray(), Base64.DEFAULT)
    }


    /**
     * Turns a receipt reply into printable fields. On STCODE 0 with an object STMSG, each field is
     * trimmed and the total is AMT plus CCF in floating point, so AMT "1000" and CCF "10" give
     * TAMT "1010.0". A non-object STMSG or a non-zero STCODE is shown as an error, and a parse
     * failure such as a non-numeric AMT is only printed.
     */
    private fun setreceiptresponse(jsonObject: JSONObject) {
        try {
            val stcode: Int
            stcode = jsonObject.getInt("STCODE")
            if (stcode == 0) {
                if (jsonObject["STMSG"] is JSONObject) {
                    val localJSONObject = jsonObject.getJSONObject("STMSG")
                    val totalAMt =
                        localJSONObject.getString("AMT").toDouble() + localJSONObject.getString("CCF")
                            .toDouble()
                    val FRNM = localJSONObject.getString("FRNM").trim { it <= ' ' }
                    val TRNID = localJSONObject.getString("TRNID").trim { it <= ' ' }
                    val TRNTYP = localJSONObject.getString("TRNTYP").trim { it <= ' ' }
                    val TRNDATE = localJSONObject.getString("TRNDATE").trim { it <= ' ' }
                    val BKNM = localJSONObject.getString("BKNM").trim { it <= ' ' }
                    val CMOBNO = localJSONObject.getString("CMOBNO").trim { it <= ' ' }
                    val UIDVID = localJSONObject.getString("UIDVID").trim { it <= ' ' }
                    val BRNO = localJSONObject.getString("BRNO").trim { it <= ' ' }
                    val STATUS = localJSONObject.getString("STATUS").trim { it <= ' ' }
                    val AMT = localJSONObject.getString("AMT").trim { it <= ' ' }
                    val CCF = localJSONObject.getString("CCF").trim { it <= ' ' }
                    val TAMT = totalAMt.toString()
                    val ABL = localJSONObject.getString("ABL").trim { it <= ' ' }


                    npdoWebViewPrin(FRNM, TRNID, TRNTYP, TRNDATE, BKNM, CMOBNO, UIDVID, BRNO, STATUS, AMT, CCF, TAMT,ABL)
                } else {
                    toastValidationMessage(this,jsonObject.getString("STMSG"),R.drawable.error)
                }
            } else {
                toastValidationMessage(this,jsonObject.getString("STMSG"),R.drawable.error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fixed receipt table with one labelled row per value, ending with the total, and
     * prints it the same way as the single-string overload. The values are placed into the markup
     * exactly as given.
     */
    private fun npdoWebViewPrin(
        FRNM: String,
        TRNID: String,
        TRNTYP: String,
        TRNDATE: String,
        BKNM: String,
        CMOBNO: String,
        UIDVID: String,
        BRNO: String,
        STATUS: String,
        AMT: String,
        CCF: String,
        TAMT: String,
        ACB: String
    ) {

        // A new WebView is created on every call and held in mWebView until onPageFinished creates
        // the print job and clears the field.
        mWebView = WebView(this)
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                npcreateWebPrintJob(view)
                mWebView = null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        val htmlDocument = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {" +
                "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {" +
                "text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200B.newStyle1 {" +
                "font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body " +
                "><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"" +
                "><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img " +
                "alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table " +
                "style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; " +
                "align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr" +
                "><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                FRNM +
                "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\"" +
                " style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td>" + "" +
                "<td id=\"txtTrnID\" colspan=\"1\">" +
                TRNID +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\"" +
                ">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                TRNTYP +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td " +
                "class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\"" +
                ">" +
                TRNDATE +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\"" +
                ">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                BKNM +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\"" +
                " /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td" +
                " id=\"txtMobileNo\" colspan=\"1\">" +
                CMOBNO +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td " +
                "class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" " +
                "colspan=\"1\">" +
                UIDVID +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td" +
                " class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                BRNO +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\"" +
                " /></td></tr>" +
                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                ACB +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                STATUS +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td " +
                "class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                AMT +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style" +
                "=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                CCF +
                "</td></tr><tr><td" +
                " colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td" +
                " class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                TAMT +
                "</td></tr><tr><td colspan=\"4\"><hr " +
                "style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font " +
                "name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"

        mWebView!!.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null)
    }

    /**
     * Handles the request-code-1 answer from onCreate. If hasPermissions then reports true, the
     * location is read; otherwise a non-cancelable dialog points the user to the app's settings
     * page.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, deviceId: Int) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)

        if (hasPermissions(this, PERMISSIONS.toString())) {
            getlocation()
        }else {
            displayNeverAskAgainDialog()
        }

    }



    /**
     * Returns at once unless both location grants are held. It picks the best provider for coarse,
     * no-cost accuracy and takes that provider's last known fix. Without a fix, it narrows
     * PERMISSIONS to fine location and falls back to a one-shot update through requestPermission.
     */
    private fun getlocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return
        }
        locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        criteria = Criteria()
        criteria!!.accuracy = Criteria.ACCURACY_COARSE
        criteria!!.isCostAllowed = false
        // With false as the second argument, a disabled provider can also be chosen; its last
        // known fix may still exist.
        provider = locationManager!!.getBestProvider(criteria!!, false)!!
        location = locationManager!!.getLastKnownLocation(provider!!)
        if(location != null)
        {
            // Kept as strings because they are concatenated directly into the LAT and LNG tags.
            latitude = "" + location!!.latitude
            longitude = "" + location!!.longitude
        }
        else{
            locationUtility = EasyLocationUtility(this)
            // Narrowing PERMISSIONS also changes the size that onPermissionsGranted compares
            // against, so a single granted permission now counts as complete.
            PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            requestPermission(PERMISSIONS)
        }
    }

    /**
     * Takes one of two routes. When hasPermissions reports true, PermissionHelper asks for the
     * location group under code 5000 and reports back through onPermissionsGranted. Otherwise, if
     * the utility sees the grant, it checks the device location settings and starts updates.
     */
    private fun requestPermission(permissions: Array<String>) {

        if (hasPermissions(this, permissions.toString())) {
            //We need to ask for permission
            permissionHelper = PermissionHelper.Buildernew()
                    .with(this).requestCode(5000)
                    .setPermissionResultCallback(this)
                    .askFor(Permission.LOCATION)
                    .rationalMessage("Permissions are required for app to work properly")
                    .build()
            permissionHelper!!.requestPermissions()
        } else {
            if (locationUtility!!.permissionIsGranted()) {
                locationUtility!!.checkDeviceSettings(1)
                locationUpdatesActive = true
                // The first result is stored and the updates are stopped right away, so latitude
                // and longitude are set once per request.
                locationUtility!!.getCurrentLocationUpdates(object : LocationRequestCallback {
                    override fun onLocationResult(location: Location) {
                        latitude = (location.latitude).toString()
                        longitude = (location.longitude).toString()
                        locationUtility!!.stopLocationUpdates()
                        locationUpdatesActive = false
                    }
                    // A failed request leaves the coordinates as they were.
                    override fun onFailedRequest(result: String) {}
                })
            }
        }
    }

    /**
     * Stops an update that requestPermission started and that has not delivered a result yet.
     */
    override fun onDestroy() {
        if (locationUpdatesActive) {
            locationUtility?.stopLocationUpdates()
            locationUpdatesActive = false
        }
        super.onDestroy()
    }

    /**
     * Non-cancelable, so its one button is the only way out. The button opens this app's system
     * details page, addressed by a package URI, under request code 100.
     */
    private fun displayNeverAskAgainDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("All Permissions are required for app to work properly. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission")
        builder.setCancelable(false)
        builder?.setPositiveButton(
                "Permit Manually"
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this@FNAeps.packageName, null)
            intent.data = uri
            this@FNAeps.startActivityForResult(intent, 100)
        }
        builder.show()
    }

    /**
     * When the number of granted permissions equals the size of PERMISSIONS, re-enters
     * requestPermission, which then takes the location-update route if the utility sees the grant.
     */
    override fun onPermissionsGranted(requestCode: Int, acceptedPermissionList: ArrayList<String>?) {
        if (PERMISSIONS.size == acceptedPermissionList!!.size)
        {
            requestPermission(PERMISSIONS)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, deniedPermissionList: ArrayList<String>?) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a fresh title-less dialog with a transparent background from confirmation_layout,
     * showing the type, bank and amount. OK dismisses it and sends the checkout. Cancel only
     * dismisses it, keeping RDCI and the form, so the next Confirm starts a new capture because
     * temp is still false. The parameters bankname and amount, and the local amnt, shadow the
     * fields of the same name.
     */
    fun confiramationdialog(c: Context,type: String, bankname: String, amount: Int) {
        try {
            confirmation_dialog = Dialog(c)
            confirmation_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmation_dialog!!.getWindow()!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmation_dialog!!.getWindow()!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmation_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmation_dialog!!.setContentView(R.layout.confirmation_layout)
            confirmation_dialog!!.setCancelable(true)

            val close_dialog = confirmation_dialog!!.findViewById<View>(R.id.tv_type) as TextView
            close_dialog.text = type
            val bnkname = confirmation_dialog!!.findViewById<View>(R.id.tv_bankname) as TextView
            bnkname.text = bankname
            val amnt = confirmation_dialog!!.findViewById<View>(R.id.tv_amount) as TextView
            // Shown as a plain integer, so a withdrawal of 1500 displays "1500".
            amnt.text = amount.toString()

            val btnok = confirmation_dialog!!.findViewById<View>(R.id.btnok) as Button
            val btncancel = confirmation_dialog!!.findViewById<View>(R.id.btncancel) as Button


            btnok.setOnClickListener {
                confirmation_dialog!!.dismiss()
                    aepstrnrequest()
            }
            btncancel.setOnClickListener {
                confirmation_dialog!!.dismiss()
            }

            // This last setCancelable(false) overrides the earlier true, so a back press or an
            // outside tap does not dismiss the dialog.
            confirmation_dialog!!.setCancelable(false)
            confirmation_dialog!!.show()
        }
        catch (e: ClassCastException)
        {
            e.printStackTrace()
            toastValidationMessage(c,c.resources.getString(R.string.error_occured),R.drawable.error)
        }
    }


    private fun GetReceipt(tid: String) {

    }
}
