/*
 * Extracts a zip archive, decrypting it with the given password when one is needed, into the
 * directory that holds the archive, and lists the files it produced.
 */
package com.neusoft.ls.base.core.utils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 压缩包工具
 */
public class CompressUtil {

	/**
	 * 把zip解压到它所在的目录，有密码时用密码解密
	 *
	 * @return 解出的文件(不含目录)，按压缩包中的顺序
	 */
	public static File[] unzip(String zipPath, String password) throws ZipException {
		ZipFile zipFile = new ZipFile(zipPath);
		if (!zipFile.isValidZipFile()) {
			throw new ZipException("invalid zip file: " + zipPath);
		}
		// The password is applied only when the archive is encrypted and a password was given;
		// otherwise it is ignored.
		if (zipFile.isEncrypted() && password != null) {
			zipFile.setPassword(password);
		}
		String destDir = new File(zipPath).getAbsoluteFile().getParent();
		zipFile.extractAll(destDir);
		List<File> files = new ArrayList<File>();
		// Paths are rebuilt from each entry's name under destDir. Directory entries are skipped,
		// so an archive holding only folders yields an empty array.
		for (Object header : zipFile.getFileHeaders()) {
			FileHeader fileHeader = (FileHeader) header;
			if (!fileHeader.isDirectory()) {
				files.add(new File(destDir, fileHeader.getFileName()));
			}
		}
		return files.toArray(new File[0]);
	}
}
