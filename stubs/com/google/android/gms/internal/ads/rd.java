// Stand-in for Flutter's method channel, renamed in the app: r sets its call handler.
package com.google.android.gms.internal.ads;

public final class rd {
    private final V2.f messenger;
    private final String name;

    public rd(V2.f messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void r(V2.m_2 handler) {
        messenger.set(name, handler);
    }
}
