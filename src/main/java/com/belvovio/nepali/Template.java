/*
 * Offers a choice of two template sets. Each row starts its own activity through an implicit
 * intent action, HINDITEMPLATE or ENGLISHTEMPLATE. The receiving activities must declare matching
 * intent filters, or startActivity fails when a row is clicked.
 */
package com.belvovio.nepali;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Template extends Activity{
	LinearLayout tempHindi,tempEnglish;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template);

		tempHindi = findViewById(R.id.tempHindi);
		tempEnglish = findViewById(R.id.tempEnglish);
		tempHindi.setOnClickListener(
				new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						Intent tintent = new Intent("com.belvovio.nepali.HINDITEMPLATE");
						startActivity(tintent);
					}		
				}
				);
		tempEnglish.setOnClickListener(
				new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						Intent tintent = new Intent("com.belvovio.nepali.ENGLISHTEMPLATE");
						startActivity(tintent);

					}		
				}
				);
	}
}
