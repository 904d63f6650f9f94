/*
 * Immutable holder for a single Context supplied at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
	
	
	
	public final Context context;
	
	
	
	public ContextHolder(Context Context) {
		context = Context;
	}
	
}
