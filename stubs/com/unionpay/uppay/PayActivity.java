// Stand-in for the UnionPay SDK's payment screen (com.unionpay.uppay.PayActivity). It is only named
// as the screen that UPPayAssistEx would open; the stand-in never opens it.
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}
