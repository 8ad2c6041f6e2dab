/*
 * Robolectric tests of SettingScreen. They set which input method the device counts as default,
 * then check the prompt shown when it is not this keypad and the keyboard row's toast or redirect.
 * They also check that each row opens its screen or link and that Template's rows open their
 * templates.
 */
package com.belvovio.nepali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

	/**
	 * The default input method is written before the activity is built, so the check that runs
	 * during setup sees it.
	 */
	private static ActivityController<SettingScreen> start(String defaultInputMethod) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, defaultInputMethod);
		return Robolectric.buildActivity(SettingScreen.class).setup();
	}

	/** Clicks the view and checks that the intent sent opens the named screen, which then shows its title. */
	private static void opens(Activity from, int viewId, Class<?> screen) {
		from.findViewById(viewId).performClick();
		Intent sent = shadowOf(from).getNextStartedActivity();
		// Resolving the sent intent through the package manager checks that the manifest maps it
		// to the expected class. The label check then compares the manifest label with the title
		// of the screen started from that same intent.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0).activityInfo;
		assertEquals(screen.getName(), info.name);
		Activity opened = Robolectric.buildActivity(screen.asSubclass(Activity.class), sent).setup().get();
		assertEquals(info.loadLabel(opened.getPackageManager()), opened.getTitle());
	}

	@Test
	public void promptWhenKeypadIsNotSelected() {
		ActivityController<SettingScreen> controller = start("com.android.inputmethod.latin/.LatinIME");
		SettingScreen screen = controller.get();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Dismissing with the negative button must start nothing.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// A pause and resume brings a declined prompt back.
		controller.pause().resume();
		prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button starts Custom, as the keyboard row below also does.
		assertEquals(Custom.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.findViewById(R.id.lKeyBoard).performClick();
		assertEquals(Custom.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noPromptAndKeyboardRowToastWhenKeypadIsSelected() {
		SettingScreen screen = start("com.belvovio.nepali/.CleverTexting").get();
		assertNull(ShadowAlertDialog.getLatestDialog());
		screen.findViewById(R.id.lKeyBoard).performClick();
		// With the keypad as the default, the keyboard row shows a toast and starts nothing.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Keyboard already Enabled."));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void rowsOpenTheirScreensAndLinks() {
		SettingScreen screen = start("com.belvovio.nepali/.CleverTexting").get();
		opens(screen, R.id.Sig, CustomSignatureActivity.class);
		opens(screen, R.id.Handling, KeyHandling.class);
		opens(screen, R.id.Dict, Dictionary.class);
		opens(screen, R.id.Template, Template.class);
		opens(screen, R.id.Tuts, Help.class);
		opens(screen, R.id.PrivacyPolicy, PrivacyPolicy.class);
		opens(screen, R.id.About, AboutUsContentActivity.class);
		opens(screen, R.id.Con, Conjuncts.class);
		opens(screen, R.id.Theme, Theme.class);
		opens(screen, R.id.Feedback, InputFormActivity.class);

		// rows and links are paired by index, so both arrays must keep the same length and order.
		// Each row must send an ACTION_VIEW intent with its link as the data.
		int[] rows = {R.id.Vid, R.id.Rate, R.id.Like};
		String[] links = {"https://www.youtube.com/watch?v=75vdIfvBgC8",
				"https://play.google.com/store/apps/details?id=com.belvovio.nepali", "https://social.example/keypad-page"};
		for (int i = 0; i < rows.length; i++) {
			screen.findViewById(rows[i]).performClick();
			Intent sent = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals(links[i], sent.getDataString());
		}
	}

	@Test
	public void templateRowsOpenTheirTemplates() {
		// Template is started on its own, without going through SettingScreen.
		Template template = Robolectric.buildActivity(Template.class).setup().get();
		opens(template, R.id.tempHindi, HindiTemplate.class);
		opens(template, R.id.tempEnglish, EnglishTemplate.class);
	}
}
