/*
 * Holds process-wide static state for chat features: feature flags, the current form, per-chat
 * bot-transfer blocks, location search results, downloaded user-image ids and article update
 * markers. The fields are public, and the methods are thin getters and setters over them. Values
 * last until the process ends or something overwrites them, since nothing here writes to storage.
 * The Hashtables synchronize each call; the ArrayLists and plain fields have no synchronization.
 */
package com.zoho.livechat.android.utils;

import android.net.Uri;

import com.zoho.livechat.android.models.LocationSuggestion;
import com.zoho.livechat.android.models.SalesIQForm;
import com.zoho.livechat.android.models.SalesIQFormMessage;

import java.util.ArrayList;
import java.util.Hashtable;

public class SalesIQCache {
	
	public static SalesIQForm salesIQForm = null;
	
	public static boolean hide_chatbutton = false;
	
	public static boolean articles_category_status = false;
	
	public static boolean android_channel_status = false;

	/**
	 * Departments whose articles are marked updated, with "all" standing for a null department.
	 * This class only adds entries, so duplicates build up.
	 */
	public static ArrayList<String> articlesUpdatedCategories = new ArrayList<String>();
	
	public static boolean show_offline_message = false;
	
	public static boolean file_as_first_message = false;
	
	/**
	 * Maps a chat id to true once its bot transfer is blocked; a chat id not in the map reads as
	 * not blocked. A Hashtable rejects null keys, so a null chatid throws.
	 */
	public static Hashtable<String, Boolean> blockBotTransfer = new Hashtable<String, Boolean>();
	
	/**
	 * Results keyed by the exact query string; a lookup for an unseen query returns null.
	 */
	public static Hashtable<String, ArrayList<LocationSuggestion>> locationSuggestions = new Hashtable<String, ArrayList<LocationSuggestion>>();

    public static ArrayList<LocationSuggestion> searchSuggestions = new ArrayList<LocationSuggestion>();

    public static boolean add_visitor_requested = false;

    public static boolean join_proactive_requested = false;

    public static Uri cameraimageuri = null;

    /**
     * Ids of users whose images have been downloaded; addUser appends without checking for
     * duplicates.
     */
    public static ArrayList<String> downloadedUserImages = new ArrayList<String>();

    public static boolean float_button_visibility = false;

    /**
     * Defaults to true, unlike the other flags here.
     */
    public static boolean allow_chat_in_offline_mode = true;

    public static boolean debug_logs = false;
    
    public static SalesIQFormMessage currentSalesIQFormMessage = null;

    public static boolean no_form_fields = false;

    public static boolean form_campaign_enabled = false;

    /**
     * Holds the subscription choice, which setCampaignSubscription sets together with
     * form_campaign_enabled.
     */
    public static boolean form_campaign_value = false;
    
    public static void showOfflineMessage(boolean show) {
    	show_offline_message = show;
    }
    
    public static void setOfflineMessage(String msg) {
    }
    
    public static void allowStartChatWithFile(boolean enable) {
    	file_as_first_message = enable;
    }
    
    public static ArrayList<LocationSuggestion> getLocationSuggestions(String query) {
    	return locationSuggestions.get(query);
    }

    public static void addSearchSuggestions(ArrayList<LocationSuggestion> list) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up here.
        SalesIQCache.searchSuggestions = list;
    }

    public static boolean isUserImageAvailable(String userId) {
        // A null id returns false without searching; otherwise contains scans the list linearly.
        return (userId != null) && (downloadedUserImages.contains(userId));
    }

    public static void addUser(String userId) {
        downloadedUserImages.add(userId);
    }
    
    public static void addLocationSuggestions(String query, ArrayList<LocationSuggestion> list) {
    	locationSuggestions.put(query, list);
    }

    public static ArrayList<LocationSuggestion> getSearchSuggestions() {
        return SalesIQCache.searchSuggestions;
    }
    
    public static boolean canShowOfflineMessage() {
    	return show_offline_message;
    }
    
    public static boolean canAllowFileSharingAsFirstMessage() {
    	return file_as_first_message;
    }
	
	public static void setFormConfiguration(SalesIQForm form) {
		salesIQForm = form;
	}
	
	public static SalesIQForm getSalesIQForm() {
		return salesIQForm;
	}
	
	public static void setHideChatButton(boolean hide) {
		hide_chatbutton = hide;
	}
	
	public static boolean isHideChatbutton() {
		return hide_chatbutton;
	}
	
	public static void blockBotTransfer(String chatid) {
		blockBotTransfer.put(chatid, true);
	}
	
	public static boolean isBotTransferBlocked(String chatid) {
		// Calling containsKey before get avoids unboxing a null Boolean for an unknown chat.
		if(blockBotTransfer.containsKey(chatid)) {
			return blockBotTransfer.get(chatid).booleanValue();
		}
		else {
			return false;
		}
	}
	
	public static void setArticlesCategoryStatus(boolean status) {
		articles_category_status = status;
	}
	
	public static boolean getArticlesCategoryStatus() {
		return articles_category_status;
	}
	
	public static void setArticlesUpdateStatus(String department) {
		// A null department is recorded as "all", and isArticlesUpdated maps null the same way, so
		// a department literally named "all" shares that marker.
		if(department == null) {
			articlesUpdatedCategories.add("all");
		}
		else {
			articlesUpdatedCategories.add(department);
		}
	}
	
	public static boolean isArticlesUpdated(String department) {
		if(department == null) {
			return articlesUpdatedCategories.contains("all");
		}
		else {
			return articlesUpdatedCategories.contains(department);
		}
	}
	
	public static void setAndroidChannelStatus(boolean status) {
		android_channel_status = status;
	}
	
	public static boolean isAndroidChannelDataUpdated() {
		return android_channel_status;
	}

    public static boolean isJoinProactiveRequested() {
        return join_proactive_requested;
    }

    public static void setJoinProactiveRequested(boolean join_proactive_requested) {
        SalesIQCache.join_proactive_requested = join_proactive_requested;
    }

    public static boolean isAddVisitorRequested() {
        return add_visitor_requested;
    }

    public static void setAddVisitorRequested(boolean add_visitor_requested) {
        SalesIQCache.add_visitor_requested = add_visitor_requested;
    }

    public static void setFloatingChatButtonVisibility(boolean visibility){
        float_button_visibility = visibility;
    }

    public static boolean getFloatingChatButtonVisibility() {
        return float_button_visibility;
    }

	public static void allowChatInOfflineMode(boolean offlinemode) {
		allow_chat_in_offline_mode = offlinemode;
	}
	
	public static boolean canAllowChatInOfflineMode() {
		return allow_chat_in_offline_mode;
	}


    public static void setCurrentSalesIQFormMessage(SalesIQFormMessage msg){
    	currentSalesIQFormMessage = msg;
    }

    public static SalesIQFormMessage getCurrentSalesIQFormMessage(){
        return currentSalesIQFormMessage;
    }

    public static boolean debugLogsEnabled() {
        return debug_logs;
    }

    public static void setNoFormFields(boolean flag) {
        no_form_fields = flag;
    }

    public static boolean isNoFormFields() {
        return no_form_fields;
    }

    public static boolean isFormCampaignEnabled() {
        return form_campaign_enabled;
    }

    public static boolean isCampaignSubscribed() {
        return form_campaign_value;
    }

    public static void setCampaignSubscription(boolean subscribed) {
        // Setting a subscription also marks the campaign enabled. resetCampaignSubscription clears
        // only that flag and leaves the last value in place.
        form_campaign_enabled = true;
        form_campaign_value = subscribed;
    }

    public static void resetCampaignSubscription() {
        form_campaign_enabled = false;
    }
}
