/*
 * Carries the fields of one mailbox item, whether a message, contact, task or calendar entry, as a
 * flat JAXB bean whose root element is "mail-file", used directly or through subclasses such as
 * BackupElement. Every field is plain storage behind a getter and setter, with no logic tying
 * fields together. For example, hasAttachments is not kept in step with the attachments list, so
 * callers set both. Recipients are held twice, as free-form strings and as lists of address
 * elements, and the two forms are likewise independent. Date-like values are mixed: task dates are
 * java.util.Date, while sentDate and the calendar times are unparsed Strings.
 */
package com.pg.element;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "mail-file")
public class MailElement {
	
	/**
	 * Private fields are reachable only through their accessors, while the fields without a
	 * modifier below are package-private, so classes in com.pg.element, including BackupElement,
	 * can read and write them directly and bypass the setters.
	 */
	private String subject; 
	private String ewsId;
	
	/**
	 * The only field given a non-null start value: getTaskSubject returns an empty string rather
	 * than null until a setter replaces it, and setting null is still allowed.
	 */
	String  taskSubject = ""; 
	/**
	 * Held as mutable Date references. The getters return the same object the setter stored, so
	 * changing a returned Date changes this element too.
	 */
	Date taskStartDate;   
	Date taskDueDate; 
	   
	String contactMobile;       
	String contactAddrStreet;   
	String contactAddrCity;     
	String contactAddrState;    
	String contactAddrCountry;  
	String contactAddrPostalCode; 
	/**
	 * The calendar start, end and duration are kept as Strings with no parsing or format check, so
	 * any text a caller sets is stored and marshalled unchanged.
	 */
	String  calendarStartDate;
	String  calendarEndDate;
	
	String contactBusiAddrStreet;
	String contactBusiAddrCity;
	String contactBusiAddrState;
	String contactBusiAddrCountry;
	String contactBusiAddrPostalCode;
	String contactOfficeLocation;
	String contactCompanyName;
	String contactJobTitle;
	String contactDepartment;
	String contactBirthday;
	/**
	 * Each phone field is one String, and how several numbers are joined into it is left entirely
	 * to the caller.
	 */
	String contactHomePhones;
	String contactBusinessPhones;
	String contactWebSite;
	String contactEmail;
	String  calendarDuration;
	/**
	 * A primitive boolean, so it defaults to false and can never be null.
	 */
	boolean taskMyDayTask;
	String contactTitle;
	String contactFirstName;
	String contactMiddleName;
	String contactLastName;
	String contactSuffix;
	
	private String taskId;
	private String taskListId;
	
	/**
	 * A mutable Date, handled like the other task dates: the stored reference is returned as-is.
	 */
	Date taskReminderTime;
	private String from;
	/**
	 * The sent date is a String, not a Date, so no time-zone or format rule is applied here.
	 */
	private String sentDate;
	/**
	 * Plain-string recipient forms, separate from the address lists further down, so setting one
	 * form does not fill the other.
	 */
	String ccRecipients;
	String bccRecipients;
	String toRecipients;
	private String bodyContent;
	private String displayContent;
	/**
	 * A flag that is separate from the attachments list and not derived from its size.
	 */
	private boolean hasAttachments;
	/**
	 * The list reference is stored exactly as passed, without copying, so later changes to the
	 * caller's list show through, and it is null until set.
	 */
	private List<MailAttachmentElement> attachments;
	private OutlookEmailAddressElement fromEmailAddress;
	private List<OutlookEmailAddressElement> toRecipientsAddress;
	private List<OutlookEmailAddressElement> ccRecipientsAddress;
	private List<OutlookEmailAddressElement> bccRecipientsAddress;

	public String getCalendarStartDate() {
		return calendarStartDate;
	}

	public void setCalendarStartDate(String calendarStartDate) {
		this.calendarStartDate = calendarStartDate;
	}

	public String getCalendarEndDate() {
		return calendarEndDate;
	}

	public void setCalendarEndDate(String calendarEndDate) {
		this.calendarEndDate = calendarEndDate;
	}

	public String getContactBusiAddrStreet() {
		return contactBusiAddrStreet;
	}

	public void setContactBusiAddrStreet(String contactBusiAddrStreet) {
		this.contactBusiAddrStreet = contactBusiAddrStreet;
	}

	public String getContactBusiAddrCity() {
		return contactBusiAddrCity;
	}

	public void setContactBusiAddrCity(String contactBusiAddrCity) {
		this.contactBusiAddrCity = contactBusiAddrCity;
	}

	public String getContactBusiAddrState() {
		return contactBusiAddrState;
	}

	public void setContactBusiAddrState(String contactBusiAddrState) {
		this.contactBusiAddrState = contactBusiAddrState;
	}

	public String getContactBusiAddrCountry() {
		return contactBusiAddrCountry;
	}

	public void setContactBusiAddrCountry(String contactBusiAddrCountry) {
		this.contactBusiAddrCountry = contactBusiAddrCountry;
	}

	public String getContactBusiAddrPostalCode() {
		return contactBusiAddrPostalCode;
	}

	public void setContactBusiAddrPostalCode(String contactBusiAddrPostalCode) {
		this.contactBusiAddrPostalCode = contactBusiAddrPostalCode;
	}

	public String getContactOfficeLocation() {
		return contactOfficeLocation;
	}

	public void setContactOfficeLocation(String contactOfficeLocation) {
		this.contactOfficeLocation = contactOfficeLocation;
	}

	public String getContactCompanyName() {
		return contactCompanyName;
	}

	public void setContactCompanyName(String contactCompanyName) {
		this.contactCompanyName = contactCompanyName;
	}

	public String getContactJobTitle() {
		return contactJobTitle;
	}

	public void setContactJobTitle(String contactJobTitle) {
		this.contactJobTitle = contactJobTitle;
	}

	public String getContactDepartment() {
		return contactDepartment;
	}

	public void setContactDepartment(String contactDepartment) {
		this.contactDepartment = contactDepartment;
	}

	public String getContactBirthday() {
		return contactBirthday;
	}

	public void setContactBirthday(String contactBirthday) {
		this.contactBirthday = contactBirthday;
	}

	public String getContactHomePhones() {
		return contactHomePhones;
	}

	public void setContactHomePhones(String contactHomePhones) {
		this.contactHomePhones = contactHomePhones;
	}

	public String getContactBusinessPhones() {
		return contactBusinessPhones;
	}

	public void setContactBusinessPhones(String contactBusinessPhones) {
		this.contactBusinessPhones = contactBusinessPhones;
	}

	public String getContactWebSite() {
		return contactWebSite;
	}

	public void setContactWebSite(String contactWebSite) {
		this.contactWebSite = contactWebSite;
	}

	public boolean isTaskMyDayTask() {
		return taskMyDayTask;
	}

	public void setTaskMyDayTask(boolean taskMyDayTask) {
		this.taskMyDayTask = taskMyDayTask;
	}

	public String getCalendarDuration() {
		return calendarDuration;
	}

	public void setCalendarDuration(String calendarDuration) {
		this.calendarDuration = calendarDuration;
	}

	public String getContactTitle() {
		return contactTitle;
	}

	public void setContactTitle(String contactTitle) {
		this.contactTitle = contactTitle;
	}

	public String getContactFirstName() {
		return contactFirstName;
	}

	public void setContactFirstName(String contactFirstName) {
		this.contactFirstName = contactFirstName;
	}

	public String getContactMiddleName() {
		return contactMiddleName;
	}

	public void setContactMiddleName(String contactMiddleName) {
		this.contactMiddleName = contactMiddleName;
	}

	public String getContactLastName() {
		return contactLastName;
	}

	public void setContactLastName(String contactLastName) {
		this.contactLastName = contactLastName;
	}

	public String getContactSuffix() {
		return contactSuffix;
	}

	public void setContactSuffix(String contactSuffix) {
		this.contactSuffix = contactSuffix;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskListId() {
		return taskListId;
	}

	public void setTaskListId(String taskListId) {
		this.taskListId = taskListId;
	}

	public String getContactAddrPostalCode() {
		return contactAddrPostalCode;
	}

	public void setContactAddrPostalCode(String contactAddrPostalCode) {
		this.contactAddrPostalCode = contactAddrPostalCode;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getContactAddrStreet() {
		return contactAddrStreet;
	}

	public void setContactAddrStreet(String contactAddrStreet) {
		this.contactAddrStreet = contactAddrStreet;
	}

	public String getContactAddrCity() {
		return contactAddrCity;
	}

	public void setContactAddrCity(String contactAddrCity) {
		this.contactAddrCity = contactAddrCity;
	}

	public String getContactAddrState() {
		return contactAddrState;
	}

	public void setContactAddrState(String contactAddrState) {
		this.contactAddrState = contactAddrState;
	}

	public String getContactAddrCountry() {
		return contactAddrCountry;
	}

	public void setContactAddrCountry(String contactAddrCountry) {
		this.contactAddrCountry = contactAddrCountry;
	}

	public String getTaskSubject() {
		return taskSubject;
	}

	public void setTaskSubject(String taskSubject) {
		this.taskSubject = taskSubject;
	}

	public Date getTaskStartDate() {
		return taskStartDate;
	}

	public void setTaskStartDate(Date taskStartDate) {
		this.taskStartDate = taskStartDate;
	}

	public Date getTaskDueDate() {
		return taskDueDate;
	}

	public void setTaskDueDate(Date taskDueDate) {
		this.taskDueDate = taskDueDate;
	}

public Date getTaskReminderTime() {
	return taskReminderTime;
}

public void setTaskReminderTime(Date taskReminderTime) {
	this.taskReminderTime = taskReminderTime;
}

	public String getEwsId() {
		return ewsId;
	}

	public void setEwsId(String ewsId) {
		this.ewsId = ewsId;
	}
	
	/**
	 * For a collection with no wrapper annotation, JAXB writes one repeated "attachmentsElement"
	 * element per item. A null or empty list produces none.
	 */
	@XmlElement(name="attachmentsElement")
	public List<MailAttachmentElement> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<MailAttachmentElement> attachments) {
		this.attachments = attachments;
	}

	/**
	 * The JavaBeans "is" prefix on hasAttachments gives the property name "hasAttachments", which
	 * is also the XML name since no annotation overrides it.
	 */
	public boolean isHasAttachments() {
		return hasAttachments;
	}

	public void setHasAttachments(boolean hasAttachments) {
		this.hasAttachments = hasAttachments;
	}

	
	public OutlookEmailAddressElement getFromEmailAddress() {
		return fromEmailAddress;
	}

	public void setFromEmailAddress(
			OutlookEmailAddressElement fromEmailAddress) {
		this.fromEmailAddress = fromEmailAddress;
	}

	/**
	 * Each address in the list becomes its own repeated "toRecipientsAddress" element. A null list
	 * writes nothing and unmarshals back as null or empty, never as the string field toRecipients.
	 */
	@XmlElement(name="toRecipientsAddress")
	public List<OutlookEmailAddressElement> getToRecipientsAddress() {
		return toRecipientsAddress;
	}

	public void setToRecipientsAddress(
			List<OutlookEmailAddressElement> toRecipientsAddress) {
		this.toRecipientsAddress = toRecipientsAddress;
	}

	/**
	 * The cc and bcc lists follow the same repeated-element rule as the to list, each under its
	 * own element name.
	 */
	@XmlElement(name="ccRecipientsAddress")
	public List<OutlookEmailAddressElement> getCcRecipientsAddress() {
		return ccRecipientsAddress;
	}

	public void setCcRecipientsAddress(
			List<OutlookEmailAddressElement> ccRecipientsAddress) {
		this.ccRecipientsAddress = ccRecipientsAddress;
	}

	@XmlElement(name="bccRecipientsAddress")
	public List<OutlookEmailAddressElement> getBccRecipientsAddress() {
		return bccRecipientsAddress;
	}

	public void setBccRecipientsAddress(
			List<OutlookEmailAddressElement> bccRecipientsAddress) {
		this.bccRecipientsAddress = bccRecipientsAddress;
	}

	/**
	 * Kept separately from bodyContent, and neither value is computed from the other.
	 */
	public String getDisplayContent() {
		return displayContent;
	}

	public void setDisplayContent(String displayContent) {
		this.displayContent = displayContent;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getSentDate() {
		return sentDate;
	}

	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	public String getCcRecipients() {
		return ccRecipients;
	}

	public void setCcRecipients(String ccRecipients) {
		this.ccRecipients = ccRecipients;
	}

	public String getBccRecipients() {
		return bccRecipients;
	}

	public void setBccRecipients(String bccRecipients) {
		this.bccRecipients = bccRecipients;
	}

	public String getToRecipients() {
		return toRecipients;
	}

	public void setToRecipients(String toRecipients) {
		this.toRecipients = toRecipients;
	}

	/**
	 * The body is returned exactly as set, with no trimming or encoding applied.
	 */
	public String getBodyContent() {
		return bodyContent;
	}

	public void setBodyContent(String bodyContent) {
		this.bodyContent = bodyContent;
	}
	
	

}
