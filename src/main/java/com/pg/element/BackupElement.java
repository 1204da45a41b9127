/*
 * Holds the metadata of one backed-up file or folder as a JAXB-bound bean whose root element is
 * "backup-file". Values only move in and out through getter and setter pairs, with nothing
 * validated or derived from other fields. Because it extends MailElement, each instance also
 * carries the inherited mail, contact, task and calendar properties, and JAXB writes those
 * alongside the backup fields. A caller fills the bean through its setters before it is marshalled
 * and reads it back through the getters after unmarshalling.
 */
package com.pg.element;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "backup-file")
public class BackupElement extends MailElement {

	/**
	 * Boxed Long, so the id stays null until set, unlike the primitive long fields below, which
	 * start at 0.
	 */
	private Long id;

	private String fileName;

	private String fileCompletePath;

	private long lastServerModifiedTime;

	private long lastClientModifiedTime;

	private String md5Checksum;

	/**
	 * Starts at an explicit 0, the same as the Java default, so an element whose size was never
	 * set reports 0 bytes.
	 */
	private long size = 0;

	private String fSPath;

	/**
	 * These three flags start explicitly false, so a fresh element reads as a non-folder, not
	 * present and not a base backup until a setter says otherwise.
	 */
	private boolean folder = false;

	private boolean present = false;

	private boolean baseBackup = false;
  
	private String status;

	private String thumbnailPath;

	private String fileUserOwner;

	private String fileDeviceOwner;

	private String gatewayName;

	private String containerName;

	private String containerType;

	private long accessTime;

	private String backupId;

	private String versionId;
	
	private String odItemId;

	private String parentItemId;
	
	private boolean isSync = false;
	
	private long crawlTimestamp;
	
	private long creationTime;
	
	/**
	 * Left without an initialiser, so it also defaults to false.
	 */
	private boolean isCompressed;

	

	public boolean isCompressed() {
		return isCompressed;
	}

	public void setCompressed(boolean isCompressed) {
		this.isCompressed = isCompressed;
	}

	/**
	 * Unannotated accessors such as this one are bound under JAXB's default property-derived name,
	 * for example "versionId", rather than a hyphenated name.
	 */
	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public String getParentItemId() {
		return parentItemId;
	}

	public void setParentItemId(String parentItemId) {
		this.parentItemId = parentItemId;
	}

	public String getOdItemId() {
		return odItemId;
	}

	public void setOdItemId(String odItemId) {
		this.odItemId = odItemId;
	}

	public String getGatewayName() {
		return gatewayName;
	}

	public void setGatewayName(String gatewayName) {
		this.gatewayName = gatewayName;
	}

	/**
	 * The getter returns the boxed value directly, so callers that unbox it must handle null.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@XmlElement(name = "thumbnail-path")
	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	@XmlElement(name = "file-name")
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * The XML element is "file-path", not the field name, so XML consumers only ever see
	 * "file-path".
	 */
	@XmlElement(name = "file-path")
	public String getFileCompletePath() {
		return fileCompletePath;
	}

	public void setFileCompletePath(String fileCompletePath) {
		this.fileCompletePath = fileCompletePath;
	}

	@XmlElement(name = "server-modified-time")
	public long getLastServerModifiedTime() {
		return lastServerModifiedTime;
	}

	public void setLastServerModifiedTime(long lastServerModifiedTime) {
		this.lastServerModifiedTime = lastServerModifiedTime;
	}

	@XmlElement(name = "client-modified-time")
	public long getLastClientModifiedTime() {
		return lastClientModifiedTime;
	}

	public void setLastClientModifiedTime(long lastClientModifiedTime) {
		this.lastClientModifiedTime = lastClientModifiedTime;
	}

	@XmlElement(name = "checksum")
	public String getMd5Checksum() {
		return md5Checksum;
	}

	public void setMd5Checksum(String md5Checksum) {
		this.md5Checksum = md5Checksum;
	}

	@XmlElement(name = "size")
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * The lowercase "f" after "get" is part of the accessor name as it stands, and the annotation
	 * pins the element to "fs-path" however the name would otherwise be read.
	 */
	@XmlElement(name = "fs-path")
	public String getfSPath() {
		return fSPath;
	}

	public void setfSPath(String fSPath) {
		this.fSPath = fSPath;
	}

	@XmlElement(name = "folder")
	public boolean isFolder() {
		return folder;
	}

	public void setFolder(boolean folder) {
		this.folder = folder;
	}

	/**
	 * Published as "exists" in XML even though the field is called present.
	 */
	@XmlElement(name = "exists")
	public boolean isPresent() {
		return present;
	}

	public void setPresent(boolean present) {
		this.present = present;
	}

	/**
	 * Published as "is-basefolder" even though the field is called baseBackup.
	 */
	@XmlElement(name = "is-basefolder")
	public boolean isBaseBackup() {
		return baseBackup;
	}

	public void setBaseBackup(boolean baseBackup) {
		this.baseBackup = baseBackup;
	}

	@XmlElement(name = "status")
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@XmlElement(name = "file-user")
	public String getFileUserOwner() {
		return fileUserOwner;
	}

	public void setFileUserOwner(String fileUserOwner) {
		this.fileUserOwner = fileUserOwner;
	}

	@XmlElement(name = "file-device")
	public String getFileDeviceOwner() {
		return fileDeviceOwner;
	}

	public void setFileDeviceOwner(String fileDeviceOwner) {
		this.fileDeviceOwner = fileDeviceOwner;
	}

	@XmlElement(name = "containerName")
	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	@XmlElement(name = "containerType")
	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	public long getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(long accessTime) {
		this.accessTime = accessTime;
	}

	public String getBackupId() {
		return backupId;
	}

	public void setBackupId(String backupId) {
		this.backupId = backupId;
	}

	/**
	 * This boolean accessor uses a "get" prefix, and together with setIsSync it still forms one
	 * property, which the annotation names "isSync".
	 */
	@XmlElement(name = "isSync")
	public boolean getIsSync() {
		return isSync;
	}

	public void setIsSync(boolean isSync) {
		this.isSync = isSync;
	}

	/**
	 * Stored as a raw long with no unit or range check, like the other timestamps in this class.
	 */
	public long getCrawlTimestamp() {
		return crawlTimestamp;
	}

	public void setCrawlTimestamp(long crawlTimestamp) {
		this.crawlTimestamp = crawlTimestamp;
	}

	public long getCreationTime() {
		return creationTime;
	}
	
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}



	

}
