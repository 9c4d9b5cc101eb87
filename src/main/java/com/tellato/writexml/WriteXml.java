/*
 * Rebuilds string resources from strings.xls: ReadXls yields one entry per language column, and
 * each becomes res/values[-lang]/strings.xml with a resources root holding one string element per
 * non-empty cell. An empty list ends with a failure message; otherwise a status text is returned.
 */
package com.tellato.writexml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class WriteXml {
	private static final String DEFAULT_FILENAME = "strings.xls";

	public static String Write() {
		String mFilename = null;
		XMLWriter output = null;
		ArrayList<KeysAndValues> mList = ReadXls.getList(DEFAULT_FILENAME);
		File resFileDir = new File("res");
		resFileDir.mkdirs();
		// res is created before this check, so it exists even when the spreadsheet is missing.
		if (mList.isEmpty()) {
			return "XML文件生成失败，未找到xls文件或xls文件数据为空";
		}
		for (int i = 0; i < mList.size(); i++) {
			KeysAndValues mKV = mList.get(i);
			String mFileDir = mKV.getLanguage();
			// A blank header skips that column; en maps to the plain values folder, mirroring the
			// export.
			if (!mFileDir.equals("")) {
				if (mFileDir.equals("en")) {
					mFilename = "values";
				} else {
					mFilename = "values-" + mFileDir;
				}
				try {
					File mValuesFile = new File("res/" + mFilename);
					mValuesFile.mkdirs();
					OutputFormat format = OutputFormat.createPrettyPrint();
					output = new XMLWriter(
							new OutputStreamWriter(new FileOutputStream("res/" + mFilename
									+ "/strings.xml"), "UTF-8"),
							format);
					Document document = DocumentHelper.createDocument();
					Element tag_resources = document.addElement("resources");
					String[] mNames = mKV.getNames();
					String[] mValues = mKV.getValues();
					for (int j = 0; j < mNames.length; j++) {
						String mName = mNames[j];
						String mValue = mValues[j];
						// Empty cells are left out, so the key is absent from that language's
						// file.
						if (!mValue.equals("")) {
							String str = new String(mValue.getBytes("UTF-8"),
									"UTF-8");
							Element tag_string = tag_resources
									.addElement("string");
							tag_string.addAttribute("name", mName).addText(str);
							tag_resources.addText("\n\n");
						}
					}
					output.write(document);
					output.close();
				} catch (IOException e) {
					// The first write error stops all remaining languages; files already written
					// stay in place.
					return e.toString();
				} finally {
					try {
						if (output != null) {
							output.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}
		return "XML文件已生成，文件放置在res对应目录中";
	}
}
