// Stand-in for the English Template screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class EnglishTemplate extends Activity {
}
