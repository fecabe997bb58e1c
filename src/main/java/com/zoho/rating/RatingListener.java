/*
 * Single-method callback contract: implementers supply showRating, which takes no arguments and
 * returns nothing.
 */
package com.zoho.rating;

public interface RatingListener {
    void showRating();
}
