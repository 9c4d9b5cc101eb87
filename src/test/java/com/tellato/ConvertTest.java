/*
 * Runs WriteXls.write and WriteXml.Write against real files in the working directory. The writeXml
 * helper builds res/<folder>/strings.xml inputs, jxl builds strings.xls, and readXml or jxl reads
 * the outputs back. clean runs before every test, so no test sees files that another test left
 * behind.
 */
package com.tellato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tellato.writexls.WriteXls;
import com.tellato.writexml.WriteXml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Before;
import org.junit.Test;

/**
 * Both conversions, run in the scratch working directory that the build gives the tests.
 */
public class ConvertTest {

	@Before
	public void clean() {
		// Removes the whole res tree, not just the folder, through the recursive helper.
		delete(new File("res"));
		new File("strings.xls").delete();
		new File("newstrings.xls").delete();
	}

	@Test
	public void xmlToXls() throws Exception {
		writeXml("values", "<string name=\"app_name\">Tool</string>"
				+ "<string name=\"hello\">Hello</string>");
		writeXml("values-zh-rCN", "<string name=\"hello\">你好</string>"
				+ "<string name=\"only_zh\">仅</string><string name=\"app_name\">工具</string>");

		// The zh-rCN file puts its keys in a different order and adds only_zh, yet the expected
		// rows follow the plain values file: the key rows are app_name then hello, zh text is
		// matched by name, and only_zh is dropped.
		assertEquals("xls文件已生成,文件为newstrings.xls", new WriteXls().write());

		Sheet sheet = Workbook.getWorkbook(new File("newstrings.xls")).getSheet(0);
		// Three rows: one header plus the two keys from the plain values file.
		assertEquals(3, sheet.getRows());
		String[][] expected = { { "name", "en", "zh-rCN" }, { "app_name", "Tool", "工具" },
				{ "hello", "Hello", "你好" } };
		for (int row = 0; row < expected.length; row++) {
			for (int column = 0; column < 3; column++) {
				assertEquals(expected[row][column], sheet.getCell(column, row).getContents());
			}
		}
	}

	@Test
	public void xmlToXlsWithoutResOrValues() throws Exception {
		assertEquals("xls文件生成失败,未找到xml文件", new WriteXls().write());
		writeXml("values-zh-rCN", "<string name=\"hello\">你好</string>");
		writeXml("values-ja", "<string name=\"hello\">こんにちは</string>");
		// A res folder that holds only language folders still fails, so the plain values folder is
		// required.
		assertEquals("xls文件生成失败,未找到xml文件", new WriteXls().write());
		assertFalse(new File("newstrings.xls").exists());
	}

	@Test
	public void xlsToXml() throws Exception {
		WritableWorkbook book = Workbook.createWorkbook(new File("strings.xls"));
		WritableSheet sheet = book.createSheet("Sheet1", 0);
		// Empty strings are never written as cells. The fourth column has no header, and hello has
		// no zh-rCN text.
		String[][] cells = { { "name", "en", "zh-rCN", "" }, { "app_name", "Tool", "工具", "x" },
				{ "hello", "Hello", "", "y" } };
		for (int row = 0; row < cells.length; row++) {
			for (int column = 0; column < cells[row].length; column++) {
				if (!cells[row][column].equals("")) {
					sheet.addCell(new Label(column, row, cells[row][column]));
				}
			}
		}
		book.write();
		book.close();

		assertEquals("XML文件已生成，文件放置在res对应目录中", WriteXml.Write());

		// The en column goes to the plain values folder.
		assertEquals(Map.of("app_name", "Tool", "hello", "Hello"),
				readXml("res/values/strings.xml"));
		// hello is absent because its zh-rCN cell was left empty.
		assertEquals(Map.of("app_name", "工具"), readXml("res/values-zh-rCN/strings.xml"));
		// Only values and values-zh-rCN exist, so the headerless column produced no folder.
		assertEquals(2, new File("res").list().length);
	}

	@Test
	public void xlsToXmlWithoutXls() {
		// clean has removed strings.xls, so this is the missing-file case.
		assertEquals("XML文件生成失败，未找到xls文件或xls文件数据为空",
				WriteXml.Write());
	}

	private static void writeXml(String folder, String strings) throws Exception {
		new File("res/" + folder).mkdirs();
		try (Writer writer = new OutputStreamWriter(
				new FileOutputStream("res/" + folder + "/strings.xml"), "UTF-8")) {
			writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" + strings
					+ "</resources>\n");
		}
	}

	private static Map<String, String> readXml(String path) throws Exception {
		// Map.equals ignores order, so the callers compare only names and texts, not their order.
		Map<String, String> strings = new LinkedHashMap<String, String>();
		for (Element string : new SAXReader().read(new File(path)).getRootElement()
				.elements("string")) {
			strings.put(string.attributeValue("name"), string.getText());
		}
		return strings;
	}

	/**
	 * Deletes children first because File.delete does not remove a non-empty directory; listFiles
	 * returns null for a plain file or a missing path, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
