/*
 * Holds the fields of a pending chat message and converts them into a ChatRecord. toMessage copies
 * each field into a new record, setting id to -1, createdTime to 0, and text and respondedValue to
 * null. The participant and richContent objects are shared with the record by reference.
 */
package app.chat4;

public final class MessageDraft {
    public String messageId;
    public String senderName;
    public String text;
    public String timestampText;
    public long timestamp;
    public int priority;
    public boolean isRead;
    public ItemMeta participant;
    public RichMessage richContent;
    public String channel;

    /**
     * Each call builds a fresh record, so later edits to this draft's own fields do not reach
     * records already returned.
     */
    public final ChatRecord toMessage() {
        String text = this.text;
        String timestampText = this.timestampText;
        boolean isRead = this.isRead;
        ItemMeta participant = this.participant;
        RichMessage richContent = this.richContent;
        ChatRecord record = new ChatRecord();
        record.id = -1;
        record.convId = channel;
        record.chatId = messageId;
        record.sender = senderName;
        record.displayName = text;
        record.msgId = timestampText;
        record.sendTime = timestamp;
        record.createdTime = 0L;
        record.type = priority;
        record.text = null;
        record.status = 23;
        record.isBot = isRead;
        record.respondedValue = null;
        record.meta = participant;
        record.msgMeta = richContent;
        return record;
    }
}
