// Stand-in for the Key Handling screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class KeyHandling extends Activity {
}
