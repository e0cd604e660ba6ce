/*
 * Keeps one ad load entry's bridge behind the MediationAdLoadInfo interface; the package-visible
 * field lets code in this package read that bridge back.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

/**
 * Wraps the bridge of one ad load info that the manager handed back.
 */
public class b_2 implements MediationAdLoadInfo {
    final Bridge bridge;

    public b_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
