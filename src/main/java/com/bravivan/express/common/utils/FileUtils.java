package com.bravivan.express.common.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides utility methods for file operations. All the methods in
 * this class are static.
 */
public class FileUtils {
	public static final String EXTENSION_SEPARATOR = ".";

	/**
	 * The constructor throws, so the class cannot be instantiated even through reflection. Every
	 * member is static.
	 */
	private FileUtils() {
		throw new AssertionError();
	}

	/**
	 * Returns the last path segment without its extension. Only a dot after the last
	 * File.separator counts, so with "/" as the separator "a.b/c" gives "c" and "dir/x.tar.gz"
	 * gives "x.tar". Null or empty input is returned unchanged.
	 */
	public static String getBaseName(String filePath) {
		if (StringUtils.isEmpty(filePath)) {
			return filePath;
		}
		int dotIndex = filePath.lastIndexOf(EXTENSION_SEPARATOR);
		int separatorIndex = filePath.lastIndexOf(File.separator);
		if (separatorIndex == -1) {
			return (dotIndex != -1 ? filePath.substring(0, dotIndex)
					: filePath);
		} else if (dotIndex == -1) {
			return filePath.substring(separatorIndex + 1);
		} else {
			return (separatorIndex < dotIndex ? filePath.substring(
					separatorIndex + 1, dotIndex) : filePath
					.substring(separatorIndex + 1));
		}
	}

	/**
	 * Joins the lines with "\r\n", whatever line endings the file used. Returns null when the path
	 * is not a regular file. I/O errors are rethrown as RuntimeException.
	 */
	public static StringBuilder readFileContent(String filePath, String encode) {
		File file = new File(filePath);
		StringBuilder content = new StringBuilder("");
		if (!file.isFile()) {
			return null;
		}
		BufferedReader reader = null;
		FileInputStream fileStream = null;
		int count = 0;
		try {
			fileStream = new FileInputStream(file);
			InputStreamReader is = new InputStreamReader(
					fileStream, encode);
			reader = new BufferedReader(is);
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (count++ > 0) {
					content.append("\r\n");
				}
				content.append(line);
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			} else if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}
		return content;
	}

	/**
	 * This method writes data from a data resource through an input stream
	 * and writes it to a file.
	 *
	 * @param file file to write to.
	 * @param in input stream to read data from.
	 * @param append true if data should be appended to the file
	 * @return true if the operation is successful.
	 */
	public static boolean writeStream(File file, InputStream in, boolean append) {

		OutputStream out = null;
		byte[] b = null;
		try {
			// The parent directory is created first, because FileOutputStream cannot create
			// missing directories.
			createParentDirectory(file.getAbsolutePath());
			out = new FileOutputStream(file,append);

			// read may return fewer bytes than the buffer holds, so only the first len bytes are
			// written each pass. It returns -1 only at the end of the stream.
			b = new byte[1024];
			int len = 0;
			while ((len = in.read(b)) != -1) {
				out.write(b, 0, len);
			}
			out.flush();
			return true;
		} catch (FileNotFoundException e) {
			throw new RuntimeException("FileNotFoundException occurred. ", e);
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (out != null) {
				try {
					out.close();
					// The input stream is closed here, so the caller hands ownership of in to this
					// method. It is closed only when the output stream was opened.
					in.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}
	}

	/**
	 * This method writes data from a data resource through an input stream
	 * and writes it to a file.
	 * The data resource will be closed when the operation is finished.
	 * @param file file to write to.
	 * @param in input stream to read data from.
	 * @return true if the operation is successful.
	 */
	public static boolean writeStream(File file, InputStream in) {
		return FileUtils.writeStream(file, in, false);
	}

	/**
	 * This method writes data from a data resource through an input stream
	 * and writes it to a file.
	 * The data resource will be closed when the operation is finished.
	 * @param filepath file path to write to.
	 * @param in input stream to read data from.
	 * @param append true if data should be appended to the file
	 * @return true if the operation is successful.
	 */
	public static boolean writeStream(String filepath, InputStream in, boolean append) {
		return FileUtils.writeStream(filepath != null ? new File(filepath) : null, in, append);
	}

	/**
	 * This method writes data from a data resource through an input stream
	 * and writes it to a file.
	 * The data resource will be closed when the operation is finished.
	 * @param filepath file path to write to.
	 * @param in input stream to read data from.
	 * @return true if the operation is successful.
	 */
	public static boolean writeStream(String filepath, InputStream in) {
		return FileUtils.writeStream(filepath, in, false);
	}

	/**
	 * This method writes a string to a file.
	 * @param filepath file path to write to.
	 * @param content string to be written.
	 * @return true if the operation is successful. false if content is empty.
	 */
	public static boolean writeString(String filepath, String content, boolean append) {
		// For empty content no file is created or touched, and the result is false rather than an
		// exception.
		if (StringUtils.isEmpty(content)) {
			return false;
		}

		FileWriter writer = null;

		try {
			createParentDirectory(filepath);
			// When append is true, text is added to the end of an existing file; otherwise the
			// file's contents are replaced.
			writer = new FileWriter(filepath, append);
			writer.write(content);
			writer.close();
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return true;
	}

	/**
	 * This method writes a string to a file.
	 * @param filepath file path to write to.
	 * @param content string to be written.
	 * @return true if the operation is successful. false if content is empty.
	 */
	public static boolean writeString(String filepath, String content) {
		return FileUtils.writeString(filepath, content, false);
	}

	/**
	 * This method writes multiple lines to a file.
	 * @param filepath file path to write to.
	 * @param lines a collection of strings to be written.
	 * @return true if the operation is successful. false if lines is empty.
	 */
	public static boolean writeLines(String filepath, List<String> lines, boolean append) {
		// An empty list writes nothing and leaves any existing file as it is.
		if (StringUtils.isEmpty(lines)) {
			return false;
		}

		FileWriter writer = null;

		try {
			createParentDirectory(filepath);
			writer = new FileWriter(filepath, append);
			int count = 0;
			for (String line : lines) {
				// A separator comes before every line but the first, so there is no trailing line
				// break. For example, ["a","b"] writes "a\r\nb", the same layout readFileContent
				// produces.
				if (count++ > 0) {
					writer.write("\r\n");
				}
				writer.write(line);
			}
			writer.close();
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return true;
	}

	/**
	 * This method writes multiple lines to a file.
	 * @param filepath file path to write to.
	 * @param lines a collection of strings to be written.
	 * @return true if the operation is successful. false if lines is empty.
	 */
	public static boolean writeLines(String filepath, List<String> lines) {
		return FileUtils.writeLines(filepath, lines, false);
	}

	/**
	 * Keeps the extension. For example, "dir/x.txt" gives "x.txt", and a path with no separator is
	 * returned whole.
	 */
	public static String getFileName(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return filepath;
		}
		int separatorIndex = filepath.lastIndexOf(File.separator);
		return (separatorIndex == -1 ? filepath : filepath
				.substring(separatorIndex + 1));
	}

	/**
	 * Everything before the last separator. For example, "dir/sub/x.txt" gives "dir/sub", and
	 * "x.txt" gives "".
	 */
	public static String getParentPath(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return filepath;
		}
		int separatorIndex = filepath.lastIndexOf(File.separator);
		return (separatorIndex == -1 ? "" : filepath.substring(0,
						separatorIndex));
	}

	/**
	 * The source is opened first, so a missing source throws before the target is created.
	 * writeStream then overwrites the target, and the source stream is closed in every case.
	 */
	public static boolean copyFile(String from, String to) {
		FileInputStream fileInputStream;
		try {
			fileInputStream = new FileInputStream(from);
		} catch (FileNotFoundException e) {
			throw new RuntimeException("FileNotFoundException occurred. ", e);
		}

		try {
			return FileUtils.writeStream(to, fileInputStream);
		} finally {
			try {
				fileInputStream.close();
			} catch (IOException e) {
				throw new RuntimeException("IOException occurred. ", e);
			}
		}
	}

	public static String getExtension(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return filepath;
		}
		// An extension must follow the last separator. For example, "dir.v2/file" gives "" and
		// "a/b.tar.gz" gives "gz".
		int dotIndex = filepath.lastIndexOf(EXTENSION_SEPARATOR);
		int separatorIndex = filepath.lastIndexOf(File.separator);
		if (dotIndex == -1)
			return "";
		else  return (separatorIndex >= dotIndex) ? "" : filepath.substring(dotIndex + 1);
	}

	/**
	 * Like readFileContent, but keeps each line separate. Returns null for a non-file and an empty
	 * list for an empty file.
	 */
	public static List<String> readLines(String filePath, String encode) {
		File file = new File(filePath);
		List<String> lines = new ArrayList<String>();
		if (!file.isFile()) {
			return null;
		}
		BufferedReader reader = null;
		FileInputStream fileStream = null;
		try {
			fileStream = new FileInputStream(file);
			InputStreamReader is = new InputStreamReader(
					fileStream, encode);
			reader = new BufferedReader(is);
			String line = null;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			} else if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}
		return lines;
	}

	/**
	 * if parent directory does not exist, it will be created.
	 * @param filepath path to build parent directory for.
	 * @return true if successful. false otherwise.
	 */
	public static boolean createParentDirectory(String filepath) {
		String parentPath = FileUtils.getParentPath(filepath);
		// A bare file name has no parent, so this returns false even though the file can still be
		// written in the current directory.
		if (StringUtils.isEmpty(parentPath)) {
			return false;
		}

		File parentDirectory = new File(parentPath);
		if (parentDirectory.exists() && parentDirectory.isDirectory()) {
			return true;
		} else {
			// mkdirs also creates any missing ancestors of the parent.
			return parentDirectory.mkdirs();
		}
	}

	/**
	 * an alias method for {@link #createParentDirectory(String)}
	 * @param filePath file path of whose parent directory is provided.
	 * @return true if successful. false otherwise.
	 */
	public static boolean ensureParentDirectory(String filePath) {
		return FileUtils.createParentDirectory(filePath);
	}

	public static boolean isFile(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return false;
		}
		File file = new File(filepath);
		return file.exists() && file.isFile();
	}

	public static boolean isDirectory(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return false;
		}
		File file = new File(filepath);
		return file.exists() && file.isDirectory();
	}

	/**
	 * This method recursively deletes all the files and folders
	 * under the provided directory. Subdirectories will be deleted.
	 * @param filepath root directory of the relative paths deleted.
	 * @return true if all files under the directory and the directory
	 *         itself are deleted.
	 */
	public static boolean deleteRecursively(String filepath) {
		// An empty path, or one that does not exist, counts as already deleted and returns true.
		if (StringUtils.isEmpty(filepath)) {
			return true;
		}

		File root = new File(filepath);

		if (!root.exists()) {
			return true;
		}

		// Deletes the file if it's a valid file.
		if (root.isFile()) {
			return root.delete();
		}

		// Deletes the files and folders recursively.
		if (root.isDirectory()) {
			File[] childFiles = root.listFiles();
			// Children go first because File.delete fails on a non-empty directory. A child that
			// stays behind makes the final root.delete return false.
			for (File childFile : childFiles != null ? childFiles : new File[0]) {
				if (childFile.isFile()) {
					childFile.delete();
				} else if (childFile.isDirectory()) {
					FileUtils.deleteRecursively(childFile.getAbsolutePath());
				}
			}

			// Deletes the parent folder itself.
			return root.delete();
		} else {
			return false;
		}
	}

	/**
	 * This method recursively deletes all the files and folders at the next
	 * level of the provided directory. Subdirectories will also be deleted.
	 * @param dirPath root directory of the relative paths deleted.
	 * @return false if the path is empty, true otherwise.
	 */
	public static boolean clearDirectory(String dirPath) {
		// Only the contents are removed; the directory itself stays. The result is true even for a
		// non-directory or after failed deletes.
		if (StringUtils.isEmpty(dirPath)) {
			return false;
		}

		File rootDirectory = new File(dirPath);
		if (rootDirectory.isDirectory()) {
			File[] listFiles = rootDirectory.listFiles();
			for (File file : listFiles != null ? listFiles : new File[0]) {
				if (file.isFile()) {
					file.delete();
				} else if (file.isDirectory()) {
					FileUtils.deleteRecursively(file.getAbsolutePath());
				}
			}
		}
		return true;
	}

	/**
	 * This method returns the file size in byte. If the path is not valid,
	 * -1 will be returned.
	 * @param filepath the path to the file whose size is to be returned.
	 * @return -1 for invalid paths and file size in bytes for valid paths.
	 */
	public static long getFileLength(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return -1L;
		}

		File file = new File(filepath);
		// Returns -1 for missing paths and directories, so they can be told apart from an existing
		// empty file, which gives 0.
		return file.exists() && file.isFile() ? file.length() : -1L;
	}

}
