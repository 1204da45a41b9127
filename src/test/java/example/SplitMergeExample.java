/*
 * Drives FileUtils end to end from the command line: the work folder is ensured first, the source
 * is split into parts there, merge rebuilds it under a merged- name, and equal MD5s show the round
 * trip. The printed restore event carries the source's name, absolute path, size and checksum.
 */
package example;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import com.pg.element.FileElement;
import com.pg.util.FileUtils;
import com.zallavia.paracloud.element.RestoreEventsElement;

/**
 * Splits a file into checksum-named parts in a work folder, merges them back,
 * prints both MD5s and the restore event for the file as XML. The file itself
 * is only read.
 *
 * Usage: SplitMergeExample FILE WORK_FOLDER
 */
public class SplitMergeExample {

	public static void main(String[] args) throws Exception {
		File source = new File(args[0]);
		String workFolder = args[1] + "/";
		// Creates the work folder when it is missing; the returned names are not needed.
		FileUtils.getExistingFileNamesForGivenPath(workFolder);

		Map<String, String> parts = FileUtils.splitAndWrite(source.getPath(), workFolder, "example");
		// The names reach merge in the map's own order.
		List<String> partNames = new ArrayList<>(parts.keySet());
		System.out.println("Parts: " + partNames);

		File merged = new File(workFolder, "merged-" + source.getName());
		// Removes any merged file left by an earlier run before merging into that name.
		merged.delete();
		FileUtils.merge(partNames, workFolder, merged.getPath());

		String checksum = FileUtils.generateMD5OfFile(source);
		System.out.println("Original MD5: " + checksum);
		System.out.println("Merged MD5:   " + FileUtils.generateMD5OfFile(merged));

		FileElement fileElement = new FileElement();
		fileElement.setFileName(source.getName());
		fileElement.setFileCompletePath(source.getAbsolutePath());
		fileElement.setSize(source.length());
		fileElement.setMd5Checksum(checksum);
		RestoreEventsElement restoreEvent = new RestoreEventsElement();
		restoreEvent.setFileElement(fileElement);

		Marshaller marshaller = JAXBContext.newInstance(RestoreEventsElement.class).createMarshaller();
		// Formatted output puts each element on its own indented line for reading.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter xml = new StringWriter();
		marshaller.marshal(restoreEvent, xml);
		System.out.println(xml);
	}
}
