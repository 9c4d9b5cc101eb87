/*
 * Exports Android-style string resources to a spreadsheet: getKeyAndValue scans res for values
 * folders and parses each strings.xml, then write lays them out as one sheet. Row order and the
 * key column come from the plain values folder. Each other values folder that has a strings.xml
 * gets its own column, and only keys also present in the plain folder are placed. Write and
 * workbook errors come back as message text rather than exceptions.
 */
package com.tellato.writexls;

import com.tellato.writexml.KeysAndValues;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class WriteXls {

	/**
	 * Copy of the default-language keys; findNamePosition searches it, so it must be set before
	 * any lookup.
	 */
	private String[] mNames;
	private KeysAndValues[] mKeysAndValues;
	private KeysAndValues mKeysAndValues_en;
	private boolean isNoFile;
	private final String DEFAULT_FILENAME = "newstrings.xls";

	public String write() {
		getKeyAndValue();
		if (!isNoFile) {
			try {
				WritableWorkbook wwb = Workbook.createWorkbook(new File(
						DEFAULT_FILENAME));
				WritableSheet ws = wwb.createSheet("Sheet1", 0);

				ws.addCell(new Label(0, 0, "name"));
				ws.addCell(new Label(1, 0, "en"));
				// Column 0 holds keys and column 1 the default text, one row per key from row 1
				// on, below the header row.
				mNames = mKeysAndValues_en.getNames().clone();
				for (int i = 0; i < mNames.length; i++) {
					ws.addCell(new Label(0, i + 1, mNames[i]));
					ws.addCell(new Label(1, i + 1, mKeysAndValues_en.getValues()[i]));
				}
				if (mKeysAndValues != null) {
					for (int j = 0; j < mKeysAndValues.length; j++) {
						KeysAndValues keysAndValues = mKeysAndValues[j];
						if (keysAndValues != null) {
							String language = keysAndValues.getLanguage();
							System.out.println(language);
							// Language j goes in column j+2; filled slots are packed, so the
							// columns stay contiguous.
							ws.addCell(new Label(j + 2, 0, language));
							for (int k = 0; k < keysAndValues.getNames().length; k++) {
								String name = keysAndValues.getNames()[k];
								// A key missing from the default list gives -1 and is dropped;
								// duplicate keys map to the first matching row.
								int position = findNamePosition(name);
								if (position != -1) {
									ws.addCell(new Label(j + 2, position + 1,
											keysAndValues.getValues()[k]));
								}
							}
						}
					}
				}
				wwb.write();
				wwb.close();
				return "xls文件已生成,文件为" + DEFAULT_FILENAME;
			} catch (IOException e) {
				return e.toString();
			} catch (RowsExceededException e) {
				return e.toString();
			} catch (WriteException e) {
				return e.toString();
			}
		} else {
			return "xls文件生成失败,未找到xml文件";
		}
	}

	private int findNamePosition(String name) {
		for (int i = 0; i < mNames.length; i++) {
			if (name.equals(mNames[i])) {
				return i;
			}
		}
		return -1;
	}

	private void getKeyAndValue() {
		File resFile = new File("res");
		File[] resDir = resFile.listFiles();
		int index = 0;
		if (resDir == null || resDir.length == 0) {
			isNoFile = true;
			return;
		}
		isNoFile = false;
		// One slot for each res entry. Filled slots are packed from 0, so any null slots are at
		// the end.
		mKeysAndValues = new KeysAndValues[resDir.length];
		for (int i = 0; i < resDir.length; i++) {
			String file_name = resDir[i].getName();
			// Matches names starting with values: exactly values is the default, otherwise
			// everything from the eighth character on is the language, e.g. values-zh-rCN gives
			// zh-rCN.
			if (file_name.indexOf("values") == 0) {
				if (file_name.length() == 6) {
					String language = "en";
					String xmlFile = "res/" + file_name
							+ "/strings.xml";
					mKeysAndValues_en = ReadXml.doReadXML(xmlFile, language);
				} else {
					String language = file_name.substring(7);
					String xmlFile = "res/" + file_name
							+ "/strings.xml";
					File file = new File(xmlFile);
					if (file.exists()) {
						mKeysAndValues[index] = ReadXml.doReadXML(xmlFile,
								language);
						index++;
					}
				}
			}
		}
		// Rows come only from the plain values folder, so without it write() reports failure.
		isNoFile = mKeysAndValues_en == null;
	}
}
