/*
 * Empty serializable class with no fields or methods, usable only as a type.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class ExpenseMarker implements Serializable {
}
