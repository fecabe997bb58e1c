/*
 * Holds one chat's id, question, attender details, department and status; after construction only
 * departmentName and chatStatus can change.
 */
package app.chat2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatSummary {
    public final String attenderEmail;
    public final String attenderId;
    public final String attenderName;
    public final String chatId;
    public String chatStatus;
    public String departmentName;
    public final String question;

    /**
     * The trailing marker argument is ignored. The strings are assigned in order: chat id,
     * question, attender name, email, id, department, status.
     */
    public ChatSummary(String str, String str2, String str3, String str4, String str5, String str6, String str7, DefaultConstructorMarker constructorMarker) {
        this.chatId = str;
        this.question = str2;
        this.attenderName = str3;
        this.attenderEmail = str4;
        this.attenderId = str5;
        this.departmentName = str6;
        this.chatStatus = str7;
    }
}
