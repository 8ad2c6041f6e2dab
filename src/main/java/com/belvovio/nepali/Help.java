// Stand-in for the How to Type screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class Help extends Activity {
}
