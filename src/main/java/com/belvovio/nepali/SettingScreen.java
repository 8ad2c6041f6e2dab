/*
 * Shows the settings menu. Each row opens another screen, the keyboard setup screen or a web page.
 * Every time the screen resumes, it reads the system's default input method. If that is not this
 * app's CleverTexting service, it shows a dialog that can send the user to the Custom setup
 * activity. The keyboard row runs the same check and shows a toast instead when the keyboard is
 * already the default.
 */
package com.belvovio.nepali;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
public class SettingScreen extends Activity implements View.OnClickListener{


	
	/**
	 * Menu rows from R.layout.setting. They are bound in onCreate, and each one routes its clicks
	 * to onClick through this activity.
	 */
	LinearLayout llSignature,llHelp,llPrivacy,llRate,llLike,llAbout,llTemplate,llConj;
	LinearLayout llTheme;
	LinearLayout  llDict,llFeedBack,llKeyhandling;
	LinearLayout llVid;
	LinearLayout llKeyboard;
	/**
	 * Set only through setService; nothing else in this class reads it.
	 */
	public CleverTexting mService;
	Button bnt;
	boolean enFlag=false;
	AlertDialog alert11;
	 AlertDialog.Builder builder1;

	/**
	 * All fourteen rows share this activity as their listener, so onClick tells them apart by view
	 * id. Any new row needs both a findViewById call and a setOnClickListener call here, plus a
	 * case in onClick.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		llSignature=findViewById(R.id.Sig);
		llKeyhandling=findViewById(R.id.Handling);
		llDict=findViewById(R.id.Dict);
		llTemplate=findViewById(R.id.Template);
		llHelp=findViewById(R.id.Tuts);
		llVid=findViewById(R.id.Vid);
		llPrivacy=findViewById(R.id.PrivacyPolicy);
		llRate=findViewById(R.id.Rate);
		llLike=findViewById(R.id.Like);
		llAbout=findViewById(R.id.About);
		llConj=findViewById(R.id.Con);
		llTheme=findViewById(R.id.Theme);
		llFeedBack=findViewById(R.id.Feedback);
		llKeyboard=findViewById(R.id.lKeyBoard);


		


		llSignature.setOnClickListener(this);
		llKeyhandling.setOnClickListener(this);
		llDict.setOnClickListener(this);
		llTemplate.setOnClickListener(this);
		llHelp.setOnClickListener(this);
		llVid.setOnClickListener(this);
		llPrivacy.setOnClickListener(this);
		llRate.setOnClickListener(this);
		llLike.setOnClickListener(this);
		llAbout.setOnClickListener(this);
		llConj.setOnClickListener(this);
		llTheme.setOnClickListener(this);
		llFeedBack.setOnClickListener(this);
		llKeyboard.setOnClickListener(this);

	}

	/**
	 * The check runs in onResume rather than onCreate, so the prompt appears again each time the
	 * user returns, for example after leaving for system settings without picking the keyboard.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The value is a flattened component name, package then "/" then class. That is why it is
		// compared with the literal "com.belvovio.nepali/.CleverTexting".
		String id = Settings.Secure.getString(getContentResolver(),Settings.Secure.DEFAULT_INPUT_METHOD);
		System.out.println("ime"+id);
		if (id.equals("com.belvovio.nepali/.CleverTexting")){
			
			System.out.println("ime"+id);
		}
		else{
			

			// The two-argument Builder constructor with a theme exists only from API 11. Older
			// devices get the default dialog style.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				builder1 = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
			}
			else
			{ 
				builder1=new AlertDialog.Builder(this);

			}
			builder1.setMessage("Nepali Panini Keypad is not selected.\nपाणिनि कीपैड सेलेक्ट नहीं है।\nPlease select Panini Keypad.\nकृपया पाणिनि कीपैड चुने।");		
		
			// Cancelable, so Back or a tap outside dismisses the dialog just as "No" does. The
			// prompt then returns on the next resume.
			builder1.setCancelable(true);
			// "Yes" opens Custom, the same screen the keyboard row opens when this app is not the
			// default input method.
			builder1.setPositiveButton("Yes(हाँ)", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {	
					Intent intent = new Intent(SettingScreen.this,Custom.class);

					startActivity(intent);
				}
			});

			builder1.setNegativeButton("No(नहीं)", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});
			// The built dialog is kept in alert11. Each resume where the check fails creates and
			// shows a new one.
			alert11 = builder1.create();
			alert11.show();
		}

	}

	/**
	 * Dispatches on the clicked row's id. Most rows start an implicit intent using an app-specific
	 * action string, so the target activity must declare a matching intent filter or startActivity
	 * fails. Custom and InputFormActivity are started by class, and three rows open web pages
	 * through ACTION_VIEW.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.lKeyBoard:
		{
			// The same default-input-method test as onResume. Here a match gives a centered long
			// toast, and a mismatch goes straight to Custom without a dialog.
			String id = Settings.Secure.getString(getContentResolver(),Settings.Secure.DEFAULT_INPUT_METHOD);
			if (id.equals("com.belvovio.nepali/.CleverTexting")){
				Toast toast = Toast.makeText(getApplicationContext(), "Keyboard already Enabled.\nExplore How to Type Section!\nor Start Typing SMS, WhatsApp, Facebook, Twitter etc.", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);			
				toast.show();

			}
			else{
				Intent intent = new Intent(this,Custom.class);

				startActivity(intent);
			}

		}
		break;
		case R.id.Con:
		{
			Intent cintent = new Intent("com.belvovio.nepali.CONJUNCTS");

			startActivity(cintent);
		}
		break;
		case R.id.Tuts:
		{
			Intent uintent = new Intent("com.belvovio.nepali.HELP");
			startActivity(uintent);
		}
		break;
		case R.id.Vid:
		{
			// The link is handed to whatever app handles ACTION_VIEW, usually a browser or video
			// app.
			Intent youintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=75vdIfvBgC8"));
			startActivity(youintent);
		}
		break;
		case R.id.Dict:
		{
			Intent dintent = new Intent("com.belvovio.nepali.DICTIONARY");
			startActivity(dintent);

		}
		break;
		case R.id.Handling:
		{
			Intent hintent = new Intent("com.belvovio.nepali.KEYHANDLING");
			startActivity(hintent);

		}
		break;
		case R.id.Theme:
		{
			Intent thintent = new Intent("com.belvovio.nepali.THEME");
			startActivity(thintent);

		}
		break;

		case R.id.Template:
		{
			Intent tintent=new Intent("com.belvovio.nepali.TEMPLATE");
			startActivity(tintent);
		}
		break;
		case R.id.Sig:
		{
			Intent sintent=new Intent("com.belvovio.nepali.CUSTOMSIGNATUREACTIVITY");
			startActivity(sintent);
		}
		break;

		case R.id.About:
		{
			Intent aintent=new Intent("com.belvovio.nepali.ABOUTUSCONTENTACTIVITY");
			startActivity(aintent);
		}
		break;


		case R.id.Rate:
		{
			Intent rintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belvovio.nepali"));
			startActivity(rintent);
		}
		break;
		case R.id.Like:
		{
			Intent lintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/keypad-page"));
			startActivity(lintent);

		}
		break;
		case R.id.Feedback:
		{
			// Feedback is the one row besides the keyboard row that starts its target by explicit
			// class.
			Intent fintent= new Intent(this,InputFormActivity.class);
			startActivity(fintent);

		}
		break;
		case R.id.PrivacyPolicy:
		{
			Intent pintent = new Intent("com.belvovio.nepali.PRIVACYPOLICY");
			startActivity(pintent);
		}
		break;
		}

	}
	/**
	 * Lets an outside caller attach the input method service instance; the activity itself never
	 * assigns mService.
	 */
	public void setService(CleverTexting listener) {
		mService = listener;
	}
	
	
}
