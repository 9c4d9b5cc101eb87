/*
 * Starts the program by building and showing the conversion chooser window.
 */
package com.tellato.ui;

public class MainClass {

	public static void main(String[] args) {
		TypeChoose mTypeChoose = new TypeChoose();
		mTypeChoose.init();
	}
}
