package com.zoho.finance.richeditor.model;

/**
 * One user a comment can mention, as the autocomplete lookup gives it: id, name (the text shown and written
 * after the "@"), email and photo address.
 */
public final class RichEditorAutoCompleteObject {
    private final String id;
    private final String text;
    private final String email;
    private final String photoUrl;

    public RichEditorAutoCompleteObject(String id, String text, String email, String photoUrl) {
        this.id = id;
        this.text = text;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /** The name, which the comment box writes in place of the typed "@" query. */
    @Override
    public String toString() {
        return text;
    }
}
