/* Stand-in for the IronSource mediation SDK, which no registry serves: no ad ever fills. */
package com.ironsource.mediationsdk.logger;

/** Why an ad failed: here always "no ads to show". */
public class IronSourceError {
}
