// Stand-in for the app's hidden key store cipherproguard.CipherCore, whose contents are not part of
// this tree: it gives no key. Every name answers the empty string, so the 60 FPS screen's decrypted
// server URL stays empty and ApiClient takes the base URL from its setting instead.
package com.privetor.sn.fpslienquan.cipherproguard;

public final class CipherCore {
    private CipherCore() {
    }

    public static String getValue(String name) {
        return "";
    }
}
