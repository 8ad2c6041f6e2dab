// Stand-in for the Dictionary screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class Dictionary extends Activity {
}
