package com.pg.element;

/** A sender or recipient address of a {@link MailElement}. */
public class OutlookEmailAddressElement {

}
