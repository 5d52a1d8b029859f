package com.pelrorix

import android.Manifest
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
import android.widget.LinearLayout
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
import com.pelrorix.databinding.FnAadharpayBinding

import org.json.JSONArray
import org.json.JSONObject

class FNAadharPay : BaseActivity(), PermissionListener {
    lateinit var binding: FnAadharpayBinding
    var RD_SERVICE_PACKAGE = ""
    private val RD_SERVICE_INFO = 7006
    private val RD_SERVICE_CAPTURE = 7000
    lateinit var etamt: EditText
    lateinit var llbank: LinearLayout
    var dadapter: SelfBankAdapter? = null
    var confirmation_dialog: Dialog? = null
    var initialvalue = 0
    var amnt = 0
    var methodtype = ""
    var bankname = ""
    var BankId: Long = 0
    var RDCI = ""
    var cashwithdrawpos = 0
    var balanceinqpos = 1
    var Ministatementpos = 2
    val errorcode = "errorcode = \"0\" "
    var permissionHelper: PermissionHelper? = null
    /* An easy location request object */
    var locationUtility: EasyLocationUtility? = null

    private var mWebView: WebView? = null
    var temp: Boolean = true
    lateinit var pleaseWaitDialog: ProgressDialog

    var statusOption: ArrayList<String> = ArrayList<String>()
    var bankArray: ArrayList<SelfBankGese> = ArrayList<SelfBankGese>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FnAadharpayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val image = findViewById<ImageView>(com.norvalia.R.id.back)
        image.setOnClickListener {
            onBackPressed()
        }
        Updatetollfrg(resources.getString(com.example.commonutils.R.string.adharpay))
        findViewById<View>(R.id.et_mobile)
        etamt = findViewById<View>(R.id.et_walletamount) as EditText
        llbank = findViewById<View>(R.id.llbank) as LinearLayout
        val detailservice: HashMap<String, String> = HashMap()
        val AepsType = resources.getStringArray(com.example.commonutils.R.array.RDserviceType)
        val AepsServiceType =
            resources.getStringArray(com.example.commonutils.R.array.RDservicePackage)
        statusOption = ArrayList(listOf(*AepsType))
        val Aepstrnoption =
            resources.getStringArray(com.example.commonutils.R.array.AepsTrnOption)
        var leadstatus = ArrayList(listOf(*Aepstrnoption))
        leadstatus.remove("All Type")
        var i = 0
        val strings = AepsType
        val `len$` = strings.size
        while (i < `len$`) {
            detailservice[strings[i]] = AepsServiceType[i]
            ++i
        }

        val adapter = SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, statusOption)
        binding.serviceOption.adapter = adapter

        PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (hasPermissions(this, PERMISSIONS.toString())) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1)
        } else {
            getlocation()
        }


        var j = 0
        val strings2 = AepsServiceType
        val len2 = strings2.size
        // Restore the device service saved by the spinner listener
        val savedService = getPreferences(MODE_PRIVATE)
            .getString(getString(com.example.commonutils.R.string.selectedservies), "")
        while (j < len2) {

            if (savedService == strings2[j]){
                binding.serviceOption.setSelection(j)

            }

            j++
        }

        binding.bankList.onItemClickListener =
            AdapterView.OnItemClickListener { arg0, arg1, position, arg3 ->
                if (dadapter!!.getCount() > 0) {
                    val xyz: SelfBankGese = dadapter!!.getItem(position)!!
                    if (xyz.bankName != null) {
                        BankId = xyz.bankId
                        bankname = xyz.bankName!!
                        binding.bankList.setText(bankname)
                        binding.txnbank.setText(bankname)
                    } else {
                        binding.bankList.setText("")
                        binding.txnbank.setText("")
                    }
                } else {
                    binding.bankList.setText("")
                    binding.txnbank.setText("")
                }
            }
        binding.serviceOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?,
                arg1: View?,
                arg2: Int,
                arg3: Long
            ) {

                if (arg2 > 0) {

                    val service: String = binding.serviceOption.selectedItem.toString()
                    RD_SERVICE_PACKAGE = detailservice[service]!!
                    val preferences = getPreferences(MODE_PRIVATE)
                    if (preferences != null) {
                        val editor = preferences.edit()
                        editor.putString(
                            getString(com.example.commonutils.R.string.selectedservies),
                            RD_SERVICE_PACKAGE
                        )
                        editor.apply()
                    }


                } else {
                    binding.txnbank.setText("")
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.buttonConfirm.setOnClickListener(View.OnClickListener {
            if (etamt.getText().toString().length > 0) {
                amnt = etamt.getText().toString().toIntOrNull() ?: 0
            }

            if (binding.etUid.getText().toString().length == 0) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsenteraaharno),
                    com.example.commonutils.R.drawable.error
                )

                binding.etUid.requestFocus()
                return@OnClickListener
            }  else if (binding.serviceOption.selectedItemPosition == 0) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Please Select Device Type",
                    com.example.commonutils.R.drawable.error
                )

                binding.serviceOption.requestFocus()
                return@OnClickListener
            }  else if (binding.etMobile.getText().toString().length == 0 || binding.etMobile.getText().toString().length != 10) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsentermobileno),
                    com.example.commonutils.R.drawable.error
                )
                binding.etMobile.requestFocus()
                return@OnClickListener
            }  else if (bankname == "" || BankId == 0L) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Please Select Bank",
                    com.example.commonutils.R.drawable.error
                )
                binding.bankList.requestFocus()
                return@OnClickListener
            } else if (etamt.getText().toString().length == 0) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsenteramnt),
                    com.example.commonutils.R.drawable.error
                )
                etamt.requestFocus()
                return@OnClickListener
            } else if (amnt <= 0) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsentercrectamnt),
                    com.example.commonutils.R.drawable.error
                )
                etamt.requestFocus()
                return@OnClickListener
            }else if(!binding.chkAgentConsent.isChecked){
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    "Please Accept Agent Consent.", com.example.commonutils.R.drawable.error
                )
                return@OnClickListener
            }else if(!binding.chkCustomerConsent.isChecked){
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    "Please Accept Customer Consent.", com.example.commonutils.R.drawable.error
                )
                return@OnClickListener
            }
            try {
                val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.INFO")
                rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                val rdServiceChooser =
                    Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                startActivityForResult(rdServiceChooser, RD_SERVICE_INFO)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })

        binding.fivehundred.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._500))
        })
        binding.thousand.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._1500))
        })
        binding.hundred.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._1000))
        })
        binding.txtTwothousand.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._2000))
        })
        binding.txtThreethousand.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._3000))
        })
        binding.txtFivethousand.setOnClickListener(View.OnClickListener {
            etamt.setText(resources.getString(com.example.commonutils.R.string._5000))
        })

        getBankList()

        binding.npaepsaddmoneyBtn.setOnClickListener {
            if (binding.etUid.getText().toString().length == 0) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsenteraaharno),
                    com.example.commonutils.R.drawable.error
                )

                binding.etUid.requestFocus()
                return@setOnClickListener
            }  else if (binding.etMobile.getText().toString().length == 0 || binding.etMobile.getText().toString().length != 10) {
                BaseActivity.toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.plsentermobileno),
                    com.example.commonutils.R.drawable.error
                )
                binding.etMobile.requestFocus()
                return@setOnClickListener
            }  else if (binding.serviceOption.selectedItemPosition == 0) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Please Select Device Type",
                    com.example.commonutils.R.drawable.error
                )

                binding.serviceOption.requestFocus()
                return@setOnClickListener
            }  else if (bankArray.size == 0) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Bank List is Not Found Please Try After Some time",
                    com.example.commonutils.R.drawable.error
                )

                binding.serviceOption.requestFocus()
                return@setOnClickListener
            }
            try {
                val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.INFO")
                rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                val rdServiceChooser =
                    Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                startActivityForResult(rdServiceChooser,
                    RD_SERVICE_INFO
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getBankList() {

        if (!isInternetConnected(this)) {
            toastValidationMessage(
                this,
                resources.getString(com.example.commonutils.R.string.checkinternet),
                com.example.commonutils.R.drawable.error
            )
            return
        }
        showProgressDialog(this)


        var str=ResponseString.getMobno().trim { it <= ' ' }
        var str2=ResponseString.getSmspwd().trim { it <= ' ' }
        val sOutXML =
            "<MRREQ>" + "<REQTYPE>FNAGBL</REQTYPE><MOBILENO>" + str + "</MOBILENO>" + "<SMSPWD>" + str2 +
                    "</SMSPWD>" + "</MRREQ>"

        var BankListUrl = soapRequestdata(sOutXML,"FNAEPS_GetBankList")


        AndroidNetworking.post("https://www.service.example/mRechargeWSA/DMRService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(BankListUrl!!.toByteArray())
            .setTag("FNAEPS_GetBankList")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(respBankList: String) {
                    if (respBankList.isEmpty()) {
                        closeProgressDialog()
                        return
                    }
                    try {
                        var respBanks = respBankList
                        respBanks = respBanks.substring(
                            respBanks.indexOf("{"),
                            respBanks.lastIndexOf("}") + 1
                        )
                        val json = JSONObject(respBanks)
                        val jsonvalue = json.getJSONObject("MRRESP")
                        setBanklistResponse(jsonvalue)
                        closeProgressDialog()
                    } catch (e: Exception) {
                        closeProgressDialog()
                        e.printStackTrace()
                        toastValidationMessage(
                            this@FNAadharPay,
                            resources.getString(com.example.commonutils.R.string.error_occured),
                            com.example.commonutils.R.drawable.error
                        )

                    }
                }

                override fun onError(anError: ANError) {
                    if (anError.errorCode != 0) {
                        Log.d("PayUMoneySDK Sample", anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail)
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@FNAadharPay,
                        resources.getString(com.example.commonutils.R.string.error_occured),
                        com.example.commonutils.R.drawable.error
                    )
                }
            })
    }
    private fun setBanklistResponse(jsonobj: JSONObject) {
        try {
            val status = jsonobj.getInt("STCODE")
            val msg = jsonobj.getString("STMSG")
            if (status != 0) {
                toastValidationMessage(this, msg, com.example.commonutils.R.drawable.error)
                return
            }
            bankArray = ArrayList<SelfBankGese>()
            if (jsonobj["STMSG"] is JSONArray) {
                val mListArray = jsonobj.getJSONArray("STMSG")
                for (i in 0 until mListArray.length()) {
                    val langObj = mListArray.getJSONObject(i)
                    val banklist = SelfBankGese()
                    banklist.bankId = langObj.getLong("IIN")
                    banklist.bankName = langObj.getString("BANKNAME")
                    bankArray.add(banklist)
                }
            } else if (jsonobj["STMSG"] is JSONObject) {
                val langObj = jsonobj.getJSONObject("STMSG")
                val banklist = SelfBankGese()
                banklist.bankId = langObj.getLong("IIN")
                banklist.bankName = langObj.getString("BANKNAME")
                bankArray.add(banklist)
            } else {
                toastValidationMessage(
                    this,
                    jsonobj.getString("STMSG"),
                    com.example.commonutils.R.drawable.error
                )
            }
            if (bankArray.size > 0) {
                dadapter = SelfBankAdapter(this, com.norvalia.R.layout.listview_raw, bankArray)
                binding.bankList.setAdapter(dadapter)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            toastValidationMessage(this, e.message.toString(), com.example.commonutils.R.drawable.error)
        }
    }

    private fun aepstrnrequest() {
        val latitude = ResponseString.getLatitude()
        val longitude = ResponseString.getLongitude()
        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(
                    this,
                    resources.getString(com.example.commonutils.R.string.checkinternet),
                    com.example.commonutils.R.drawable.error
                )
                return
            }
            showProgressDialog(this)

            val str1=ResponseString.getMobno().trim { it <= ' ' }
            val str2=ResponseString.getSmspwd().trim { it <= ' ' }

            // User-entered values are escaped before being placed in the XML request
            val sOutXML =
                "<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>" + str1 + "</MOBILENO><SMSPWD>" +
                        str2 + "</SMSPWD><MT>" +methodtype+ "</MT><UID>" +TextUtils.htmlEncode(binding.etUid.text.toString())+ "</UID><BIIN>" +BankId+ "</BIIN><BNM>" +
                        TextUtils.htmlEncode(bankname)+ "</BNM><AMT>" +amnt+ "</AMT><RDCI>" +RDCI+ "</RDCI><LAT>" + latitude+"</LAT>" +
                        "<LNG>" + longitude +
                        "</LNG><CUMOBILENO>" + TextUtils.htmlEncode(binding.etMobile.text.toString()) + "</CUMOBILENO></MRREQ>"


            var generatetransImpsUrl = soapRequestdata(sOutXML,"FNAEPS_Checkout")
            AndroidNetworking.post("https://www.service.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(generatetransImpsUrl!!.toByteArray())
                .setTag("FNAEPS_Checkout")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(sRresponse: String) {
                        if (sRresponse.isEmpty()) {
                            closeProgressDialog()
                            toastValidationMessage(
                                this@FNAadharPay,
                                resources.getString(com.example.commonutils.R.string.error_occured),
                                com.example.commonutils.R.drawable.error
                            )
                            return
                        }
                        try {
                            var respBanks = sRresponse
                            respBanks = respBanks.substring(
                                respBanks.indexOf("{"),
                                respBanks.lastIndexOf("}") + 1
                            )
                            val json = JSONObject(respBanks)
                            val jsonvalue = json.getJSONObject("MRRESP")

                            val status = jsonvalue.getInt("STCODE")
                            val msg = jsonvalue.getString("STMSG")
                            if (status == 0) {
                                val jsonobj = jsonvalue.getJSONObject("STMSG")
                                try {
                                    var msg = "Message :" + jsonobj.getString("MSG")
                                    msg += " \n"+"Trn ID :" + jsonobj.getString("TRID")
                                    msg += " \n"+"Trn Date :   " + jsonobj.getString("TRDATE")
                                    msg += "  \n"+"RRN :  " + jsonobj.getString("RRN")
                                    msg += "   \n"+"Account Bal : " + jsonobj.getString("AAB") + " "
                                    val msgWithAmount = msg + "AMOUNT :  $amnt"
                                    toastValidationMessage(this@FNAadharPay, msg, com.example.commonutils.R.drawable.success)
                                    temp = true
                                    binding.etUid.setText("")
                                    binding.etMobile.setText("")
                                    binding.bankList.setText("")
                                    binding.etWalletamount.setText("")
                                    binding.serviceOption.setSelection(0)
                                    binding.txnaction.text = ""
                                    binding.txnbank.text = ""
                                    BankId = 0L
                                    RDCI = ""
                                    bankname = ""
                                    amnt = 0
                                    methodtype = ""
                                    binding.npaepsaddmoneyBtn.visibility = View.VISIBLE
                                    binding.buttonConfirm.visibility = View.GONE
                                    llbank.visibility = View.GONE
                                    etamt.visibility = View.GONE
                                    binding.lltvamtref1.visibility = View.GONE
                                    binding.lltvamtref2.visibility = View.GONE
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    toastValidationMessage(this@FNAadharPay, resources.getString(com.example.commonutils.R.string.error_occured),
                                        com.example.commonutils.R.drawable.error)
                                }
                            } else {
                                toastValidationMessage(this@FNAadharPay, jsonvalue.getString("STMSG"),
                                    com.example.commonutils.R.drawable.error)
                            }
                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@FNAadharPay,
                                resources.getString(com.example.commonutils.R.string.error_occured),
                                com.example.commonutils.R.drawable.error
                            )
                        }
                    }

                    override fun onError(anError: ANError) {
                        if (anError.errorCode != 0) {
                            Log.d(
                                "PayUMoneySDK Sample",
                                anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                            )
                        } else {
                            Log.d("PayUMoneySDK Sample", anError.errorDetail)
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@FNAadharPay,
                            resources.getString(com.example.commonutils.R.string.error_occured),
                            com.example.commonutils.R.drawable.error
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, HomePage::class.java)
        intent.putExtra("backpage", "home")
        startActivity(intent)
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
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
            if (requestCode == RD_SERVICE_CAPTURE) {
                toastValidationMessage(
                    this,
                    "Fingerprint capture failed! , please try again",
                    com.example.commonutils.R.drawable.error
                )
            } else if (requestCode == RD_SERVICE_INFO) {
                toastValidationMessage(
                    this,
                    "Service Discovery Failed! , please try again",
                    com.example.commonutils.R.drawable.error
                )
            } else {
                toastValidationMessage(
                    this,
                    "Something went wrong! , please try again",
                    com.example.commonutils.R.drawable.error
                )
            }
        }
    }

    private fun onRDServiceCaptureResponse(data: Intent) {

        val extras = data.extras
        if (extras != null) {
            RDCI = extras.getString("PID_DATA", "")!!

            if (RDCI == "" || RDCI.length == 0) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Empty data capture , please try again",
                    com.example.commonutils.R.drawable.error
                )
                return
            }


            if (!RDCI.contains("errCode=\"0\"")) {
                toastValidationMessage(
                    this@FNAadharPay,
                    "Fingerprint capture failed! , please try again",
                    com.example.commonutils.R.drawable.error
                )
                return
            }

            try {
                confiramationdialog(this@FNAadharPay, "AadhaarPay", bankname, amnt
                )
            } catch (e: NullPointerException) {
                e.printStackTrace()
                toastValidationMessage(
                    this@FNAadharPay,
                    resources.getString(com.example.commonutils.R.string.error_occured),
                    com.example.commonutils.R.drawable.error
                )
            }

            RDCI = TextUtils.htmlEncode(RDCI)

        }
    }

    private fun onRDServiceInfoResponse(data: Intent) {
        val extras = data.extras
        if (extras != null) {
            val rdServiceData = extras.getString("RD_SERVICE_INFO", "")
            if (rdServiceData != null) {
                if (rdServiceData.contains("NOTREADY")) {
                    toastValidationMessage(
                        this,
                        getString(com.example.commonutils.R.string.rdservicestatus),
                        com.example.commonutils.R.drawable.error
                    )
                    return
                }
            }
            val rdServiceinfo = extras.getString("RD_SERVICE_INFO", "")
            if (rdServiceinfo == null || rdServiceinfo == "" || rdServiceinfo.length == 0) {
                toastValidationMessage(
                    this,
                    getString(com.example.commonutils.R.string.rdservicestatusother),
                    com.example.commonutils.R.drawable.error
                )
                return
            }

            if (temp) {
                if (llbank.getVisibility() == View.GONE && bankArray.size > 0) {
                    binding.npaepsaddmoneyBtn.visibility = View.GONE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    llbank.visibility = View.VISIBLE
                    etamt.visibility = View.VISIBLE
                    binding.lltvamtref1.visibility = View.VISIBLE
                    binding.lltvamtref2.visibility = View.VISIBLE

                    methodtype = "5"

                    temp = false
                }
            } else {
                try {
                    val rdServiceIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                    rdServiceIntent.setPackage(RD_SERVICE_PACKAGE)
                    // Custom options taken from the device's <additional_info> block
                    var custOpts = ""
                    try {
                        val deviceInfo = extras.getString("DEVICE_INFO", "")
                        if (deviceInfo.contains("<additional_info>")) {
                            custOpts = deviceInfo
                            custOpts = custOpts.substring(custOpts.indexOf("<additional_info>") + 17)
                            custOpts = custOpts.substring(0, custOpts.indexOf("</additional_info>"))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val rdServiceInputParams =
                        "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>" + custOpts + "</CustOpts></PidOptions>"
                    rdServiceIntent.putExtra("PID_OPTIONS", rdServiceInputParams)
                    val rdServiceChooser =
                        Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture")
                    startActivityForResult(rdServiceChooser, RD_SERVICE_CAPTURE)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            Toast.makeText(this@FNAadharPay, "b null ", Toast.LENGTH_LONG).show()
        }
    }

    private fun npdoWebViewPrin(sTable: String) {
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                npcreateWebPrintJob(view)
                mWebView = null
            }
        }
        val mydocument =
            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title>" +
                    "<style type=\"text/css\">\n" +
                    " body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif " +
                    "\n" +
                    " }\n" +
                    ".auto-style2 { text-align: justify; }\n" +
                    ".auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\n" +
                    "tr { border-bottom: 1px solid black;border-collapse: collapse; }\n" +
                    "\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif " +
                    "\n}\n.newStyle2 {\n" +
                    "border-collapse: collapse;\n }\n" +
                    "</style>" +
                    "<script type=\"text/javascript\"></script>\n" +
                    "</head>\n" +
                    "<body onload=\"gotoHtml()\">\n" +
                    sTable +
                    "</body>\n" +
                    "</html>"
        webView.loadDataWithBaseURL(null, mydocument, "text/HTML", "UTF-8", null)
        mWebView = webView
    }

    private fun npcreateWebPrintJob(webView: WebView) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val jobName = "Document"
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }

    fun encodeBase64(encodeMe: String): String {
        val data = encodeMe.toByteArray()
        return Base64.encodeToString(data, Base64.DEFAULT)
    }


    private fun setreceiptresponse(jsonobjreceipt: JSONObject) {
        try {
            val status = jsonobjreceipt.getInt("STCODE")
            if (status == 0) {
                if (jsonobjreceipt["STMSG"] is JSONObject) {
                    val jsonobj = jsonobjreceipt.getJSONObject("STMSG")
                    val amount = jsonobj.getString("AMT").toDouble()
                    val charge = jsonobj.getString("CCF").toDouble()
                    val totalamt = amount + charge
                    val bene = jsonobj.getString("FRNM").trim()
                    val ponumber = jsonobj.getString("TRNID").trim()
                    val trnstntype = jsonobj.getString("TRNTYP").trim()
                    val trndate = jsonobj.getString("TRNDATE").trim()
                    val bankname = jsonobj.getString("BKNM").trim()
                    val benenumber = jsonobj.getString("CMOBNO").trim()
                    val aadharno = jsonobj.getString("UIDVID").trim()
                    val bankrrn = jsonobj.getString("BRNO").trim()
                    val status = jsonobj.getString("STATUS").trim()
                    val amnt = jsonobj.getString("AMT").trim()
                    val charges = jsonobj.getString("CCF").trim()
                    val total = totalamt.toString()
                    val avlabl = jsonobj.getString("ABL").trim()
                    npdoWebViewPrin(
                        bene,
                        ponumber,
                        trnstntype,
                        trndate,
                        bankname,
                        benenumber,
                        aadharno,
                        bankrrn,
                        status,
                        amnt,
                        charges,
                        total,
                        avlabl
                    )
                } else {
                    toastValidationMessage(
                        this,
                        jsonobjreceipt.getString("STMSG"),
                        com.example.commonutils.R.drawable.error
                    )
                }
            } else {
                toastValidationMessage(this, jsonobjreceipt.getString("STMSG"), com.example.commonutils.R.drawable.error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun npdoWebViewPrin(
        Member: String,
        TrnID: String,
        TrnType: String,
        TransctionDate: String,
        BankName: String,
        CustomerNo: String,
        AadhaarNo: String,
        BankRefNo: String,
        status: String,
        amount: String,
        charge: String,
        totalamt: String,
        avalabl: String
    ) {
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                npcreateWebPrintJob(view)
                mWebView = null
            }
        }
        val mydocument = (
                "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
                        "<title>AEPS</title>" +
                        "<style type=\"text/css\">" +
                        "body" +
                        " {" +
                        "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;" +
                        "}" +
                        ".auto-style2 " +
                        "{" +
                        "text-align: justify;" +
                        "}" +
                        ".auto-style4 {" +
                        "text-align: right;" +
                        "height: 2px;" +
                        "margin-top: 0px;" +
                        "}" +
                        "tr " +
                        "{" +
                        "border-bottom: 1px solid black;" +
                        "border-collapse: collapse;" +
                        "}" +
                        "\u200b.newStyle1 " +
                        "{" +
                        "font-family: Georgia, \"Times New Roman\", Times, serif;" +
                        "}" +
                        ".newStyle2" +
                        " {" +
                        "border-collapse: collapse;" +
                        "}" +
                        "</style>" +
                        "</head><body >" +
                        "<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\">" +
                        "<table >" +
                        "<tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=" +
                        "\"" +
                        "file:///android_asset/images/AEPS_Logo.png" +
                        "\"" +
                        " style=\"height:70px;width:auto;\" />" +
                        "</td></tr></table>" +
                        "</td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                        "<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                        Member +
                        "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                        TrnID +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                        TrnType +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                        TransctionDate +
                        "</td></tr><tr>" +
                        "<td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                        BankName +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td >" +
                        "<td id=\"txtMobileNo\" colspan=\"1\">" +
                        CustomerNo +
                        "</td>" +
                        "</tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td>" +
                        "<td id=\"txtAadhaarNo\" colspan=\"1\">" +
                        AadhaarNo +
                        "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                        BankRefNo +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                        avalabl +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                        status +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                        amount +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                        charge +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                        totalamt +
                        "</td></tr>" +
                        "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table>" +
                        "</body></html>"
                )
        webView.loadDataWithBaseURL(null, mydocument, "text/HTML", "UTF-8", null)
        mWebView = webView
    }

    private lateinit var PERMISSIONS: Array<String>


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)
        if (hasPermissions(this, PERMISSIONS.toString())) {
            getlocation()
        } else {
            displayNeverAskAgainDialog()
        }
    }

    var locationManager: LocationManager? = null
    private var criteria: Criteria? = null
    var provider: String?=null
    private var location: Location? = null
    var latitude: String? = ""
    private var longitude = ""


    private fun getlocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Creating an empty criteria object
        criteria = Criteria()
        criteria!!.accuracy = Criteria.ACCURACY_COARSE
        criteria!!.isCostAllowed = false

        // Getting the name of the provider that meets the criteria
        provider = locationManager!!.getBestProvider(criteria!!, false)!!

        location = locationManager!!.getLastKnownLocation(provider!!)


        if (location != null) {
            latitude = location!!.latitude.toString() + ""
            longitude = location!!.longitude.toString() + ""
            ResponseString.setLatitude(latitude)
            ResponseString.setLongitude(longitude)
            return
        }
        locationUtility = EasyLocationUtility(this)
        PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        requestPermission(PERMISSIONS)
    }


    private fun requestPermission(permission: Array<String>) {
        if (hasPermissions(this, permission.toString())) {
            permissionHelper = PermissionHelper.Buildernew().with(this)
                .requestCode(5000)
                .setPermissionResultCallback(this as PermissionListener).askFor(Permission.LOCATION)
                .rationalMessage("Permissions are required for app to work properly")
                .build()
            (permissionHelper as PermissionHelper).requestPermissions()

        } else {

            if (locationUtility!!.permissionIsGranted()) {
                locationUtility!!.checkDeviceSettings(1)
                locationUtility!!.getCurrentLocationUpdates(object : LocationRequestCallback {
                    override fun onLocationResult(location: Location) {
                        longitude = location.longitude.toString()
                        latitude = location.latitude.toString()
                        ResponseString.setLatitude(latitude)
                        ResponseString.setLongitude(longitude)
                        // Remove location updates after fetching the current location
                        locationUtility!!.stopLocationUpdates()
                    }

                    override fun onFailedRequest(result: String?) {
                        locationUtility!!.stopLocationUpdates()
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        locationUtility?.stopLocationUpdates()
        super.onDestroy()
    }

    private fun displayNeverAskAgainDialog() {
        val dialogBuilder = AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme)
        val message =
            "All Permissions are required for app to work properly. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission"
        dialogBuilder.setMessage(message)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(
            "Permit Manually"
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", getPackageName(), null)
            intent.data = uri
            startActivityForResult(intent, 100)
        }
        dialogBuilder.show()
    }


    override fun onPermissionsGranted(
        requestCode: Int,
        acceptedPermissionList: java.util.ArrayList<String?>?
    ) {
        if (PERMISSIONS.size == acceptedPermissionList!!.size) {
            requestPermission(PERMISSIONS)
        }
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        deniedPermissionList: java.util.ArrayList<String?>?
    ) {
        TODO("Not yet implemented")
    }
    fun confiramationdialog(
        c: Context,
        type: String,
        bankname: String,
        amount: Int
    ) {
        try {
            confirmation_dialog = Dialog(c)
            confirmation_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmation_dialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmation_dialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmation_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmation_dialog!!.setContentView(R.layout.confirmation_layout)
            confirmation_dialog!!.setCancelable(true)
            val typetv: TextView = confirmation_dialog!!.findViewById<View>(R.id.tv_type) as TextView
            val banktv: TextView = confirmation_dialog!!.findViewById<View>(R.id.tv_bankname) as TextView
            val amounttv: TextView = confirmation_dialog!!.findViewById<View>(R.id.tv_amount) as TextView
            val ok: Button = confirmation_dialog!!.findViewById<View>(R.id.btnok) as Button
            val cancel: Button = confirmation_dialog!!.findViewById<View>(R.id.btncancel) as Button
            typetv.text = type
            banktv.text = bankname
            amounttv.text = amount.toString()
            ok.setOnClickListener { v: View? ->
                confirmation_dialog!!.dismiss()
                aepstrnrequest()
            }
            cancel.setOnClickListener { v: View? ->
                confirmation_dialog!!.dismiss() }
            confirmation_dialog!!.setCancelable(false)
            confirmation_dialog!!.show()
        } catch (exception: ClassCastException) {
            exception.printStackTrace()
            toastValidationMessage(
                c,
                c.resources.getString(com.example.commonutils.R.string.error_occured),
                com.example.commonutils.R.drawable.error
            )
        }
    }
    private fun GetReceipt(tid: String) {
    }

}
