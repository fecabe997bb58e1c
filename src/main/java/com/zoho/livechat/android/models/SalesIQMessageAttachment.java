/*
 * Holds the payload attached to a chat message. It covers file details (id, content, name, size,
 * url, dimensions, blurred image) along with operator, user list, transfer, rating, mode, type,
 * user id and comment details. It can be built from explicit file values, from a rating pair, or
 * from a Hashtable whose keys it reads one at a time, converting scalar values through
 * LiveChatUtil helpers. The private toHashTable writes the fields back under the primary key names
 * and backs toString. A few setters adjust rating, url, type, user id and the email-view flag
 * after construction.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.utils.LiveChatUtil;

import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;



import java.util.ArrayList;
import java.util.Hashtable;

@SuppressWarnings({"CanBeFinal", "unused", "WeakerAccess"})
public class SalesIQMessageAttachment {

    private String fileId;
    private String content;
    private String blurimg;
    private long size;
    private String fName;
    private String url;
    private Hashtable dim;
    private Hashtable opruser;
    private Hashtable userlist;
    private Hashtable transferdetails;
    private boolean hideemailview = false;
    private String mode;
    private int rating;
    private String ratingmessage;
    private long msg_time;
    private long userid;
    private String type;
    private String comment;
    private ArrayList rejectedUsers;

    // File constructor: every other field keeps its default (null, 0 or false), so toHashTable
    // writes only the file keys that were given non-null or non-zero values.
    public SalesIQMessageAttachment(String content, String blurimg, Hashtable dim, long size, String fName, String url, long msg_time) {
        this.content = content;
        this.blurimg = blurimg;
        this.dim = dim;
        this.size = size;
        this.fName = fName;
        this.url = url;
        this.msg_time = msg_time;
    }

    // A key is read only when present, so absent keys keep their defaults. Scalar values go
    // through LiveChatUtil converters, whereas dim, opruser, userlist, transferdetails and
    // rejected_users are cast directly and throw ClassCastException when the value is not of the
    // cast type.
    public SalesIQMessageAttachment(Hashtable attachmentHash)
    {
        if(attachmentHash.containsKey("mode")) {
            mode = LiveChatUtil.getString(attachmentHash.get("mode"));
        }
        if(attachmentHash.containsKey("fileId")) {
            fileId = LiveChatUtil.getString(attachmentHash.get("fileId"));
        }
        if(attachmentHash.containsKey("content")) {
            content = LiveChatUtil.getString(attachmentHash.get("content"));
        }
        if(attachmentHash.containsKey("blurimg")) {
            blurimg = LiveChatUtil.getString(attachmentHash.get("blurimg"));
        }
        if(attachmentHash.containsKey("size")) {
            size = LiveChatUtil.getLong(attachmentHash.get("size"));
        }
        if(attachmentHash.containsKey("fName")) {
            fName = LiveChatUtil.getString(attachmentHash.get("fName"));
        }
        if(attachmentHash.containsKey("url")) {
            url = LiveChatUtil.getString(attachmentHash.get("url"));
        }
        if(attachmentHash.containsKey("dim")) {
            dim = (Hashtable) attachmentHash.get("dim");
        }
        if(attachmentHash.containsKey("opruser")) {
            opruser = (Hashtable) attachmentHash.get("opruser");
        } else if (attachmentHash.containsKey("operation_user")) {
            opruser = (Hashtable) attachmentHash.get("operation_user");
        }
        if(attachmentHash.containsKey("userlist")) {
            userlist = (Hashtable) attachmentHash.get("userlist");
        }
        else if(attachmentHash.containsKey("user_list")) {
            userlist = (Hashtable) attachmentHash.get("user_list");
        }
        if(attachmentHash.containsKey("transferdetails")) {
            transferdetails = (Hashtable) attachmentHash.get("transferdetails");
        }
        if(attachmentHash.containsKey("hideemailview")) {
            hideemailview = LiveChatUtil.getBoolean(attachmentHash.get("hideemailview"));
        }
        if(attachmentHash.containsKey("ratingmessage")) {
            ratingmessage = LiveChatUtil.getString(attachmentHash.get("ratingmessage"));
        }
        if(attachmentHash.containsKey("rating")) {
            rating = LiveChatUtil.getInteger(attachmentHash.get("rating"));
        }
        if(attachmentHash.containsKey("msg_time")) {
            msg_time = LiveChatUtil.getLong(attachmentHash.get("msg_time"));
        } else if (attachmentHash.containsKey("time")) {
            msg_time = LiveChatUtil.getLong(attachmentHash.get("time"));
        }
        if(attachmentHash.containsKey("userid")) {
            userid = LiveChatUtil.getLong(attachmentHash.get("userid"));
        }
        if(attachmentHash.containsKey("type")) {
            type = LiveChatUtil.getString(attachmentHash.get("type"));
        }
        if(attachmentHash.containsKey("comment")) {
            comment = LiveChatUtil.getString(attachmentHash.get("comment"));
        }
        if(attachmentHash.containsKey("rejected_users")) {
            rejectedUsers = (ArrayList) attachmentHash.get("rejected_users");
        }
    }

    // Rating constructor: only rating and ratingmessage are set; every other field stays at its
    // default.
    public SalesIQMessageAttachment(int rating, String ratingMessage) {
        this.rating = rating;
        this.ratingmessage = ratingMessage;
    }

    // Mirrors the map constructor but writes only the primary key names (opruser, userlist,
    // msg_time), never the alternates. Numeric and boolean fields are left out at their defaults.
    // For example, rating=0 with ratingmessage="ok" yields {ratingmessage=ok}, and a zero size,
    // msg_time or userid is dropped the same way.
    private Hashtable toHashTable()
    {
        Hashtable hashtable = new Hashtable();
        if(fileId != null) {
            hashtable.put("fileId", fileId);
        }
        if(content != null) {
            hashtable.put("content", content);
        }
        if(blurimg != null) {
            hashtable.put("blurimg", blurimg);
        }
        if(size != 0) {
            hashtable.put("size", size);
        }
        if(fName != null) {
            hashtable.put("fName", fName);
        }
        if(url != null) {
            hashtable.put("url", url);
        }
        if(dim != null) {
            hashtable.put("dim", dim);
        }
        if(opruser != null) {
            hashtable.put("opruser", opruser);
        }
        if(userlist != null) {
            hashtable.put("userlist", userlist);
        }
        if(transferdetails != null) {
            hashtable.put("transferdetails", transferdetails);
        }
        if(mode != null) {
            hashtable.put("mode", mode);
        }
        if(rating != 0) {
            hashtable.put("rating", rating);
        }
        if(ratingmessage != null) {
            hashtable.put("ratingmessage", ratingmessage);
        }
        // Only true is written. Reading a map without this key restores false, so the value
        // survives a round trip anyway.
        if(hideemailview) {
            hashtable.put("hideemailview", hideemailview);
        }
        if(msg_time != 0) {
            hashtable.put("msg_time", msg_time);
        }
        if(userid != 0) {
            hashtable.put("userid", userid);
        }
        if(type != null) {
            hashtable.put("type", type);
        }
        if(comment != null) {
            hashtable.put("comment", comment);
        }
        if(rejectedUsers != null) {
            hashtable.put("rejected_users", rejectedUsers);
        }
        return hashtable;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(toHashTable());
    }

    public String getComment() {
        return comment;
    }

    public long getUserid() {
        return userid;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFileId() {
        return fileId;
    }

    public String getContent() {
        return content;
    }

    public String getBlurimg() {
        return blurimg;
    }

    public Hashtable getDim() {
        return dim;
    }

    public long getSize() {
        return size;
    }

    public String getfName() {
        return fName;
    }

    public Hashtable getOpruser() {
        return opruser;
    }

    public Hashtable getUserlist() {
        return userlist;
    }

    public Hashtable getTransferdetails() {
        return transferdetails;
    }

    public boolean isHideEmailView() {
        return hideemailview;
    }

    public String getMode() {
        return mode;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingmessage() {
        return ratingmessage;
    }

    public long getMsgTime() {
        return msg_time;
    }

    public void setRatingmessage(String ratingmessage) {
        this.ratingmessage = ratingmessage;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    // Setting true also makes toHashTable emit "hideemailview".
    public void setHideEmailView(boolean hideemailview) {
        this.hideemailview = hideemailview;
    }


    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    // The stored list is raw, and the typed return is not checked at runtime. An element of
    // another type therefore fails only where a caller reads it as a Hashtable.
    public ArrayList<Hashtable<String, Object>> getRejectedUsers() {
        return rejectedUsers;
    }
}
