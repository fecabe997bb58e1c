package app.di2;

/**
 * Base type for activity-scoped component implementations.
 */
public abstract class FragmentComponent implements ur.a_2.a_3, ur.c_2.c_3, xr.a_2 {
}
