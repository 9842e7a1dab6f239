/*
 * Application subclass that keeps three path strings in memory for the life of the process; each
 * starts as null until its setter is called.
 */
package com.bravator;

import android.app.Application;

public class HoldPath extends Application {
	
	    private String dataPathOne;
	    private String dataPathTwo;
	    private String dataPathThree;
	    
	   
	    
	public String getDataPathOne() {
		return dataPathOne;
	}
	public void setDataPathOne(String dataPathOne) {
		this.dataPathOne = dataPathOne;
	}
	public String getDataPathTwo() {
		return dataPathTwo;
	}
	public void setDataPathTwo(String dataPathTwo) {
		this.dataPathTwo = dataPathTwo;
	}
	public String getDataPathThree() {
		return dataPathThree;
	}
	public void setDataPathThree(String dataPathThree) {
		this.dataPathThree = dataPathThree;
	}

	
	
	

}
