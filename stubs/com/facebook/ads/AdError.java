// Stand-in for the Audience Network SDK: the error every load reports (no fill).
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's AdError, which has getErrorCode() and
 * getErrorMessage().
 */
public class AdError {
}
