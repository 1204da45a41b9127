/*
 * Runs a one-shot fake clamd on a local ServerSocket and points CheckClamAV at it through the
 * clamav.port property, which is cleared after each test. The fake reads the INSTREAM command and
 * length-prefixed chunks, hands back the bytes it reassembled and answers with a NUL-terminated
 * reply.
 */
package com.zallavia.helper.clamavhelper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.pg.exception.ParacloudBackupException;

class CheckClamAVTest {

	@AfterEach
	void clearSettings() {
		// Only the port is set, so the host stays at localhost, where the test server listens.
		System.clearProperty("clamav.port");
	}

	/** Reads one INSTREAM request as clamd does and answers with the given reply. */
	private static CompletableFuture<byte[]> answerOnce(ServerSocket server, String reply) {
		return CompletableFuture.supplyAsync(() -> {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte[] command = new byte[10];
				in.readFully(command);
				assertEquals("zINSTREAM\0", new String(command, StandardCharsets.US_ASCII));
				ByteArrayOutputStream received = new ByteArrayOutputStream();
				// A zero length ends the stream, matching the terminator the client writes after
				// its last chunk.
				for (int length = in.readInt(); length > 0; length = in.readInt()) {
					received.write(in.readNBytes(length));
				}
				// The NUL ends the client's reply read; without it the client would wait for the
				// socket to close.
				socket.getOutputStream().write((reply + "\0").getBytes(StandardCharsets.US_ASCII));
				return received.toByteArray();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@Test
	void streamsContentToClamdAndReadsItsVerdict() throws Exception {
		// 20,000 bytes go as two full 8,192-byte chunks and a 3,616-byte last one; the nonzero
		// final byte shows the tail arrives intact.
		byte[] content = new byte[20000];
		content[19999] = 7;
		try (ServerSocket server = new ServerSocket(0)) {
			System.setProperty("clamav.port", String.valueOf(server.getLocalPort()));

			CompletableFuture<byte[]> infected = answerOnce(server, "stream: Eicar-Signature FOUND");
			assertTrue(CheckClamAV.isFileInfected(content));
			assertArrayEquals(content, infected.get());

			// Each call opens a new connection, so each reply needs its own accept on the same
			// server.
			answerOnce(server, "stream: OK");
			assertFalse(CheckClamAV.isFileInfected(content));

			// A reply ending in neither FOUND nor OK must raise rather than be read as clean.
			answerOnce(server, "INSTREAM size limit exceeded. ERROR");
			assertThrows(ParacloudBackupException.class, () -> CheckClamAV.isFileInfected(content));
		}
	}

	@Test
	void unreachableClamdThrows() throws Exception {
		int closedPort;
		// Binding then closing a port leaves it with no listener, so the connection is expected to
		// be refused.
		try (ServerSocket server = new ServerSocket(0)) {
			closedPort = server.getLocalPort();
		}
		System.setProperty("clamav.port", String.valueOf(closedPort));
		assertThrows(ParacloudBackupException.class, () -> CheckClamAV.isFileInfected(new byte[] { 1 }));
	}
}
