/*
 * Holds three lazy-list item contents, created once when the class loads. Each wraps the stateless
 * singleton of BestMatchHeader, PossibleMatchHeader or SpacerItem under its own fixed key.
 */
package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MatchTypeHeaders {
    public static final ComposableLambdaImpl bestMatchHeader;
    public static final ComposableLambdaImpl possibleMatchHeader;
    public static final ComposableLambdaImpl spacerItem;

    static {
        bestMatchHeader = new ComposableLambdaImpl(BestMatchHeader.INSTANCE, 297762680, false);
        possibleMatchHeader = new ComposableLambdaImpl(PossibleMatchHeader.INSTANCE, -1587101649, false);
        spacerItem = new ComposableLambdaImpl(SpacerItem.INSTANCE, -1162067674, false);
    }
}
