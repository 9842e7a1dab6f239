/*
 * Application subclass that holds four static SectionBean lists, reachable from anywhere in the
 * app through static getters and setters. Each list is null until its setter runs.
 */
package com.bravator;

import android.app.Application;

import durg.data.SectionBean;

import java.util.ArrayList;

public class DurgApplication extends Application{
	/**
	 * Static, so the value is shared by the whole process rather than tied to an Application
	 * instance.
	 */
	public static ArrayList<SectionBean> beanlist1;
	public static ArrayList<SectionBean> beanlist2;
	public static ArrayList<SectionBean> beanlist3;
	public static ArrayList<SectionBean> beanlist4;
	
	
	

	
	String s_id,ss_id,ss_name;
	
	/**
	 * Returns the stored reference itself, so changes a caller makes to the list are seen by every
	 * other reader.
	 */
	public static ArrayList<SectionBean> getBeanlist1() {
		return beanlist1;
	}
	/**
	 * Stores the reference passed in; a later setter call replaces it for all readers.
	 */
	public static void setBeanlist1(ArrayList<SectionBean> beanlist1) {
		DurgApplication.beanlist1 = beanlist1;
		
	}
	
	public static ArrayList<SectionBean> getBeanlist2() {
		return beanlist2;
	}
	public static void setBeanlist2(ArrayList<SectionBean> beanlist2) {
		DurgApplication.beanlist2 = beanlist2;
		
	}
	public static ArrayList<SectionBean> getBeanlist3() {
		return beanlist3;
	}
	public static void setBeanlist3(ArrayList<SectionBean> beanlist3) {
		DurgApplication.beanlist3 = beanlist3;
		
	}
	public static ArrayList<SectionBean> getBeanlist4() {
		return beanlist4;
	}
	public static void setBeanlist4(ArrayList<SectionBean> beanlist4) {
		DurgApplication.beanlist4 = beanlist4;
		
	}
	

}
