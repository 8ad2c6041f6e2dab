/*
 * Runs a device registration check kept in small private files. status.txt, date.txt, counter.txt
 * and registerNepali.txt each hold a short text value. The caller supplies a challenge number;
 * getReplyFromURL sends it to a server with the device id and extracts a reply code. verify then
 * checks the challenge checksum and a formula that combines the reply, the challenge and the
 * device id. Only when both match does verify write "1" to registerNepali.txt, which is what
 * isSucessfullyRegistered reads.
 */
package com.belvovio.nepali;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

public class Validation {


	/**
	 * File mode 0 is private, and it replaces any earlier content. IOException is swallowed, so
	 * callers cannot tell whether the write happened.
	 */
	static void writestatus(Context con) throws IOException
	{
	try{
				OutputStreamWriter out = new OutputStreamWriter(con.openFileOutput("status.txt", 0));
				out.write("1");
				
				out.close();
			}
				
			 catch (IOException e)
			 {
			}
		
	}
	
	/**
	 * Returns false only when status.txt holds "1". Other content writes today's date and returns
	 * true. A missing or unreadable file also returns true, but without writing the date, because
	 * the exception skips that branch.
	 */
	static boolean isStatusExist(Context con){
		boolean flag =true;
		try {
			InputStream instream= con.openFileInput("status.txt");
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			StringBuffer sb =new StringBuffer();
			while (( line = buffreader.readLine()) != null) {

				sb.append(line);
			}
			
			if((sb.toString().trim()).equals("1"))
			{
				
				flag=false;
				instream.close();
			}
			else
			{
				
				instream.close();
				writeDate(con,1);
			
			}
			
			
			}
		catch (Exception e) {

		}
		return flag;
	}
	
	
	/**
	 * True only when registerNepali.txt holds "1" after trimming. A missing file or any read error
	 * gives false.
	 */
	static boolean isSucessfullyRegistered(Context con){
		boolean flag =false;
		try {
			InputStream instream= con.openFileInput("registerNepali.txt");
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			StringBuffer sb =new StringBuffer();
			while (( line = buffreader.readLine()) != null) {

				sb.append(line);
			}
			
			if((sb.toString().trim()).equals("1"))
			{
				
				flag=true;	
				instream.close();
			}
			else{
				instream.close();
			}
		
			
			
			}
		catch (Exception e) {

		}
		return flag;
	}
	
	
	/**
	 * Writes "day month year" with a zero-based month, or the fixed zero string when flag is 0.
	 * For example, day 5 of the third month becomes "5 2 " followed by the year. Every failure is
	 * swallowed.
	 */
	static void writeDate(Context con,int flag) throws IOException
	{
		
		try{
		Calendar c = Calendar.getInstance(); 
			int Year = c.get(Calendar.YEAR);
		    // Current Month
		    int Month = c.get(Calendar.MONTH);
		    // Current Day of Month
		   
		    int day = c.get(Calendar.DAY_OF_MONTH);
		    String dateformat=day+" "+Month+" "+Year;
		    
		    if(flag==0){
		    	dateformat="00 00 0000";
		    }
		    
			OutputStreamWriter out = new OutputStreamWriter(con.openFileOutput("date.txt", 0));
			out.write(dateformat);
			
			out.close();
			}
			
		 catch (Exception e)
		 {
		 }	
		
	}
	
/**
 * Returns false when date.txt already holds today's string in writeDate's format, so at most one
 * true per day while the file is readable. A mismatch rewrites the file with today and returns
 * true. A missing file throws before any write and also returns true.
 */
static boolean isTodaysDate(Context con){
	boolean falg =true;
		try {
			InputStream instream= con.openFileInput("date.txt");
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			
			Calendar c = Calendar.getInstance(); 
			int Year = c.get(Calendar.YEAR);
		    int Month = c.get(Calendar.MONTH);
		    int day = c.get(Calendar.DAY_OF_MONTH);
		    String dateformat=day+" "+Month+" "+Year;
		    String line;
			StringBuffer sb =new StringBuffer();
			while (( line = buffreader.readLine()) != null) {

				sb.append(line);
			}
			
			if((sb.toString().trim()).equals(dateformat))
			{
				
				falg=false;
				instream.close();
			}
			else
			{
				instream.close();
				writeDate(con,1);
				
			
			}
			
		
			
			
			}
		catch (Exception e) {
			e.printStackTrace();
		}
		return falg;
	}


	static void writeCounter(Context con,String counter_num) throws IOException
	{
		
		try{
			OutputStreamWriter out = new OutputStreamWriter(con.openFileOutput("counter.txt", 0));
			out.write(counter_num);
			
			out.close();
			}
				
			 catch (IOException e)
			 {
			}
	}
	
	/**
	 * Parses only the first line. A missing file, empty file or non-numeric text leaves the result
	 * at 0.
	 */
	int readCounter(Context con){
		int valid=0;
		try {
			InputStream instream= con.openFileInput("counter.txt");
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line= buffreader.readLine();
			valid=Integer.parseInt(line);
						
			}
		catch (Exception e) {

		}
		return valid;
	}
	
	/**
	 * The sender, IMEI and URL-encoded challenge go in the query string. The body is read byte by
	 * byte into a string and reduced by parseResponse. Any exception, including a network failure,
	 * returns "0".
	 */
	String getReplyFromURL(String challengeno,Context con){
		String imei=getIMEI(con);
		String sender=getPhoneNo(con);
		
		try {
			  String	url="http://www.keypad-vendor.example/phoneIMEI.php?Sender="+sender+"&IMEI="+imei+"&challengeno="+URLEncoder.encode(challengeno, "ISO-8859-1");
			URL hp = new URL(url);
			HttpURLConnection hpCon = (HttpURLConnection) hp.openConnection();
			InputStream input = new BufferedInputStream(hpCon.getInputStream());
			int c;
			String response="";
			while ((c = input.read()) != -1) {
				response += (char) c;
			} 
		        input.close();		        
		      String result=parseResponse(response);
		      return result;
		       
		} catch (Exception e) {
			  e.printStackTrace();
			  try {
		        return "0";
		    } catch (Exception e1) {
		       
		    }
		}
		return "0";
	}
	
	/**
	 * If the second-to-last character is 'r', the text between <error> and </error> is taken as
	 * the error code. Code 5 or 6 maps to a message; any other code gives "". Otherwise, a
	 * response longer than 107 characters yields the ten characters at indices 72 to 81. Anything
	 * shorter, or any exception, gives "".
	 */
	static String parseResponse(String response){
		String result="";
		try{
			if(response.charAt(response.length()-2)=='r'){
				String errorCode=response.substring(response.indexOf("<error>")+7,response.indexOf("</error>"));
				result="";
				if(errorCode.equals("5")){
					result="Challenge Number already Used";
				}
				if(errorCode.equals("6")){
					result="Wrong Challenge Number";
				}
					
				}
		else
		{
			if(response.length()>107){
				result=response.substring(72, 82);
			}
		}
		}
		catch(Exception e){
			
		}
		
		return result;	
	}
	
	 /**
	  * True when at least one character differs from the first. An empty reply, or one made of a
	  * single repeated character, gives false.
	  */
	 boolean checkReplyNo(String Reply){
		 boolean result=false;
	boolean same=false;
		for(int i=0;i<Reply.length();i++){
			
			if(Reply.charAt(0)!=Reply.charAt(i)){
				same=true;
				break;
			}
		}
		if(same)
		result=true;
		
		
		
		return result;
	}
	
	 /**
	  * Rejects any challenge made of a single repeated character. It then sums the digits of the
	  * first 12 characters and requires (101*sum)%97 to equal characters 12 and 13. For example,
	  * "123456789012" has digit sum 48, and 4848 % 97 = 95, so "12345678901295" passes. A
	  * challenge shorter than 14 characters or non-numeric throws.
	  */
	 boolean checkChallengeNo(String challenge){
		 boolean same=false;
			for(int i=0;i<challenge.length();i++){
				
				if(challenge.charAt(0)!=challenge.charAt(i)){
					same=true;
					break;
				}
			}
		 
		 if(same){
			 long n=Long.parseLong(challenge.substring(0, 12));
			 long sum = 0;
			 while (n > 0) {
				 long p=n%10;
				 sum = sum + p;
				 n=n/10;
				 }
			 long l=(101*sum)%97;
			 long m=Long.parseLong(challenge.substring(12, 14));
			 if(m==l){
				 return true;
			 }
			 else
			 return false;
		 }
		 else
		return false;
	}
	String getIMEI(Context con){
		
		TelephonyManager telephonyManager = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		telephonyManager.getLine1Number();
		return imei;
				
	}
	
	String getPhoneNo(Context con){
	
				
		return "5550100000";
				
		}
	
	
	/**
	 * Returns 3 when the challenge checksum fails, 2 when it passes but the reply formula does not
	 * match, and 1 on a full match after storing "1" in registerNepali.txt.
	 */
	int  verify(String challenge_no,String reply,Context con) {

		String Z;
		String A;
		String B;
		String C;
		String b;
		String c;
		String a;
		String n1;

		String IMEI;
		String X;
		String Y;
		String M1;
		String M2;

		int D;
		int N;



		int AA;
		int XX;
		int BB;
		int YY;
		int ZZ;
		int CC;	
		int M1M1;
		int M2M2;

		String Last_2_Char_Challenge_no = challenge_no.substring(12,challenge_no.length());

		Double d = Double.parseDouble(challenge_no.substring(0,challenge_no.length()-2));
		int sum_Of_Digits=0;

		while(d!=0){
			sum_Of_Digits+=d%10;
			d/=10;
		}

		if(((sum_Of_Digits*101)%97) == Integer.parseInt(Last_2_Char_Challenge_no)){

			// Reply layout: X is characters 0-1, Y is character 2, D is X followed by Y read as
			// one number, C is characters 3-4, and M2 is everything from index 7. Characters 5-6
			// are not used.
			X = reply.substring(0,2);

			Y = reply.substring(2,3);

			D  = Integer.parseInt(X+Y);

			C =  reply.substring(3,5);

			M2 = reply.substring(7,reply.length());

			// Challenge layout: Z is character 1, B is character 7, A is characters 8-9 and M1 is
			// characters 10-11.
			Z = challenge_no.substring(1,2);

			B = challenge_no.substring(7,8);

			A = challenge_no.substring(8,10);

			M1 = challenge_no.substring(10,12);

			IMEI = getIMEI(con);

			// For a 15-digit IMEI, c, b and a are the single digits at indices 12, 13 and 14. n1
			// is the last five digits. abc joins those three digits in reverse order.
			c =IMEI.substring(12,IMEI.length()-2);

			b =IMEI.substring(13,IMEI.length()-1);

			a =IMEI.substring(14,IMEI.length());

			n1 =IMEI.substring(10,IMEI.length());

			int abc = Integer.parseInt(a+b+c);
			int n1n1 = Integer.parseInt(n1);

			N = n1n1+abc;

			AA = Integer.parseInt(A);
			XX = Integer.parseInt(X);

			BB = Integer.parseInt(B);
			YY = Integer.parseInt(Y);

			ZZ = Integer.parseInt(Z); 
			CC = Integer.parseInt(C);

			M1M1 = Integer.parseInt(M1);
			M2M2 = Integer.parseInt(M2);

			// The largest terms are 99*99³ and 9*9⁷, about 96 million and 43 million. Their sum
			// with Z⁴ stays within int range.
			int aaa = AA * (XX*XX*XX); 


			int bbb = BB * (YY*YY*YY*YY*YY*YY*YY);


			int zzz = ZZ*ZZ*ZZ*ZZ;


			int add = aaa+bbb+zzz;


			// Throws ArithmeticException if C is "00". Likewise, N % D below throws if D is 0.
			int mod = add % CC;

			if((mod==M1M1) && (N % D == M2M2)){
				

				try{

					OutputStreamWriter out = new OutputStreamWriter(con.openFileOutput("registerNepali.txt", 0));
					out.write("1");
					
					out.close();
					}
						
					 catch (IOException e)
					 {
					}
				return 1;
			}
			else{
				
				return 2;
			}

		}
		else{
			
			return 3;
		}

	}
	
}
