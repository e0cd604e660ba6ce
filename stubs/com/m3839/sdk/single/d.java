// Stand-in for the HYKB single-game SDK's init result: the game id and channel that were set up.
package com.m3839.sdk.single;

public class d {
    private final String gameId;
    private final int channel;

    d(String gameId, int channel) {
        this.gameId = gameId;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "gameId=" + gameId + ",channel=" + channel;
    }
}
