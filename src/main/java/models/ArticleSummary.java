package models;

/** An article as the chat's article caches list it. */
public final class ArticleSummary {
}
