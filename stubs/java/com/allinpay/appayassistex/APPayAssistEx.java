// Stand-in for the Allinpay payment assistant (com.allinpay.appayassistex), which no registry serves: only the
// member this app calls. There is no payment app here, so a payment never starts and nothing is paid.
package com.allinpay.appayassistex;

import android.app.Activity;
import android.util.Log;

public class APPayAssistEx {

    /** What startPay answers when the payment could not be launched; the caller treats it as "not paid". */
    private static final int LAUNCH_FAILED = -1;

    public static int startPay(Activity activity, String payData, String mode, String authority) {
        Log.d("APPayAssistEx", "startPay: no Allinpay payment service here, nothing is paid");
        return LAUNCH_FAILED;
    }
}
