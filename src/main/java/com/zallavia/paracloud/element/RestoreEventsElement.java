/*
 * Describes one restore request or event as a bean bound both for JAXB, with root element
 * "restore-events-element", and for Jackson. Under Jackson's NON_NULL rule, String and object
 * properties left null are dropped from JSON output. The primitive booleans and restoreDataBefore
 * are always written, showing false or 0 when never set. It nests a FileElement, and all other
 * fields are stored and returned unchanged through plain accessors.
 */
package com.zallavia.paracloud.element;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.pg.element.FileElement;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "restore-events-element")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RestoreEventsElement {

	/**
	 * Each String field starts null and, while still null, is omitted from Jackson output.
	 */
	private String actionBy;

	private String actionOnDeviceUUID;
	
	private String destinationDeviceUUID;

	private String destinationPath;

	/**
	 * The nested element is serialised through FileElement's own bindings, and when null it is
	 * left out of JSON entirely.
	 */
	private FileElement fileElement;

	private boolean inPlaceRestore;

	private boolean suspendBackup;
	
	private boolean restoreDeletedFiles;
	
	/**
	 * A primitive long, so it reads as 0 when unset, and Jackson writes it even then because
	 * NON_NULL never excludes primitives.
	 */
	private long restoreDataBefore;
	
	private boolean restoreAllVersions;
	
	private String status;
	
	private String officePolicyName;
	
	private String destinationUserIdForOneDriveRestore;
	
	private boolean restoreLinks;
	
	private String componentName;
	
	private boolean globalSearch;
	
	private String eventType;
	

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * The annotated names here match the field names, so the annotations fix the XML names rather
	 * than change them.
	 */
	@XmlElement(name = "restoreLinks")
	public boolean isRestoreLinks() {
		return restoreLinks;
	}

	public void setRestoreLinks(boolean restoreLinks) {
		this.restoreLinks = restoreLinks;
	}

	@XmlElement(name = "suspendBackup")
	public boolean isSuspendBackup() {
		return suspendBackup;
	} 

	public void setSuspendBackup(boolean suspendBackup) {
		this.suspendBackup = suspendBackup;
	}

	@XmlElement(name = "actionBy")
	public String getActionBy() {
		return actionBy;
	}

	public void setActionBy(String actionBy) {
		this.actionBy = actionBy;
	}

	@XmlElement(name = "actionOnDeviceUUID")
	public String getActionOnDeviceUUID() {
		return actionOnDeviceUUID;
	}

	public void setActionOnDeviceUUID(String actionOnDeviceUUID) {
		this.actionOnDeviceUUID = actionOnDeviceUUID;
	}
	
	@XmlElement(name = "destinationDeviceUUID")
	public String getDestinationDeviceUUID() {
		return destinationDeviceUUID;
	}

	public void setDestinationDeviceUUID(String destinationDeviceUUID) {
		this.destinationDeviceUUID = destinationDeviceUUID;
	}

	@XmlElement(name = "destinationPath")
	public String getDestinationPath() {
		return destinationPath;
	}

	public void setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath;
	}

	@XmlElement(name = "inPlaceRestore")
	public boolean isInPlaceRestore() {
		return inPlaceRestore;
	}

	public void setInPlaceRestore(boolean inPlaceRestore) {
		this.inPlaceRestore = inPlaceRestore;
	}

	@XmlElement(name = "restoreDataBefore")
	public long getRestoreDataBefore() {
		return restoreDataBefore;
	}

	public void setRestoreDataBefore(long restoreDataBefore) {
		this.restoreDataBefore = restoreDataBefore;
	}

	@XmlElement(name = "restoreAllVersions")
	public boolean isRestoreAllVersions() {
		return restoreAllVersions;
	}

	public void setRestoreAllVersions(boolean restoreAllVersions) {
		this.restoreAllVersions = restoreAllVersions;
	}

	@XmlElement(name = "fileElement")
	public FileElement getFileElement() {
		return fileElement;
	}

	public void setFileElement(FileElement fileElement) {
		this.fileElement = fileElement;
	}

	@XmlElement(name = "status")
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Built by string concatenation, so null fields print as "null", and fileElement is rendered
	 * through its own toString.
	 */
	@Override
	public String toString() {
		return "RestoreEventsElement [actionBy=" + actionBy + ", actionOnDeviceUUID=" + actionOnDeviceUUID
				+ ", destinationDeviceUUID=" + destinationDeviceUUID + ", destinationPath=" + destinationPath
				+ ", fileElement=" + fileElement + ", inPlaceRestore=" + inPlaceRestore + ", suspendBackup="
				+ suspendBackup + ", restoreDeletedFiles=" + restoreDeletedFiles + ", restoreDataBefore="
				+ restoreDataBefore + ", restoreAllVersions=" + restoreAllVersions + ", status=" + status
				+ ", officePolicyName=" + officePolicyName + ", destinationUserIdForOneDriveRestore="
				+ destinationUserIdForOneDriveRestore + ", restoreLinks=" + restoreLinks + ", componentName="
				+ componentName + ", globalSearch=" + globalSearch + "]";
	}

	/**
	 * Like the other boolean options, this reads false unless set, and false is still serialised
	 * because it is a primitive.
	 */
	@XmlElement(name = "restoreDeletedFiles")
	public boolean isRestoreDeletedFiles() {
		return restoreDeletedFiles;
	}

	public void setRestoreDeletedFiles(boolean restoreDeletedFiles) {
		this.restoreDeletedFiles = restoreDeletedFiles;
	}

	public String getOfficePolicyName() {
		return officePolicyName;
	}

	public void setOfficePolicyName(String officePolicyName) {
		this.officePolicyName = officePolicyName;
	}

	public String getDestinationUserIdForOneDriveRestore() {
		return destinationUserIdForOneDriveRestore;
	}

	public void setDestinationUserIdForOneDriveRestore(String destinationUserIdForOneDriveRestore) {
		this.destinationUserIdForOneDriveRestore = destinationUserIdForOneDriveRestore;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	
	/**
	 * The isGlobalSearch/setGlobalSearch pair forms the boolean property "globalSearch", which
	 * defaults to false.
	 */
	public boolean isGlobalSearch() {
		return globalSearch;
	}

	public void setGlobalSearch(boolean globalSearch) {
		this.globalSearch = globalSearch;
	}

	
}
