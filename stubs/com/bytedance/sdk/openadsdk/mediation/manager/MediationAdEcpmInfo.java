// Stand-in for the ad SDK's eCPM info (not served here): nothing in the project reads its fields.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Declares no getters, unlike the SDK's type, which reports an ad's network and eCPM.
 */
public interface MediationAdEcpmInfo {
}
