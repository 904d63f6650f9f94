/* Stand-in for the IronSource mediation SDK, which no registry serves: no ad ever fills. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
