/*
 * Serializable wrapper holding a ContactDetails that is created eagerly, never starting null.
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;

public class ContactWrapper implements Serializable {

	private static final long serialVersionUID = -7225031451999399976L;
	public ContactDetails contactDetails = new ContactDetails();
}
