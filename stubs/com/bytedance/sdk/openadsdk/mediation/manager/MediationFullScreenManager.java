// Stand-in for the ad SDK's full-screen ad manager (not served here): the calls that the mediation layer forwards.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();

    List<MediationAdLoadInfo> getAdLoadInfo();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getCacheList();

    MediationAdEcpmInfo getShowEcpm();
}
