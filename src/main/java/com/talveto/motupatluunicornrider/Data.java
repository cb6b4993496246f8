package com.talveto.motupatluunicornrider;

/**
 * Store addresses: the maker's page of more apps, and this app's own page by its package id,
 * which the home page shares.
 */
public class Data {

	static String defaultUrl = "https://play.google.com/store/apps/developer?id=Talveto";

	/**
	 * Built from this class's package name, so renaming the package changes the shared page.
	 */
	static String RateUrl = "https://play.google.com/store/apps/details?id="
			+ Data.class.getPackage().getName();
}
