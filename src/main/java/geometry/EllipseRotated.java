/*
 * Holds a rotated ellipse as a center point, a, b and phi; set copies the other center into this
 * instance's own final point rather than sharing it.
 */
package geometry;

import geometry.DoublePoint;

import java.io.Serializable;

public final class EllipseRotated implements Serializable {
	public final DoublePoint center;
	public double a;
	public double b;
	public double phi;

	public EllipseRotated() {
		this.center = new DoublePoint();
	}

	public final void set(EllipseRotated other) {
		this.center.setTo(other.center);
		this.a = other.a;
		this.b = other.b;
		this.phi = other.phi;
	}

	@Override
	public final String toString() {
		return "EllipseRotated_F64{center=" + this.center + ", a=" + this.a + ", b=" + this.b + ", phi=" + this.phi + "}";
	}
}
