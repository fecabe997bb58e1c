/*
 * Declares the content-provider contract for five tables: one authority and base URI, one path per
 * table, and for each table a nested holder class that pairs a content URI and MIME type with a
 * columns interface. Each columns interface holds the column-name strings and the CREATE TABLE
 * statement built from them. Static initialisation runs in a chain: basecontenturi is built from
 * contentauthority, and each holder's contenturi is then built from basecontenturi.
 */
package com.zoho.livechat.android.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import common.text.builder.helper.StringUtils;

public class ZohoLDContract {
	/**
	 * Not final, but basecontenturi reads it only once, when the outer class initialises, so
	 * assigning a new authority afterwards changes neither basecontenturi nor any holder's
	 * contenturi.
	 */
	public static String contentauthority = "com.zoho.expense.livechat";
	/**
	 * Joins the content scheme and the authority through the StringUtils builder, then parses the
	 * result into the root Uri of every table below.
	 */
	public static Uri basecontenturi = Uri.parse (StringUtils.newBuilder("content://").append(contentauthority).toString());
	/**
	 * Each holder class below appends one of these segments to basecontenturi.
	 */
	public static final String PATH_CHATMESSAGE = "ChatMessage";
	public static final String PATH_CHATCONVERSATION = "ChatConversation";
	public static final String PATH_CHATNOTIFICATION = "ChatNotification";
	public static final String PATH_ARTICLES = "Articles";
	public static final String PATH_ARTICLES_CATEGORY = "ArticlesCategory";

	public enum NOTTYPE {
		WMS, SIQ
	}
	/**
	 * Each status carries an explicit code that rises in declaration order but with gaps, so
	 * ordinal() and value() differ; for example, DELIVERED has ordinal 5 but value 23, and OFFLINE
	 * has ordinal 8 but value 31.
	 */
	public enum MSGSTATUS {
		NOTSENT(0), SENDING(5), ONPROGRESS(10), ONSUCCESS(15), SENT(20), DELIVERED(23), FAILURE(
				25),
		TIMEOUT(30),
		OFFLINE(31);

		/**
		 * Public and not final, so value() returns whatever was last assigned to this field, which
		 * need not be the constructor argument.
		 */
		public int value;

		private MSGSTATUS(int value) {
			this.value = value;
		}

		public int value() {
			return this.value;
		}
	}

	/**
	 * Implementing BaseColumns and MessageColumns lets callers reach column names through the
	 * holder, as ChatMessage.CHATID.
	 */
	public static class ChatMessage implements BaseColumns, MessageColumns {
		/**
		 * Uses Android's vnd.android.cursor.dir form, the MIME type for a set of rows rather than
		 * a single item.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chatmessage";

		/**
		 * Computed once, when ChatMessage initialises, from whatever basecontenturi held at that
		 * moment.
		 */
		public static Uri contenturi = StringUtils.appendPath(basecontenturi, PATH_CHATMESSAGE);

		/**
		 * Passes the id to StringUtils.appendPath together with the message URI, so ids for other
		 * tables must go through their own holder's builder.
		 */
		public static Uri buildChatMessageUriOnId(String id) {
			return StringUtils.appendPath(contenturi, id);
		}
	}

	public static class ChatConversation implements BaseColumns, ConversationColumns {
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chattranscript";

		/**
		 * Built like ChatMessage.contenturi, with the conversation path.
		 */
		public static Uri contenturi = StringUtils.appendPath(basecontenturi, PATH_CHATCONVERSATION);

		public static Uri buildChatTranscriptUriOnId(String id) {
			return StringUtils.appendPath(contenturi, id);
		}
	}

	public static class PushNotification implements BaseColumns, PushNotificationColumns {
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.chatnotification";

		/**
		 * The notification holder uses the ChatNotification path, not a PushNotification path.
		 */
		public static Uri contenturi = StringUtils.appendPath(basecontenturi, PATH_CHATNOTIFICATION);

		public static Uri buildChatNotificationUriOnId(String id) {
			return StringUtils.appendPath(contenturi, id);
		}
	}
	public static class Articles implements BaseColumns, ArticlesColumns {
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.articles";
		/**
		 * Built like the other holders' URIs, and initialised on first use of Articles.
		 */
		public static Uri contenturi = StringUtils.appendPath(basecontenturi, PATH_ARTICLES);
		public static Uri buildUriOnId(String id){
			return StringUtils.appendPath(contenturi, id);
		}
	}
	public static class ArticleCategory implements BaseColumns,ArticleCategoryColumns{
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zohoLD.articlecategory";
		/**
		 * Uses the ArticlesCategory path, which differs from this class name.
		 */
		public static Uri contenturi = StringUtils.appendPath(basecontenturi,PATH_ARTICLES_CATEGORY);
		public static Uri buildUriOnId(String id){
			return StringUtils.appendPath(contenturi, id);
		}
	}
	public interface MessageColumns {
		/**
		 * Holds the same string as BaseColumns._ID, so both constants name the autoincrement key
		 * created below.
		 */
		String PKID = "_id";

		String CHATID = "CHATID";
		String RCHATID = "RCHATID";
		String STIME = "STIME";
		String CTIME = "CTIME";
		/**
		 * The Java name and the column name differ: MTYPE names the column TYPE.
		 */
		String MTYPE = "TYPE";
		String MSGID = "MSGID";
		String TEXT = "TEXT";
		String SENDER = "SENDER";
		String DNAME = "DNAME";
		/**
		 * ATTACHMENT names the column META, while the constant META names MSGMETA, so queries must
		 * use the constants rather than the column strings they resemble.
		 */
		String ATTACHMENT = "META";
		String META = "MSGMETA";
		String IS_BOT = "IS_BOT";
		String RESPONDED_VALUE = "RESPONDED_VALUE";
		String STATUS = "STATUS";
		/**
		 * CHATID, STIME, TYPE, SENDER and STATUS are NOT NULL without defaults, so an insert that
		 * omits any of them fails. In SQLite, a declared type of LONG contains none of INT, CHAR,
		 * TEXT, BLOB or REAL, so those columns get NUMERIC affinity.
		 */
		String CREATE_TABLE = " CREATE TABLE SIQ_MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ CHATID + " TEXT not null, "
				+ RCHATID + " TEXT , " 
				+ STIME + " LONG not null, " 
				+ CTIME + " LONG , "
				+ MTYPE + " INT not null, " 
				+ TEXT + " TEXT , " 
				+ MSGID + " TEXT , " 
				+ SENDER + " TEXT not null, "
				+ DNAME + " TEXT , " 
				+ ATTACHMENT + " TEXT , " 
				+ META + " TEXT , " 
				+ RESPONDED_VALUE + " TEXT , "
				+ IS_BOT + " INT , "
				+ STATUS + " INT not null)";
	}

	public interface ConversationColumns {
		String PKID = "_id";

		String CHATID = "CHATID";
		String RCHATID = "RCHATID";
		String VISITORID = "VISITORID";
		String VISITID = "VISITID";
		String ATTENDER = "ATTENDER";
		String ATTENDER_IMGKEY = "ATTENDER_IMGKEY";
		String ATTENDER_ID = "ATTENDER_ID";
		String ATTENDER_EMAIL = "ATTENDER_EMAIL";
		String TIME = "TIME";
		String TIMER_START_TIME = "TIMER_START_TIME";
		String TIMER_END_TIME = "TIMER_END_TIME";
		String FEEDBACK = "FEEDBACK";
		String RATING = "RATING";
		String DEPTID = "DEPTID";
		String QUESTION = "QUESTION";
		String LASTMSG = "LASTMSG";
		String ISBOTATTENDER = "ISBOTATTENDER";
		String LMTIME = "LMTIME";
		String DEPTNAME = "DEPTNAME";
		String DRAFT = "DRAFT";
		String SHOW_FEEDBACK = "SHOW_FEEDBACK";
		String SHOW_CONTINUE_CHAT = "SHOW_CONTINUE_CHAT";
		String UNREAD_COUNT = "UNREAD_COUNT";
		String STATUS = "STATUS";

		/**
		 * Only TIME and STATUS are required. LMTIME and the two timer columns are declared TEXT,
		 * so their values are stored with text affinity.
		 */
		String CREATE_TABLE = "CREATE TABLE SIQ_CONVERSATIONS (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ CHATID + " TEXT , " 
				+ RCHATID + " TEXT , " 
				+ VISITORID + " TEXT , " 
				+ VISITID + " TEXT , " 
				+ ATTENDER + " TEXT , " 
				+ TIME + " LONG not null, "
				+ TIMER_START_TIME + " TEXT , " 
				+ TIMER_END_TIME + " TEXT , " 
				+ FEEDBACK + " TEXT , " 
				+ RATING + " INT , " 
				+ DEPTID + " TEXT, " 
				+ QUESTION + " TEXT, "
				+ ATTENDER_IMGKEY + " TEXT, "
				+ LASTMSG + " TEXT, "
				+ ISBOTATTENDER + " INT, " 
				+ LMTIME + " TEXT, "
				+ ATTENDER_ID + " TEXT, "
				+ ATTENDER_EMAIL + " TEXT, "
				+ DEPTNAME + " TEXT, "
				+ DRAFT + " TEXT, "
				+ SHOW_FEEDBACK + " INT, "
				+ SHOW_CONTINUE_CHAT + " INT, "
				+ UNREAD_COUNT + " INT, "
				+ STATUS + " INT not null)";
	}

	public interface PushNotificationColumns {
		String PKID = "_id";

		String CHATID = "CHATID";
		String SENDER = "SENDER";
		String DNAME = "DNAME";
		String TIMEUID = "TIMEUID";
		String GROUPID = "GROUPID";
		String TYPE = "TYPE";
		String MESSAGE = "MESSAGE";
		String NAVLNK = "NAVLNK";
		String IMGURL = "IMGURL";
		/**
		 * The constant DOM names the STIME column of the notification table.
		 */
		String DOM = "STIME";
		/**
		 * TYPE, MESSAGE and STIME are required, and every other column may be null.
		 */
		String CREATE_TABLE = "CREATE TABLE SIQ_NOTIFICATIONS (_id INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ CHATID + " TEXT          , "
				+ SENDER + " TEXT          , " 
				+ DNAME + " TEXT          , " 
				+ TIMEUID + " TEXT \t\t   , "
				+ GROUPID + " TEXT \t\t   , " 
				+ TYPE + " INT  not null, "
				+ MESSAGE + " TEXT  not null, "
				+ NAVLNK + " TEXT          , " 
				+ IMGURL + " TEXT          , " 
				+ DOM + " LONG not null)";
	}

  public interface ArticlesColumns{
		String PKID="_id";
	  String ARTICLE_ID="ARTICLE_ID";
	  String CATEGORY_ID="CATEGORY_ID";
	  String CATEGORY_NAME="CATEGORY_NAME";
	  String VISITORS_VIEWED="VISITORS_VIEWED";
	  String USAGE_COUNT="USAGE_COUNT";
	  String LIKES="LIKES";
	  String DISLIKES="DISLIKES";
	  String DEPT_ID="DEPT_ID";
	  String CTIME="CTIME";
	  String MTIME="MTIME";
	  String ARTICLE_MESSAGE="ARTICLE_MESSAGE";
	  String LAST_SEARCH_TIME="LAST_SEARCH_TIME";
	  String LAST_VIEWED_TIME="LAST_VIEWED_TIME";
	  String RATED_TYPE="RATED_TYPE";
	  String ARTICLE_INFO="ARTICLE_INFO";
	  /**
	   * Because ARTICLE_ID is UNIQUE NOT NULL, inserting a second row with an existing article id
	   * raises a constraint error unless the insert names a conflict policy.
	   */
	  String CREATE_TABLE="CREATE TABLE SIQ_ARTICLES ("
			  +PKID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
			  +ARTICLE_ID+" TEXT unique not null , "
			  +CATEGORY_ID+" TEXT , "
			  +CATEGORY_NAME+" TEXT , "
			  +VISITORS_VIEWED+" INT , "
			  +USAGE_COUNT+" INT , "
			  +LIKES+" INT , "
			  +DISLIKES+" INT , "
			  +DEPT_ID+" TEXT , "
			  +CTIME+" LONG , "
			  +MTIME+" LONG , "
			  +ARTICLE_MESSAGE+" TEXT , "
			  +LAST_SEARCH_TIME+" TEXT , "
			  +LAST_VIEWED_TIME+" TEXT , "
			  +RATED_TYPE+" INT , "
			  +ARTICLE_INFO+" TEXT "
			  +")";
  }
	public interface ArticleCategoryColumns{
		String PKID="_id";
		String COUNT="COUNT";
		String CATEGORY_ID="CATEGORY_ID";
		String CATEGORY_NAME="CATEGORY_NAME";
		/**
		 * CATEGORY_ID is UNIQUE NOT NULL and CATEGORY_NAME is NOT NULL, so a category row needs
		 * both, and a repeated category id conflicts like a repeated ARTICLE_ID does.
		 */
		String CREATE_TABLE="CREATE TABLE SIQ_ARTICLE_CATEGORY ("
				+PKID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+COUNT+" INT          , "
				+CATEGORY_ID+" TEXT  unique not null, "
				+CATEGORY_NAME+" TEXT not null)";
	}

}
