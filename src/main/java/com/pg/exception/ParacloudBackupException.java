/*
 * An unchecked exception that carries an integer code beside its message, read back through
 * getCode.
 */
package com.pg.exception;

public class ParacloudBackupException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public ParacloudBackupException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
