/*
 * Immutable description of a font provider query that can be converted to androidx's own
 * FontRequest for fetching.
 */
package app.fontprovider;

import java.util.List;

/** What to ask a font provider for; identifier keys the fetched fonts. */
public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;
    public final String identifier;

    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        // The three parts are joined with dashes, for example authority "a", package "b" and query
        // "c" give "a-b-c".
        this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
    }

    /**
     * Builds the androidx request that FontsContractCompat.fetchFonts takes.
     */
    androidx.core.provider.FontRequest toCore() {
        return new androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
