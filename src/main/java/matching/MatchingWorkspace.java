package matching;

import com.google.crypto.tink.shaded.protobuf.g_2;

import sparse.IntBuffer;
import sparse.SparseMatrix;

/**
 * Holds a graph matrix, a count array and an int buffer alongside a low-memory flag; apply passes
 * its matrix straight through.
 */
public final class MatchingWorkspace
{
  public final SparseMatrix graph = new SparseMatrix(1, 1, 0);
  public final boolean preferLowMemory;
  public int[] counts = new int[1];
  public final IntBuffer buffer = new IntBuffer(0);
  
  public MatchingWorkspace(g_2 options, boolean preferLowMemory)
  {
    this.preferLowMemory = preferLowMemory;
  }
  
  // Returns the given matrix unchanged.
  public final SparseMatrix apply(SparseMatrix matrix)
  {
    return matrix;
  }
}
