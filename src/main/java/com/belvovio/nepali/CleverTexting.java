/*
 * A keypad input method that inflates one of five keyboard views, chosen by the static
 * Theme.themePicker, and turns each key press into an edit on the current input connection. Plain
 * keys are upper-cased while shift is on and then swapped for the first matching pair in
 * Resources.characterMap. Unmapped characters are committed unchanged.
 */
package com.belvovio.nepali;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

public class CleverTexting extends InputMethodService implements KeyboardView.OnKeyboardActionListener{
	KeyboardView kv;

	@Override
	public View onCreateInputView() {
		int[] layouts = {R.layout.input1, R.layout.input2, R.layout.input3, R.layout.input4, R.layout.input5};
		// themePicker counts from 1, so it must be 1 to 5: 3 picks input3, while 0 or 6 throws
		// ArrayIndexOutOfBoundsException.
		kv = (KeyboardView) getLayoutInflater().inflate(layouts[Theme.themePicker - 1], null);
		kv.setKeyboard(new Keyboard(this, R.xml.qwerty));
		kv.setOnKeyboardActionListener(this);
		return kv;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			kv.setShifted(!kv.isShifted());
		}
		else if (primaryCode == Keyboard.KEYCODE_DELETE) {
			ic.deleteSurroundingText(1, 0);
		}
		else if (primaryCode == '\n') {
			sendKeyChar('\n');
		}
		else {
			char code = (char) primaryCode;
			// Shift is not cleared after a letter, so it stays on until it is pressed again.
			if (kv.isShifted()) {
				code = Character.toUpperCase(code);
			}
			for (char[] pair : Resources.characterMap) {
				if (pair[0] == code) {
					code = pair[1];
					break;
				}
			}
			ic.commitText(String.valueOf(code), 1);
		}
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
