/*
 * Runs a fingerprint registration step for an Aadhaar number: the user picks an RD service app
 * from a spinner, the activity asks that app for device info and then for a fingerprint capture,
 * and after the user confirms it sends the captured PID data with latitude and longitude to a SOAP
 * checkout service. Control runs from the submit button through onActivityResult, which sends the
 * INFO result to onRDServiceInfoResponse and the CAPTURE result to onRDServiceCaptureResponse,
 * then into confiramationdialog and AepsCheckout. RD_SERVICE_PACKAGE, RDCI and tfas are shared
 * state written by earlier steps and read by later ones, so a spinner choice and a successful
 * capture must come before checkout. Location is read at startup and kept in ResponseString, where
 * AepsCheckout reads it back.
 */
package com.pelrorix

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.norvalia.BeansLib.ResponseString
import com.norvalia.permissionmadeeasy.enums.Permission
import com.norvalia.permissionmadeeasy.helper.PermissionHelper
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback
import com.pelrorix.adapter.SpinnerAdapter
import com.pelrorix.databinding.DailyRegistrationBinding

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Implements PermissionListener so that the PermissionHelper built in requestPermission reports
 * its result through onPermissionsGranted and onPermissionsDenied.
 */
class DailyRegistration_Activity : BaseActivity(), PermissionListener {
    var tv_mobileno: TextView? = null
    var tv_adharno: TextView? = null
    var serviceOption: Spinner? = null
    var btnsubmit: Button? = null
    var locationUtility: EasyLocationUtility? = null
    private var locationUpdatesActive = false
    lateinit var binding: DailyRegistrationBinding
    /**
     * Filled from the "aadharno" extra and may be null; in that case toString makes tv_adharno
     * show the text "null".
     */
    var aadharno:String?=""
    var pagename:String?=""
    private var mWebView: WebView? = null
    var statusOption = ArrayList<String>()
    /**
     * Stays empty until a spinner item past position 0 is chosen; it is the target package of both
     * the INFO and the CAPTURE intents.
     */
    var RD_SERVICE_PACKAGE : String=""
    /**
     * The two request codes only need to differ, so that onActivityResult can tell which RD step
     * has returned.
     */
    private val RD_SERVICE_INFO = 7006
    private val RD_SERVICE_CAPTURE = 7000
    /**
     * Holds the PID XML from the capture step, HTML-escaped before checkout inserts it into the
     * <RDCI> element of the request.
     */
    var RDCI:String = ""
    var temp = true
    /**
     * With "1", checkout sends MT 10 and then repeats itself with tfas set to "2"; any other value
     * sends MT 11 once.
     */
    var tfas: String =""
    private var criteria: Criteria? = null
    var locationManager: LocationManager? = null
    private var location: Location? = null
    private lateinit var PERMISSIONS : Array<String>
    var permissionHelper: PermissionHelper? = null
    var provider: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DailyRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<ImageView>(com.norvalia.R.id.back).setOnClickListener { onBackPressed() }
        tv_adharno=findViewById(R.id.tv_adharno);
        tv_mobileno=findViewById(R.id.tv_mobileno);
        btnsubmit=findViewById(R.id.btnsubmit)
        serviceOption=findViewById(R.id.serviceOption);
        val b=intent
        // A missing aadharno extra is tolerated, but the !! on the next two lines throws a
        // NullPointerException if the activity is started without tfas or pagename.
        aadharno=b.getStringExtra("aadharno");
        tfas=b.getStringExtra("tfas")!!;
        pagename=b.getStringExtra("pagename")!!;
        tv_adharno!!.text=aadharno.toString();
        tv_mobileno!!.text=ResponseString.getMobno();
        // pagename is compared with three string resources; a match calls Updatetollfrg with that
        // same string, and any other pagename skips the call.
        if(pagename!! == resources.getString(com.example.commonutils.R.string.aeps)) {
            Updatetollfrg(resources.getString(com.example.commonutils.R.string.aeps));
        }
        if(pagename!! == resources.getString(com.example.commonutils.R.string.adharpay)) {
            Updatetollfrg(resources.getString(com.example.commonutils.R.string.adharpay));
        }
        if(pagename!! == resources.getString(com.example.commonutils.R.string.matm)) {
            Updatetollfrg(resources.getString(com.example.commonutils.R.string.matm));
        }
        // getlocation later replaces this two-entry array with a fine-location-only array, and
        // that change matters to the size check in onPermissionsGranted.
        PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        // When hasPermissions returns true the system permission dialog opens with request code 1;
        // otherwise getlocation runs, which does nothing unless both location permissions are
        // already granted.
        if (hasPermissions(this@DailyRegistration_Activity, PERMISSIONS.toString())) {
            ActivityCompat.requestPermissions(this@DailyRegistration_Activity, PERMISSIONS, 1)
        } else {
            getlocation()
        }
        // Map each RD service type to its package name
            val detailservice = HashMap<String, String>()
            val statusresponse =
                resources.getStringArray(com.example.commonutils.R.array.RDserviceType)
            val statuspossibleValue =
                resources.getStringArray(com.example.commonutils.R.array.RDservicePackage)
            // The two resource arrays are parallel: entry i of RDserviceType maps to entry i of
            // RDservicePackage, so their orders must match and the package array must be at least
            // as long, or the indexing throws. If two service names are equal, the later package
            // overwrites the earlier one.
            statusOption = ArrayList(statusresponse.toList())
            for (i in statusresponse.indices) {
                detailservice[statusresponse[i]] = statuspossibleValue[i]
            }
            val customAdapter = SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, statusOption)
            serviceOption!!.adapter = customAdapter
            serviceOption!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    l: Long
                ) {
                    // Position 0 is treated as a prompt, not a service, so choosing it leaves
                    // RD_SERVICE_PACKAGE unchanged.
                    if (position > 0) {
                        val servicename = serviceOption!!.selectedItem.toString()
                        // The lookup cannot miss, because the spinner items come from the same
                        // array as the map keys.
                        RD_SERVICE_PACKAGE = detailservice[servicename]!!
                        // The chosen package is saved in the activity's private preferences under
                        // the selectedservies key; nothing in this class reads it back.
                        val sharedpreferences1 =
                            getPreferences(MODE_PRIVATE)
                        if (sharedpreferences1 != null) {
                            val editor = sharedpreferences1.edit()
                            editor.putString(
                                getString(com.example.commonutils.R.string.selectedservies),
                                RD_SERVICE_PACKAGE
                            )
                            editor.apply()
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }

        btnsubmit!!.setOnClickListener(View.OnClickListener {
            // The submit button needs a real service first; position 0 only shows a validation
            // message and moves focus to the spinner.
            if(serviceOption!!.selectedItemPosition==0)
            {
                toastValidationMessage(this@DailyRegistration_Activity,"Please Select Device Type", com.example.commonutils.R.drawable.error)
                serviceOption!!.requestFocus()
                return@OnClickListener
            }else{
                try {
                    // The INFO intent goes first and comes back with request code RD_SERVICE_INFO;
                    // setPackage limits the chooser to the selected RD app.
                    val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                    intent.setPackage("" + RD_SERVICE_PACKAGE)
                    val chooser =
                        Intent.createChooser(intent, "Select app for fingerprint capture")
                    startActivityForResult(chooser, RD_SERVICE_INFO)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result is routed by request code, and a null data Intent is ignored without
        // any message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RD_SERVICE_CAPTURE) {
                if (data != null) {
                    onRDServiceCaptureResponse(data)
                }
            } else if (requestCode == RD_SERVICE_INFO) {
                if (data != null) {
                    onRDServiceInfoResponse(data)
                }
            }
        } else {
            // Any cancelled or failed result shows a message that depends on which step it came
            // from, with a generic one for other request codes.
            if (requestCode == RD_SERVICE_CAPTURE) {
                toastValidationMessage(this@DailyRegistration_Activity,"Fingerprint capture failed! , please try again", com.example.commonutils.R.drawable.error)
            } else {
                if (requestCode == RD_SERVICE_INFO) {
                    toastValidationMessage(this@DailyRegistration_Activity,"Service Discovery Failed! , please try again", com.example.commonutils.R.drawable.error)
                } else {
                    toastValidationMessage(this@DailyRegistration_Activity,"Something went wrong! , please try again", com.example.commonutils.R.drawable.error)
                }
            }
        }
    }

    private fun onRDServiceCaptureResponse(data: Intent) {
        val bundle = data.extras
        if (bundle != null) {
            RDCI = bundle.getString("PID_DATA", "")
            // PID_DATA defaults to an empty string, so a bundle without that key ends up here.
            if (RDCI == "" || RDCI.isEmpty()) {
                toastValidationMessage(this@DailyRegistration_Activity,"Empty data capture , please try again", com.example.commonutils.R.drawable.error)
            } else if (!RDCI.contains("errCode=\"0\"")) {
                toastValidationMessage(this@DailyRegistration_Activity,"Fingerprint capture failed! , please try again", com.example.commonutils.R.drawable.error)
            } else {
                try {
                    var Amount = ""
                    val cardmobileno = tv_mobileno!!.text
                    val cardno = tv_adharno!!.text
                    // The raw string has no trimIndent, so the indentation spaces before each
                    // label appear in the dialog text.
                    Amount = """Please Confirm Transaction
               Mobile No : $cardmobileno
               Aadhar No :  $cardno
               """
                    confiramationdialog(this,Amount)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    toastValidationMessage(this@DailyRegistration_Activity,resources.getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error)
                }
                // The confirmation dialog does not block, so this encoding runs before the user
                // can tap OK. By the time AepsCheckout reads RDCI, it already holds the escaped
                // PID XML, e.g. "<PidData>" becomes "&lt;PidData&gt;", so it can sit inside the
                // <RDCI> element of the request.
                RDCI = TextUtils.htmlEncode(RDCI)
            }
        }
    }
    private fun onRDServiceInfoResponse(data: Intent) {
        val bundle = data.extras
        //does the parse part here
        if (bundle != null) {
            val deviceInfo: String?
            val deviceCode = bundle.getString("RD_SERVICE_INFO", "")
            if (deviceCode != null) {
                if (deviceCode.contains("NOTREADY")) {
                   toastValidationMessage(this@DailyRegistration_Activity,getString(com.example.commonutils.R.string.rdservicestatus),
                       com.example.commonutils.R.drawable.error)

                } else {
                    // The same RD_SERVICE_INFO key is read again, so an empty info string is what
                    // reaches the rdservicestatusother message.
                    deviceInfo = bundle.getString("RD_SERVICE_INFO", "")
                    if (deviceInfo == null || deviceInfo == "" || deviceInfo.isEmpty()) {
                        toastValidationMessage(this@DailyRegistration_Activity,getString(com.example.commonutils.R.string.rdservicestatusother),
                            com.example.commonutils.R.drawable.error)
                    } else {
                        try {
                            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            intent.setPackage(RD_SERVICE_PACKAGE)
                            // Custom options are taken from the <additional_info> block of the device info
                            var cusS = ""
                            try {
                                val cus: String = bundle.getString("DEVICE_INFO", "")
                                if (cus.contains("<additional_info>")) {
                                    // The offset 17 is the length of "<additional_info>"; for
                                    // example, "<x><additional_info><Param/></additional_info>"
                                    // leaves "<Param/></additional_info>" here, and the next line
                                    // trims it to "<Param/>".
                                    cusS = cus.substring(cus.indexOf("<additional_info>") + 17)
                                    // If the closing tag is missing, indexOf returns -1, the
                                    // substring call throws, the catch logs it, and cusS keeps
                                    // everything after the opening tag.
                                    cusS = cusS.substring(0, cusS.indexOf("</additional_info>"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The PID_OPTIONS string is fixed apart from the CustOpts content
                            // taken from the device info; the capture result returns with
                            // RD_SERVICE_CAPTURE.
                            intent.putExtra(
                                "PID_OPTIONS",
                                "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>" +
                                        "<CustOpts>" + cusS + "</CustOpts></PidOptions>"
                            )
                            val chooser =
                                Intent.createChooser(intent, "Select app for fingerprint capture")
                            startActivityForResult(chooser, RD_SERVICE_CAPTURE)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            // A result Intent without extras ends the info step with a short debug toast.
            Toast.makeText(this@DailyRegistration_Activity, "b null ", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Shows the confirmation text given in type, with the bank and amount rows hidden. The later
     * setCancelable(false) overrides the earlier true, so only the two buttons can close the
     * dialog.
     */
    fun confiramationdialog(c:Context, type:String){
        try {
            val dialog = Dialog(c)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.confirmation_layout)
            dialog.setCancelable(true)
            val layouttype=dialog.findViewById<LinearLayout>(R.id.layout_type)
            val layoutTxttype=dialog.findViewById<TextView>(R.id.txttype)
            val layoutbank=dialog.findViewById<LinearLayout>(R.id.layout_bank)
            val layoutamount=dialog.findViewById<LinearLayout>(R.id.layout_amount)
            val txttype=dialog.findViewById<TextView>(R.id.tv_type)
            val txtbankname=dialog.findViewById<TextView>(R.id.tv_bankname)
            val txtamount=dialog.findViewById<TextView>(R.id.tv_amount)

            val btnok = dialog.findViewById<Button>(R.id.btnok)
            val btncancel = dialog.findViewById<Button>(R.id.btncancel)
            layoutbank.setVisibility(View.GONE);
            layoutamount.setVisibility(View.GONE);
            layoutTxttype.setText(type)
            txttype.setVisibility(View.GONE)
            // The dialog is dismissed before checkout starts, so a second tap on OK cannot reach
            // this listener.
            btnok.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                AepsCheckout()
            })
            btncancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: ClassCastException) {
            e.printStackTrace()
            toastValidationMessage(c,c.resources.getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error)
        }
    }
    /**
     * Builds the checkout XML from the stored login, captured PID data and location, and posts it
     * as a SOAP request. On success it either runs a second pass when tfas is "1" or moves to the
     * next screen chosen by pagename.
     */
    private fun AepsCheckout() {
        val _latitude = ResponseString.getLatitude()
        val _longitude = ResponseString.getLongitude()
        // Only when both coordinates are empty is the request dropped for a fresh location lookup;
        // nothing retries it, so the user must capture again. A single empty coordinate is still
        // sent.
        if (_latitude=="" && _longitude=="") {

            getlocation();
            return
        }
        if (!isInternetConnected(this@DailyRegistration_Activity)) {
            toastValidationMessage(this@DailyRegistration_Activity,resources.getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error)
        }else{
            showProgressDialog(this@DailyRegistration_Activity)
            val MobileNo = tv_mobileno!!.text
            val Adharno = tv_adharno!!.text
            var RequestXML=""
            // The two requests differ only in MT, 10 or 11. trim { it <= ' ' } removes leading and
            // trailing spaces and control characters from the stored mobile number and password.
            if(tfas=="1"){
                RequestXML= ("<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>"
                       + ResponseString.getMobno().trim { it <= ' ' }
                    ).toString() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim { it <= ' ' } + "</SMSPWD><MT>10</MT><UID>" + Adharno + "</UID><BIIN></BIIN><BNM></BNM><AMT>0</AMT><RDCI>" + RDCI + "</RDCI><LAT>" + _latitude + "</LAT><LNG>" + _longitude + "</LNG><CUMOBILENO>" + MobileNo + "</CUMOBILENO></MRREQ>"

            }else{
                RequestXML= ("<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>"
                        + ResponseString.getMobno().trim { it <= ' ' }
                    ).toString() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim { it <= ' ' } + "</SMSPWD><MT>11</MT><UID>" + Adharno + "</UID><BIIN></BIIN><BNM></BNM><AMT>0</AMT><RDCI>" + RDCI + "</RDCI><LAT>" + _latitude + "</LAT><LNG>" + _longitude + "</LNG><CUMOBILENO>" + MobileNo + "</CUMOBILENO></MRREQ>"
            }
            // soapRequestdata wraps the XML for the FNAEPS_Checkout operation, and the same name
            // is used as the request tag.
            val soapReq= soapRequestdata(RequestXML,"FNAEPS_Checkout");
            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapReq!!.toByteArray())
                .setTag("FNAEPS_Checkout")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        if (response.isNotEmpty()) {
                            closeProgressDialog();
                            try {
                                // The JSON is cut from the first "{" to the last "}", so a reply
                                // like <r>{"MRRESP":{"STCODE":"0"}}</r> yields
                                // {"MRRESP":{"STCODE":"0"}}. A reply with no braces makes
                                // substring throw, which lands in the catch and its error toast.
                                val startInd = response.indexOf("{")
                                val endInd = response.lastIndexOf("}")
                                var yourData = response.substring(startInd, endInd + 1)
                                val jobj = JSONObject(yourData)
                                val dataobj=jobj.getJSONObject("MRRESP");
                                val statuscode=dataobj.getString("STCODE")
                                // STCODE "0" means success; any other code shows the server's
                                // STMSG, and a missing STMSG throws into the catch.
                                if(statuscode=="0") {
                                   if(tfas=="1"){
                                       // tfas is changed before the recursive call, so the second
                                       // pass sends MT 11 and on success takes the navigation
                                       // branch.
                                       tfas="2"
                                       AepsCheckout()
                                   }else{
                                       // Only the aeps and adharpay pages navigate on success; any
                                       // other pagename stays on this screen.
                                       if(pagename!! == resources.getString(com.example.commonutils.R.string.aeps)) {
                                           val intent =
                                               Intent(this@DailyRegistration_Activity, FNAeps::class.java)
                                           startActivity(intent)
                                           overridePendingTransition(
                                               com.example.commonutils.R.anim.pull_in_right,
                                               com.example.commonutils.R.anim.push_out_left
                                           )
                                           finish()
                                       }
                                       if(pagename!! == resources.getString(com.example.commonutils.R.string.adharpay)) {
                                           val intent =
                                               Intent(this@DailyRegistration_Activity, FNAadharPay::class.java)
                                           startActivity(intent)
                                           overridePendingTransition(
                                               com.example.commonutils.R.anim.pull_in_right,
                                               com.example.commonutils.R.anim.push_out_left
                                           )
                                           finish()
                                       }
                                   }
                                }else{
                                    toastValidationMessage(this@DailyRegistration_Activity,dataobj.getString("STMSG"), com.example.commonutils.R.drawable.error)
                                }
                                closeProgressDialog();
                            } catch (e: Exception) {
                                closeProgressDialog();
                                e.printStackTrace()
                                toastValidationMessage(this@DailyRegistration_Activity,resources.getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error)
                            }
                        } else {
                            closeProgressDialog();
                            toastValidationMessage(this@DailyRegistration_Activity,resources.getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error)
                        }
                    }
                    // The error code is logged only when it is nonzero, but the progress dialog is
                    // closed and a generic error shown in every case.
                    override fun onError(error: ANError) {
                        if (error.errorCode != 0) {
                            Log.d("PayUMoneySDK Sample", error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail)
                        }
                        closeProgressDialog();
                        toastValidationMessage(this@DailyRegistration_Activity,resources.getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error)
                    }
                })
        }
    }
    /**
     * Wraps an HTML fragment in a styled page, loads it into an off-screen WebView, and prints it
     * once the page has loaded.
     */
    private fun npdoWebViewPrin(sTable: String) {
        val webview = WebView(this)
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Printing waits for onPageFinished because the print adapter renders whatever the
                // WebView has laid out, and mWebView is cleared once the job is handed over.
                npcreateWebPrintJob(view)
                mWebView = null
            }
        }
        val sHtml =
            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n" +
                    " body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n" +
                    " }\n" +
                    ".auto-style2 { text-align: justify; }\n" +
                    ".auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\n" +
                    "tr { border-bottom: 1px solid black;border-collapse: collapse; }\n" +
                    "\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n" +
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
        // Loading with a null base URL and inline data means the page can use only its own markup
        // and styles.
        webview.loadDataWithBaseURL(null, sHtml, "text/HTML", "UTF-8", null)

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        mWebView = webview
    }
    private fun npcreateWebPrintJob(webView: WebView) {

        // Get a PrintManager instance
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager

        // The same name labels the print job and the adapter's document, and the print attributes
        // are left at their defaults.
        val jobName = "Document"

        // Get a print adapter instance
        val printAdapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter(jobName)

        // Create a print job with name and adapter instance
        printManager.print(
            jobName,
            printAdapter,
            PrintAttributes.Builder().build()
        )
    }
    override fun onBackPressed() {

        // super finishes this activity, and HomePage then starts with the backpage extra set to
        // "home" and a slide-back animation.
        super.onBackPressed()
        val intent = Intent(this@DailyRegistration_Activity, HomePage::class.java)
        intent.putExtra("backpage", "home")
        startActivity(intent)
        overridePendingTransition(
            com.example.commonutils.R.anim.pull_in_left,
            com.example.commonutils.R.anim.push_out_right
        )
    }

    /**
     * Does nothing unless both location permissions are granted. It first tries the last known fix
     * of the best provider and falls back to live updates through requestPermission.
     */
    private fun getlocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            criteria = Criteria()
            // Coarse accuracy with no cost allowed widens the provider choice. getBestProvider is
            // called with enabledOnly false, so it may return a disabled provider, and the !!
            // throws if none matches at all.
            criteria!!.accuracy = Criteria.ACCURACY_COARSE
            criteria!!.isCostAllowed = false

            // get the best provider (GPS or Network)
            provider = locationManager!!.getBestProvider(criteria!!, false)!!

            // The last known fix may be old or null; only null falls through to live updates.
            location = locationManager!!.getLastKnownLocation(provider!!)
            if (location != null) {
                val latitude = location!!.latitude.toString() + ""
                val longitude = location!!.longitude.toString() + ""
                ResponseString.setLongitude(longitude)
                ResponseString.setLatitude(latitude)
            } else {
                locationUtility = EasyLocationUtility(this@DailyRegistration_Activity)
                // PERMISSIONS is narrowed to one entry here, so onPermissionsGranted now expects
                // exactly one accepted permission.
                PERMISSIONS = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )


                requestPermission(PERMISSIONS)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, acceptedPermissionList: ArrayList<String>?) {
        // The call goes ahead only when every permission in PERMISSIONS was accepted; the !!
        // throws if the helper passes a null list.
        if (PERMISSIONS.size == acceptedPermissionList!!.size) {
            requestPermission(PERMISSIONS)
        }

    }

    override fun onPermissionsDenied(requestCode: Int, deniedPermissionList: ArrayList<String>?) {
        TODO("Not yet implemented")
    }

    /**
     * Either asks for location through PermissionHelper with request code 5000 or, when that path
     * is skipped, starts one-shot location updates through locationUtility.
     */
    private fun requestPermission(strPermission: Array<String>) {
        if (hasPermissions(this, strPermission.toString())) {
            permissionHelper = PermissionHelper
                .Buildernew()
                .with(this@DailyRegistration_Activity)
                .requestCode(5000)
                .setPermissionResultCallback(this@DailyRegistration_Activity)
                .askFor(Permission.LOCATION)
                .rationalMessage("Permissions are required for app to work properly")
                .build()
            permissionHelper!!.requestPermissions()

        } else {
            // locationUtility is created only in getlocation's fallback branch, so this branch
            // relies on that having run first.
            if (locationUtility!!.permissionIsGranted()) {
                locationUtility!!.checkDeviceSettings(1)
                // The flag lets onDestroy stop updates that are still running when the activity
                // closes.
                locationUpdatesActive = true
                locationUtility!!.getCurrentLocationUpdates(object : LocationRequestCallback {
                    override fun onLocationResult(location: Location) {
                        val longitude = location.longitude.toString()
                        val latitude = location.latitude.toString()
                        ResponseString.setLongitude(longitude)
                        ResponseString.setLatitude(latitude)
                        // Updates stop after the first fix, so only one location is stored per
                        // request.
                        locationUtility!!.stopLocationUpdates()
                        locationUpdatesActive = false
                    }

                    override fun onFailedRequest(result: String?) {}
                })


            }
        }
    }

    override fun onDestroy() {
        // Stops updates only when they are active, and clears the flag before the activity is
        // destroyed.
        if (locationUpdatesActive) {
            locationUtility?.stopLocationUpdates()
            locationUpdatesActive = false
        }
        super.onDestroy()
    }

}
