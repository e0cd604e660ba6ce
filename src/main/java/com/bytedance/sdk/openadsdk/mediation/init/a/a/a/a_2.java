/*
 * Packs an IMediationConfig into a ValueSet under the numeric keys 264101 to 264111, one key per
 * config accessor. Most keys receive a ValueSet.ValueGetter that calls the matching config method
 * only when get() is invoked, so those values are read lazily. The user-segment key is instead
 * converted at once through c.a in this package. A null config yields null instead of a ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

public class a_2 {

    /**
     * The builder comes from b_2.a() before the null check, so it is created even when config is
     * null and then dropped. The non-null path ends by returning whatever builder.k() produces.
     */
    public static final ValueSet a(final IMediationConfig config) {
        a.b.a.a.a.a.b_2 builder = a.b.a.a.a.a.b_2.a();
        if (config == null) {
            return null;
        }
        // Each anonymous getter captures the final config parameter, and get() delegates to a
        // typed a(). The value is therefore fetched from config on every read, reflecting what
        // config returns at that moment rather than a snapshot taken here.
        builder.g(264101, new ValueSet.ValueGetter() {
            public String a() {
                return config.getPublisherDid();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264102, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isOpenAdnTest();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        // Unlike its neighbours, this entry is evaluated immediately. The segment accessor is
        // called twice, once for the null test and once for c.a, and a null segment passes a plain
        // null to g instead of a getter.
        builder.g(264103, config.getMediationConfigUserInfoForSegment() == null ? null : c.a(config.getMediationConfigUserInfoForSegment()));
        builder.g(264104, new ValueSet.ValueGetter() {
            public Map a() {
                return config.getLocalExtra();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264105, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.getHttps();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264106, new ValueSet.ValueGetter() {
            public JSONObject a() {
                return config.getCustomLocalConfig();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264107, new ValueSet.ValueGetter() {
            public String a() {
                return config.getOpensdkVer();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264108, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isWxInstalled();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264109, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isSupportH265();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264110, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isSupportSplashZoomout();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        builder.g(264111, new ValueSet.ValueGetter() {
            public String a() {
                return config.wxAppId();
            }

            @Override // com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter
            public Object get() {
                return a();
            }
        });
        return builder.k();
    }
}
