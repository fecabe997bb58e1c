package sorting;

import android.content.res.Resources;

import camera.TorchCallback;

import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Holds one shared object: a sort stack, resources or a camera activity, depending on use.
 * sortIndices creates a permutation table that sorts a float array - the original data in the float array is not altered.
 */
public final class IndexSorter implements ResourceTranscoder, TorchCallback {

    // Sort stack size
    private final int SORT_LIMIT = 65;

	// sort stack, resources or camera activity
	public final Object scratch;

    public IndexSorter(Object scratch) {
        this.scratch = scratch;
    }

    public IndexSorter() {
        this.scratch = new int[SORT_LIMIT];
    }

    /**
     * Fills indices[0..length) with a permutation that orders values ascending; values itself is
     * never written. Needs scratch to be an int[] of at least SORT_LIMIT entries.
     */
    public void sortIndices(float[] values, int length, int[] indices) {

        // Start with the identity permutation
		for (int i = 0; i < length; i++) indices[i] = i;

		// Quicksort with Insertion sort for small n
		int start = 0;
		// An empty or single-element range makes end - start below M, so it goes straight to the
		// insertion sort and returns with the identity permutation.
		int end = length - 1;
		// Ranges with fewer than M + 1 = 8 elements are finished by insertion sort, which is
		// cheaper than partitioning them.
		final int M = 7;
		int sortStackStart = -1;
		
		for (;;) {
			int i;
			
			// Insertion sort if small enough
			if ((end - start) < M) {
				for (int j = start + 1; j <= end; j++) {
					
					int indt = indices[j];
					float swt = values[indt];
					
					for (i = j-1; i >= start; i--) {
						// Using <= stops at equal keys, so equal values keep their relative index
						// order within an insertion pass.
						if (values[indices[i]] <= swt) break;
						indices[i+1] = indices[i];
					}
					
					indices[i+1] = indt;
				}
				
				// Handle stack
				if (sortStackStart < 0) break;
				else {
					final int[] stack = ((int[])scratch);
					// Pops the next pending range; end was pushed last, so it comes off first.
					end = stack[sortStackStart--];
					start = stack[sortStackStart--];
				}
			}
			
			// Use quicksort
			else {
				
				// Choose median of left, center, right
				int mid = (start + end) >>> 1;
				int indt = indices[mid];
				indices[mid] = indices[start + 1];
				indices[start + 1] = indt;

				// These three compare-swaps leave values at start <= start + 1 <= end, so start
				// and end act as sentinels that stop the scans below without bounds checks.
				if (values[indices[start]] > values[indices[end]]) {
					indt = indices[start];
					indices[start] = indices[end];
					indices[end] = indt;
				}
				
				if (values[indices[start + 1]] > values[indices[end]]) {
					indt = indices[start + 1];
					indices[start + 1] = indices[end];
					indices[end] = indt;
				}
				
				if (values[indices[start]] > values[indices[start + 1]]) {
					indt = indices[start];
					indices[start] = indices[start + 1];
					indices[start + 1] = indt;
				}

				int l = start + 1;
				int r = end;
				int s = l;
				int t = r;
				// The pivot is the median of three, held at start + 1 and compared by value, not
				// by index.
				final float swt = values[indices[s]];
                for (; ; ) {
                    // The scan loops stop at equal keys so runs of duplicates still get split near
                    // the middle instead of piling onto one side.
                    if (!(values[indices[++l]] < swt)) {
                        while (values[indices[--r]] > swt) ;
                        if (r < l) break;
                        int iswap = indices[l];
                        indices[l] = indices[r];
                        indices[r] = iswap;
                    }
                }
				// Moves the pivot into its final slot r; everything left of r is <= pivot and
				// right of it >= pivot.
				indt = indices[s];
				indices[s] = indices[r];
				indices[r] = indt;
				sortStackStart += 2;
				
				// Two slots are used per pending range; pushing the larger side and looping on the
				// smaller keeps the depth near log2(n), so 65 slots cover about 32 levels.
				if (sortStackStart >= SORT_LIMIT) {
					throw new RuntimeException("NSTACK too small");
			     }
				
				// Place order is based on which side of the array is larger
				if ((t - l + 1) >= (r - start)) {
					final int[] stack = ((int[])scratch);
					stack[sortStackStart] = t;
					stack[sortStackStart - 1] = l;
					end = r - 1;
				} else {
					final int[] stack = ((int[])scratch);
					stack[sortStackStart] = r-1;
					stack[sortStackStart - 1] = start;
					start = l;
				}
			}
		}
        
    }

    /**
     * Returns null for a null listener; otherwise scratch must be a Resources or the cast throws.
     */
    @Override
    public Resource transcode(Resource fieldListener, Options context) {
        if (fieldListener == null)
            return null;
        return LazyBitmapDrawableResource.obtain((Resources) scratch, fieldListener);
    }

    /**
     * Only valid when scratch is an EdgeV2CameraActivity; any other scratch throws
     * ClassCastException.
     */
    @Override
    public void setTorch(boolean state) {
        ((EdgeV2CameraActivity) (scratch)).showCameraFragment(state);
    }
}
