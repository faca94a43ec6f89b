/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served by any registry): the extra parameters
 * attached to a page opened in the JD app (the app sets none).
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
