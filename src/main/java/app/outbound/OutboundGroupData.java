/*
 * Value object for one outbound group: its tag, type, selected member and item list, with JSON
 * field names given by annotations. Equality compares all four fields in order and stops at the
 * first mismatch, and hashCode folds the same four fields with multiplier 31.
 */
package app.outbound;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonName;
import app.lang.Checks;
import app.text.TextBuilders;

public final class OutboundGroupData {

    @JsonName("tag")
    private final String tag;

    @JsonName("type")
    private final String type;

    @JsonName("selected")
    private final String selected;

    @JsonName("items")
    private final List<OutboundGroupItemData> items;

    /**
     * The passed list is stored as is, not copied, so later changes to it show through items and
     * alter equality and the hash.
     */
    public OutboundGroupData(String tag, String type, String selected, ArrayList<OutboundGroupItemData> items) {
        this.tag = tag;
        this.type = type;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboundGroupData)) {
            return false;
        }
        OutboundGroupData entry = (OutboundGroupData) other;
        if (!Checks.areEqual(this.tag, entry.tag)) {
            return false;
        }
        if (!Checks.areEqual(this.type, entry.type)) {
            return false;
        }
        if (!Checks.areEqual(this.selected, entry.selected)) {
            return false;
        }
        if (!Checks.areEqual(this.items, entry.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((h(tag)*31 + h(type))*31 + h(selected))*31 + h(items), with int overflow
        // wrapping. Each field's hashCode is called directly, so a null field throws
        // NullPointerException here.
        int archive = this.tag.hashCode();
        int manifest = (archive * 31);
        int binder = this.type.hashCode();
        int target = ((binder + manifest) * 31);
        int viewer = this.selected.hashCode();
        int version = ((viewer + target) * 31);
        int config = this.items.hashCode();
        return (config + version);
    }

    @Override
    public final String toString() {
        String profile = this.tag;
        String port = this.type;
        String address = this.selected;
        List remote = this.items;
        // Produces text such as ParsedOutboundGroup(tag=a, type=b, selected=c, items=[...]), with
        // the list printed by its own toString.
        StringBuilder stringBuilder = TextBuilders.start("ParsedOutboundGroup(tag=", profile, ", type=", port, ", selected=");
        stringBuilder.append(address);
        stringBuilder.append(", items=");
        stringBuilder.append(remote);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
