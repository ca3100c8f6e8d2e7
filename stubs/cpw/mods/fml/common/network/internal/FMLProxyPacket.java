// Stand-in for FML 1.7.10's FMLProxyPacket (host, not shipped).
package cpw.mods.fml.common.network.internal;

/** One custom payload on a connection: the channel (mod id) and its bytes. */
public class FMLProxyPacket {
    private final String channel;
    private final byte[] payload;

    public FMLProxyPacket(String channel, byte[] payload) {
        this.channel = channel;
        this.payload = payload;
    }

    public String channel() {
        return channel;
    }

    public byte[] payload() {
        return payload;
    }
}
