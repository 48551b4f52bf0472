/*
 * Keeps four Compose states in step with a WebView: page loading, a failed load, the current URL
 * and whether back navigation is possible. Page start sets loading, clears the error and stores
 * the URL. Page finish clears loading and refreshes the back flag. A load error clears loading and
 * sets the error. Each callback calls its superclass first.
 */
package app.blocker2;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.LoggerHolder;

import ya.q_2;

public final class WebPageClient extends WebViewClient {
    public final Context context;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState urlState;
    public final MutableState canGoBackState;

    public WebPageClient(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context) {
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.urlState = mutableState3;
        this.canGoBackState = mutableState4;
        this.context = context;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.loadingState.setValue(Boolean.FALSE);
        // A null WebView counts as unable to go back.
        this.canGoBackState.setValue(Boolean.valueOf(webView != null ? webView.canGoBack() : false));
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.loadingState.setValue(Boolean.TRUE);
        this.errorState.setValue(Boolean.FALSE);
        // A null URL is stored as an empty string, so this method never writes null into urlState.
        if (str == null) {
            str = "";
        }
        this.urlState.setValue(str);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        this.loadingState.setValue(Boolean.FALSE);
        this.errorState.setValue(Boolean.TRUE);
        LoggerHolder blockerConfigSync = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        blockerConfigSync.getClass();
        // The log call receives an empty argument array, so neither the error code nor the failing
        // URL is passed along.
        LoggerHolder.postUpdate(objArr);
    }

    // Mail, phone and SMS links are handed to other apps instead of the WebView.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load the URL itself, and both null URLs and every other
        // scheme take this path. For example, "tel:123" goes on to the intent, while an https URL
        // returns false here.
        if (str == null || (!q_2.l0(str, "mailto:", false) && !q_2.l0(str, "tel:", false) && !q_2.l0(str, "sms:", false))) {
            return false;
        }
        try {
            // A VIEW intent carrying the parsed URL is started through the held context, and
            // returning true stops the WebView from loading it.
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            return true;
        } catch (Exception unused) {
            LoggerHolder blockerConfigSync = LoggerHolder.logger;
            String concat = "Failed to handle URL: ".concat(str);
            Object[] objArr = new Object[0];
            blockerConfigSync.getClass();
            LoggerHolder.sendSignal(objArr);
            return false;
        }
    }
}
