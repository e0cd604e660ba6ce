// Stand-in for the HYKB single-game SDK's config (an anti-addiction and sign-in service, not served
// here): the game id and channel, built with b_2.a_2.
package com.m3839.sdk.single;

public class b_2 {
    final String gameId;
    final int channel;

    b_2(String gameId, int channel) {
        this.gameId = gameId;
        this.channel = channel;
    }

    public static class a_2 {
        private String gameId;
        private int channel;

        public a_2 b(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public a_2 c(int channel) {
            this.channel = channel;
            return this;
        }

        public b_2 a() {
            return new b_2(gameId, channel);
        }
    }
}
