/*
 * Keeps one eCPM entry's bridge behind the MediationAdEcpmInfo interface; the package-visible
 * field lets code in this package read that bridge back.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/**
 * Wraps the bridge of one eCPM info that the manager handed back.
 */
public class a_2 implements MediationAdEcpmInfo {
    final Bridge bridge;

    public a_2(Bridge bridge) {
        this.bridge = bridge;
    }
}
