/*
 * Checks that a target matrix has the same rows and cols as the stored matrix A, inverts the
 * target through DenseInverse or SparseInverse, then hands it to storeResult as both arguments. A
 * variant of 0 selects the ItemViewHolder path and any other value the CompressedMatrix path;
 * apply casts the item to match.
 */
package linalg;

import inversion.SparseInverse;

import matrix.CompressedMatrix;
import matrix.ItemViewHolder;
import org.ejml.data.Matrix;
import matrix.SelectableItem;

import operations.DenseInverse;

import transfer.SingleTransfer;

public abstract class SparseOperator implements SingleTransfer {
	public int rows, cols;
	public Matrix A;
	// selects which matrix type apply() handles
	public final int variant;

	public SparseOperator(int variant) {
		this.variant = variant;
	}

	@Override
	public void apply(final SelectableItem item) {
		switch (variant) {
			case 0:
				applyDense((ItemViewHolder) item);
				return;
			default:
				applySparse((CompressedMatrix) item);
				return;
		}
	}

	public void applyDense(final ItemViewHolder A_inv) {
		// A must already hold an ItemViewHolder, or the cast throws ClassCastException; a null A
		// throws NullPointerException.
		if (((ItemViewHolder)A).rows != A_inv.rows || ((ItemViewHolder)A).cols != A_inv.cols) throw new IllegalArgumentException("A and A_inv must have the same dimensions");
		DenseInverse.invert(A_inv);
		storeResult(A_inv, A_inv);
	}

	public void applySparse(final CompressedMatrix A_inv) {
		if (((CompressedMatrix)A).rows != A_inv.rows || ((CompressedMatrix)A).cols != A_inv.cols) throw new IllegalArgumentException("A and A_inv must have the same dimensions");
		SparseInverse.invert(A_inv);
		storeResult(A_inv, A_inv);
	}
}
