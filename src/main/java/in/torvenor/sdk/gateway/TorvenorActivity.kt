/*
 * Runs one gateway session, chosen by the config's serviceMode. Web-based modes show
 * WebviewFragment under a toolbar, OKYC and UPI hand off to a feature module's activity, and a
 * null mode ends at once. Every path ends through sendIntentResult, which merges identifiers and
 * the outcome bundle into the activity's own intent and sets it as the result. During the session,
 * a process-wide uncaught exception handler turns crashes into a 1004 result. The handler in place
 * at construction is restored in onStop or on the invalid-mode path. System bars are hidden again
 * on resume and on every touch.
 */
package `in`.torvenor.sdk.gateway

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.enums.ModuleType
import `in`.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import java.io.File
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter

internal class TorvenorActivity : AppCompatActivity(R.layout.torvenor_activity) {

    private val viewModel: TorvenorViewModel by viewModels()

    private lateinit var okyResultListener: ActivityResultLauncher<Intent>

    private lateinit var upiResultListener: ActivityResultLauncher<Intent>

    // Restored in onStop after the session-wide crash handler is installed
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    private var closeButton:ImageView? = null
    private var faqButton:ImageView? = null

    /**
     * The launchers are registered during construction, which is before STARTED, as AndroidX
     * requires. A missing data intent or a missing response bundle falls back to an empty Bundle,
     * so the session still ends with a result and finishes.
     */
    init {
        okyResultListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ it ->
            val intent = it.data
            val bundle = intent?.getBundleExtra("okycResponse") ?: Bundle()
            sendIntentResult(bundle)
            finish()
        }

        upiResultListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val intent = it.data
            val bundle = intent?.getBundleExtra("upiResponse") ?: Bundle()
            sendIntentResult(bundle)
            finish()
        }
    }

    /**
     * From API 30 the WindowInsetsController hides the bars. Older versions use sticky immersive
     * flags. Bars can reappear after a swipe, which is why this runs again on each touch.
     */
    private fun hideNavigationUI(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    /**
     * Each toolbar button is shown only when the config supplies a drawable resource for it. A
     * click broadcasts "toolbar_item_click", limited to this app's package, carrying the item name
     * and the view model's current state.
     */
    private fun initNavigationButtons(){
        findViewById<View>(R.id.top_tool_bar).visibility = View.VISIBLE
        closeButton = findViewById(R.id.toolbar_close)
        faqButton = findViewById(R.id.toolbar_faq)

        if (viewModel.config?.faqButton!=null){
            faqButton?.setBackgroundResource(viewModel.config?.faqButton!!)
            faqButton?.visibility = View.VISIBLE
            faqButton?.setOnClickListener{
                Intent().apply {
                    action = "toolbar_item_click"
                    putExtra("itemClick","faq")
                    // The current state must be Serializable or null, otherwise this cast throws
                    // ClassCastException. The same applies to the close button.
                    putExtra("currentState",viewModel.currentState.get() as Serializable?)
                    setPackage(packageName)
                    sendBroadcast(this)
                }
            }

        }else{
            faqButton?.visibility = View.GONE
        }

        if (viewModel.config?.closeButton!=null) {
            closeButton?.setBackgroundResource(viewModel.config?.closeButton!!)
            closeButton?.visibility = View.VISIBLE
            closeButton?.setOnClickListener {
                Intent().apply {
                    action = "toolbar_item_click"
                    putExtra("itemClick","close")
                    putExtra("currentState",viewModel.currentState.get() as Serializable?)
                    setPackage(packageName)
                    sendBroadcast(this)
                }

                // -1000 marks a user cancel and carries the localized user_cancel message.
                val bundle = bundleOf(
                    "response_code" to -1000,
                    "message" to resources.getString(R.string.user_cancel)
                )
                sendIntentResult(bundle)
                finish()
            }
        }else{
            closeButton?.visibility = View.GONE
        }

    }

    /**
     * Writes into the activity's own launch intent and returns it as the result data. An
     * identifier already present in that intent wins over the view model's value, except txn_id,
     * which always comes from the view model. The bundle is added last, so its keys override
     * earlier extras with the same name. The launch extras, including "config", also travel back
     * with the result.
     */
    private fun sendIntentResult(bundle: Bundle){
        intent.apply {
            putExtra("document_id", intent.getStringExtra("document_id") ?: viewModel.documentId)
            putExtra("txn_id", viewModel.txnId)
            putExtra("customer_identifier", intent.getStringExtra("customer_identifier") ?: viewModel.identifier)
            putExtra("token_id", intent.getStringExtra("token_id") ?: viewModel.tokenId)
            putExtra("mode", intent.getStringExtra("mode") ?: viewModel.mode)
            putExtras(bundle)
            // A missing response_code reads as 0, which is RESULT_CANCELED, so Torvenor reports a
            // failure. Only -1 reaches onSuccess.
            setResult(bundle.getInt("response_code"),intent)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideNavigationUI()
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // From API 33 a missing config keeps the view model's existing value. Below API 33 the
        // extra is required, and a null value throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.config = intent?.getSerializableExtra(
                "config",
                TorvenorConfig::class.java
            ) ?: viewModel.config
        } else {
            @Suppress("DEPRECATION")
            viewModel.config = (intent?.getSerializableExtra(
                "config"
            ) as TorvenorConfig?)!!
        }

        // Missing config fields become empty strings. mode uses toString, so a null serviceMode is
        // stored as the text "null".
        viewModel.additionalData = viewModel.config?.additionalData ?: HashMap()
        viewModel.company = applicationInfo.packageName
        viewModel.aarVersion = viewModel.config?.aarVersion ?: ""
        viewModel.documentId = viewModel.config?.requestId ?: ""
        viewModel.identifier = viewModel.config?.userIdentifier ?: ""
        viewModel.tokenId = viewModel.config?.gToken ?: ""
        viewModel.mode = viewModel.config?.serviceMode.toString()

        SessionInfo.torvenorConfig = viewModel.config

        // Installed before super.onCreate, so it also covers failures during fragment restoration.
        // It acts for any thread without its own handler. A background-thread crash produces a
        // 1004 result and finishes the activity, while the previous handler is invoked only for
        // the main thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val stackTrace = try {
                val errors = StringWriter()
                // If formatting the trace itself fails, an empty string is sent instead.
                throwable.printStackTrace(PrintWriter(errors))
                errors.toString()
            } catch (ex: Exception) {
                ""
            }

            val bundle = bundleOf(
                "response_code" to 1004,
                "message" to throwable.message,
                "stack_trace" to stackTrace
            )

            sendIntentResult(bundle)
            finish()
            // The main looper cannot continue after this, so the previous handler takes over.
            if (thread === mainLooper.thread) {
                defaultUncaughtExceptionHandler?.uncaughtException(thread, throwable)
            }
        }
        super.onCreate(savedInstanceState)

        // A "torvenor_result" fragment result ends the session: the result is sent, the torvenor cache
        // folder is removed, and the activity finishes. Delete failures are ignored so they cannot
        // block the finish.
        supportFragmentManager.setFragmentResultListener(
            "torvenor_result",
            this
        ) { _: String, bundle: Bundle ->

            sendIntentResult(bundle)

            try {
                File(cacheDir.path + File.separator + "torvenor").deleteRecursively()
            } catch (_: Exception) {
            }



            finish()

        }

        // The branches cover the listed enum constants and null.
        when (viewModel.config?.serviceMode) {
            TorvenorServiceMode.OTP,
            TorvenorServiceMode.FP,
            TorvenorServiceMode.IRIS,
            TorvenorServiceMode.FACE,
            TorvenorServiceMode.KYC,
            TorvenorServiceMode.MANDATE
            -> {
                initNavigationButtons()
                // The content is started only on first creation. After recreation, the fragment
                // manager restores WebviewFragment, and a pending module result is delivered to
                // the launcher registered again in init.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment_container_gateway, WebviewFragment())
                        .commit()
                }
            }

            TorvenorServiceMode.OKYC -> {
                val oky: FeatureRegistrationInterface? =
                    AvailableFeatureRegistrationInterfaces.getFeatureInterfaceForModuleType(
                        ModuleType.KYC_OFFLINE
                    )

                // When no interface is registered for the module type, ii is null and nothing is
                // launched here.
                val ii = oky?.getModuleIntent(this)
                ii?.putExtra("config", viewModel.config)
                if (savedInstanceState == null) ii?.let {
                    okyResultListener.launch(it)
                }
            }

            TorvenorServiceMode.UPI -> {
                val upi: FeatureRegistrationInterface? =
                    AvailableFeatureRegistrationInterfaces.getFeatureInterfaceForModuleType(
                        ModuleType.UPI
                    )

                val ii = upi?.getModuleIntent(this)

                ii?.apply {
                    putExtra("config",viewModel.config)
                    // The UPI module receives the config's requestId under the key nach_id.
                    putExtra("nach_id",viewModel.config?.requestId)
                    putExtra("logo", viewModel.config?.logo)
                }

                if (savedInstanceState == null) ii?.let {
                    upiResultListener.launch(it)
                }
            }

            // This result has no response_code, so it reads as 0. The previous handler is restored
            // right away instead of waiting for onStop.
            null -> {
                var bundle = Bundle()
                bundle.putString("message","Service mode invalid")
                sendIntentResult(bundle)
                Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
                finish()
            }
        }

    }

    override fun onResume(){
        super.onResume()
        hideNavigationUI()
    }

    /**
     * The handler is installed only in onCreate. Once a module activity covers this one and onStop
     * runs, crashes go to the previous handler for the rest of the session.
     */
    override fun onStop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)

        super.onStop()

    }


}
