package com.zoho.livechat.android;

import java.util.Date;

/**
 * This provides visitor information to pre fill pre-chat form
 */
public class SIQVisitor {
    /**
     * Every field is public and also has a getter and setter, so a value can be changed either
     * way. No setter validates or copies its input.
     */
    public String name;
    public String email;
    public String phone;
    /**
     * Counts default to 0 and references to null until they are set, so an unset count cannot be
     * told apart from a real zero.
     */
    public long numberOfVisits;
    /**
     * Date is mutable, and the getters and setters pass the same instance in and out, so changing
     * it in one place changes it everywhere.
     */
    public Date lastVisitTime;
    public String ip;
    public String browser;
    public String os;
    public String countryCode;
    public String city;
    public String region;
    public String searchQuery;
    public String searchEngine;
    public Date firstVisitTime;
    public long noOfDaysVisited;
    /**
     * The total time spent is kept as a String instead of a number, so it is stored exactly as
     * given and not parsed here.
     */
    public String totalTimeSpent;
    public long numberOfChats;
    public String state;
    /**
     *  Get visitor's name
     * @return the name of the visitor
     */
    public String getName() {
        return name;
    }

    /**
     * Get visitor's email
     * @return the email of the visitor
     */
    public String getEmail() {
        return email;
    }

    /**
     * Get visitor's phone number
     * @return the phone number of the visitor
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Get visitor's number of visits
     * @return number of visits
     */
    public long getNumberOfVisits() {
        return numberOfVisits;
    }

    /**
     * Get visitor's last visited time
     * @return last visit time
     */
    public Date getLastVisitTime() {
        return lastVisitTime;
    }

    /**
     * Get visitor's ip address
     * @return ip address
     */
    public String getIp() {
        return ip;
    }

    /**
     * Get visitor's browser name
     * @return browser name
     */
    public String getBrowser() {
        return browser;
    }

    /**
     * Get visitor's os name
     * @return os name
     */
    public String getOs() {
        return os;
    }

    /**
     * Get visitor's country code
     * @return countrycode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Get visitor's city name
     * @return city name
     */
    public String getCity() {
        return city;
    }

    /**
     * Get visitor's region name
     * @return region name
     */
    public String getRegion() {
        return region;
    }

    /**
     * Get visitor's search query name
     * @return query name
     */
    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Get visitor's search engine by name
     * @return search engine
     */
    public String getSearchEngine() {
        return searchEngine;
    }

    /**
     * Get visitor's first visited time
     * @return first visited time
     */
    public Date getFirstVisitTime() {
        return firstVisitTime;
    }

    /**
     * Get visitor's number of days visited
     * @return number of days visited
     */
    public long getNoOfDaysVisited() {
        return noOfDaysVisited;
    }

    /**
     * Get visitor's total time spent
     * @return total time spent for this visitor
     */
    public String getTotalTimeSpent() {
        return totalTimeSpent;
    }

    /**
     * Get visitor's number of chats
     * @return number of chats
     */
    public long getNumberOfChats() {
        return this.numberOfChats;
    }

    /**
     * Get visitor's state
     * @return state name
     */
    public String getState() {
        return state;
    }

    /**
     * Sets visitor's name
     * @param name visitor's name
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Sets visitor's email
     * @param email visitor's email
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * Sets visitor's phone number
     * @param phone visitor's phone
     */
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    /**
     * Sets visitor's previous visit count
     * @param numberOfVisits visitor's visit count
     */
    public void setNumberOfVisits(final long numberOfVisits) {
        this.numberOfVisits = numberOfVisits;
    }

    /**
     * Sets visitor's last visit time
     * @param lastVisitTime visitor's last visit time.
     */
    public void setLastVisitTime(final Date lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    /**
     * Sets visitor's ip address
     * @param ip visitor's ip
     */
    public void setIp(final String ip) {
        this.ip = ip;
    }

    /**
     * Sets visitor's browser name
     * @param browser
     */
    public void setBrowser(final String browser) {
        this.browser = browser;
    }

    /**
     * Sets visitor's os name
     * @param os
     */
    public void setOs(final String os) {
        this.os = os;
    }

    /**
     * Sets visitor's country code
     * @param countryCode
     */
    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Sets visitor's city name
     * @param city
     */
    public void setCity(final String city) {
        this.city = city;
    }

    /**
     * Sets visitor's region name
     * @param region
     */
    public void setRegion(final String region) {
        this.region = region;
    }

    /**
     * Sets visitor's search query name
     * @param searchQuery
     */
    public void setSearchQuery(final String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Sets visitor's search engine name
     * @param searchEngine
     */
    public void setSearchEngine(final String searchEngine) {
        this.searchEngine = searchEngine;
    }

    /**
     * Sets visitor's first visit time
     * @param firstVisitTime
     */
    public void setFirstVisitTime(final Date firstVisitTime) {
        this.firstVisitTime = firstVisitTime;
    }

    /**
     * Sets visitor's number of days visited
     * @param noOfDaysVisited
     */
    public void setNoOfDaysVisited(final long noOfDaysVisited) {
        this.noOfDaysVisited = noOfDaysVisited;
    }

    /**
     * Sets visitor's total time spent
     * @param totalTimeSpent
     */
    public void setTotalTimeSpent(final String totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }

    /**
     * Sets visitor's number of chats
     * @param numberOfChats
     */
    public void setNumberOfChats(final long numberOfChats) {
        this.numberOfChats = numberOfChats;
    }

    /**
     * Sets visitor's state name
     * @param state
     */
    public void setState(final String state) {
        this.state = state;
    }
}
