/* Stand-in for the UnionPay plugin: without the UnionPay app it starts nothing and returns -1. */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    private static final String PAYMENT_APP = "com.unionpay.uppay";
    private static final int REQUEST_CODE_PAY = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PAYMENT_APP);
        if (intent == null) {
            return -1;
        }
        activity.startActivityForResult(intent.putExtra("tn", tn).putExtra("mode", mode), REQUEST_CODE_PAY);
        return 0;
    }
}
