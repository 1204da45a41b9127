package com.zallavia.helper.clamavhelper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.pg.exception.ParacloudBackupException;

/**
 * Asks ClamAV's daemon, clamd, whether some bytes carry a known signature. The
 * bytes go with clamd's INSTREAM command to the host and port of the system
 * properties {@code clamav.host} and {@code clamav.port} (defaults localhost
 * and 3310). A reply that is neither a clean OK nor a FOUND, or a daemon that
 * can't be reached, throws {@link ParacloudBackupException} (code 500).
 */
public class CheckClamAV {

	private static Logger logger = LogManager.getLogger(CheckClamAV.class);
	private static final int CHUNK_SIZE = 8192;

	private CheckClamAV() {

	}

	public static boolean isFileInfected(byte[] content) {
		String host = System.getProperty("clamav.host", "localhost");
		int port = Integer.getInteger("clamav.port", 3310);

		try (Socket socket = new Socket(host, port)) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			// The z prefix makes clamd read the command up to its NUL and end its reply with a
			// NUL, which readReply stops at.
			out.write("zINSTREAM\0".getBytes(StandardCharsets.US_ASCII));
			for (int offset = 0; offset < content.length; offset += CHUNK_SIZE) {
				int length = Math.min(CHUNK_SIZE, content.length - offset);
				// Each chunk goes as a 4-byte big-endian length, then its bytes; 20000 bytes go as
				// 8192, 8192 and 3616.
				out.writeInt(length);
				out.write(content, offset, length);
			}
			// A zero length ends the stream; empty content sends only the command and this.
			out.writeInt(0);
			out.flush();

			String reply = readReply(socket.getInputStream());
			logger.debug("clamd replied: " + reply);
			if (reply.endsWith("FOUND")) {
				return true;
			}
			if (reply.endsWith("OK")) {
				return false;
			}
			// Errors such as a size limit end in neither FOUND nor OK.
			throw new ParacloudBackupException("clamd could not scan the content: " + reply, 500);
		} catch (IOException e) {
			logger.error("Exception while scanning with clamd at " + host + ":" + port + " " + e);
			throw new ParacloudBackupException("clamd at " + host + ":" + port + " could not be reached: " + e, 500);
		}
	}

	private static String readReply(InputStream in) throws IOException {
		StringBuilder reply = new StringBuilder();
		int read;
		// Stops at the NUL terminator (0) or at end of stream (-1).
		while ((read = in.read()) > 0) {
			reply.append((char) read);
		}
		return reply.toString().trim();
	}
}
