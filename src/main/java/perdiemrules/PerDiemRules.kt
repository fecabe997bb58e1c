package perdiemrules

import model.expense.dratania.Columns
import java.text.SimpleDateFormat

/**
 * The criteria of the per diem rules, as RecordPerdyme checks them: each column compares one of
 * the trip's parameters (times as read from "HH:mm", the others as whole numbers) with its value,
 * and a rule of several columns joins their results by its criteria string ("1AND(2OR3)", the
 * columns numbered from 1).
 */
private val timeFormat = SimpleDateFormat("HH:mm")

/** The column's comparison holds for [parameters]; a parameter or value that is missing or no number fails it. */
fun Columns.evaluate(parameters: Map<String, Any>): Boolean {
    val actual = (parameters[field ?: return false] as? Number)?.toLong() ?: return false
    val text = value?.trim() ?: return false
    val expected = (if (text.contains(":")) timeFormat.parse(text)?.time else text.toLongOrNull()) ?: return false
    return when (comparator?.lowercase()) {
        "equal", "equals", "is", "==", "=" -> actual == expected
        "not_equal", "is_not", "!=" -> actual != expected
        "less_than", "<" -> actual < expected
        "less_equal", "less_than_or_equal", "<=" -> actual <= expected
        "greater_than", ">" -> actual > expected
        "greater_equal", "greater_than_or_equal", ">=" -> actual >= expected
        else -> false
    }
}

/** The criteria string [expression] (without spaces) holds for the columns' [results]; AND binds before OR. */
fun mapExpression(expression: CharArray, results: Map<Int, Boolean>): Boolean {
    val parser = CriteriaParser(String(expression).uppercase(), results)
    val result = parser.or()
    return result && parser.pos == parser.text.length
}

private class CriteriaParser(val text: String, val results: Map<Int, Boolean>) {
    var pos = 0

    fun or(): Boolean {
        var result = and()
        while (take("OR") || take("||")) {
            result = and() or result
        }
        return result
    }

    fun and(): Boolean {
        var result = operand()
        while (take("AND") || take("&&")) {
            result = operand() and result
        }
        return result
    }

    fun operand(): Boolean {
        if (take("(")) {
            val result = or()
            take(")")
            return result
        }
        val start = pos
        while (pos < text.length && text[pos].isDigit()) pos++
        return results[text.substring(start, pos).toIntOrNull() ?: return false] ?: false
    }

    fun take(token: String): Boolean {
        if (text.startsWith(token, pos)) {
            pos += token.length
            return true
        }
        return false
    }
}
