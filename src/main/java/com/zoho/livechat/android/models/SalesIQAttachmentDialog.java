package com.zoho.livechat.android.models;

/**
 * One row of the chat's attach sheet (AttachmentDialogAdapter): its title and icon.
 */
public class SalesIQAttachmentDialog {
    private final String title;
    private final int iconResID;

    public SalesIQAttachmentDialog(String title, int iconResID) {
        this.title = title;
        this.iconResID = iconResID;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResID() {
        return iconResID;
    }
}
