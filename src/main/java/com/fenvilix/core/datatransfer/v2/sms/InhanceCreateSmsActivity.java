/*
 * An activity whose creation adds ChangeSmsProviderFragment, built with a new
 * SmsDefaultDialogHelper, as a fragment with no container. The SMS and MMS receivers in this
 * package start it whenever they receive a broadcast.
 */
package com.fenvilix.core.datatransfer.v2.sms;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenvilix.core.datatransfer.v2.util.ChangeSmsProviderFragment;
import com.fenvilix.core.datatransfer.v2.util.SmsDefaultDialogHelper;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;

public class InhanceCreateSmsActivity extends TrackedActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                SmsDefaultDialogHelper dialogHelper = new SmsDefaultDialogHelper();

                ChangeSmsProviderFragment fragment = new ChangeSmsProviderFragment(dialogHelper);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(fragment, "changeSmsBackDialogFragment");
                ft.commit();
        }

}
