/*
 * Holds one article with its category, view and vote counts, department, times, title, content and
 * last author. It is filled either from a parsed JSON hashtable or from a database cursor row, and
 * both constructors write the same fields. The author is kept as one JSON string in latestAuthor:
 * the hashtable path serialises the author object, the cursor path reads the stored string back,
 * and parseAuthor decodes it into an Author when asked. setVisited passes the article id to
 * ChatUtils when the article is opened.
 */
package app.chat4;

import android.database.Cursor;

import app.chat.ChatUtils;

import app.chat.tasks.MessageFieldReader;

import app.timeout.JsonParser;

import util.HashtableReader;

import java.util.Hashtable;

public final class Article
{
    public String articleId;
    public String categoryId;
    public String categoryName;
    public int visitorsViewed;
    public int likes;
    public int dislikes;
    public String departmentId;
    public long createdTime;
    public long modifiedTime;
    public String title;
    /**
     * Both constructors start this at 0, and only the cursor form reads it, from RATED_TYPE, so an
     * article built from a hashtable always has 0 here.
     */
    public int ratedType;
    public String content;
    /**
     * JSON text of the modifier object, or of the creator when there is no modifier; parseAuthor
     * is the only reader here.
     */
    public String latestAuthor;
    
    /**
     * Copies each key only when it is present, so an absent key leaves its field null or 0. The
     * nested category and stats tables are read key by key as well. Example: {"stats":{"liked":3}}
     * gives likes 3, while visitorsViewed and dislikes stay 0.
     */
    public Article(final Hashtable article) {
        this.ratedType = 0;
        if (article.containsKey("id")) {
            this.articleId = ChatUtils.asString(article.get((Object)"id"));
        }
        if (article.containsKey("category")) {
            // Category is a nested object; its id and name become categoryId and categoryName, and
            // other keys inside it are ignored.
            final Hashtable catagory = (Hashtable)article.get((Object)"category");
            if (catagory.containsKey("id")) {
                this.categoryId = ChatUtils.asString(catagory.get((Object)"id"));
            }
            if (catagory.containsKey("name")) {
                this.categoryName = ChatUtils.asString(catagory.get((Object)"name"));
            }
        }
        if (article.containsKey("stats")) {
            final Hashtable stats = (Hashtable)article.get((Object)"stats");
            if (stats.containsKey("viewed")) {
                this.visitorsViewed = HashtableReader.readInt("viewed", stats);
            }
            if (stats.containsKey("liked")) {
                this.likes = HashtableReader.readInt("liked", stats);
            }
            if (stats.containsKey("disliked")) {
                this.dislikes = HashtableReader.readInt("disliked", stats);
            }
        }
        if (article.containsKey("department_id")) {
            this.departmentId = ChatUtils.asString(article.get((Object)"department_id"));
        }
        if (article.containsKey("created_time")) {
            this.createdTime = MessageFieldReader.readLongField("created_time", article);
        }
        if (article.containsKey("modified_time")) {
            this.modifiedTime = MessageFieldReader.readLongField("modified_time", article);
        }
        if (article.containsKey("title")) {
            this.title = ChatUtils.asString(article.get((Object)"title"));
        }
        if (article.containsKey("content")) {
            this.content = ChatUtils.asString(article.get((Object)"content"));
        }
        // When both keys are present, the modifier wins and the creator is ignored. The whole
        // object is turned back into JSON, which gives the same string form the cursor constructor
        // reads from LATEST_AUTHOR.
        if (article.containsKey("modifier")) {
            this.latestAuthor = JsonParser.toJson(article.get((Object)"modifier"));
        }
        else if (article.containsKey("creator")) {
            this.latestAuthor = JsonParser.toJson(article.get((Object)"creator"));
        }
    }
    
    /**
     * Returns null when latestAuthor is null or empty, or when it parses to null. Otherwise it
     * returns an Author whose displayName (trimmed) and imageUrl are set only if their keys exist,
     * and are left null if not.
     */
    public final Author parseAuthor() {
        Hashtable authorTable = null;
        if (this.latestAuthor != null && !this.latestAuthor.isEmpty()) {
            authorTable = (Hashtable)JsonParser.parse(this.latestAuthor);
        }
        Author author = null;
        if (authorTable != null) {
            author = new Author();
            if (authorTable.containsKey("display_name")) {
                author.displayName = ChatUtils.asString(authorTable.get((Object)"display_name")).trim();
            }
            if (authorTable.containsKey("email")) {
                final String email = ChatUtils.asString(authorTable.get((Object)"email"));
            }
            if (authorTable.containsKey("name")) {
                final String name = ChatUtils.asString(authorTable.get((Object)"name"));
            }
            if (authorTable.containsKey("id")) {
                final String authorId = ChatUtils.asString(authorTable.get((Object)"id"));
            }
            if (authorTable.containsKey("image_url")) {
                author.imageUrl = ChatUtils.asString(authorTable.get((Object)"image_url"));
            }
        }
        return author;
    }
    
    /**
     * Reads the row the cursor is positioned on, by column name, so the cursor must be on a valid
     * row and must expose every column named here.
     */
    public Article(final Cursor cursor) {
        this.ratedType = 0;
        this.articleId = cursor.getString(cursor.getColumnIndex("ARTICLE_ID"));
        this.categoryId = cursor.getString(cursor.getColumnIndex("CATEGORY_ID"));
        this.categoryName = cursor.getString(cursor.getColumnIndex("CATEGORY_NAME"));
        this.visitorsViewed = cursor.getInt(cursor.getColumnIndex("VISITORS_VIEWED"));
        this.likes = cursor.getInt(cursor.getColumnIndex("LIKES"));
        this.dislikes = cursor.getInt(cursor.getColumnIndex("DISLIKES"));
        this.departmentId = cursor.getString(cursor.getColumnIndex("DEPT_ID"));
        this.createdTime = cursor.getLong(cursor.getColumnIndex("CTIME"));
        this.modifiedTime = cursor.getLong(cursor.getColumnIndex("MTIME"));
        // The title comes from ARTICLE_MESSAGE and the content from ARTICLE_INFO, not from columns
        // named after the fields.
        this.title = cursor.getString(cursor.getColumnIndex("ARTICLE_MESSAGE"));
        this.ratedType = cursor.getInt(cursor.getColumnIndex("RATED_TYPE"));
        this.content = cursor.getString(cursor.getColumnIndex("ARTICLE_INFO"));
        this.latestAuthor = cursor.getString(cursor.getColumnIndex("LATEST_AUTHOR"));
    }
    
    /** Marks the article opened: it leads the home's recently viewed articles. */
    public void setVisited(final boolean visited) {
        // Only true triggers the call; passing false does nothing.
        if (visited) {
            ChatUtils.markArticleViewed(this.articleId);
        }
    }

    /**
     * Carries just the two author values that parseAuthor fills.
     */
    public static final class Author
    {
        public String displayName;
        public String imageUrl;
    }
}
