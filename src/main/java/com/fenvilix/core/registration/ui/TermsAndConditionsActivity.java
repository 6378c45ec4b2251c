/*
 * Shows terms bundled in the app's assets in a WebView. Pressing agree records the acceptance and
 * then opens ClientIdActivity. The back key, on its first press, just closes the screen.
 */
package com.fenvilix.core.registration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.registration.RegistrationLayouts;
import com.fenvilix.core.registration.RegistrationViewIds;

public class TermsAndConditionsActivity extends ActionBarActivity implements View.OnClickListener,View.OnKeyListener
{
	Button agreeButton;
	StateStore settingsStore;
	
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(RegistrationLayouts.tsandcs);
    
    SessionManager.getInstance().refresh();
    
    
    agreeButton = (Button)findViewById(RegistrationViewIds.iagreetotcandcs);
    agreeButton.setOnClickListener(this);

    WebView webView = (WebView)findViewById(RegistrationViewIds.webview);
    // This URL form loads html/t_and_c.html from the app's assets folder.
    webView.loadUrl("file:///android_asset/html/t_and_c.html");
    settingsStore = new PrefsStateStore();
    
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
     // Repeats from a held back key are ignored, and other keys fall through to the default
     // handling.
     if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
     {
        finish();
        return true;
     }
     return super.onKeyDown(keyCode, event);
  }

@Override
public void onClick(View view)
{
	// Acceptance is stored first, so RegistrationFeature.hasPermissions goes straight to the
	// client ID check next time.
	settingsStore.setTermsAccepted();
	Intent intent = new Intent();

	intent.setClass(this, ClientIdActivity.class);

	startActivity(intent);
	// Finishing this screen removes the terms page from the back stack.
	finish();
}
  
  
  @Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
