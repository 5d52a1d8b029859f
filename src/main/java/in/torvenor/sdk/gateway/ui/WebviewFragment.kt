/*
 * Shows the KYC gateway's page in a WebView built in code, with the session taken from the
 * activity's shared TorvenorViewModel and from SessionInfo's config. gatewayUrl turns those values
 * into query parameters on the environment's URL. The page answers through GatewayBridge, whose
 * calls are posted to the WebView's thread and checked against the gateway's origin. Events are
 * then broadcast inside the app, and results go to the fragment manager as the "torvenor_result"
 * fragment result. A failed main-frame load ends the session the same way, carrying the error text
 * and the failing URL.
 */
package `in`.torvenor.sdk.gateway.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.torvenor.sdk.gateway.SessionInfo
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import org.json.JSONObject

/**
 * Runs a session in the KYC gateway's web page. The page gets the session as URL parameters and
 * talks back through the JavaScript object "TorvenorGateway": onEvent(json) passes a progress
 * event to the host, and onResult(json) ends the session with its "response_code" (-1 is
 * success), "message" and "txn_id". A page that fails to load ends it with its failingUrl.
 */
class WebviewFragment : Fragment() {

    private lateinit var viewModel: TorvenorViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this is the same instance the activity filled in, and
        // gatewayUrl reads its fields once the instance is set here.
        viewModel = ViewModelProvider(requireActivity()).get(TorvenorViewModel::class.java)
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Added before loadUrl, because an injected object is only visible to pages loaded after
        // it is added.
        webView.addJavascriptInterface(GatewayBridge(webView), "TorvenorGateway")
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failing images or scripts are ignored; only the page itself failing to load ends
                // the session.
                if (request.isForMainFrame) {
                    endSession(bundleOf("message" to error.description.toString(), "failingUrl" to request.url.toString()))
                }
            }
        }
        webView.loadUrl(gatewayUrl())
        return webView
    }

    private fun gatewayUrl(): String {
        val config = SessionInfo.torvenorConfig
        // With no config the base is empty, so the result is only the query part. Each ViewModel
        // field is appended even when it is empty.
        val url = Uri.parse(config?.environment?.url ?: "").buildUpon()
            .appendQueryParameter("token", viewModel.tokenId)
            .appendQueryParameter("request_id", viewModel.documentId)
            .appendQueryParameter("identifier", viewModel.identifier)
            .appendQueryParameter("mode", viewModel.mode)
            .appendQueryParameter("company", viewModel.company)
            .appendQueryParameter("version", viewModel.aarVersion)
        // logo is added only when set. The additionalData entries follow, and a key equal to one
        // above is appended a second time rather than replacing it.
        config?.logo?.let { url.appendQueryParameter("logo", it) }
        viewModel.additionalData.forEach { (key, value) -> url.appendQueryParameter(key, value) }
        return url.build().toString()
    }

    private fun endSession(result: Bundle) {
        // Once the fragment is detached, parentFragmentManager can no longer be reached, so a late
        // error or result is dropped.
        if (isAdded) {
            parentFragmentManager.setFragmentResult("torvenor_result", result)
        }
    }

    private fun isGatewayOrigin(url: String?): Boolean {
        val page = Uri.parse(url ?: return false)
        val gateway = Uri.parse(SessionInfo.torvenorConfig?.environment?.url ?: return false)
        // Scheme, host and port must all match, and a config URL without a host matches nothing. A
        // page that was redirected to another host therefore sends neither events nor results.
        return gateway.host != null && page.scheme == gateway.scheme && page.host == gateway.host && page.port == gateway.port
    }

    inner class GatewayBridge(private val webView: WebView) {

        @JavascriptInterface
        fun onEvent(json: String) {
            // JavaScript interface calls arrive on a WebView background thread. Posting moves the
            // work to the UI thread, where webView.url is read.
            webView.post {
                if (!isGatewayOrigin(webView.url)) return@post
                // Stored even when the fragment has no context any more and the broadcast below is
                // skipped.
                viewModel.currentState.set(json)
                val context = context ?: return@post
                // setPackage limits the broadcast to receivers in this app's package.
                context.sendBroadcast(
                    Intent("in.torvenor.sdk.gateway.event")
                        .putExtra("updateGatewayEvent", json)
                        .setPackage(context.packageName)
                )
            }
        }

        @JavascriptInterface
        fun onResult(json: String) {
            webView.post {
                if (!isGatewayOrigin(webView.url)) return@post
                val result = JSONObject(json)
                // A result without txn_id keeps the earlier id. A missing response_code reads as
                // 0, which is not the success code -1, and a missing message reads as an empty
                // text.
                viewModel.txnId = result.optString("txn_id", viewModel.txnId)
                endSession(bundleOf("response_code" to result.optInt("response_code"), "message" to result.optString("message")))
            }
        }
    }
}
