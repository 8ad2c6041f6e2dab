/*
 * Robolectric tests of the keypad. They type through CleverTexting by touching its KeyboardView,
 * check that a theme picked on the Theme screen is kept and sets the keypad's background, and
 * check that Custom's settings button opens the input method settings.
 */
package com.belvovio.nepali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

	@Test
	public void keysTypeMappedDevanagariIntoTheField() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText field = new EditText(activity);
		EditorInfo info = new EditorInfo();
		CleverTexting ime = Robolectric.setupService(CleverTexting.class);
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
		KeyboardView kv = (KeyboardView) ime.onCreateInputView();
		LinearLayout screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(field);
		screen.addView(kv);
		activity.setContentView(screen);
		// Runs the work queued on the main looper during setup before any touch is sent.
		shadowOf(Looper.getMainLooper()).idle();

		tap(kv, 'f');
		tap(kv, ' ');
		tap(kv, Keyboard.KEYCODE_SHIFT);
		tap(kv, 'f');
		// Under the mapping, f gives क; with shift on it becomes F, which gives छ, and the space
		// passes through unmapped.
		assertEquals("क छ", field.getText().toString());
		tap(kv, Keyboard.KEYCODE_DELETE);
		assertEquals("क ", field.getText().toString());
	}

	@Test
	public void pickedThemeIsKeptAndShownByTheKeypad() {
		ActivityController<Theme> first = Robolectric.buildActivity(Theme.class).setup();
		first.get().rb3.performClick();
		first.pause().stop().destroy();
		// The pick outlives the destroyed activity because themePicker is read as a static field
		// of Theme.
		assertEquals(3, Theme.themePicker);

		RadioButton picked = Robolectric.buildActivity(Theme.class).setup().get().rb3;
		assertTrue(picked.isChecked());

		CleverTexting ime = Robolectric.setupService(CleverTexting.class);
		TypedArray style = ime.obtainStyledAttributes(R.style.keyboard_3_style, new int[] {android.R.attr.background});
		// Theme 3 must select a layout whose background colour matches the one in
		// keyboard_3_style.
		assertEquals(style.getColor(0, 0), ((ColorDrawable) ime.onCreateInputView().getBackground()).getColor());
		style.recycle();
	}

	@Test
	public void customOpensInputMethodSettings() {
		Custom custom = Robolectric.buildActivity(Custom.class).setup().get();
		custom.findViewById(R.id.sIme).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(custom).getNextStartedActivity().getAction());
	}

	/**
	 * Presses the first key whose primary code matches: a down, then an up 10 ms later, at the
	 * key's centre (x 0 with width 40 gives x 20). If no key has that code, nothing is sent and
	 * only the later assertions notice.
	 */
	private static void tap(KeyboardView kv, int code) {
		for (Keyboard.Key key : kv.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				long time = SystemClock.uptimeMillis();
				float x = key.x + key.width / 2f;
				float y = key.y + key.height / 2f;
				kv.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
				kv.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
	}
}
