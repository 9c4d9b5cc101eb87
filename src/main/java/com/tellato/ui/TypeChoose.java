/*
 * Builds an AWT window with a read-only instruction area, a read-only status area and two buttons.
 * Each button runs one conversion synchronously on the event thread and puts the returned message
 * into the status area. Closing the window ends the process.
 */
package com.tellato.ui;

import com.tellato.writexls.WriteXls;
import com.tellato.writexml.WriteXml;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TypeChoose {

	/**
	 * Held as a field so both button listeners can write their result message into it.
	 */
	private TextArea mPathText;

	public void init() {
		Frame mDesktopFrame = new Frame("XlsToXml util by devuser");
		mDesktopFrame.setSize(400, 300);
		TextArea mFileDirText = new TextArea("文件目录结构：\n" +
				"xml to xls:\n根目录下使用res文件夹放置放对应的values，\n" +
				"如values-zh-rCN\\strings.xml;\n" +
				"xls to xml:\n根目录下放置strings.xls文件;", 6, 10,
				TextArea.SCROLLBARS_NONE);
		mFileDirText.setEditable(false);
		mPathText = new TextArea("", 5, 10, TextArea.SCROLLBARS_NONE);
		mPathText.setEditable(false);
		Panel mButtonsPanel = new Panel();
		Button mXlsBtn = new Button("xml to xls");
		Button mXmlBtn = new Button("xls to xml");

		// Runs the res-folder-to-spreadsheet export, with a fresh WriteXls per click so no state
		// carries between runs.
		mXlsBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				WriteXls writeXls = new WriteXls();
				String s = writeXls.write();
				mPathText.setText(s);
			}
		});
		mXmlBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Static call, because the spreadsheet-to-res import keeps no instance state.
				String s = WriteXml.Write();
				mPathText.setText(s);
			}
		});

		mButtonsPanel.add(mXlsBtn, "East");
		mButtonsPanel.add(mXmlBtn, "West");

		mDesktopFrame.add(mFileDirText, "North");
		mDesktopFrame.add(mPathText, "Center");
		mDesktopFrame.add(mButtonsPanel, "South");
		mDesktopFrame.addWindowListener(new MyWindowAdapter());

		mDesktopFrame.setVisible(true);
	}

	private class MyWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent event) {
			event.getWindow().setVisible(false);
			event.getWindow().dispose();
			System.exit(0);
		}
	}
}
