/*
 * Stand-in for the umeng share SDK's WeChat callback screen (no registry serves that SDK): the
 * base class of the app's WeChat entry screens.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
