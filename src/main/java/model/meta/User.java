/*
 * Serializable user profile holding identifiers, name, email, a Permissions object and two feature
 * flags. Each String and Permissions getter returns its field only when it is set and otherwise
 * throws UninitializedPropertyAccessException naming the field, so reading a field before it is
 * filled fails at once instead of yielding null. The matching setters reject null, while the
 * boolean and long fields have plain accessors and start at false and 0.
 */
package model.meta;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class User implements Serializable {
    /**
     * Fields are public, so code may assign them directly, including null, bypassing the setter
     * checks; the matching getter then throws on the next read.
     */
    public String email;
    public String mail_in_id;
    public String name;
    public Permissions permissions;
    public String policy_id;
    public String role_id;
    public boolean show_getting_started;
    public String user_id;
    public boolean is_chat_support_enabled;
    /**
     * zuid is a primitive long, so it reads as 0 until set, and getZuid never throws.
     */
    public long zuid;

    public final String getEmail() {
        String email = this.email;
        if (email != null) {
            return email;
        }
        // This call always throws, so the throw null below is never reached; it only lets the
        // method end without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("email");
        throw null;
    }

    public final String getMail_in_id() {
        String mail_in_id = this.mail_in_id;
        if (mail_in_id != null) {
            return mail_in_id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mail_in_id");
        throw null;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        throw null;
    }

    public final Permissions getPermissions() {
        Permissions permissions = this.permissions;
        if (permissions != null) {
            return permissions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissions");
        throw null;
    }

    public final String getPolicy_id() {
        String policy_id = this.policy_id;
        if (policy_id != null) {
            return policy_id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("policy_id");
        throw null;
    }

    public final String getRole_id() {
        String role_id = this.role_id;
        if (role_id != null) {
            return role_id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("role_id");
        throw null;
    }

    /**
     * Primitive boolean fields default to false, so this getter and is_chat_support_enabled return
     * false for a user whose flags were never set.
     */
    public final boolean getShow_getting_started() {
        return this.show_getting_started;
    }

    public final String getUser_id() {
        String user_id = this.user_id;
        if (user_id != null) {
            return user_id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user_id");
        throw null;
    }

    public final boolean is_chat_support_enabled() {
        return this.is_chat_support_enabled;
    }

    public final long getZuid() {
        return this.zuid;
    }

    public final void setEmail(String email) {
        // checkParameterIsNotNull throws on null before the assignment, so the field keeps its old
        // value when null is passed; the same guard appears in each String and Permissions setter.
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        this.email = email;
    }

    public final void setMail_in_id(String mail_in_id) {
        Intrinsics.checkParameterIsNotNull(mail_in_id, "<set-?>");
        this.mail_in_id = mail_in_id;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setPermissions(Permissions permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "<set-?>");
        this.permissions = permissions;
    }

    public final void setPolicy_id(String policy_id) {
        Intrinsics.checkParameterIsNotNull(policy_id, "<set-?>");
        this.policy_id = policy_id;
    }

    public final void setRole_id(String role_id) {
        Intrinsics.checkParameterIsNotNull(role_id, "<set-?>");
        this.role_id = role_id;
    }

    public final void setShow_getting_started(boolean show_getting_started) {
        this.show_getting_started = show_getting_started;
    }

    public final void setUser_id(String user_id) {
        Intrinsics.checkParameterIsNotNull(user_id, "<set-?>");
        this.user_id = user_id;
    }

    public final void set_chat_support_enabled(boolean is_chat_support_enabled) {
        this.is_chat_support_enabled = is_chat_support_enabled;
    }

    public final void setZuid(long zuid) {
        this.zuid = zuid;
    }
}
