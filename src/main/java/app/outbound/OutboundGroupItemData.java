/*
 * Snapshot of one libbox OutboundGroupItem, whose tag, type and URL-test delay are read once at
 * construction. JSON names come from annotations, and equality and hashing cover all three fields.
 */
package app.outbound;

import io.nekohasekai.libbox.OutboundGroupItem;

import app.json.JsonName;
import app.lang.Checks;
import app.strings.StringJoins;
import app.text.TextBuilders;

public final class OutboundGroupItemData {

    @JsonName("tag")
    private final String tag;

    @JsonName("type")
    private final String type;

    @JsonName("url-test-delay")
    private final int urlTestDelay;

    /**
     * Each getter is read once, and a null tag or type throws before any field is assigned, so no
     * half-built object is produced.
     */
    public OutboundGroupItemData(OutboundGroupItem item) {
        String tagValue = item.getTag();
        Checks.checkExpressionNotNull(tagValue, "getTag(...)");
        String typeValue = item.getType();
        Checks.checkExpressionNotNull(typeValue, "getType(...)");
        int delay = item.getURLTestDelay();
        this.tag = tagValue;
        this.type = typeValue;
        this.urlTestDelay = delay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboundGroupItemData)) {
            return false;
        }
        OutboundGroupItemData entry = (OutboundGroupItemData) other;
        if (!Checks.areEqual(this.tag, entry.tag)) {
            return false;
        }
        if (!Checks.areEqual(this.type, entry.type)) {
            return false;
        }
        // The delay is compared as a plain int, so two items with equal tag and type but different
        // delays are not equal.
        if (this.urlTestDelay != entry.urlTestDelay) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (h(tag)*31 + h(type))*31 + delay; with a tag hash of 1, a type hash of 2 and a
        // delay of 50 this gives (31+2)*31+50 = 1073.
        int config = this.tag.hashCode();
        int module = (config * 31);
        int frame = this.type.hashCode();
        int existing = ((frame + module) * 31);
        return (existing + this.urlTestDelay);
    }

    @Override
    public final String toString() {
        String module = this.tag;
        String id = this.type;
        int frame = this.urlTestDelay;
        StringBuilder result = TextBuilders.start("ParsedOutboundGroupItem(tag=", module, ", type=", id, ", urlTestDelay=");
        String captured = StringJoins.finish(result, frame, ")");

        return captured;
    }
}
