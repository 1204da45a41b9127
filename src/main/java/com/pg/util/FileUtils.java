/*
 * Splits a file into chunk files named after each chunk's MD5 hash, joins chunk files back into
 * one file, and hashes files and byte arrays. Each split method reads the source in sequence,
 * writes every chunk to a temporary name through write, hashes it, then moves it to a "part" name
 * and returns a map from final chunk name to hash. The merge methods sort the chunk names and
 * append them in that order, relying on the zero-padded part numbers to restore the original
 * order. The only shared state is the logger.
 */
package com.pg.util;

import com.zallavia.helper.clamavhelper.CheckClamAV;
import com.pg.exception.ParacloudBackupException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileUtils {

	private static Logger logger = LogManager.getLogger(FileUtils.class);
	/**
	 * Read buffer size for getMD5, which hashes a file 8192 bytes at a time.
	 */
	public static final int BUFF_SIZE = 8192;
	public static final int RADIX = 16;

	/**
	 * Holds only static helpers, so no instances are made.
	 */
	private FileUtils() {

	}

	/**
	 * Zero-padded part numbers make sorting by name match numeric order: part000002 sorts before
	 * part000010. This holds up to 999,999 parts for the six-digit form and 999,999,999 for the
	 * nine-digit form.
	 */
	private static final String PART_06_D_S = "part%06d.%s";
	private static final String PART_09_D_S = "part%09d.%s";

	/**
	 * Cuts the source into 5 MiB chunks and names each one from getMD5 of its written file. A
	 * missing source gives an empty map.
	 */
	public static Map<String, String> splitAndWrite(String sourceFilePath, String destinationPath, String userName)
			throws IOException, NoSuchAlgorithmException {

		// 5 * 1024 * 1024 = 5,242,880 bytes. A 12,582,912-byte file yields chunks of 5,242,880,
		// 5,242,880 and 2,097,152 bytes.
		final int maxChunkSize = 5 * 1024 * 1024;
		File willBeRead = new File(sourceFilePath);
		Map<String, String> md5AndFileValueMap = new HashMap<>();
		if (!willBeRead.exists()) {
			return md5AndFileValueMap;
		}
		long fileSize = willBeRead.length();

		int numberOfChunks = 0;
		byte[] temporary = null;
		long totalBytesRead = 0;

		try (InputStream inStream = new BufferedInputStream(new FileInputStream(willBeRead));) {
			while (totalBytesRead < fileSize) {

				// The name is taken before the counter is incremented, so the temporary file of
				// the first chunk uses 0.
				String partName = Integer.toString(numberOfChunks);

				long bytesRemaining = fileSize - totalBytesRead;

				// Only a remainder smaller than a full chunk takes this branch. A file whose size
				// is an exact multiple of the chunk size is cut into full chunks only, with no
				// empty tail.
				if (bytesRemaining < maxChunkSize) {
					
					int lastChunkSize = (int) bytesRemaining;
					
					logger.debug("CHUNK SIZE: " + lastChunkSize);
					temporary = new byte[lastChunkSize];

					int bytesRead = inStream.read(temporary, 0, lastChunkSize);

					if (bytesRead > 0) {
						totalBytesRead += bytesRead;
						numberOfChunks++;

					}

					String tempFileName = destinationPath + partName + willBeRead.getName() + userName;

					logger.trace(willBeRead.getName() + " NEW Temp name .................. " + tempFileName);
					write(temporary, tempFileName);

					File tempFile = new File(tempFileName);
					String tempFileMd5 = getMD5(tempFile);

					// numberOfChunks has already been incremented, so final names start at
					// part000001.
					String newName = String.format(PART_06_D_S, numberOfChunks, tempFileMd5);

					File renameFile = new File(destinationPath + newName);

					tempFile.renameTo(renameFile);

					md5AndFileValueMap.put(newName, tempFileMd5);
				} else {
					
					temporary = new byte[maxChunkSize];

					int bytesRead = inStream.read(temporary, 0, maxChunkSize);

					if (bytesRead > 0) {
						totalBytesRead += bytesRead;
						numberOfChunks++;
					}

					String tempFileName = destinationPath + partName + willBeRead.getName() + userName;

					logger.trace(willBeRead.getName() + " NEW Temp name .................. " + tempFileName);
					write(temporary, tempFileName);

					File tempFile = new File(tempFileName);
					String tempFileMd5 = getMD5(tempFile);

					String newName = String.format(PART_06_D_S, numberOfChunks, tempFileMd5);

					File renameFile = new File(destinationPath + newName);

					tempFile.renameTo(renameFile);

					md5AndFileValueMap.put(newName, tempFileMd5);
				}

			}
		}

		return md5AndFileValueMap;

	}

	/**
	 * chunkDetails holds the chunk size in units of 1,000,000 bytes, a threshold in units of
	 * 1,048,576 bytes, and a compression flag that is on only when it equals 1. The values must
	 * keep both products within int range: at most 2147 and 2047. Files above the threshold are
	 * split and files at or below it are kept whole. In both cases the source file is deleted
	 * afterwards.
	 */
	public static Map<String, String> splitAndWrite(final int[] chunkDetails, String sourceFilePath,
			String destinationPath, String userName) throws IOException, NoSuchAlgorithmException {

		final int maxChunkSize = chunkDetails[0] * 1000 * 1000;
		final int pftSize = chunkDetails[1] * 1024 * 1024;
		final boolean isCompressionEnabled = chunkDetails[2] == 1;

		File willBeRead = new File(sourceFilePath);
		Map<String, String> chunkCheckSumMap = new HashMap<>();
		if (!willBeRead.exists()) {
			return chunkCheckSumMap;
		}
		long fileSize = willBeRead.length();

		int numberOfChunks = 0;
		byte[] temporary = null;
		long totalBytesRead = 0;

		try (InputStream inStream = new BufferedInputStream(new FileInputStream(willBeRead));) {
			// With {5, 10, 1} a 12,000,000-byte file exceeds 10,485,760 and is cut into 5,000,000,
			// 5,000,000 and 2,000,000 bytes. A file of exactly 10,485,760 bytes is not split.
			if (pftSize < fileSize) {
				while (totalBytesRead < fileSize) {
					String partName = Integer.toString(numberOfChunks);

					long bytesRemaining = fileSize - totalBytesRead;

					if (bytesRemaining < maxChunkSize) {
						int lastChunkSize = (int) bytesRemaining;

						logger.debug("CHUNK SIZE: " + lastChunkSize);
						temporary = new byte[lastChunkSize];

						int bytesRead = inStream.read(temporary, 0, lastChunkSize);

						if (bytesRead > 0) {
							totalBytesRead += bytesRead;
							numberOfChunks++;

						}

						String tempFileName = destinationPath + partName + willBeRead.getName() + userName;

						logger.trace(willBeRead.getName() + " NEW Temp name .................. " + tempFileName);
						write(temporary, tempFileName);
						String newFileNameSuffix = "";

						File tempFile = new File(tempFileName);
						// When compression is on, the hash covers the gzip output of the chunk,
						// while the chunk file written above holds the raw bytes.
						String tempFileMd5 = generateMD5ForByteArray(temporary, isCompressionEnabled, lastChunkSize);
						String newName = String.format(PART_09_D_S, numberOfChunks, tempFileMd5);
						String destPath = destinationPath + newName;

						String path = destinationPath + newName;

						if (willBeRead.exists()) {
							// append a numeric suffix until the destination name is free
							int dedupCount = 1;
							// If part000000001.<md5> already exists, the chunk goes to
							// part000000001.<md5>_1, or to _2 if that is taken too. The same
							// suffix is added to the map key.
							while (new File(destPath).exists()) {

								destPath = path + "_" + dedupCount;
								newFileNameSuffix = String.valueOf(dedupCount);
								dedupCount++;
							}
							if (!StringUtils.isEmpty(newFileNameSuffix)) {
								newName = newName + "_" + newFileNameSuffix;
							}
							logger.debug("....newName..." + newName);

							File destFile = new File(destPath);
							org.apache.commons.io.FileUtils.copyFile(tempFile, destFile);
							// The chunk is copied rather than renamed, and the temporary file is
							// removed only after the copy succeeds.
							tempFile.delete();
						}

						logger.debug(tempFileMd5 + "....values......." + newName);
						chunkCheckSumMap.put(newName, tempFileMd5);
						logger.debug("....size........" + chunkCheckSumMap.size());

					} else {
						temporary = new byte[maxChunkSize];

						int bytesRead = inStream.read(temporary, 0, maxChunkSize);

						if (bytesRead > 0) {
							totalBytesRead += bytesRead;
							numberOfChunks++;
						}

						String tempFileName = destinationPath + partName + willBeRead.getName() + userName;
						logger.trace(willBeRead.getName() + " NEW Temp name .................. " + tempFileName);

						write(temporary, tempFileName);

						File tempFile = new File(tempFileName);
						String tempFileMd5 = generateMD5ForByteArray(temporary, isCompressionEnabled, maxChunkSize);
						String newName = String.format(PART_09_D_S, numberOfChunks, tempFileMd5);
						String destPath = destinationPath + newName;
						String path = destinationPath + newName;
						String newFileNameSuffix = "";

						if (willBeRead.exists()) {
							// append a numeric suffix until the destination name is free
							int dedupCount = 1;
							while (new File(destPath).exists()) {

								destPath = path + "_" + dedupCount;
								newFileNameSuffix = String.valueOf(dedupCount);
								dedupCount++;
							}
							if (!StringUtils.isEmpty(newFileNameSuffix)) {
								newName = newName + "_" + newFileNameSuffix;
							}
							logger.debug("....newName..." + newName);

							File destFile = new File(destPath);
							org.apache.commons.io.FileUtils.copyFile(tempFile, destFile);
							tempFile.delete();
						}

						logger.debug(tempFileMd5 + "....values......." + newName);
						chunkCheckSumMap.put(newName, tempFileMd5);
						logger.debug("....size........" + chunkCheckSumMap.size());

					}

				}

				// Once every chunk is stored, the source file is deleted. Callers must not expect
				// it to remain.
				if (willBeRead.exists()) {
					logger.debug("deleting file after splittting.." + willBeRead.getAbsolutePath());
					willBeRead.delete();
				}
			} else {
					// files not larger than the PFT size are kept whole and named by their MD5
					logger.debug("********md5 checksum lesser file *********" + destinationPath);

					// This hash is of the raw file whatever the compression flag says. The stored
					// name is the bare hash, with no part prefix.
					String tempFileMd5 = generateMD5OfFile(willBeRead);

					logger.debug(tempFileMd5 + "********md5 checksum lesser delete file *********" + destinationPath);
					String newName = tempFileMd5;

					String destPath = destinationPath + newName;
					String path = destinationPath + newName;
					String newFileNameSuffix = "";

					if (willBeRead.exists()) {
						int dedupCount = 1;
						while (new File(destPath).exists()) {

							destPath = path + "_" + dedupCount;
							newFileNameSuffix = String.valueOf(dedupCount);
							dedupCount++;
						}
						if (!StringUtils.isEmpty(newFileNameSuffix)) {
							newName = newName + "_" + newFileNameSuffix;
						}
						logger.debug("....newName..." + newName);

						File destFile = new File(destPath);

						FileUtils.getBytesFromFile(willBeRead);
						org.apache.commons.io.FileUtils.copyFile(willBeRead, destFile);

						// The source is removed only after the copy to the deduplicated name has
						// succeeded.
						willBeRead.delete();
					}

					chunkCheckSumMap.put(newName, tempFileMd5);
				}

		}

		return chunkCheckSumMap;

	}

	/**
	 * Splits into chunks of a chosen byte size under destinationPath/. A missing source makes
	 * opening the stream throw FileNotFoundException, which is logged and rethrown.
	 */
	public static Map<String, String> splitAndWrite1(String sourceFilePath, int chunkSize, String destinationPath)
			throws IOException, NoSuchAlgorithmException {

		File willBeRead = new File(sourceFilePath);

		long fileSize = willBeRead.length();
		long maxChunkSize;
		Map<String, String> md5AndFileValueMap = new HashMap<>();

		int numberOfChunks = 0;
		byte[] temporary = null;
		long totalBytesRead = 0;
		maxChunkSize = chunkSize;

		try {
			try (InputStream inStream = new BufferedInputStream(new FileInputStream(willBeRead));) {

				while (totalBytesRead < fileSize) {

					String partName = Integer.toString(numberOfChunks);

					long bytesRemaining = fileSize - totalBytesRead;
					// The chunk size shrinks to the remainder. This only happens on the last pass,
					// because after it the remaining bytes reach zero.
					if (bytesRemaining < maxChunkSize) {
						maxChunkSize = bytesRemaining;
						logger.debug("maxChunkSize: " + maxChunkSize);
					}

					temporary = new byte[(int) maxChunkSize];

					int bytesRead = inStream.read(temporary, 0, (int) maxChunkSize);

					if (bytesRead > 0) {
						totalBytesRead += bytesRead;
						numberOfChunks++;

					}
					// Here the directory and the file name are joined with "/", while the other
					// split methods concatenate destinationPath directly.
					String deststr = destinationPath + "/";
					write(temporary, deststr + partName);

					File tempFile = new File(deststr + partName);
					String tempFileMd5 = getMD5(tempFile);

					String newName = String.format(PART_06_D_S, numberOfChunks, tempFileMd5);

					File renameFile = new File(deststr + newName);

					tempFile.renameTo(renameFile);

					md5AndFileValueMap.put(newName, tempFileMd5);

					logger.debug("Total Bytes Read: " + totalBytesRead);

				}

			}

		} catch (Exception ex) {
			logger.trace(ex);
			logger.error(" Exception while trying to splitAndWrite " + ex);
			// The original exception is rethrown after logging, so callers still see an
			// IOException or NoSuchAlgorithmException.
			throw ex;
		}
		return md5AndFileValueMap;
	}

	/**
	 * Creates the file or overwrites it. Any failure is wrapped in a ParacloudBackupException with
	 * code 500.
	 */
	public static void write(byte[] dataByteArray, String into) {

		try (OutputStream o = new BufferedOutputStream(new FileOutputStream(into))) {

			o.write(dataByteArray);
		} catch (Exception e) {
			logger.error("  ********************EXCEPTION FAILED while writing of chunk file ***************** " + e);
			throw new ParacloudBackupException("Writing of chunk file " + into + " failed: " + e, 500);
		}
	}

	/**
	 * Appends each named chunk from chunkFilePath to destinationPath. When isCompressed is set,
	 * each chunk is gunzipped first.
	 */
	public static void merge(List<String> nameList, String chunkFilePath, String destinationPath, boolean isCompressed) {

		int fileNumber = nameList.size();

		logger.debug(" NUMBER  OF FILES " + fileNumber);

		try {

			// Sorts the caller's list in place. Order comes from the zero-padded part numbers in
			// the names.
			Collections.sort(nameList);

			// Opened in append mode, so content already in the destination is kept and the chunks
			// follow it.
			FileOutputStream fos = new FileOutputStream(destinationPath, true);

			for (String name : nameList) {

				logger.debug(isCompressed + " PAth   " + chunkFilePath + "/" + name);

				File file = new File(chunkFilePath + "/" + name);

				FileInputStream fis = new FileInputStream(file);

				InputStream chunkStream = new BufferedInputStream(fis);

				// The gzip stream reads straight from the file stream and replaces the buffered
				// wrapper.
				if (isCompressed) {
					chunkStream = new GZIPInputStream(fis);
				}

				// The buffer is sized to the file on disk, and the loop below repeats until the
				// stream is exhausted. A zero-length chunk gives a zero-length buffer, so the
				// first read returns 0 and nothing is written.
				byte[] fileBytes = new byte[(int) file.length()];

				// read until end of stream; a decompressed chunk may differ in size from the file
				int bytesRead;
				while ((bytesRead = chunkStream.read(fileBytes, 0, fileBytes.length)) > 0) {
					fos.write(fileBytes, 0, bytesRead);
				}

				fos.flush();

				chunkStream.close();
			}

			fos.close();

		}

		catch (Exception e) {
			logger.error("Merge execution failed...!" + e);
			throw new ParacloudBackupException("Merge execution failed...!" + e, 500);
		}
		logger.debug("Merge was executed successfully.!");

	}

	/**
	 * Concatenates the raw chunks in sorted name order, appending to destinationPath.
	 */
	public static void merge(List<String> nameList, String chunkFilePath, String destinationPath) {

		int fileNumber = nameList.size();

		logger.debug(" NUMBER  OF FILES " + fileNumber);

		try {

			Collections.sort(nameList);

			FileOutputStream fos = new FileOutputStream(destinationPath, true);

			for (String name : nameList) {

				logger.debug(" PAth   " + chunkFilePath + "/" + name);

				File file = new File(chunkFilePath + "/" + name);

				FileInputStream fis = new FileInputStream(file);

				byte[] fileBytes = new byte[(int) file.length()];

				// Each chunk is copied with a single read sized to the file length.
				fis.read(fileBytes, 0, (int) file.length());

				fos.write(fileBytes);

				fos.flush();

				fis.close();

			}

			fos.close();

		} catch (Exception e) {
			logger.error("Merge execution failed...!" + e);
			throw new ParacloudBackupException("Merge execution failed...!" + e, 500);
		}
		logger.debug("Merge was executed successfully.!");

	}

	/**
	 * Returns the lowercase 32-digit hex MD5 of the bytes, or of their gzip form when compression
	 * is enabled. maxChunkSize only sets the starting capacity of the output buffer. A hashing
	 * failure is logged and yields null.
	 */
	public static String generateMD5ForByteArray(final byte[] bytes, boolean isCompressionEnabled, int maxChunkSize) {

		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(maxChunkSize);
		try {
			OutputStream gzOutputStream;
			if (isCompressionEnabled) {
				gzOutputStream = new GZIPOutputStream(byteOutputStream);
			} else {
				gzOutputStream = byteOutputStream;
			}
			gzOutputStream.write(bytes);
			// Closing the gzip stream writes its trailer, so the bytes taken below form a complete
			// gzip stream.
			gzOutputStream.close();

		} catch (IOException e) {
			logger.error("Exception while getting stream : ", e);
		}

		byte[] actualData = byteOutputStream.toByteArray();

		String md5 = null;

		try {
			md5 = new String(Hex.encodeHex(DigestUtils.md5(new ByteArrayInputStream(actualData))));
		} catch (Exception e) {
			logger.error("execption while genrating MD5 for stream", e);
		}

		return md5;

	}

	/**
	 * Streams the whole file through MD5 and returns lowercase hex. Any exception, including a
	 * missing file, is logged and yields null.
	 */
	public static String generateMD5OfFile(final File file) {

		String md5 = null;

		try (InputStream input = new BufferedInputStream(new FileInputStream(file)) ){
						
				md5 = new String(Hex.encodeHex(DigestUtils.md5(input)));
		} catch (Exception e) {
			logger.error("Exception : ", e);
		}

		return md5;

	}

	/**
	 * Hashes the file in BUFF_SIZE pieces. An IOException, including a missing file, is logged and
	 * yields the empty string rather than a throw.
	 */
	public static String getMD5(File f) throws NoSuchAlgorithmException, FileNotFoundException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		String output = "";
		byte[] buffer = new byte[BUFF_SIZE];
		int read = 0;
		try (InputStream is = new FileInputStream(f)) {

			while ((read = is.read(buffer)) > 0) {
				digest.update(buffer, 0, read);
			}
			byte[] md5sum = digest.digest();
			BigInteger bigInt = new BigInteger(1, md5sum);
			// BigInteger drops leading zero bytes, and %032x pads back to 32 hex digits. A digest
			// beginning with 0x0a still prints as "0a...".
			output = String.format("%032x", bigInt);

		} catch (IOException e) {
			logger.error("IOException trying to get md5" + e);
		}
		return output;
	}

	/**
	 * Returns the names of the regular files directly inside path and skips subdirectories. A
	 * missing directory is created first, so a new path gives an empty list.
	 */
	public static List<String> getExistingFileNamesForGivenPath(String path) {
		List<String> results = new ArrayList<>();
		File intermediateFolder = new File(path);
		// Throws when the directory is absent and cannot be created.
		if (!intermediateFolder.exists() && !intermediateFolder.mkdirs()) {
			throw new ParacloudBackupException(intermediateFolder + " folder  Folder Not Created", 500);
		}
		File[] files = new File(path).listFiles();
		for (File file : files) {
			if (file.isFile()) {
				results.add(file.getName());
			}
		}
		return results;
	}

	/**
	 * Reads the file with one read into an array sized by its length. Errors are logged, not
	 * thrown.
	 */
	public static byte[] getBytesFromFile(File file) {
		FileInputStream fis = null;
		byte[] bytesArray = null;
		try {
			// Instantiating the byte array
			bytesArray = new byte[(int) file.length()];
			fis = new FileInputStream(file);
			fis.read(bytesArray); // read file into bytes[]
			fis.close();

		} catch (FileNotFoundException e) {
			logger.error("error to get bytes from file.." + e.getMessage());
		} catch (IOException e) {
			logger.error("error to get bytes from file1.." + e.getMessage());
		}
		return bytesArray;
	}

	/**
	 * Returns the infected flag from CheckClamAV.isFileInfected for the given bytes and logs the
	 * result.
	 */
	private static boolean scanFilecontent(byte[] content) {
		boolean isFileInfected = CheckClamAV.isFileInfected(content);
		if (isFileInfected) {
			logger.debug("File is infected...");
		} else {
			logger.debug("File is  not infectedinfected...");
		}
		return isFileInfected;
	}
}
