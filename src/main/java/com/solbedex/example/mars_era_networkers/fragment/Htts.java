/*
 * Holds process-wide mutable string values in static fields; str starts null, the others have
 * non-null defaults.
 */
package com.solbedex.example.mars_era_networkers.fragment;

public class Htts {

	public static String token="";
	public static String userid="";
	public static String soft="0"; 
	public static String difficulty="0";
	public static String order="new";
	public static String page="1";
	public static String str;
}
