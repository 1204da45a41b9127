/*
 * Round-trips backup, mail and restore-event elements through JAXB XML, and the restore event also
 * through Jackson JSON, asserting on the element and property names each field maps to. Each test
 * marshals with a fresh JAXBContext, then unmarshals the text and compares the fields it set.
 */
package com.pg.element;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.paracloud.element.RestoreEventsElement;

class ElementsTest {

	/**
	 * The context is built from the object's runtime class, so that class must be able to stand as
	 * the XML root on its own.
	 */
	private static String marshal(Object element) throws Exception {
		StringWriter xml = new StringWriter();
		JAXBContext.newInstance(element.getClass()).createMarshaller().marshal(element, xml);
		return xml.toString();
	}

	/**
	 * type.cast makes a root of some other class fail with ClassCastException instead of passing
	 * unnoticed.
	 */
	private static <T> T unmarshal(String xml, Class<T> type) throws Exception {
		return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
	}

	@Test
	void backupElementRoundTripsThroughXml() throws Exception {
		BackupElement backup = new BackupElement();
		backup.setFileName("report.pdf");
		backup.setMd5Checksum("07f8a190e3b2bd9a0fa8855a46725216");
		backup.setSize(42);
		backup.setIsSync(true);

		String xml = marshal(backup);

		assertTrue(xml.contains("<backup-file>"), xml);
		assertTrue(xml.contains("<file-name>report.pdf</file-name>"), xml);
		assertTrue(xml.contains("<checksum>07f8a190e3b2bd9a0fa8855a46725216</checksum>"), xml);
		// Reading the same text back shows the mapping works both ways, including the primitive
		// size and the sync flag.
		BackupElement read = unmarshal(xml, BackupElement.class);
		assertEquals("report.pdf", read.getFileName());
		assertEquals(42, read.getSize());
		assertTrue(read.getIsSync());
	}

	@Test
	void mailElementRoundTripsThroughXml() throws Exception {
		MailElement mail = new MailElement();
		mail.setSubject("Quarterly numbers");
		mail.setFrom("alice@example.com");

		String xml = marshal(mail);

		assertTrue(xml.contains("<mail-file>"), xml);
		MailElement read = unmarshal(xml, MailElement.class);
		assertEquals("Quarterly numbers", read.getSubject());
		assertEquals("alice@example.com", read.getFrom());
	}

	@Test
	void restoreEventCarriesFileElementInXmlAndJson() throws Exception {
		FileElement file = new FileElement();
		file.setFileName("report.pdf");
		file.setFileCompletePath("/docs/report.pdf");
		RestoreEventsElement event = new RestoreEventsElement();
		event.setFileElement(file);
		event.setActionBy("admin");

		String xml = marshal(event);
		// The nested file is written under fileElement, and its complete path comes out as
		// file-path, not under the Java property name.
		assertTrue(xml.contains("<fileElement>"), xml);
		assertTrue(xml.contains("<file-path>/docs/report.pdf</file-path>"), xml);
		assertEquals("report.pdf", unmarshal(xml, RestoreEventsElement.class).getFileElement().getFileName());

		// Jackson is given no settings here, so the names it reads are those the element's getters
		// or annotations give it.
		JsonNode json = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(event));
		assertEquals("admin", json.get("actionBy").asText());
		assertEquals("report.pdf", json.get("fileElement").get("fileName").asText());
		// destinationPath and status were never set, so the test requires unset fields to be left
		// out of the JSON rather than written as null.
		assertFalse(json.has("destinationPath"));
		assertFalse(json.has("status"));
	}
}
