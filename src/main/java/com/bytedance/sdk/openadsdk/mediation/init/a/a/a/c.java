/*
 * Flattens a MediationConfigUserInfoForSegment into a ValueSet under keys 265001 to 265007,
 * returning null for a null segment. Custom infos go through g, age through e and the other fields
 * through h, all read eagerly at call time.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class c {

    public static final ValueSet a(MediationConfigUserInfoForSegment segment) {
        a.b.a.a.a.a.b_2 builder = a.b.a.a.a.a.b_2.a();
        if (segment == null) {
            return null;
        }
        builder.g(265007, segment.getCustomInfos());
        builder.h(265001, segment.getUserId());
        builder.h(265002, segment.getChannel());
        builder.h(265003, segment.getSubChannel());
        builder.e(265004, segment.getAge());
        builder.h(265005, segment.getGender());
        builder.h(265006, segment.getUserValueGroup());
        return builder.k();
    }
}
