/*
 * Displays one web page: onCreate inflates the layout, enables JavaScript, keeps link navigation
 * inside the view, ties the progress bar to load progress and loads the URL extra, and the home
 * button closes the screen.
 */
package com.fenvilix.core.hub.controller.webview.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;

/**
 * Shows the page named by the intent extra "URL" in a web view, with a progress bar while it loads.
 */
public class WebViewActivity
   extends TrackedActivity
{
   @Override
   protected void onCreate(final Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_webview);
      if (getActionBar() != null) {
         getActionBar().setDisplayHomeAsUpEnabled(true);
      }

      final View progress = findViewById(ViewIds.fragment_webview_progressBar);
      final WebView webView = (WebView) findViewById(ViewIds.web_view);
      webView.getSettings().setJavaScriptEnabled(true);
      // Links open in this view rather than in a browser.
      webView.setWebViewClient(new WebViewClient());
      webView.setWebChromeClient(new WebChromeClient()
      {
         @Override
         public void onProgressChanged(final WebView view, final int newProgress)
         {
            // Progress runs from 0 to 100; for example 40 keeps the bar visible, 100 hides it, and
            // a later load below 100 shows it again.
            progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
         }
      });
      webView.loadUrl(getIntent().getStringExtra("URL"));
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item)
   {
      if (item.getItemId() == android.R.id.home) {
         // Finishing returns to whichever screen started this one, unlike the drawer toggle
         // DashboardActivity gives the same button.
         finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
