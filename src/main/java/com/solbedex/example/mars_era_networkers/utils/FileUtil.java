package com.solbedex.example.mars_era_networkers.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Reads and writes the cached answers (UTF-8 text files, folders made as needed). */
public class FileUtil {
	/** The file's text; empty when it can't be read. */
	public static String readFileSdcardFile(String path) {
		try {
			InputStream in = new FileInputStream(path);
			try {
				byte[] data = new byte[(int) new File(path).length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) break;
					read += n;
				}
				return new String(data, 0, read, "UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static void writeFileSdcardFile(String path, String text) {
		try {
			File file = new File(path);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
