package com.pg.element;

/** An attachment of a {@link MailElement}. */
public class MailAttachmentElement {

}
