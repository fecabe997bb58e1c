/*
 * Gives the lazy filterList a fresh empty ArrayList when first read.
 */
package com.zoho.scanner.edgev2.activity

import app.crop.filter.FilterItem

object FilterListProvider : Function0<ArrayList<FilterItem>> {
    override fun invoke(): ArrayList<FilterItem> {
        return arrayListOf()
    }
}
