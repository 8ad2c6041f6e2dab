// Stand-in for the Feedback screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class InputFormActivity extends Activity {
}
