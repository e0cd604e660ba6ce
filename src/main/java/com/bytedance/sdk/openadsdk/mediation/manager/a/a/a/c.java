/*
 * Implements MediationFullScreenManager by forwarding every method to a Bridge, each with its own
 * numeric code from 270001 to 270007 and each passing the value built by b_2.b(0).k() as the
 * argument. Replies come back as a Boolean, a Void, a single Bridge or a List of Bridges. List
 * replies are wrapped element by element into b_2 or a_2 objects, and a null list is treated as
 * empty.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.ArrayList;
import java.util.List;

public class c implements MediationFullScreenManager {
    private final Bridge bridge;

    /**
     * When no bridge is given, the field holds b_2.d instead of null.
     */
    public c(Bridge bridge) {
        this.bridge = bridge == null ? a.b.a.a.a.a.b_2.d : bridge;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public boolean isReady() {
        return this.bridge.call(270001, a.b.a.a.a.a.b_2.b(0).k(), Boolean.TYPE).booleanValue();
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public void destroy() {
        this.bridge.call(270007, a.b.a.a.a.a.b_2.b(0).k(), Void.class);
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        List<MediationAdLoadInfo> list = new ArrayList<>();
        // The raw List from the bridge is assigned to List<Bridge> unchecked, so each element must
        // be a Bridge or the loop throws ClassCastException. A null reply yields an empty result
        // list rather than null.
        List<Bridge> bridges = this.bridge.call(270002, a.b.a.a.a.a.b_2.b(0).k(), List.class);
        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }
        for (Bridge item : bridges) {
            list.add(new b_2(item));
        }
        return list;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        List<Bridge> bridges = this.bridge.call(270003, a.b.a.a.a.a.b_2.b(0).k(), List.class);
        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        for (Bridge item : bridges) {
            list.add(new a_2(item));
        }
        return list;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public MediationAdEcpmInfo getBestEcpm() {
        // The reply for 270004 is wrapped without a null test, so callers get a new a_2 object
        // even when the bridge returns null; getShowEcpm follows the same pattern with 270006.
        return new a_2(this.bridge.call(270004, a.b.a.a.a.a.b_2.b(0).k(), Bridge.class));
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public List<MediationAdEcpmInfo> getCacheList() {
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        List<Bridge> bridges = this.bridge.call(270005, a.b.a.a.a.a.b_2.b(0).k(), List.class);
        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }
        for (Bridge item : bridges) {
            list.add(new a_2(item));
        }
        return list;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
    public MediationAdEcpmInfo getShowEcpm() {
        return new a_2(this.bridge.call(270006, a.b.a.a.a.a.b_2.b(0).k(), Bridge.class));
    }
}
