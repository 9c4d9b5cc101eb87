/*
 * Parses an Android-style resources file with dom4j and gathers each string entry's name attribute
 * and text into two parallel lists, which are then wrapped with the given language tag in a
 * KeysAndValues.
 */
package com.tellato.writexls;

import com.tellato.writexml.KeysAndValues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ReadXml {
	/**
	 * Reads one strings.xml and returns its string names and values in file order. Read errors
	 * are printed, and what was read so far is returned.
	 */
	public static KeysAndValues doReadXML(String xmlFile, String language) {
		ArrayList<String> mNames = new ArrayList<String>();
		ArrayList<String> mValues = new ArrayList<String>();
		try {
			Document mDocument = new SAXReader().read(new File(xmlFile));
			// Only direct children of the root named string are taken, so other elements are
			// skipped.
			List<Element> mStrings = mDocument.getRootElement().elements("string");
			for (Element mString : mStrings) {
				mNames.add(mString.attributeValue("name"));
				mValues.add(mString.getText());
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		// Also reached after a parse failure; the whole document is read before the loop runs, so
		// the lists are then empty.
		return new KeysAndValues(language, mNames, mValues);
	}
}
