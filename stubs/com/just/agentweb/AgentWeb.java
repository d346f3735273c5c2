package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for AgentWeb (served by no registry), with only the builder calls the app makes: a
 * plain WebView is put into the given parent, gets the given chrome client and loads the url; when
 * the page itself fails to load, the given error layout replaces it, and a tap on its view with the
 * given id loads the page again. There is no progress indicator.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient chromeClient;
        private int errorLayout;
        private int reloadId;
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int reloadViewId) {
            this.errorLayout = layoutRes;
            this.reloadId = reloadViewId;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public Builder createAgentWeb() {
            webView = new WebView(activity);
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        showError();
                    }
                }
            });
            parent.addView(webView, layoutParams);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }

        private void showError() {
            if (errorLayout == 0) {
                return;
            }
            View error = LayoutInflater.from(activity).inflate(errorLayout, parent, false);
            View reload = error.findViewById(reloadId);
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    parent.removeView(error);
                    webView.setVisibility(View.VISIBLE);
                    webView.reload();
                });
            }
            webView.setVisibility(View.GONE);
            parent.addView(error, layoutParams);
        }
    }
}
