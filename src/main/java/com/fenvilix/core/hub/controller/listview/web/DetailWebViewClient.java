package com.fenvilix.core.hub.controller.listview.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvilix.core.hub.ViewIds;

/**
 * Shows the detail progress bar while a page loads and hides it when loading finishes.
 */
public final class DetailWebViewClient extends WebViewClient
{
	// This provides a reference to related objects
	 final DetailContext holder;

	/**
	 * Creates the web view client
	 *
	 * @param holder references to required objects
	 * */
	private DetailWebViewClient(final DetailContext holder)
	{
		super();
		this.holder = holder;
	}

	// the extra parameter only distinguishes this public constructor from the private one
	public DetailWebViewClient(final DetailContext holder, byte ignored)
	{
		this(holder);
	}

    /**
     * holder.fragment must be set before any page loads. A missing view or progress bar is
     * skipped.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        //show the progress bar view if it is present
		if (holder.fragment.getView( ) != null)
		{
			final ProgressBar progressBar = (ProgressBar)holder.fragment.getView().findViewById(ViewIds.listview_detail_progressBar);
		    if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
    }

    @Override
    public final void onPageFinished(WebView view, String url) 
    { 
    	//hide the progress bar if it is present
		if(holder.fragment.getView() != null)
		{
			final ProgressBar progressBar = (ProgressBar)holder.fragment.getView().findViewById(ViewIds.listview_detail_progressBar);
        	if(progressBar!=null){
				progressBar.setVisibility(View.GONE);
			}
    	}
    } 
   
}
