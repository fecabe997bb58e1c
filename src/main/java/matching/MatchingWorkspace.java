/*
 * Holds a sparse graph, a counts array, a growable buffer and the low-memory flag; the options
 * argument is not stored.
 */
package matching;

import com.google.crypto.tink.shaded.protobuf.g_2;

import org.ejml.data.IGrowArray;
import org.ejml.data.DMatrixSparseCSC;

public final class MatchingWorkspace
{
  public final DMatrixSparseCSC graph = new DMatrixSparseCSC(1, 1, 0);
  public final boolean preferLowMemory;
  public int[] counts = new int[1];
  public final IGrowArray buffer = new IGrowArray(0);
  
  public MatchingWorkspace(g_2 options, boolean preferLowMemory)
  {
    this.preferLowMemory = preferLowMemory;
  }
  
  // Returns the given matrix unchanged.
  public final DMatrixSparseCSC apply(DMatrixSparseCSC matrix)
  {
    return matrix;
  }
}
