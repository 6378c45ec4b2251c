/*
 * Shows a list item's detail in a web view. When the item's url ends with generic.html, the
 * bundled asset page is read, its Title text is replaced by the item's HTML-escaped title, and the
 * result is loaded as data. Any other url is loaded directly. A DetailWebViewClient shows and
 * hides the progress bar while pages load.
 */
package com.fenvilix.core.hub.controller.listview.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.web.DetailContext;
import com.fenvilix.core.hub.controller.listview.web.DetailWebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class DetailFragment extends Fragment
{
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // This expects arguments set by the creating activity; without a listItem entry the web
        // view stays empty.
        if (this.getArguments().containsKey("listItem"))
        {
            final ListItem item = (ListItem)this.getArguments().getSerializable("listItem");
            final DetailContext holder = new DetailContext();
            holder.fragment = this;
            holder.activity = this.getActivity();
           
            // onViewCreated runs after onCreateView, so the web view in the inflated layout is
            // available here.
            final WebView  webview = (WebView)this.getView().findViewById(ViewIds.listview_detail_webview);
            webview.setWebViewClient(new DetailWebViewClient(holder, (byte) 0));
            webview.setVerticalScrollBarEnabled(true);
            webview.setHorizontalScrollBarEnabled(true);
           
            final WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(false);

            // Every item that reaches this fragment needs a non-null url, because the check here
            // dereferences it.
            if(item.url.endsWith("generic.html"))
			{
				try
				{
					final InputStream input = HubController.getInstance().getContext().getAssets().open("html/generic.html");
					BufferedReader reader = new BufferedReader(new InputStreamReader(input));
				   
					final StringBuilder builder = new StringBuilder();
					String currentLine;
				    while( (currentLine = reader.readLine()) != null) {
				       builder.append(currentLine);
				    }
				   
				    // Every occurrence of the text Title is replaced, and encoding stops
				    // characters such as < or & in the title from becoming markup.
				    final String data = builder.toString().replace("Title", TextUtils.htmlEncode(item.title));
	                webview.loadData(data, "text/html", null);
				   
	                input.close();
				}
				catch (IOException e)
				{
					// On a read failure the error is only printed and the web view stays unloaded.
					e.printStackTrace();
				}
			}
			else
			{
	            webview.loadUrl(item.url);	
			}
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflating with attachToRoot set to false lets the fragment manager attach the view to
        // its container.
        return inflater.inflate(LayoutIds.listview_detail_fragment, container, false);
    }
}
