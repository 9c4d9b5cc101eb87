/*
 * Reads the first sheet of a spreadsheet into one KeysAndValues per language column, pairing each
 * cell with the key in column 0 of its row.
 */
package com.tellato.writexml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ReadXls {
	public static ArrayList<KeysAndValues> getList(String xlsFile) {
		ArrayList<KeysAndValues> list = new ArrayList<KeysAndValues>();
		try {
			Workbook mWorkbook = Workbook.getWorkbook(new File(xlsFile));
			Sheet mSheet = mWorkbook.getSheet(0);
			int mRows = mSheet.getRows();
			int mColumns = mSheet.getColumns();
			// Row 0 is the header naming each language; e.g. 3 rows and 3 columns give two entries
			// of two keys each.
			for (int m = 1; m < mColumns; m++) {
				KeysAndValues mKeyValue = new KeysAndValues();
				String mLanguage = mSheet.getCell(m, 0)
						.getContents();
				mKeyValue.setLanguage(mLanguage);
				String[] mNames = new String[mRows - 1];
				String[] mValues = new String[mRows - 1];
				for (int n = 1; n < mRows; n++) {
					String mValue = mSheet.getCell(m, n).getContents();
					mValues[n - 1] = mValue;
					String mName = mSheet.getCell(0, n).getContents();
					mNames[n - 1] = mName;
				}
				mKeyValue.setNames(mNames);
				mKeyValue.setValues(mValues);
				list.add(mKeyValue);
			}
			mWorkbook.close();
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
}
