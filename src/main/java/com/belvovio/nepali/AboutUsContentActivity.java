// Stand-in for the About Us screen, which this source does not hold: it opens showing its title.
package com.belvovio.nepali;

import android.app.Activity;

public class AboutUsContentActivity extends Activity {
}
