/*
 * Holds the metadata attached to a chat item: file details, rating and rating message, operation
 * user, user list, transfer details, message time, user id, type, comment and rejected users.
 * Three constructors cover a file item, a parsed JSON hashtable and a rating. toString serialises
 * the fields that are not at their defaults back to JSON. ChatRecord builds one from its META
 * column, so the keys toString writes are ones the hashtable constructor reads back.
 */
package app.chat4;

import app.chat.ChatUtils;

import util.HashtableReader;

import app.chat.tasks.MessageFieldReader;
import app.timeout.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ItemMeta
{
    public String mode;
    public String fileId;
    public String content;
    /**
     * Kept under the JSON key blurimg.
     */
    public String blurImage;
    public long size;
    public String fileName;
    public String url;
    /**
     * Raw nested table, kept exactly as parsed.
     */
    public Hashtable dim;
    public Hashtable operationUser;
    public Hashtable userList;
    public Hashtable transferDetails;
    public int rating;
    public String ratingMessage;
    public boolean hideEmailView;
    public long msgTime;
    public long userId;
    public String type;
    public String comment;
    /**
     * Raw list from rejected_users, kept as parsed.
     */
    public ArrayList rejectedUsers;
    
    /**
     * Builds a file item. Fields not passed in (mode, fileId, rating, users, type, comment) stay
     * null or 0, and blurImage is set to null explicitly.
     */
    public ItemMeta(final String content, final Hashtable dim, final long fileSize, final String fileName, final String fileUrl, final long msgTime) {
        this.hideEmailView = false;
        this.content = content;
        this.blurImage = null;
        this.dim = dim;
        this.size = fileSize;
        this.fileName = fileName;
        this.url = fileUrl;
        this.msgTime = msgTime;
    }
    
    /**
     * Each key is copied only when present. Three fields accept two spellings, and the first one
     * wins: opruser over operation_user, userlist over user_list, and msg_time over time. Example:
     * {"time":5,"msg_time":9} gives msgTime 9.
     */
    public ItemMeta(final Hashtable meta) {
        this.hideEmailView = false;
        if (meta.containsKey("mode")) {
            this.mode = ChatUtils.asString(meta.get((Object)"mode"));
        }
        if (meta.containsKey("fileId")) {
            this.fileId = ChatUtils.asString(meta.get((Object)"fileId"));
        }
        if (meta.containsKey("content")) {
            this.content = ChatUtils.asString(meta.get((Object)"content"));
        }
        if (meta.containsKey("blurimg")) {
            this.blurImage = ChatUtils.asString(meta.get((Object)"blurimg"));
        }
        if (meta.containsKey("size")) {
            this.size = MessageFieldReader.readLongField("size", meta);
        }
        if (meta.containsKey("fName")) {
            this.fileName = ChatUtils.asString(meta.get((Object)"fName"));
        }
        if (meta.containsKey("url")) {
            this.url = ChatUtils.asString(meta.get((Object)"url"));
        }
        if (meta.containsKey("dim")) {
            // dim, opruser, userlist and transferdetails are cast to Hashtable, and rejected_users
            // to ArrayList, so the parsed JSON must hold objects and arrays at those keys.
            this.dim = (Hashtable)meta.get((Object)"dim");
        }
        if (meta.containsKey("opruser")) {
            this.operationUser = (Hashtable)meta.get((Object)"opruser");
        }
        else if (meta.containsKey("operation_user")) {
            this.operationUser = (Hashtable)meta.get((Object)"operation_user");
        }
        if (meta.containsKey("userlist")) {
            this.userList = (Hashtable)meta.get((Object)"userlist");
        }
        else if (meta.containsKey("user_list")) {
            this.userList = (Hashtable)meta.get((Object)"user_list");
        }
        if (meta.containsKey("transferdetails")) {
            this.transferDetails = (Hashtable)meta.get((Object)"transferdetails");
        }
        if (meta.containsKey("hideemailview")) {
            this.hideEmailView = ChatUtils.asBoolean(meta.get((Object)"hideemailview"));
        }
        if (meta.containsKey("ratingmessage")) {
            this.ratingMessage = ChatUtils.asString(meta.get((Object)"ratingmessage"));
        }
        if (meta.containsKey("rating")) {
            this.rating = HashtableReader.readInt("rating", meta);
        }
        if (meta.containsKey("msg_time")) {
            this.msgTime = MessageFieldReader.readLongField("msg_time", meta);
        }
        else if (meta.containsKey("time")) {
            this.msgTime = MessageFieldReader.readLongField("time", meta);
        }
        if (meta.containsKey("userid")) {
            this.userId = MessageFieldReader.readLongField("userid", meta);
        }
        if (meta.containsKey("type")) {
            this.type = ChatUtils.asString(meta.get((Object)"type"));
        }
        if (meta.containsKey("comment")) {
            this.comment = ChatUtils.asString(meta.get((Object)"comment"));
        }
        if (meta.containsKey("rejected_users")) {
            this.rejectedUsers = (ArrayList)meta.get((Object)"rejected_users");
        }
    }
    
    /**
     * Builds a rating item; apart from rating and ratingMessage, every field keeps its default.
     */
    public ItemMeta(final int rating, final String ratingMessage) {
        this.hideEmailView = false;
        this.rating = rating;
        this.ratingMessage = ratingMessage;
    }
    
    /**
     * A key is written only for a field that is non-null, non-zero or true. So a rating of 0, a
     * size of 0 or hideEmailView false is dropped and reads back as the default. Alternate input
     * spellings come out in one form: a value read from operation_user is written as opruser, and
     * one read from time is written as msg_time.
     */
    @Override
    public final String toString() {
        final Hashtable meta = new Hashtable();
        if (this.fileId != null) {
            meta.put((Object)"fileId", (Object)this.fileId);
        }
        if (this.content != null) {
            meta.put((Object)"content", (Object)this.content);
        }
        if (this.blurImage != null) {
            meta.put((Object)"blurimg", (Object)this.blurImage);
        }
        if (this.size != 0L) {
            meta.put((Object)"size", (Object)this.size);
        }
        if (this.fileName != null) {
            meta.put((Object)"fName", (Object)this.fileName);
        }
        if (this.url != null) {
            meta.put((Object)"url", (Object)this.url);
        }
        if (this.dim != null) {
            meta.put((Object)"dim", (Object)this.dim);
        }
        if (this.operationUser != null) {
            meta.put((Object)"opruser", (Object)this.operationUser);
        }
        if (this.userList != null) {
            meta.put((Object)"userlist", (Object)this.userList);
        }
        if (this.transferDetails != null) {
            meta.put((Object)"transferdetails", (Object)this.transferDetails);
        }
        if (this.mode != null) {
            meta.put((Object)"mode", (Object)this.mode);
        }
        if (this.rating != 0) {
            meta.put((Object)"rating", (Object)this.rating);
        }
        if (this.ratingMessage != null) {
            meta.put((Object)"ratingmessage", (Object)this.ratingMessage);
        }
        if (this.hideEmailView) {
            meta.put((Object)"hideemailview", (Object)this.hideEmailView);
        }
        if (this.msgTime != 0L) {
            meta.put((Object)"msg_time", (Object)this.msgTime);
        }
        if (this.userId != 0L) {
            meta.put((Object)"userid", (Object)this.userId);
        }
        if (this.type != null) {
            meta.put((Object)"type", (Object)this.type);
        }
        if (this.comment != null) {
            meta.put((Object)"comment", (Object)this.comment);
        }
        if (this.rejectedUsers != null) {
            meta.put((Object)"rejected_users", (Object)this.rejectedUsers);
        }
        return JsonParser.toJson(meta);
    }
}
