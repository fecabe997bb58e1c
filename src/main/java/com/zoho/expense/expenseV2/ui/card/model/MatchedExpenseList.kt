/*
 * Wraps a nullable list of Expenses, and a missing expenses key leaves it null rather than empty.
 */
package com.zoho.expense.expenseV2.ui.card.model

data class MatchedExpenseList(var expenses: ArrayList<Expenses>? = null)
