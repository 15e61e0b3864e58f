/*
 * Gives the share library's callback activity a class in this package.
 */
package com.ixrabex.shop;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
