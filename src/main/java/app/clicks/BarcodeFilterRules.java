/*
 * Mutable holder for the checks BarcodeScanHandler applies to a decoded barcode: accepted ML Kit
 * format codes, an inclusive length range, an optional prefix and suffix, and the duplicate
 * lockout. It has no constructor arguments, so every field must be set before use, as
 * BarcodeAnalyzer does.
 */
package app.clicks;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeFilterRules {
    public Set<Integer> allowedFormats;
    public int minLength;
    public int maxLength;
    public String requiredPrefix;
    public String requiredSuffix;
    public long duplicateLockoutMs;
    /**
     * When true, the handler accepts every repeat and the lockout never holds a value back.
     */
    public boolean acceptDuplicates;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeFilterRules)) {
            return false;
        }
        BarcodeFilterRules barcodeFilterRules = (BarcodeFilterRules) obj;
        return Intrinsics.areEqual(this.allowedFormats, barcodeFilterRules.allowedFormats) && this.minLength == barcodeFilterRules.minLength && this.maxLength == barcodeFilterRules.maxLength && Intrinsics.areEqual(this.requiredPrefix, barcodeFilterRules.requiredPrefix) && Intrinsics.areEqual(this.requiredSuffix, barcodeFilterRules.requiredSuffix) && this.duplicateLockoutMs == barcodeFilterRules.duplicateLockoutMs && this.acceptDuplicates == barcodeFilterRules.acceptDuplicates;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme over the fields in declaration order. A null
        // allowedFormats, requiredPrefix or requiredSuffix makes this throw, while equals still
        // compares nulls.
        return Boolean.hashCode(this.acceptDuplicates) + ((Long.hashCode(this.duplicateLockoutMs) + (((Integer.hashCode(this.maxLength) + ((Integer.hashCode(this.minLength) + (this.allowedFormats.hashCode() * 31)) * 31)) * 31 + this.requiredPrefix.hashCode()) * 31 + this.requiredSuffix.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "BarcodeFilterRules(allowedFormats=" + allowedFormats + ", minLength=" + minLength + ", maxLength=" + maxLength
                + ", requiredPrefix=" + requiredPrefix + ", requiredSuffix=" + requiredSuffix + ", duplicateLockoutMs="
                + duplicateLockoutMs + ", acceptDuplicates=" + acceptDuplicates + ")";
    }
}
