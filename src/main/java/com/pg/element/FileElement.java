package com.pg.element;

/**
 * The backed-up file that a restore event carries: its name, path, size,
 * checksum and version, as {@link BackupElement} holds them.
 */
public class FileElement extends BackupElement {

}
