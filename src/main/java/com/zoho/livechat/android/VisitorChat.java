package com.zoho.livechat.android;

/**
 * This class holds all the information related to the Chat Entity
 */
public class VisitorChat {
    /**
     * The getters and setters use the name getChatID and setChatID, with ID in capitals, while the
     * field is chatId.
     */
    public String chatId;
    public String attenderName;
    public String attenderId;
    public String attenderEmail;
    /**
     * chatStatus is always set by setChatStatus from an int code, and stores the matching label
     * string rather than the code.
     */
    public String chatStatus;
    public String question;
    public boolean isBotAttender;
    public String feedback;
    public String lastMessage;
    public String lastMessageSender;
    public String departmentName;
    /**
     * rating holds the label produced by setRating ("sad", "neutral" or "happy") or null, never
     * the number that was passed in.
     */
    public String rating;
    /**
     * The unread count starts at 0 and is replaced as a whole by setUnreadCount; nothing here
     * increments it.
     */
    public int unreadCount = 0;
    public long lastMessageTime;

    /**
     * Get chat ID
     * @return chat id
     */
    public String getChatID() {
        return chatId;
    }

    /**
     * Get question for this chat session
     * @return question name
     */
    public String getQuestion() {
        return question;
    }

    /**
     * Get attender's name for this chat session
     * @return attender's name
     */
    public String getAttenderName() {
        return attenderName;
    }

    /**
     * Get attender's email for this chat session
     * @return attender's email
     */
    public String getAttenderEmail() {
        return attenderEmail;
    }

    /**
     * Get attender's id for this chat session
     * @return attender's id
     */
    public String getAttenderId() {
        return attenderId;
    }

    /**
     * Get attender whether bot attender or not for this chat session
     * @return whether the attender is a bot
     */
    public boolean isBotAttender() {
        return isBotAttender;
    }

    /**
     * Get curent chat status for this chat session
     * @return chat status
     */
    public String getChatStatus() {
        return chatStatus;
    }

    /**
     * Get department name for this chat session
     * @return department name
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Get feedbackmsg for this chat session
     * @return feedback msg
     */
    public String getFeedbackMessage() {
        return feedback;
    }

    /**
     * Get rating for this chat session
     * @return rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * Get the unread msg's count
     * @return unread msg's count
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Get last msg for this chat session
     * @return last msg
     */
    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * Get last msg send time for this chat session
     * @return last msg send time
     */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     * Get last msg sender for this chat session
     * @return last msg sender name
     */
    public String getLastMessageSender() {
        return lastMessageSender;
    }

    /**
     * Sets chat ID
     * @param chatId
     */
    public void setChatID(final String chatId) {
        this.chatId = chatId;
    }

    /**
     * Sets chat status
     * @param chatStatus
     */
    public void setChatStatus(final int chatStatus) {
        // Both index 1 and index 5 map to "WAITING", and index 0 maps to an empty string. Any code
        // below 0 or above 7 throws ArrayIndexOutOfBoundsException.
        String[] statusValues = {"", "WAITING", "CONNECTED", "MISSED", "CLOSED", "WAITING", "TRIGGERED", "PROACTIVE"};
        this.chatStatus = statusValues[chatStatus];
    }

    /**
     * Sets department name for this chat session
     * @param departmentName
     */
    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Sets question for this chat session
     * @param question
     */
    public void setQuestion(final String question) {
        this.question = question;
    }

    /**
     * Sets attender name for this chat session
     * @param attenderName
     */
    public void setAttenderName(final String attenderName) {
        this.attenderName = attenderName;
    }

    /**
     * Sets attender email for this chat session
     * @param attenderEmail
     */
    public void setAttenderEmail(final String attenderEmail) {
        this.attenderEmail = attenderEmail;
    }

    /**
     * Sets attender id for this chat session
     * @param attenderId
     */
    public void setAttenderId(final String attenderId) {
        this.attenderId = attenderId;
    }

    /**
     * Sets attender whether bot or not for this chat session
     * @param isBotAttender
     */
    public void setIsBotAttender(final boolean isBotAttender) {
        this.isBotAttender = isBotAttender;
    }

    /**
     * Sets feedback message
     * @param feedback feedback msg
     */
    public void setFeedbackmessage(final String feedback) {
        // The setter name uses a lowercase m (setFeedbackmessage), unlike the getter
        // getFeedbackMessage.
        this.feedback = feedback;
    }

    /**
     * Sets rating for this chat session
     * @param rating
     */
    public void setRating(final int rating) {
        // Only codes 1 to 3 are known ratings. Any other value, including 0, clears the rating to
        // null instead of failing.
        if(rating == 1) {
            this.rating = "sad";
        } else if (rating == 2) {
            this.rating = "neutral";
        } else if (rating == 3) {
            this.rating = "happy";
        } else {
            this.rating = null;
        }
    }

    /**
     * Sets unread msg count for this chat session
     * @param unreadCount
     */
    public void setUnreadCount(final int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Sets last message for this chat session
     * @param lastMessage
     */
    public void setLastMessage(final String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Sets last message sender name for this chat session
     * @param sender
     */
    public void setLastMessageSender(final String sender) {
        this.lastMessageSender = sender;
    }

    /**
     * Sets last send message time for this chat session
     * @param timestamp
     */
    public void setLastMessageTime(final long timestamp) {
        this.lastMessageTime = timestamp;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes, including the boolean and the numbers, and a null
        // field prints as 'null'.
        return "VisitorChat { " +
                "chatid = '" + chatId + '\'' +
                ", question = '" + question + '\'' +
                ", attenderName = '" + attenderName + '\'' +
                ", attenderEmail = '" + attenderEmail + '\'' +
                ", attenderId = '" + attenderId + '\'' +
                ", isBotAttender = '" + isBotAttender + '\'' +
                ", departmentName = '" + departmentName + '\'' +
                ", chatStatus = '" + chatStatus + '\'' +
                ", unreadCount = '" + unreadCount + '\'' +
                ", feedback = '" + feedback + '\'' +
                ", rating = '" + rating + '\'' +
                ", lastMessage = '" + lastMessage + '\'' +
                ", lastMessageTime = '" + lastMessageTime + '\'' +
                ", lastMessageSender = '" + lastMessageSender + '\'' +
                "}";
    }
}
