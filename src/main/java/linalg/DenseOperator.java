/*
 * Checks that a target matrix has the same rows and cols as the stored matrix A, runs a
 * decomposition on the target, then hands it to storeResult as both arguments. A variant of 0
 * selects the DenseMatrix path and any other value the SparseMatrix path; apply casts the item to
 * match.
 */
package linalg;

import factorization.SparseDecomposition;

import matrix.DenseMatrix;
import org.ejml.data.Matrix;
import matrix.SelectableItem;
import matrix.SparseMatrix;

import operations.DenseDecomposition;

import transfer.SingleTransfer;

public abstract class DenseOperator implements SingleTransfer {
	public int rows, cols;
	public Matrix A;
	// selects which matrix type apply() handles
	public final int variant;

	public DenseOperator(int variant) {
		this.variant = variant;
	}

	@Override
	public void apply(final SelectableItem item) {
		switch (variant) {
			case 0:
				applyDense((DenseMatrix) item);
				return;
			default:
				applySparse((SparseMatrix) item);
				return;
		}
	}

	public void applyDense(final DenseMatrix A_inv) {
		// A must already hold a DenseMatrix, or the cast throws ClassCastException; a null A
		// throws NullPointerException.
		if (((DenseMatrix)A).rows != A_inv.rows || ((DenseMatrix)A).cols != A_inv.cols) throw new IllegalArgumentException("A and A_inv must have the same dimensions");
		DenseDecomposition.decompose(A_inv);
		storeResult(A_inv, A_inv);
	}

	public void applySparse(final SparseMatrix A_inv) {
		if (!(((SparseMatrix)A).rows == A_inv.rows && ((SparseMatrix)A).cols == A_inv.cols)) throw new IllegalArgumentException("A and A_inv must have the same dimensions");
		SparseDecomposition.decompose(A_inv);
		storeResult(A_inv, A_inv);
	}
}
