package com.zoho.finance.clientapi.autocomplete;

import java.io.Serializable;

/**
 * Plain serializable holder for one autocomplete row. Optional fields hold "" rather than null
 * when AutocompleteJsonHandler fills them.
 */
public class AutocompleteObject implements Serializable {
	private String id;
	private String text;
	private String emailId;
	private String employeeNumber;
	private String zuid;
	private String customerId;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * @return the emailId
	 */
	public String getEmailId() {
		return emailId;
	}
	
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	
	/**
	 * @return the employeeNumber
	 */
	public String getEmployeeNumber() {
		return employeeNumber;
	}
	
	/**
	 * @param employeeNumber the employeeNumber to set
	 */
	public void setEmployeeNumber(String employeeNumber) {
		this.employeeNumber = employeeNumber;
	}
	
	/**
	 * @return the zuid
	 */
	public String getZuid() {
		return zuid;
	}
	
	/**
	 * @param zuid the zuid to set
	 */
	public void setZuid(String zuid) {
		this.zuid = zuid;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
