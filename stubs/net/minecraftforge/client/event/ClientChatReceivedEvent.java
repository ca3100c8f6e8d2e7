// Stand-in for Forge 1.7.10's ClientChatReceivedEvent (host, not shipped): chat reaching the client.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.util.IChatComponent;

@Cancelable
public class ClientChatReceivedEvent extends Event {
    /** The message; a handler may change or replace it. */
    public IChatComponent message;

    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
