package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (AgentWeb is served by no registry): the plain Android
 * WebChromeClient, which the stand-in AgentWeb hands to its WebView.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
