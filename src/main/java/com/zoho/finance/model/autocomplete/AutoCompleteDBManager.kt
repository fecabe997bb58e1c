/*
 * Keeps a local cache of autocomplete results in the shared ZFAutoCompleteDB. Insert methods copy
 * AutocompleteObject lists into a row type that fits each kind. Search-indexing rows record which
 * queries were already fetched and whether more pages remain. Cursor methods read the cached rows
 * back, picking the query by entity. Methods that read mEntity need setEntity to run first. Serial
 * number and batch lookups also depend on the list given to setSelectedItemList.
 */
package com.zoho.finance.model.autocomplete

import android.content.Context
import android.database.Cursor

import com.zoho.finance.data.ZFAutoCompleteDB

import p2.u_2

import t2.a_2

class AutoCompleteDBManager(mContext: Context) {

    /**
     * Shared database instance; every DAO call in this class goes through it.
     */
    val mDb: ZFAutoCompleteDB

    /**
     * Entity key that scopes queries and tags inserted rows; reading it before setEntity throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEntity: String

    /**
     * Values quoted into serial number and batch queries; it starts as an empty list.
     */
    private var selectedItemList: ArrayList<String>?

    init {
        // Locks on the class so that managers built at the same time on different threads create
        // only one database; the null check inside the lock keeps the first instance.
        synchronized(ZFAutoCompleteDB::class.java) {
            if (ZFAutoCompleteDB.INSTANCE == null) {
                // The application context is used so the long-lived singleton holds no reference
                // to the caller's Context.
                val builder = u_2.a(mContext.applicationContext, ZFAutoCompleteDB::class.java, "ZFAutoCompleteObject.db")
                builder.h = true
                builder.c()
                ZFAutoCompleteDB.INSTANCE = builder.b() as ZFAutoCompleteDB
            }
        }
        // Every manager reads the same instance, whichever thread created it.
        this.mDb = ZFAutoCompleteDB.INSTANCE as ZFAutoCompleteDB
        this.selectedItemList = ArrayList()
    }

    /**
     * Records that searchText was fetched for the current entity, with paging values that
     * checkHasMorePageForApiCall and updateSearchQueryEntry later read or change.
     */
    internal fun addToSearchIndexingTable(searchText: String, hasMorePage: Boolean, perPage: Int?, page: Int?) {
        val searchIndexingTable = SearchIndexingTable()
        searchIndexingTable.entity = mEntity
        searchIndexingTable.searchQuery = searchText
        searchIndexingTable.hasMorePage = hasMorePage
        searchIndexingTable.per_page = perPage
        searchIndexingTable.page = page
        this.mDb.autoCompleteDao().insertSearchIndexingEntry(searchIndexingTable)
    }

    /**
     * Fully clears the batch and customer tables but removes default rows only for the given
     * entity; the item, user and search-indexing tables are kept.
     */
    fun clearZFAutoCompleteBasedOnEntity(entity: String) {
        this.mDb.autoCompleteDao().clearBatchAutoCompleteTable()
        this.mDb.autoCompleteDao().clearDefaultAutoCompleteByEntity(entity)
        this.mDb.autoCompleteDao().clearCustomerAutoCompleteTable()
    }

    /**
     * Empties all six tables, search indexing included, whatever the entity.
     */
    fun clearZFAutoCompleteCache() {
        this.mDb.autoCompleteDao().clearSearchIndexingTable()
        this.mDb.autoCompleteDao().clearBatchAutoCompleteTable()
        this.mDb.autoCompleteDao().clearItemAutoCompleteTable()
        this.mDb.autoCompleteDao().clearUserAutoCompleteTable()
        this.mDb.autoCompleteDao().clearDefaultAutoCompleteTable()
        this.mDb.autoCompleteDao().clearCustomerAutoCompleteTable()
    }

    fun clearZFSearchIndexingTable() {
        this.mDb.autoCompleteDao().clearSearchIndexingTable()
    }

    internal fun getCursorForSearchQueryEntry(searchText: String): Cursor {
        return this.mDb.autoCompleteDao().getSearchQueryEntryCursor(searchText, mEntity)
    }

    /**
     * Picks the table by mEntity; any entity not named here falls through to the default table.
     */
    internal fun getCursorOfAutoCompleteObjectTable(searchString: String, searchColum: String): Cursor {
        val entity = mEntity
        if (entity == "serial_number_autocomplete" || entity == "batch_autocomplete") {
            // Wraps each value in single quotes, doubles inner quotes, and joins with the default
            // ", " separator, so [a, O'Neil] becomes 'a', 'O''Neil'; the whole string goes to the
            // DAO as one argument.
            val commaSeperatedString = selectedItemList!!.joinToString { "'${it.replace("'", "''")}'" }
            if (entity == "serial_number_autocomplete") {
                return this.mDb.autoCompleteDao().getSerialNumberCursor(searchString, entity, commaSeperatedString)
            }
            // Only batch_autocomplete reaches here; unlike the serial number query, no entity is
            // passed.
            return this.mDb.autoCompleteDao().getBatchCursor(searchString, commaSeperatedString)
        }
        if (entity == "item_autocomplete" || entity == "sales_item_autocomplete" || entity == "purchase_item_autocomplete") {
            return this.mDb.autoCompleteDao().getItemCursor(searchString, entity)
        }
        if (entity == "user_autocomplete") {
            return this.mDb.autoCompleteDao().getUserCursor(searchString)
        }
        if (entity == "customer_autocomplete") {
            return this.mDb.autoCompleteDao().getCustomerCursor(searchString)
        }
        // searchColum is quoted as an identifier because it is part of the SQL text, while
        // searchString is bound as an argument wrapped in % for a substring match ("tax" becomes
        // "%tax%"); at most 200 rows come back.
        val query = a_2(
            "SELECT * FROM default_autocomplete_object WHERE ${quoteIdentifier(searchColum)} like ? and entity = ? limit 200",
            arrayOf("%$searchString%", entity)
        )
        return this.mDb.autoCompleteDao().getCursorForQuery(query)
    }

    /**
     * Doubles any inner double quote, so my"col becomes "my""col" and stays one identifier.
     */
    private fun quoteIdentifier(name: String): String {
        return "\"" + name.replace("\"", "\"\"") + "\""
    }

    /**
     * Copies only batch fields; unlike the default and item rows, no entity is set.
     */
    internal fun insertBatchAutoCompleteListIntoDB(list: ArrayList<AutocompleteObject>) {
        val autoCompleteObjects = ArrayList<BatchAutoCompleteObject>()
        for (autocompleteObject in list) {
            val batchAutoCompleteObject = BatchAutoCompleteObject()
            batchAutoCompleteObject.id = autocompleteObject.id
            batchAutoCompleteObject.text = autocompleteObject.text
            batchAutoCompleteObject.balance_quantity = autocompleteObject.balance_quantity
            batchAutoCompleteObject.expiry_date = autocompleteObject.expiry_date
            batchAutoCompleteObject.expiry_date_formatted = autocompleteObject.expiry_date_formatted
            batchAutoCompleteObject.external_batch_number = autocompleteObject.external_batch_number
            autoCompleteObjects.add(batchAutoCompleteObject)
        }
        this.mDb.autoCompleteDao().insertBatchObjects(autoCompleteObjects)
    }

    /**
     * display_name takes the formatted display name, and each row is tagged with mEntity so the
     * default query and clearZFAutoCompleteBasedOnEntity can filter by entity.
     */
    internal fun insertCommonAutoCompleteListIntoDB(list: ArrayList<AutocompleteObject>) {
        val autoCompleteObjects = ArrayList<DefaultAutoCompleteObject>()
        for (autocompleteObject in list) {
            val defaultAutoCompleteObject = DefaultAutoCompleteObject()
            defaultAutoCompleteObject.id = autocompleteObject.id
            defaultAutoCompleteObject.text = autocompleteObject.text
            defaultAutoCompleteObject.country = autocompleteObject.country
            defaultAutoCompleteObject.display_name = autocompleteObject.display_name_formatted
            defaultAutoCompleteObject.trip_name = autocompleteObject.trip_name
            defaultAutoCompleteObject.destination = autocompleteObject.destination
            defaultAutoCompleteObject.entity = mEntity
            autoCompleteObjects.add(defaultAutoCompleteObject)
        }
        this.mDb.autoCompleteDao().insertDefaultObjects(autoCompleteObjects)
    }

    /**
     * Contact person results go into the customer table along with customer_id; getCustomerCursor
     * reads them back.
     */
    internal fun insertContactPersonAutoCompleteListIntoDB(list: ArrayList<AutocompleteObject>) {
        val autoCompleteObjects = ArrayList<CustomerAutoCompleteObject>()
        for (autocompleteObject in list) {
            val customerAutoCompleteObject = CustomerAutoCompleteObject()
            customerAutoCompleteObject.id = autocompleteObject.id
            customerAutoCompleteObject.text = autocompleteObject.text
            customerAutoCompleteObject.customer_id = autocompleteObject.customer_id
            autoCompleteObjects.add(customerAutoCompleteObject)
        }
        this.mDb.autoCompleteDao().insertCustomerObjects(autoCompleteObjects)
    }

    /**
     * Rows carry mEntity, so item, sales item and purchase item results share one table while
     * getItemCursor still filters by entity.
     */
    internal fun insertItemAutoCompleteListIntoDB(list: ArrayList<AutocompleteObject>) {
        val autoCompleteObjects = ArrayList<ItemAutoCompleteObject>()
        for (autocompleteObject in list) {
            val itemAutoCompleteObject = ItemAutoCompleteObject()
            itemAutoCompleteObject.id = autocompleteObject.id
            itemAutoCompleteObject.text = autocompleteObject.text
            itemAutoCompleteObject.sku = autocompleteObject.sku
            itemAutoCompleteObject.rate_formatted = autocompleteObject.rate_formatted
            itemAutoCompleteObject.purchase_rate_formatted = autocompleteObject.purchase_rate_formatted
            itemAutoCompleteObject.available_stock_formatted = autocompleteObject.available_stock_formatted
            itemAutoCompleteObject.unit = autocompleteObject.unit
            itemAutoCompleteObject.available_stock = autocompleteObject.available_stock
            itemAutoCompleteObject.entity = mEntity
            autoCompleteObjects.add(itemAutoCompleteObject)
        }
        this.mDb.autoCompleteDao().insertItemObjects(autoCompleteObjects)
    }

    /**
     * User rows carry no entity; the user_autocomplete query reads them.
     */
    internal fun insertUserAutoCompleteListIntoDB(list: ArrayList<AutocompleteObject>) {
        val autoCompleteObjects = ArrayList<UserAutoCompleteObject>()
        for (autocompleteObject in list) {
            val userAutoCompleteObject = UserAutoCompleteObject()
            userAutoCompleteObject.id = autocompleteObject.id
            userAutoCompleteObject.text = autocompleteObject.text
            userAutoCompleteObject.email = autocompleteObject.email
            userAutoCompleteObject.employee_number = autocompleteObject.employee_number
            userAutoCompleteObject.zuid = autocompleteObject.zuid
            userAutoCompleteObject.customer_id = autocompleteObject.customer_id
            userAutoCompleteObject.photo_url = autocompleteObject.photo_url
            autoCompleteObjects.add(userAutoCompleteObject)
        }
        this.mDb.autoCompleteDao().insertUserObjects(autoCompleteObjects)
    }

    /**
     * Looks up the search-indexing row for searchSubstring under mEntity.
     */
    internal fun checkHasMorePageForApiCall(searchSubstring: String): Boolean {
        return this.mDb.autoCompleteDao().hasMorePage(searchSubstring, mEntity)
    }

    fun setEntity(uniqueEntity: String) {
        this.mEntity = uniqueEntity
    }

    /**
     * If null is passed, later serial number or batch cursor requests throw at the !! in
     * getCursorOfAutoCompleteObjectTable.
     */
    fun setSelectedItemList(selectedItemList: ArrayList<String>?) {
        this.selectedItemList = selectedItemList
    }

    /**
     * Changes the existing row for searchText and mEntity; here hasMorePage is an Int, while the
     * insert path takes a Boolean.
     */
    internal fun updateSearchQueryEntry(searchText: String, hasMorePage: Int, perPage: Int?, page: Int?) {
        this.mDb.autoCompleteDao().updateSearchQueryEntry(searchText, mEntity, hasMorePage, perPage, page)
    }
}
