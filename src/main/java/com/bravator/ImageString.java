/*
 * Holds one string given at construction and returns it from getBase64.
 */
package com.bravator;

public class ImageString {
	
	String base64;

	
	
	public ImageString(String base64) {
		this.base64 = base64;
	}	
	
	public String getBase64() {
		return base64;
	}	
}
