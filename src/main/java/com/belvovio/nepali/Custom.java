/*
 * A screen with two buttons: sIme opens the system input method settings and dIme brings up the
 * input method picker.
 */
package com.belvovio.nepali;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Custom extends Activity implements View.OnClickListener{

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);
		findViewById(R.id.sIme).setOnClickListener(this);
		findViewById(R.id.dIme).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other view falls through to the picker; dIme is the only other view given this
		// listener.
		if (v.getId() == R.id.sIme) {
			startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
		}
		else {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
		}
	}
}
