/*
 * Subtype of ConicGeneral that adds nothing and keeps all of its behavior.
 */
package geometry;

public final class ConicGeneralCopy extends ConicGeneral {
}
