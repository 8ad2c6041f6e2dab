package com.belvovio.nepali;

import android.app.Activity;

/**
 * An empty activity that adds nothing to Activity's default behavior.
 */
public class Videos extends Activity {
}
