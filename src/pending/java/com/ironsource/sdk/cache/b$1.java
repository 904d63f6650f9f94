/*
 * Forwards both callbacks to the wrapped delegate; on the single-item callback it then writes a
 * lastReferencedTime entry, keyed by the item's name, into the JSON object taken from the owner's
 * d.
 */
package com.ironsource.sdk.cache;

import org.json.JSONObject;

public final class b$1 implements com.ironsource.sdk.k.c {

    public b oOoOooo;
    
    public com.ironsource.sdk.k.c OooOooo;

    public b$1(b owner, com.ironsource.sdk.k.c delegate) {
        this.oOoOooo = owner;
        this.OooOooo = delegate;
    }

    @Override
    public final void a(c item, com.ironsource.sdk.g.e failReason) {
        this.OooOooo.a(item, failReason);
    }

    @Override
    public final void a(c item) {
        this.OooOooo.a(item);
        try {
            // Stores the time this item was last referenced under its name
            JSONObject referenceInfo = new JSONObject(){
                {
                    put("lastReferencedTime", System.currentTimeMillis());
                }
            };
            d jsonCacheDataContainer = this.oOoOooo.d;
            String filename = item.getName();
            // The lock makes the read, put and write-back one step for code locking on d; put
            // overwrites an earlier entry with the same name.
            synchronized (jsonCacheDataContainer) {
                JSONObject container = jsonCacheDataContainer.a();
                container.put(filename, referenceInfo);
                jsonCacheDataContainer.ooooooo(container);
            }
            return;
        } catch (Exception exe) {
            exe.printStackTrace();
            return;
        }
    }
}
