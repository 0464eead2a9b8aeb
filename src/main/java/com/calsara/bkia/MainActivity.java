/*
 * Shows a fixed portal URL in a WebView, with black system bars and a progress bar that tracks
 * page loading. At creation it checks connectivity through DetectConnection: offline it opens
 * NoInternet, online it clears cache and history, enables JavaScript and loads the URL. Each link
 * click is rechecked for connectivity and loaded in the same WebView, and back steps through
 * WebView history first.
 */
package com.calsara.bkia;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {


    private WebView webView;
    private WebSettings webSettings;
    ProgressBar progressBar;
    private String webUrl="https://www.portal.example";
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.mywebView);
        webSettings = webView.getSettings();
        progressBar = findViewById(R.id.progressBar);
        Window window = this.getWindow();
        int statusBarColor = ContextCompat.getColor(this, R.color.black);
        int navigationBarColor = ContextCompat.getColor(this,R.color.black);
// Set the status and navigation bar colors
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);


        // When offline at launch, NoInternet is started without finishing this activity, and no
        // page is loaded into the WebView.
        if(!DetectConnection.checkInternetConnection(MainActivity.this)){
            startActivity(new Intent(MainActivity.this,NoInternet.class));
        }
        else{
            webView.setWebViewClient(new CustomWebViewClient());
            // Clearing the cache makes the first page come from the network rather than from disk.
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(webUrl);
        }

        // Because it is installed after the if/else, this client replaces CustomWebViewClient in
        // both branches, so it is the one that handles link navigation.
        webView.setWebViewClient(new WebViewClient()       {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!DetectConnection.checkInternetConnection(MainActivity.this)){
                    startActivity(new Intent(MainActivity.this,NoInternet.class));
                    // Returning true tells the WebView that the navigation was handled, so an
                    // offline click loads nothing and only the NoInternet screen opens.
                    return true;
                }
                // Loading the URL here keeps every link inside this WebView instead of an external
                // browser.
                webView.loadUrl(url);
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);

                // Each update shows the bar, and only a value of 100 hides it: 30 and then 70 keep
                // it visible, while 100 removes it.
                if(progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });
    }



    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    public boolean isConnected() {
        boolean connected = false;
        // Runs the same check as DetectConnection, but any exception is logged and the method
        // reports false.
        try {
            ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


    /**
     * When offline, this client shows a short toast and stays on the current page instead of
     * opening NoInternet, and it always claims the navigation.
     */
    private class CustomWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(!DetectConnection.checkInternetConnection(MainActivity.this)){
                Toast.makeText(getApplicationContext(),"No Internet!",Toast.LENGTH_SHORT).show();
            }
            else{
                view.loadUrl(url);
            }
            return true;
        }
    }
}
