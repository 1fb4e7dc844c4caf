// Working replacement for AgentWeb: the chrome client the app extends; AgentWeb passes the page's progress and title on to it.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
