// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Billing is not served: every payment
// answers unpaid ("6001", cancelled by the user) unless a test has set the next answer itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Tests only: the answer the next payV2 call returns (once). Nothing in the app calls this. */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResult = result;
    }

    /** Blocking, like the real call, so it is run off the main thread by its callers. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = new HashMap<>(nextResult);
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
