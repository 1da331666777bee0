/*
 * Streams an InputStream into a file, replacing the file, in 4 KB chunks.
 */
package com.neusoft.ls.base.core.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

	/** 把输入流写到目标文件(覆盖)，两个流都会关闭 */
	public static void copyFile(InputStream in, String destPath) throws IOException {
		OutputStream out = new FileOutputStream(destPath);
		try {
			byte[] buffer = new byte[4096];
			int len;
			// read returns -1 at end of stream; len can be shorter than the buffer, so only len
			// bytes are written.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} finally {
			out.close();
			in.close();
		}
	}
}
