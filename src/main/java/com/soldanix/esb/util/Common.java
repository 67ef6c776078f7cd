/*
 * True for null or zero-length strings, while a string of spaces still counts as content.
 */
package com.soldanix.esb.util;

public class Common {
	//空或null
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
