package ui.user.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.network2.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

import model.settings.Branches;
import model.settings.Policy;
import model.settings.users.User;

import requests.RequestOptions;

/**
 * The user on activities.user.CreateUserActivity's form and the requests that save it. Written
 * from its callers: the form's listeners read user, the photo taken for it (imagePath, imageUri),
 * and the delete confirmation sends entity 87 with entityId through requestSender.
 */
public final class CreateUserPresenter {
    /** Entity code of a user in the app's requests (the delete confirmation sends the same one). */
    public static final int USER_ENTITY = 87;

    public User user;
    public String entityId;
    public String imagePath;
    public Uri imageUri;
    public RequestSender requestSender;
    public RequestHandler requestHandler;

    public CreateUserPresenter(Intent intent) {
        Object passed = intent.getSerializableExtra("user");
        this.user = passed instanceof User ? (User) passed : new User();
        this.entityId = intent.getStringExtra("entity_id");
        if (TextUtils.isEmpty(this.entityId)) {
            this.entityId = this.user.getUser_id();
        }
    }

    public final boolean isEditMode() {
        return !TextUtils.isEmpty(this.entityId);
    }

    /**
     * Sends the user: a new one is created, a known one updated. The branches and policies picked
     * go as the comma-joined ids the user's JSON carries.
     */
    public final void saveUser() {
        ArrayList<String> locationIds = new ArrayList<>();
        ArrayList<Branches> locations = this.user.getLocations();
        if (locations != null) {
            for (Branches branch : locations) {
                locationIds.add(branch.getBranchId());
            }
        }
        this.user.setLocationIds(TextUtils.join(",", locationIds));
        ArrayList<String> policyIds = new ArrayList<>();
        ArrayList<Policy> policies = this.user.getPolicies();
        if (policies != null) {
            for (Policy policy : policies) {
                policyIds.add(policy.getPolicy_id());
            }
        }
        this.user.setPolicyIds(TextUtils.join(",", policyIds));
        if (this.requestHandler != null) {
            RequestHandler.RequestHelper.sendForegroundRequest(this.requestHandler, null, isEditMode() ? 3 : 2, 1);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("json", this.user.constructJSONObject());
        params.put("entity", USER_ENTITY);
        this.requestSender.submitConditional(USER_ENTITY, this.entityId == null ? "" : this.entityId, "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, "", params, "", 0);
    }
}
