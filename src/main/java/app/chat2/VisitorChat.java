/*
 * Mutable record of a visitor chat whose toString gives a one-line description; queuePosition is
 * fixed at 0 and unreadCountValue starts at 0.
 */
package app.chat2;


public final class VisitorChat {
    public String attenderEmail;
    public String attenderId;
    public String attenderName;
    public String chatId;
    public String chatStatus;
    public String departmentName;
    public String lastMessage;
    public String question;
    /**
     * Final and initialised inline, so this is always 0 and every description shows queuePosition
     * '0'.
     */
    public final int queuePosition = 0;
    public int unreadCountValue = 0;

    @Override
    public final String toString() {
        // Each field is printed between quotes as it is, so a null prints as 'null'; bot attender,
        // feedback, rating, last message time and sender are fixed text, not fields.
        StringBuilder sb = new StringBuilder("VisitorChat { chatid = '");
        sb.append(this.chatId);
        sb.append("', question = '");
        sb.append(this.question);
        sb.append("', attenderName = '");
        sb.append(this.attenderName);
        sb.append("', attenderEmail = '");
        sb.append(this.attenderEmail);
        sb.append("', attenderId = '");
        sb.append(this.attenderId);
        sb.append("', isBotAttender = 'false', departmentName = '");
        sb.append(this.departmentName);
        sb.append("', chatStatus = '");
        sb.append(this.chatStatus);
        sb.append("', unreadCount = '");
        // The count is printed under the key unreadCount, not under the field's own name.
        sb.append(this.unreadCountValue);
        sb.append("', feedback = 'null', rating = 'null', queuePosition = '");
        sb.append(this.queuePosition);
        sb.append("', lastMessage = '");
        return sb.append(this.lastMessage).append("', lastMessageTime = '0', lastMessageSender = 'null'}").toString();
    }
}
