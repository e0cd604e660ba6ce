/*
 * Tests c against a fake Bridge. Each manager method must make exactly one bridge call with empty
 * params under its own code, and bridge replies must come back wrapped in a_2 or b_2.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerForwardingTest {

    /** A bridge that answers each code from replies and records the codes it was called under. */
    private static Bridge bridge(Map<Integer, Object> replies, List<Integer> codes) {
        return new Bridge() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T call(int code, ValueSet params, Class<T> type) {
                // Every forwarded call must carry an empty ValueSet; codes absent from replies
                // answer null.
                assertEquals(0, params.size());
                codes.add(code);
                return (T) replies.get(code);
            }
        };
    }

    @Test
    public void callsReachTheBridgeAndRepliesAreWrapped() {
        // These two fake bridges serve as reply items, so wrapping can be checked by identity with
        // assertSame.
        Bridge first = bridge(Collections.emptyMap(), new ArrayList<>());
        Bridge second = bridge(Collections.emptyMap(), new ArrayList<>());
        Map<Integer, Object> replies = new HashMap<>();
        replies.put(270001, true);
        replies.put(270002, Collections.singletonList(first));
        replies.put(270004, second);
        replies.put(270005, Arrays.asList(first, second));
        List<Integer> codes = new ArrayList<>();
        // Replies by code: 270001 isReady, 270002 load info, 270004 best eCPM, 270005 cache list;
        // 270003 and 270006 get no reply.
        c manager = new c(bridge(replies, codes));

        assertTrue(manager.isReady());
        List<MediationAdLoadInfo> loadInfo = manager.getAdLoadInfo();
        assertEquals(1, loadInfo.size());
        assertSame(first, ((b_2) loadInfo.get(0)).bridge);
        // With no reply for 270003 the list is empty, not null.
        assertTrue(manager.getMultiBiddingEcpm().isEmpty());
        assertSame(second, ((a_2) manager.getBestEcpm()).bridge);
        List<MediationAdEcpmInfo> cache = manager.getCacheList();
        assertEquals(2, cache.size());
        assertSame(first, ((a_2) cache.get(0)).bridge);
        assertSame(second, ((a_2) cache.get(1)).bridge);
        // With no reply for 270006 a wrapper still comes back, holding a null bridge.
        assertNull(((a_2) manager.getShowEcpm()).bridge);
        manager.destroy();
        // Codes 270001 to 270007 arrive in the order the methods were called, with destroy last.
        assertEquals(Arrays.asList(270001, 270002, 270003, 270004, 270005, 270006, 270007), codes);
    }

    @Test
    public void withoutABridgeNothingIsThere() {
        // Without a bridge every method falls back: false, empty lists, a wrapper with a null
        // bridge, and a destroy that does not throw.
        c manager = new c(null);
        assertFalse(manager.isReady());
        assertTrue(manager.getAdLoadInfo().isEmpty());
        assertTrue(manager.getMultiBiddingEcpm().isEmpty());
        assertTrue(manager.getCacheList().isEmpty());
        assertNull(((a_2) manager.getBestEcpm()).bridge);
        manager.destroy();
    }
}
