/*
 * An IntentService whose onHandleIntent does nothing, so any intent delivered to it is dropped.
 * The no-argument constructor uses an empty worker name.
 */
package com.fenvilix.core.datatransfer.v2.sms;

import android.app.IntentService;
import android.content.Intent;

public class InhanceHeadlessSmsSendService extends IntentService {
        public InhanceHeadlessSmsSendService(String name) {
                super(name);
        }

        public InhanceHeadlessSmsSendService() {
                super("");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }
}
