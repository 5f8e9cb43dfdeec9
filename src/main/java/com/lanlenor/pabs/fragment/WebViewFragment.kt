/*
 * Displays one web page, given by the URL argument, inside a WebView with JavaScript enabled.
 * onCreateView inflates the layout, reads the argument and calls setURLInWebView. That method
 * builds a cancelable progress dialog, installs a WebViewClient and starts the load. The client
 * keeps link navigation inside the WebView and closes the dialog when a page finishes or fails.
 */
package com.lanlenor.pabs.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanlenor.pabs.R

class WebViewFragment: Fragment() {

    private var webView: WebView? = null
    private var url: String? = ""
    private var dialog: ProgressDialog? = null
    private var view1: View? = null

    @SuppressLint("WrongViewCast", "NewApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        view1 = inflater.inflate(R.layout.fragment_web_view, container, false)
        webView =view1!!.findViewById(R.id.webView)
        // Throws if no arguments bundle is set; the URL value itself may still be null.
        url = arguments!!.getString("URL")
        setURLInWebView()

        return view1
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setURLInWebView(){
        // Enable Javascript
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webView!!.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        dialog = ProgressDialog(activity)
        dialog!!.setMessage(resources.getString(R.string.loading))
        dialog!!.setCancelable(true)
        // The dialog is shown only when there is a URL to load.
        if (url != null) {
            dialog!!.show()
        }
        webView!!.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps tapped links inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Both this callback and onPageFinished dismiss the dialog only if it is showing, so
            // whichever one fires second does nothing.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }

        webView!!.loadUrl(url)

    }
}
