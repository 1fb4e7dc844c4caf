// Stand-in for the Baidu face liveness SDK: the base of its screens.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

public class BaseBaiduActivity extends Activity {
}
