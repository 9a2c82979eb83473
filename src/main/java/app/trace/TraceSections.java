package app.trace;

import app.common.Strings;

import android.os.Trace;

public abstract class TraceSections implements AutoCloseable {

    // Cuts section names longer than 127 characters to 124 and marks the cut with "...".
    public static String truncateForTrace(String sectionName) {
        // A name of 128 or more characters becomes 127: the first 124 plus three dots. A
        // 200-character name also becomes 127. A null name throws here.
        if (sectionName.length() > 127) {
            return sectionName.substring(0, 124) + "...";
        }
        return sectionName;
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(Strings.prepare(truncateForTrace(sectionName)));
    }

}
