/*
 * Lets the user pick one of five keyboard themes and saves the choice across sessions. The chosen
 * radio button's resource id is stored as an int under the key "Pref" in the private preferences
 * file "Pref". The saved id is mapped to the static themePicker value, 1 to 5, in onCreate and
 * again in onStop. Other code can therefore read the latest choice from Theme.themePicker.
 */
package com.belvovio.nepali;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Theme extends Activity{
	private SharedPreferences.Editor sE;
	static SharedPreferences sPref;
	private int itheme;
	/**
	 * Starts at 1. If the stored id matches no button, including the default 0 when nothing has
	 * been saved, neither onCreate nor onStop changes it, so it keeps its previous value.
	 */
	public static int themePicker=1;
	RadioGroup rgMain;
	RadioButton rb1,rb2,rb3,rb4,rb5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);
		
		rgMain = findViewById(R.id.rgMain);

		rb1 = findViewById(R.id.radio1);

		rb2 = findViewById(R.id.radio2);
		rb3 = findViewById(R.id.radio3);
		rb4 = findViewById(R.id.radio4);
		rb5 = findViewById(R.id.radio5);
		
		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		
		// Buttons are checked here before the listener is attached, so restoring the saved choice
		// does not write it back to preferences.
		itheme = sPref.getInt("Pref", 0);
		if (itheme == R.id.radio1) {
			rb1.setChecked(true);
			themePicker = 1;
		} else if (itheme == R.id.radio2) {
			rb2.setChecked(true);
			themePicker = 2;
		} else if (itheme == R.id.radio3) {
			rb3.setChecked(true);
			themePicker = 3;
		}else if (itheme == R.id.radio4) {
			rb4.setChecked(true);
			themePicker = 4;
		}else if (itheme == R.id.radio5) {
			rb5.setChecked(true);
			themePicker = 5;
		}
		
		// Each branch clears the whole "Pref" file, so no other keys can survive in it, then
		// stores the new id. apply() writes asynchronously, and onStop still reads the new value
		// at once because apply updates the in-memory preferences immediately.
		rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			int state=0;

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio1) {

					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}

				else if (checkedId == R.id.radio2) {
					
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				} else if (checkedId == R.id.radio3) {
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}
				else if (checkedId == R.id.radio4) {
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}
				else if (checkedId == R.id.radio5) {
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}

			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		itheme = sPref.getInt("Pref", 0);
		if (itheme == R.id.radio1) {
			rb1.setChecked(true);
			themePicker = 1;
		} else if (itheme == R.id.radio2) {
			rb2.setChecked(true);
			themePicker = 2;
		} else if (itheme == R.id.radio3) {
			rb3.setChecked(true);
			themePicker = 3;
		}else if (itheme == R.id.radio4) {
			rb4.setChecked(true);
			themePicker = 4;
		}else if (itheme == R.id.radio5) {
			rb5.setChecked(true);
			themePicker = 5;
		}
		
		
		
	}
	
	
}
