// Stand-in for the Umeng share SDK's Weibo callback activity (com.umeng.umsdk:share-sina), which no registry
// serves: there is no Weibo share result to deliver here, so it just closes itself.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
