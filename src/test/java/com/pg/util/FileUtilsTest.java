/*
 * Exercises FileUtils on real files in a JUnit temporary folder: splitting into MD5-named parts
 * under each overload, merging them back (plain and gzip), MD5 helpers, folder listing and byte
 * read/write. Split results are maps from part file name to that part's MD5. Random content is
 * seeded by its size, so every run sees the same bytes.
 */
package com.pg.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.pg.exception.ParacloudBackupException;

class FileUtilsTest {

	@TempDir
	Path dir;

	private static byte[] randomBytes(int size) {
		byte[] bytes = new byte[size];
		new Random(size).nextBytes(bytes);
		return bytes;
	}

	/**
	 * Compressed-part tests compare MD5s of this output with those FileUtils produces, so they
	 * match only while both write gzip with the same settings.
	 */
	private static byte[] gzip(byte[] bytes) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
			gz.write(bytes);
		}
		return out.toByteArray();
	}

	private Path write(String name, byte[] bytes) throws IOException {
		return Files.write(dir.resolve(name), bytes);
	}

	@Test
	void splitInFiveMegabytePartsAndMergeBack() throws Exception {
		// 10 MiB plus 123 bytes gives two full 5,242,880-byte parts and a 123-byte third, hence
		// three entries.
		byte[] content = new byte[10 * 1024 * 1024 + 123];
		Path source = write("source.bin", content);
		Files.createDirectories(dir.resolve("parts"));

		Map<String, String> parts = FileUtils.splitAndWrite(source.toString(), dir + "/parts/", "user");

		assertEquals(3, parts.size());
		String firstMd5 = DigestUtils.md5Hex(Arrays.copyOf(content, 5 * 1024 * 1024));
		// This overload names parts with six digits, then a dot and the part's own MD5.
		assertEquals(firstMd5, parts.get("part000001." + firstMd5));
		Path merged = dir.resolve("merged.bin");
		// The names go in key-set order, and the merged bytes must still equal the source.
		FileUtils.merge(new ArrayList<>(parts.keySet()), dir + "/parts", merged.toString());
		assertArrayEquals(content, Files.readAllBytes(merged));
		// This overload leaves the source file in place.
		assertTrue(Files.exists(source));
	}

	@Test
	void splitAtGivenChunkSizeNamesPartsByTheirMd5() throws Exception {
		byte[] content = "01234567890123456789KLMNO".getBytes(StandardCharsets.US_ASCII);
		Path source = write("source.txt", content);
		Files.createDirectories(dir.resolve("parts"));

		// 25 bytes at a chunk size of 10 give parts of 10, 10 and 5 bytes; the last holds KLMNO.
		Map<String, String> parts = FileUtils.splitAndWrite1(source.toString(), 10, dir + "/parts");

		assertEquals(3, parts.size());
		String lastMd5 = DigestUtils.md5Hex("KLMNO");
		assertEquals(lastMd5, parts.get("part000003." + lastMd5));
		// The folder is passed without a trailing slash, yet the part lands inside it.
		assertTrue(Files.exists(dir.resolve("parts/part000003." + lastMd5)));
	}

	@Test
	void chunkSettingsSplitAbovePftNamesPartsAndDeletesSource() throws Exception {
		byte[] content = randomBytes(1_500_000);
		Path source = write("source.bin", content);
		String dest = dir + "/";
		// The array holds chunk size in megabytes, pft, then a compression flag; zero pft means no
		// threshold here.
		int[] oneMegabyteChunksNoPft = { 1, 0, 0 };

		Map<String, String> parts = FileUtils.splitAndWrite(oneMegabyteChunksNoPft, source.toString(), dest, "user");

		// The second part starting at byte 1,000,000 shows a chunk size of 1 means 1,000,000
		// bytes, so 1,500,000 bytes split into 1,000,000 and 500,000.
		String secondMd5 = DigestUtils.md5Hex(Arrays.copyOfRange(content, 1_000_000, content.length));
		String secondName = "part000000002." + secondMd5;
		assertEquals(2, parts.size());
		assertEquals(secondMd5, parts.get(secondName));
		assertArrayEquals(Arrays.copyOfRange(content, 1_000_000, content.length),
				Files.readAllBytes(dir.resolve(secondName)));
		// Unlike the path-only overload, this one deletes the source after splitting.
		assertFalse(Files.exists(source));

		write("source.bin", content);
		Map<String, String> again = FileUtils.splitAndWrite(oneMegabyteChunksNoPft, source.toString(), dest, "user");
		// Splitting the same content into the same folder again gives a name that already exists,
		// so the new part gets a _1 suffix.
		assertEquals(secondMd5, again.get(secondName + "_1"));
		assertTrue(Files.exists(dir.resolve(secondName + "_1")));
	}

	@Test
	void chunkSettingsSplitKeepsFileWholeAtOrUnderPft() throws Exception {
		byte[] content = randomBytes(1024 * 1024);
		Path source = write("source.bin", content);
		Files.createDirectories(dir.resolve("parts"));
		int[] oneMegabytePft = { 1, 1, 0 };

		// A 1,048,576-byte file with pft 1 is not split: it is written once, named only by its
		// MD5, which is also the key and the value.
		Map<String, String> parts = FileUtils.splitAndWrite(oneMegabytePft, source.toString(), dir + "/parts/", "user");

		String md5 = DigestUtils.md5Hex(content);
		assertEquals(Map.of(md5, md5), parts);
		assertArrayEquals(content, Files.readAllBytes(dir.resolve("parts/" + md5)));
		assertFalse(Files.exists(source));
	}

	@Test
	void chunkSettingsSplitWithCompressionKeysTheGzippedChunkMd5() throws Exception {
		byte[] content = randomBytes(1000);
		Path source = write("source.bin", content);
		Files.createDirectories(dir.resolve("parts"));
		int[] compressed = { 1, 0, 1 };

		Map<String, String> parts = FileUtils.splitAndWrite(compressed, source.toString(), dir + "/parts/", "user");

		String gzippedMd5 = DigestUtils.md5Hex(gzip(content));
		// With the flag set, both the part name and the value use the MD5 of the gzipped chunk,
		// not of the raw bytes.
		assertEquals(Map.of("part000000001." + gzippedMd5, gzippedMd5), parts);
	}

	@Test
	void mergeOfGzipCompressedParts() throws Exception {
		write("part000000001.a", gzip("first part, ".getBytes(StandardCharsets.UTF_8)));
		write("part000000002.b", gzip("second part".getBytes(StandardCharsets.UTF_8)));
		Path merged = dir.resolve("merged.txt");

		// Names are given out of order, yet the text comes out in part-number order, and true
		// makes merge decompress each part.
		FileUtils.merge(new ArrayList<>(List.of("part000000002.b", "part000000001.a")), dir.toString(),
				merged.toString(), true);

		assertEquals("first part, second part", Files.readString(merged));
	}

	@Test
	void mergeWithMissingPartThrows() {
		List<String> names = new ArrayList<>(List.of("part000000001.missing"));
		String merged = dir.resolve("merged.txt").toString();
		assertThrows(ParacloudBackupException.class, () -> FileUtils.merge(names, dir.toString(), merged, true));
		// Both merge overloads turn a missing part into ParacloudBackupException.
		assertThrows(ParacloudBackupException.class, () -> FileUtils.merge(names, dir.toString(), merged));
	}

	@Test
	void md5OfFileAndOfByteArrayKeepsLeadingZeros() throws Exception {
		byte[] content = "chunk 62".getBytes(StandardCharsets.US_ASCII);
		File file = write("chunk.txt", content).toFile();
		// This MD5 begins with a zero, so a hex conversion that dropped leading zeros would give
		// 31 characters and fail.
		String expected = "07f8a190e3b2bd9a0fa8855a46725216";

		assertEquals(expected, FileUtils.getMD5(file));
		assertEquals(expected, FileUtils.generateMD5OfFile(file));
		assertEquals(expected, FileUtils.generateMD5ForByteArray(content, false, content.length));
		// With compression on, the byte-array MD5 is taken over the gzip output.
		assertEquals(DigestUtils.md5Hex(gzip(content)),
				FileUtils.generateMD5ForByteArray(content, true, content.length));
	}

	@Test
	void folderListingCreatesMissingFolderAndListsOnlyFiles() throws Exception {
		Path folder = dir.resolve("new/folder");
		// A missing folder yields an empty list and is created as a side effect.
		assertEquals(List.of(), FileUtils.getExistingFileNamesForGivenPath(folder.toString()));
		assertTrue(Files.isDirectory(folder));

		Files.createDirectory(folder.resolve("sub"));
		Files.writeString(folder.resolve("a.txt"), "a");
		// The subfolder is left out; only regular files are listed.
		assertEquals(List.of("a.txt"), FileUtils.getExistingFileNamesForGivenPath(folder.toString()));

		String underAFile = folder.resolve("a.txt/child").toString();
		ParacloudBackupException e = assertThrows(ParacloudBackupException.class,
				() -> FileUtils.getExistingFileNamesForGivenPath(underAFile));
		// A path below a regular file can't be created, which surfaces as code 500.
		assertEquals(500, e.getCode());
	}

	@Test
	void missingSourceGivesEmptyMapOrThrows() throws Exception {
		String missing = dir.resolve("missing.bin").toString();
		// Both splitAndWrite overloads answer a missing source with an empty map, while
		// splitAndWrite1 lets FileNotFoundException through.
		assertTrue(FileUtils.splitAndWrite(missing, dir + "/", "user").isEmpty());
		assertTrue(FileUtils.splitAndWrite(new int[] { 1, 0, 0 }, missing, dir + "/", "user").isEmpty());
		assertThrows(FileNotFoundException.class, () -> FileUtils.splitAndWrite1(missing, 10, dir.toString()));
	}

	@Test
	void bytesWrittenAreReadBack() {
		byte[] content = randomBytes(100);
		String path = dir.resolve("bytes.bin").toString();
		FileUtils.write(content, path);
		assertArrayEquals(content, FileUtils.getBytesFromFile(new File(path)));
		String underMissingFolder = dir.resolve("missing/bytes.bin").toString();
		// write does not create missing parent folders; the failure arrives as
		// ParacloudBackupException.
		assertThrows(ParacloudBackupException.class, () -> FileUtils.write(content, underMissingFolder));
	}
}
