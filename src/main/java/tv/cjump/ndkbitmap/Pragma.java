/*
 * Declares an empty public class; with no constructor written, Java gives it a public no-argument
 * one.
 */
package tv.cjump.ndkbitmap;

public class Pragma {

}
