/*
 * Value object for one stored barcode row. equals, hashCode and toString cover all eight fields,
 * and quantity is the only field that can change after construction.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeItem {
    public final long rowId;
    public final String scanId;
    public final String barcode;
    /**
     * Mutable and part of equals and hashCode. Changing it on an item already held in a hash-based
     * collection leaves the item filed under its old hash.
     */
    public int quantity;
    public final String format;
    public final String groupName;
    public final long timestamp;
    public final String status;

    public BarcodeItem(long rowId, String scanId, String barcode, int quantity, String format, String groupName, long timestamp, String status) {
        this.rowId = rowId;
        this.scanId = scanId;
        this.barcode = barcode;
        this.quantity = quantity;
        this.format = format;
        this.groupName = groupName;
        this.timestamp = timestamp;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeItem)) {
            return false;
        }
        BarcodeItem barcodeItem = (BarcodeItem) obj;
        return this.rowId == barcodeItem.rowId && Intrinsics.areEqual(this.scanId, barcodeItem.scanId) && Intrinsics.areEqual(this.barcode, barcodeItem.barcode) && this.quantity == barcodeItem.quantity && Intrinsics.areEqual(this.format, barcodeItem.format) && Intrinsics.areEqual(this.groupName, barcodeItem.groupName) && this.timestamp == barcodeItem.timestamp && Intrinsics.areEqual(this.status, barcodeItem.status);
    }

    @Override
    public final int hashCode() {
        // Builds the hash as h = h * 31 + fieldHash over the fields in declaration order, with
        // status added last and not multiplied. Any null string field makes this throw.
        int hash = Long.hashCode(this.rowId) * 31;
        int withScanId = (hash + this.scanId.hashCode()) * 31;
        int withBarcode = (withScanId + this.barcode.hashCode()) * 31;
        int withQuantity = (Integer.hashCode(this.quantity) + withBarcode) * 31;
        int withFormat = (withQuantity + this.format.hashCode()) * 31;
        int withGroupName = (withFormat + this.groupName.hashCode()) * 31;
        int withTimestamp = (Long.hashCode(this.timestamp) + withGroupName) * 31;
        return this.status.hashCode() + withTimestamp;
    }

    @Override
    public final String toString() {
        int quantity = this.quantity;
        // The output labels rowId as id, for example BarcodeItem(id=5, scanId=..., barcode=...,
        // quantity=2, ...).
        return new StringBuilder("BarcodeItem(id=").append(rowId).append(", scanId=").append(scanId).append(", barcode=")
                .append(barcode).append(", quantity=").append(quantity).append(", format=").append(format).append(", groupName=")
                .append(groupName).append(", timestamp=").append(timestamp).append(", status=").append(status).append(")").toString();
    }
}
