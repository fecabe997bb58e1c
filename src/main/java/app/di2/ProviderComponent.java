package app.di2;

/**
 * Component type for content providers.
 */
public abstract class ProviderComponent implements tr.b_2.d_2, xr.a_2 {
}
