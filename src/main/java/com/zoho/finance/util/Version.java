package com.zoho.finance.util;

/** A Enum that contains the list of possible versions of the application.*/
public enum Version {
    /**
     * valueOf needs exactly these lower-case names.
     */
    global, global_moss, us, uk, eu, canada, india, australia, uae, saudiarabia, bahrain, kuwait, oman, qatar
}
