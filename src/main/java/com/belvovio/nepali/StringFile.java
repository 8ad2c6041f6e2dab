/*
 * Shared static text and characters: prompt strings, a mutable empty default signature, and the
 * double and single danda punctuation marks.
 */
package com.belvovio.nepali;

public class StringFile {	
	static String yesno = "Click Yes / No";
	static String selectone = "Select at least one word";
	static String mSignature = "";
	static char first_Dot='॥';	
	static char second_Dot='।';
	static char space_Delete=' ';
	
}
