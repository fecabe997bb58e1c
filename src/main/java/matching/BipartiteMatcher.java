/*
 * Computes per-node counts over a forest of parent links, driven by the nonzeros of a sparse
 * matrix. matchAll transposes the matrix into graphCopy and carves several int regions out of one
 * shared scratch buffer. It records each node's first descendant in the given order and scores
 * every matrix entry. A first hit adds to the node's count; a repeat also subtracts at the common
 * ancestor, which union-find with path compression finds. A final pass folds each child's count
 * into its parent.
 */
package matching;

import java.util.Arrays;

import org.ejml.sparse.csc.CommonOps_DSCC;

import org.ejml.data.IGrowArray;
import org.ejml.data.DMatrixSparseCSC;

public final class BipartiteMatcher
{
  public final DMatrixSparseCSC graphCopy = new DMatrixSparseCSC(1, 1, 1);
  public final IGrowArray scratch = new IGrowArray(0);
  /**
   * Backed by scratch.data, with colCount-sized regions: union-find parents from 0, max-first from
   * colOffset, previous leaf from altOffset and first descendant from rowOffset. Low-memory mode
   * adds bucket heads at colLinkOffset and row links at rowLinkOffset.
   */
  public int[] labels;
  public int rowCount;
  public int colCount;
  public final boolean preferLowMemory;
  public int colOffset;
  public int altOffset;
  public int rowOffset;
  public int rowLinkOffset;
  public int colLinkOffset;
  /**
   * Per entry: 0 adds nothing, 1 marks a first hit on that neighbour, and 2 marks a repeat whose
   * common ancestor then loses one.
   */
  public int lastCase;
  
  public BipartiteMatcher(boolean preferLowMemory)
  {
    this.preferLowMemory = preferLowMemory;
  }
  
  /**
   * Fills counts for every column of a, using the parent links in row
   * and the column order given by col.
   */
  public final void matchAll(DMatrixSparseCSC a, int[] row, int[] col, int[] counts)
  {
    if (counts.length < a.numCols) {
      throw new IllegalArgumentException("counts must be at least of length A.numCols");
    }
    rowCount = a.numRows;
    colCount = a.numCols;
    
    // Four colCount regions always; low-memory mode adds colCount+1 bucket heads plus rowCount
    // links. For colCount 3 and rowCount 4 that is 12, or 12+4+4=20.
    int workSize = 4 * colCount + (preferLowMemory ? 1 + colCount + rowCount : 0);
    scratch.reshape(workSize);
    labels = scratch.data;
    
    DMatrixSparseCSC aCopy = graphCopy;
    aCopy.reshape(a.numCols, a.numRows, a.nz_length);
    CommonOps_DSCC.transpose(a, aCopy, scratch);
    
    // transpose uses scratch as its work array, so the -1 fill must come after it.
    Arrays.fill(labels, 0, workSize, -1);
    

    this.colOffset = this.colCount;
    this.altOffset = (2 * this.colCount);
    this.rowOffset = (3 * this.colCount);
    for (int i = 0; i < this.colCount; i++)
    {
      int k = col[i];
      // A node gets 1 when no earlier node in the order reached it. Example with row={2,2,-1} and
      // col={0,1,2}: node 0 gets 1 and marks 0 and 2 with first 0. Node 1 gets 1 and stops at 2,
      // already marked. Node 2 gets 0.
      counts[k] = (this.labels[(this.rowOffset + k)] == -1 ? 1 : 0);
      for (int l = k; (l != -1) && (this.labels[(this.rowOffset + l)] == -1); l = row[l]) {
        this.labels[(this.rowOffset + l)] = i;
      }
    }
    if (this.preferLowMemory) {
      this.colLinkOffset = 4 * this.colCount;
      this.rowLinkOffset = (5 * this.colCount + 1);
      
      int[] A_colptr = aCopy.col_idx;
      int[] A_rowval = aCopy.nz_rows;
      for (int i = 0; i < this.colCount; i++)
      {
        int k = col[i];
        // Stores order positions in the union-find region only until the reset loop below
        // overwrites them, so this linking must run before that loop.
        this.labels[k] = i;
      }
      // link each row of the transposed copy to the earliest ordered column it touches
      for (int tempc = 0; tempc < this.rowCount; tempc++)
      {
        // Starting at colCount puts a row with no entries in the spare bucket, which the main loop
        // never visits.
        int minCol = this.colCount;
        for (int c = A_colptr[tempc]; c < A_colptr[(tempc + 1)]; c++) {
          minCol = Math.min(minCol, this.labels[A_rowval[c]]);
        }
        this.labels[(this.rowLinkOffset + tempc)] = this.labels[(this.colLinkOffset + minCol)];
        this.labels[(this.colLinkOffset + minCol)] = tempc;
      }
    }
    for (int i = 0; i < this.colCount; i++) {
      this.labels[i] = i;
    }
    int[] A_colptr = aCopy.col_idx;
    int[] A_rowval = aCopy.nz_rows;
    for (int i = 0; i < this.colCount; i++)
    {
      int k = col[i];
      int l = row[k];
      if (l != -1) {
        counts[l] -= 1;
      }
      int rowIndex = k;
      if (this.preferLowMemory) {
        rowIndex = this.labels[(this.colLinkOffset + i)];
      }
      while (rowIndex != -1)
      {
        for (int d = A_colptr[rowIndex]; d < A_colptr[(rowIndex + 1)]; d++)
        {
          lastCase = 0;
          
          int nextCol = A_rowval[d];
          int r_nextCol;
          int s_nextCol;
          if (nextCol > k)
          {
            r_nextCol = this.labels[(this.rowOffset + k)];
            // An entry counts only if k's first descendant is later than the largest first value
            // yet recorded for this neighbour; otherwise nextCol becomes -1 and lastCase stays 0.
            if (r_nextCol > this.labels[(this.colOffset + nextCol)])
            {
              this.labels[(this.colOffset + nextCol)] = r_nextCol;
              s_nextCol = this.labels[(this.altOffset + nextCol)];
              this.labels[(this.altOffset + nextCol)] = k;
              if (s_nextCol == -1)
              {
                lastCase = 1;
              }
              else
              {
                lastCase = 2;
                
                // find the root of the set, then point the whole path at it
                int x = s_nextCol;
                while (this.labels[x] != x) {
                  x = this.labels[x];
                }
                while (s_nextCol != x)
                {
                  r_nextCol = this.labels[s_nextCol];
                  this.labels[s_nextCol] = x;
                  s_nextCol = r_nextCol;
                }
                nextCol = x;
              }
            }
            else
            {
              nextCol = -1;
            }
          }
          else
          {
            nextCol = -1;
          }
          if (this.lastCase >= 1) {
            counts[k] += 1;
          }
          if (this.lastCase == 2) {
            counts[nextCol] -= 1;
          }
        }
        if (this.preferLowMemory) {
          rowIndex = this.labels[(this.rowLinkOffset + rowIndex)];
        } else {
          rowIndex = -1;
        }
      }
      if (l != -1) {
        // k joins its parent's set only after all of its entries are scanned, so later finds climb
        // past it.
        this.labels[k] = l;
      }
    }
    for (int i = 0; i < this.colCount; i++)
    {
      // This pass runs in index order, so counts reach the root only when each parent index
      // exceeds its child's.
      int l = row[i];
      if (l != -1) {
        counts[l] += counts[i];
      }
    }
  }
}
