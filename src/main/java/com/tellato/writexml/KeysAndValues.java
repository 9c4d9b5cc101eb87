/*
 * Holds one language's parallel key and text arrays, where index i of names pairs with index i of
 * values.
 */
package com.tellato.writexml;

import java.util.ArrayList;

public class KeysAndValues {
	private String mLanguage;
	private String[] mNames;
	private String[] mValues;

	public KeysAndValues() {
	}

	/**
	 * Array length follows names; values needs at least as many entries, or get throws
	 * IndexOutOfBoundsException.
	 */
	public KeysAndValues(String language, ArrayList<String> names,
			ArrayList<String> values) {
		mLanguage = language;
		mNames = new String[names.size()];
		mValues = new String[names.size()];
		for (int i = 0; i < names.size(); i++) {
			mNames[i] = names.get(i);
			mValues[i] = values.get(i);
		}
	}

	public String getLanguage() {
		return mLanguage;
	}

	public void setLanguage(String language) {
		this.mLanguage = language;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public String[] getNames() {
		return mNames;
	}

	public void setNames(String[] mNames) {
		this.mNames = mNames;
	}

	public String[] getValues() {
		return mValues;
	}

	public void setValues(String[] mValues) {
		this.mValues = mValues;
	}
}
